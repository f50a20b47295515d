// Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt: d = setContentDescription.
package x0;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import stubs.Adapt;

public final class q_2 {
    private q_2() {}

    public static void d(Object receiver, String description) {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) Adapt.out(receiver), description);
    }
}
