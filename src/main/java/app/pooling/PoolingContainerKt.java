/*
 * Walks views and tells each one's tagged listener holder to notify its listeners, creating and
 * tagging a holder on views that lack one. notifyAllPoolingListeners covers the given view and
 * every descendant through ViewKt.getAllViews. notifyChildPoolingListeners covers only the direct
 * children of a ViewGroup. Both keep the holder under the same tag id, so a holder made by one
 * method is found by the other.
 */
package app.pooling;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import com.fast.vpn.v2nitrovpn.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PoolingContainerKt {
    /**
     * Visits the view itself first and then its whole subtree, so nested containers are reached
     * without recursion here.
     */
    public static final void notifyAllPoolingListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Iterator<View> views = ViewKt.getAllViews(view).iterator();
        while (views.hasNext()) {
            View current = views.next();

            // The holder is created on first use and kept in the view's tag
            PoolingListenerHolder poolingContainerHolder = (PoolingListenerHolder) current.getTag(R.id.pooling_container_listener_holder_tag);
            if (poolingContainerHolder == null) {
                poolingContainerHolder = new PoolingListenerHolder();
                current.setTag(R.id.pooling_container_listener_holder_tag, poolingContainerHolder);
            }

            poolingContainerHolder.notifyListeners();
        }
    }


    /**
     * Unlike the method above, grandchildren are not visited, so a view nested two levels down is
     * skipped.
     */
    public static final void notifyChildPoolingListeners(ViewGroup group) {
        Intrinsics.checkNotNullParameter(group, "<this>");

        Iterator<View> children = ViewGroupKt.getChildren(group).iterator();
        // The loop ends only when the children iterator is exhausted, and an empty group notifies
        // nothing.
        while (true) {
            boolean hasNext = children.hasNext();
            if (!hasNext) break;

            View child = children.next();
            // Uses the same tag id as the whole-tree walk, so both methods share one holder per
            // view.
            PoolingListenerHolder poolingContainerHolder = (PoolingListenerHolder) child.getTag(R.id.pooling_container_listener_holder_tag);
            if (poolingContainerHolder == null) {
                poolingContainerHolder = new PoolingListenerHolder();
                child.setTag(
                    R.id.pooling_container_listener_holder_tag,
                    poolingContainerHolder
                );
            }
            poolingContainerHolder.notifyListeners();
        }
    }
}
