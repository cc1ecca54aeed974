// Stand-in for an R8-renamed view-binding helper: finds a view by id under one of the root's children.
package com.vungle.warren.utility;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    public static View o(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
