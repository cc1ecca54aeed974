// Stand-in for an R8-renamed Kotlin helper (null checks); hands on to kotlin-stdlib's Intrinsics.
package de;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
