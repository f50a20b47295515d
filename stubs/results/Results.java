// Stand-in for kotlin.ResultKt under its renamed name.
package results;

public final class Results {
    private Results() {}

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
