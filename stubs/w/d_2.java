// Stands in for androidx.wear.compose.foundation.lazy.ScalingLazyListScope: a = item(null, content).
package w;

import androidx.compose.runtime.Composer;
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope;
import androidx.wear.compose.foundation.lazy.ScalingLazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import stubs.Adapt;
import stubs.Wrapped;

public final class d_2 implements ScalingLazyListScope, Wrapped {
    public final ScalingLazyListScope real;

    public d_2(ScalingLazyListScope real) { this.real = real; }

    @SuppressWarnings("unchecked")
    public static void a(d_2 scope, Object content) {
        scope.real.item(null, (Function3) Adapt.out(content));
    }

    @Override
    public void item(Object key, Function3<? super ScalingLazyListItemScope, ? super Composer, ? super Integer, Unit> content) { real.item(key, content); }

    @Override
    public void items(int count, Function1<? super Integer, ? extends Object> key, Function4<? super ScalingLazyListItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent) { real.items(count, key, itemContent); }

    @Override public Object unwrap() { return real; }
}
