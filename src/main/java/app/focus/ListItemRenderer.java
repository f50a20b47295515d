/*
 * Renders list-item action buttons and gives each an ActionCallback2 handler whose kind matches
 * this renderer's kind. Kind 0 is the login button, kind 1 a start button gated on the view
 * model's busy, config and ready flags, kind 2 a download entry for a Sound, and any other kind a
 * play button for a row. Each handler is reused across draws until one of the inputs that its
 * branch compares changes.
 */
package app.focus;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemRenderer implements F3.f_2 {
    /**
     * Kind 0 expects two state holders in first and second, 1 a Context and a launcher holder, 2 a
     * DownloadRow and a Sound, and any other value a DownloadRow and a Context.
     */
    public final int kind;
    public final HomeViewModel scope;
    public final Object first;
    public final Object second;

    public ListItemRenderer(DownloadRow first, Sound second, HomeViewModel homeViewModel) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.scope = homeViewModel;
    }

    public ListItemRenderer(HomeViewModel homeViewModel, Object first, Object second, int kind) {
        this.kind = kind;
        this.scope = homeViewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                w.a_2 itemScope = (w.a_2) receiver;
                G.o_2 composer = (G.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) != 16 || !composer.x()) {
                    HomeViewModel homeViewModel = this.scope;
                    // getBusy is read for both the label and the enabled flag, so while busy the
                    // button shows the busy label and cannot be pressed.
                    String label = homeViewModel.getBusy() ? "\u767b\u5f55\u4e2d\u2026" : "\u767b\u5f55";
                    boolean enabled = !homeViewModel.getBusy();
                    composer.S(-1746271574);
                    // Only the view model is compared, not the two state holders. A handler built
                    // for earlier holders stays in use until the view model changes.
                    boolean scopeChanged = composer.i(homeViewModel);
                    Object cached = composer.H();
                    if (scopeChanged || cached == G.k_2.a) {
                        cached = new ActionCallback2(homeViewModel, (G.X_2) this.first, (G.X_2) this.second, 0);
                        composer.c0(cached);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton(label, enabled, true, (F3.a_2) cached, composer, 384, 0);
                    return unit;
                }
                composer.N();
                return unit;
            case 1:
                w.a_2 itemScope2 = (w.a_2) receiver;
                G.o_2 composer2 = (G.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((changed2 & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    HomeViewModel homeViewModel2 = this.scope;
                    // The checks run in priority order: busy, then missing config, then not ready.
                    // With busy false, hasConfig true and ready false, the third label is chosen
                    // and enabled2 is false.
                    String label2 = homeViewModel2.getBusy() ? "\u6b63\u5728\u51c6\u5907\u2026" : !((Boolean) homeViewModel2.hasConfig.getValue()).booleanValue() ? "\u6b63\u5728\u8bfb\u53d6\u65f6\u957f\u2026" : !((Boolean) homeViewModel2.ready.getValue()).booleanValue() ? "\u4efb\u52a1\u5f85\u6838\u5bf9" : "\u5f00\u59cb\u4e13\u6ce8";
                    // Enabled only when all three conditions pass, the same case that gives the
                    // fourth label.
                    boolean enabled2 = !homeViewModel2.getBusy() && ((Boolean) homeViewModel2.hasConfig.getValue()).booleanValue() && ((Boolean) homeViewModel2.ready.getValue()).booleanValue();
                    composer2.S(-1746271574);
                    Context context = (Context) this.first;
                    boolean contextChanged = composer2.i(context);
                    e.h launcherHolder = (e.h) this.second;
                    // The non-short-circuit | makes all three comparisons run on every pass, even
                    // after an earlier one reports a change.
                    boolean anyChanged = contextChanged | composer2.i(launcherHolder) | composer2.i(homeViewModel2);
                    Object cached2 = composer2.H();
                    if (anyChanged || cached2 == G.k_2.a) {
                        cached2 = new ActionCallback2(context, launcherHolder, homeViewModel2);
                        composer2.c0(cached2);
                    }
                    composer2.p(false);
                    MusicScreensKt.actionButton(label2, enabled2, true, (F3.a_2) cached2, composer2, 384, 0);
                }
                return unit;
            case 2:
                w.a_2 itemScope3 = (w.a_2) receiver;
                G.o_2 composer3 = (G.o_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if ((changed3 & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    DownloadRow downloadRow = (DownloadRow) this.first;
                    String prefix = Intrinsics.areEqual(downloadRow != null ? downloadRow.status : null, "downloaded") ? "\u5df2\u4e0b\u8f7d \u00b7 " : "\u4e0b\u8f7d \u00b7 ";
                    Sound sound = (Sound) this.second;
                    // sound must be non-null here. The row may be null, and then it gives the
                    // plain download prefix.
                    String label3 = prefix + sound.title;
                    composer3.S(-1746271574);
                    boolean rowChanged = composer3.g(downloadRow);
                    HomeViewModel homeViewModel3 = this.scope;
                    // The row and the Sound are compared with g and the view model with i; a
                    // change in any of them rebuilds the handler.
                    boolean anyChanged2 = rowChanged | composer3.i(homeViewModel3) | composer3.g(sound);
                    Object cached3 = composer3.H();
                    if (anyChanged2 || cached3 == G.k_2.a) {
                        cached3 = new ActionCallback2(downloadRow, sound, homeViewModel3);
                        composer3.c0(cached3);
                    }
                    composer3.p(false);
                    MusicScreensKt.actionButton(label3, false, false, (F3.a_2) cached3, composer3, 0, 6);
                }
                return unit;
            default:
                w.a_2 itemScope4 = (w.a_2) receiver;
                G.o_2 composer4 = (G.o_2) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
                if ((changed4 & 17) != 16 || !composer4.x()) {
                    composer4.S(-1746271574);
                    HomeViewModel homeViewModel4 = this.scope;
                    boolean scopeChanged2 = composer4.i(homeViewModel4);
                    DownloadRow downloadRow2 = (DownloadRow) this.first;
                    boolean rowChanged2 = scopeChanged2 | composer4.g(downloadRow2);
                    Context context2 = (Context) this.second;
                    boolean anyChanged3 = rowChanged2 | composer4.i(context2);
                    Object cached4 = composer4.H();
                    if (anyChanged3 || cached4 == G.k_2.a) {
                        // The arguments are swapped here. This renderer keeps the row in first and
                        // the Context in second, but ActionCallback2's default branch reads first
                        // as the Context and second as the row.
                        cached4 = new ActionCallback2(homeViewModel4, context2, downloadRow2, 3);
                        composer4.c0(cached4);
                    }
                    composer4.p(false);
                    MusicScreensKt.actionButton("\u64ad\u653e", false, false, (F3.a_2) cached4, composer4, 6, 6);
                } else {
                    composer4.N();
                }
                return unit;
        }
    }
}
