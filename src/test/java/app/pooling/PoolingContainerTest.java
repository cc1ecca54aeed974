/*
 * Checks the pooling-container notify functions on a three-level tree in which root holds parent
 * and parent holds child. Only child carries a PoolingListenerHolder, and its listener counts
 * releases. JUnit builds a new instance for each test, so every test starts with fresh views and a
 * count of zero.
 */
package app.pooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.fast.vpn.v2nitrovpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoolingContainerTest {
    private final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private final View child = new View(RuntimeEnvironment.getApplication());
    private int released;

    public PoolingContainerTest() {
        root.addView(parent);
        parent.addView(child);
        PoolingListenerHolder holder = new PoolingListenerHolder();
        holder.addListener(() -> released++);
        // The holder goes under the tag id that the notify functions look up.
        child.setTag(R.id.pooling_container_listener_holder_tag, holder);
    }

    @Test
    public void notifyAllReleasesListenersOnTheViewAndEveryViewUnderIt() {
        PoolingContainerKt.notifyAllPoolingListeners(child);
        // Notifying child releases once, and notifying root walks down to child again, so the
        // count reaches two.
        PoolingContainerKt.notifyAllPoolingListeners(root);
        assertEquals(2, released);
        // Root had no holder before, yet after the notify it carries one under the tag.
        assertTrue(root.getTag(R.id.pooling_container_listener_holder_tag) instanceof PoolingListenerHolder);
    }

    @Test
    public void notifyChildReachesOnlyDirectChildren() {
        // Root's only direct child is parent, which has no listener, so the count stays at zero
        // while parent gains a holder. Notifying parent's children then reaches child.
        PoolingContainerKt.notifyChildPoolingListeners(root);
        assertEquals(0, released);
        assertTrue(parent.getTag(R.id.pooling_container_listener_holder_tag) instanceof PoolingListenerHolder);
        PoolingContainerKt.notifyChildPoolingListeners(parent);
        assertEquals(1, released);
    }
}
