/*
 * Long-click callback passing the pressed view, its position and its data.
 */
package com.project.bmp_z_comm.adapter.callback;

import android.view.View;

public interface OnItemViewLongClickListenerComm<T> {
    void onLongClick(View view, int pos, T data);
}
