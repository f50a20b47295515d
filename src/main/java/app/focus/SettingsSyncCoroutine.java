/*
 * Copies the needsReload flag of the PlayerState held in source into target. g builds a copy
 * through h with the new continuation and runs m, which rethrows a failed result first.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SettingsSyncCoroutine extends y3.i_2 implements F3.e_2 {
    public final G.X_2 source;
    public final G.X_2 target;

    public SettingsSyncCoroutine(G.X_2 source, G.X_2 target, w3.c_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((SettingsSyncCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new SettingsSyncCoroutine(source, target, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        int mode = MusicScreensKt.defaultMode;
        // source must hold a PlayerState or the cast throws. A null needsReload is copied into
        // target as null.
        Boolean reload = ((PlayerState) source.getValue()).needsReload;
        target.setValue(reload);
        return Unit.INSTANCE;
    }
}
