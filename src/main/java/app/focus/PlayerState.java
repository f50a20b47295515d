/*
 * An immutable snapshot of the audio player made of title, playing flag, error message, phase,
 * reload flag and media id, with value equality over all six fields. PlayerListener builds a new
 * instance on each player event and through copy, and publishes it to PlaybackManager.state.
 */
package app.focus;

import common.TimeFormatKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerState {
    public final String title;
    public final boolean playing;
    public final String error;
    /**
     * PlayerListener sets this to error, buffering, playing, ended, paused or idle.
     */
    public final String phase;
    public final boolean needsReload;
    public final String item;
    /**
     * The default is the not-playing state: a placeholder title, idle phase, empty error and item,
     * and no reload.
     */
    public PlayerState() { this("未播放", false, "", "idle", false, ""); }
    /**
     * The four strings are checked for null at construction, so callers must supply fallbacks;
     * PlayerListener reuses the previous state's values.
     */
    public PlayerState(String title, boolean playing, String error, String phase, boolean needsReload, String item) { Intrinsics.checkNotNullParameter(title, "title"); Intrinsics.checkNotNullParameter(error, "error"); Intrinsics.checkNotNullParameter(phase, "phase"); Intrinsics.checkNotNullParameter(item, "item"); this.title = title; this.playing = playing; this.error = error; this.phase = phase; this.needsReload = needsReload; this.item = item; }
    // Set mask bits keep the state's own value for that field; title and item are always kept.
    public static PlayerState copy(PlayerState state, String error, String phase, boolean needsReload, int mask) { String title = state.title; boolean playing = (mask & 2) != 0 ? state.playing : false; String newError = (mask & 4) != 0 ? state.error : error; String newPhase = (mask & 8) != 0 ? state.phase : phase; boolean newNeedsReload = (mask & 16) != 0 ? state.needsReload : needsReload; String item = state.item; return new PlayerState(title, playing, newError, newPhase, newNeedsReload, item); }
    @Override
    public final boolean equals(Object obj) { if (this == obj) return true; if (!(obj instanceof PlayerState)) return false; PlayerState state = (PlayerState) obj; if (!Intrinsics.areEqual(this.title, state.title)) { return false; } if (this.playing != state.playing) { return false; } if (!Intrinsics.areEqual(this.error, state.error)) { return false; } if (!Intrinsics.areEqual(this.phase, state.phase)) { return false; } if (this.needsReload != state.needsReload) { return false; } return Intrinsics.areEqual(this.item, state.item); }
    /**
     * Folds title, playing, error, phase and needsReload together with multiplier 31 and adds
     * item's hash last.
     */
    @Override
    public final int hashCode() { return this.item.hashCode() + TimeFormatKt.hashWithBoolean(TimeFormatKt.hashWithString(TimeFormatKt.hashWithString(TimeFormatKt.hashWithBoolean(this.title.hashCode() * 31, this.playing, 31), 31, this.error), 31, this.phase), this.needsReload, 31); }
    @Override
    public final String toString() { return "AudioState(title=" + this.title + ", playing=" + this.playing + ", error=" + this.error + ", phase=" + this.phase + ", needsReload=" + this.needsReload + ", item=" + this.item + ")"; }
}
