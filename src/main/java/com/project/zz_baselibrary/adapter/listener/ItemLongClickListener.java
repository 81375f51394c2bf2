package com.project.zz_baselibrary.adapter.listener;

import android.view.View;

/**
 * @description: view long click listener
 */
public interface ItemLongClickListener<T> {
    /**
     * Adapters call this on a long press with the view and the row's item.
     */
    void onLongClick(View view, T data);
}
