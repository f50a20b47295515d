/*
 * Sets the accessibility text of a login field. Kind 12 gets the account caption, and every other
 * kind gets the password caption.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The semantics blocks of the two login text fields (ControlRenderer kinds 0 and 1): each field is
 * described by the caption shown above it, 12 for the e-mail account and 13 for the password.
 */
public final class LoginFieldSemantics implements F3.c_2 {
    public final int kind;

    public LoginFieldSemantics(int classId) {
        this.kind = classId;
    }

    @Override
    public final Object b(Object obj) {
        x0.i_2 semantics = (x0.i_2) obj;
        // A null receiver throws NullPointerException here, before any caption is set.
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        switch (this.kind) {
            case 12:
                x0.q_2.d(semantics, "邮箱账号");
                break;
            default:
                x0.q_2.d(semantics, "密码");
                break;
        }
        return Unit.INSTANCE;
    }
}
