/*
 * Shows the view model's status text as a long toast when showToast is set. g builds a copy
 * through h with the new continuation and runs m, which rethrows a failed result before anything
 * is shown.
 */
package app.focus;

import android.content.Context;
import android.widget.Toast;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ToastCoroutine extends y3.i_2 implements F3.e_2 {
    public final boolean showToast;
    public final HomeViewModel info;
    public final Context context;

    public ToastCoroutine(boolean showToast, HomeViewModel info, Context context, w3.c_2 continuation) {
        super(2, continuation);
        this.showToast = showToast;
        this.info = info;
        this.context = context;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((ToastCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new ToastCoroutine(showToast, info, context, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        boolean show = showToast;
        // No toast appears when showToast is false or the status text is empty. The duration value
        // 1 is Toast.LENGTH_LONG.
        if (show) {
            HomeViewModel toast_state = info;
            if (toast_state.getStatusText().length() > 0) {
                String toast_text = toast_state.getStatusText();
                Toast.makeText(context, toast_text, 1).show();
            }
        }
        return Unit.INSTANCE;
    }
}
