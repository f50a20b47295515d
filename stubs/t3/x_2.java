// Stand-in for kotlin.collections.MapsKt (minified name): X = mapCapacity.
package t3;

import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    public static int X(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
