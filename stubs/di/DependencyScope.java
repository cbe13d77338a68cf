// Stand-in name for org.koin.core.scope.Scope, which is final: this holds one; resolve is Scope.get.
package di;

import args.Arguments;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class DependencyScope {
    public final Scope scope;

    public DependencyScope(Scope scope) {
        this.scope = scope;
    }

    /** The root scope of the Koin that the application started. */
    public static DependencyScope root() {
        return new DependencyScope(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object resolve(KClass<?> type, kb.a_2 qualifier, Function0<? extends Arguments> parameters) {
        return scope.get(type, qualifier, (Function0) parameters);
    }
}
