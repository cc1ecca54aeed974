// Stand-in for an R8-renamed Kotlin helper: the empty set, from kotlin-stdlib.
package td;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class y_2 {
    public static final Set<String> a = SetsKt.emptySet();
}
