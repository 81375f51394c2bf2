/*
 * Long click callback that receives the view, the row position and that row's item.
 */
package com.project.zz_baselibrary.adapter.listener;

import android.view.View;

public interface PositionLongClickListener <T> {
    void onLongClick(View view, int position, T data);
}
