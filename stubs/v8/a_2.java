// Short name for io.reactivex.rxjava3.disposables.CompositeDisposable, which is final: this holds one.
package v8;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class a_2 {
    public final CompositeDisposable disposables = new CompositeDisposable();
}
