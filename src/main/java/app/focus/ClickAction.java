/*
 * Wraps one sound and a HomeViewModel as a no-argument callback that, when invoked, asks the view
 * model to play that sound and returns Unit.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements F3.a_2 {
    public final int kind;
    public final HomeViewModel session;
    public final Sound sound;

    public ClickAction(int kind, Sound sound, HomeViewModel session) {
        this.kind = kind;
        this.session = session;
        this.sound = sound;
    }

    @Override
    public Object invoke() {
        // Both branches make the same call, so kind has no effect on what happens.
        switch (kind) {
            case 0:
                session.playTrack(sound);
                return Unit.INSTANCE;
            default:
                session.playTrack(sound);
                return Unit.INSTANCE;
        }
    }
}
