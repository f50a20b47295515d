/*
 * Runs one of many home-screen actions on a HomeViewModel, picked by an integer selector that is
 * fixed when the callback is built; a() is the only entry point and returns Unit for every
 * selector. Most selectors just switch the view model's tab by name. Others toggle a stored
 * preference and post a status line, start work through runIfIdle, launch or the view model scope,
 * or reset the cooldown. Every selector outside 0 to 28 does back navigation based on the current
 * tab, and several selectors share one action, for example 10, 13, 17, 20 and 26 all call
 * showDownloads.
 */
package app.focus;

import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback3 implements F3.a_2 {
    /**
     * Chooses the branch taken in a(); it is final, so one instance always performs the same
     * action for its whole life.
     */
    public final int selector;
    public final HomeViewModel viewModel;

    public ActionCallback3(int i, HomeViewModel homeViewModel) {
        this.selector = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object a() {
        String str;
        switch (this.selector) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                // Clears the cooldown and advances timerToken first, then cancels the countdown
                // job if there is one and nulls the field, so checkCooldown runs with no countdown
                // job attached.
                homeViewModel.cooldown.setValue(null);
                homeViewModel.timerToken++;
                Q3.d0_2 job = homeViewModel.countdownJob;
                if (job != null) {
                    job.c(null);
                }
                homeViewModel.countdownJob = null;
                homeViewModel.checkCooldown();
                break;
            case 1:
                this.viewModel.setTab("password-login");
                break;
            case 2:
                this.viewModel.setTab("home");
                break;
            case 3:
                this.viewModel.setTab("login");
                break;
            case 4:
                this.viewModel.setTab("duration");
                break;
            case 5:
                HomeViewModel homeViewModel2 = this.viewModel;
                homeViewModel2.repository.scheduleSync();
                // The status line says that a network sync has been scheduled.
                homeViewModel2.setStatusText("已安排联网同步");
                break;
            case 6:
                this.viewModel.refresh();
                break;
            case 7:
                HomeViewModel homeViewModel3 = this.viewModel;
                // A missing key reads as true, meaning stop at the end; the inverse is then
                // written with apply(). Example: a stored true becomes false and the status says
                // playback will be kept after this round, while a stored false becomes true and
                // the status says playback will stop.
                boolean z5 = homeViewModel3.repository.prefs.getBoolean("stop-audio-at-end", true);
                homeViewModel3.repository.prefs.edit().putBoolean("stop-audio-at-end", !z5).apply();
                homeViewModel3.setStatusText(z5 ? "本轮结束后保留播放" : "本轮结束后停止播放");
                break;
            case 8:
                this.viewModel.setTab("logout");
                break;
            case 9:
                HomeViewModel homeViewModel4 = this.viewModel;
                // Flips the theme: a stored "night" becomes "pure", while "pure", a missing key
                // (read as "pure") or any other value becomes "night". Unlike the audio toggle
                // above, this write uses commit() rather than apply().
                homeViewModel4.repository.prefs.edit().putString("watch-theme", !Intrinsics.areEqual(homeViewModel4.repository.prefs.getString("watch-theme", "pure"), "night") ? "night" : "pure").commit();
                homeViewModel4.setStatusText("界面已更新");
                break;
            case 10:
                this.viewModel.showDownloads();
                break;
            case 11:
                HomeViewModel homeViewModel5 = this.viewModel;
                homeViewModel5.getClass();
                homeViewModel5.runIfIdle(new HomeInitSteps(2, homeViewModel5, null));
                break;
            case 12:
                this.viewModel.setTab("settings");
                break;
            case 13:
                this.viewModel.showDownloads();
                break;
            case 14:
                HomeViewModel homeViewModel6 = this.viewModel;
                homeViewModel6.getClass();
                homeViewModel6.runIfIdle(new HomeInitSteps(6, homeViewModel6, null));
                break;
            case 15:
                HomeViewModel homeViewModel7 = this.viewModel;
                homeViewModel7.setTab("download-catalog");
                // The tab switches to "download-catalog" before the StartupContinuation work is
                // started in the view model's scope.
                Q3.w_2.t(ViewModelKt.getViewModelScope(homeViewModel7), null, null, new StartupContinuation(homeViewModel7, null), 3);
                break;
            case 16:
                this.viewModel.setTab("restore-music");
                break;
            case 17:
                this.viewModel.showDownloads();
                break;
            case 18:
                // The source is replaced with an empty list before playMusic is called.
                List items = CollectionsKt.emptyList();
                HomeViewModel homeViewModel8 = this.viewModel;
                homeViewModel8.setSource(items);
                homeViewModel8.playMusic();
                break;
            case 19:
                this.viewModel.showNoise();
                break;
            case 20:
                this.viewModel.showDownloads();
                break;
            case 21:
                this.viewModel.refresh();
                break;
            case 22:
                this.viewModel.setTab("restore-music");
                break;
            case 23:
                HomeViewModel homeViewModel9 = this.viewModel;
                homeViewModel9.launch(new HomeInitSteps(0, homeViewModel9, null));
                break;
            case 24:
                HomeViewModel homeViewModel10 = this.viewModel;
                homeViewModel10.getClass();
                homeViewModel10.launch(new DownloadItemScan(homeViewModel10, null));
                break;
            case 25:
                this.viewModel.setTab("downloads");
                break;
            case 26:
                this.viewModel.showDownloads();
                break;
            case 27:
                this.viewModel.setTab("rest");
                break;
            case 28:
                this.viewModel.playMusic();
                break;
            default:
                // Navigate back: music and noise return to the last tab, tasks to lists, the rest home.
                HomeViewModel homeViewModel11 = this.viewModel;
                String tab = homeViewModel11.getTab();
                // The tab name is switched on by its hash and then confirmed with equals, so a
                // different name that shares a hash still goes home. Examples: "tasks" goes to
                // "lists", "music" or "noise" go to the stored lastTab value, and "settings" goes
                // to "home".
                int hashCode = tab.hashCode();
                if (hashCode != 104263205) {
                    if (hashCode != 104998682) {
                        str = (hashCode == 110132110 && tab.equals("tasks")) ? "lists" : "home";
                    } else if (tab.equals("noise")) {
                        str = (String) homeViewModel11.lastTab.getValue();
                    } else {
                        str = "home";
                    }
                } else if (tab.equals("music")) {
                    str = (String) homeViewModel11.lastTab.getValue();
                } else {
                    str = "home";
                }
                homeViewModel11.setTab(str);
                break;
        }
        return Unit.INSTANCE;
    }
}
