// Stands in for androidx.compose.foundation.text.KeyboardOptions as R8 specialised its default constructor: (keyboardType, imeAction, mask).
package A;

import androidx.compose.foundation.text.KeyboardOptions;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import stubs.Mh;

public final class u0_2 extends stubs.Holder {
    public u0_2(int keyboardType, int imeAction, int mask) {
        super(create(keyboardType, imeAction, mask));
    }

    /** The primary constructor's defaults form: (capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales, mask, marker). */
    private static Object create(int keyboardType, int imeAction, int mask) {
        try {
            return Mh.call(MethodHandles.lookup().findConstructor(KeyboardOptions.class, MethodType.methodType(void.class, new Class<?>[] {
                    int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class,
                    DefaultConstructorMarker.class})), 0, null, keyboardType, imeAction, null, null, null, mask, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
