// Stands in for androidx.wear.compose.material.TextKt: b = Text(String, ...) as R8 left it (fontStyle, fontFamily, textDecoration dropped).
package N2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;
import stubs.Adapt;
import stubs.Mh;

public final class A_2 {
    private A_2() {}

    private static MethodHandle text() {
        return Mh.exact(androidx.wear.compose.material.TextKt.class, "Text--4IGK_g", MethodType.methodType(void.class,
                new Class<?>[] {String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class,
                        long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
                        Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class}));
    }

    /** The masks are those of the full 17-parameter Text; the three dropped parameters are passed as null (their default bits are set). */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign,
                         long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style,
                         Object composer, int changed, int changed1, int defaults) {
        Mh.call(text(), text, S.p_2.out(modifier), color, fontSize, null, Adapt.out(fontWeight), null, letterSpacing, null,
                Adapt.out(textAlign), lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, Adapt.out(style),
                Adapt.out(composer), changed, changed1, defaults);
        Adapt.sync(composer);
    }
}
