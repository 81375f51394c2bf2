/*
 * Binds one check report (AL_CheckReportListPojo) to parts of a report list row: delete and
 * material icons, approval buttons, the pending-submission hint, the rejection remark, the
 * specified auditor and proof material. Each method is called on its own, with views and flags
 * chosen by the caller, and no state is kept between calls. Clicks go to the caller's
 * OnItemViewClickListenerComm with the row position and report. The proof method opens a read-only
 * dialog built by getProofViewDialog.
 */
package com.project.bmp_z_comm.adapter.util;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.widget.TemplateCatalogsChooseDialog;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * update:检测报告相关的工具类
 */
public class ReportAdapterUtil {

    /**
     * update:更改删除的图标显示
     *
     * @param layout       根布局
     * @param giDeleteShow 删除图标显示
     * @param pojo         实体对象
     */
    public static void changeDeleteShow(LinearLayout layout, int position, boolean giDeleteShow, AL_CheckReportListPojo pojo, OnItemViewClickListenerComm itemClickListenerComm) {
        if (pojo == null
                || layout == null) {
            return;
        }
        // The listener below is set whatever giDeleteShow is, so a hidden layout still carries it.
        layout.setVisibility(giDeleteShow ? View.VISIBLE : View.GONE);
        if (itemClickListenerComm != null) {
            layout.setOnClickListener((View v) -> {
                itemClickListenerComm.onClick(v, position, pojo);
            });
        }
    }

    /**
     * update:更改操作按钮的显示方式
     *
     * @param operateFrameLayout    根视图
     * @param isCreator             是本人的
     * @param isMine                需要操作的
     * @param givCheckGMInfo        审批按钮
     * @param operateCheckGMInfo:等待审批
     * @param pojo                  实体对象
     */
    public static void changeOperateShow(LinearLayout operateFrameLayout, boolean isCreator, boolean isMine, TextView givCheckGMInfo, boolean operateCheckGMInfo, TextView tvCheckGMInfo, int position, AL_CheckReportListPojo pojo, OnItemViewClickListenerComm itemClickListenerComm) {
        if (operateFrameLayout == null
                || givCheckGMInfo == null || tvCheckGMInfo == null || pojo == null) {
            return;
        }
        // Everything is hidden first, then each flag reveals the frame and its own view
        // independently. Both buttons can show at once, for example when isCreator, isMine and
        // operateCheckGMInfo are all true.
        operateFrameLayout.setVisibility(View.GONE);
        givCheckGMInfo.setVisibility(View.GONE);
        tvCheckGMInfo.setVisibility(View.GONE);
        if (isCreator && isMine) {
            operateFrameLayout.setVisibility(View.VISIBLE);
            givCheckGMInfo.setVisibility(View.VISIBLE);
        }
        if (operateCheckGMInfo) {
            operateFrameLayout.setVisibility(View.VISIBLE);
            tvCheckGMInfo.setVisibility(View.VISIBLE);
        }
        // Both buttons call the same listener; the clicked view tells them apart.
        if (itemClickListenerComm != null) {
            givCheckGMInfo.setOnClickListener((View v) -> {
                itemClickListenerComm.onClick(v, position, pojo);
            });

            tvCheckGMInfo.setOnClickListener((View v) -> {
                itemClickListenerComm.onClick(v, position, pojo);
            });
        }
    }

    /**
     * update:更改待提交审核的提醒显示
     *
     * @param layout         根布局
     * @param notpassTipsTV  文字内容
     * @param pojo           检验管理实体对象
     * @param isMine         是本人的
     * @param approvalRecord 已退回状态
     */
    public static void changeTipsShow(LinearLayout layout, TextView notpassTipsTV, boolean isMine, boolean approvalRecord, AL_CheckReportListPojo pojo) {
        // Only pojo is required, and layout and notpassTipsTV are each optional. The hint shows
        // when isMine is true and approvalRecord is false, but the text naming the report's
        // creator is set either way.
        if (pojo == null) {
            return;
        }
        //:等待审核状态
        boolean notpassTips = isMine && !approvalRecord;
        if (layout != null) {
            layout.setVisibility(notpassTips ? View.VISIBLE : View.GONE);
        }
        if (notpassTipsTV != null) {
            //!显示提醒信息
            notpassTipsTV.setText(String.format("待 %s 提交至审核", pojo.getCreateUserName()));
        }
    }

