/*
 * Resumption state for HomeViewModel.loadMediaConfig. m stores the incoming value, sets the top
 * bit of resumeState and calls loadMediaConfig again with this object. m never writes result, the
 * Credential field.
 */
package app.focus;

public final class LoginContinuation extends y3.c_2 {
    public Credential result;
    public Object value;
    public int resumeState;
    public final HomeViewModel viewModel;

    public LoginContinuation(HomeViewModel homeViewModel, y3.c_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return HomeViewModel.loadMediaConfig(this.viewModel, this);
    }
}
