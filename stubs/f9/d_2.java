// Short name for kotlin.Lazy; hands on to the stdlib's lazy value.
package f9;

import kotlin.Lazy;

public final class d_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    d_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
