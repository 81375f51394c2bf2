/*
 * Runs a report-withdrawal dialog where the user picks one withdrawal status, may switch on a
 * report-number change, picks a change code, types a custom value when code "3" is checked, and
 * adds a remark. Each input is written straight into the ReportUndoPojo held in mPagePojo, and
 * changePageShow redraws every widget from that object after each change. Callers supply data
 * through changePageInfo, which rebuilds both option lists before redrawing. The confirm button
 * validates the pojo and, when a callback is set, passes that same object to onAccept.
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

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.widget.pojo.ReportUndoPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * 检验报告列表操作界面-报告撤回-弹出界面
 */
public class ReportUndoDialog extends LbDialog<ReportUndoPojo> {

    /**
     * Starts as a placeholder built over an empty list so the constructor's changePageShow has a
     * non-null object to read. changePageInfo later replaces it with the caller's object, and the
     * dialog then edits that object directly.
     */
    private ReportUndoPojo mPagePojo = new ReportUndoPojo(new ArrayList<>());

    /**
     * Option rows for the two grids. reInitPageList clears and refills each list in place, so the
     * adapters created in initRecyclerView keep working on the same list objects.
     */
    private List<BL_FilterListPojo> mUndoStatusList = new ArrayList<>();
    private List<BL_FilterListPojo> mReportNoModifyList = new ArrayList<>();

    private LinearLayout title_layout;
    private TextView title;
    private LinearLayout undo_status_layout;
    private RecyclerView undo_status_recyclerview;
    private FilterListAdapter mUndoStatusAdapter;
    private LinearLayout report_no_change_area;
    private LinearLayout report_no_change_layout;
    private TextView report_no_change_no;
    private ImageView report_no_change;
    private TextView report_no_change_yes;
    private LinearLayout report_no_code_layout;
    private RecyclerView report_no_code_recyclerview;
    private FilterListAdapter mReportNoModifyAdapter;
    private LinearLayout report_no_define_layout;
    private EditText report_no_define;
    private LinearLayout report_no_tips_layout;
    private TextView report_no_tips;
    private LinearLayout undo_remark_layout;
    private EditText undo_remark;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * 构造函数
     */
    public ReportUndoDialog(AppCompatActivity act, int layoutResID, int dialogStyle) {
        // The order matters: views must be looked up before listeners and adapters attach to them,
        // and the adapters must exist before changePageShow calls notifyDataSetChanged on them.
        super(act, layoutResID, dialogStyle);
        this.initView();
        this.initListener();
        this.initRecyclerView();
        this.changePageShow();
    }

