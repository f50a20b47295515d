// Stands in for androidx.compose.ui.Modifier: the real modifier by delegation.
package S;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import stubs.Adapt;
import stubs.Wrapped;

public class p_2 implements Modifier, Wrapped {
    public final Modifier real;

    public p_2(Modifier real) { this.real = real; }

    /** The stand-in for a real modifier (or a stand-in given back as is). */
    public static p_2 of(Object modifier) { return modifier instanceof p_2 ? (p_2) modifier : new p_2((Modifier) Adapt.out(modifier)); }

    /** The real modifier behind a stand-in or a real one; null stays null. */
    public static Modifier out(Object modifier) { return modifier == null ? null : (Modifier) Adapt.out(modifier); }

    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return real.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return real.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return real.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return real.all(predicate); }
    @Override public Modifier then(Modifier other) { return real.then(other); }
    @Override public Object unwrap() { return real; }
    @Override public boolean equals(Object o) { return o instanceof p_2 ? real.equals(((p_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
