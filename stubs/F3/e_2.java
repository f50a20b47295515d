// Stands in for kotlin.jvm.functions.Function2 (g = invoke; the arguments are adapted with stubs.Adapt).
package F3;

import stubs.Adapt;

/**
 * Parameterised with Object (not raw) so that the suspend lambdas, whose SuspendLambda base is a
 * Function&lt;Object&gt;, can implement it too.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    default Object g(Object p1, Object p2) { return invoke(Adapt.out(p1), p2); }

    @Override
    default Object invoke(Object p1, Object p2) { return g(Adapt.in(p1), Adapt.in(p2)); }
}
