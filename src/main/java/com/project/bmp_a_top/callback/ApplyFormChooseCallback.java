/*
 * Choose callback that also reports each single item that is chosen.
 */
package com.project.bmp_a_top.callback;

import com.project.zz_baselibrary.common.callback.BL_ChooseCallBack;

public interface ApplyFormChooseCallback<T> extends BL_ChooseCallBack<T> {

    void onItemChosen(T object);
}
