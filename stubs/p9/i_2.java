// Short name for kotlin.jvm.internal.Lambda; the same as lambdas.ArityLambda.
package p9;

import lambdas.ArityLambda;

public abstract class i_2 extends ArityLambda<Object> {
    protected i_2(int arity) {
        super(arity);
    }
}
