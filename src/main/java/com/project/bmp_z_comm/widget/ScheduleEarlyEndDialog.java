/*
 * Shows a dialog for ending a work plan early. It displays the plan's original start and end
 * dates, lets the user pick a new end date and type a remark, and hands both back through the
 * accept callback. All state sits in one lazily created ScheduleEarlyEndPojo: the date picker and
 * the remark listener write into it, and changePageShow redraws every view from it. The
 * constructor binds the views, attaches the listeners and draws once, so the first draw shows an
 * empty pojo until changePageInfo loads a plan.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.pojo.ScheduleEarlyEndPojo;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.Date;

/**
 * dialog: 工作计划提前结束
 *
 */
public class ScheduleEarlyEndDialog extends LbDialog<ScheduleEarlyEndPojo> {

    /** title **/
    private LinearLayout title_layout = null;
    private TextView title = null;

    /** page **/
    private TextView old_start_date = null;
    private TextView old_end_date = null;

    private LinearLayout early_end_date_area = null;
    private TextView early_end_date_title = null;
    private LinearLayout early_end_date_layout = null;
    private TextView early_end_date = null;
    private ImageView early_end_date_choose = null;

    private LinearLayout early_end_remark_layout = null;
    private TextView early_end_remark_title = null;
    private EditText early_end_remark = null;

    private LinearLayout operate_layout = null;
    private TextView operate_cancel = null;
    private TextView operate_sure = null;

    /**
     * Created on first use by getPagePojo and never replaced afterwards, so the listeners and
     * changePageShow all read and write the same object.
     */
    private ScheduleEarlyEndPojo pagePojo = null;

    /**
     * The order matters: initView must run before initListener and changePageShow, because both
     * dereference the bound views and would throw a NullPointerException otherwise.
     */
    public ScheduleEarlyEndDialog(AppCompatActivity activity, int gravity, int width) {
        super(activity, gravity, width);
        initView();
        initListener();

        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_schedule_early_end;
    }

    /**
     * Lazy creation means callers never get null, even when changePageShow runs from the
     * constructor before any plan is loaded.
     */
    private ScheduleEarlyEndPojo getPagePojo(){
        if(pagePojo == null){
            pagePojo = new ScheduleEarlyEndPojo();
        }
        return pagePojo;
    }

    private void initView(){
        /** title **/
        title_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dsee_title_layout);
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_title);

        /** page **/
        old_start_date = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_old_start_date);
        old_end_date = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_old_end_date);

        early_end_date_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_date_area);
        early_end_date_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_date_title);
        early_end_date_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_date_layout);
        early_end_date = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_date);
        early_end_date_choose = (ImageView) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_date_choose);

        early_end_remark_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_remark_layout);
        early_end_remark_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_remark_title);
        early_end_remark = (EditText) mDialog.findViewById(R.id.bmp_comm_dsee_early_end_remark);

        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dsee_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dsee_operate_sure);
    }

    private void initListener(){
        early_end_date_layout.setOnClickListener(v->{
            clearEtFocus();

            // The picker receives, in this order, the original start date, the currently chosen
            // end date and the original end date, each parsed from the string stored in the pojo.
            Date curDate = BL_DateUtil.dateStringToDate(getPagePojo().getOldStartDate());
            Date selectedDate = BL_DateUtil.dateStringToDate(getPagePojo().getCurEndDate());
            Date maxDate = BL_DateUtil.dateStringToDate(getPagePojo().getOldEndDate());
            AL_DialogUtil.showDateChooseDialog(mActivity, "提前结束日期", "yyyy-MM-dd", curDate,
                    selectedDate, maxDate, true, targetDate->{
            // A null result leaves both the stored end date and the display untouched.
            if (targetDate == null) {
                return;
            }
            // Stored back as a yyyy-MM-dd string, the same field the sure button checks for
            // blankness, and then the whole page is redrawn.
            getPagePojo().setCurEndDate(BL_DateUtil.formatDateTime(targetDate, "yyyy-MM-dd"));
            changePageShow();
        });
    });

        // Each change is copied into the pojo at once, because changePageShow rewrites the
        // EditText from the pojo and would otherwise wipe typed text after a date pick.
        BL_AppUtil.setTextChangedOnFocusListener(early_end_remark, content->{
            getPagePojo().setEndEarlyRemark(LbStrUtil.toValidStr(content.toString()));
        });

        // Both checks must pass before the callback fires. The dialog is not closed here, so
        // closing on success is left to the callback.
        operate_sure.setOnClickListener(v->{
            clearEtFocus();

            if(LbStrUtil.isBlank(getPagePojo().getCurEndDate())){
                AL_DialogUtil.showToast(mActivity, "请先选择提前结束日期");
                return;
            }

            // This is checked after the date, so when both are missing only the date prompt
            // appears.
            if(LbStrUtil.isBlank(getPagePojo().getEndEarlyRemark())){
                AL_DialogUtil.showToast(mActivity, "请先录入提前结束备注");
                return;
            }

            // Without a callback, a click that passes validation does nothing further.
            if(mCb != null){
                mCb.onAccept(ScheduleEarlyEndDialog.this, getPagePojo());
            }
        });

        operate_cancel.setOnClickListener(v->{
            close();
        });
    }

    /**
     * Loads the plan into the shared pojo and redraws, returning this so that setup calls can be
     * chained.
     */
    public ScheduleEarlyEndDialog changePageInfo(AL_UserWorkPlanPojo workPlanPojo){
        getPagePojo().init(workPlanPojo);
        changePageShow();
        return this;
    }

    /**
     * Rewrites every field from the pojo, including the remark EditText, so any text in a view
     * that has not yet been copied into the pojo is lost.
     */
    public ScheduleEarlyEndDialog changePageShow(){
        title.setText("工作计划提前结束");

        old_start_date.setText(BL_DateUtil.formatDateTime(getPagePojo().getOldStartDate(), "yyyy-MM-dd"));
        old_end_date.setText(BL_DateUtil.formatDateTime(getPagePojo().getOldEndDate(), "yyyy-MM-dd"));

        /** 提前结束日期 **/
        early_end_date_area.setVisibility(View.VISIBLE);
        early_end_date.setText(BL_DateUtil.formatDateTime(getPagePojo().getCurEndDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, true, true, early_end_date_title,
                early_end_date_layout, early_end_date, early_end_date_choose);

        /** 提前结束备注 **/
        early_end_remark_layout.setVisibility(View.VISIBLE);
        early_end_remark.setText(LbStrUtil.toValidStr(getPagePojo().getEndEarlyRemark()));

        return this;
    }

}
