/*
 * A GridLayoutManager built from just a context and span count, which gives the default vertical
 * orientation.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 纵向 GridLayoutManager
 */
public class BL_GridLayoutManager extends GridLayoutManager {

    public BL_GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
