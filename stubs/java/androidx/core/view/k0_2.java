// Stand-in for an R8-renamed core-ktx helper: a group's direct children; hands on to core-ktx.
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

public final class k0_2 {
    public static Sequence<View> a(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
