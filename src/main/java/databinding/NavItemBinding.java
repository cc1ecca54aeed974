/*
 * Keeps one drawer row's outer layout, icon view and title view together, so code filling the row
 * can set its icon and text directly without looking the views up again.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

/**
 * The views of a row_nav_drawer row.
 */
public final class NavItemBinding {
    private final LinearLayout rootView;
    public final ImageView iconView;
    public final TextViewMedium titleView;

    public NavItemBinding(LinearLayout rootView, LinearLayout row, ImageView iconView, TextViewMedium titleView, int variant) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
