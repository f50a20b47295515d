// Stands in for kotlin.jvm.functions.Function3 (f = invoke; the arguments are adapted with stubs.Adapt).
package F3;

import stubs.Adapt;

@SuppressWarnings("rawtypes")
public interface f_2 extends kotlin.jvm.functions.Function3 {
    default Object f(Object p1, Object p2, Object p3) { return invoke(Adapt.out(p1), Adapt.out(p2), p3); }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) { return f(Adapt.in(p1), Adapt.in(p2), p3); }
}
