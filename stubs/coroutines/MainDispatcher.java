// Stand-in name for kotlinx.coroutines.MainCoroutineDispatcher, with its immediate form.
package coroutines;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcher {
    public final MainCoroutineDispatcher dispatcher;

    public MainDispatcher(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public MainDispatcher immediate() {
        return new MainDispatcher(dispatcher.getImmediate());
    }
}
