// Stands in for androidx.compose.ui.unit.TextUnitKt as R8 merged it: z = getSp(int), H = pack(unitType, value); B = an epoch-ms time as the app's ISO instant text.
package h0;

import androidx.compose.ui.unit.TextUnitKt;
import java.time.Instant;

public final class c_2 {
    private c_2() {}

    public static long z(int sp) { return TextUnitKt.getSp(sp); }

    public static long H(long unitType, float value) { return TextUnitKt.pack(unitType, value); }

    /** J = the app's FocusClock.fromJson (the class's own parser; no logic here). */
    @SuppressWarnings("unchecked")
    public static <T extends app.focus.FocusClock> T J(org.json.JSONObject json) { return (T) app.focus.FocusClock.fromJson(json); }

    public static String B(long epochMillis) { return app.focus.FocusClock.ISO_INSTANT_MILLIS.format(Instant.ofEpochMilli(epochMillis)); }
}
