// Short name for kotlin.jvm.functions.Function0 whose body is d(); it is a functions.NoArgFunction.
package o9;

import functions.NoArgFunction;

public interface a_2 extends NoArgFunction<Object> {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
