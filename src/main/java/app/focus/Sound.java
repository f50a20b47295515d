/*
 * Immutable description of one sound, with equality over its eight stored values and a JSON round
 * trip through toJson and fromJson. toJson writes snake_case keys such as offline_allowed, which
 * fromJson reads back. A null url is dropped by JSONObject.put, and fromJson's has check turns its
 * absence back into null. JSON errors in either direction are rethrown unwrapped.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class Sound {
    public final long bytes;
    public final boolean loop;
    public final String id;
    public final String license;
    public final boolean offlineAllowed;
    public final String sha256;
    public final String title;
    public final String url;
    /** Whether the sound may be saved for offline play (offlineAllowed, as the rows name it). */
    public final boolean downloadable;

    /**
     * title, id, sha256 and license must be non-null; url alone may be null.
     */
    public Sound(String title, String url, boolean loop, String id, boolean offlineAllowed, String sha256, long bytes, String license) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        Intrinsics.checkNotNullParameter(license, "license");
        this.title = title;
        this.url = url;
        this.loop = loop;
        this.id = id;
        this.offlineAllowed = offlineAllowed;
        this.sha256 = sha256;
        this.bytes = bytes;
        this.license = license;
        this.downloadable = offlineAllowed;
    }

    /** The view model's names: a sound offered for download, listed by its title. */
    public final boolean getDownloaded() {
        return this.offlineAllowed;
    }

    public final String getName() {
        return this.title;
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final JSONObject toJson() {
        try {
            // A JSONException from put is caught and rethrown unchanged through sneakyThrow, so
            // callers still receive it even though the method declares no checked exception.
            return new JSONObject().put("id", this.id).put("title", this.title).put("url", this.url).put("loop", this.loop).put("offline_allowed", this.offlineAllowed).put("sha256", this.sha256).put("bytes", this.bytes).put("license", this.license);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sound)) {
            return false;
        }
        Sound sound = (Sound) other;
        // downloadable is not compared, since the constructor always sets it equal to
        // offlineAllowed. url is compared null-safely through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.title, sound.title) || !Intrinsics.areEqual(this.url, sound.url) || this.loop != sound.loop || !Intrinsics.areEqual(this.id, sound.id) || this.offlineAllowed != sound.offlineAllowed || !Intrinsics.areEqual(this.sha256, sound.sha256) || this.bytes != sound.bytes || !Intrinsics.areEqual(this.license, sound.license)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, starting with title's hash
        // times 31 and adding license's hash last. title and license get direct hashCode calls,
        // which the constructor's non-null checks allow.
        int hash = A.k0_2.d(A.k0_2.e(A.k0_2.f(A.k0_2.e(A.k0_2.f(A.k0_2.e(this.title.hashCode() * 31, 31, this.url), this.loop, 31), 31, this.id), this.offlineAllowed, 31), 31, this.sha256), 31, this.bytes) + this.license.hashCode();
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Sound(title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", loop=");
        sb.append(this.loop);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", offlineAllowed=");
        sb.append(this.offlineAllowed);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", license=");
        sb.append(this.license);
        sb.append(")");
        return sb.toString();
    }

    public Sound(String title, String url, String id, int defaults) {
        // loop is true only when bit 4 of defaults is clear: defaults = 0 gives loop true, while
        // defaults = 4 or 6 gives false. The other values are fixed and not read from defaults.
        this(title, url, (defaults & 4) == 0, id, false, "", 0L, "");
    }

    /**
     * The inverse of toJson. id is required; a missing url stays null, the other keys default to
     * false, empty and 0.
     */
    public static Sound fromJson(JSONObject json) {
        try {
            // A missing id makes getString throw, and that JSONException reaches the caller as it
            // is.
            return new Sound(json.optString("title", ""), json.has("url") ? json.getString("url") : null, json.optBoolean("loop", false), json.getString("id"), json.optBoolean("offline_allowed", false), json.optString("sha256", ""), json.optLong("bytes", 0L), json.optString("license", ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
