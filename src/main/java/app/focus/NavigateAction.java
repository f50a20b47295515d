/*
 * Click handler that switches the view model's tab. Index 0 selects "task-detail" and every other
 * index selects "password-login".
 */
package app.focus;

import kotlin.Unit;

public final class NavigateAction implements F3.a_2 {
    public final int index;
    public final HomeViewModel viewModel;

    public NavigateAction(int i, HomeViewModel homeViewModel) {
        this.index = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object a() {
        // Only 0 is treated specially; any unexpected index falls through to the login tab.
        switch (this.index) {
            case 0:
                this.viewModel.setTab("task-detail");
                return Unit.INSTANCE;
            default:
                this.viewModel.setTab("password-login");
                return Unit.INSTANCE;
        }
    }
}
