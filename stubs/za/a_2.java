// Short name for Koin's getViewModel: builds the params, picks the factory and gets the view model
// from a ViewModelProvider on the owner's store.
package za;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.SavedStateScopedFactory;
import app.viewmodel.ScopedViewModelFactory;
import args.Arguments;
import di.DependencyScope;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import modelparams.ViewModelParams;

public final class a_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel a(ViewModelStoreOwner owner, kb.a_2 qualifier, KClass type, Function0 parameters) {
        return get(owner, new ViewModelParams(type, qualifier, parameters == null ? null : () -> (Arguments) parameters.invoke(), null, null));
    }

    /** With a registry owner the view model gets a SavedStateHandle through the saved-state factory. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel get(ViewModelStoreOwner owner, ViewModelParams params) {
        DependencyScope scope = DependencyScope.root();
        ViewModelProvider.Factory factory = params.registryOwner == null
                ? new ScopedViewModelFactory(scope, params)
                : new SavedStateScopedFactory(scope, params);
        return new ViewModelProvider(owner.getViewModelStore(), factory).get(JvmClassMappingKt.getJavaClass(params.viewModelClass));
    }
}
