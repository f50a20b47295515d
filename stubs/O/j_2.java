// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt: b = composableLambdaInstance(key, true, block).
package O;

public final class j_2 {
    private j_2() {}

    public static d_2 b(int key, Object block) { return new d_2(key, block, true); }
}
