// Stand-in name for Koin's ViewModelParameter: what a view model is built from.
package modelparams;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import args.Arguments;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelParams<T extends ViewModel> {
    public final KClass<T> viewModelClass;
    public final kb.a_2 qualifier;
    public final Function0<Arguments> parametersProvider;
    public final Bundle initialState;
    public final SavedStateRegistryOwner registryOwner;

    public ViewModelParams(KClass<T> viewModelClass, kb.a_2 qualifier, Function0<Arguments> parametersProvider,
                           Bundle initialState, SavedStateRegistryOwner registryOwner) {
        this.viewModelClass = viewModelClass;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
        this.initialState = initialState;
        this.registryOwner = registryOwner;
    }
}