    /**
     * 获取报告编号变更提示文字
     */
    private String getReportNoChangeTips(){
        // Returns an empty string when the change switch is off or when no report has a usable
        // number.
        if (mPagePojo.isReportNoChange()){
            String reportNo = "";
            // Takes the number of the first non-null report whose number is not blank and ignores
            // any later reports.
            for (AL_CheckReportListPojo check : mPagePojo.getReportList()){
                if (check == null){
                    continue;
                }
                if (!LbStrUtil.isNotBlank(check.getReportNo())){
                    continue;
                }
                reportNo = check.getReportNo();
                break;
            }
            if (LbStrUtil.isBlank(reportNo)){
                return "";
            }
            // The result has the form number(suffix). With code "3" checked, the suffix is the
            // typed custom value; otherwise it is the dictionary label for the stored code under
            // report_no_modification. For example, report R-01 with code 3 and custom text A2
            // gives "R-01(A2)".
            return String.format("%s(%s)",reportNo,LbStrUtil.mergeChooseCodeChoose(mReportNoModifyList).equals("3")?LbStrUtil.toValidStr(mPagePojo.getReportNoDefine()):AL_DictDataUtil.getInstance().getDictValueByKey("report_no_modification", LbStrUtil.toValidStr(mPagePojo.getReportNoCode())));
        }
        return "";
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        this.report_no_change_layout.setOnClickListener(view ->{
            // Toggles the switch. Turning it off clears the chosen code, unchecks every code
            // option and clears the custom value, so switching it back on starts from an empty
            // selection.
            this.mPagePojo.setReportNoChange(!this.mPagePojo.isReportNoChange());
            if (!this.mPagePojo.isReportNoChange()){
                this.mPagePojo.setReportNoCode("");
                StreamSupport.stream(this.mReportNoModifyList).forEach(mData -> mData.setCheckd(false));
            }
            if (!this.mPagePojo.isReportNoChange()){
                this.mPagePojo.setReportNoDefine("");
            }
            this.changePageShow();
        });
        // Each edit of the custom value is stored, then the custom-value layout is updated and the
        // tips line is refreshed, so the preview follows the typing without a full redraw.
        BL_AppUtil.setTextChangedOnFocusListener(this.report_no_define,(text)->{
            this.mPagePojo.setReportNoDefine(text.toString());
            BL_AppUtil.changeEditLayoutInfoShow(this.mActivity,true,LbStrUtil.isNotBlank(this.mPagePojo.getReportNoDefine()),null,this.report_no_define_layout,this.report_no_define,null);
            this.changeReportNoTipsShow();
        });
        BL_AppUtil.setTextChangedOnFocusListener(this.undo_remark,(text)->{
            this.mPagePojo.setUndoRemark(text.toString());
        });
        operate_sure.setOnClickListener(view ->{
            // The checks run in order and stop at the first failure with a toast: a status is
            // required, then a code when the switch is on, then custom text when code "3" is
            // chosen. The code blank check comes first so that equals only runs on a non-blank
            // code.
            if (LbStrUtil.isBlank(this.mPagePojo.getUndoStatus())){
                AL_DialogUtil.showToast(this.mActivity,"请先选择撤回状态");
                return;
            }
            if (this.mPagePojo.isReportNoChange() && LbStrUtil.isBlank(this.mPagePojo.getReportNoCode())){
                AL_DialogUtil.showToast(this.mActivity,"请先选择报告编号变更值");
                return;
            }
            if (this.mPagePojo.isReportNoChange() && this.mPagePojo.getReportNoCode().equals("3") && LbStrUtil.isBlank(this.mPagePojo.getReportNoDefine())){
                AL_DialogUtil.showToast(this.mActivity,"当前报告编号变更值为\"其他\",请先录入自定义值");
                return;
            }
            // Without a callback, a confirm that passes validation has no further effect.
            if (this.mCb != null) {
                this.mCb.onAccept(this,this.mPagePojo);
            }
        });
        operate_cancel.setOnClickListener(view ->{
            this.close();
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mUndoStatusAdapter = new FilterListAdapter(this.mActivity,this.mUndoStatusList).setEnabled(true);
        // Single choice with toggle: the new state is read before every option is unchecked.
        // Tapping the checked option therefore leaves none checked, and tapping another option
        // checks only that one. The resulting code is stored as the undo status and the page is
        // redrawn.
        mUndoStatusAdapter.setOnItemClickListener((view,data)->{
            if (data == null){
                return;
            }
            boolean newValue = !data.isCheckd();
            StreamSupport.stream(this.mUndoStatusList).forEach(mData -> mData.setCheckd(false));
            data.setCheckd(newValue);
            this.mPagePojo.setUndoStatus(LbStrUtil.mergeChooseCodeChoose(this.mUndoStatusList));
            this.changePageShow();
        });
        undo_status_recyclerview.setAdapter(mUndoStatusAdapter);
        undo_status_recyclerview.setNestedScrollingEnabled(false);
        // Four status options per row; the code grid below uses three.
        undo_status_recyclerview.setLayoutManager(new GridLayoutManager(this.mActivity, 4));
        mReportNoModifyAdapter = new FilterListAdapter(this.mActivity,this.mReportNoModifyList).setEnabled(true);
        mReportNoModifyAdapter.setOnItemClickListener((view,data)->{
            if (data == null){
                return;
            }
            boolean newValue = !data.isCheckd();
            StreamSupport.stream(this.mReportNoModifyList).forEach(mData -> mData.setCheckd(false));
            data.setCheckd(newValue);
            this.mPagePojo.setReportNoCode(LbStrUtil.mergeChooseCodeChoose(this.mReportNoModifyList));
            // Choosing code "3" resets any earlier custom text, so the field shows empty on the
            // following redraw.
            if (this.mPagePojo.getReportNoCode().equals("3")){
                this.mPagePojo.setReportNoDefine("");
            }
            this.changePageShow();
        });
        report_no_code_recyclerview.setAdapter(mReportNoModifyAdapter);
        report_no_code_recyclerview.setNestedScrollingEnabled(false);
        report_no_code_recyclerview.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_report_undo;
    }

    /**
     * 初始化页面控件
     *
     */
    private void initView() {
        this.title_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_title_layout);
        this.title = this.mDialog.findViewById(R.id.bmp_comm_drud_title);
        this.undo_status_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_undo_status_layout);
        this.undo_status_recyclerview = this.mDialog.findViewById(R.id.bmp_comm_drud_undo_status_recyclerview);
        this.report_no_change_area = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_change_area);
        this.report_no_change_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_change_layout);
        this.report_no_change_no = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_change_no);
        this.report_no_change = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_change);
        this.report_no_change_yes = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_change_yes);
        this.report_no_code_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_code_layout);
        this.report_no_code_recyclerview = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_code_recyclerview);
        this.report_no_define_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_define_layout);
        this.report_no_define = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_define);
        this.report_no_tips_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_tips_layout);
        this.report_no_tips = this.mDialog.findViewById(R.id.bmp_comm_drud_report_no_tips);
        this.undo_remark_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_undo_remark_layout);
        this.undo_remark = this.mDialog.findViewById(R.id.bmp_comm_drud_undo_remark);
        this.operate_layout = this.mDialog.findViewById(R.id.bmp_comm_drud_operate_layout);
        this.operate_cancel = this.mDialog.findViewById(R.id.bmp_comm_drud_operate_cancel);
        this.operate_sure = this.mDialog.findViewById(R.id.bmp_comm_drud_operate_sure);
    }

    /**
     * 加载列表数据
     */
    private void reInitPageList(){
        // The allowed withdrawal statuses come from CommReportUtil, based on the status shared by
        // the page object's reports. Entries without a code are dropped, and the previously chosen
        // status is checked again.
        List<BL_FilterListPojo> statusList = CommReportUtil.getUndoReportStatusList(CommReportUtil.getSameReportStatus(this.mPagePojo.getReportList()));
        this.mUndoStatusList = this.mUndoStatusList == null?new ArrayList<>():this.mUndoStatusList;
        this.mUndoStatusList.clear();
        statusList = statusList == null?new ArrayList<>():statusList;
        for (BL_FilterListPojo status : statusList){
            if (status == null){
                continue;
            }
            if (LbStrUtil.isBlank(status.getCode())){
                continue;
            }
            status.setCheckd(status.getCode().equals(this.mPagePojo.getUndoStatus()));
            this.mUndoStatusList.add(status);
        }
        // The change-code options come from the report_no_modification dictionary at level "2".
        // Each dictionary key becomes the option code as a string and its value becomes the label.
        // The option matching the stored code is checked.
        List<AL_DictDataPojo> numList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("report_no_modification","2");
        this.mReportNoModifyList = this.mReportNoModifyList == null?new ArrayList<>():this.mReportNoModifyList;
        this.mReportNoModifyList.clear();
        numList = numList == null?new ArrayList<>():numList;
        for (AL_DictDataPojo num : numList){
            if (num == null){
                continue;
            }
            BL_FilterListPojo projectContentPojo = new BL_FilterListPojo();
            projectContentPojo.setCode(""+num.getDictKey());
            projectContentPojo.setName(LbStrUtil.toValidStr(num.getDictValue()));
            projectContentPojo.setPojo(num);
            projectContentPojo.setCheckd((""+num.getDictKey()).equals(this.mPagePojo.getReportNoCode()));
            this.mReportNoModifyList.add(projectContentPojo);
        }
    }

    /**
     * 设置页面全局变量，用于传值并改变页面显示
     *
     * @param pagePojo 页面全局变量
     */
    public ReportUndoDialog changePageInfo(ReportUndoPojo pagePojo) {
        // The object is kept by reference, so the caller's pojo receives every edit the dialog
        // makes.
        this.mPagePojo = pagePojo;
        // The lists must be rebuilt before redrawing because changePageShow reads the checked
        // state from them.
        this.reInitPageList();
        this.changePageShow();
        return this;
    }

    /**
     * 改变页面显示
     */
    public ReportUndoDialog changePageShow() {
        this.title.setText("报告撤回");
        this.mUndoStatusAdapter.notifyDataSetChanged();
        // The whole report-number section is shown only when CommReportUtil allows a number change
        // for these reports.
        this.report_no_change_area.setVisibility(CommReportUtil.isReportUndoCanChangeReportNo(this.mPagePojo.getReportList())?View.VISIBLE:View.GONE);
        this.report_no_change_layout.setVisibility(View.VISIBLE);
        this.report_no_change_no.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        this.report_no_change.setImageResource(this.mPagePojo.isReportNoChange()? R.drawable.al_vector_switch_on_blue:R.drawable.al_vector_switch_off_gray);
        this.report_no_change_yes.setTextColor(BL_ColorUtil.getResColor(this.mPagePojo.isReportNoChange()?R.color.bl_tc_blue:R.color.bl_tc_gray));
        this.report_no_code_layout.setVisibility(this.mPagePojo.isReportNoChange()?View.VISIBLE:View.GONE);
        this.mReportNoModifyAdapter.notifyDataSetChanged();
        // The custom field is shown only when the switch is on and code "3" is checked. INVISIBLE
        // rather than GONE keeps its space in the layout, and its text is cleared while it is
        // hidden.
        boolean isOtherChoose = this.mPagePojo.isReportNoChange() && LbStrUtil.mergeChooseCodeChoose(this.mReportNoModifyList).equals("3");
        this.report_no_define_layout.setVisibility(isOtherChoose?View.VISIBLE:View.INVISIBLE);
        this.report_no_define.setText(isOtherChoose?LbStrUtil.toValidStr(this.mPagePojo.getReportNoDefine()):"");
        BL_AppUtil.changeEditLayoutInfoShow(this.mActivity,true,LbStrUtil.isNotBlank(this.mPagePojo.getReportNoDefine()),null,this.report_no_define_layout,this.report_no_define,null);
        this.changeReportNoTipsShow();
        // Rewrites the remark from the page object on each redraw, so the field always shows the
        // value last stored by the remark text listener.
        this.undo_remark.setText(LbStrUtil.toValidStr(this.mPagePojo.getUndoRemark()));
        return this;
    }

    /**
     * 改变检验报告编号变更功能的提示信息显示
     */
    public ReportUndoDialog changeReportNoTipsShow(){
        // Called from both changePageShow and the custom-value text listener, so the tips line
        // updates as the user types.
        this.report_no_tips_layout.setVisibility(this.mPagePojo.isReportNoChange()?View.VISIBLE:View.GONE);
        this.report_no_tips.setText(this.mPagePojo.isReportNoChange()?getReportNoChangeTips():"");
        return this;
    }
}
