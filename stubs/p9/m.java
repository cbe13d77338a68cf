// Short name for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass: the Kotlin class of a Java class.
package p9;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class m {
    public static <T> KClass<T> a(Class<T> javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
