// Stands in for androidx.compose.ui.text.input.PasswordVisualTransformation().
package F0;

import androidx.compose.ui.text.input.PasswordVisualTransformation;

public final class q_2 extends stubs.Holder {
    public q_2() { super(new PasswordVisualTransformation('\u2022')); }
}
