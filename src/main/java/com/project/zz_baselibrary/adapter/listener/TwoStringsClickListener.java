/*
 * Click callback that hands over the clicked view along with two strings.
 */
package com.project.zz_baselibrary.adapter.listener;

import android.view.View;

public interface TwoStringsClickListener {
    void onTwoStringsClick(View view, String one, String two);
}
