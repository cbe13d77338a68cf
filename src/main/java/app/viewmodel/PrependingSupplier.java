package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;

/**
 * Produces the factory's parameters with the saved-state handle always first.
 */
public final class PrependingSupplier extends Lambda implements Function0 {
    public final SavedStateScopedFactory<?> factory;
    public final SavedStateHandle handle;

    public PrependingSupplier(SavedStateScopedFactory<?> factory, SavedStateHandle handle) {
        super(0);
        this.factory = factory;
        this.handle = handle;
    }

    // Builds the factory's arguments (or empty ones) with the handle inserted first
    @Override
    public Object invoke() {
        Function0<ParametersHolder> parametersProvider;
        ParametersHolder arguments;
        parametersProvider = this.factory.params.parametersProvider;
        // A missing provider and a provider that returns null both fall through to fresh
        // parameters.
        if (parametersProvider == null) {
            arguments = null;
        } else {
            arguments = parametersProvider.invoke();
        }
        if (arguments == null) {
            arguments = new ParametersHolder();
        }
        SavedStateHandle value = this.handle;
        Intrinsics.checkNotNullParameter(value, "value");
        // Index 0 puts the handle ahead of every provider parameter, and this changes the returned
        // parameters in place.
        arguments.getValues().add(0, value);
        return arguments;
    }
}
