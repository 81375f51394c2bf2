/*
 * Click callback for nested lists, reporting both the parent position and the item position.
 */
package com.project.bmp_z_comm.adapter.callback;

import android.view.View;

public interface OnItemViewClickListenerWithParentComm<T> {
    void onClick(View view, int parentPos, int pos, T data);
}
