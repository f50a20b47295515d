// Stand-in for kotlin.collections.CollectionsKt's list builder functions (minified name): k = createListBuilder,
// i = build.
package a;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {}

    public static <E> u3.b_2<E> k() { return new u3.b_2<>(CollectionsKt.<E>createListBuilder()); }

    public static <E> u3.b_2<E> i(u3.b_2<E> builder) {
        builder.real = CollectionsKt.build(builder.real);
        return builder;
    }
}
