/*
 * Builds ScreenWatchList once from the constructor's values and forwards every b call to it. The
 * captured state stays fixed for this instance.
 */
package app.focus;

/**
 * The rows of every list tab; the body is ScreenWatchList.
 */
public final class SessionActions implements F3.c_2 {
    public final ScreenWatchList body;

    public SessionActions(HomeViewModel viewModel, long userId, FocusClock session, G.X_2 deviceState, android.content.Context context, e.h launcher, G.X_2 syncMessage, G.X_2 savedMusic, G.X_2 playerState, G.X_2 downloadMessage) {
        this.body = new ScreenWatchList(viewModel, userId, session, deviceState, context, launcher, syncMessage, savedMusic, playerState, downloadMessage);
    }

    @Override
    public final Object b(Object scope) {
        return body.b(scope);
    }
}
