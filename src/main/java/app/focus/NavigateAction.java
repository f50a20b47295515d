package app.focus;

/**
 * Index 0 opens "task-detail". Any other index opens "password-login".
 */
public final class NavigateAction implements F3.a_2 {
    public final int index;
    public final HomeViewModel viewModel;

    public NavigateAction(int i, HomeViewModel homeViewModel) {
        this.index = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                this.viewModel.setTab("task-detail");
                return s3.o_2.a;
            default:
                this.viewModel.setTab("password-login");
                return s3.o_2.a;
        }
    }
}
