/*
 * Callback interface that hands the clicked view and its level data object to the caller.
 */
package com.project.zz_baselibrary.adapter.listener;

import android.view.View;

import com.project.zz_baselibrary.pojo.BL_LevelPojo;

/**
 * @description: level click listener
 */
public interface LevelClickListener {
    void onLevelClick(View view, BL_LevelPojo data);
}
