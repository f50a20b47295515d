/*
 * Draws one of five list rows chosen by kind: kind 0 and any kind above 3 show a caption, kinds 1
 * and 2 show a button with an ActionCallback3 handler, and kind 3 shows styled text. In kinds 0,
 * 1, 3 and the default, userId 0 picks fixed text instead of text read from state; kind 2 always
 * uses what store.labelFor(userId) returns. state is cast to HomeViewModel in kinds 0 to 3 and to
 * G.X_2 otherwise, so a mismatch throws ClassCastException when that branch runs.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SyncStatusItem implements Function3 {
    public final int kind;
    public final long userId;
    public final Object state;

    public SyncStatusItem(int kind, long userId, Object state) {
        this.kind = kind;
        this.userId = userId;
        this.state = state;
    }

    /**
     * Shorthand for kind 2 with the view model as state.
     */
    public SyncStatusItem(HomeViewModel vm, long userId) {
        this.kind = 2;
        this.state = vm;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                w.a_2 $this$item = (w.a_2) a;
                G.o_2 composer = (G.o_2) b;
                int flags = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // (flags & 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear; only
                // then, together with composer.x(), does the branch call composer.N() instead of
                // drawing.
                if ((flags & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    String caption;
                    if (userId == 0L) {
                        caption = "\u5c1a\u672a\u767b\u5f55";
                    } else {
                        // A non-empty keyword replaces the fixed caption; the value must be
                        // non-null because length() is called on it.
                        String kw = (String) ((HomeViewModel) state).keyword.getValue();
                        caption = kw.length() == 0 ? "\u9752\u8def\u8d26\u53f7\u5df2\u8fde\u63a5" : kw;
                    }
                    MusicScreensKt.captionText(caption, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                w.a_2 $this$item = (w.a_2) a;
                G.o_2 composer = (G.o_2) b;
                int flags = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ((flags & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // Only the label depends on userId; the handler is an ActionCallback3 of kind
                    // 3 either way.
                    String label = userId == 0L ? "\u626b\u7801\u767b\u5f55" : "\u91cd\u65b0\u6388\u6743 / \u5207\u6362\u8d26\u53f7";
                    composer.S(5004770);
                    HomeViewModel vm = (HomeViewModel) state;
                    // The handler captures only vm, so userId affects nothing but the label.
                    boolean changed = composer.i(vm);
                    Object rememberedObj = composer.H();
                    if (changed || rememberedObj == G.k_2.a) {
                        rememberedObj = new ActionCallback3(3, vm);
                        composer.c0(rememberedObj);
                    }
                    Function0 onClick = (Function0) rememberedObj;
                    composer.p(false);
                    MusicScreensKt.actionButton(label, false, false, onClick, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                w.a_2 $this$item = (w.a_2) a;
                G.o_2 composer = (G.o_2) b;
                int flags = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ((flags & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    HomeViewModel vm = (HomeViewModel) state;
                    // Unlike the other kinds, userId 0 is not special-cased here; it goes to
                    // labelFor like any other id.
                    String route = A.k0_2.j("\u540c\u6b65 / \u6838\u5bf9\u8bb0\u5f55 \u00b7 ", vm.repository.store.labelFor(userId));
                    composer.S(5004770);
                    boolean changed = composer.i(vm);
                    Object rememberedObj = composer.H();
                    if (changed || rememberedObj == G.k_2.a) {
                        // The two buttons differ only in label and in the ActionCallback3 kind, 5
                        // here and 3 above.
                        rememberedObj = new ActionCallback3(5, vm);
                        composer.c0(rememberedObj);
                    }
                    Function0 onClick = (Function0) rememberedObj;
                    composer.p(false);
                    MusicScreensKt.actionButton(route, false, false, onClick, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                w.a_2 $this$item = (w.a_2) a;
                G.o_2 composer = (G.o_2) b;
                int flags = ((Number) c).intValue();

                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ((flags & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    String label;
                    if (userId == 0L) {
                        label = "\u672c\u5730\u4f53\u9a8c \u00b7 \u767b\u5f55\u540e\u540c\u6b65";
                    } else {
                        HomeViewModel vm = (HomeViewModel) state;
                        // An empty taskId selects the minutes text, computed as
                        // vm.targetSeconds.g() divided by 60 with truncation, so 1500 gives 25;
                        // otherwise the row shows the current task's title.
                        TaskChoice task = vm.getCurrentTask();
                        if (task.taskId.length() == 0) {
                            int minutes = vm.targetSeconds.g() / 60;
                            label = A.k0_2.i(minutes, "\u81ea\u7531\u4e13\u6ce8 \u00b7 ", "\u5206\u949f");
                        } else {
                            label = vm.getCurrentTask().title;
                        }
                    }
                    N2.A_2.b(label, null, MusicScreensKt.mutedTextColor, h0.c_2.z(13), null, 0L, new L0.k_2(3), 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120306);
                }
                return Unit.INSTANCE;
            }
            default: {
                w.a_2 $this$item = (w.a_2) a;
                G.o_2 composer = (G.o_2) b;
                int flags = ((Number) c).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ((flags & 0x11) == 16 && composer.x()) {
                    composer.N();
                } else {
                    String label;
                    if (userId != 0L) {
                        int mode = MusicScreensKt.defaultMode;
                        // In this branch state is a G.X_2 whose value is cast to String; an empty
                        // value gives a fixed fallback, and it must be non-null because length()
                        // is called.
                        String status = (String) ((G.X_2) state).getValue();
                        label = status.length() == 0 ? "\u8bb0\u5f55\u5f85\u540c\u6b65" : status;
                    } else {
                        label = "\u672c\u5730\u4f53\u9a8c\uff0c\u672a\u4e0a\u4f20\u5b66\u4e60\u8bb0\u5f55";
                    }
                    MusicScreensKt.captionText(label, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
