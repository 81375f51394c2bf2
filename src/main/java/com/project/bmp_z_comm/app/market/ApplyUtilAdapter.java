/*
 * Binds the fields of an application form to list-row views, deciding for each one whether its
 * layout is shown and what text, color or click action it gets. Each change method first returns
 * without touching any view when a required view or the form is null, so a recycled row then keeps
 * its previous state. Values are looked up in dictionary, region and tenant tables keyed by codes
 * from the form, and the time and tip rules call ApplyUtil for the status logic. Several methods
 * pair up: the detail-address and region methods switch on the same species code, so exactly one
 * of the two is visible.
 */
package com.project.bmp_z_comm.app.market;

import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.BL_CircleProgress;

public class ApplyUtilAdapter {

    //是否显示地址字段
    private static final boolean showAddStr(AL_ApplyFormListBean model) {
        if (model == null) {
            return false;
        }
        // Species "2" selects the detail address; changeAddStrShow and changeAreaShow both use
        // this test, which keeps them mutually exclusive.
        return LbStrUtil.toValidStr(model.getDeviceSpecies()).equals("2");
    }

    //改变详细字段的显示
    public static final void changeAddStrShow(
            LinearLayout res_tv_layout,
            TextView res_tv,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv == null || model == null) {
            return;
        }
        //详细地址
        if (showAddStr(model)) {
            res_tv_layout.setVisibility(View.VISIBLE);
            res_tv.setText(LbStrUtil.toValidStr(model.getAddrStr()));
        } else {
            res_tv_layout.setVisibility(View.GONE);
            // The text is cleared while the layout is hidden, so a reused row carries no address
            // from an earlier form.
            res_tv.setText("");
        }
    }

    //改变申请编号字段的显示
    public static final void changeApplyNoShow(
            AppCompatActivity activity,
            LinearLayout res_tv_layout,
            TextView res_tv,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv == null || model == null) {
            return;
        }
        res_tv_layout.setVisibility(View.VISIBLE);
        res_tv.setText(LbStrUtil.toValidStr(model.getCheckNo()));
        //点击事件
        res_tv_layout.setOnClickListener(v -> {
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(model.getCheckNo()));
            if (activity != null) {
                AL_DialogUtil.showToast(activity, "复制成功");
            }
        });
    }

    //改变申请单状态字段的显示
    public static final void changeApplyStatusShow(
            TextView res_tv,
            boolean showDivTv,
            AL_ApplyFormListBean model
    ) {
        if (res_tv == null || model == null) {
            return;
        }
        // The text is set even when the view is hidden; the status code is turned into a label
        // through the "apply_status" dictionary for the form's tenant.
        res_tv.setVisibility(showDivTv ? View.VISIBLE : View.GONE);
        res_tv.setText(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "apply_status",
                        model.getApplyStatus(),
                        model.getTenantId()
                )
        );
    }

    //改变区域字段的显示
    public static final void changeAreaShow(
            LinearLayout res_tv_layout,
            TextView res_tv,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv == null || model == null) {
            return;
        }
        //详细地址
        if (showAddStr(model)) {
            // This branch is the mirror of changeAddStrShow: species "2" shows the address there
            // and hides the region here.
            res_tv_layout.setVisibility(View.GONE);
            res_tv.setText("");
            return;
        }
        res_tv_layout.setVisibility(View.VISIBLE);
        AL_RegionPojo provinceModel = AL_RegionUtil.getInstance().getRegionPojoByKey(model.getProvinceCode());
        AL_RegionPojo cityModel = AL_RegionUtil.getInstance().getRegionPojoByKey(model.getCityCode());
        AL_RegionPojo areaModel = AL_RegionUtil.getInstance().getRegionPojoByKey(model.getAreaCode());
        // The three titles are joined with single spaces, and a code with no matching region
        // leaves an empty slot; for example, a known province and city with an unknown area gives
        // the two titles followed by a trailing space.
        res_tv.setText(
                String.format(
                        "%s %s %s",
                        provinceModel != null ? LbStrUtil.toValidStr(provinceModel.getTitle()) : "",
                        cityModel != null ? LbStrUtil.toValidStr(cityModel.getTitle()) : "",
                        areaModel != null ? LbStrUtil.toValidStr(areaModel.getTitle()) : ""
                )
        );
    }

    //改变检测台数字段的显示
    public static final void changeCheckNumShow(
            TextView res_tv,
            AL_ApplyFormListBean model
    ) {
        if (res_tv == null || model == null) {
            return;
        }
        res_tv.setVisibility(View.VISIBLE);
        // Check type "2276" shows the spot count string; any other type shows the repair count
        // with negatives clamped. Example: a repair count of -1 shows "0台", and a blank spot count
        // shows "0台".
        boolean isSpotCheck = "2276".equals(model.getCheckType());
        String repairNum = (model.getReportRepairNum() >= 0 ? model.getReportRepairNum() : 0) + "";
        String spotNum = LbStrUtil.isNotBlank(model.getSpotNum()) ? model.getSpotNum() : "0";
        res_tv.setText(
                String.format(
                        "%s台",
                        isSpotCheck ? spotNum : repairNum
                )
        );
    }

    //改变圆形进度条字段的显示
    public static final <T> void changeCircleProgressShow(
            TextView res_tv,
            BL_CircleProgress res_progress,
            double part,
            double total,
            int position,
            T model,
            OnItemViewClickListenerComm<T> viewClickListener
    ) {
        if (res_tv == null || res_progress == null) {
            return;
        }
        // A part or total of zero or less takes the grey zero-progress style, which also keeps the
        // percentage below from dividing by zero.
        boolean percentZero = (part <= 0) || (total <= 0);
        if (percentZero) {
            res_tv.setTextColor(
                    BL_ColorUtil.getResColor(R.color.bl_tc_gray)
            );
            res_progress
                    .setRingColor(BL_ColorUtil.getResColor(R.color.bl_bg_white))
                    .setProgressColor(BL_ColorUtil.getResColor(R.color.bl_bg_blue))
                    .setTrackColor(BL_ColorUtil.getResColor(R.color.bl_bg_white))
                    .setBorderColor(BL_ColorUtil.getResColor(R.color.bl_line_gray))
                    .setBorderWidth(BL_DimenUtil.getResDimen(R.dimen.bl_split_height_little))
                    .setProgress(0);
        } else {
            // Rounding up means any positive part shows at least 1. Example: part 1 of total 3
            // gives 33.3, shown as 34; part 1 of total 300 gives 1.
            int percentInt = (int) Math.ceil(part * 100D / total);
            res_tv.setTextColor(
                    BL_ColorUtil.getResColor(R.color.bl_tc_white)
            );
            res_progress
                    .setRingColor(BL_ColorUtil.getResColor(R.color.bl_bg_white))
                    .setProgressColor(BL_ColorUtil.getResColor(R.color.bl_bg_blue))
                    .setTrackColor(BL_ColorUtil.getResColor(R.color.bl_bg_blue_little))
                    .setBorderColor(BL_ColorUtil.getResColor(R.color.bl_line_blue))
                    .setBorderWidth(BL_DimenUtil.getResDimen(R.dimen.bl_split_height_little))
                    .setProgress(percentInt);
        }
        // With a null listener, whatever click listener the view already has stays in place.
        if (viewClickListener != null) {
            res_tv.setOnClickListener(v -> viewClickListener.onClick(v, position, model));
        }
    }

    //改变联系信息字段的显示
    public static final void changeContactInfoShow(
            LinearLayout res_tv_layout,
            TextView res_tv_first,
            TextView res_tv_second,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv_first == null || res_tv_second == null || model == null) {
            return;
        }
        // The layout is shown when either the name or the phone is present, and both texts are
        // always set.
        boolean showTv = LbStrUtil.isNotBlank(model.getPropertyLinkName()) || LbStrUtil.isNotBlank(model.getPropertyLinkTel());
        res_tv_layout.setVisibility(showTv ? View.VISIBLE : View.GONE);
        res_tv_first.setText(
                LbStrUtil.toValidStr(model.getPropertyLinkName())
        );
        res_tv_second.setText(
                LbStrUtil.toValidStr(model.getPropertyLinkTel())
        );
    }

    //改变机构和检测工程师字段的显示
    public static final void changeDeptShow(
            LinearLayout res_tv_layout,
            TextView res_tv,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv == null || model == null) {
            return;
        }
        //未指定机构
        if (LbStrUtil.isBlank(model.getJxDeptId())) {
            res_tv_layout.setVisibility(View.GONE);
            res_tv.setText("");
            return;
        }
        res_tv_layout.setVisibility(View.VISIBLE);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The dept name comes first, followed directly by the span returned by
        // getCheckPersonName(true), when that span is not null.
        sb.append(new SpannableString(LbStrUtil.toValidStr(model.getJxDeptName())));
        SpannableString personSpan = model.getCheckPersonName(true);
        if (personSpan != null) {
            sb.append(personSpan);
        }
        res_tv.setText(sb);
    }

    //改变快递信息字段的显示
    public static final void changeExpressInfoShow(
            LinearLayout res_tv_layout,
            TextView res_tv_first,
            TextView res_tv_second,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv_first == null || res_tv_second == null || model == null) {
            return;
        }
        boolean showTv = LbStrUtil.isNotBlank(model.getCourierCompany()) || LbStrUtil.isNotBlank(model.getSingleNumber());
        res_tv_layout.setVisibility(showTv ? View.VISIBLE : View.GONE);
        res_tv_first.setText(
                LbStrUtil.toValidStr(model.getCourierCompany())
        );
        res_tv_second.setText(
                LbStrUtil.toValidStr(model.getSingleNumber())
        );
    }

    //改变检测人员字段的显示
    public static final void changePersonShow(
            LinearLayout res_tv_layout,
            TextView res_tv,
            AL_ApplyFormListBean model
    ) {
        // Here the layout is optional, unlike in the other methods; the text view alone is enough
        // to bind.
        if (res_tv == null || model == null) {
            return;
        }
        SpannableString personSpan = model.getCheckPersonName(false);
        if (res_tv_layout != null) {
            // Visibility follows whether a person span exists, and setText with null leaves the
            // text view empty.
            res_tv_layout.setVisibility(personSpan != null ? View.VISIBLE : View.GONE);
        }
        res_tv.setText(personSpan);
    }

    //改变检测时间字段的显示
    public static final void changeTimeShow(
            LinearLayout res_tv_layout,
            TextView res_tv_title,
            TextView res_tv_time,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv_time == null || model == null) {
            return;
        }
        res_tv_layout.setVisibility(View.VISIBLE);
        // Forms that fail ApplyUtil.isShowAssignTime (unassigned, terminated or without a planned
        // start) show the appointment date instead of the plan.
        if (!ApplyUtil.isShowAssignTime(model)) {
            //预约时间
            if (res_tv_title != null) {
                res_tv_title.setText(
                        R.string.bmp_comm_appoint_time_tips
                );
            }
            res_tv_time.setText(
                    LbStrUtil.toValidStr(model.getOrderCheckDate())
            );
            return;
        }
        //计划时间
        if (res_tv_title != null) {
            res_tv_title.setText(
                    R.string.bmp_comm_plan_time_tips
            );
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Built as: start date, space, start period, then " - ", end date, space, end period. Each
        // period label is shrunk to 0.65 size, and any piece whose date or label is missing is
        // left out.
        if (LbDateUtil.isValid(model.getPreCheckStartDate())) {
            //计划开始日期
            builder.append(
                    LbDateUtil.formatDate(
                            model.getPreCheckStartDate(),
                            "yyyy-MM-dd"
                    )
            );
            //计划开始时间
            String startPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period",
                    model.getStartPeriod(),
                    model.getTenantId()
            );
            if (LbStrUtil.isNotBlank(startPeriodValue)) {
                builder.append(" ");
                SpannableString startPeriodSpan = new SpannableString(startPeriodValue);
                startPeriodSpan.setSpan(
                        new RelativeSizeSpan(0.65f),
                        0,
                        startPeriodValue.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                builder.append(startPeriodSpan);
            }
        }
        // The end of the range appears only when the tenant uses plan intervals; if the start date
        // is invalid but the end date is valid, the text begins with " - ".
        if (AL_TenantUtil.getInstance().isIsUsePlanInterval()) {
            if (LbDateUtil.isValid(model.getPreCheckEndDate())) {
                builder.append(" - ");
                //计划结束日期
                builder.append(
                        LbDateUtil.formatDate(
                                model.getPreCheckEndDate(),
                                "yyyy-MM-dd"
                        )
                );
                //计划结束时间
                String endPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "time_period",
                        model.getEndPeriod(),
                        model.getTenantId()
                );
                if (LbStrUtil.isNotBlank(endPeriodValue)) {
                    builder.append(" ");
                    SpannableString endPeriodSpan = new SpannableString(endPeriodValue);
                    endPeriodSpan.setSpan(
                            new RelativeSizeSpan(0.65f),
                            0,
                            endPeriodValue.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    builder.append(endPeriodSpan);
                }
            }
        }
        res_tv_time.setText(builder);
    }

    //改变提示字段的显示
    public static final void changeTipsShow(
            LinearLayout res_tv_layout,
            TextView res_tv,
            boolean hasShortMobile,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv == null || model == null) {
            return;
        }
        CharSequence assignTips = model.getAssignTips();
        // Assign tips win only when hasShortMobile is true and the model returns tips; a non-blank
        // inspection ID marks the form as submitted.
        boolean showTips = hasShortMobile && assignTips != null;
        boolean submited = LbStrUtil.isNotBlank(model.getInspectionId());
        // The material message depends only on the uuid: with a uuid the text uses the "has"
        // string and is blue, without one it uses the "wait" string and is red.
        String tipsStr = LbStrUtil.getResStr(LbStrUtil.isNotBlank(model.getUuid()) ? R.string.bmp_comm_user_material_submit_has : R.string.bmp_comm_user_material_submit_wait);
        int submitColor = R.color.bl_tc_red;
        if (LbStrUtil.isNotBlank(model.getUuid())) {
            submitColor = R.color.bl_tc_blue;
        }
        res_tv_layout.setVisibility((showTips || submited) ? View.VISIBLE : View.GONE);
        // Priority: assign tips, then the submit message, then empty text inside a hidden layout.
        // Example: no short mobile, inspection ID set and uuid set gives a visible "has" message
        // in blue.
        res_tv.setText(showTips ? assignTips : (submited ? tipsStr : ""));
        res_tv.setTextColor(
                BL_ColorUtil.getResColor((showTips || !submited) ? R.color.bl_tc_red : submitColor)
        );
    }

    //改变提示字段的显示
    public static final void changeTipsShowSsc(
            LinearLayout res_tv_layout,
            TextView res_tv,
            boolean hasShortMobile,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_layout == null || res_tv == null || model == null) {
            return;
        }
        // Follows the same rules as changeTipsShow, but reads the tips from getAssignTipsSsc.
        CharSequence assignTipsSsc = model.getAssignTipsSsc();
        boolean showTips = hasShortMobile && assignTipsSsc != null;
        boolean submited = LbStrUtil.isNotBlank(model.getInspectionId());
        String tipsStr = LbStrUtil.getResStr(LbStrUtil.isNotBlank(model.getUuid()) ? R.string.bmp_comm_user_material_submit_has : R.string.bmp_comm_user_material_submit_wait);
        int submitColor = R.color.bl_tc_red;
        if (LbStrUtil.isNotBlank(model.getUuid())) {
            submitColor = R.color.bl_tc_blue;
        }
        res_tv_layout.setVisibility((showTips || submited) ? View.VISIBLE : View.GONE);
        res_tv.setText(showTips ? assignTipsSsc : (submited ? tipsStr : ""));
        res_tv.setTextColor(
                BL_ColorUtil.getResColor((showTips || !submited) ? R.color.bl_tc_red : submitColor)
        );
    }

    //改变使用单位字段的显示
    public static final void changeUseUnitShow(
            TextView res_tv_use_unit,
            TextView res_tv_show,
            AL_ApplyFormListBean model
    ) {
        if (res_tv_use_unit == null || model == null) {
            return;
        }
        //梯种
        String deviceSpecies = LbStrUtil.toValidStr(model.getDeviceSpecies());
        // The species check runs before the check-type check, so a species "2" form with type
        // "2276" still uses the client or project name chosen by the tenant flag.
        if (deviceSpecies.equals("2")) {
            res_tv_use_unit.setText(
                    LbStrUtil.toValidStr(
                            AL_TenantUtil.getInstance().isCheckDocMustClientName() ?
                                    model.getClientName() : model.getProjectName()
                    )
            );
        } else if (LbStrUtil.toValidStr(model.getCheckType()).equals("2276")) {
            res_tv_use_unit.setText(
                    LbStrUtil.toValidStr(model.getProjectName())
            );
        } else {
            res_tv_use_unit.setText(
                    LbStrUtil.toValidStr(model.getPropertyCompanyName())
            );
        }
        if (res_tv_show != null) {
            // The text is read when the click happens, so the copy matches whatever the use-unit
            // view shows then; the toast uses the application context, so it needs no activity.
            res_tv_show.setOnClickListener(v -> {
                BL_AppUtil.clipContentToBoard(
                        res_tv_use_unit != null && res_tv_use_unit.getText() != null ? res_tv_use_unit.getText().toString() : ""
                );
                Toast.makeText(
                        BL_Application.getApplication(),
                        "复制成功",
                        Toast.LENGTH_SHORT
                ).show();
            });
        }
    }

    //是否显示金额
    public static final boolean isApplyShowAmount() {
        // True when the current user has any of the admin, market or marketZj roles; the form
        // itself plays no part here.
        boolean isAdmin = AL_UserUtil.getInstance().isAdmin();
        boolean isMarket = AL_UserUtil.getInstance().isMarket();
        boolean isMarketZj = AL_UserUtil.getInstance().isMarketZj();
        return isAdmin || isMarket || isMarketZj;
    }
}
