/*
 * Click callback for an item view, passing the view, its position and its data.
 */
package com.project.bmp_z_comm.adapter.callback;

import android.view.View;

public interface OnItemViewClickListenerComm<T> {
    void onClick(View view, int pos, T data);
}
