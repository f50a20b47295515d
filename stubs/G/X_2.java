// Stands in for androidx.compose.runtime.MutableState: the real state by delegation.
package G;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import stubs.Wrapped;

public class X_2<T> implements MutableState<T>, Wrapped {
    public final MutableState<T> real;

    public X_2(MutableState<T> real) { this.real = real instanceof X_2 ? ((X_2<T>) real).real : real; }

    public static <T> X_2<T> of(MutableState<T> real) { return real instanceof X_2 ? (X_2<T>) real : new f0_2<>(real); }

    @Override public T getValue() { return real.getValue(); }
    @Override public void setValue(T value) { real.setValue(value); }
    @Override public T component1() { return real.component1(); }
    @Override public Function1<T, kotlin.Unit> component2() { return real.component2(); }
    @Override public Object unwrap() { return real; }
    @Override public boolean equals(Object o) { return o instanceof X_2 ? real == ((X_2<?>) o).real : real == o; }
    @Override public int hashCode() { return System.identityHashCode(real); }
    @Override public String toString() { return real.toString(); }
}
