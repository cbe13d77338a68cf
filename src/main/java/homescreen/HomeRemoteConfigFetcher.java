package homescreen;

import functions.OneArgFunction;

import lambdas.ArityLambda;

import results.NoResult;

/**
 * Hands the remote-config fetch result to the home view model.
 */
public final class HomeRemoteConfigFetcher extends ArityLambda implements OneArgFunction {
    public final HomeViewModel viewModel;

    public HomeRemoteConfigFetcher(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object fetched) {
        viewModel.onRemoteConfigFetched((Boolean) fetched);
        return NoResult.INSTANCE;
    }
}
