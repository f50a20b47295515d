// Stands in for androidx.compose.runtime.Composer.Companion: a = Empty (G.o_2.H() maps the real marker to it).
package G;

public final class k_2 {
    public static final S_2 a = new S_2();
    private k_2() {}
}
