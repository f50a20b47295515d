/*
 * An immutable snapshot of six device readings, compared by value so that a state flow can tell a
 * real change from a repeat. New values come from the constructor, or from copy, which mixes an
 * earlier snapshot with fresh arguments under a bit mask. The alias getters let callers read the
 * same fields under other names.
 */
package app.focus;

/**
 * What the device allows right now, as one value in the device-state flow (DeviceState): whether the
 * default network is up, that network, the thermal status level, whether the network is blocked for
 * the app, whether it is metered, and whether it is validated.
 */
public final class VolumeStatus {
    public final boolean online;
    public final Object network;
    public final int level;
    public final boolean muted;
    public final boolean busy;
    public final boolean validated;

    public VolumeStatus(boolean online, Object network, int level, boolean muted, boolean busy, boolean validated) {
        this.online = online;
        this.network = network;
        this.level = level;
        this.muted = muted;
        this.busy = busy;
        this.validated = validated;
    }

    /** Each set bit of mask (1, 2, 4, 8, 16, 32 in field order) keeps the source's value instead of the argument. */
    public static VolumeStatus copy(VolumeStatus src, boolean online, Object network, int level, boolean muted, boolean busy, boolean validated, int mask) {
        // For example, mask 5 (bits 1 and 4) keeps src.online and src.level and takes the other
        // four values from the arguments. Mask 63 returns a snapshot equal to src.
        return new VolumeStatus((mask & 1) != 0 ? src.online : online, (mask & 2) != 0 ? src.network : network, (mask & 4) != 0 ? src.level : level,
                (mask & 8) != 0 ? src.muted : muted, (mask & 16) != 0 ? src.busy : busy, (mask & 32) != 0 ? src.validated : validated);
    }

    // The names the other files read these fields by.
    public boolean getReady() { return online; }
    public boolean getAvailable() { return online; }
    public boolean isAvailable() { return online; }
    /**
     * getAttempts reads level. No getter exposes network or validated, so those are read as public
     * fields.
     */
    public int getAttempts() { return level; }
    public boolean getRestricted() { return muted; }
    public boolean getBlocked() { return muted; }
    public boolean getLimited() { return busy; }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof VolumeStatus)) return false;
        VolumeStatus that = (VolumeStatus) other;
        return online == that.online && java.util.Objects.equals(network, that.network) && level == that.level && muted == that.muted && busy == that.busy && validated == that.validated;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(online, network, level, muted, busy, validated); }

    @Override
    public String toString() { return "VolumeStatus(online=" + online + ", network=" + network + ", level=" + level + ", restricted=" + muted + ", limited=" + busy + ", validated=" + validated + ")"; }
}
