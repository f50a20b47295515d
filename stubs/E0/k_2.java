// Stands in for androidx.compose.ui.text.font.FontWeight: l = Light, n = Medium (FontWeight.Companion constants in declaration order, inferred).
package E0;

import androidx.compose.ui.text.font.FontWeight;

public final class k_2 extends stubs.Holder {
    public static final k_2 l = new k_2(FontWeight.Companion.getLight());
    public static final k_2 n = new k_2(FontWeight.Companion.getMedium());

    public k_2(FontWeight real) { super(real); }
}
