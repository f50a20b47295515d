// Stand-in for kotlin.ResultKt / kotlin.ranges.RangesKt (minified, merged name): I = throwOnFailure, s/p = coerceIn.
package q1;

public final class d_2 {
    private d_2() {}

    public static void I(Object result) { results.Results.throwOnFailure(result); }

    public static long s(long value, long min, long max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }

    public static float p(float value, float min, float max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
}
