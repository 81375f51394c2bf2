package com.project.zz_baselibrary.common.keyListener;

import android.text.InputType;
import android.text.method.TextKeyListener;

/**
 * See <br>
 * {@link android.text.method.TextKeyListener}源码部分摘抄<br>
 * {@link android.text.method.QwertyKeyListener}源码部分摘抄
 * <p>
 * 使用此{@link android.text.method.TextKeyListener}的使用, 显示键盘会调用每次都是通过调用
 * {@link android.widget.TextView#setKeyListener(android.text.method.KeyListener)}）,
 * 否则不调用此{@link TextKeyListener}不会调用此类，最后{@link TextKeyListener#getInstance(boolean, Capitalize)}
 * 方法生成默认的{@link TextKeyListener}<br>
 */
public class LbTextKeyListenerSoftNum extends TextKeyListener {
    public LbTextKeyListenerSoftNum() {
        super(Capitalize.NONE, false);
    }

    @Override
    public int getInputType() {
        // Asks the soft keyboard for a numeric layout with sign and decimal point. Key handling is
        // still the plain text listener's, so a hardware keyboard can type any character.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
