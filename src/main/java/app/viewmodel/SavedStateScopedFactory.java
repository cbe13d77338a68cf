/*
 * Bridges Android's saved-state view model factory and a Koin scope. The constructor takes the
 * registry owner and initial state from the ViewModelParams and fails early when no owner is set.
 * create then asks the scope for the params' view model class and qualifier, passing a
 * PrependingSupplier so the parameters start with the SavedStateHandle that the base class
 * supplies.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import modelparams.ViewModelParams;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

public final class SavedStateScopedFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {
    /**
     * Scope that resolves the view model on every create call.
     */
    public final Scope scope;
    /**
     * Supplies the class, qualifier, registry owner, initial state and the parameter provider that
     * PrependingSupplier extends.
     */
    public final ViewModelParams<T> params;

    // Runs the checks before the super constructor, which needs the registry owner
    private static <T extends ViewModel> SavedStateRegistryOwner stateRegistry(Scope scope, ViewModelParams<T> params) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        SavedStateRegistryOwner owner = params.registryOwner;
        // A null owner throws IllegalStateException before super runs, so no factory is built
        // without a registry.
        if (owner == null) {
            throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner");
        }
        return owner;
    }

    public SavedStateScopedFactory(Scope scope, ViewModelParams<T> params) {
        super(stateRegistry(scope, params), params.initialState);
        this.scope = scope;
        this.params = params;
    }

    /**
     * The scope builds the view model, with the SavedStateHandle ahead of the params' parameters.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected <VM extends ViewModel> VM create(String key, Class<VM> modelClass, SavedStateHandle handle) {
        // The key and modelClass arguments are not read: the class comes from params, and the cast
        // to VM is unchecked.
        return (VM) this.scope.get(this.params.viewModelClass, this.params.qualifier,
                new PrependingSupplier(this, handle));
    }
}
