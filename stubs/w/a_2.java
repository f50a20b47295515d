// Stands in for androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope (carried through only).
package w;

public final class a_2 extends stubs.Holder {
    public a_2(Object real) { super(real); }
}
