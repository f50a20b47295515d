// Stand-in for kotlin.sequences.SequencesKt (generateSequence / toList) under its renamed name.
package sequences;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CauseChains {
    private CauseChains() {}

    /** generateSequence(seed) { next(it) } */
    public static Sequence<Throwable> causes(Throwable seed, Function1<? super Throwable, ? extends Throwable> next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) { return SequencesKt.toList(sequence); }
}
