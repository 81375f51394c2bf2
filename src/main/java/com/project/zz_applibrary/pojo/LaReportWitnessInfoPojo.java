/*
 * Holds a witness report's title and its attached files. The annex getter never returns null, and
 * the setter clears the owned list and copies the given elements into it, so a null argument
 * leaves an empty list and later changes to the caller's list are not seen.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaReportWitnessInfoPojo implements Serializable {
    private String title = "";//标题
    private List<LaFilePojo> annexList = new ArrayList<>();//附件

    public LaReportWitnessInfoPojo() {

    }

    public List<LaFilePojo> getAnnexList() {
        if (annexList == null) {
            annexList = new ArrayList<>();
        }
        return annexList;
    }

    public String getTitle() {
        return title;
    }

    public void setAnnexList(List<LaFilePojo> annexList) {
        if (this.annexList == null) {
            this.annexList = new ArrayList<>();
        }
        this.annexList.clear();
        if (annexList != null) {
            this.annexList.addAll(annexList);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
