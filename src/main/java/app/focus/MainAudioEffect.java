/*
 * Top-level draw body for the activity. Unless the skip test passes, it reads the activity's
 * boolean state and its long value. The long is wrapped in G.d0_2 and passed through Q.n_2.t; the
 * boolean and that result go to MusicScreensKt.mainScreen.
 */
package app.focus;

import cn.taldenor.watch.MainActivity;
import kotlin.Unit;

public final class MainAudioEffect implements F3.e_2 {
    public final MainActivity activity;

    public MainAudioEffect(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2) obj;
        // Two-bit mask: changed = 2 can skip when composer.x() returns true, while 0, 1 or 3
        // always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            MainActivity mainActivity = this.activity;
            boolean booleanValue = mainActivity.getObjState().getValue();
            G.d0_2 elapsedTime = new G.d0_2(mainActivity.getLong());
            MusicScreensKt.mainScreen(booleanValue, ((G.H0_2) Q.n_2.t(elapsedTime.j, elapsedTime)).c, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
