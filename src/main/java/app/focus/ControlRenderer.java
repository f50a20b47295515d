/*
 * Draws single list items and one button label from a single shared state value, with kind
 * choosing which. Kinds 0 and 1 render the same styled text field over the state's string, and the
 * second masks its text. Kind 2 labels a button from PlayerState.playing. Kinds 3 and up show a
 * caption, either the string itself or a sentence built around a list's size. Every kind first
 * checks whether it may skip drawing, and kinds 0 and 1 build their field callbacks once and reuse
 * them.
 */
package app.focus;


import androidx.compose.ui.text.input.PasswordVisualTransformation;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ControlRenderer implements F3.f_2 {
    /**
     * Selects the branch in f. Kinds 0 and 1 expect a String state, 2 a PlayerState, 3 a String,
     * and any other value a List.
     */
    public final int kind;
    public final G.X_2 state;

    public ControlRenderer(G.X_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        // Compared with what H returns: a cached object is built and passed to c0 only when H
        // returns this value.
        G.S_2 empty = G.k_2.a;
        Unit unit = Unit.INSTANCE;
        G.X_2 state = this.state;
        switch (this.kind) {
            case 0:
                w.a_2 itemScope = (w.a_2) receiver;
                G.o_2 composer = (G.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Skip test used by every branch: when changed & 17 equals 16 and x() is true,
                // only N() is called. For changed = 16 the masked value is 16, so x() decides; for
                // changed = 17 it is 17 and the field is drawn.
                if ((changed & 17) != 16 || !composer.x()) {
                    String text = (String) state.getValue();
                    S.p_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
                    long background = Z.y_2.c(4279706140L);
                    float padding = 12;
                    S.p_2 modifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.a(fillWidth, background, z.e_2.a(padding)), padding), 32, Float.NaN);
                    composer.S(1849434622);
                    Object cached = composer.H();
                    // No input is compared here, so the LoginFieldSemantics object is built once
                    // and then reused. The change callback below works the same way.
                    if (cached == empty) {
                        cached = new LoginFieldSemantics(12);
                        composer.c0(cached);
                    }
                    F3.c_2 properties = (F3.c_2) cached;
                    composer.p(false);
                    S.p_2 fieldModifier = x0.j_2.a(modifier, properties);
                    A0.N_2 style = new A0.N_2(Z.n_2.c, h0.c_2.z(16), null, 0L, 0, 0L, 16777212);
                    A.u0_2 options = new A.u0_2(6, 6, 115);
                    composer.S(5004770);
                    Object cachedChange = composer.H();
                    if (cachedChange == empty) {
                        // StateCallback gets the same state that supplies the text, with kind 2
                        // here and kind 3 in the password branch.
                        cachedChange = new StateCallback(state, 2);
                        composer.c0(cachedChange);
                    }
                    F3.c_2 onValueChange = (F3.c_2) cachedChange;
                    composer.p(false);
                    A.s_2.a(text, onValueChange, fieldModifier, false, style, options, null, true, 0, 0, null, null, null, null, composer, 102432816, 65176);
                    return unit;
                }
                composer.N();
                return unit;
            case 1:
                w.a_2 itemScope2 = (w.a_2) receiver;
                G.o_2 composer2 = (G.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                // Same layout as kind 0. Only the semantics and callback kinds (13 and 3), the
                // option values and the added transformation differ.
                if ((changed2 & 17) != 16 || !composer2.x()) {
                    String text2 = (String) state.getValue();
                    S.p_2 fillWidth2 = androidx.compose.foundation.layout.c_2.a;
                    long background2 = Z.y_2.c(4279706140L);
                    float padding2 = 12;
                    S.p_2 modifier2 = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.a(fillWidth2, background2, z.e_2.a(padding2)), padding2), 32, Float.NaN);
                    composer2.S(1849434622);
                    Object cached2 = composer2.H();
                    if (cached2 == empty) {
                        cached2 = new LoginFieldSemantics(13);
                        composer2.c0(cached2);
                    }
                    F3.c_2 properties2 = (F3.c_2) cached2;
                    composer2.p(false);
                    S.p_2 fieldModifier2 = x0.j_2.a(modifier2, properties2);
                    A0.N_2 style2 = new A0.N_2(Z.n_2.c, h0.c_2.z(16), null, 0L, 0, 0L, 16777212);
                    // Each character is displayed as a bullet while the state keeps the plain
                    // text.
                    PasswordVisualTransformation transformation = new PasswordVisualTransformation('\u2022');
                    A.u0_2 options2 = new A.u0_2(7, 7, 115);
                    composer2.S(5004770);
                    Object cachedChange2 = composer2.H();
                    if (cachedChange2 == empty) {
                        cachedChange2 = new StateCallback(state, 3);
                        composer2.c0(cachedChange2);
                    }
                    F3.c_2 onValueChange2 = (F3.c_2) cachedChange2;
                    composer2.p(false);
                    A.s_2.a(text2, onValueChange2, fieldModifier2, false, style2, options2, null, true, 0, 0, transformation, null, null, null, composer2, 102432816, 63128);
                    return unit;
                }
                composer2.N();
                return unit;
            case 2:
                u.q_2 buttonScope = (u.q_2) receiver;
                G.o_2 composer3 = (G.o_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                if ((changed3 & 17) == 16 && composer3.x()) {
                    composer3.N();
                    return unit;
                }
                // The label follows playing on each draw, choosing one of two fixed strings.
                String label = ((PlayerState) state.getValue()).playing ? "\u6682\u505c" : "\u64ad\u653e";
                long fontSize = h0.c_2.z(12);
                N2.A_2.b(label, null, 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131062);
                return unit;
            case 3:
                w.a_2 itemScope3 = (w.a_2) receiver;
                G.o_2 composer4 = (G.o_2) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if ((changed4 & 17) == 16 && composer4.x()) {
                    composer4.N();
                } else {
                    int mode = MusicScreensKt.defaultMode;
                    // The state is read as a String and passed unchanged to captionText.
                    MusicScreensKt.captionText((String) state.getValue(), composer4, 0);
                }
                return unit;
            default:
                w.a_2 itemScope4 = (w.a_2) receiver;
                G.o_2 composer5 = (G.o_2) composerArg;
                int changed5 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
                if ((changed5 & 17) == 16 && composer5.x()) {
                    composer5.N();
                } else {
                    int mode2 = MusicScreensKt.defaultMode;
                    // The list's size is spliced into a fixed sentence. An empty list gives 0, and
                    // the caption is still shown.
                    MusicScreensKt.captionText("\u68c0\u6d4b\u5230" + ((List) state.getValue()).size() + "\u9996\u66fe\u4fdd\u5b58\u7684\u97f3\u4e50\u3002\u786e\u8ba4\u540e\u8054\u7f51\u4e0b\u8f7d\uff0c\u4ecd\u53d735\u9996\u3001\u6388\u6743\u548c\u5b58\u50a8\u4e0a\u9650\u7ea6\u675f\u3002", composer5, 0);
                }
                return unit;
        }
    }
}
