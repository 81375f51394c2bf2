/*
 * Static helpers that fill maintenance-task list rows from an MtTaskListPojo: the related task
 * link, the maintenance date, the status buttons, a day countdown and the video recording badge.
 * Each public method first checks its views, returns quietly if a required one is null, and then
 * sets visibility, text and colours on the views it is given. The public methods are independent
 * and can run in any order. bindPlanCountdown uses the two private helpers to turn a date into a
 * day count, with the number highlighted in a SpannableString.
 */
package com.project.bmp_maintain.display;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_maintain.R;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.Date;

/**
 * 维保任务 视图绑定器
 */
public class MaintainViewBinder {


    /**
     * 绑定视图: 关联任务号
     *
     * @param relatedIdShowForce 显示强制 : 强制显示关联ID行
     * @param relatedId          关联维保任务号
     */
    public static final void bindMaintainLink(
            final AppCompatActivity activity,
            final boolean relatedIdShowForce,
            final LinearLayout flRelatedIdWrapper,
            final LinearLayout llRelatedIdTag,
            final TextView tvRelatedId,
            final String relatedId) {
        // Returns before changing any view, so a row missing one of these views keeps whatever
        // state it had before.
        if (null == flRelatedIdWrapper
                || null == llRelatedIdTag
                || null == tvRelatedId) {
            return;
        }

        // The wrapper is shown on every call that passes the guard, whatever relatedId holds; only
        // the tag row below depends on the flag.
        flRelatedIdWrapper.setVisibility(View.VISIBLE);

        tvRelatedId.setText(LbStrUtil.toValidStr(relatedId));

        llRelatedIdTag.setVisibility(relatedIdShowForce ? View.VISIBLE : View.GONE);

        // setOnClickListener replaces any earlier listener, so a recycled row navigates with the
        // relatedId from its latest bind. The listener is attached even while the tag is GONE,
        // where it cannot be clicked.
        llRelatedIdTag.setOnClickListener(v ->
                AL_AppUtil.navigation(
                        activity,
                        18,
                        LbStrUtil.toValidStr(relatedId)));
    }


    /**
     * 绑定维保时间
     *
     * @param fl      容器
     * @param tvLabel 标签
     * @param tvValue 日期
     * @param pojo    记录
     */
    public static void bindMaintainTime(
            final LinearLayout fl,
            final TextView tvLabel,
            final TextView tvValue,
            final MtTaskListPojo pojo
    ) {
        if (null == fl
                || null == tvLabel
                || null == tvValue
                || null == pojo) {
            return;
        }

        fl.setVisibility(View.VISIBLE);

        // isHandleHas drives both the label and the choice of date below, so the two always agree.
        tvLabel.setText(
                pojo.isHandleHas()
                        ? "下次维保时间:"
                        : "维保时间:");

        // Date selection: if not handled, use maintainDate; if handled, use nextMaintainDate.
        // Either one is used only when LbDateUtil judges it valid. For example, a handled record
        // with a valid next date shows that date as yyyy-MM-dd under the "下次维保时间:" label.
        if (!pojo.isHandleHas()
                && LbDateUtil.isValid(pojo.getMaintainDate())) {
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(
                    LbDateUtil.formatDate(pojo.getMaintainDate(), "yyyy-MM-dd"));
        } else if (pojo.isHandleHas()
                && LbDateUtil.isValid(pojo.getNextMaintainDate())) {
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(
                    LbDateUtil.formatDate(pojo.getNextMaintainDate(), "yyyy-MM-dd"));
        } else {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout. Filling it with
            // today's date in the same format keeps its size the same as a row that shows a real
            // date.
            tvValue.setVisibility(View.INVISIBLE);
            tvValue.setText(
                    LbDateUtil.formatDate(new Date(), "yyyy-MM-dd"));
        }
    }

    /**
     * 绑定维保状态
     *
     * @param fl         容器
     * @param tvStart    开始
     * @param tvProgress 进行中
     * @param tvOver     结束
     * @param position   位置
     * @param pojo       记录
     * @param listener   接口回调
     */
    public static void bindPlanStatusButtons(
            final boolean isProcessState,
            final LinearLayout fl,
            final TextView tvStart,
            final TextView tvProgress,
            final TextView tvOver,
            final int position,
            final MtTaskListPojo pojo,
            final OnItemViewClickListenerComm<MtTaskListPojo> listener
    ) {
        if (null == fl
                || null == pojo
                || null == tvStart
                || null == tvProgress
                || null == tvOver) {
            return;
        }

        // 不需要显示时，设置隐藏
        if (!isProcessState) {
            fl.setVisibility(View.GONE);
            tvStart.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
            tvOver.setVisibility(View.GONE);
            return;
        }

        // 根据不同的维保状态做展示
        if (LbStrUtil.toValidStr(pojo.getPlanStatus()).equals("1")) {
            fl.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.GONE);
            tvOver.setVisibility(View.GONE);
        } else if (LbStrUtil.toValidStr(pojo.getPlanStatus()).equals("2")) {
            fl.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
            tvProgress.setVisibility(View.VISIBLE);
            tvOver.setVisibility(View.GONE);
        } else if (LbStrUtil.toValidStr(pojo.getPlanStatus()).equals("3")) {
            fl.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
            tvOver.setVisibility(View.VISIBLE);
        } else {
            fl.setVisibility(View.GONE);
            tvStart.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
            tvOver.setVisibility(View.GONE);
        }

