package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import modelparams.ViewModelParams;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

/**
 * Factory that ignores the requested class and asks the dependency scope for the view model named
 * in params.
 */
public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final Scope scope;
    public final ViewModelParams<T> params;

    public ScopedViewModelFactory(Scope scope, ViewModelParams<T> params) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.params = params;
    }

    /**
     * The modelClass argument is never read; the result is cast to whatever type the caller asked for.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) this.scope.get(this.params.viewModelClass, this.params.qualifier, this.params.parametersProvider);
    }
}
