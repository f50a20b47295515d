// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl: ctor (key, block, tracked).
package O;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import stubs.Adapt;
import stubs.Wrapped;

/**
 * Implements only Wrapped, so unlike ComposableLambdaImpl, which is itself a Function2, Function3
 * and more, it cannot be invoked; callers go through real.
 */
public final class d_2 implements Wrapped {
    public final ComposableLambda real;

    public d_2(int key, Object block, boolean tracked) {
        this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block));
    }

    /** The block behind an adapter that implements exactly one FunctionN and wraps the arguments it gets. */
    private static Object adapt(Object block) {
        if (block instanceof Function3) return new Block3((Function3) block);
        if (block instanceof Function2) return new Block2((Function2) block);
        return block;
    }

    @Override public Object unwrap() { return real; }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class Block3 implements Function3 {
        final Function3 block;
        Block3(Function3 block) { this.block = block; }
        @Override public Object invoke(Object p1, Object p2, Object p3) { return block.invoke(Adapt.in(p1), Adapt.in(p2), p3); }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class Block2 implements Function2 {
        final Function2 block;
        Block2(Function2 block) { this.block = block; }
        @Override public Object invoke(Object p1, Object p2) { return block.invoke(Adapt.in(p1), p2); }
    }
}
