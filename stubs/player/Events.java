// Stand-in for androidx.media3.common.Player.Events under its renamed name: holds the real events.
package player;

public final class Events {
    public final androidx.media3.common.Player.Events real;

    public Events(androidx.media3.common.Player.Events real) { this.real = real; }

    public boolean contains(int event) { return real.contains(event); }
}
