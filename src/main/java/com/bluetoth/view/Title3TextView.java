package com.bluetoth.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title line 3 of the main screen; scrolls like Title1TextView.
 */
public class Title3TextView extends Title1TextView {

    public Title3TextView(Context context) {
        // Same as Title1TextView; this is the constructor used in code.
        super(context);
    }

    public Title3TextView(Context context, AttributeSet attrs) {
        // Same as Title1TextView; this is the constructor layout inflation uses.
        super(context, attrs);
    }
}
