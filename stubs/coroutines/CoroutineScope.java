// Stand-in for kotlinx.coroutines.CoroutineScope under its renamed name: the real interface, seen under this name.
package coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    /** A real scope seen under the renamed names (itself when it already is one). */
    static Q3.u_2 of(Object scope) {
        return (Q3.u_2) CoroutineView.of(scope);
    }
}
