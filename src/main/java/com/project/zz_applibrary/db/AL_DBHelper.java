package com.project.zz_applibrary.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckConditionNgPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerNgPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceDetail;
import com.project.zz_applibrary.db.entity.LaCheckConsequenceGroup;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_applibrary.db.entity.LaCheckSuggestDetail;
import com.project.zz_applibrary.db.entity.LaCheckSuggestGroup;
import com.project.zz_applibrary.db.entity.LaFileUniquePojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.entity.LaMenuRolePojo;
import com.project.zz_applibrary.db.entity.LaTenantGridPojo;
import com.project.zz_applibrary.db.entity.LaUserCredentialAskPojo;
import com.project.zz_applibrary.db.entity.LaVideoDeletePojo;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordUpdatePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.util.BL_SQLiteDBAssist;
import com.project.zz_baselibrary.db.util.BL_SQLiteDBHelper;

/**
 * The constructor hands DB_NAME, DB_VERSION and clazz to the base helper, and every block in
 * onUpgrade is keyed to that same version number, so the class list and the upgrade blocks have to
 * describe the same tables.
 */
public class AL_DBHelper extends BL_SQLiteDBHelper {
    private static final String DB_NAME = "syrovan_app";
    /**
     * Raising this number requires a matching "oldVersion < N" block in onUpgrade. The blocks are
     * cumulative, so an install at 280 runs every block from 281 to 298 in order.
     */
    private static final int DB_VERSION = 298;

