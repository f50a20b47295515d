/*
 * Click action whose action number decides the effect on the home view model. 0 steps back from
 * the current tab, 1 clears a text state and opens "login", 2 deletes a list, and any other value
 * makes the payload task current and returns home. The payload's type depends on the action
 * number.
 */
package app.focus;

import kotlin.Unit;

public final class NavigationAction implements F3.a_2 {
    public final int action;
    public final HomeViewModel viewModel;
    public final Object payload;

    public NavigationAction(int action, HomeViewModel homeViewModel, Object obj) {
        this.action = action;
        this.viewModel = homeViewModel;
        this.payload = obj;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        HomeViewModel homeViewModel = this.viewModel;
        switch (this.action) {
            case 0:
                // Back navigation: pick the tab to return to from the current one.
                String tab = homeViewModel.getTab();
                String str = "home";
                switch (tab) {
                    case "controls":
                    case "end":
                        // From "controls" or "end", back leads to "timer" while a FocusClock
                        // payload is present, and to "home" otherwise.
                        if (((FocusClock) obj) != null) {
                            str = "timer";
                        }
                        break;
                    case "music":
                    case "noise":
                        // Music and noise return to whatever tab lastTab holds. From "timer", back
                        // leads to "controls", and any unlisted tab falls through to "home".
                        str = (String) homeViewModel.lastTab.getValue();
                        break;
                    case "tasks":
                        str = "lists";
                        break;
                    case "timer":
                        str = "controls";
                        break;
                    default:
                        break;
                }
                homeViewModel.setTab(str);
                return unit;
            case 1:
                int defaultMode = MusicScreensKt.defaultMode;
                ((G.X_2) obj).setValue("");
                homeViewModel.setTab("login");
                return unit;
            case 2:
                homeViewModel.deleteList((ListChoice) obj, false);
                return unit;
            default:
                TaskChoice task = (TaskChoice) obj;
                homeViewModel.setCurrentTask(task);
                TaskStore taskStore = homeViewModel.taskStore;
                // The task is saved and made current in the task store, as well as on the view
                // model, before single-task mode is switched on and the search is cleared.
                taskStore.saveTask(task);
                taskStore.setCurrent(task);
                homeViewModel.setSingleTask(true);
                homeViewModel.setSearchQuery("");
                homeViewModel.setTab("home");
                return unit;
        }
    }
}
