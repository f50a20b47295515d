/*
 * Draws one button of a choice list, chosen by kind: 0 is a fixed back button, 1 a ListChoice, 2 a
 * TaskChoice, and any other value a fixed button that takes a Context. Each case checks the
 * $this$item receiver and may call N() and return early. Otherwise it keeps a click action in the
 * composer's stored slot and passes it, with a label, to MusicScreensKt.actionButton. That action
 * is a NavigationAction for kinds 0 to 2 and a SettingsClickAction otherwise, all tied to the
 * shared HomeViewModel.
 */
package app.focus;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceItemContent implements F3.f_2 {
    /**
     * Picks the case in f. The payload must be of the type that case casts to (G.X_2, ListChoice,
     * TaskChoice or Context), or f throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final HomeViewModel state;

    public ChoiceItemContent(int kind, HomeViewModel state, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Shortcut for kind 0, whose payload is the G.X_2 handed to the back action.
     */
    public ChoiceItemContent(HomeViewModel state, G.X_2 result) {
        this.kind = 0;
        this.state = state;
        this.payload = result;
    }

    @Override
    public final Object f(Object target, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                w.a_2 item = (w.a_2) target;
                G.o_2 composable = (G.o_2) composer;
                int selector = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // The skip test needs bit 4 set and bit 0 clear. A selector of 16 gives 16 & 17 =
                // 16 and may skip, while 17 gives 17 and always draws.
                if ((selector & 17) == 16 && composable.x()) {
                    composable.N();
                    return Unit.INSTANCE;
                }
                composable.S(-1633490746);
                boolean modified_state_ = composable.i(state);
                Object value = composable.H();
                // A new action is built and stored with c0 only when i(state) returns true or H()
                // returns G.k_2.a. Otherwise the stored action is reused, so the button keeps the
                // same action object across runs.
                if ((modified_state_) || value == G.k_2.a) {
                    value = new NavigationAction(1, state, (G.X_2) payload);
                    composable.c0(value);
                }
                F3.a_2 change = (F3.a_2) value;

                composable.p(false);
                MusicScreensKt.actionButton("返回", false, false, change, composable, 6, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                w.a_2 item = (w.a_2) target;
                G.o_2 composable = (G.o_2) composer;
                int selector = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((selector & 17) == 16 && composable.x()) {
                    composable.N();
                    return Unit.INSTANCE;
                }
                ListChoice choice = (ListChoice) payload;
                String label = choice.title;
                composable.S(-1633490746);
                // The single | evaluates both calls even when the first is true, so g(choice)
                // always runs.
                boolean modified = composable.i(state) | composable.g(choice);
                Object value = composable.H();
                if (modified || value == G.k_2.a) {
                    // The NavigationAction code is kind plus one: 2 here, 1 for the back button
                    // and 3 for a task.
                    value = new NavigationAction(2, state, choice);
                    composable.c0(value);
                }
                F3.a_2 change = (F3.a_2) value;

                composable.p(false);
                MusicScreensKt.actionButton(label, false, false, change, composable, 0, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                w.a_2 item = (w.a_2) target;
                G.o_2 composable = (G.o_2) composer;
                int selector = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((selector & 17) == 16 && composable.x()) {
                    composable.N();
                    return Unit.INSTANCE;
                }
                TaskChoice choice = (TaskChoice) payload;
                String label = choice.title;
                composable.S(-1633490746);
                boolean modified = composable.i(state) | composable.g(choice);
                Object value = composable.H();
                if (modified || value == G.k_2.a) {
                    value = new NavigationAction(3, state, choice);
                    composable.c0(value);
                }
                F3.a_2 change = (F3.a_2) value;

                composable.p(false);
                MusicScreensKt.actionButton(label, false, false, change, composable, 0, 6);
                return Unit.INSTANCE;
            }
            default: {
                w.a_2 item = (w.a_2) target;
                G.o_2 composable = (G.o_2) composer;
                int selector = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((selector & 17) == 16 && composable.x()) {
                    composable.N();
                    return Unit.INSTANCE;
                }
                composable.S(-1633490746);
                // Here the Context is checked first and the view model second, again without
                // short-circuiting.
                boolean modified_content = composable.i((Context) payload);
                boolean modified_state = modified_content | composable.i(state);
                Object value = composable.H();
                if ((modified_state) || value == G.k_2.a) {
                    value = new SettingsClickAction((Context) payload, state, 4);
                    composable.c0(value);
                }
                F3.a_2 change = (F3.a_2) value;

                composable.p(false);
                // Only this case and the back button use fixed labels; kinds 1 and 2 take the
                // choice's title.
                MusicScreensKt.actionButton("精确结束提醒", false, false, change, composable, 6, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
