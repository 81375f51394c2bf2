/*
 * Combines three DAOs for parameter groups, the items inside each group, and the values entered
 * for a business, behind a lazily created shared instance. getDynamicParamGroupList fetches
 * groups, drops those limited for a value type, and refills each group's children with its items,
 * optionally keeping only items shown outwardly. The count helpers report how many items a group
 * has and how many of a business's values in that group are non-blank. Saving writes each group
 * before its children items. Values are written one at a time, and the submit flag is set to 1 or
 * 0 first when a Boolean is given.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_DynamicParamGroupDao;
import com.project.zz_applibrary.db.dao.AL_DynamicParamItemDao;
import com.project.zz_applibrary.db.dao.AL_DynamicParamValueDao;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.impl.AL_DynamicParamGroupImpl;
import com.project.zz_applibrary.db.impl.AL_DynamicParamItemImpl;
import com.project.zz_applibrary.db.impl.AL_DynamicParamValueImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 */

public class AL_DynamicParamUtil {

    /**
     * DAO for parameter groups, used by the group listing and by saveDynamicParamData.
     */
    private AL_DynamicParamGroupDao dynamicParamGroupDao;
    /**
     * DAO for the items inside a group.
     */
    private AL_DynamicParamItemDao dynamicParamItemDao;
    /**
     * DAO for values entered against a business.
     */
    private AL_DynamicParamValueDao dynamicParamValueDao;

