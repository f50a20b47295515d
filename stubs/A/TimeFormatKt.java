// Stands in for the R8 outline helpers under their readable name (the bodies are A.k0_2's).
package A;

public final class TimeFormatKt extends k0_2 {
    private TimeFormatKt() {}
}
