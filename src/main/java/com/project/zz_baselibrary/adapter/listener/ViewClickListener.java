package com.project.zz_baselibrary.adapter.listener;

import android.view.View;

/**
 * @description: view click listener
 */
public interface ViewClickListener<T> {
    /**
     * Click callback with the clicked view and its data item.
     */
    void onClick(View view, T data);
}
