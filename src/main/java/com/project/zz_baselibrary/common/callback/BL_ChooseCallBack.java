/*
 * Multi-select callback that exposes the chosen items by string key and signals when the choice
 * changes.
 */
package com.project.zz_baselibrary.common.callback;

import java.util.Map;

/**
 * 描述 多选的时候通过该异步回掉
 */

public interface BL_ChooseCallBack<T> {
    public Map<String, T> getChooseMap();

    public void onChooseChange();
}
