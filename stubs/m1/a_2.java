// Stands in for androidx.lifecycle.compose.LocalLifecycleOwnerKt: a = LocalLifecycleOwner.
package m1;

public final class a_2 {
    public static final G.y_2 a = new G.y_2(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
    private a_2() {}
}
