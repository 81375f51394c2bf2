/*
 * Groups a flat list of plan persons by department and builds the list a view shows, in which each
 * department entry is followed by its persons. reInitPageData with a person list fills the ordered
 * department ids, the department map and the per-department person lists, then calls resetShowData
 * to rebuild planShowList from them. resetShowData can also be called on its own to change which
 * departments are shown, without regrouping. The other reInitPageData copies all four containers
 * and the cache info from another page. getDeptShowSize and getPlanDeptList read the same
 * containers, so they reflect the last grouping.
 */
package com.project.zz_applibrary.pojo.plan;

import com.project.zz_applibrary.network.bean.LaCacheInfoPojo;
import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LaPlanPagePojo implements Serializable {

    /**
     * Source of the time that getCacheCreateTime returns; it may be null.
     */
    private LaCacheInfoPojo cacheInfo;

    /**
     * Department ids in display order; each id is also a key of the two maps below.
     */
    private List<String> planDeptIdList = new ArrayList<>();

    private Map<String, LaPlanDeptPojo> planDeptMap = new HashMap<>();

    /**
     * Persons per department id in arrival order; they are sorted only when copied into
     * planShowList.
     */
    private Map<String, List<LaPlanPersonPojo>> planPersonMap = new HashMap<>();


    /**
     * Mixed list of LaPlanDeptPojo and LaPlanPersonPojo entries, rebuilt in place by
     * resetShowData.
     */
    private List<LaPlanBasePojo> planShowList = new ArrayList<>();

    /**
     * Returns an empty string when no cache info is set.
     */
    public String getCacheCreateTime() {
        if (getCacheInfo() == null) {
            return "";
        }
        return BL_DateUtil.formatDateTime(getCacheInfo().getCreateTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public LaCacheInfoPojo getCacheInfo() {
        return cacheInfo;
    }

    /**
     * Counts the entries resetShowData adds for one department: one for the department itself plus
     * its persons, so a department with two persons gives 3. A blank id gives 0, and the show
     * filter is not applied here.
     */
    public int getDeptShowSize(String deptId) {
        if (LbStrUtil.isBlank(deptId)) {
            return 0;
        }
        int size = 0;
        //自己
        if (planDeptMap.containsKey(deptId)) {
            size += 1;
        }
        //人员
        if (planPersonMap.containsKey(deptId) && planPersonMap.get(deptId) != null) {
            size += planPersonMap.get(deptId).size();
        }
        return size;
    }

    /**
     * Follows planDeptIdList order and skips ids that have no map entry, so the result is a new
     * list no longer than the id list.
     */
    public List<LaPlanDeptPojo> getPlanDeptList() {
        if (getPlanDeptIdList().isEmpty()) {
            return new ArrayList<>();
        }
        List<LaPlanDeptPojo> res = new ArrayList<>();
        for (String deptId : getPlanDeptIdList()) {
            LaPlanDeptPojo planDept = getPlanDeptMap().containsKey(deptId) ? getPlanDeptMap().get(deptId) : null;

            if (planDept != null) {
                res.add(planDept);
            }
        }
        return res;
    }

    /**
     * Replaces a null field with an empty container so callers never get null; each call returns
     * the same object.
     */
    public List<LaPlanBasePojo> getPlanShowList() {
        if (planShowList == null) {
            planShowList = new ArrayList<>();
        }
        return planShowList;
    }

    private List<String> getPlanDeptIdList() {
        if (planDeptIdList == null) {
            planDeptIdList = new ArrayList<>();
        }
        return planDeptIdList;
    }

    private Map<String, LaPlanDeptPojo> getPlanDeptMap() {
        if (planDeptMap == null) {
            planDeptMap = new HashMap<>();
        }
        return planDeptMap;
    }

    private Map<String, List<LaPlanPersonPojo>> getPlanPersonMap() {
        if (planPersonMap == null) {
            planPersonMap = new HashMap<>();
        }
        return planPersonMap;
    }

    /**
     * Sorts by getSortNum in ascending order into a new list, leaving the stored list in arrival
     * order; sort numbers 11, 0 and 2 come out as 0, 2, 11. The subtraction cannot overflow
     * because sort numbers stay between 0 and 17.
     */
    private List<LaPlanPersonPojo> getSortedList(List<LaPlanPersonPojo> sourceList) {
        if (sourceList == null) {
            return new ArrayList<>();
        }
        sourceList = StreamSupport.stream(sourceList).sorted((item1, item2) -> {
            return item1.getSortNum() - item2.getSortNum();
        }).collect(Collectors.toList());
        return sourceList;
    }

    /**
     * Copies the other page's contents into this page's own containers through the private
     * setters. The person lists inside the maps are the same list objects, not copies. A null page
     * leaves this page unchanged.
     */
    public void reInitPageData(LaPlanPagePojo page) {
        if (page == null) {
            return;
        }
        setCacheInfo(page.getCacheInfo());
        setPlanDeptIdList(page.getPlanDeptIdList());
        setPlanDeptMap(page.getPlanDeptMap());
        setPlanPersonMap(page.getPlanPersonMap());
        setPlanShowList(page.getPlanShowList());
    }

    /**
     * Null or empty ids mean every department is shown; otherwise only the listed ids are kept.
     * For each kept id in planDeptIdList order, the department entry goes first and its sorted
     * persons follow. The list is cleared in place, so a reference taken earlier from
     * getPlanShowList sees the new contents.
     */
    public void resetShowData(Collection<String> isShowDeptIds) {
        getPlanShowList().clear();
        boolean isHideOther = isShowDeptIds != null && !isShowDeptIds.isEmpty();
        for (String deptId : getPlanDeptIdList()) {
            if (isHideOther && !isShowDeptIds.contains(deptId)) {
                continue;
            }
            LaPlanDeptPojo dept = getPlanDeptMap().containsKey(deptId) ? getPlanDeptMap().get(deptId) : null;
            if (dept != null) {
                getPlanShowList().add(dept);
            }
            List<LaPlanPersonPojo> personList = getPlanPersonMap().containsKey(deptId) ? getPlanPersonMap().get(deptId) : null;
            if (personList != null) {
                personList = getSortedList(personList);
                getPlanShowList().addAll(personList);
            }
        }
    }

    private void setCacheInfo(LaCacheInfoPojo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    /**
     * These setters clear the existing container and add the argument's contents instead of
     * keeping its reference; a null argument leaves the container empty.
     */
    private void setPlanDeptIdList(List<String> planDeptIdList) {
        if (this.planDeptIdList == null) {
            this.planDeptIdList = new ArrayList<>();
        }
        this.planDeptIdList.clear();

        if (planDeptIdList != null) {
            this.planDeptIdList.addAll(planDeptIdList);
        }
    }

    private void setPlanDeptMap(Map<String, LaPlanDeptPojo> planDeptMap) {
        if (this.planDeptMap == null) {
            this.planDeptMap = new HashMap<>();
        }
        this.planDeptMap.clear();

        if (planDeptMap != null) {
            this.planDeptMap.putAll(planDeptMap);
        }
    }

    private void setPlanPersonMap(Map<String, List<LaPlanPersonPojo>> planPersonMap) {
        if (this.planPersonMap == null) {
            this.planPersonMap = new HashMap<>();
        }
        this.planPersonMap.clear();

        if (planPersonMap != null) {
            this.planPersonMap.putAll(planPersonMap);
        }
    }

    private void setPlanShowList(List<LaPlanBasePojo> planShowList) {
        if (this.planShowList == null) {
            this.planShowList = new ArrayList<>();
        }
        this.planShowList.clear();

        if (planShowList != null) {
            this.planShowList.addAll(planShowList);
        }
    }

    /**
     * Rebuilds the grouping from scratch. Null persons and persons with a blank department id are
     * dropped.
     */
    public void reInitPageData(String userTopDeptId, LaCacheInfoPojo cacheInfo, final List<LaPlanPersonPojo> planList, final Collection<String> isShowDeptIds) {
        setCacheInfo(cacheInfo);

        getPlanDeptIdList().clear();
        getPlanDeptMap().clear();
        getPlanPersonMap().clear();

        if (planList != null && !planList.isEmpty()) {
            for (LaPlanPersonPojo person : planList) {
                if (person == null) {
                    continue;
                }
                if (LbStrUtil.isBlank(person.getDeptId())) {
                    continue;
                }
                String deptId = LbStrUtil.toValidStr(person.getDeptId());
                if (!getPlanDeptIdList().contains(deptId)) {
                    // The user's top department moves to the front when it is first seen, and the
                    // others keep first-seen order: persons in d2, d1, d2 with top d1 give [d1,
                    // d2].
                    if (deptId.equals(userTopDeptId)) {
                        getPlanDeptIdList().add(0, deptId);
                    } else {
                        getPlanDeptIdList().add(deptId);
                    }
                }
                // The department name comes from the first person seen in that department; names
                // on later persons are ignored.
                if (!getPlanDeptMap().containsKey(deptId)) {
                    getPlanDeptMap().put(deptId, new LaPlanDeptPojo(deptId, LbStrUtil.toValidStr(person.getDeptName())));
                }
                if (!getPlanPersonMap().containsKey(deptId) || getPlanPersonMap().get(deptId) == null) {
                    getPlanPersonMap().put(deptId, new ArrayList<>());
                }
                getPlanPersonMap().get(deptId).add(person);
            }
            resetShowData(isShowDeptIds);
        } else {
            resetShowData(null);
        }
    }

}
