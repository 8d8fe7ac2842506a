package com.bluetoth.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title line 2 of the main screen; scrolls like Title1TextView.
 */
public class Title2TextView extends Title1TextView {

    public Title2TextView(Context context) {
        // Same as Title1TextView; this is the constructor used in code.
        super(context);
    }

    public Title2TextView(Context context, AttributeSet attrs) {
        // Same as Title1TextView; this is the constructor layout inflation uses.
        super(context, attrs);
    }
}
