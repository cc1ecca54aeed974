// Stand-in for an R8-renamed Kotlin helper: makes a lazy value; hands on to kotlin-stdlib's lazy.
package sd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class e_2 {
    public static <T> d_2<T> a(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
