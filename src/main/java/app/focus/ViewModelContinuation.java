/*
 * Saved state for a suspended loadTaskItem call. Resuming stores the result, sets the sign bit of
 * label and calls the static HomeViewModel.loadTaskItem again with null and this object.
 */
package app.focus;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public final class ViewModelContinuation extends y3.c_2 {
    public Credential state;
    public TaskChoice task;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public ViewModelContinuation(HomeViewModel homeViewModel, y3.c_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object m(Object obj) throws UnsupportedEncodingException, JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadTaskItem(this.viewModel, null, this);
    }
}
