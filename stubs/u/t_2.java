// Stands in for androidx.compose.ui.layout.MeasurePolicy as ColumnKt.columnMeasurePolicy returns it (carried through only).
package u;

public final class t_2 extends stubs.Holder {
    public t_2(Object real) { super(real); }
}
