/*
 * Bundles the result of saving a check backup: the saved backup record, the saved log-detail
 * backups and a flag named startReform. Only the flag has a default (false). The record and the
 * list stay null until set, so callers must check both before use. Serializable, like the other
 * beans.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class AL_CheckBackUpSaveResult implements Serializable {
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean startReform = false;
    private AL_CheckBackUpPojo checkBackUp;
    private ArrayList<AL_CheckLogDetailBackUpPojo> checkLogDetailBackUpList;

    public AL_CheckBackUpPojo getCheckBackUp() {
        return checkBackUp;
    }

    public ArrayList<AL_CheckLogDetailBackUpPojo> getCheckLogDetailBackUpList() {
        return checkLogDetailBackUpList;
    }

    public boolean isStartReform() {
        return startReform;
    }

    public void setCheckBackUp(AL_CheckBackUpPojo checkBackUp) {
        this.checkBackUp = checkBackUp;
    }

    public void setCheckLogDetailBackUpList(ArrayList<AL_CheckLogDetailBackUpPojo> checkLogDetailBackUpList) {
        this.checkLogDetailBackUpList = checkLogDetailBackUpList;
    }

    public void setStartReform(boolean startReform) {
        this.startReform = startReform;
    }
}
