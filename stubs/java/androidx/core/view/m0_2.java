// Stand-in for an R8-renamed core-ktx helper: a view and every view under it; hands on to core-ktx.
package androidx.core.view;

import android.view.View;

import kotlin.sequences.Sequence;

public final class m0_2 {
    public static Sequence<View> d(View view) {
        return ViewKt.getAllViews(view);
    }
}
