/*
 * A TextView that always draws in the system sans-serif-medium face.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the medium face.
 */
public class TextViewMedium extends TextView {
    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any typeface that the XML attributes gave.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
