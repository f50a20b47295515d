// Stands in for androidx.compose.ui.Alignment.Companion: i = TopStart, u = CenterHorizontally.
package S;

import androidx.compose.ui.Alignment;

public final class c_2 {
    public static final Alignment i = Alignment.Companion.getTopStart();
    public static final f_2 u = new f_2(Alignment.Companion.getCenterHorizontally());

    private c_2() {}
}
