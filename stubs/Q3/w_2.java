// Stand-in for kotlinx.coroutines.BuildersKt (minified name): t = launch$default.
package Q3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class w_2 {
    private w_2() {}

    @SuppressWarnings("rawtypes")
    public static d0_2 t(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return (d0_2) coroutines.Launcher.launch(scope, context, start, block, mask);
    }
}
