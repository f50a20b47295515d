// Stands in for the class of androidx.compose.runtime.Composer.Companion.Empty (the empty-slot marker).
package G;

public final class S_2 {
    S_2() {}
    @Override public String toString() { return "Empty"; }
}
