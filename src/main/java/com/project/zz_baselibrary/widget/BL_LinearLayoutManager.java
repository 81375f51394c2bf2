/*
 * A LinearLayoutManager built from a context alone, which keeps the superclass's default vertical
 * orientation.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 纵向 LinearLayoutManager
 */
public class BL_LinearLayoutManager extends LinearLayoutManager {

    public BL_LinearLayoutManager(Context context) {
        super(context);
    }
}
