// Stand-in for Koin's getViewModel: builds the params, picks the factory and gets the view model
// from a ViewModelProvider on the owner's store.
package modelparams;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.SavedStateScopedFactory;
import app.viewmodel.ScopedViewModelFactory;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelResolver {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel getViewModel(ViewModelStoreOwner owner, Qualifier qualifier, KClass type, Function0 parameters) {
        return get(owner, new ViewModelParams(type, qualifier, parameters, null, null));
    }

    /** With a registry owner the view model gets a SavedStateHandle through the saved-state factory. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel get(ViewModelStoreOwner owner, ViewModelParams params) {
        Scope scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        ViewModelProvider.Factory factory = params.registryOwner == null
                ? new ScopedViewModelFactory(scope, params)
                : new SavedStateScopedFactory(scope, params);
        // The key is the class alone, so differently qualified view models of one class share one
        // instance; Koin adds the qualifier to the key.
        return new ViewModelProvider(owner.getViewModelStore(), factory).get(JvmClassMappingKt.getJavaClass(params.viewModelClass));
    }
}
