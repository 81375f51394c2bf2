/*
 * Gathers the reads one check log needs across several tables: check items, their answers, NG
 * answer details, consequence and suggestion details, and check log details, each limited to state
 * 1. Item numbers in the LIKE queries are patterns, so one call can match a single item or every
 * item with a prefix ending in %. In getTcItemListCur the LIKE result (1 or 0) is compared with a
 * boolean that Room binds as 1 or 0, so false selects items whose result does not match.
 * reInitTcItem only changes the object it is given; nothing reaches the database until
 * putCheckItemPojoInSqlite is called with it.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.common.LaConstant;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Dao
public interface AL_CheckItemDao extends BL_BaseDao<AL_CheckItemPojo> {

    //参数1、itemNo 验收项编号
    //参数2、checkLogId 当前检查记录id
    //参数3、planId 检查计划id
    @Transaction
    @Query("SELECT * FROM AL_CheckItemPojo where check_log_id==:checkLogId and check_plan_id==:planId and item_no==:itemNo and state == 1")
    AL_CheckItemPojo getCheckItemPojo(String itemNo, long checkLogId, String planId);

    //参数1 申请单id
    //参数2 tb_check_item 当前步骤
    @Transaction
    @Query("SELECT * FROM AL_CheckItemPojo where check_log_id==:tbCheckLogId and item_no like :itemName and state == 1")
    List<AL_CheckItemPojo> getTcItemByList(long tbCheckLogId, String itemName);

    //参数1 申请单id
    //参数2 当前项序号
    //参数3 tb_check_item 是否检查合格
    //参数4 false为不检查合格 true为检查合格
    @Transaction
    @Query("SELECT * FROM AL_CheckItemPojo where check_log_id==:tbCheckLogId and (check_result like :is_qualified) == :false_or_true and item_no like :itemNo and state == 1" + " order by item_no")
    List<AL_CheckItemPojo> getTcItemListCur(long tbCheckLogId, String itemNo, String is_qualified, boolean false_or_true);

    //参数1 申请单id
    //参数2 当前项序号
    @Transaction
    @Query("SELECT * FROM AL_CheckItemPojo where check_log_id==:tbCheckLogId and item_no like :itemNo and state == 1" + " order by item_no")
    List<AL_CheckItemPojo> getTcItemListByBackUp(long tbCheckLogId, String itemNo);

    //参数1 当前申请单ID
    @Transaction
    @Query("SELECT * FROM tb_check_consequence_detail where check_log_id==:tbCheckLogId and state == 1")
    List<LaCheckConsequenceDetail> getItemConsequenceList(long tbCheckLogId);

    //参数1 当前申请单ID
    @Transaction
    @Query("SELECT * FROM tb_check_suggest_detail where check_log_id==:tbCheckLogId and state == 1")
    List<LaCheckSuggestDetail> getItemSuggestList(long tbCheckLogId);

    //参数1 当前申请单ID
    @Transaction
    @Query("SELECT DISTINCT unique_id FROM AL_CheckItemAnswerNgDetailPojo where check_log_id==:tbCheckLogId and state == 1")
    Set<String> getCheckLogDetailBackUpUniqueId(long tbCheckLogId);

    /**
     * Returns every live NG detail row of the check log, one entry per row.
     * getCheckLogDetailBackUpUniqueId, by contrast, collapses them into distinct unique ids.
     */
    @Transaction
    @Query("SELECT * FROM AL_CheckItemAnswerNgDetailPojo where check_log_id==:tbCheckLogId and state == 1")
    List<AL_CheckItemAnswerNgDetailPojo> getItemAnswerNgDetailByList(long tbCheckLogId);

    /**
     * Reads all live rows of tb_check_item_answer for the check log; an empty list means no
     * answers are stored for it.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_item_answer where check_log_id==:tbCheckLogId and state == 1")
    List<AL_CheckItemAnswerPojo> getTcItemAnswer(long tbCheckLogId);

    //参数1 申请单 id
    @Transaction
    @Query("SELECT item_no as key, condition as value FROM tb_check_item_answer where check_log_id==:tbCheckLogId and state == 1")
    Map<String, Integer> getInspectionSceneResult(long tbCheckLogId, String key);

    /**
     * NOT LIKE 1 compares check_result with the text '1', so items with any other result come
     * back. Items whose result is NULL are left out, because NOT LIKE on NULL yields NULL rather
     * than true.
     */
    @Transaction
    @Query("SELECT tcItem.item_no from tb_check_item as tcItem where tcItem.check_log_id ==:tbCheckLogId and tcItem.check_result not like 1 and tcItem.state == 1")
    List<String> getCheckItemNoListNotReform(long tbCheckLogId);

    /**
     * key is a LIKE pattern. For example, '1' returns the item numbers whose result is '1', and
     * '%' returns every live item with a non-NULL result.
     */
    @Transaction
    @Query("SELECT tcItem.item_no from tb_check_item as tcItem where tcItem.check_log_id ==:tbCheckLogId and tcItem.check_result like :key and tcItem.state == 1")
    List<String> getCheckItemNoListSpecifyResult(long tbCheckLogId, String key);

    //查询 指定检查人的检查项数量
    @Transaction
    @Query("SELECT COUNT(*) FROM AL_CheckItemPojo where check_log_id==:checkLogId and check_by==:checkBy and state == 1")
    int countCheckItemListOtherCheckBy(String checkLogId, String checkBy);

    /**
     * Room maps the first row matching both ids and gives null when the plan detail has no live
     * detail row in this check log.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_log_detail where check_log_id==:tbCheckLogId and check_plan_detail_id==:checkPlanDetailId and state == 1")
    AL_CheckLogDetailPojo getTbCheckLogDetailData(long tbCheckLogId, long checkPlanDetailId);

    /**
     * A detail counts as not submitted while its result is NULL or the text '-1'. Any other stored
     * result excludes the row.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_log_detail where check_log_id==:tbCheckLogId and check_plan_detail_id == :checkPlanDetailId and (result is NULL or result == '-1') and state == 1")
    List<AL_CheckLogDetailPojo> getUnSubmittedCheckLogDetailData(long tbCheckLogId, String checkPlanDetailId);

    /**
     * Overload without the plan detail filter: lists every live detail of the check log.
     */
    @Transaction
    @Query("SELECT * FROM tb_check_log_detail where check_log_id==:tbCheckLogId and state == 1")
    List<AL_CheckLogDetailPojo> getTbCheckLogDetailData(long tbCheckLogId);

    /**
     * Writes one check item through the inherited replace call inside a Room transaction.
     */
    @Transaction
    default void putCheckItemPojoInSqlite(final AL_CheckItemPojo itemPojo) {
        replace(itemPojo);
    }

    //参数1 申请单id
    //参数2 tb_check_item 当前项
    //参数3 true时清空检查人
    @Transaction
    default AL_CheckItemPojo reInitTcItem(String checkLogId, AL_CheckItemPojo tcItem, boolean whetherChangeCheckItem) {
        // The item is changed in place: the qualified count becomes 0 and, below, the checker
        // list, result, remark and checked time are reset as well.
        tcItem.setQualifiedNumber(0);
        tcItem.setCheckByList(new ArrayList<>());
        // The result is set to LaConstant.CONSTANT_STATUS_TWO whatever it was before.
        tcItem.setCheckResult(LaConstant.CONSTANT_STATUS_TWO);
        tcItem.setRemark(null);
        tcItem.setCheckedTime(null);
        //需要时清空检查项的检查人
        if (whetherChangeCheckItem) {
            // Only the single checkBy field depends on the flag; checkByList was already replaced
            // with an empty list above in every case.
            if (tcItem != null && tcItem.getCheckBy() != null) {
                tcItem.setCheckBy(null);
            }
        }
        // Returns the same instance that was passed in, now reset but not yet saved.
        return tcItem;
    }

}