        // 绑定点击
        if (null != listener) {
            tvStart.setOnClickListener(v -> listener.onClick(v, position, pojo));
            tvProgress.setOnClickListener(v -> listener.onClick(v, position, pojo));
            tvOver.setOnClickListener(v -> listener.onClick(v, position, pojo));
        }
    }

    /**
     * 绑定倒计时
     *
     * @param fl           容器
     * @param ivDevStatus  心跳
     * @param tvEndCountTv 倒计时
     * @param pojo         记录
     */
    public static final void bindPlanCountdown(
            final LinearLayout fl,
            final ImageView ivDevStatus,
            final TextView tvEndCountTv,
            final MtTaskListPojo pojo) {
        if (null == fl
                || null == tvEndCountTv
                || null == pojo) {
            return;
        }
        // 根据不同的维保状态显示
        if (LbStrUtil.toValidStr(pojo.getPlanStatus()).equals("1")) {
            // 显示倒计时
            fl.setVisibility(View.VISIBLE);
            // Status "1" counts days to maintainDate. showRemainingDays can still hide fl again if
            // the parsed date is null or invalid.
            ivDevStatus.setVisibility(View.VISIBLE);
            Date mDate = LbDateUtil.parseDate(pojo.getMaintainDate());
            showRemainingDays(fl, tvEndCountTv, mDate);
        } else if (LbStrUtil.toValidStr(pojo.getPlanStatus()).equals("2")) {
            // Status "2" shows no countdown. The text is cleared and set back to gray so a
            // recycled row does not keep an earlier countdown.
            fl.setVisibility(View.GONE);
            ivDevStatus.setVisibility(View.GONE);
            tvEndCountTv.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            tvEndCountTv.setText("");
        } else if (LbStrUtil.toValidStr(pojo.getPlanStatus()).equals("3")) {
            fl.setVisibility(View.VISIBLE);
            ivDevStatus.setVisibility(View.VISIBLE);
            // For status "3", a record that already has a next plan shows a fixed gray message.
            // Otherwise it counts days to nextMaintainDate using the orange/red styling of
            // showOverdueCountdown.
            if (pojo.hasNextPlan()) {
                tvEndCountTv.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
                tvEndCountTv.setText("已开启下次维保任务");
            } else {
                Date mDate = LbDateUtil.parseDate(pojo.getNextMaintainDate());
                // 显示距离下次维保启动
                showOverdueCountdown(fl, tvEndCountTv, mDate);
            }
        } else {
            // 其他情况均隐藏
            fl.setVisibility(View.GONE);
            // Same reset as status "2", so every branch leaves the text in a known state.
            ivDevStatus.setVisibility(View.GONE);
            tvEndCountTv.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            tvEndCountTv.setText("");
        }
    }


    /**
     * 绑定本地录制的视频情况
     *
     * @param distributedVideoRecordId 分布式视频ID
     * @param pojo                     记录
     * @param ivVideoState             录制状态文字
     * @param tvVideoState             录制状态图标
     */
    public static final void bindVideoRecordState(
            final LinearLayout fl,
            final TextView ivVideoState,
            final ImageView tvVideoState,
            final String distributedVideoRecordId,
            final MtTaskListPojo pojo) {
        // Only the container is required. The icon and text views are each null-checked before
        // use, so either may be absent.
        if (null == fl) {
            return;
        }

        // A row counts as recording only when a non-blank id was passed and it equals this
        // record's maintainPlanId. A null pojo makes all three flags false.
        boolean isRecording = LbStrUtil.isNotBlank(distributedVideoRecordId)
                && null != pojo
                && distributedVideoRecordId.equals(pojo.getMaintainPlanId());

        boolean local_has_record = null != pojo && pojo.hasVideoRecord();

        boolean local_has_upload = null != pojo && pojo.hasVideoUpload(); // 已上传的判断

        // Order sets precedence: recording beats uploaded, which beats recorded. For example, a
        // record with both hasVideoRecord and hasVideoUpload true that is not recording shows the
        // orange "已上传".
        if (isRecording) {
            fl.setVisibility(View.VISIBLE);
            if (null != tvVideoState) {
                tvVideoState.setImageResource(R.drawable.al_vector_record_red);
            }
            if (null != ivVideoState) {
                ivVideoState.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
            if (null != ivVideoState) {
                ivVideoState.setText("录制中...");
            }
        } else if (local_has_upload) { // 已上传
            fl.setVisibility(View.VISIBLE);
            if (null != tvVideoState) {
                tvVideoState.setImageResource(R.drawable.al_vector_record_orange);
            }
            if (null != ivVideoState) {
                ivVideoState.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_orange));
            }
            if (null != ivVideoState) {
                ivVideoState.setText("已上传");
            }
        } else if (local_has_record) {
            fl.setVisibility(View.VISIBLE);
            if (null != tvVideoState) {
                tvVideoState.setImageResource(R.drawable.al_vector_record_blue);
            }
            if (null != ivVideoState) {
                ivVideoState.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
            }
            if (null != ivVideoState) {
                ivVideoState.setText("已录制");
            }
        } else {
            // Only the container is hidden. The icon and text keep their last values until a later
            // bind shows them again.
            fl.setVisibility(View.GONE);
        }
    }

    /**
     * 显示剩余日期
     *
     * @param fl             容器
     * @param view           显示文字
     * @param showOffsetDate 偏移日期 时间
     */
    private static final void showRemainingDays(
            final LinearLayout fl,
            final TextView view,
            final Date showOffsetDate) {
        if (null == fl
                || null == view) {
            return;
        }

        // A missing or invalid date hides the countdown and resets the text, so an old count is
        // never left visible.
        if (null == showOffsetDate
                || !LbDateUtil.isValid(showOffsetDate)) {
            fl.setVisibility(View.GONE);
            view.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            view.setText("");
            return;
        }

        // A non-negative offsetDays takes the remaining-days branch and a negative one takes the
        // overdue branch. Math.abs below means the text never shows a minus sign.
        int offsetDays = LbDateUtil.getDistanceDays(new Date(), showOffsetDate);

        // For offsetDays = -3 the marker is "『 3 』", 5 characters long: bracket, space, digit,
        // space, bracket.
        String hasTimeUnit = String.format("『 %s 』", Math.abs(offsetDays));
        if (offsetDays >= 0) { // 未超时
            String content = "维保时间还剩" + hasTimeUnit + "天";
            // The prefix has no 『, so indexOf finds the marker right after the prefix. In "维保时间超时『
            // 3 』天" the span runs from index 6 to 6 + 5 = 11.
            int startIndex = content.indexOf(hasTimeUnit);
            int endIndex = content.indexOf(hasTimeUnit) + hasTimeUnit.length();

            SpannableString ss = new SpannableString(content);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. Only
            // the number and its brackets are enlarged 1.2 times and coloured red, while the rest
            // uses the base colour set below.
            ss.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            fl.setVisibility(View.VISIBLE);
            // In the remaining case the base text is black. The overdue branch uses
            // bl_tc_red_light instead, so the whole line reads as a warning.
            view.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
            view.setText(ss);
        } else { // 已超时
            String content = "维保时间超时" + hasTimeUnit + "天";
            int startIndex = content.indexOf(hasTimeUnit);
            int endIndex = content.indexOf(hasTimeUnit) + hasTimeUnit.length();

            SpannableString ss = new SpannableString(content);
            ss.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            fl.setVisibility(View.VISIBLE);
            view.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red_light));
            view.setText(ss);
        }
    }

    /**
     * 显示距下次维保开启的天数
     *
     * @param fl             容器
     * @param view           显示文字
     * @param showOffsetDate 偏移日期 时间
     */
    private static final void showOverdueCountdown(
            final LinearLayout fl,
            final TextView view,
            final Date showOffsetDate) {
        if (null == fl
                || null == view) {
            return;
        }
        // Same invalid-date reset as showRemainingDays, so a status "3" row with a bad next date
        // shows no countdown at all.
        if (null == showOffsetDate
                || !LbDateUtil.isValid(showOffsetDate)) {
            fl.setVisibility(View.GONE);
            view.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            view.setText("");
            return;
        }

        int offsetDays = LbDateUtil.getDistanceDays(new Date(), showOffsetDate);

        String hasTimeUnit = String.format("『 %s 』", Math.abs(offsetDays));

        // For offsetDays = 12 the marker is "『 12 』", 6 characters long. After the 9-character
        // prefix "距下次维保开启还剩" the span covers index 9 to 15.
        if (offsetDays >= 0) { // 未超时
            String content = "距下次维保开启还剩" + hasTimeUnit + "天";
            int startIndex = content.indexOf(hasTimeUnit);
            int endIndex = content.indexOf(hasTimeUnit) + hasTimeUnit.length();

            SpannableString ss = new SpannableString(content);
            ss.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Here the remaining count is highlighted in orange over gray base text. An overdue
            // count uses red over bl_tc_red_light, as in showRemainingDays.
            ss.setSpan(new ForegroundColorSpan(BL_ColorUtil.getResColor(R.color.bl_tc_orange)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            fl.setVisibility(View.VISIBLE);
            view.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            view.setText(ss);
        } else { // 已超时
            String content = "距下次维保开启超时" + hasTimeUnit + "天";
            int startIndex = content.indexOf(hasTimeUnit);
            int endIndex = content.indexOf(hasTimeUnit) + hasTimeUnit.length();

            SpannableString ss = new SpannableString(content);
            ss.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            fl.setVisibility(View.VISIBLE);
            view.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red_light));
            view.setText(ss);
        }
    }
}
