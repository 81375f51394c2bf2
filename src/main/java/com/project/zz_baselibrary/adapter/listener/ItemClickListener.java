package com.project.zz_baselibrary.adapter.listener;

import android.view.View;

/**
 * @description: view click listener
 */
public interface ItemClickListener<T> {
    /**
     * Adapters call this with the clicked view and that row's item.
     */
    void onClick(View view, T data);
}
