// Short name for kotlin.LazyKt: lazy(mode, initializer) and lazy(initializer).
package f9;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import o9.a_2;

public final class e_2 {
    public static d_2<Object> h(int mode, a_2 initializer) {
        return new d_2<>(LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer));
    }

    public static d_2<Object> i(a_2 initializer) {
        return new d_2<>(LazyKt.lazy(initializer));
    }
}
