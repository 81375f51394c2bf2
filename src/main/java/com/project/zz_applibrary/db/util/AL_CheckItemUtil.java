/*
 * Serves as a singleton facade over the check item DAO, and most methods forward their arguments
 * unchanged. getTcItemList, getTcItemListByBackUp and getTcItemListCur replace a null DAO result
 * with an empty ArrayList, so their callers can iterate at once. saveCheckItemList carries the
 * real logic. It deletes the report template's risk kind configs, then stamps and keys each item
 * with that template. Next it saves each item's configs through LaCheckRiskKindConfigUtil, and
 * finally bulk writes the accepted items. hasTcItemCheckByOther compares against the current user
 * id taken from AL_UserUtil.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_CheckItemDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_applibrary.db.impl.AL_CheckItemDaoImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

public class AL_CheckItemUtil {

    private static AL_CheckItemUtil instance;

    private final AL_CheckItemDao checkItemDao = new AL_CheckItemDaoImpl(BL_Application.getApplication().getApplicationContext());

    /**
     * The method is synchronized so that concurrent first calls cannot build two instances, each
     * with its own DAO.
     */
    public static synchronized AL_CheckItemUtil getInstance() {
        if (instance == null) {
            instance = new AL_CheckItemUtil();
        }
        return instance;
    }

    public void deleteAll() {
        checkItemDao.deleteAll();
    }

    /**
     * 获取未处理的异常的查检项目的查检项目编码列表
     */
    public List<String> getCheckItemNoListNotReform(long checkLogId) {
        return checkItemDao.getCheckItemNoListNotReform(checkLogId);
    }

    /**
     * 按查检结果查询出查检项目编码列表
     */
    public List<String> getCheckItemNoListSpecifyResult(long checkPlanId, String result) {
        return checkItemDao.getCheckItemNoListSpecifyResult(checkPlanId, result);
    }

    /**
     * 通过查检项目编号及报表模版ID获取查检项目
     */
    public AL_CheckItemPojo getCheckItemPojo(String checkItemNo, long reportTemplateId, String validateFlag) {
        // validateFlag is passed to the DAO as given, with no default applied here.
        return checkItemDao.getCheckItemPojo(checkItemNo, reportTemplateId, validateFlag);
    }

    /**
     * 获取查检项目对应的处置内容列表
     */
    public List<LaCheckConsequenceDetail> getConsequenceList(long consequenceId) {
        return checkItemDao.getItemConsequenceList(consequenceId);
    }

    /**
     * 通过检查计划ID及场区类型获取查检场区查检进度统计结果
     */
    public Map<String, Integer> getInspectionSceneResult(long checkPlanId, String checkTypeText) {
        return checkItemDao.getInspectionSceneResult(checkPlanId, checkTypeText);
    }

    /**
     * 获取异常原因列表
     */
    public List<AL_CheckItemAnswerNgDetailPojo> getNgReasonList(long checkItemAnswerNgId) {
        return checkItemDao.getItemAnswerNgDetailByList(checkItemAnswerNgId);
    }

    /**
     * 获取查检项目建议内容列表
     */
    public List<LaCheckSuggestDetail> getSuggestList(long suggestId) {
        return checkItemDao.getItemSuggestList(suggestId);
    }

    /**
     * 根据检查记录ID获取查检任务明细列表
     */
    public List<AL_CheckLogDetailPojo> getTbCheckLogDetailData(long checkLogId) {
        return checkItemDao.getTbCheckLogDetailData(checkLogId);
    }

    /**
     * 获取查检项目答案列表
     */
    public List<AL_CheckItemAnswerPojo> getTcItemAnswer(long answerGroupId) {
        return checkItemDao.getTcItemAnswer(answerGroupId);
    }

    /**
     * 根据检查计划ID及场区类型获取查检项目列表
     */
    public List<AL_CheckItemPojo> getTcItemList(long checkPlanId, String checkTypeText) {
        // Only a null result is replaced by a new empty list. A non-null list is returned exactly
        // as the DAO produced it.
        List<AL_CheckItemPojo> list = checkItemDao.getTcItemByList(checkPlanId, checkTypeText);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 根据检查计划ID及场区类型获取备份的查检项目列表
     */
    public List<AL_CheckItemPojo> getTcItemListByBackUp(long checkPlanId, String checkTypeText) {
        List<AL_CheckItemPojo> list = checkItemDao.getTcItemListByBackUp(checkPlanId, checkTypeText);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 获取进行中的查检项目集合
     */
    public List<AL_CheckItemPojo> getTcItemListCur(long checkPlanId, String checkTypeText, String curUserId, boolean isInclude) {
        // curUserId and isInclude reach the DAO unchanged, and the DAO alone decides how they
        // filter. A null result becomes an empty list.
        List<AL_CheckItemPojo> list = checkItemDao.getTcItemListCur(checkPlanId, checkTypeText, curUserId, isInclude);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 根据检查计划ID及场区类型获取未提交的查检任务明细
     */
    public List<AL_CheckLogDetailPojo> getUnSubmittedCheckLogDetailData(long checkPlanId, String checkTypeText) {
        // Unlike the three item list getters, this one returns the DAO result directly, with no
        // empty-list replacement.
        return checkItemDao.getUnSubmittedCheckLogDetailData(checkPlanId, checkTypeText);
    }

    /**
     * 判断是否已经有查检项目被其他人查检
     */
    public boolean hasTcItemCheckByOther(String tbCheckPlanId) {
        // The result is true only when the DAO count for this plan and the current user is above
        // zero. A count of 0 gives false.
        return checkItemDao.countCheckItemListOtherCheckBy(tbCheckPlanId, AL_UserUtil.getInstance().getUserId()) > 0;
    }

    /**
     * 重新初始化查检项目
     */
    public AL_CheckItemPojo reInitTcItem(String checkPlanId, AL_CheckItemPojo checkItemPojo, boolean isBackUp) {
        return checkItemDao.reInitTcItem(checkPlanId, checkItemPojo, isBackUp);
    }

    /**
     * 保存查检项目列表
     */
    public void saveCheckItemList(List<AL_CheckItemPojo> checkItemPojos, Long reportTemplateId) {
        // Both guards return before anything is deleted. A null or non-positive template id, or an
        // empty item list, leaves the stored configs untouched.
        if (reportTemplateId == null || reportTemplateId <= 0L) {
            return;
        }

        if (checkItemPojos == null || checkItemPojos.isEmpty()) {
            return;
        }

        // The template's configs are cleared before any item is checked. If every item then has
        // itemId <= 0, the template keeps no configs at all. The id is passed as text, so 12
        // becomes "12".
        LaCheckRiskKindConfigUtil.getInstance().deleteCheckRiskKindConfig("" + reportTemplateId);

        List<AL_CheckItemPojo> validItems = new ArrayList<>();
        StreamSupport.stream(checkItemPojos).forEach(checkItemPojo -> {
            // This return only leaves the lambda. The item is not added to the list passed to
            // putAll.
            if (checkItemPojo.getItemId() <= 0L) {
                return;
            }
            checkItemPojo.setReportTemplateId(reportTemplateId);
            // The key is the item id followed directly by the template id, with no separator. For
            // example, itemId 305 and template 12 give "30512".
            checkItemPojo.setId(checkItemPojo.getItemId() + "" + checkItemPojo.getReportTemplateId());
            validItems.add(checkItemPojo);

            // Configs are saved per item, keyed by both the template id and the item id. An item
            // with a null or empty config list adds nothing.
            if (checkItemPojo.getCheckRiskKindConfigs() != null && !checkItemPojo.getCheckRiskKindConfigs().isEmpty()) {
                LaCheckRiskKindConfigUtil.getInstance().saveCheckRiskKindConfigList(reportTemplateId, checkItemPojo.getItemId(), checkItemPojo.getCheckRiskKindConfigs());
            }
        });
        // putAll receives only the items that passed the itemId check. It is still called when
        // that list is empty.
        checkItemDao.putAll(validItems);
    }

    /**
     * 根据查检项目Id获取查检任务明细
     */
    public AL_CheckLogDetailPojo getTbCheckLogDetailData(long checkLogId, long checkPlanDetailId) {
        return checkItemDao.getTbCheckLogDetailData(checkLogId, checkPlanDetailId);
    }

}
