/*
 * Runs a dialog for approving a report correction. It collects an approval date, an optional
 * specified approver, an optional report-number change (a code picked from a dictionary list, or
 * custom text) and a remark. Every input is written into the one page pojo `mPagePojo`.
 * `changePageShow` then redraws all views from that pojo, so each handler updates the pojo and
 * calls either `changePageShow` or the narrower `changeReportNoTipsShow`. `changePageInfo` swaps
 * in new data, rebuilds the code list and redraws. The Sure button checks the pojo and passes it
 * to the callback.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.widget.pojo.ApprovalAdoptPojoCorrect;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * Description: 报告修正批准 弹窗
 */
public class ApprovalAdoptDialogCorrect extends LbDialog<ApprovalAdoptPojoCorrect> {

    public ApprovalAdoptDialogCorrect(AppCompatActivity mActivity,
                                      int dialogTitleId,
                                      int dialogTitleColor) {
        super(mActivity, dialogTitleId, dialogTitleColor);

        // The order matters. `initView` binds the views that the listeners and recycler view use,
        // and `initRecyclerView` creates the adapter that `changePageShow` refreshes, so
        // `changePageShow` must come last. Field initializers have already run after `super`
        // returns, so `mPagePojo` and `mReportNoModifyList` exist here.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    //region 变量

    private ApprovalAdoptPojoCorrect mPagePojo = new ApprovalAdoptPojoCorrect(false, new ArrayList<>());

    private LinearLayout title_layout;
    private TextView title;
    private LinearLayout ratify_date_area;
    private TextView ratify_date_title;
    private LinearLayout ratify_date_layout;
    private TextView ratify_date;
    private ImageView ratify_date_choose;
    private LinearLayout adopt_person_layout;
    private TextView adopt_person_title;
    private TextView adopt_person;
    private ImageView adopt_person_choose;
    private LinearLayout report_no_change_area;
    private LinearLayout report_no_change_layout;
    private TextView report_no_change_no;
    private ImageView report_no_change;
    private TextView report_no_change_yes;
    private LinearLayout report_no_code_layout;
    private RecyclerView report_no_code_recyclerview;
    private FilterListAdapter mReportNoModifyAdapter;
    /**
     * This list object is handed to the adapter in `initRecyclerView`. `reInitPageList` therefore
     * clears and refills it in place, so the adapter keeps seeing the current items.
     */
    private List<BL_FilterListPojo> mReportNoModifyList = new ArrayList<>();
    private LinearLayout report_no_define_layout;
    private EditText report_no_define;
    private LinearLayout report_no_tips_layout;
    private TextView report_no_tips;
    private LinearLayout remark_layout;
    private TextView remark_title;
    private EditText remark;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    //endregion

    /**
     * 更新页面变量信息（数据填充）
     *
     * @return ApprovalAdoptDialogCorrect
     */
    public ApprovalAdoptDialogCorrect changePageInfo(ApprovalAdoptPojoCorrect mPagePojo) {
        // The new pojo replaces the old one wholesale. Date defaults and code ticks are then
        // derived from it before redrawing.
        this.mPagePojo = mPagePojo;
        reInitPageList();
        changePageShow();
        return this;
    }

    /**
     * 初始化列表
     *
     * @return void
     */
    private void reInitPageList() {
        // A missing or invalid approval date defaults to today, formatted "yyyy-MM-dd", so the
        // date row and the Sure check start with a usable value.
        if (!BL_DateUtil.isValidDateString(this.mPagePojo.getApprovalDate())) {
            this.mPagePojo.setApprovalDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
        }

        // Loads the level-2 dictionary entries for "report_no_modification". A null result is
        // treated as an empty list, and null entries are skipped, so the grid can end up empty.
        List<AL_DictDataPojo> oriReportNoModifyList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("report_no_modification", "2");
        oriReportNoModifyList = (oriReportNoModifyList == null ? new ArrayList<>() : oriReportNoModifyList);
        if (this.mReportNoModifyList == null) { this.mReportNoModifyList = new ArrayList<>(); }
        this.mReportNoModifyList.clear();
        for (AL_DictDataPojo dictDataPojo : oriReportNoModifyList) {
            if (dictDataPojo == null) { continue; }
            BL_FilterListPojo reportNoModifyPojo = new BL_FilterListPojo();
            reportNoModifyPojo.setCode(dictDataPojo.getDictKey() + "");
            reportNoModifyPojo.setName(LbStrUtil.toValidStr(dictDataPojo.getDictValue()));
            reportNoModifyPojo.setPojo(dictDataPojo);
            // An entry is pre-ticked only when the string form of its dict key equals the pojo's
            // current code. For example, a key of 2 becomes "2" and is ticked when
            // `getReportNoCode()` returns "2".
            reportNoModifyPojo.setCheckd((dictDataPojo.getDictKey() + "").equals(this.mPagePojo.getReportNoCode()));
            this.mReportNoModifyList.add(reportNoModifyPojo);
        }
    }

    /**
     * 获取报告编号提示信息
     *
     * @return String
     */
    private String getReportNoChangeTips() {
        // Builds "reportNo(change)" from the first report whose number is not blank. It returns ""
        // when renumbering is off or no report number is found.
        if (!mPagePojo.isReportNoChange()) { return ""; }
        String reportNo = "";
        for (AL_CheckReportListPojo result : mPagePojo.getReportList()) {
            if (result == null || LbStrUtil.isBlank(result.getReportNo())) { continue; }
            reportNo = result.getReportNo();
            break;
        }
        if (LbStrUtil.isBlank(reportNo)) { return ""; }
        // When the ticked code is "3", the custom text fills the brackets. Otherwise the
        // dictionary value for the pojo's code is looked up. For example, report "A1" with custom
        // text "X" gives "A1(X)".
        String reportNoChangeTips = LbStrUtil.mergeChooseCodeChoose(mReportNoModifyList).equals("3") ?
                                    LbStrUtil.toValidStr(mPagePojo.getReportNoDefine()) :
                                    AL_DictDataUtil.getInstance().getDictValueByKey("report_no_modification", LbStrUtil.toValidStr(mPagePojo.getReportNoCode()));
        return String.format("%s(%s)", reportNo, reportNoChangeTips);
    }

    /**
     * 获取人员列表
     *
     * @param roleAlias 角色别名
     */
    private void getUserListByRoleAlias(String roleAlias, LbConsumer<List<AL_CheckPersonListPojo>> successCallback) {
        // Without a callback the fetched list could not be used, so no request or loading dialog
        // is started.
        if (successCallback == null) { return; }

        AppCompatActivity mActivity = this.mActivity;
        if (mActivity != null) {
            WaitDialog.show(mActivity, R.string.bl_loading);
        }

        // The request runs on a new thread, and its result is delivered on the main thread so the
        // toasts and callback can touch the UI.
        ArmsUtils.obtainAppComponentFromContext(mActivity)
                .repositoryManager()
                .obtainRetrofitService(ApiServiceComm.class)
                .getUserListByRoleAlias(roleAlias)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both the success and error handlers call TipDialog.dismiss() first, before any
                    // early return.
                    TipDialog.dismiss();
                    // A null result or a result not flagged as successful shows the server message
                    // if there is one, or a generic load-error string otherwise.
                    if (result == null || !result.isSuccess()) {
                        String errorMsg = (result != null && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata);
                        AL_DialogUtil.showToast(mActivity, errorMsg);
                        return;
                    }
                    // An empty user list is reported with a toast instead of opening an empty
                    // picker.
                    if (result.getData() == null || result.getData().isEmpty()) {
                        AL_DialogUtil.showToast(mActivity, "未获取到相关数据!");
                        return;
                    }

                    if (successCallback != null) {
                        successCallback.onAccept(result.getData());
                    }
                }, throwable -> {
                    TipDialog.dismiss();
                    AL_DialogUtil.showToast(mActivity, BL_NetErrorMsg.convertStatusCode(throwable));
                });
    }

    /**
     * 初始化事件监听
     *
     * @return void
     */
    private void initListener() {
        // Opens a date picker preset to the current approval date, or to today if that date is
        // invalid. A null pick leaves the date unchanged.
        ratify_date_layout.setOnClickListener(v -> {
            Date default_date = BL_DateUtil.isValidDateString(mPagePojo.getApprovalDate()) ?
                    BL_DateUtil.dateStringToDate(mPagePojo.getApprovalDate()) : new Date();
            AL_DialogUtil.showDateChooseDialog(
                    mActivity,
                    String.format("请选择%s日期", mPagePojo.getApprovalTips()),
                    "yyyy-MM-dd", null, default_date, null, true,
                    choose_date -> {
                        if (choose_date == null) { return; }
                        mPagePojo.setApprovalDate(BL_DateUtil.formatDateTime(choose_date, "yyyy-MM-dd"));
                        changePageShow();
                    });
        });

        // Fetches users with the role alias "report_approve" and shows a picker. The chosen
        // person's id and name are stored as strings converted by `toValidStr`.
        adopt_person_layout.setOnClickListener(v -> {
            getUserListByRoleAlias("report_approve", result -> {
                AL_DialogUtil.showPojoPicker(mActivity, result, true, choosePojo -> {
                    if (choosePojo == null) { return; }
                    mPagePojo.setAdoptPerson(LbStrUtil.toValidStr(choosePojo.getId()));
                    mPagePojo.setAdoptPersonName(LbStrUtil.toValidStr(choosePojo.getName()));
                    changePageShow();
                });
            });
        });

        report_no_change_layout.setOnClickListener(v -> {
            mPagePojo.setReportNoChange(!mPagePojo.isReportNoChange());
            // Turning renumbering off clears both the chosen code (and its tick) and the custom
            // text, so stale values are not submitted.
            if (!mPagePojo.isReportNoChange()) {
                mPagePojo.setReportNoCode("");
                StreamSupport.stream(mReportNoModifyList).forEach(d -> d.setCheckd(false));
                mPagePojo.setReportNoDefine("");
            }
            changePageShow();
        });

        // Stores the custom number while the user types and refreshes only the edit styling and
        // tips. `changePageShow` is not used here because it would reset `report_no_define`'s text
        // in the middle of typing.
        BL_AppUtil.setTextChangedOnFocusListener(report_no_define, input_txt -> {
            mPagePojo.setReportNoDefine(input_txt.toString());
            BL_AppUtil.changeEditLayoutInfoShow(
                    mActivity,
                    true, LbStrUtil.isNotBlank(mPagePojo.getReportNoDefine()),
                    null, report_no_define_layout, report_no_define, null);
            changeReportNoTipsShow();
        });

        // The remark is only saved to the pojo, since nothing else on screen depends on it.
        BL_AppUtil.setTextChangedOnFocusListener(remark, input_txt -> {
            mPagePojo.setApprovalRemark(input_txt.toString());
        });

        // Checks run in order (date, then change code, then custom text for code "3", then
        // specified approver) and stop at the first failure with a toast. The dialog is not closed
        // here; that is left to the callback.
        operate_sure.setOnClickListener(v -> {
            if (!BL_DateUtil.isValidDateString(mPagePojo.getApprovalDate())) {
                AL_DialogUtil.showToast(mActivity, String.format("请先选择%s日期", mPagePojo.getApprovalTips()));
                return;
            }
            if (mPagePojo.isReportNoChange()) {
                if (LbStrUtil.isBlank(mPagePojo.getReportNoCode())) {
                    AL_DialogUtil.showToast(mActivity, "请先选择报告编号变更值");
                    return;
                }
                else if (mPagePojo.getReportNoCode().equals("3") && LbStrUtil.isBlank(mPagePojo.getReportNoDefine())) {
                    AL_DialogUtil.showToast(mActivity, "当前报告编号变更值为\"其他\",请先录入自定义值");
                    return;
                }
            }
            // This matches the visibility rule in `changePageShow`. The approver is required only
            // when its row is shown (not ratify and specified-approver on) and left empty.
            if (!mPagePojo.isRatify() && mPagePojo.isSpecifyReportApprovalBy() && LbStrUtil.isBlank(mPagePojo.getAdoptPerson())) {
                AL_DialogUtil.showToast(mActivity, "请先选择指定批准人");
                return;
            }
            if (this.mCb != null) {
                this.mCb.onAccept(this, mPagePojo);
            }
        });

        operate_cancel.setOnClickListener(v -> this.close());
    }

    /**
     * 报告编号列表控件初始化
     *
     * @return void
     */
    private void initRecyclerView() {
        mReportNoModifyAdapter = new FilterListAdapter(mActivity, this.mReportNoModifyList)
                .setEnabled(true);
        // The grid acts as single-select with toggle-off. All ticks are cleared, then the tapped
        // item takes the opposite of its old state, so tapping the ticked item leaves nothing
        // ticked.
        mReportNoModifyAdapter.setOnItemClickListener((view, choosePojo) -> {
            if (choosePojo == null) { return; }
            boolean check_status = !choosePojo.isCheckd();
            StreamSupport.stream(mReportNoModifyList).forEach(d -> d.setCheckd(false));
            choosePojo.setCheckd(check_status);
            mPagePojo.setReportNoCode(LbStrUtil.mergeChooseCodeChoose(mReportNoModifyList));
            // Choosing code "3" empties any earlier custom text, so the user must enter it fresh
            // for this choice.
            if (mPagePojo.getReportNoCode().equals("3")) { mPagePojo.setReportNoDefine(""); }
            changePageShow();
        });
        report_no_code_recyclerview.setAdapter(mReportNoModifyAdapter);
        report_no_code_recyclerview.setNestedScrollingEnabled(false);
        // Codes are laid out three per row. Nested scrolling is off so the grid scrolls with the
        // dialog rather than on its own.
        report_no_code_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
    }

    /**
     * 初始化控件
     *
     * @return void
     */
    private void initView() {
        // All views come from `mDialog`, which the base class builds from the layout returned by
        // `initViewResId`. They must be bound before any other init step.
        title_layout = mDialog.findViewById(R.id.bmp_comm_daac_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_daac_title);
        ratify_date_area = mDialog.findViewById(R.id.bmp_comm_daac_ratify_date_area);
        ratify_date_title = mDialog.findViewById(R.id.bmp_comm_daac_ratify_date_title);
        ratify_date_layout = mDialog.findViewById(R.id.bmp_comm_daac_ratify_date_layout);
        ratify_date = mDialog.findViewById(R.id.bmp_comm_daac_ratify_date);
        ratify_date_choose = mDialog.findViewById(R.id.bmp_comm_daac_ratify_date_choose);
        adopt_person_layout = mDialog.findViewById(R.id.bmp_comm_daac_adopt_person_layout);
        adopt_person_title = mDialog.findViewById(R.id.bmp_comm_daac_adopt_person_title);
        adopt_person = mDialog.findViewById(R.id.bmp_comm_daac_adopt_person);
        adopt_person_choose = mDialog.findViewById(R.id.bmp_comm_daac_adopt_person_choose);
        report_no_change_area = mDialog.findViewById(R.id.bmp_comm_daac_report_no_change_area);
        report_no_change_layout = mDialog.findViewById(R.id.bmp_comm_daac_report_no_change_layout);
        report_no_change_no = mDialog.findViewById(R.id.bmp_comm_daac_report_no_change_no);
        report_no_change = mDialog.findViewById(R.id.bmp_comm_daac_report_no_change);
        report_no_change_yes = mDialog.findViewById(R.id.bmp_comm_daac_report_no_change_yes);
        report_no_code_layout = mDialog.findViewById(R.id.bmp_comm_daac_report_no_code_layout);
        report_no_code_recyclerview = mDialog.findViewById(R.id.bmp_comm_daac_report_no_code_recyclerview);
        report_no_define_layout = mDialog.findViewById(R.id.bmp_comm_daac_report_no_define_layout);
        report_no_define = mDialog.findViewById(R.id.bmp_comm_daac_report_no_define);
        report_no_tips_layout = mDialog.findViewById(R.id.bmp_comm_daac_report_no_tips_layout);
        report_no_tips = mDialog.findViewById(R.id.bmp_comm_daac_report_no_tips);
        remark_layout = mDialog.findViewById(R.id.bmp_comm_daac_remark_layout);
        remark_title = mDialog.findViewById(R.id.bmp_comm_daac_remark_title);
        remark = mDialog.findViewById(R.id.bmp_comm_daac_remark);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_daac_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_daac_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_daac_operate_sure);
    }

    /**
     * 更新页面元素展示
     *
     * @return ApprovalAdoptDialogCorrect
     */
    public ApprovalAdoptDialogCorrect changePageShow() {
        // Every label that names the approval step takes its wording from `getApprovalTips()`, so
        // one value drives the title, the date caption and the remark caption.
        title.setText(String.format("报告修正%s通过", mPagePojo.getApprovalTips()));
        ratify_date_area.setVisibility(View.VISIBLE);
        ratify_date_title.setText(String.format("%s日期:", mPagePojo.getApprovalTips()));
        ratify_date.setText(BL_DateUtil.formatDateTime(mPagePojo.getApprovalDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(
                mActivity, true, true,
                ratify_date_title, ratify_date_layout, ratify_date, ratify_date_choose);
        // The specified-approver row appears only when not ratifying and the pojo asks for a
        // specified approver. The report-number area, by contrast, appears only when ratifying.
        adopt_person_layout.setVisibility(!mPagePojo.isRatify() && mPagePojo.isSpecifyReportApprovalBy() ? View.VISIBLE : View.GONE);
        adopt_person_title.setText("指定批准人:");
        adopt_person.setText(LbStrUtil.toValidStr(mPagePojo.getAdoptPersonName()));
        report_no_change_area.setVisibility(mPagePojo.isRatify() ? View.VISIBLE : View.GONE);
        report_no_change_layout.setVisibility(View.VISIBLE);
        report_no_change_no.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        report_no_change.setImageResource(mPagePojo.isReportNoChange() ? R.drawable.al_vector_switch_on_blue : R.drawable.al_vector_switch_off_gray);
        report_no_change_yes.setTextColor(BL_ColorUtil.getResColor(mPagePojo.isReportNoChange() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        report_no_code_layout.setVisibility(mPagePojo.isReportNoChange() ? View.VISIBLE : View.GONE);
        // Redraws the code grid so tick changes made by `reInitPageList`, the switch or item
        // clicks show up.
        mReportNoModifyAdapter.notifyDataSetChanged();
        boolean reportNoDefineAreaShow = mPagePojo.isReportNoChange() && LbStrUtil.mergeChooseCodeChoose(mReportNoModifyList).equals("3");
        // Uses INVISIBLE rather than GONE, so the custom-number field keeps its space when hidden.
        // Its text is blanked whenever the ticked code is not "3".
        report_no_define_layout.setVisibility(reportNoDefineAreaShow ? View.VISIBLE : View.INVISIBLE);
        report_no_define.setText(reportNoDefineAreaShow ? LbStrUtil.toValidStr(mPagePojo.getReportNoDefine()) : "");
        BL_AppUtil.changeEditLayoutInfoShow(
                mActivity,
                true, LbStrUtil.isNotBlank(mPagePojo.getReportNoDefine()),
                null, report_no_define_layout, report_no_define, null);
        changeReportNoTipsShow();
        remark_title.setText(String.format("%s备注:", mPagePojo.getApprovalTips()));
        remark.setText(LbStrUtil.toValidStr(mPagePojo.getApprovalRemark()));
        return this;
    }

    /**
     * 更新报告编号提示信息展示
     *
     * @return ApprovalAdoptDialogCorrect
     */
    public ApprovalAdoptDialogCorrect changeReportNoTipsShow() {
        // The tips row follows the renumber switch. When it is off, the text is blanked without
        // calling `getReportNoChangeTips`.
        report_no_tips_layout.setVisibility(mPagePojo.isReportNoChange() ? View.VISIBLE : View.GONE);
        report_no_tips.setText(mPagePojo.isReportNoChange() ? getReportNoChangeTips() : "");
        return this;
    }

    @Override
    protected int initViewResId() {
        // Supplies the layout that the base dialog inflates. Every id looked up in `initView` must
        // exist in it.
        return R.layout.bmp_comm_dialog_approval_adopt_correct;
    }

}
