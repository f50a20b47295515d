// Stands in for androidx.compose.foundation.text.BasicTextFieldKt: a = BasicTextField(String, ...) as R8 left it (one of enabled/readOnly, one of cursorBrush/decorationBox and $changed1 dropped).
package A;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import stubs.Adapt;

public final class s_2 {
    private s_2() {}

    /** The masks are those of the full BasicTextField; enabled, readOnly, cursorBrush and decorationBox are left to their defaults. */
    @SuppressWarnings("unchecked")
    public static void a(String value, F3.c_2 onValueChange, Object modifier, boolean unused, Object textStyle, Object keyboardOptions,
                         Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
                         Object onTextLayout, Object interactionSource, Object cursorBrush, Object composer, int changed, int defaults) {
        BasicTextFieldKt.BasicTextField(value, (Function1) onValueChange, S.p_2.out(modifier), true, false,
                (TextStyle) Adapt.out(textStyle), (KeyboardOptions) Adapt.out(keyboardOptions), null, singleLine, maxLines, minLines,
                (VisualTransformation) Adapt.out(visualTransformation), null, null, null, null,
                (Composer) Adapt.out(composer), changed, 0, defaults);
        Adapt.sync(composer);
    }
}
