// Stands in for androidx.core.content.ContextCompat as R8 specialised it: q = checkSelfPermission(context, POST_NOTIFICATIONS).
package a3;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class f_2 {
    private f_2() {}

    public static int q(Context context) { return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS"); }
}
