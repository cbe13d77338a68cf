// Stand-in name for Koin's ViewModelParameter: what a view model is built from.
package modelparams;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelParams<T extends ViewModel> {
    public final KClass<T> viewModelClass;
    public final Qualifier qualifier;
    public final Function0<ParametersHolder> parametersProvider;
    public final Bundle initialState;
    public final SavedStateRegistryOwner registryOwner;

    public ViewModelParams(KClass<T> viewModelClass, Qualifier qualifier, Function0<ParametersHolder> parametersProvider,
                           Bundle initialState, SavedStateRegistryOwner registryOwner) {
        this.viewModelClass = viewModelClass;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
        this.initialState = initialState;
        this.registryOwner = registryOwner;
    }
}