    /**
     * Private, so instances come only from getInstance. BL_Application must already hold its
     * application object.
     */
    private AL_DynamicParamUtil() {
        dynamicParamGroupDao = new AL_DynamicParamGroupImpl(BL_Application.getApplication().getApplicationContext());
        dynamicParamItemDao = new AL_DynamicParamItemImpl(BL_Application.getApplication().getApplicationContext());
        dynamicParamValueDao = new AL_DynamicParamValueImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private volatile static AL_DynamicParamUtil instance;

    public static AL_DynamicParamUtil getInstance() {
        // The first null check avoids taking the lock once the instance exists. The second, inside
        // the lock, stops a thread that waited from building a second instance.
        if (instance == null) {
            synchronized (AL_DynamicParamUtil.class) {
                if (null == instance) {
                    instance = new AL_DynamicParamUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 获取动态参数组列表
     *
     * @param businessType:  业务类型
     * @param appendixTypeStr: 附件类型
     * @param valuePojoType: 用于过滤附件类型的值
     * @param itemType:      项类型
     * @param isOutShow:     是否只保留外部显示的项
     */
    public List<AL_DynamicParamGroupPojo> getDynamicParamGroupList(String businessType, String appendixTypeStr, String valuePojoType, String itemType, boolean isOutShow) {
        // Groups come from the business type and appendix type filter. Null or empty results give
        // a new empty list.
        List<AL_DynamicParamGroupPojo> groupList = dynamicParamGroupDao.getDynamicParamGroupList(businessType, appendixTypeStr);
        List<AL_DynamicParamGroupPojo> rstList = new ArrayList<>();
        if (null == groupList || groupList.isEmpty()) {
            return rstList;
        }
        List<AL_DynamicParamItemPojo> subItemDataSource;
        for (AL_DynamicParamGroupPojo groupPojo : groupList) {
            // Groups without a paramId are skipped, because the item query needs that id.
            if (null == groupPojo || null == groupPojo.getParamId()) {
                continue;
            }
            //过滤业务类型中排除的附件类型
            if (groupPojo.isAppendixTypeLimit(valuePojoType)) {
                continue;
            }
            // The DAO's group objects are changed in place. Clearing first means refilling never
            // stacks items from an earlier call.
            groupPojo.getChildren().clear();
            subItemDataSource = getDynamicParamItemList(groupPojo.getParamId() + "", itemType);
            // Groups with no items at all are left out of the result.
            if (null == subItemDataSource || subItemDataSource.isEmpty()) {
                continue;
            }
            for (AL_DynamicParamItemPojo itemPojo : subItemDataSource) {
                if (null == itemPojo) {
                    continue;
                }
                // When isOutShow is true, only items marked for outward display are kept. A group
                // whose items are all filtered out is still added, with an empty children list.
                if (isOutShow && !itemPojo.isOutShow()) {
                    continue;
                }
                groupPojo.getChildren().add(itemPojo);
            }
            rstList.add(groupPojo);
        }
        return rstList;
    }

    /**
     * 获取动态参数项的列表
     *
     * @param groupIdStr: 参数组id
     * @param itemType:   项类型
     */
    public List<AL_DynamicParamItemPojo> getDynamicParamItemList(String groupIdStr, String itemType) {
        // Never returns null: a null DAO result becomes a new empty list.
        List<AL_DynamicParamItemPojo> itemList = dynamicParamItemDao.getDynamicParamItemList(groupIdStr, itemType);
        if (null != itemList) {
            return itemList;
        }
        return new ArrayList<>();
    }

    /**
     * 获取动态参数项的总个数
     *
     * @param groupIdStr: 参数组id
     * @param itemType:   项类型
     */
    public int getDynamicParamItemTotalCountInGroup(String groupIdStr, String itemType) {
        List<AL_DynamicParamItemPojo> itemList = getDynamicParamItemList(groupIdStr, itemType);
        // Counts every item in the group, whether or not a value was entered for it.
        return null == itemList ? 0 : itemList.size();
    }

    /**
     * 获取动态参数项的有效录入个数
     *
     * @param businessId:   业务id
     * @param groupIdStr:   参数组id
     * @param itemType:     项类型
     */
    public int getDynamicParamItemValidCountInGroup(String businessId, String groupIdStr, String itemType) {
        int inputCount = 0;
        // Values are read per business, group and item type.
        List<AL_DynamicParamValuePojo> valueList = dynamicParamValueDao.getDynamicParamValueListInGroup(businessId, groupIdStr, itemType);
        if (null == valueList || valueList.isEmpty()) {
            return inputCount;
        }
        for (AL_DynamicParamValuePojo pojo : valueList) {
            // Null entries and blank paramValue text are not counted. For example, values "a", ""
            // and a null entry give 1.
            if (null == pojo ||
                    LbStrUtil.isBlank(pojo.getParamValue())) {
                continue;
            }
            ++inputCount;
        }
        return inputCount;
    }

    /**
     * 获取录入的参数值集合
     *
     * @param businessId:  业务id
     * @param isSubmit:    是否提交
     */
    public List<AL_DynamicParamValuePojo> getDynamicParamValueList(String businessId, String isSubmit) {
        // An empty paramCode is passed, so values for all parameter codes of the business are
        // requested.
        return dynamicParamValueDao.getDynamicParamValueList(businessId, "", isSubmit);
    }

    /**
     * 获取录入的参数值
     *
     * @param businessId: 业务id
     * @param paramCode: 参数编码
     */
    public AL_DynamicParamValuePojo getDynamicParamValuePojo(String businessId, String paramCode) {
        // Only the first matching value is returned. An empty isSubmit is passed, so any submit
        // state matches.
        List<AL_DynamicParamValuePojo> valueList = dynamicParamValueDao.getDynamicParamValueList(businessId, paramCode, "");
        if (null == valueList || valueList.isEmpty()) {
            return null;
        }
        // Only the first matching value is returned, even if several exist.
        return valueList.get(0);
    }


    /**
     * 保存动态参数数据集合
     *
     * @param groupList
     */
    public void saveDynamicParamData(List<AL_DynamicParamGroupPojo> groupList) {
        // Null or empty input does nothing.
        if (null == groupList || groupList.isEmpty()) {
            return;
        }
        for (AL_DynamicParamGroupPojo groupPojo : groupList) {
            if (null == groupPojo) {
                continue;
            }
            // Each group is written even when it has no children. Its items are written after it.
            dynamicParamGroupDao.putDynamicParamGroupPojoInSqlite(groupPojo);
            if (null == groupPojo.getChildren() || groupPojo.getChildren().isEmpty()) {
                continue;
            }
            for (AL_DynamicParamItemPojo itemPojo : groupPojo.getChildren()) {
                if (null == itemPojo) {
                    continue;
                }
                dynamicParamItemDao.putDynamicParamItemPojoInSqlite(itemPojo);
            }
        }
    }


    /**
     * 保存录入参数值的集合
     *
     * @param valuePojoList
     */
    public void saveDynamicParamValueList(List<AL_DynamicParamValuePojo> valuePojoList) {
        saveDynamicParamValueList(valuePojoList, null);
    }

    /**
     * 保存录入参数值
     *
     * @param valuePojo
     */
    public void saveDynamicParamValuePojo(AL_DynamicParamValuePojo valuePojo) {
        saveDynamicParamValuePojo(valuePojo, null);
    }


    /**
     * 保存录入参数值的集合
     *
     * @param valuePojoList
     * @param isSubmit:     是否提交
     */
    public void saveDynamicParamValueList(List<AL_DynamicParamValuePojo> valuePojoList, Boolean isSubmit) {
        if (null == valuePojoList || valuePojoList.isEmpty()) {
            return;
        }
        for (AL_DynamicParamValuePojo valuePojo : valuePojoList) {
            if (null == valuePojo) {
                continue;
            }
            // Null entries are skipped. Every other value gets the same submit setting.
            saveDynamicParamValuePojo(valuePojo, isSubmit);
        }
    }

    /**
     * 保存录入参数值
     *
     * @param valuePojo
     * @param isSubmit  :   是否提交
     */
    public void saveDynamicParamValuePojo(AL_DynamicParamValuePojo valuePojo, Boolean isSubmit) {
        if (null == valuePojo) {
            return;
        }
        // A null isSubmit leaves the value's existing flag untouched, which is how the
        // one-argument save methods work. true stores 1 and false stores 0.
        if (isSubmit != null) {
            valuePojo.setIsSubmit(isSubmit ? 1 : 0);
        }
        // The value is written after the flag is set, so the stored row carries the new flag.
        dynamicParamValueDao.putDynamicParamValuePojoInSqlite(valuePojo);
    }

}
