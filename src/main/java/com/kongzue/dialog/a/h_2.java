/*
 * Declares a one-method callback that receives a BaseDialog instance.
 */
package com.kongzue.dialog.a;

import com.kongzue.dialog.util.BaseDialog;

public interface h_2 {
    void a(BaseDialog dialog);
}