    /**
     * update:更改审批记录的显示
     *
     * @param layout      根布局
     * @param tv          文字内容
     * @param isCreator   是本人的
     * @param iv          点击的提示视图
     * @param pojo        检验管理实体对象
     */
    public static void changeApprovalRecordShow(LinearLayout layout, TextView tv, boolean isCreator,
                                                TextView iv, int position,
                                                AL_CheckReportListPojo pojo, OnItemViewClickListenerComm itemClickListenerComm) {
        if (layout == null
                || tv == null || iv == null || pojo == null) {
            return;
        }
        // The layout is always shown, and the clickable hint only for the creator; its listener
        // goes on iv even when iv is hidden.
        layout.setVisibility(View.VISIBLE);
        iv.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        tv.setText(BL_StringUtil.toValidString(pojo.getRejectRemark()));
        if (itemClickListenerComm != null) {

            iv.setOnClickListener((View v) -> {
                itemClickListenerComm.onClick(v, position, pojo);
            });
        }
    }

    /**
     * update:更改指定审核人的显示
     * specifyInspectModule:是否显示指定审核人
     * pojo：指定审核的实体对象
     */
    public static void changeSpecifyAuditShow(LinearLayout layout, TextView showTV, boolean specifyInspectModule, AL_CheckReportListPojo pojo) {
        if (layout == null || showTV == null || pojo == null) {
            return;
        }
        // Shown only when the module flag is on and getIsSpecifyAuditBy is "1"; otherwise the text
        // is cleared as well.
        if (specifyInspectModule && BL_StringUtil.toValidString(pojo.getIsSpecifyAuditBy()).equals("1")) {
            layout.setVisibility(View.VISIBLE);
            showTV.setText(BL_StringUtil.toValidString(pojo.getSpecifyAuditByName()));
        } else {
            layout.setVisibility(View.GONE);
            showTV.setText("");
        }
    }

    /**
     * update:更新证明材料显示
     *
     * @param context
     * @param isOpen
     * @param headTV
     * @param detailsLayout  详情显示布局
     * @param tvValue        证明材料名称
     * @param popupIv        展开图标
     * @param pojo           检验管理实体对象
     */
    public static void changeProofLayoutShow(AppCompatActivity context, boolean isOpen, TextView headTV, LinearLayout detailsLayout, TextView tvValue, ImageView popupIv, AL_CheckReportListPojo pojo) {
        if (headTV == null
                || detailsLayout == null || tvValue == null || popupIv == null || pojo == null) {
            return;
        }
        tvValue.setText(BL_StringUtil.toValidString(pojo.getProofListName()));
        // A new read-only dialog is built on each click, with the proof list passed as both data
        // and selection.
        detailsLayout.setOnClickListener((View v) -> {
            getProofViewDialog(context).changeDataAndChoose(pojo.getProofList(), pojo.getProofListName(), pojo.getProofList()).setEdit(false).setShowReceiveMan(false).show();
        });
        BL_AppUtil.changeChooseLayoutInfoShow(context, isOpen, true, false, headTV, detailsLayout, tvValue, popupIv);
    }

    /**
     * 更改查看材料的显示
     *
     * @param layout
     * @param position
     * @param pojo
     * @param itemClickListenerComm
     */
    public static void changeMaterialShow(LinearLayout layout, int position, boolean show, AL_CheckReportListPojo pojo, OnItemViewClickListenerComm itemClickListenerComm) {
        if (pojo == null
                || layout == null) {
            return;
        }
        // The row needs both show and a viewable file. The listener is attached even when the row is
        // hidden.
        layout.setVisibility(show && pojo.hasViewFile() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the row is hidden.
        if (itemClickListenerComm != null) {
            layout.setOnClickListener((View v) -> {
                itemClickListenerComm.onClick(v, position, pojo);
            });
        }
    }


    /**********************************本地方法***********************************/
    private static TemplateCatalogsChooseDialog getProofViewDialog(AppCompatActivity aty) {
        // Sized to 95% of the screen width and 90% of its height: a 1080x1920 px screen gives
        // 1026x1728.
        return new TemplateCatalogsChooseDialog(aty, (int) (BL_AppUtil.getScreenWidthPx(aty) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(aty) * 0.9), null);
    }

}
