/*
 * Maps a numeric menu action id to one step on HomeViewModel: switching tabs, opening lists,
 * starting audio, resetting, or running a HomeTab job through runIfIdle. Each instance binds a
 * single id, and invoke carries out its step and returns Unit.
 */
package app.focus;

import android.os.SystemClock;
import kotlin.Unit;
import snapshot.ProgressTracker;

public class MenuClickAction implements F3.a_2 {
    public final int actionId;
    public final HomeViewModel controller;
    public MenuClickAction(int id, HomeViewModel controller) { this.actionId = id; this.controller = controller; }
    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0: controller.setTab("controls"); break;
            case 1: controller.runIfIdle(new HomeTab(1, controller, null)); break;
            case 2: controller.setTab("rest-controls"); break;
            case 3: controller.setTab("qr-login"); break;
            case 4: controller.openLists(false); break;
            // Records home in lastTab before starting music; case 6 does the same before showing
            // noise, and case 11 records controls instead.
            case 5: controller.lastTab.setValue("home"); controller.playMusic(); break;
            case 6: controller.lastTab.setValue("home"); controller.showNoise(); break;
            case 7: controller.setTab("settings"); break;
            case 8: controller.runIfIdle(new HomeTab(3, controller, null)); break;
            case 9: controller.runIfIdle(new HomeTab(4, controller, null)); break;
            case 10: controller.setTab("end"); break;
            case 11: controller.lastTab.setValue("controls"); controller.showNoise(); break;
            case 12: controller.setTab("timer"); break;
            case 13: controller.setTab("password-login"); break;
            case 14: controller.runIfIdle(new HomeTab(1, controller, null)); break;
            case 15: controller.setTab("timer"); break;
            // Starts a rest: the deadline is restSeconds in ms plus elapsedRealtime, e.g. 300 s at
            // 10 000 ms gives 310 000. It is saved as rest-until together with the boot id and
            // current user, which RestTimerJob checks before restoring it.
            case 16: { long until = controller.restSeconds.getIntValue() * 1000L + SystemClock.elapsedRealtime(); ProgressTracker progress = controller.progress; progress.setMillis(until); FocusManager repository = controller.repository; repository.prefs.edit().putLong("rest-until", progress.getLongValue()).putString("rest-boot", repository.bootId).putLong("rest-owner", repository.currentUserId()).apply(); controller.setTab("rest"); break; }
            case 17: controller.setTab("home"); controller.loadConfig(); break;
            // Requeues attention data through the repository and then shows a status string to the
            // user.
            case 18: controller.repository.requeueAttention(); controller.setStatusText("已安排联网同步"); break;
            case 19: controller.setTab("rest"); break;
            // Ends a rest by setting the progress deadline to 0 and removing rest-until; rest-boot
            // and rest-owner stay in prefs.
            case 20: controller.progress.setMillis(0L); controller.repository.prefs.edit().remove("rest-until").apply(); controller.setTab("home"); break;
            case 21: controller.openLists(true); break;
            case 22: controller.setTab("timer"); break;
            case 23: controller.openLists(false); break;
            case 24: controller.reset(); break;
            // Cases 25 and 26 pass the currently selected list back to selectList and differ only
            // in the boolean flag.
            case 25: controller.selectList((ListChoice) controller.selectedList.getValue(), true); break;
            case 26: controller.selectList((ListChoice) controller.selectedList.getValue(), false); break;
            case 27: controller.reset(); break;
            // Any id outside 0 to 27 opens the qr-login tab, the same as case 3.
            default: controller.setTab("qr-login"); break;
        }
        return Unit.INSTANCE;
    }
}
