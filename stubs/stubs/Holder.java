// Stands in for no library class: base of the stand-ins that only carry a real library object through Java code.
package stubs;

public class Holder implements Wrapped {
    public final Object real;

    public Holder(Object real) { this.real = real; }

    @Override public Object unwrap() { return real; }
    @Override public boolean equals(Object o) { return o instanceof Holder ? real.equals(((Holder) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return String.valueOf(real); }
}
