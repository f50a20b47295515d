/*
 * Draws a screen for a HomeViewModel each time g is called with a composer and an int. classId 0
 * draws the login form and every other value draws the player screen. The int is read and dropped,
 * and Unit is returned.
 */
package app.focus;

import kotlin.Unit;

public final class ActionHandler implements F3.e_2 {
    public final int $r8$classId;
    public final HomeViewModel model;

    public ActionHandler(HomeViewModel homeViewModel, int flags, int classId) {
        this.$r8$classId = classId;
        this.model = homeViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2)obj;
        ((Number)obj2).intValue();
        switch (this.$r8$classId) {
            case 0:{
                MusicScreensKt.loginForm(this.model, composer, G.b_2.w(1));
                break;
            }
            default:{
                MusicScreensKt.playerScreen(this.model, composer, G.b_2.w(1));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
