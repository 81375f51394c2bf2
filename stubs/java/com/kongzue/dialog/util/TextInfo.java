// Stand-in for kongzue DialogV3's TextInfo: the look (size, colour, gravity, bold) of one text.
package com.kongzue.dialog.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Keeps one text's look; applyTo sets only the fields that were set, but always resets the
 * typeface's bold style.
 */
public class TextInfo {

    private int fontSize = -1;
    private Integer fontColor;
    private int gravity = -1;
    private boolean bold;

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    /** Size in sp. */
    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    void applyTo(TextView tv) {
        if (fontSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        if (fontColor != null) {
            tv.setTextColor(fontColor);
        }
        if (gravity != -1) {
            tv.setGravity(gravity);
        }
        tv.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
