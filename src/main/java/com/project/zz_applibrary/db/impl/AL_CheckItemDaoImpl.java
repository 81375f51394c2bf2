/*
 * Reads and updates check items (TC_ITEM rows) for a check plan by building raw SQL strings and
 * running them through this DAO or through eight companion DAOs created from the same Context.
 * Public methods pair with private sql… builders that join items to plan details, the plan's
 * report template, and log details or their backups, then filter or tally the returned rows in
 * Java. reInitTcItem is the shared enrichment step: getCheckItemPojo, getTcItemByList and
 * getTcItemListByBackUp pass items through it to copy plan-detail id, assignee, status and answer
 * text onto the item. getTcItemListCur and getTcItemListByBackUp narrow the scene-filtered list
 * from getTcItemByList by assignee or by backup presence.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerDao;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerGroupDao;
import com.project.zz_applibrary.db.dao.AL_CheckItemAnswerNgDetailDao;
import com.project.zz_applibrary.db.dao.AL_CheckItemDao;
import com.project.zz_applibrary.db.dao.AL_CheckLogDetailBackUpDao;
import com.project.zz_applibrary.db.dao.AL_CheckLogDetailDao;
import com.project.zz_applibrary.db.dao.AL_CheckPlanDetailDao;
import com.project.zz_applibrary.db.dao.LaCheckConsequenceDetailDao;
import com.project.zz_applibrary.db.dao.LaCheckSuggestDetailDao;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AL_CheckItemDaoImpl extends BL_BaseDaoImpl<AL_CheckItemPojo>
        implements AL_CheckItemDao {

    /**
     * Companion DAOs, one per related table, used to run queries whose rows map to their entity
     * types or to plain string maps via queryToMap.
     */
    private final AL_CheckItemAnswerDao itemAnswerDao;
    private final AL_CheckItemAnswerGroupDao itemAnswerGroupDao;
    private final AL_CheckItemAnswerNgDetailDao itemAnswerNgDetailDao;
    private final LaCheckSuggestDetailDao itemSuggestDetailDao;
    private final LaCheckConsequenceDetailDao itemConsequenceDetailDao;
    private final AL_CheckPlanDetailDao checkPlanDetailDao;
    private final AL_CheckLogDetailDao checkLogDetailDao;
    private final AL_CheckLogDetailBackUpDao checkLogDetailBackUpDao;

    /**
     * Each companion DAO gets its own instance built from the same Context, while this DAO's base
     * class is given a new AL_DBHelper and the item entity class.
     */
    public AL_CheckItemDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_CheckItemPojo.class);
        checkPlanDetailDao = new AL_CheckPlanDetailDaoImpl(context);
        checkLogDetailDao = new AL_CheckLogDetailDaoImpl(context);
        checkLogDetailBackUpDao = new AL_CheckLogDetailBackUpImpl(context);
        itemAnswerDao = new AL_CheckItemAnswerDaoImpl(context);
        itemAnswerGroupDao = new AL_CheckItemAnswerGroupDaoImpl(context);
        itemAnswerNgDetailDao = new AL_CheckItemAnswerNgDetailDaoImpl(context);
        itemSuggestDetailDao = new LaCheckSuggestDetailImpl(context);
        itemConsequenceDetailDao = new LaCheckConsequenceDetailImpl(context);
    }

    /**
     * Returns 0 when the plan id is blank or no rows come back; otherwise it sums the "num" column
     * of every returned row, skipping rows where that value is blank.
     */
    @Override
    public int countCheckItemListOtherCheckBy(String checkPlanId, String checkBy) {
        int otherCheckNum = 0;
        if (LbStrUtil.isBlank(checkPlanId)) {
            return otherCheckNum;
        }
        // Rows are read back with lowercase keys here ("num" for the NUM alias), as in the other
        // map-based readers of this class.
        List<Map<String, String>> numMapAll = queryToMap(sqlCheckItemListCountOtherCheckBy(checkPlanId, checkBy), null);
        if (numMapAll != null && !numMapAll.isEmpty()) {
            for (Map<String, String> numMap : numMapAll) {
                if (numMap.containsKey("num") && LbStrUtil.isNotBlank(numMap.get("num"))) {
                    otherCheckNum += LbStrUtil.isNotBlank(numMap.get("num")) ?
                            LbStrUtil.getIntFromStr(numMap.get("num")) : 0;
                }
            }
            return otherCheckNum;
        }
        return otherCheckNum;
    }

    /**
     * When checkBy is blank the filter on the assignee is omitted, so the query counts every item
     * linked to the plan rather than only those assigned to someone else.
     */
    private String sqlCheckItemListCountOtherCheckBy(String checkPlanId, String checkBy) {
        // 轮检计划下，同类型的检查项目，由其他负责人指派>0
        String sql = " SELECT COUNT(1) AS NUM FROM TC_ITEM TI ";
        sql += " INNER JOIN TB_CHECK_PLAN_DETAIL TCPD ON TCPD.ITEM_ID = TI.ITEM_ID ";
        // Both string arguments go through sqlEscapeString, which quotes them as SQL literals
        // before they are concatenated.
        sql += " WHERE TCPD.CHECK_PLAN_ID = " + DatabaseUtils.sqlEscapeString(checkPlanId) + " ";
        if (!LbStrUtil.isBlank(checkBy)) {
            // Rows with an empty CHECK_BY are excluded by the length check, so unassigned details
            // do not count as assigned to another user.
            sql += " AND length( TCPD.CHECK_BY ) > 0 AND TCPD.CHECK_BY != " + DatabaseUtils.sqlEscapeString(checkBy) + " ";
        }
        return sql;
    }


    /**
     * Builds display item numbers for backed-up log details that are unqualified without a
     * recheck; an item of check type "1" gets a trailing asterisk, so item_no "A12" with item_type
     * "1" becomes "A12*".
     */
    @Override
    public List<String> getCheckItemNoListNotReform(long checkLogId) {
        List<Map<String, String>> map = checkLogDetailBackUpDao.queryToMap(sqlCheckItemNoListNotReform(checkLogId), null);
        List<String> notReformList = new ArrayList<>();
        if (map != null && !map.isEmpty()) {
            for (Map<String, String> nrReform : map) {
                if (nrReform != null && nrReform.containsKey("item_no")) {
                    StringBuilder itemNo = new StringBuilder(nrReform.get("item_no"));
                    // The type check uses the lowercase "item_type" key matching the ITEM_TYPE
                    // alias; rows lacking "item_no" are skipped entirely.
                    if (nrReform.containsKey("item_type") && nrReform.get("item_type").equals("1")) {
                        itemNo.append("*");
                    }
                    notReformList.add(itemNo.toString());
                }
            }
        }
        return notReformList;
    }

    /**
     * The long id is concatenated directly; being numeric it needs no quoting.
     */
    private String sqlCheckItemNoListNotReform(long checkLogId) {
        String sql = " SELECT DISTINCT TI.ITEM_NO AS ITEM_NO,TI.CHECK_TYPE AS ITEM_TYPE FROM TB_CHECK_LOG_DETAIL_BACK_UP TCLBDU";
        // A backup detail links to its backup header either by numeric id or, when the header's
        // UUID is non-empty, by UUID, so rows saved with only one of the two still join.
        sql += " LEFT JOIN TB_CHECK_BACK_UP TCBU ON ( TCBU.ID = TCLBDU.BACK_UP_ID OR ( length( TCBU.UUID ) > 0 " +
                "AND TCBU" +
                ".UUID = TCLBDU.BACK_UP_UUID ) ) ";
        sql += " LEFT JOIN TB_CHECK_PLAN_DETAIL TCPD ON TCPD.CHECK_PLAN_DETAIL_ID = TCLBDU.CHECK_PLAN_DETAIL_ID  ";
        sql += " LEFT JOIN TC_ITEM TI  ON TI.ITEM_ID = TCPD.ITEM_ID ";
        sql += " WHERE TCLBDU.CHECK_LOG_ID = " + checkLogId + " ";
        // 不合格但没有复检的检查项
        sql += " AND ( TCLBDU.REFORM_CHECK_REASON <= 0 OR TCLBDU.REFORM_RESULT = 2 ) ";
        // DISTINCT on number and type collapses repeated backup rows for the same item, and the
        // result follows the item display order.
        sql += " ORDER BY TI.SHOW_ORDER ASC ";
        return sql;
    }

    /**
     * Same asterisk marking as getCheckItemNoListNotReform, but taken from live log details of the
     * plan filtered by result.
     */
    @Override
    public List<String> getCheckItemNoListSpecifyResult(long checkPlanId, String result) {
        List<Map<String, String>> map = checkLogDetailDao.queryToMap(sqlCheckItemNoListSpecifyResult(checkPlanId, result), null);
        List<String> itemNoList = new ArrayList<>();
        if (map != null && !map.isEmpty()) {
            for (Map<String, String> item : map) {
                if (item != null && item.containsKey("item_no")) {
                    StringBuilder itemNo = new StringBuilder(item.get("item_no"));
                    if (item.containsKey("item_type") && item.get("item_type").equals("1")) {
                        itemNo.append("*");
                    }
                    itemNoList.add(itemNo.toString());
                }
            }
        }
        return itemNoList;
    }

    private String sqlCheckItemNoListSpecifyResult(long checkPlanId, String result) {
        String sql = " SELECT TI.ITEM_NO AS ITEM_NO,TI.CHECK_TYPE AS ITEM_TYPE FROM TC_ITEM TI ";
        sql += " INNER JOIN TB_CHECK_PLAN_DETAIL TCPD ON TCPD.ITEM_ID = TI.ITEM_ID AND TCPD.CHECK_PLAN_ID = " +
                checkPlanId + " ";
        sql += " INNER JOIN TB_CHECK_PLAN TCP ON TCP.CHECK_PLAN_ID = TCPD.CHECK_PLAN_ID AND TCP" +
                ".REPORT_TEMPLATE_ID = TI.REPORT_TEMPLATE_ID ";
        // Although this is a LEFT JOIN, the WHERE conditions on TCLD columns drop items with no
        // log detail, because a NULL comparison is never true.
        sql += " LEFT  JOIN  TB_CHECK_LOG_DETAIL TCLD  ON TCLD.CHECK_PLAN_DETAIL_ID = TCPD" +
                ".CHECK_PLAN_DETAIL_ID  ";
        sql += " WHERE 1 = 1 ";
        // A non-blank result selects details with exactly that RESULT value; a blank one instead
        // selects details whose CHECK_REASON is zero or negative.
        if (LbStrUtil.isNotBlank(result)) {
            sql += " AND TCLD.RESULT = " + DatabaseUtils.sqlEscapeString(result) + " ";
        } else {
            sql += " AND TCLD.CHECK_REASON <= 0 ";
        }
        sql += " ORDER BY TI.SHOW_ORDER ASC ";
        return sql;
    }

    @Override
    public AL_CheckItemPojo getCheckItemPojo(String checkPlanId, long checkItemId, String worItemNo) {
        AL_CheckItemPojo model = query(checkPlanId);
        model = reInitTcItem(checkPlanId, model, false);
        return model;
    }

    /**
     * Collects the distinct plan-detail ids, as strings, that have backup detail rows whose backup
     * header belongs to the given log id; an empty set means no backups.
     */
    @Override
    public Set<String> getCheckLogDetailBackUpUniqueId(long checkLogId) {
        List<Map<String, String>> mapAll = checkLogDetailBackUpDao.queryToMap(sqlCheckLogDetailBackUpUniqueId(checkLogId), null);
        Set<String> planDetailIds = new HashSet<>();
        if (mapAll != null && !mapAll.isEmpty()) {
            for (Map<String, String> map : mapAll) {
                if (map != null && map.containsKey("check_plan_detail_id")) {
                    planDetailIds.add(map.get("check_plan_detail_id"));
                }
            }
        }
        return planDetailIds;
    }

    private String sqlCheckLogDetailBackUpUniqueId(long checkLogId) {
        String sql = " SELECT DISTINCT TCLBDU.CHECK_PLAN_DETAIL_ID  FROM TB_CHECK_LOG_DETAIL_BACK_UP TCLBDU ";
        // The WHERE filter on TCBU.CHECK_LOG_ID means backup details without a matching header are
        // excluded, so the LEFT JOIN behaves like an inner join here.
        sql += " LEFT JOIN TB_CHECK_BACK_UP TCBU ON ( TCBU.ID = TCLBDU.BACK_UP_ID OR TCBU.UUID = TCLBDU.BACK_UP_UUID ) ";
        sql += " WHERE TCBU.CHECK_LOG_ID = " + checkLogId + " ";
        return sql;
    }

    /**
     * Tallies results for items whose scene list contains checkTypeText as an exact
     * comma-separated token: results "1" and "3" count as through, "2" as not through, anything
     * else only toward total; results 1, 2, 3 and none give total 4, through 2, notThrough 1.
     */
    @Override
    public Map<String, Integer> getInspectionSceneResult(long checkPlanId, String checkTypeText) {
        List<Map<String, String>> listResult = checkLogDetailDao.queryToMap(sqlCheckLogDetailResult(checkPlanId,
                checkTypeText), null);
        int total = 0;
        int through = 0;
        int notThrough = 0;

        if (listResult != null && listResult.size() > 0) {
            for (Map<String, String> map : listResult) {
                if (map.containsKey("scenetype") && LbStrUtil.isNotBlank(map.get("scenetype"))) {
                    // The SQL LIKE is only a coarse substring filter; this exact token check
                    // removes false hits, e.g. text "2" matches scene "12,3" in SQL but is not in
                    // ["12","3"].
                    if (Arrays.asList(map.get("scenetype").split(",")).contains(checkTypeText)) {
                        total += 1;
                        String result = map.containsKey("result") ? LbStrUtil.toValidStr(map.get("result")) : "";
                        if (result.equals("1") || result.equals("3")) {
                            through += 1;
                        } else if (result.equals("2")) {
                            notThrough += 1;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        // The map always carries all three keys, with zeros when nothing matched.
        Map<String, Integer> mapResult = new HashMap<>();
        mapResult.put("total", total);
        mapResult.put("through", through);
        mapResult.put("notThrough", notThrough);
        return mapResult;
    }

    /**
     * The LEFT JOIN keeps plan items that have no log detail yet, so they still count toward total
     * with a missing result.
     */
    private String sqlCheckLogDetailResult(long checkPlanId, String checkTypeText) {
        String sql = " SELECT TCLD.RESULT AS RESULT,TI.SCENE_TYPE AS SCENETYPE FROM TC_ITEM TI ";
        sql += " INNER JOIN TB_CHECK_PLAN_DETAIL TCPD ON TCPD.ITEM_ID = TI.ITEM_ID AND TCPD.CHECK_PLAN_ID = " +
                checkPlanId + " AND TI.SCENE_TYPE LIKE '%' || " +
                DatabaseUtils.sqlEscapeString(String.valueOf(checkTypeText)) + " || '%' ";
        // Joining the plan on REPORT_TEMPLATE_ID limits items to those of the template the plan
        // uses.
        sql += " INNER JOIN TB_CHECK_PLAN TCP ON TCP.CHECK_PLAN_ID = TCPD.CHECK_PLAN_ID AND TCP" +
                ".REPORT_TEMPLATE_ID = TI.REPORT_TEMPLATE_ID ";
        sql += " LEFT  JOIN TB_CHECK_LOG_DETAIL TCLD  ON TCLD.CHECK_PLAN_DETAIL_ID = TCPD" +
                ".CHECK_PLAN_DETAIL_ID  ";
        return sql;
    }


    /**
     * Fetches detail rows of one NG answer by its id, mapped through the NG detail DAO.
     */
    @Override
    public List<AL_CheckItemAnswerNgDetailPojo> getItemAnswerNgDetailByList(long checkItemAnswerNgId) {
        String sql = "SELECT T.* FROM TC_ITEM_ANSWER_NG_DETAIL T WHERE T.ITEM_ANSWER_NG_ID = " +
                checkItemAnswerNgId + " ";
        return itemAnswerNgDetailDao.query(sql, null);
    }

    /**
     * Fetches consequence detail rows for one consequence id.
     */
    @Override
    public List<LaCheckConsequenceDetail> getItemConsequenceList(long consequenceId) {
        String sql = "SELECT T.* FROM TB_CONSEQUENCE_DETAIL T WHERE T.CONSEQUENCE_ID = " + consequenceId +
                " ";
        return itemConsequenceDetailDao.query(sql, null);
    }

    /**
     * Fetches suggestion detail rows for one suggestion id.
     */
    @Override
    public List<LaCheckSuggestDetail> getItemSuggestList(long suggestId) {
        String sql = "SELECT T.* FROM TB_SUGGEST_DETAIL T WHERE T.SUGGEST_ID = " + suggestId + " ";
        return itemSuggestDetailDao.query(sql, null);
    }

    /**
     * Returns every log detail row of the given check log, in no specified order.
     */
    @Override
    public List<AL_CheckLogDetailPojo> getTbCheckLogDetailData(long checkLogId) {
        String sql = "SELECT T.* FROM TB_CHECK_LOG_DETAIL T WHERE T.CHECK_LOG_ID = " + checkLogId;
        return checkLogDetailDao.query(sql, null);
    }


    /**
     * Looks up the answer group by id and, if present, loads answers linked to it through
     * TC_ITEM_ANSWER_GROUP_DETAIL ordered by creation date; a missing group or no answers yields a
     * new empty list rather than null.
     */
    @Override
    public List<AL_CheckItemAnswerPojo> getTcItemAnswer(long answerGroupId) {
        String sql = "SELECT T.* FROM TC_ITEM_ANSWER_GROUP T WHERE T.ITEM_ANSWER_GROUP_ID = " +
                answerGroupId + " ";
        List<AL_CheckItemAnswerGroupPojo> list = itemAnswerGroupDao.query(sql, null);
        List<AL_CheckItemAnswerPojo> itemAnswerList = null;
        if (list != null && !list.isEmpty()) {
            for (AL_CheckItemAnswerGroupPojo group : list) {
                String answerSql = "SELECT T.* FROM TC_ITEM_ANSWER T ";
                answerSql += "INNER JOIN TC_ITEM_ANSWER_GROUP_DETAIL D ON T.ITEM_ANSWER_ID = D" +
                        ".ITEM_ANSWER_ID AND D.ITEM_ANSWER_GROUP_ID = " +
                        group.getItemAnswerGroupId() + " ";
                answerSql += "ORDER BY T.CREATE_DATE ASC";
                itemAnswerList = itemAnswerDao.query(answerSql, null);
            }
            if (itemAnswerList == null || itemAnswerList.isEmpty()) {
                return new ArrayList<>();
            } else {
                return itemAnswerList;
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Loads the plan's items matching the scene text, keeps those whose comma-separated scene list
     * contains the text as an exact token, then enriches each with reInitTcItem from live log
     * details.
     */
    @Override
    public List<AL_CheckItemPojo> getTcItemByList(long checkPlanId, String checkTypeText) {
        List<AL_CheckItemPojo> tcItemList = query(sqlCheckItemListSpecifyScene(checkPlanId, checkTypeText), null);
        if (tcItemList != null && !tcItemList.isEmpty()) {
            List<AL_CheckItemPojo> matchedItemList = new ArrayList<>();
            for (AL_CheckItemPojo model : tcItemList) {
                if (Arrays.asList(model.getSceneType().split(",")).contains(checkTypeText)) {
                    matchedItemList.add(model);
                } else {
                    continue;
                }
            }
            // The assignment to item does not change the list; enrichment works because
            // reInitTcItem modifies the passed object and returns it.
            for (AL_CheckItemPojo item : matchedItemList) {
                item = reInitTcItem("" + checkPlanId, item, false);
            }
            return matchedItemList;
        }
        // Reached when the query returned null or an empty list, which is passed through
        // unchanged.
        return tcItemList;
    }

    /**
     * Starts from getTcItemByList, drops items whose plan-detail id is not in the backup id set,
     * then re-enriches the survivors from their backup records instead of live log details.
     */
    @Override
    public List<AL_CheckItemPojo> getTcItemListByBackUp(long checkPlanId, String checkTypeText) {
        List<AL_CheckItemPojo> tcItemList = getTcItemByList(checkPlanId, checkTypeText);
        if (tcItemList != null && !tcItemList.isEmpty()) {
            List<AL_CheckItemPojo> deletedList = new ArrayList<>();
            Set<String> backUpPlanDetailIds = getCheckLogDetailBackUpUniqueId(checkPlanId);
            // When the backup id set is empty nothing is removed, so every item goes on to
            // backup-based enrichment.
            if (backUpPlanDetailIds != null && !backUpPlanDetailIds.isEmpty()) {
                // 只保留有备份记录的检查项
                for (AL_CheckItemPojo item : tcItemList) {
                    // Items without a positive plan-detail id can never match a backup and are
                    // removed.
                    if (item != null && item.getCheckPlanDetailId() > 0 &&
                            backUpPlanDetailIds.contains("" + item.getCheckPlanDetailId())) {
                        continue;
                    } else {
                        deletedList.add(item);
                    }
                }
            }
            tcItemList.removeAll(deletedList);
            if (tcItemList.isEmpty()) {
                return tcItemList;
            }
            // 按备份记录重新获取检查项信息
            for (AL_CheckItemPojo item : tcItemList) {
                item = reInitTcItem("" + checkPlanId, item, true);
            }
            return tcItemList;
        } else {
            return tcItemList;
        }
    }

    /**
     * Filters the scene-matched items by assignee: an item assigned to a positive user id is kept
     * only if it equals curUserId; unassigned items (null or non-positive checkBy) are kept only
     * when isInclude is true; a blank curUserId returns the list unfiltered.
     */
    @Override
    public List<AL_CheckItemPojo> getTcItemListCur(long checkPlanId, String checkTypeText, String curUserId,
                                                   boolean isInclude) {
        List<AL_CheckItemPojo> tcItemList = getTcItemByList(checkPlanId, checkTypeText);
        if (tcItemList != null && !tcItemList.isEmpty()) {
            if (LbStrUtil.isBlank(curUserId)) {
                return tcItemList;
            }

            List<AL_CheckItemPojo> filteredItemList = new ArrayList<>();
            for (AL_CheckItemPojo item : tcItemList) {
                if (item == null) {
                    continue;
                }
                if (item.getCheckBy() != null && item.getCheckBy() > 0) {
                    // The Long id is compared as a decimal string, so curUserId "42" matches
                    // checkBy 42.
                    if (curUserId.equals("" + item.getCheckBy().longValue())) {
                        filteredItemList.add(item);
                    } else {
                        continue;
                    }
                } else {
                    if (isInclude) {
                        filteredItemList.add(item);
                    }
                }
            }
            return filteredItemList;
        } else {
            return tcItemList;
        }
    }

    /**
     * TI.* is selected so rows map straight onto item entities; items come back in SHOW_ORDER.
     */
    private String sqlCheckItemListSpecifyScene(long checkPlanId, String checkTypeText) {
        // 轮检计划下，同类型的检查项目，SHOW_ORDER升序排序
        String sql = " SELECT TI.* FROM TC_ITEM TI ";
        // 检查项与类型关连
        sql += " INNER JOIN TB_CHECK_PLAN_DETAIL TCPD ON TCPD.ITEM_ID = TI.ITEM_ID AND TCPD.CHECK_PLAN_ID = " +
                checkPlanId + " " +
                "AND TI.SCENE_TYPE LIKE '%' || " + DatabaseUtils.sqlEscapeString(String.valueOf(checkTypeText)) +
                " || '%' ";
        // 检查项与模板关连
        sql += " INNER JOIN TB_CHECK_PLAN TCP ON TCP.CHECK_PLAN_ID = TCPD.CHECK_PLAN_ID AND TCP" +
                ".REPORT_TEMPLATE_ID = TI.REPORT_TEMPLATE_ID ";
        sql += " ORDER BY TI.SHOW_ORDER ASC ";
        return sql;
    }

    /**
     * Returns null, not an empty list, when no unsubmitted details exist, so callers must check
     * for null.
     */
    @Override
    public List<AL_CheckLogDetailPojo> getUnSubmittedCheckLogDetailData(long checkPlanId,
                                                                        String checkTypeText) {
        List<AL_CheckLogDetailPojo> modelList = checkLogDetailDao.query(sqlCheckLogDetailUnSubmitted(checkPlanId,
                checkTypeText), null);
        if (modelList == null || modelList.size() <= 0) {
            return null;
        } else {
            return modelList;
        }
    }

    private String sqlCheckLogDetailUnSubmitted(long checkPlanId, String checkTypeText) {
        String sql = " SELECT TCLD.* FROM TB_CHECK_PLAN TCP ";
        sql += "      JOIN TB_CHECK_PLAN_DETAIL TCPD ON TCPD.CHECK_PLAN_ID = TCP.CHECK_PLAN_ID ";
        sql += " LEFT JOIN TC_ITEM TI  ON TI.ITEM_ID = TCPD.ITEM_ID ";
        // TCLD.CHECK_PLAN_DETAIL_ID > 0 in the WHERE clause discards plan details without a log
        // detail row, keeping only existing details with IS_SUBMIT = 0.
        sql += " LEFT JOIN TB_CHECK_LOG_DETAIL TCLD  ON TCLD.CHECK_PLAN_DETAIL_ID = TCPD" +
                ".CHECK_PLAN_DETAIL_ID ";
        sql += " WHERE TCP.CHECK_PLAN_ID = " + checkPlanId;
        sql += " AND TI.SCENE_TYPE LIKE '%' || " + DatabaseUtils.sqlEscapeString(String.valueOf(checkTypeText)) +
                " || '%' AND TCLD.CHECK_PLAN_DETAIL_ID > 0 ";
        sql += " AND TCLD.IS_SUBMIT = 0 ";
        return sql;
    }

    /**
     * Upserts by item id: a null model is ignored, an existing row with the same id is updated,
     * otherwise the model is added.
     */
    @Override
    public void putCheckItemPojoInSqlite(AL_CheckItemPojo model) {
        if (model == null) {
            return;
        }
        AL_CheckItemPojo itemPojo = query("" + model.getItemId());
        if (itemPojo == null) {
            add(model, false);
        } else {
            update(model);
        }
    }

    /**
     * Mutates and returns the same model; nothing changes when it is null, has a non-positive item
     * id, or the plan id is blank, and only the first matching plan-detail row is used.
     */
    @Override
    public AL_CheckItemPojo reInitTcItem(String checkPlanId, AL_CheckItemPojo model, boolean isBackUp) {
        if (model == null || model.getItemId() <= 0) {
            return model;
        }
        if (LbStrUtil.isBlank(checkPlanId)) {
            return model;
        }
        String sql = "SELECT D.* FROM TC_ITEM T ";
        sql += "INNER JOIN TB_CHECK_PLAN_DETAIL D ON T.ITEM_ID = D.ITEM_ID AND D.CHECK_PLAN_ID = " +
                DatabaseUtils.sqlEscapeString(checkPlanId) + " AND T.ITEM_ID = " + model.getItemId() + " ";
        sql += "ORDER BY T.SHOW_ORDER ASC";
        List<AL_CheckPlanDetailPojo> pojos = checkPlanDetailDao.query(sql, null);
        if (pojos != null && !pojos.isEmpty()) {
            model.setCheckPlanDetailId(pojos.get(0).getCheckPlanDetailId());
            model.setCheckBy(pojos.get(0).getCheckBy());
            // With isBackUp the status and reason come from the backup record's reform fields;
            // otherwise from the first live log detail of the plan detail; in both, result 1 or 3
            // gives status 2, 2 gives 3, and anything else 0.
            if (isBackUp) {
                // Returns early with only plan-detail id and assignee set when no backup exists
                // for this plan detail.
                AL_CheckLogDetailBackUpPojo backUpModel = checkLogDetailBackUpDao.getByPlanDetailId("" + checkPlanId,
                        "" + model.getCheckPlanDetailId());
                if (backUpModel == null) {
                    return model;
                }
                model.setCheckReasonCode(backUpModel.getReformResult());
                switch ((int) backUpModel.getReformResult()) {
                    case 1:
                        model.setStatus(2);
                        break;
                    case 2:
                        model.setStatus(3);
                        break;
                    case 3:
                        model.setStatus(2);
                        break;
                    default:
                        model.setStatus(0);
                        break;
                }
                // A reason id of zero or below means no answer, so reason name and answer text are
                // both set to null; otherwise the answer text is used for both fields.
                AL_CheckItemAnswerPojo itemAnswer = backUpModel.getReformCheckReason() <= 0 ? null : itemAnswerDao.query("" + backUpModel.getReformCheckReason());
                model.setCheckReasonName(itemAnswer == null ? null : itemAnswer.getAnswer());
                model.setAnswerText(itemAnswer == null ? null : itemAnswer.getAnswer());
            } else {
                // If the plan detail has no log row yet, the model keeps its existing status and
                // reason fields.
                String logDetailSql = "SELECT T.* FROM TB_CHECK_LOG_DETAIL T WHERE T.CHECK_PLAN_DETAIL_ID = " +
                        model.getCheckPlanDetailId() + " ";
                List<AL_CheckLogDetailPojo> logPojo = checkLogDetailDao.query(logDetailSql, null);
                if (logPojo != null && !logPojo.isEmpty()) {
                    AL_CheckLogDetailPojo logDetail = logPojo.get(0);
                    if (logDetail == null) {
                        return model;
                    }
                    model.setCheckReasonCode(logDetail.getResult());
                    switch ((int) logDetail.getResult()) {
                        case 1:
                            model.setStatus(2);
                            break;
                        case 2:
                            model.setStatus(3);
                            break;
                        case 3:
                            model.setStatus(2);
                            break;
                        default:
                            model.setStatus(0);
                            break;
                    }
                    AL_CheckItemAnswerPojo itemAnswer = logDetail.getCheckReason() <= 0 ? null : itemAnswerDao.query("" + logDetail.getCheckReason());
                    model.setCheckReasonName(itemAnswer == null ? null : itemAnswer.getAnswer());
                    model.setAnswerText(itemAnswer == null ? null : itemAnswer.getAnswer());
                }
            }
        }
        return model;
    }

    /**
     * Returns the first log detail matching both the log id and plan-detail id, or null when none
     * exists.
     */
    @Override
    public AL_CheckLogDetailPojo getTbCheckLogDetailData(long checkLogId,
                                                         long checkPlanDetailId) {
        String sql = "SELECT T.* FROM TB_CHECK_LOG_DETAIL T WHERE T.CHECK_LOG_ID = " +
                checkLogId + " AND T.CHECK_PLAN_DETAIL_ID = " + checkPlanDetailId + " ";
        List<AL_CheckLogDetailPojo> logPojo = checkLogDetailDao.query(sql, null);
        return logPojo == null || logPojo.size() <= 0 ? null : logPojo.get(0);
    }
}
