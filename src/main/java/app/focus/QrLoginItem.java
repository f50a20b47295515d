/*
 * Renders one of two list entries for a login grant. f casts its three arguments to the item
 * scope, the composer and an int, and then either draws content or calls composer.N(). The grant
 * is fixed at construction and read on every call, and variant chooses the branch.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Variant 0 shows the login QR code, any other variant the login code as text. */
public final class QrLoginItem implements F3.f_2 {
    public final int variant;
    public final AuthGrant grant;

    public QrLoginItem(AuthGrant qrLogin, int variant) {
        this.variant = variant;
        this.grant = qrLogin;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                w.a_2 item = (w.a_2) obj;
                G.o_2 composer = (G.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Content is drawn when the int masked with 17 differs from 16, or when
                // composer.x() returns false; otherwise N() is called and nothing is drawn.
                if ((intValue & 17) != 16 || !composer.x()) {
                    // The QR payload joins the grant's uri and code, so uri u and code c give
                    // u?code=c; neither part is encoded.
                    MusicScreensKt.renderQrCode(this.grant.uri + "?code=" + this.grant.code, composer, 0);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            default:
                w.a_2 item2 = (w.a_2) obj;
                G.o_2 composer2 = (G.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.x()) {
                    String code = this.grant.code;
                    long fontSize = h0.c_2.z(27);
                    E0.k_2 weight = E0.k_2.n;
                    long labelColor = MusicScreensKt.labelColor;
                    S.m_2 modifier = S.m_2.a;

                    AuthGrant qrLogin = this.grant;
                    composer2.S(5004770);
                    boolean changed = composer2.g(qrLogin);
                    Object obj4 = composer2.H();
                    // A new ToStringLambda is built only when g(grant) returns true or H() returns
                    // the G.k_2.a value, and that lambda is then passed to c0. Otherwise the
                    // object from H() is reused, so a different grant gets a fresh lambda.
                    if (changed || obj4 == G.k_2.a) {
                        ToStringLambda lambda = new ToStringLambda(0, qrLogin);
                        composer2.c0(lambda);
                        obj4 = lambda;
                    }
                    composer2.p(false);
                    N2.A_2.b(code, x0.j_2.a(modifier, (F3.c_2) obj4), labelColor, fontSize, weight, 0, null, 0, 0, false, 0, 0, null, null, composer2, 200064, 0, 131024);
                } else {
                    composer2.N();
                }
                return Unit.INSTANCE;
        }
    }
}
