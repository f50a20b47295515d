// Stands in for androidx.compose.ui.Modifier.Companion: a = the empty modifier.
package S;

import androidx.compose.ui.Modifier;

public final class m_2 extends p_2 {
    public static final m_2 a = new m_2();

    private m_2() { super(Modifier.Companion); }
}
