/*
 * Two-argument body that passes the clock, flags, id and both actions given at construction
 * straight to MusicScreensKt.focusModeButton, along with the composer it receives. It draws
 * nothing itself, keeps no state between calls and returns Unit.
 */
package app.focus;

import kotlin.Unit;

public final class DownloadStateItem implements F3.e_2 {
    public final FocusClock item;
    public final boolean enabled;
    public final boolean visible;
    public final long id;
    public final boolean highlighted;
    public final F3.a_2 primaryAction;
    public final F3.a_2 secondaryAction;

    public DownloadStateItem(FocusClock clock, boolean enabled, boolean visible, long id, boolean highlighted, F3.a_2 primaryAction, F3.a_2 secondaryAction, int i) {
        this.item = clock;
        this.enabled = enabled;
        this.visible = visible;
        this.id = id;
        this.highlighted = highlighted;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2) obj;
        // the incoming change flags in obj2 are not used
        int changed = G.b_2.w(1);
        // primaryAction goes to the onPrimary slot and secondaryAction to onDismiss. Swapping the
        // constructor arguments swaps which callback focusModeButton receives in each slot.
        F3.a_2 onPrimary = this.primaryAction;
        F3.a_2 onDismiss = this.secondaryAction;
        MusicScreensKt.focusModeButton(this.item, this.enabled, this.visible, this.id, this.highlighted, onPrimary, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
