package com.project.zz_baselibrary.common.keyListener;

import android.text.method.TextKeyListener;

/**
 * 使用此{@link android.text.method.TextKeyListener}的使用, 显示键盘会调用每次都是通过调用
 * {@link android.widget.TextView#setKeyListener(android.text.method.KeyListener)}）,
 * 否则不调用此{@link TextKeyListener}不会调用此类，最后{@link TextKeyListener#getInstance(boolean, Capitalize)}
 * 方法生成默认的{@link TextKeyListener}
 */
public class LbTextKeyListener extends TextKeyListener {
    public LbTextKeyListener() {
        // No auto-capitalization and no auto-text; a new instance each time instead of the shared
        // getInstance one.
        super(TextKeyListener.Capitalize.NONE, false);
    }
}
