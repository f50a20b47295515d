// Stand-in for kotlinx.coroutines.CoroutineScope (minified name); same type as coroutines.CoroutineScope.
package Q3;

public interface u_2 extends coroutines.CoroutineScope {
}
