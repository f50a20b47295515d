// Stands in for kotlin.jvm.functions.Function1 (b = invoke; the argument is adapted with stubs.Adapt).
package F3;

import stubs.Adapt;

@SuppressWarnings("rawtypes")
public interface c_2 extends kotlin.jvm.functions.Function1 {
    default Object b(Object p) { return invoke(Adapt.out(p)); }

    @Override
    default Object invoke(Object p) { return b(Adapt.in(p)); }
}
