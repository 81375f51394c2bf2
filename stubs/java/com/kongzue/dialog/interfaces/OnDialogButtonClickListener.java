// Stand-in for kongzue DialogV3's OnDialogButtonClickListener: a dialog button was clicked.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /** @return true to keep the dialog open, false to close it */
    boolean onClick(BaseDialog baseDialog, View v);
}
