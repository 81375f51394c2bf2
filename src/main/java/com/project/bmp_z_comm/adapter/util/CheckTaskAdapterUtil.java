/*
 * Binds one check-plan record (AL_CheckPlanPojo) onto the views of a list row: check date, verify
 * hint, action buttons, delete icon, system number, reminder line, proof material, video-record
 * state, reform state and address. Each public method is called on its own by an adapter with its
 * views and the record, and no state is kept between calls. Most methods set visibility on every
 * branch they take, because the same views may be bound again with a different record. Status
 * decisions come from CheckUtil, and clicks are forwarded to the caller's
 * OnItemViewClickListenerComm with the row position and record. changeTipsShow builds its
 * countdown through the private showDaysTips, and the proof method opens a dialog built by
 * getProofViewDialog.
 */
package com.project.bmp_z_comm.adapter.util;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.widget.TemplateCatalogsChooseDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.Date;
import java.util.List;

public class CheckTaskAdapterUtil {
    /**
     * update:更改检测时间视图
     *
     * @param layout  根布局
     * @param keyView 键视图
     * @param pojo    检验管理实体对象
     */
    public static final void changeCheckTimeShow(LinearLayout layout, TextView keyView,
                                                 TextView valueView, AL_CheckPlanPojo pojo) {
        // Exits early when layout, valueView or pojo is null, leaving the row as it was.
        if (layout == null
                || valueView == null || pojo == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // pojo.isJyTips() picks one of two label resources; the same flag chooses between 检验 and
        // 检测 wording elsewhere in this class.
        keyView.setText(pojo.isJyTips() ? R.string.bmp_comm_check_time_2_tips : R.string.bmp_comm_check_time_tips);
        // A valid pre-check date is shown in yyyy-MM-dd form.
        if (LbDateUtil.isValid(pojo.getPreCheckDate())) {
            valueView.setVisibility(View.VISIBLE);
            //:设置预检日期
            valueView.setText(LbDateUtil.formatDate(pojo.getPreCheckDate(), "yyyy-MM-dd"));
        } else {
            //!设置日期为当前日,但此时不可见,只是为了占位
            valueView.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the view's space, so the row has the same height
            // whether or not a date exists.
            valueView.setText(LbDateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        }
    }

    /**
     * Builds the hint about who is checking and who verifies. The check and verify person lists
     * come from CheckUtil. The branch depends on whether CheckUtil requires verification and on
     * the status string it returns ("2", "4", "5" or "6"). For "4" to "6" the message depends on
     * whether the current user is a checker or a verifier, and other users get a hidden row.
     */
    public static final void changeVerifyTipsShow(LinearLayout layout, TextView tv, AL_CheckPlanPojo pojo) {
        if (layout != null && tv != null && pojo != null) {
            //!设置数据
            layout.setVisibility(View.GONE);
            List<AL_CheckPersonPojo> checkList = CheckUtil.getPersonListCheck(pojo);
            List<AL_CheckPersonPojo> verifyList = CheckUtil.getPersonListVerify(pojo);
            if (CheckUtil.isTaskVerifyMust(pojo)) {
                if (CheckUtil.getCheckStatus(pojo).equals("2")) {
                    // With both lists empty there are no names to merge, so the row is hidden
                    // rather than showing a bare sentence.
                    if (checkList.isEmpty() && verifyList.isEmpty()) {
                        layout.setVisibility(View.GONE);
                        tv.setText("");
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        // LbStrUtil.mergeValue turns each list into one string for the
                        // placeholders: checkers first, then verifiers.
                        tv.setText(String.format("%s 检验中,%s 校核", LbStrUtil.mergeValue(checkList),
                                LbStrUtil.mergeValue(verifyList)));
                    }
                } else if (CheckUtil.getCheckStatus(pojo).equals("4")) {
                    // The verifier test runs before the checker test, so a user who holds both
                    // roles sees the verifier prompt.
                    if (CheckUtil.isPersonVerifyCur(pojo)) {
                        layout.setVisibility(View.VISIBLE);
                        tv.setText("检测完成,请及时校核");
                    } else if (CheckUtil.isPersonCheckCur(pojo)) {
                        layout.setVisibility(View.VISIBLE);
                        tv.setText(String.format("检测完成,待 %s 校核", LbStrUtil.mergeValue(verifyList)));
                    } else {
                        layout.setVisibility(View.GONE);
                        tv.setText("");
                    }
                } else if (CheckUtil.getCheckStatus(pojo).equals("5")) {
                    // Here the checker test runs first, the reverse of status "4", so a user in
                    // both roles sees the checker prompt.
                    if (CheckUtil.isPersonCheckCur(pojo)) {
                        layout.setVisibility(View.VISIBLE);
                        tv.setText(String.format("校核已由 %s 驳回,请重新提交", LbStrUtil.mergeValue(verifyList)));
                    } else if (CheckUtil.isPersonVerifyCur(pojo)) {
                        layout.setVisibility(View.VISIBLE);
                        tv.setText("已校核驳回");
                    } else {
                        layout.setVisibility(View.GONE);
                        tv.setText("");
                    }
                } else if (CheckUtil.getCheckStatus(pojo).equals("6")) {
                    // Checker first again: the checker is asked to generate the report, and a
                    // verifier sees who is expected to do it.
                    if (CheckUtil.isPersonCheckCur(pojo)) {
                        layout.setVisibility(View.VISIBLE);
                        tv.setText("校核通过,请及时生成报告");
                    } else if (CheckUtil.isPersonVerifyCur(pojo)) {
                        layout.setVisibility(View.VISIBLE);
                        tv.setText(String.format("校核通过,待 %s 生成报告", LbStrUtil.mergeValue(checkList)));
                    } else {
                        layout.setVisibility(View.GONE);
                        tv.setText("");
                    }
                }
            } else {
                if (!CheckUtil.isTaskVerifyMust(pojo)) {
                    // Without required verification, a hint appears only while checking is in
                    // progress, done by several people (isCheckByMul), with at least two checkers
                    // listed. Two checkers give both merged names followed by 检验中 or 检测中, chosen
                    // by isJyTips. In every other case the row stays GONE from the reset above.
                    if (CheckUtil.isCheckIng(pojo)) {
                        if (CheckUtil.isCheckByMul(pojo)) {
                            if (checkList.size() >= 2) {
                                layout.setVisibility(View.VISIBLE);
                                tv.setText(String.format("%s %s", LbStrUtil.mergeValue(checkList),
                                        pojo.isJyTips() ? "检验中" : "检测中"));
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * update:更新操作按钮的显示方式
     * 编辑的显示
     *
     * @param isMine
     * @param layout           根视图
     * @param operateStartView 开始检测
     * @param operateEditView  编辑
     * @param operateOneView   单个操作
     * @param pojo             实体对象
     * @param itemClickListenerComm
     */
    public static final void changeOperateShow(final AppCompatActivity context, final boolean showOperate, final boolean isMine,
                                               final LinearLayout layout,
                                               final TextView operateStartView, final TextView operateEditView, final TextView operateVerifyUndoView, final TextView operateFinishUndoView, final TextView operateOneView,
                                               final int position, final AL_CheckPlanPojo pojo,
                                               final OnItemViewClickListenerComm itemClickListenerComm) {
        // Exits when the layout, any of the five buttons or the record is null, leaving visibility
        // and listeners as before.
        if (layout == null
                || operateStartView == null || operateEditView == null || operateVerifyUndoView == null || operateFinishUndoView == null || operateOneView == null || pojo == null) {
            return;
        }
        //设置开始按钮的文字
        operateStartView.setText(String.format("开始%s", pojo.isJyTips() ? "检验" : "检测"));
        // With showOperate false, every view is hidden and no listener is attached in this branch,
        // so buttons keep any listener set by an earlier call.
        if (!showOperate) {
            layout.setVisibility(View.GONE);
            operateStartView.setVisibility(View.GONE);
            operateEditView.setVisibility(View.GONE);
            operateVerifyUndoView.setVisibility(View.GONE);
            operateFinishUndoView.setVisibility(View.GONE);
            operateOneView.setVisibility(View.GONE);
        } else {
            // A record waiting to be checked shows only the start button.
            if (CheckUtil.isCheckWait(pojo)) {
                layout.setVisibility(View.VISIBLE);
                //!可以进入单个检测的对象
                operateStartView.setVisibility(View.VISIBLE);
                operateEditView.setVisibility(View.GONE);
                operateVerifyUndoView.setVisibility(View.GONE);
                operateFinishUndoView.setVisibility(View.GONE);
                operateOneView.setVisibility(View.GONE);
            } else {
                //!其他状态都显示为编辑或操作,编辑或操作显示互斥
                layout.setVisibility(View.VISIBLE);
                operateStartView.setVisibility(View.GONE);
                // Edit and the single-operation button are exclusive: isTaskCheckEdit, which also
                // takes isMine, picks one. The two undo buttons are decided independently and may
                // show alongside either.
                if (CheckUtil.isTaskCheckEdit(pojo, isMine)) {
                    operateEditView.setVisibility(View.VISIBLE);

                    operateOneView.setVisibility(View.GONE);
                } else {
                    operateEditView.setVisibility(View.GONE);

                    operateOneView.setVisibility(View.VISIBLE);
                }
                operateVerifyUndoView.setVisibility(CheckUtil.isTaskCanVerifyUndo(pojo) ? View.VISIBLE : View.GONE);
                operateFinishUndoView.setVisibility(CheckUtil.isTaskCanFinishUndo(pojo) ? View.VISIBLE : View.GONE);
            }
            // All five buttons forward to the same listener with position and pojo, and the caller
            // tells them apart by the clicked view. Listeners are set on hidden buttons too.
            if (itemClickListenerComm != null) {
                operateStartView.setOnClickListener((View v) -> {
                    itemClickListenerComm.onClick(v, position, pojo);
                });
                operateEditView.setOnClickListener((View vie) -> {
                    itemClickListenerComm.onClick(vie, position, pojo);
                });
                operateVerifyUndoView.setOnClickListener((View vie) -> {
                    itemClickListenerComm.onClick(vie, position, pojo);
                });
                operateFinishUndoView.setOnClickListener((View vie) -> {
                    itemClickListenerComm.onClick(vie, position, pojo);
                });
                operateOneView.setOnClickListener((View vie) -> {
                    itemClickListenerComm.onClick(vie, position, pojo);
                });
            }
        }

    }

    /**
     * update:点击删除的显示
     *
     * @param isShow                设置选择图的显示
     * @param layout
     * @param iconView
     * @param position
     * @param pojo
     * @param itemClickListenerComm
     */
    public static final void changeDeleteShow(final LinearLayout layout, final ImageView iconView, final boolean isShow, final int position,
                                              final AL_CheckPlanPojo pojo, final OnItemViewClickListenerComm itemClickListenerComm) {
        // pojo is not checked here; it is passed to the listener as given.
        if (layout == null
                || iconView == null) {
            return;
        }
        if (!isShow) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // The listener is attached only in the shown branch; a hidden layout keeps any
            // listener from an earlier call.
            if (itemClickListenerComm != null) {
                layout.setOnClickListener((View v) -> {
                    itemClickListenerComm.onClick(v, position, pojo);
                });
            }

        }
    }

    /**
     * update:系统编号的显示
     *
     * @param layout
     * @param systemValue
     * @param pojo
     */
    public static final void changeSystemNoShow(final LinearLayout layout, final TextView systemValue, AL_CheckPlanPojo pojo) {
        if (layout == null
                || systemValue == null) {
            return;
        }
        // The system-number row shows only when the record has no device id; a null record also
        // shows it, with empty text.
        layout.setVisibility(pojo != null && LbStrUtil.isNotBlank(pojo.getDeviceId()) ? View.GONE : View.VISIBLE);
        // A plan id that is absent, zero or negative becomes an empty string.
        String id = (pojo != null && pojo.getCheckPlanId() > 0) ? LbStrUtil.toValidStr(pojo.getCheckPlanId() + "") : "";
        int count = id.length();
        // Only the last eight digits are kept. For example, id 1234567890 (10 characters) becomes
        // substring(2) = 34567890; ids of eight or fewer digits are shown whole.
        if (count > 8) {
            id = id.substring(count - 8);
        }
        systemValue.setText(id);
    }

    /**
     * update:更改提醒显示
     *
     * @param layout    根布局
     * @param icon      提示图标
     * @param labelView 提示信息
     * @param pojo      检验管理实体对象
     */
    public static final void changeTipsShow(LinearLayout layout, ImageView icon,
                                            TextView labelView, AL_CheckPlanPojo pojo) {
        // Exits on a missing layout, labelView or pojo. The branches follow CheckUtil's waiting,
        // in-progress and finished states; a record in none of them leaves layout, icon and label
        // untouched.
        if (layout == null
                || labelView == null || pojo == null) {
            return;
        }
        //:检测待处理
        if (CheckUtil.isCheckWait(pojo)) {
            icon.setVisibility(View.VISIBLE);
            //!复检任务
            if (CheckUtil.isTaskComplex(pojo)) {
                layout.setVisibility(View.VISIBLE);
                labelView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                labelView.setText(String.format("复检任务,初检任务为:%s", LbStrUtil.toValidStr(pojo.getPplanNo())));
            } else {
                // showDaysTips sets the layout's visibility itself, based on the parsed pre-check
                // date.
                showDaysTips(layout, labelView, LbDateUtil.parseDate(pojo.getPreCheckDate()));
            }
            //:检测中
        } else if (CheckUtil.isCheckIng(pojo)) {
            icon.setVisibility(View.VISIBLE);
            //!报告退回
            if (CheckUtil.isReportRb(pojo)) {
                layout.setVisibility(View.VISIBLE);
                labelView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                // A '-' in the plan number adds the (复检) suffix; the finished branch uses the same
                // test.
                labelView.setText(String.format("报告已退回%s", LbStrUtil.toValidStr(pojo.getPlanNo()).contains("-") ? "(复检)" : ""));
            } //!复检任务
            else if (CheckUtil.isTaskComplex(pojo)) {
                layout.setVisibility(View.VISIBLE);
                labelView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                labelView.setText(String.format("复检任务,初检任务为:%s", LbStrUtil.toValidStr(pojo.getPplanNo())));
            } else {
                showDaysTips(layout, labelView, LbDateUtil.parseDate(pojo.getPreCheckDate()));
            }
            //:检测完成
        } else if (CheckUtil.isCheckFinish(pojo)) {
            //!未生成报告
            if (CheckUtil.isReportNot(pojo)) {
                layout.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                labelView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                labelView.setText(String.format("未生成报告,请进入详情点击\"生成报告\"%s", LbStrUtil.toValidStr(pojo.getPlanNo()).contains("-") ? "(复检)" : ""));
            } else {//!已生成报告
                layout.setVisibility(View.VISIBLE);
                // Once the report exists, the icon hides and the text turns gray.
                icon.setVisibility(View.GONE);
                labelView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
                labelView.setText(String.format("已生成报告%s", LbStrUtil.toValidStr(pojo.getPlanNo()).contains("-") ? "(复检)" : ""));
            }
        }
    }

    /**
     * update:更改证明材料的显示
     *
     * @param context
     * @param isOpen
     * @param detailsLayout
     * @param detailsLayoutClick
     * @param detailsLayoutValue
     * @param detailsLayoutImg
     * @param pojo
     */
    public static final void changeProofLayoutShow(final AppCompatActivity context, final boolean isOpen, final TextView detailsLayout, final LinearLayout detailsLayoutClick,
                                                   final TextView detailsLayoutValue, final ImageView detailsLayoutImg, final AL_CheckPlanPojo pojo) {
        // Sets the proof name, wires the click to a read-only dialog, then lets
        // BL_AppUtil.changeChooseLayoutInfoShow apply isOpen to the four views.
        detailsLayoutValue.setText(LbStrUtil.toValidStr(pojo.getProofListName()));
        detailsLayoutClick.setOnClickListener((View v) -> {
            // A new dialog is built on each click. The proof list is passed both as data and as
            // the current selection, with editing and the receiver field turned off.
            getProofViewDialog(context).changeDataAndChoose(pojo.getProofList(), pojo.getProofListName(), pojo.getProofList()).setEdit(false).setShowReceiveMan(false).show();
        });
        BL_AppUtil.changeChooseLayoutInfoShow(context, isOpen, true, false, detailsLayout, detailsLayoutClick, detailsLayoutValue, detailsLayoutImg);
    }

    /**
     * update:更改检测结果视频的显示
     *
     * @param layout
     * @param giStateText 状态显示
     * @param giStateImage 状态图标
     * @param m_recordTaskId 正在录制视频的任务号
     * @param pojo 检测实体
     */
    public static final void changeVideoRecordShow(LinearLayout layout, TextView giStateText, ImageView giStateImage, String m_recordTaskId, AL_CheckPlanPojo pojo) {
        // Only layout must be non-null; the text and image views are each checked before use. A
        // null pojo makes all three flags false, so the row hides.
        if(layout == null) return;
        //录制中
        boolean isReording = LbStrUtil.isNotBlank(m_recordTaskId) && pojo != null && m_recordTaskId.equals(pojo.getCheckPlanId() + "");
        //待上传
        boolean needUpload = pojo != null && "1".equals(pojo.getIsRecord());
        //已上传
        boolean hasUpload = pojo != null && "1".equals(pojo.getHasVideo());
        // The branch order sets priority: recording, then uploaded, then waiting for upload. For
        // example, a record with both getHasVideo and getIsRecord equal to "1" shows 已上传.
        if (isReording) {//正在录制中
            layout.setVisibility(View.VISIBLE);
            if(giStateImage != null) {
                giStateImage.setImageResource(R.drawable.al_vector_record_red);
            }
            if(giStateText != null) {
                giStateText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
            if(giStateText != null) {
                giStateText.setText("录制中...");
            }
        } else if (hasUpload) {//已上传
            layout.setVisibility(View.VISIBLE);
            if(giStateImage != null) {
                giStateImage.setImageResource(R.drawable.al_vector_record_orange);
            }
            if(giStateText != null) {
                giStateText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_orange));
            }
            if(giStateText != null) {
                giStateText.setText("已上传");
            }
        } else if (needUpload) {//待上传
            layout.setVisibility(View.VISIBLE);
            if(giStateImage != null) {
                giStateImage.setImageResource(R.drawable.al_vector_record_blue);
            }
            if(giStateText != null) {
                giStateText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
            }
            if(giStateText != null) {
                giStateText.setText("待上传");
            }
        } else {//无需上传
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * update:更新整改状态的显示
     *
     * @param layout
     * @param giStateText
     * @param giStateImage
     * @param isMine
     * @param pojo
     */
    public static final void changeReformStatusShow(LinearLayout layout, TextView giStateText, ImageView giStateImage, boolean isMine, AL_CheckPlanPojo pojo) {
        // The suspended state shows whatever isMine is; the in-reform and reformed states show
        // only when isMine is false.
        if(layout == null){
            return;
        }

        //终止整改
        boolean reformSuspend = pojo != null && pojo.isSuspend();
        //整改中
        boolean reformIng = pojo != null && pojo.isReformIng();
        //已整改
        boolean reformEd = pojo != null && pojo.isReformed();
        // Checked first, so a suspended record shows 已中止 even if it is also in or past reform.
        if (reformSuspend) {//终止整改
            layout.setVisibility(View.VISIBLE);
            if(giStateImage != null) {
                giStateImage.setImageResource(R.drawable.al_vector_suspend_gray);
            }
            if(giStateText != null) {
                giStateText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            }
            if(giStateText != null) {
                giStateText.setText("已中止");
            }
        } else if (reformIng && !isMine) {//整改中
            layout.setVisibility(View.VISIBLE);
            if(giStateImage != null) {
                giStateImage.setImageResource(R.drawable.al_vector_reform_blue);
            }
            if(giStateText != null) {
                giStateText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
            }
            if(giStateText != null) {
                // The text is getReformStatusStr with "..." appended; pojo is non-null here
                // because reformIng requires it.
                giStateText.setText(String.format("%s...",
                        pojo.getReformStatusStr()));
            }

        } else if (reformEd && !isMine) {//已整改
            layout.setVisibility(View.VISIBLE);
            if(giStateImage != null) {
                giStateImage.setImageResource(R.drawable.al_vector_reform_orange);
            }
            if(giStateText != null) {
                giStateText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_orange));
            }
            if(giStateText != null) {
                giStateText.setText(String.format("%s",
                        pojo.getReformStatusStr()));
            }

        } else {
            // Also reached for isMine callers whose record is in or past reform.
            layout.setVisibility(View.GONE);
        }
    }
    /**********************************点击地址相关***********************************/

    /**
     * update:更改信息显示地址的交互方式
     *  @param context
     * @param goneAble
     * @param layout
     * @param goneLayout
     * @param addressValue
     * @param address
     */
    public static final void changeAddressShow(final AppCompatActivity context, final boolean goneAble, LinearLayout layout,
                                               LinearLayout goneLayout, TextView addressValue, String address) {
        // Exits when any of the three views is missing.
        if (layout == null
                || goneLayout == null || addressValue == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        addressValue.setText(LbStrUtil.toValidStr(address));
        // goneAble controls only the navigation trigger; the layout and the address text are
        // always shown.
        goneLayout.setVisibility(goneAble ? View.VISIBLE : View.GONE);
        // The listener is set even while goneLayout is hidden; it passes the activity, the
        // constant 18 and the address to AL_AppUtil.navigation.
        goneLayout.setOnClickListener((View v) -> {
            AL_AppUtil.navigation(context, 18, LbStrUtil.toValidStr(address));
        });
    }

    /**********************************本地方法***********************************/
    private static final TemplateCatalogsChooseDialog getProofViewDialog(final AppCompatActivity aty) {
        // Sized to 95% of the screen width and 90% of its height: a 1080x1920 px screen gives
        // 1026x1728.
        TemplateCatalogsChooseDialog chooseDialog = new TemplateCatalogsChooseDialog(aty, (int) (BL_AppUtil.getScreenWidthPx(aty) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(aty) * 0.9), null);
        return chooseDialog;
    }

    /**
     * Shows how many days remain until, or have passed since, the pre-check date, with the number
     * enlarged and red. A missing or invalid date hides the row.
     */
    private static final void showDaysTips(LinearLayout layout, TextView labelView, Date preCheckDate) {
        if (layout == null
                || labelView == null) {
            return;
        }
        // Resets the color to gray because an earlier call may have left it red. The days tips
        // below then add the red, 1.2x span on the number.
        labelView.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        // A null or invalid date hides the row and clears the text.
        if (preCheckDate == null
                || !LbDateUtil.isValid(preCheckDate)) {
            layout.setVisibility(View.GONE);
            labelView.setText("");
            return;
        }
        // The sign decides the wording: zero or positive reads as days remaining (还剩), negative as
        // overdue (超时). Math.abs drops the sign for display, so -3 shows 『 3 』 with 超时.
        int distanceDays = LbDateUtil.getDistanceDays(new Date(), preCheckDate);
        String time = String.format("『 %s 』", Math.abs(distanceDays));
        if (distanceDays >= 0) {
            String tips = "预检时间还剩" + time + "天";
            // start and end locate the bracketed number so the spans cover exactly it. For 3 days,
            // the prefix 预检时间还剩 has 6 characters, so start is 6 and 『 3 』 is 5 long, giving end
            // 11.
            int start = tips.indexOf(time);
            int end = tips.indexOf(time) + time.length();
            SpannableString strSpan = new SpannableString(tips);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at their
            // edges.
            strSpan.setSpan(new RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strSpan.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            layout.setVisibility(View.VISIBLE);
            labelView.setText(strSpan);
        } else {
            // Same span building as above; only the prefix differs.
            String tips = "预检时间超时" + time + "天";
            int start = tips.indexOf(time);
            int end = tips.indexOf(time) + time.length();
            SpannableString strSpan = new SpannableString(tips);
            strSpan.setSpan(new RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strSpan.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            layout.setVisibility(View.VISIBLE);
            labelView.setText(strSpan);
        }
    }
}
