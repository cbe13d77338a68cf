// Stand-in name for kotlin.jvm.internal.Lambda.
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class ArityLambda<R> extends Lambda<R> {
    protected ArityLambda(int arity) {
        super(arity);
    }
}
