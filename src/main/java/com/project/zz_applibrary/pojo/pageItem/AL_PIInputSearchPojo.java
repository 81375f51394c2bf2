/*
 * Page item for a search input box that keeps a search callback of strings next to the inherited
 * input value; its value and display value overrides just return the parent's results.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_baselibrary.common.callback.LbSearchCb;

@SuppressWarnings("ALL")
public class AL_PIInputSearchPojo<T> extends AL_PIInputPojo<T> {
    // 搜索输入框的搜索回调
    private LbSearchCb<String> searchCb = null;

    public LbSearchCb<String> getSearchCb() {
        return searchCb;
    }

    @Override
    public String getValue() {
        return super.getValue();
    }

    @Override
    public String getValueShow() {
        return super.getValueShow();
    }

    public void setSearchCb(LbSearchCb<String> searchCb) {
        this.searchCb = searchCb;
    }

}
