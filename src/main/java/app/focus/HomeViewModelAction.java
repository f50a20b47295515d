/*
 * Maps an action number to a tab change or a run request on the view model, and returns Unit as
 * the interface needs.
 */
package app.focus;

/**
 * Taps on the timer and rest screens: 0 opens the focus controls, 1 ends a focus whose time is up,
 * and any other action opens the rest controls.
 */
public final class HomeViewModelAction implements F3.a_2 {
    public final int action;
    public final HomeViewModel viewModel;

    public HomeViewModelAction(int action, HomeViewModel viewModel) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        switch (action) {
            case 0: viewModel.setTab("controls"); break;
            // Goes through runIfIdle instead of switching tabs directly.
            case 1: viewModel.runIfIdle(new HomeTab(1, viewModel, null)); break;
            default: viewModel.setTab("rest-controls"); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
