// Short name for RxJava's DisposableKt.addTo: adds a disposable to a composite.
package d;

import io.reactivex.rxjava3.disposables.Disposable;

public final class i_2 {
    public static boolean a(Disposable disposable, v8.a_2 composite) {
        return composite.disposables.add(disposable);
    }
}
