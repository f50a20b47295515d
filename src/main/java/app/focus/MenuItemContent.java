/*
 * Chooses what one list row draws from an integer kind fixed at construction: a text row filled
 * from HomeViewModel state, or a button whose click action is an ActionRunner or NavigateAction
 * wrapping that same view model. Each call to f takes the item scope, the composer and a flags
 * number, and every branch keeps one order: cast the three arguments, reject a null scope, test
 * the flags and composer.x() to choose between composer.N() and drawing, then return. Button
 * branches go through a cached-value step between composer.S(5004770) and composer.p(false) before
 * the button is drawn. The only state lives in the two final fields; all displayed data is read
 * from the view model while the row is drawn. Across all branches, ActionRunner codes 3 through 28
 * each appear exactly once, and one branch uses NavigateAction instead.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of one row in the home screen's lazy list; {@code kind} selects which row is drawn.
 */
public final class MenuItemContent implements F3.f_2 {
    /**
     * Picks the branch in f. Values 0 through 28 each have their own case, and any other value,
     * negative or 29 and above, runs the default branch. Nothing checks the range, so a wrong kind
     * draws the default button rather than failing.
     */
    public final int kind;

    /**
     * Stores both arguments as given, with no checks. A null viewModel is not rejected here; a
     * branch that calls a method on it, such as case 0 with getStatusText or case 11 with getBusy,
     * then throws NullPointerException while drawing.
     */
    public MenuItemContent(int kind, HomeViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The one source of live data for every row. Text rows read from it when drawn, and button
     * rows pass it to composer.i, whose result decides whether the cached action is rebuilt, and
     * to the ActionRunner or NavigateAction they construct.
     */
    public final HomeViewModel viewModel;

    /**
     * Whichever branch runs, the result is always Unit.INSTANCE. The item, composer and flags arguments
     * are cast without checks, so a caller passing other types gets a ClassCastException. If flags
     * is not a Number, the cast fails before any drawing.
     */
    @Override
    public final Object f(Object item, Object composer_, Object flags) {
        // Each row skips itself when nothing changed; otherwise it remembers its click action and draws it.
        switch (kind) {
            case 0: {
                // The casts run in the order item, composer, flags. A null flags therefore throws
                // at intValue before the scope check runs, while a null item passes its cast and
                // is caught only by checkNotNullParameter two lines later.
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                // A Long passed as flags is narrowed to its low 32 bits by intValue, which still
                // keeps bits 0 and 4, the only bits the test below looks at.
                int intValue = ((Number) flags).intValue();
                // Throws if the scope is null. No branch uses the scope after this, so this check
                // is the scope's only use.
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // 0x11 is 17, so only bits 0 and 4 of flags are kept, and the test holds only when
                // bit 4 is set and bit 0 is clear. Flags 16 or 18 both give 16, so composer.x() is
                // then consulted. Flags 17 gives 17 and flags 0 gives 0, and both go straight to
                // drawing without calling x().
                if ((intValue & 0x11) == 16 && composer.x()) {
                    // On this path nothing is drawn and the view model is never read, so no action
                    // is looked up or built. The branch still returns normally.
                    composer.N();
                } else {
                    // Text-only row with no cached action. getStatusText is called on each draw,
                    // so the caption follows the view model's current value.
                    MusicScreensKt.captionText(this.viewModel.getStatusText(), composer, 0);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // In every button branch, S(5004770) comes before the cache lookup and
                    // p(false) after it, and the button is drawn only after p(false). Keep that
                    // order when adding or editing a row.
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    // The value from H() is replaced only when i(viewModel) returns true or the
                    // value is the sentinel G.k_2.a. Otherwise whatever H() returned is used
                    // unchanged.
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Kinds 1 through 9 build runner codes 4 through 12, each code being the
                        // kind plus three. Kind 1 gives 4.
                        value = new ActionRunner(4, viewModel);
                        // c0 is called only on the rebuild path. When the earlier value is reused,
                        // nothing is stored.
                        composer.c0(value);
                    }
                    // Unchecked cast. The value from H() is treated as F3.a_2 whether it was just
                    // built or reused, so anything stored there must be an F3.a_2 or this line
                    // throws ClassCastException.
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    // The constant label is fixed per kind. The trailing ints 6 and 6 are used by
                    // most button rows; only cases 6, 11 and 13 pass true in the third position,
                    // and they also pass other trailing ints.
                    MusicScreensKt.actionButton("\u6e05\u5355 / \u4ee3\u529e", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Same shape as case 1 with runner code 5 (kind 2 plus three) and its own
                        // label. The code passed here is the only thing that decides which action
                        // the click runs.
                        value = new ActionRunner(5, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u97f3\u4e50", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 6, following the kind-plus-three rule for kind 3.
                        value = new ActionRunner(6, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u767d\u566a\u97f3", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 4: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 7 for kind 4.
                        value = new ActionRunner(7, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u8bbe\u7f6e", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 8 for kind 5.
                        value = new ActionRunner(8, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u6682\u505c", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 6: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 9 for kind 6, still kind plus three.
                        value = new ActionRunner(9, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    // One of three rows that pass true as the third argument. It pairs that with
                    // trailing ints 390 and 2 instead of 6 and 6, so those three values belong
                    // together for this row.
                    MusicScreensKt.actionButton("\u7ee7\u7eed", false, true, action, composer, 390, 2);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 7: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 10 for kind 7.
                        value = new ActionRunner(10, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u7ed3\u675f\u4e13\u6ce8", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 8: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 11 for kind 8.
                        value = new ActionRunner(11, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u58f0\u97f3\u63a7\u5236", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 9: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 12 for kind 9. This ends the kind-plus-three run; from kind
                        // 10 on, the codes follow no arithmetic rule and must be read per case.
                        value = new ActionRunner(12, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u6536\u8d77", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 10: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Kind 10 uses code 3, the lowest code in the table. Case 27 draws the
                        // same label string but builds code 28, so the two buttons look alike yet
                        // run different actions.
                        value = new ActionRunner(3, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u626b\u7801\u767b\u5f55", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 11: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    HomeViewModel viewModel = this.viewModel;
                    // getBusy is read before S(5004770) and outside the cached block, so the
                    // enabled value is recomputed on every draw even when the action object is
                    // reused. A busy view model passes false as the second argument, and an idle
                    // one passes true.
                    boolean enabled = !viewModel.getBusy();
                    composer.S(5004770);
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Code 14. Code 13 is skipped in this sequence and used by case 19
                        // instead.
                        value = new ActionRunner(14, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    // The only row whose second argument is not a constant false; it passes the
                    // computed enabled value. It also passes true in the third position and
                    // trailing ints 390 and 0.
                    MusicScreensKt.actionButton("\u786e\u8ba4\u7ed3\u675f", enabled, true, action, composer, 390, 0);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 12: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 15 for kind 12.
                        value = new ActionRunner(15, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u7ee7\u7eed\u4e13\u6ce8", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 13: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    HomeViewModel viewModel = this.viewModel;
                    // The label is built from the quotient of restSeconds.g() by 60 and two
                    // constant strings through A.k0_2.i. It sits outside the cached block, so it
                    // is rebuilt on every draw and follows the view model, while the action below
                    // may be reused from an earlier pass.
                    String label = A.k0_2.i(viewModel.restSeconds.g() / 60, "\u4f11\u606f", "\u5206\u949f");
                    composer.S(5004770);
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 16 for kind 13. From kind 11 through kind 18 the code is the
                        // kind plus three again, apart from the gap at 13.
                        value = new ActionRunner(16, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    // Passes the computed label rather than a constant string, true in the third
                    // position, and trailing ints 384 and 2. These differ from the 390 used by
                    // cases 6 and 11, so copy them exactly when moving this row.
                    MusicScreensKt.actionButton(label, false, true, action, composer, 384, 2);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 14: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 17 for kind 14.
                        value = new ActionRunner(17, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u8fd4\u56de\u4e3b\u9875", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 15: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 18 for kind 15.
                        value = new ActionRunner(18, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u91cd\u8bd5\u540c\u6b65", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 16: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 19 for kind 16.
                        value = new ActionRunner(19, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u8fd4\u56de\u4f11\u606f", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 17: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 20 for kind 17.
                        value = new ActionRunner(20, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u7ed3\u675f\u4f11\u606f", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 18: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 21. Case 23 draws the same label string but builds code 25,
                        // so the two rows share their text yet trigger different actions.
                        value = new ActionRunner(21, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u52a0\u8f7d\u66f4\u591a", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 19: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Kind 19 takes code 13, the one skipped between cases 10 and 11. Case 28
                        // shows the same label but builds a NavigateAction instead of an
                        // ActionRunner.
                        value = new ActionRunner(13, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u8d26\u53f7\u5bc6\u7801\u767b\u5f55", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 20: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 23; code 22 belongs to the default branch. Case 24 uses the
                        // same label with code 26.
                        value = new ActionRunner(23, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u91cd\u65b0\u8bfb\u53d6", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 21: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 24. Case 25 repeats this label with code 27.
                        value = new ActionRunner(24, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u4e0d\u5173\u8054\u4efb\u52a1", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 22: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // selectedList's current value is read on every draw and cast to ListChoice. A
                    // value of another type throws ClassCastException, and a null value throws
                    // NullPointerException when title is read. This is the only branch that draws
                    // with titleText rather than captionText or actionButton.
                    MusicScreensKt.titleText(((ListChoice) this.viewModel.selectedList.getValue()).title, composer, 0);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 23: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 25, which pairs with case 18's label.
                        value = new ActionRunner(25, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u52a0\u8f7d\u66f4\u591a", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 24: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 26, which pairs with case 20's label.
                        value = new ActionRunner(26, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u91cd\u65b0\u8bfb\u53d6", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 25: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 27, which pairs with case 21's label.
                        value = new ActionRunner(27, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u4e0d\u5173\u8054\u4efb\u52a1", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 26: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // getCurrentTask() is dereferenced directly for its name. If it returns null,
                    // NullPointerException is thrown before captionText is reached, and the row
                    // draws nothing.
                    MusicScreensKt.captionText(this.viewModel.getCurrentTask().name, composer, 0);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 27: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 28, the highest in the table. It shares case 10's label.
                        value = new ActionRunner(28, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u626b\u7801\u767b\u5f55", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 28: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // The only branch that builds a NavigateAction instead of an ActionRunner.
                        // The result still goes through the same c0 store and F3.a_2 cast below,
                        // so it must be an F3.a_2 as well.
                        value = new NavigateAction(1, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u8d26\u53f7\u5bc6\u7801\u767b\u5f55", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            // Reached by every kind outside 0 to 28, including negative values. A kind set by
            // mistake therefore shows this button instead of raising an error.
            default: {
                w.a_2 scope = (w.a_2) item;
                G.o_2 composer = (G.o_2) composer_;
                int intValue = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(5004770);
                    HomeViewModel viewModel = this.viewModel;
                    boolean changed = composer.i(viewModel);
                    Object value = composer.H();
                    if (changed || value == G.k_2.a) {
                        // Runner code 22 fills the only gap left by the numbered cases, so
                        // together the branches cover codes 3 through 28 once each.
                        value = new ActionRunner(22, viewModel);
                        composer.c0(value);
                    }
                    F3.a_2 action = (F3.a_2) value;
                    composer.p(false);

                    MusicScreensKt.actionButton("\u8fd4\u56de\u4e13\u6ce8", false, false, action, composer, 6, 6);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
