/*
 * Holds the feedback shown on the detail page and its attached files. isEdit picks the mode from
 * the feedback id, and the attachment count has a fixed cap of five.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 反馈详情页面数据
 */

public class FeedBackDetailPagePojo implements Serializable {
    //region 私有变量

    private AL_FeedBackPojo currentFeedBackPojo = new AL_FeedBackPojo();
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();
    //endregion

    //region 公布属性

    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        return annexListData;
    }

    public AL_FeedBackPojo getCurrentFeedBackPojo() {
        if (currentFeedBackPojo == null) {
            currentFeedBackPojo = new AL_FeedBackPojo();
        }
        return currentFeedBackPojo;
    }

    /**
     * Returns true when there is no feedback, no id, or a negative id. For example, id -1 gives
     * true, while 0 or 7 gives false. It reads the field directly, so a null stored through the
     * setter counts as edit mode.
     */
    public boolean isEdit() {
        boolean result = false;

        boolean flag = false;
        if (currentFeedBackPojo == null) {
            flag = true;
        } else if (currentFeedBackPojo.getId() == null) {
            flag = true;
        } else if (currentFeedBackPojo.getId() < 0L) {
            flag = true;
        }

        //为true表示编辑模式
        result = flag;

        return result;
    }

    /**
     * Copies the elements in place, so null or an empty argument clears the stored list.
     */
    public void setAnnexListData(ArrayList<LaFilePojo> annexListData) {
        if (this.annexListData == null) {
            this.annexListData = new ArrayList<>();
        }
        this.annexListData.clear();
        if (annexListData != null) {
            this.annexListData.addAll(annexListData);
        }
    }

    /**
     * Accepts null, and getCurrentFeedBackPojo then swaps in an empty object on its next read.
     */
    public void setCurrentFeedBackPojo(AL_FeedBackPojo currentFeedBackPojo) {
        this.currentFeedBackPojo = currentFeedBackPojo;
    }

    /**
     * A fixed limit that does not depend on how many attachments annexListData holds.
     */
    public int getAnnexListMaxSize() {
        return 5;
    }
    //endregion
}
