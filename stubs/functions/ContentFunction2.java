// Stands in for kotlin.jvm.functions.Function2 (readable name of F3.e_2).
package functions;

public interface ContentFunction2 extends F3.e_2 {
}
