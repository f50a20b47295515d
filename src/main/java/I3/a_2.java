package I3;

import app.focus.Sound;
import org.json.JSONObject;

/**
 * The app's sound parser under its R8 name (A = parse a Sound from its JSON, the inverse of
 * Sound.toJson).
 */
public final class a_2 {
    private a_2() {}

    public static Sound A(JSONObject json) { return Sound.fromJson(json); }
}
