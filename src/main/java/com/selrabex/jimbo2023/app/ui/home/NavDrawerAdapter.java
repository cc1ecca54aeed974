/*
 * Shows a list of NavItem titles and icons in a RecyclerView. onCreateViewHolder inflates one row,
 * finds its icon and title views and wraps them in a NavItemBinding. It also sets the row's layout
 * direction from the default locale. onBindViewHolder then fills that holder from the item at the
 * given position. The list is kept by reference, and getItemCount reads its size on each call.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fast.vpn.v2nitrovpn.R;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import model.NavItem;

import java.util.ArrayList;
import java.util.Locale;

import databinding.NavItemBinding;

/**
 * Adapter class for the navigation drawer items.
 * This adapter manages the display of navigation items within the main navigation drawer.
 *
 * @param items The list of [NavItem] to be displayed.
 */
public final class NavDrawerAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so get and size always read the caller's current list.
     */
    private ArrayList<NavItem> items;
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row has been
     * created.
     */
    private Context context;

    /**
     * Constructor to initialize the adapter with a list of navigation items.
     */
    public NavDrawerAdapter(ArrayList<NavItem> items) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NavItemViewHolder.
        NavItemViewHolder navItemViewHolder = (NavItemViewHolder) holder;
        // position must lie in 0 to size minus 1, or get throws IndexOutOfBoundsException.
        NavItem item = items.get(position);
        navItemViewHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;

        // The parent is passed so the row's XML layout params apply, while attachToRoot false
        // leaves attaching the row to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nav_drawer, parent, false);
        // The row's root must be a LinearLayout; it serves as the binding root and as the view
        // whose direction is set below.
        LinearLayout itemLayout = (LinearLayout) itemView;

        // id is reassigned before each lookup so that, if a lookup fails, it names the missing
        // view in the exception below.
        int id = R.id.navigation_icon;
        ImageView navigationIcon = ViewBindings.findChildViewById(itemView, id);
        if (navigationIcon != null) {
            id = R.id.navigation_title;
            TextViewMedium navigationTitle = ViewBindings.findChildViewById(itemView, id);
            if (navigationTitle != null) {
                // the last argument selects the binding variant
                NavItemBinding itemBind = new NavItemBinding(itemLayout, itemLayout, navigationIcon, navigationTitle, 2);
                // Set the layout direction based on the locale
                int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
                // For a right-to-left locale the row is mirrored. Otherwise it is forced
                // left-to-right and the title is aligned to start.
                if (directionality == View.LAYOUT_DIRECTION_RTL) {
                    itemLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    itemLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    navigationTitle.setGravity(Gravity.START);
                }
                return new NavItemViewHolder(itemBind);
            }
        }
        // Reached only when a lookup returned null. For example, if the title is missing, id still
        // holds navigation_title and its resource name is reported.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // ViewHolder class
    public static final class NavItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding gives bind direct access to the title and icon views without searching the
         * row again.
         */
        private final NavItemBinding binding;

        public NavItemViewHolder(NavItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets both the title and the icon on every call, so a recycled holder never keeps values
         * from its previous item.
         */
        public final void bind(NavItem item) {
            binding.titleView.setText(item.getTitle());
            binding.iconView.setImageResource(item.getIconResId());
        }
    }
}
