// Short name for kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue; forwards to runtime.Checks.
package r7;

import runtime.Checks;

public final class a_2 {
    public static void g(Object value, String expression) {
        Checks.checkExpression(value, expression);
    }
}
