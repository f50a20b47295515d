// Stands in for androidx.compose.runtime.SnapshotMutableIntStateImpl (minified name): the real state by delegation, g = getIntValue.
package G;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import stubs.Wrapped;

public class c0_2 implements MutableIntState, Wrapped {
    public final MutableIntState real;

    public c0_2(MutableIntState real) { this.real = real instanceof c0_2 ? ((c0_2) real).real : real; }

    public final int g() { return real.getIntValue(); }

    @Override public int getIntValue() { return real.getIntValue(); }
    @Override public void setIntValue(int value) { real.setIntValue(value); }
    @Override public Integer getValue() { return real.getValue(); }
    @Override public void setValue(int value) { real.setValue(value); }
    @Override public void setValue(Integer value) { real.setValue(value); }
    @Override public Integer component1() { return real.component1(); }
    @Override public Function1<Integer, kotlin.Unit> component2() { return real.component2(); }
    @Override public Object unwrap() { return real; }
    @Override public String toString() { return real.toString(); }
}
