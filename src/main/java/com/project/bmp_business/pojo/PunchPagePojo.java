/*
 * Holds the state of an attendance punch page: punch records grouped by day in a map, per-day
 * attachments, a set of calendar year-month keys, the location, the selected date, a punch type
 * filter list, the attachment list being edited, and the records shown for the selected day.
 * addPunchPojo files each record under its yyyy-MM-dd day in create-time order.
 * initCurrentPageData then copies the selected day's records from that map into the shown list, so
 * curDate must be set first for the right day to appear. Collection getters rebuild null
 * containers and return the held ones; collection setters clear and copy.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * @ClassName: com.project.bmp_business.pojo.PunchPagePojo<br>
 * @Description: 页面层 - 页面展示数据源。<br>
 */
public class PunchPagePojo implements Serializable {


    //方法(获取、设置)。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public HashSet<String> getCalendarYearMonthSet() {
        // The held set is returned, so keys added through it stay in this object.
        if (calendarYearMonthSet == null) {
            calendarYearMonthSet = new HashSet<>();
        }
        return calendarYearMonthSet;
    }

    public void setCalendarYearMonthSet(HashSet<String> calendarYearMonthSet) {
        if (this.calendarYearMonthSet == null) {
            this.calendarYearMonthSet = new HashSet<>();
        }
        this.calendarYearMonthSet.clear();
        if (calendarYearMonthSet != null) {
            this.calendarYearMonthSet.addAll(calendarYearMonthSet);
        }
    }

    public HashMap<String, List<AL_PunchPojo>> getPunchMapData() {
        if (punchMapData == null) {
            punchMapData = new HashMap<>();
        }
        return punchMapData;
    }

    public void setPunchMapData(HashMap<String, List<AL_PunchPojo>> punchMapData) {
        if (this.punchMapData == null) {
            this.punchMapData = new HashMap<>();
        }
        // Clearing first means days absent from the new map lose their records.
        this.punchMapData.clear();
        if (punchMapData != null) {
            this.punchMapData.putAll(punchMapData);
        }
    }

    public HashMap<String, List<LaFilePojo>> getAnnexMapData() {
        if (annexMapData == null) {
            annexMapData = new HashMap<>();
        }
        return annexMapData;
    }

    public void setAnnexMapData(HashMap<String, List<LaFilePojo>> annexMapData) {
        if (this.annexMapData == null) {
            this.annexMapData = new HashMap<>();
        }
        this.annexMapData.clear();
        if (annexMapData != null) {
            this.annexMapData.putAll(annexMapData);
        }
    }

    public AL_LocationPojo getLocationPojo() {
        if (locationPojo == null) {
            locationPojo = new AL_LocationPojo();
        }
        return locationPojo;
    }

    public void setLocationPojo(AL_LocationPojo locationPojo) {
        // A null argument is ignored, so the location is never null through its getter.
        if (locationPojo != null) {
            this.locationPojo = locationPojo;
        }
    }

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setCurDate(Date curDate) {
        // The date is formatted as yyyy-MM-dd so it matches the keys addPunchPojo writes into the
        // punch map.
        setCurDate(LbDateUtil.formatDate(curDate, "yyyy-MM-dd"));
    }

    public ArrayList<BL_FilterListPojo> getPunchTypeListData() {
        if (punchTypeListData == null) {
            punchTypeListData = new ArrayList<>();
        }
        return punchTypeListData;
    }

    public void setPunchTypeListData(ArrayList<BL_FilterListPojo> punchTypeListData) {
        if (this.punchTypeListData == null) {
            this.punchTypeListData = new ArrayList<>();
        }
        this.punchTypeListData.clear();
        if (punchTypeListData != null) {
            this.punchTypeListData.addAll(punchTypeListData);
        }
    }

    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        return annexListData;
    }

    public void setAnnexListData(ArrayList<LaFilePojo> annexListData) {
        if (this.annexListData == null) {
            this.annexListData = new ArrayList<>();
        }
        this.annexListData.clear();
        if (annexListData != null) {
            this.annexListData.addAll(annexListData);
        }
    }

    public ArrayList<AL_PunchPojo> getPunchHistoryListData() {
        if (punchHistoryListData == null) {
            punchHistoryListData = new ArrayList<>();
        }
        return punchHistoryListData;
    }

    public void setPunchHistoryListData(ArrayList<AL_PunchPojo> punchHistoryListData) {
        if (this.punchHistoryListData == null) {
            this.punchHistoryListData = new ArrayList<>();
        }
        this.punchHistoryListData.clear();
        if (punchHistoryListData != null) {
            this.punchHistoryListData.addAll(punchHistoryListData);
        }
    }

    /*
     * 获取 - 选择的考勤类型id。
     */
    public String getChoosePunchTypeIds() {
        // LbChooseUtil builds the id string from the punch type entries and decides which entries
        // count as chosen.
        return LbChooseUtil.getChooseIdStr(getPunchTypeListData());
    }

    /*
     * 获取 - 打卡记录是否可以编辑。
     */
    public boolean isEdit() {
        // It returns true whatever the record state is.
        return true;
    }

    /*
     * 添加打卡记录，按创建时间插入到当天的记录列表中。
     */
    public void addPunchPojo(AL_PunchPojo punchPojo) {
        // The record's punch date picks the day key. An empty list is created when that key is
        // missing or mapped to null, so the insertion below always has a list.
        final String date = LbDateUtil.formatDate(punchPojo.getPunchDate(), "yyyy-MM-dd");
        if (!getPunchMapData().containsKey(date) || getPunchMapData().get(date) == null) {
            getPunchMapData().put(date, new ArrayList<>());
        }
        List<AL_PunchPojo> punchPojoList = getPunchMapData().get(date);
        // The new record's create time is parsed with no validity check. Existing entries with a
        // null record or an invalid create time are skipped in the comparison.
        long createTime = LbDateUtil.parseDate(punchPojo.getCreateTime()).getTime();
        // The default position is the end, so a record not earlier than any other is appended.
        // Example: existing times 9:00, 10:00 and 11:00 and a new 10:00 record; only 11:00 is
        // later, so the record goes at index 2, after the equal one.
        int sort = punchPojoList.size();
        for (int i = 0; i < punchPojoList.size(); i++) {
            if (punchPojoList.get(i) == null || !LbDateUtil.isValid(punchPojoList.get(i).getCreateTime())) {
                continue;
            }
            if (createTime < LbDateUtil.parseDate(punchPojoList.get(i).getCreateTime()).getTime()) {
                sort = i;
                break;
            }
        }
        getPunchMapData().get(date).add(sort, punchPojo);
    }

    /*
     * 初始化 - 当前页面数据展示。
     */
    public void initCurrentPageData(boolean isNeedInit) {
        // With isNeedInit, every punch type is unchecked and the attachment list emptied,
        // resetting the form. Without it, those keep their state and only the shown history is
        // refreshed.
        if (isNeedInit) {
            for (BL_FilterListPojo filterListPojo : getPunchTypeListData()) {
                if (filterListPojo == null) {
                    continue;
                }
                filterListPojo.setCheckd(false);
            }
            getAnnexListData().clear();
        }
        getPunchHistoryListData().clear();
        // The selected day's records are copied instead of shared, so clearing the shown list
        // later does not empty the map's list. A day with no entry shows nothing.
        getPunchHistoryListData().addAll(getPunchMapData().get(getCurDate()) != null ? (Collection<AL_PunchPojo>) getPunchMapData().get(getCurDate()) : new ArrayList<>());
    }

    /*
     * 是否存在有效的附件。
     */
    public boolean isValidAnnexList() {
        // The result is true only when some non-null attachment is not tagged FILE_TAG_ADD. A list
        // holding only add-tagged entries counts as having no attachments.
        if (getAnnexListData().isEmpty()) {
            return false;
        }
        for (LaFilePojo laFilePojo : getAnnexListData()) {
            if (laFilePojo == null) {
                continue;
            }
            if (laFilePojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                continue;
            }
            return true;
        }
        return false;
    }

    /*
     * 获取 - 限制展示的最大附件数量。
     */
    public int getAnnexListMaxSize() {
        // The limit is fixed at 5; setAnnexListData does not check it.
        return 5;
    }


    //属性。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private HashSet<String> calendarYearMonthSet = new HashSet<>();//日历打卡年月set集合。
    private HashMap<String, List<AL_PunchPojo>> punchMapData = new HashMap<>();//打卡记录Map数据。
    private HashMap<String, List<LaFilePojo>> annexMapData = new HashMap<>();//附件Map数据。

    private AL_LocationPojo locationPojo = new AL_LocationPojo();//位置信息。
    /**
     * It is empty until set; initCurrentPageData looks the day up by this exact string.
     */
    private String curDate = "";//当前选中日期，格式：yyyy-MM-dd。
    private ArrayList<BL_FilterListPojo> punchTypeListData = new ArrayList<>();//考勤类型列表数据。
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();//附件列表数据。
    private ArrayList<AL_PunchPojo> punchHistoryListData = new ArrayList<>();//打卡记录列表数据。

}
