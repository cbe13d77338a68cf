/*
 * One-argument callback that takes the remote config outcome as a boxed Boolean, forwards it to
 * the home view model and returns Unit.
 */
package homescreen;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Hands the remote-config fetch result to the home view model.
 */
public final class HomeRemoteConfigFetcher extends Lambda implements Function1 {
    public final HomeViewModel viewModel;

    public HomeRemoteConfigFetcher(HomeViewModel viewModel) {
        // super(1) gives the lambda an arity of one.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object fetched) {
        viewModel.onRemoteConfigFetched((Boolean) fetched);
        return Unit.INSTANCE;
    }
}
