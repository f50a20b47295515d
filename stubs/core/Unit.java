// Stand-in for kotlin.Unit under its renamed name; the adapters hand kotlin.Unit.INSTANCE on in its place.
package core;

public class Unit {
    public static final Unit INSTANCE = new Unit();

    protected Unit() {}

    /** The real kotlin.Unit for this value (and for s3.o_2.a). */
    public static Object real(Object value) {
        return value instanceof Unit ? kotlin.Unit.INSTANCE : value;
    }

    @Override
    public String toString() { return kotlin.Unit.INSTANCE.toString(); }
}
