// Stands in for androidx.activity.result.contract.ActivityResultContract as R8 moved it (carried through only).
package androidx.lifecycle;

public final class a0_2 extends stubs.Holder {
    public a0_2(Object real) { super(real); }
}
