// Stand-in for kongzue DialogV3's OnInputDialogButtonClickListener: a button of an InputDialog
// was clicked, with the text typed so far.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    /** @return true to keep the dialog open, false to close it */
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
