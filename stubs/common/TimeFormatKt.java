// Stands in for the R8 outline helpers under readable names: hashWithString = A.k0_2.e, hashWithBoolean = A.k0_2.f, prefixed = A.k0_2.j.
package common;

public final class TimeFormatKt {
    private TimeFormatKt() {}

    public static int hashWithString(int hash, int multiplier, String value) { return A.k0_2.e(hash, multiplier, value); }

    public static int hashWithBoolean(int hash, boolean value, int multiplier) { return A.k0_2.f(hash, value, multiplier); }

    public static String prefixed(String prefix, Object value) { return A.k0_2.j(prefix, value); }
}
