/*
 * Bundles three one-argument lambdas in one class, chosen by index, each reading the captured
 * object kept in sync. Index 0 adds a semantics label built from an AuthGrant's code, index 1
 * renders a collection element, and any other index renders a map entry as key=value.
 */
package app.focus;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToStringLambda implements F3.c_2 {
    public final int index;
    public final Object sync;

    /**
     * The captured object must match the index, or invoke fails with a ClassCastException: an
     * AuthGrant for 0, an AbstractCollection for 1, and an AbstractMap otherwise.
     */
    public ToStringLambda(int index, Object captured) {
        this.index = index;
        this.sync = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        switch (this.index) {
            case 0:
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) item;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                // The label is a fixed prefix followed by the grant's code, handed to x0.q_2.d
                // together with the semantics receiver.
                x0.q_2.d(semanticsScope, "授权码 " + ((AuthGrant) this.sync).code);
                return Unit.INSTANCE;
            case 1:
                // A collection that contains itself is printed by a placeholder instead of recursing.
                AbstractCollection collection = (AbstractCollection) this.sync;
                return item == collection ? "(this Collection)" : String.valueOf(item);
            default:
                // For example, an entry with key "a" and value 1 gives "a=1". If the value is the
                // map itself, it gives "a=(this Map)", which stops printing from recursing
                // endlessly.
                Map.Entry entry = (Map.Entry) item;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) this.sync;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
        }
    }
}
