/*
 * Holds a salary detail page's chosen date and its table rows. curDate starts null and on first
 * read takes getLimitDate, one month before now, which is kept until setCurDate; setting null
 * makes the next read compute it again. setDetailList replaces the contents of the list already
 * held.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_baselibrary.pojo.tableItem.LbTableItemTwo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalaryDetailPagePojo implements Serializable {

    private Date curDate = null;
    private List<LbTableItemTwo> detailList = new ArrayList<>();



    public Date getCurDate() {
        if (null != curDate) return curDate;
        // The assignment caches the computed date, so repeated reads return the same Date object.
        return curDate = getLimitDate();
    }

    public List<LbTableItemTwo> getDetailList() {
        if (null == detailList) {
            detailList = new ArrayList<>();
        }
        return detailList;
    }



    public Date getLimitDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add clamps the day: going back from the 31st into a 30-day month lands on the
        // 30th, and the time of day is unchanged.
        cal.add(Calendar.MONTH, -1);
        return cal.getTime(); //前1个月
    }

    public void setCurDate(Date curDate) {
        this.curDate = curDate;
    }

    public void setDetailList(List<LbTableItemTwo> detailList) {
        if (null == this.detailList) {
            this.detailList = new ArrayList<>();
        }
        this.detailList.clear();

        //入参全覆盖
        if (null != detailList) {
            this.detailList.addAll(detailList);
        }
    }
}