    /**
     * clazz is a static field, so it is filled during class initialization, before any constructor
     * runs, even though it is declared below this constructor.
     */
    public AL_DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION, clazz);
    }

    /**
     * These are the entity classes given to the base helper at construction. Six of them are also
     * rebuilt one by one in onUpgrade through BL_SQLiteDBAssist.createTable:
     * LaCheckRiskKindConfig, LaGeoInfoPojo, LaMenuRolePojo, AL_ClientFcPojo, AL_DeviceFcPojo and
     * LaTenantGridPojo. Changing the table those classes map to therefore also changes what those
     * upgrade blocks create.
     */
    public static final Class<?>[] clazz = {
            AL_ClientPojo.class,
            AL_ClientLgdPojo.class,
            AL_ClientGyogdPojo.class,
            AL_ClientGyegdPojo.class,
            AL_ClientYlrqPojo.class,
            AL_ClientFcPojo.class,
            AL_DevicePojo.class,
            AL_DeviceLgdPojo.class,
            AL_DeviceGyogdPojo.class,
            AL_DeviceGyegdPojo.class,
            AL_DeviceYlrqPojo.class,
            AL_DeviceFcPojo.class,
            AL_BasicDataTableVersionPojo.class,
            AL_DictDataPojo.class,
            AL_RegionPojo.class,
            AL_ReportTemplatePojo.class,
            AL_UserPojo.class,
            AL_TenantPojo.class,
            AL_SystemConfigPojo.class,
            LaUserCredentialAskPojo.class,
            AL_CheckPlanPojo.class,
            AL_CheckBackUpPojo.class,
            AL_CheckLogDetailBackUpPojo.class,
            LaBluePitPojo.class,
            LaVideoRecordPojo.class,
            LaVideoUploadPojo.class,
            LaVideoDeletePojo.class,
            LaVideoHandlePojo.class,
            LaVideoRecordUpdatePojo.class,
            LaCheckSuggestGroup.class,
            LaCheckSuggestDetail.class,
            LaCheckConsequenceGroup.class,
            LaCheckConsequenceDetail.class,
            LaCheckRiskKindConfig.class,
            AL_CheckPersonPojo.class,
            LaGeoInfoPojo.class,
            LaMenuRolePojo.class,
            LaTenantGridPojo.class,
            AL_LuaPojo.class,
            AL_CheckFlexTablePojo.class,
            AL_DynamicParamGroupPojo.class,
            AL_DynamicParamItemPojo.class,
            AL_DynamicParamValuePojo.class,
            AL_CheckConditionNgPojo.class,
            AL_AppBtnPojo.class,
            AL_CheckLogPojo.class,
            AL_CheckBalanceFactorPojo.class,
            AL_CheckLogDetailPojo.class,
            AL_CheckPlanDetailPojo.class,
            AL_CheckItemPojo.class,
            AL_CheckItemAnswerPojo.class,
            AL_CheckItemAnswerGroupPojo.class,
            AL_CheckItemAnswerGroupDetailPojo.class,
            AL_CheckItemAnswerNgPojo.class,
            AL_CheckItemAnswerNgDetailPojo.class,
            AL_InspectionScenePojo.class,
            LaAttachmentPojo.class,
            LaFileUniquePojo.class,
    };

    /**
     * Runs when the stored version is below DB_VERSION, and the base implementation is called
     * before any local step. From 272 up, each "oldVersion < N" block stands alone and can be
     * rerun because of the existence checks. For example, oldVersion 296 skips every block up to
     * 296 and runs only 297 and 298. Those add four calibration columns to TB_DEVICE_LGD and then
     * CODE to SYS_USER.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        // Below 272 there is no step-by-step path. Every table in modelClasses is dropped and the
        // schema is rebuilt, so all rows stored locally are discarded. The else branch is skipped
        // completely here, so the blocks from 273 on only ever run for installs at 272 or later.
        if (oldVersion < 272) {
            //如果是272以下版本，就先把所有的表都删除，再创建
            BL_SQLiteDBAssist.dropTablesByClasses(db, modelClasses);
            // Creation comes after the drop, so the rebuild starts with none of the old tables in
            // place and gets whatever onCreate produces for a fresh install.
            onCreate(db);
        } else {
            // Every ALTER in these blocks is guarded by isColumnExist, because SQLite rejects ADD
            // COLUMN with an error when the column already exists. The guard lets a block run on a
            // database that already has some or all of its columns without aborting the upgrade.
            if (oldVersion < 273) {
                //是否记录
                if (!isColumnExist(db, "TB_CHECK_PLAN", "IS_RECORD")) {
                    // An ADD without a DEFAULT leaves the new TEXT column NULL in every
                    // TB_CHECK_PLAN row that existed before the upgrade. This holds for each TEXT
                    // column added this way below.
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD IS_RECORD TEXT;";
                    db.execSQL(sql);
                }
                //有视频
                if (!isColumnExist(db, "TB_CHECK_PLAN", "HAS_VIDEO")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD HAS_VIDEO TEXT;";
                    db.execSQL(sql);
                }
                //附件是否可以在线查看
                if (!isColumnExist(db, "TB_CHECK_PLAN", "HAS_VIEW_FILE")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD HAS_VIEW_FILE TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 274) {
                //是否从督管过来的计划
                if (!isColumnExist(db, "TB_CHECK_PLAN", "IS_SYNC_FROM_SUPERVISORY_PLATFORM")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD IS_SYNC_FROM_SUPERVISORY_PLATFORM TEXT;";
                    db.execSQL(sql);
                }
            }

            // The three columns are checked one by one, so a table that already has
            // DEVICE_CONFIRM_TAG still receives CAN_CONFIRM_BACK and CAN_CONFIRM.
            if (oldVersion < 275) {
                //设备确认
                if (!isColumnExist(db, "TB_CHECK_PLAN", "DEVICE_CONFIRM_TAG")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD DEVICE_CONFIRM_TAG TEXT;";
                    db.execSQL(sql);
                }
                //安全复查 确认
                if (!isColumnExist(db, "TB_CHECK_PLAN", "CAN_CONFIRM_BACK")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD CAN_CONFIRM_BACK TEXT;";
                    db.execSQL(sql);
                }
                //整体计划 确认
                if (!isColumnExist(db, "TB_CHECK_PLAN", "CAN_CONFIRM")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD CAN_CONFIRM TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 276) {
                //应用按钮 是否第一次检查
                if (!isColumnExist(db, "TB_APP_BTN", "IS_FIRST_CHECK")) {
                    String sql = "ALTER TABLE TB_APP_BTN ADD IS_FIRST_CHECK TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 277) {
                //隐患检查结果 模板 整改确认日期
                if (!isColumnExist(db, "REPORT_TEMPLATE", "RECTIFY_CONFIRM_DATE")) {
                    // With DEFAULT 0, REPORT_TEMPLATE rows stored before the upgrade read 0 here
                    // rather than NULL, which differs from the TEXT columns added above.
                    String sql = "ALTER TABLE REPORT_TEMPLATE ADD RECTIFY_CONFIRM_DATE INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
            }

            // Version 278 replaces TB_CHECK_RISK_KIND_CONFIG wholesale rather than altering it, so
            // any rows it held are lost and the table is recreated from LaCheckRiskKindConfig.
            // After that, the same RISK_KIND_CONFIG column is added to the detail table and its
            // back-up table.
            if (oldVersion < 278) {
                //检查对象规则
                if (oldVersion >= 272) {
                    //先删除表
                    if (isTableExist(db, "TB_CHECK_RISK_KIND_CONFIG")) {
                        BL_SQLiteDBAssist.dropTable(db, LaCheckRiskKindConfig.class);
                    }
                    //再创建
                    BL_SQLiteDBAssist.createTable(db, LaCheckRiskKindConfig.class);
                }
                // RISK_KIND_CONFIG goes into both TB_CHECK_LOG_DETAIL and
                // TB_CHECK_LOG_DETAIL_BACK_UP, keeping the two tables' columns in step. Block 288
                // repeats this pairing for EXTRA_REMARK.
                if (!isColumnExist(db, "TB_CHECK_LOG_DETAIL", "RISK_KIND_CONFIG")) {
                    String sql = "ALTER TABLE TB_CHECK_LOG_DETAIL ADD RISK_KIND_CONFIG TEXT;";
                    db.execSQL(sql);
                }
                if (!isColumnExist(db, "TB_CHECK_LOG_DETAIL_BACK_UP", "RISK_KIND_CONFIG")) {
                    String sql = "ALTER TABLE TB_CHECK_LOG_DETAIL_BACK_UP ADD RISK_KIND_CONFIG TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 279) {
                //记录是否需要上传定位
                if (!isColumnExist(db, "TB_CHECK_PLAN", "NEED_UPLOAD_RECORD_GEO")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD NEED_UPLOAD_RECORD_GEO TEXT;";
                    db.execSQL(sql);
                }
                //隐患是否需要上传定位
                if (!isColumnExist(db, "TB_CHECK_PLAN", "NEED_UPLOAD_MEMO_GEO")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD NEED_UPLOAD_MEMO_GEO TEXT;";
                    db.execSQL(sql);
                }

            }

            if (oldVersion < 280) {
                //记录是否推送隐患
                if (!isColumnExist(db, "TB_CHECK_PLAN", "IS_JX_MEMO_PUSH")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD IS_JX_MEMO_PUSH TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 281) {
                //批量隐患是否自定义填报编号
                if (!isColumnExist(db, "SYS_TENANT", "ENABLED_CUSTOM_SPOT_REPORT_NO")) {
                    // SYS_TENANT rows that existed before this upgrade read 0 for the new flag
                    // because of the DEFAULT.
                    String sql = "ALTER TABLE SYS_TENANT ADD ENABLED_CUSTOM_SPOT_REPORT_NO INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 282) {
                //文件标识
                if (!isColumnExist(db, "DT_ATTACHMENT", "FILE_BUS_TAG")) {
                    // Existing DT_ATTACHMENT rows read 0 for FILE_BUS_TAG, while BUS_HELP_ID,
                    // added below without a default, stays NULL for them.
                    String sql = "ALTER TABLE DT_ATTACHMENT ADD FILE_BUS_TAG INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }

                //文件帮助id
                if (!isColumnExist(db, "DT_ATTACHMENT", "BUS_HELP_ID")) {
                    String sql = "ALTER TABLE DT_ATTACHMENT ADD BUS_HELP_ID TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 283) {
                //隐患检查结果是否筛选陪同检查人
                if (!isColumnExist(db, "REPORT_TEMPLATE", "SELECT_CHECK_LEADER")) {
                    // Existing templates read 0 for SELECT_CHECK_LEADER, while CHECK_LEADER on
                    // TB_CHECK_LOG is TEXT and starts as NULL in old rows.
                    String sql = "ALTER TABLE REPORT_TEMPLATE ADD SELECT_CHECK_LEADER INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }

                //检查记录陪同检查人
                if (!isColumnExist(db, "TB_CHECK_LOG", "CHECK_LEADER")) {
                    String sql = "ALTER TABLE TB_CHECK_LOG ADD CHECK_LEADER TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 284) {
                //陪同检查人名称
                if (!isColumnExist(db, "TB_CHECK_LOG", "CHECK_LEADER_NAME")) {
                    String sql = "ALTER TABLE TB_CHECK_LOG ADD CHECK_LEADER_NAME TEXT;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 285) {
                //标签
                if (!isColumnExist(db, "TC_ITEM", "ITEM_TAG")) {
                    // ITEM_TAG is the only column in these blocks with DEFAULT 1, so every TC_ITEM
                    // row stored before the upgrade reads 1, not 0 or NULL.
                    String sql = "ALTER TABLE TC_ITEM ADD ITEM_TAG INTEGER DEFAULT 1;";
                    db.execSQL(sql);
                }

                //动态参数 元素是否显示
                if (!isColumnExist(db, "TB_DYNAMIC_PARAM_ITEM", "SHOW_TAG")) {
                    String sql = "ALTER TABLE TB_DYNAMIC_PARAM_ITEM ADD SHOW_TAG TEXT;";
                    db.execSQL(sql);
                }
            }

            // Like block 278, this drops TC_GEO_INFO and recreates it from LaGeoInfoPojo. An
            // install at 285, for example, loses all rows in that table and ends up with the
            // layout the current class describes.
            if (oldVersion < 286) {
                if (oldVersion >= 272) {
                    //先删除表
                    if (isTableExist(db, "TC_GEO_INFO")) {
                        BL_SQLiteDBAssist.dropTable(db, LaGeoInfoPojo.class);
                    }
                    //再创建
                    BL_SQLiteDBAssist.createTable(db, LaGeoInfoPojo.class);
                }

            }

            if (oldVersion < 287) {
                //最大视频大小
                if (!isColumnExist(db, "SYS_TENANT", "VIDEO_MAX_SIZE")) {
                    String sql = "ALTER TABLE SYS_TENANT ADD VIDEO_MAX_SIZE TEXT;";
                    db.execSQL(sql);
                }

                //最大视频时间
                if (!isColumnExist(db, "SYS_TENANT", "VIDEO_MAX_TIME")) {
                    String sql = "ALTER TABLE SYS_TENANT ADD VIDEO_MAX_TIME TEXT;";
                    db.execSQL(sql);
                }
            }

            // EXTRA_REMARK is added to the detail table and its back-up table under separate
            // checks, so one table already having it does not stop the other from getting it.
            if (oldVersion < 288) {
                //信息检查结果添加 其他备注
                if (!isColumnExist(db, "TB_CHECK_LOG_DETAIL", "EXTRA_REMARK")) {
                    String sql = "ALTER TABLE TB_CHECK_LOG_DETAIL ADD EXTRA_REMARK TEXT;";
                    db.execSQL(sql);
                }
                if (!isColumnExist(db, "TB_CHECK_LOG_DETAIL_BACK_UP", "EXTRA_REMARK")) {
                    String sql = "ALTER TABLE TB_CHECK_LOG_DETAIL_BACK_UP ADD EXTRA_REMARK TEXT;";
                    db.execSQL(sql);
                }

            }

            if (oldVersion < 289) {
                //展示其他备注
                if (!isColumnExist(db, "REPORT_TEMPLATE", "SHOW_EXTRA_REMARK")) {
                    String sql = "ALTER TABLE REPORT_TEMPLATE ADD SHOW_EXTRA_REMARK INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
            }

            if (oldVersion < 290) {
                //参考标准
                if (!isColumnExist(db, "TC_ITEM", "REFERENCE_STANDARD")) {
                    String sql = "ALTER TABLE TC_ITEM ADD REFERENCE_STANDARD TEXT;";
                    db.execSQL(sql);
                }

            }

            // TC_MENU_ROLE is rebuilt the same way. Any rows stored there before 291 are gone
            // after this block.
            if (oldVersion < 291) {
                if (oldVersion >= 272) {
                    //先删除表
                    if (isTableExist(db, "TC_MENU_ROLE")) {
                        BL_SQLiteDBAssist.dropTable(db, LaMenuRolePojo.class);
                    }
                    //再创建
                    BL_SQLiteDBAssist.createTable(db, LaMenuRolePojo.class);
                }

            }

            // The two tables are checked and dropped independently, and each is then recreated
            // from its own class. If only TB_DEVICE_FC exists, just that one is dropped, and both
            // are still created.
            if (oldVersion < 292) {
                if (oldVersion >= 272) {
                    //先删除表
                    if (isTableExist(db, "TB_CLIENT_FC")) {
                        BL_SQLiteDBAssist.dropTable(db, AL_ClientFcPojo.class);
                    }
                    //再创建
                    BL_SQLiteDBAssist.createTable(db, AL_ClientFcPojo.class);

                    //先删除表
                    if (isTableExist(db, "TB_DEVICE_FC")) {
                        BL_SQLiteDBAssist.dropTable(db, AL_DeviceFcPojo.class);
                    }
                    //再创建
                    BL_SQLiteDBAssist.createTable(db, AL_DeviceFcPojo.class);
                }

            }

            // TC_TENANT_GRID follows the same drop-and-recreate pattern, so its previous rows are
            // discarded.
            if (oldVersion < 293) {
                if (oldVersion >= 272) {
                    //先删除表
                    if (isTableExist(db, "TC_TENANT_GRID")) {
                        BL_SQLiteDBAssist.dropTable(db, LaTenantGridPojo.class);
                    }
                    //再创建
                    BL_SQLiteDBAssist.createTable(db, LaTenantGridPojo.class);
                }

            }

            // Block 294 touches four tables. The OPTIONAL_APPENDIX and IS_OPTIONAL_APPENDIX flags
            // are INTEGER DEFAULT 0, so old rows read 0. Every APPENDIX_TYPE column is TEXT
            // without a default, so old rows read NULL.
            if (oldVersion < 294) {
                //标准项 额外附件配置
                if (!isColumnExist(db, "TC_ITEM", "OPTIONAL_APPENDIX")) {
                    String sql = "ALTER TABLE TC_ITEM ADD OPTIONAL_APPENDIX INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
                //标准项 文件类型配置
                if (!isColumnExist(db, "TC_ITEM", "APPENDIX_TYPE")) {
                    String sql = "ALTER TABLE TC_ITEM ADD APPENDIX_TYPE TEXT;";
                    db.execSQL(sql);
                }

                //参数组 额外附件配置
                if (!isColumnExist(db, "TB_DYNAMIC_PARAM_GROUP", "OPTIONAL_APPENDIX")) {
                    String sql = "ALTER TABLE TB_DYNAMIC_PARAM_GROUP ADD OPTIONAL_APPENDIX INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
                //参数组 文件类型配置
                if (!isColumnExist(db, "TB_DYNAMIC_PARAM_GROUP", "APPENDIX_TYPE")) {
                    String sql = "ALTER TABLE TB_DYNAMIC_PARAM_GROUP ADD APPENDIX_TYPE TEXT;";
                    db.execSQL(sql);
                }

                //检查计划 文件类型配置
                if (!isColumnExist(db, "TB_CHECK_PLAN", "APPENDIX_TYPE")) {
                    String sql = "ALTER TABLE TB_CHECK_PLAN ADD APPENDIX_TYPE TEXT;";
                    db.execSQL(sql);
                }

                //隐患检查结果模板 可选附件
                if (!isColumnExist(db, "REPORT_TEMPLATE", "IS_OPTIONAL_APPENDIX")) {
                    String sql = "ALTER TABLE REPORT_TEMPLATE ADD IS_OPTIONAL_APPENDIX INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }

            }

            // VIDEO_TYPE is added to both TB_VIDEO_UPLOAD and TB_VIDEO_RECORD_TRANSCRIBE, each
            // under its own existence check.
            if (oldVersion < 295) {
                //视频类型
                if (!isColumnExist(db, "TB_VIDEO_UPLOAD", "VIDEO_TYPE")) {
                    String sql = "ALTER TABLE TB_VIDEO_UPLOAD ADD VIDEO_TYPE TEXT;";
                    db.execSQL(sql);
                }
                if (!isColumnExist(db, "TB_VIDEO_RECORD_TRANSCRIBE", "VIDEO_TYPE")) {
                    String sql = "ALTER TABLE TB_VIDEO_RECORD_TRANSCRIBE ADD VIDEO_TYPE TEXT;";
                    db.execSQL(sql);
                }

            }

            // Two different tables change here. REPORT_TEMPLATE and TB_CHECK_PERSON each get an
            // INTEGER flag whose old rows read 0.
            if (oldVersion < 296) {
                //跳过整改复查
                if (!isColumnExist(db, "REPORT_TEMPLATE", "CAN_SKIP_REFORM")) {
                    String sql = "ALTER TABLE REPORT_TEMPLATE ADD CAN_SKIP_REFORM INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
                //校验两次核对
                if (!isColumnExist(db, "TB_CHECK_PERSON", "IS_VERIFY_CAN_CHECK")) {
                    String sql = "ALTER TABLE TB_CHECK_PERSON ADD IS_VERIFY_CAN_CHECK INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }

            }

            // The four TB_DEVICE_LGD columns are checked one by one, so a table that already has
            // some of them still receives the rest. All four are TEXT and start as NULL in
            // existing rows.
            if (oldVersion < 297) {
                //左笼有效标定期限
                if (!isColumnExist(db, "TB_DEVICE_LGD", "CALIBRATION_PERIOD_LEFT")) {
                    String sql = "ALTER TABLE TB_DEVICE_LGD ADD CALIBRATION_PERIOD_LEFT TEXT;";
                    db.execSQL(sql);
                }
                //左笼有效标定期限日期类型
                if (!isColumnExist(db, "TB_DEVICE_LGD", "CALIBRATION_PERIOD_LEFT_TYPE")) {
                    String sql = "ALTER TABLE TB_DEVICE_LGD ADD CALIBRATION_PERIOD_LEFT_TYPE TEXT;";
                    db.execSQL(sql);
                }
                //右笼有效标定期限
                if (!isColumnExist(db, "TB_DEVICE_LGD", "CALIBRATION_PERIOD_RIGHT")) {
                    String sql = "ALTER TABLE TB_DEVICE_LGD ADD CALIBRATION_PERIOD_RIGHT TEXT;";
                    db.execSQL(sql);
                }
                //右笼有效标定期限日期类型
                if (!isColumnExist(db, "TB_DEVICE_LGD", "CALIBRATION_PERIOD_RIGHT_TYPE")) {
                    String sql = "ALTER TABLE TB_DEVICE_LGD ADD CALIBRATION_PERIOD_RIGHT_TYPE TEXT;";
                    db.execSQL(sql);
                }
            }

            // SYS_USER rows stored before this block read NULL for CODE.
            if (oldVersion < 298) {
                //用户编号
                if (!isColumnExist(db, "SYS_USER", "CODE")) {
                    String sql = "ALTER TABLE SYS_USER ADD CODE TEXT;";
                    db.execSQL(sql);
                }
            }
        }

    }

    /**
     * Only delegates to the base class. Because onUpgrade calls this method for installs below
     * 272, whatever the base class creates on a fresh install is also what those old installs are
     * rebuilt into.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    /**
     * 判断某张表中是否存在某字段
     *
     * @param tableName  表名
     * @param columnName 列名
     */
    private boolean isColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        // A null database or blank name returns false without running any query.
        if (db == null) {
            return false;
        }

        if (LbStrUtil.isBlank(tableName)) {
            return false;
        }

        if (LbStrUtil.isBlank(columnName)) {
            return false;
        }

        //查询sql
        String sql = String.format("PRAGMA table_info(%s)", tableName);

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor == null) {
            return false;
        }

        boolean isExist = false;
        String cname = "";
        // The scan stops at the first row whose name exactly equals columnName using
        // case-sensitive String.equals. Otherwise it runs through every column and leaves isExist
        // false.
        while (cursor.moveToNext()) {
            cname = cursor.getString(cursor.getColumnIndex("name"));
            if (columnName.equals(cname)) {
                isExist = true;
                break;
            }
        }
        // The cursor is closed on both the found and not-found paths, because break only leaves
        // the loop and never skips this line.
        cursor.close();
        return isExist;
    }

    /**
     * 判断某张表是否存在
     *
     * @param tableName 表名
     */
    private boolean isTableExist(SQLiteDatabase db, String tableName) {
        // Null or blank input returns false, so in onUpgrade the guarded drop is then skipped and
        // only createTable runs.
        if (db == null) {
            return false;
        }

        if (LbStrUtil.isBlank(tableName)) {
            return false;
        }

        //查询sql
        String sql = String.format("PRAGMA table_info(%s)", tableName);

        // Any existing table has at least one column, so table_info returns at least one row for
        // it. The row count alone decides the result, and the column rows themselves are never
        // read.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor == null) {
            return false;
        }

        //不存在的表返回空结果
        boolean isExist = cursor.getCount() > 0;
        cursor.close();
        return isExist;
    }

}
