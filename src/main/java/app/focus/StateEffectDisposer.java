/*
 * Meets DisposableEffectResult with a dispose that does nothing. The state and id it is given are
 * only stored.
 */
package app.focus;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What StateCallback's DisposableEffect (kind 0) leaves behind. Nothing in the app builds that
 * effect and nothing says what it releases, so leaving the composition releases nothing.
 */
public final class StateEffectDisposer implements DisposableEffectResult {
    public final Object state;
    public final int id;

    public StateEffectDisposer(Object state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public void dispose() {
    }
}
