/*
 * Supplies shared binding logic for RecyclerView adapters that list devices. Subclasses create and
 * bind their own view holders through getNewViewHolder and goBindViewHolder, and can call the
 * protected comm helpers for each row. The helpers fill check status, result, time, choose,
 * delete, proof-template and device-template views from one device pojo. They read the display
 * flags and the shared click listener at bind time, so rows bound before a flag or listener
 * changes keep the old state until they are bound again. Every click on a row part goes to the
 * same listener, which tells the cases apart by the clicked view.
 */
package com.project.bmp_z_comm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.app.device.DeviceUtil;
import com.project.bmp_z_comm.app.device.DeviceUtilAdapter;
import com.project.bmp_z_comm.widget.TemplateCatalogsChooseDialog;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.List;

/**
 * 通用 设备信息列表 适配器
 */
public abstract class DeviceListAdapterComm<P extends AL_DeviceBasePojo, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>{

    /**
     * Shared by the choose, delete, item, device-template and choosable proof-template handlers;
     * when it is null, those helpers attach no click handler.
     */
    protected ItemClickListener<P> listener;
    protected boolean showChoose = false;
    protected boolean showDelete = false;
    protected boolean showTemplateProof = false;          // 是否显示 设备模板 与 检验数据模板
    protected boolean showTemplateProofChoose = false;   // 设备模板 与 检验数据模板 是否可选择

    protected List<P> data;
    protected AppCompatActivity activity;

    /**
     * Built on the first click on a read-only proof template and then reused for later clicks from
     * any row.
     */
    protected TemplateCatalogsChooseDialog proofViewDialog;

    /**
     * 默认构造
     */
    public DeviceListAdapterComm(AppCompatActivity activity, List<P> data){
        this.activity = activity;
        this.data = data;
    }

    /**
     * 初始化 检验结果模板 Dialog
     */
    private void initProofViewDialog(){
        // Sizes the dialog to 95% of screen width and 90% of screen height, cast down to int; for
        // example, a 1080 x 1920 px screen gives 1026 x 1728.
        proofViewDialog = new TemplateCatalogsChooseDialog(activity,
                (int)(BL_AppUtil.getScreenWidthPx(activity) * 0.95d),
                (int)(BL_AppUtil.getScreenHeightPx(activity) * 0.9d),
                null);
    }

    /**
     * 通用改变 检测结果 布局显示
     */
    protected void commChangeCheckResultLayoutShow(
            LinearLayout check_result_once_layout, TextView check_result_once,
            LinearLayout check_result_lately_layout, TextView check_result_lately,
            P device){

        // A null device leaves every view as the recycled holder last showed it.
        if(device == null) return;

        // 设置 检测人员 显示
        boolean hasStartCheck = device.hasStartCheck();
        if(check_result_once_layout != null)
            check_result_once_layout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        check_result_once.setText(LbStrUtil.toValidStr(device.getUsedUserName()));

        // 设置 检测结果 结论
        if(check_result_lately_layout != null)
            check_result_lately_layout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        // The checks run in this order: pass after rectification, then pass, then fail, then in
        // progress. The prefix comes from isComplex, so a re-checked device that passed shows
        // 复检合格. A device with no result that has not started shows an empty string.
        boolean isComplex = device.isComplex();    // 是否是复检 false:初检;  true:复检;
        // The colour comes from the device's report result and is applied even when the text is
        // empty.
        int color_id = DeviceUtilAdapter.getDeviceReportResultColorResId(device);
        String check_result = "";
        if(DeviceUtil.isDeviceReportResultQualityReform(device)) check_result = String.format("%s合格(整改)", isComplex ? "复检" : "初检");
        else if(DeviceUtil.isDeviceReportResultQuality(device)) check_result = String.format("%s合格", isComplex ? "复检" : "初检");
        else if(DeviceUtil.isDeviceReportResultQualityNot(device)) check_result = String.format("%s不合格", isComplex ? "复检" : "初检");
        else if(hasStartCheck) check_result = "正在检测中";

        if(check_result_lately != null){
            check_result_lately.setTextColor(BL_ColorUtil.getResColor(color_id));
        }
        if(check_result_lately != null)
            check_result_lately.setText(LbStrUtil.toValidStr(check_result));
    }

    /**
     * 通用改变 检测状态 布局显示
     */
    protected void commChangeCheckStatusLayoutShow(LinearLayout check_status_layout, TextView check_status, P pojo){
        // All three arguments are needed; if any is null, the row keeps its recycled state.
        if(check_status_layout == null || check_status == null || pojo == null) return;
        check_status_layout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        int color_id = DeviceUtilAdapter.getDeviceReportResultColorResId(pojo);
        check_status.setTextColor(BL_ColorUtil.getResColor(color_id));
        // Report status takes priority. When the item is a report or has a report status, that
        // status is looked up in the report_status dictionary for the item's tenant. Otherwise the
        // plan status is looked up in plan_status. If neither applies, the text is cleared.
        if(pojo.isReport() || LbStrUtil.isNotBlank(pojo.getReportStatus())){    // 如果是通过报告 查找
            check_status.setText(LbStrUtil.toValidStr(
                    AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", pojo.getReportStatus(), pojo.getTenantId())));
        } else if(LbStrUtil.isNotBlank(pojo.getPlanStatus())){     // 如果是通过计划
            check_status.setText(LbStrUtil.toValidStr(
                    AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(("plan_status"), pojo.getPlanStatus(), pojo.getTenantId())));
        } else check_status.setText("");
    }

    /**
     * 改变 检验时间 或 下次检测时间 显示
     */
    protected void commChangeCheckTimeLayoutShow(
            LinearLayout check_time_once_layout, TextView check_time_once,
            LinearLayout check_time_lately_layout, TextView check_time_lately,
            P device){

        // The two layouts below show or hide in opposite ways. A started check shows its used
        // date, and an unstarted one shows the next check date.
        if(device == null) return;
        boolean hasStartCheck = device.hasStartCheck();    // 是否 开始过检测
        if(check_time_once_layout != null)
            check_time_once_layout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        if(check_time_once != null)
            check_time_once.setText(LbStrUtil.toValidStr(device.getUsedDate()));

        if(check_time_lately_layout != null)
            check_time_lately_layout.setVisibility(hasStartCheck ? View.GONE : View.VISIBLE);
        if(check_time_lately != null)
            check_time_lately.setText(LbDateUtil.formatDate(device.getNextCheckDate(), "yyyy-MM-dd"));
    }

    /**
     * 改变 选择框 显示
     */
    protected void commChangeChooseLayoutShow(LinearLayout choose_layout, ImageView choose, P pojo){
        if(choose_layout == null || choose == null || pojo == null) return;
        choose_layout.setVisibility(showChoose ? View.VISIBLE : View.GONE);
        // The icon shows the item's current choose flag whether or not the choose layout is
        // visible.
        choose.setImageResource(pojo.isChoose() ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_not);
        // The click handler is attached only when choosing is shown and a listener exists; the
        // listener gets the clicked layout and the item.
        if(showChoose && listener != null) choose_layout.setOnClickListener((v) -> listener.onClick(v, pojo));
    }

    /**
     * 改变 删除图标 显示
     */
    protected void commChangeDeleteLayoutShow(LinearLayout delete_layout, P pojo){
        if(delete_layout == null || pojo == null) return;
        delete_layout.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Same rule as the choose handler: the handler is set only when deleting is shown and a
        // listener is present.
        if(showDelete && listener != null) delete_layout.setOnClickListener((v) -> listener.onClick(v, pojo));
    }

    /**
     * 改变 主布局 显示
     */
    protected void commChangeItemLayoutShow(LinearLayout item_layout, P pojo){
        // With no listener, the row gets no click handler here.
        if(item_layout == null || pojo == null || listener == null) return;
        item_layout.setOnClickListener((v) -> listener.onClick(v, pojo));
    }

    /**
     * 改变 检测结果模板 布局显示
     */
    protected void commChangeProofLayoutShow(
            TextView proof_layout, LinearLayout proof_view_layout, TextView proof_view, ImageView proof_view_image, P pojo){

        // All five arguments are needed; if any is null, the proof views are left untouched.
        if(proof_layout == null || proof_view_layout == null
                || proof_view == null || proof_view_image == null || pojo == null) return;

        proof_view.setText(LbStrUtil.toValidStr(pojo.getProofListName()));
        // 设置布局显示
        BL_AppUtil.changeChooseLayoutInfoShow(activity, true,
                !showTemplateProofChoose || LbStrUtil.isNotBlank(pojo.getProofList()),    // 如果可选择 需要满足是否选择过
                showTemplateProofChoose, proof_layout, proof_view_layout, proof_view, proof_view_image);
        proof_view_layout.setOnClickListener((v) -> {
            // In choose mode the click goes to the listener so the caller can pick a template.
            // Otherwise the click opens a read-only dialog that shows the item's proof list
            // without the receiver field.
            if(showTemplateProofChoose){    // 如果可选择 监听
                if(listener != null) listener.onClick(v, pojo);
            } else {
                if(proofViewDialog == null) initProofViewDialog();
                proofViewDialog.changeDataAndChoose(pojo.getProofList(), pojo.getProofListName(), pojo.getProofList())
                        .setEdit(false).setShowReceiveMan(false).show();
            }
        });
    }

    /**
     * 改变 设备模板 布局显示
     */
    protected void commChangeTemplateLayoutShow(
            TextView template_layout, LinearLayout template_view_layout, TextView template_view, ImageView template_view_image, P pojo){

        if(template_layout == null || template_view_layout == null
                || template_view == null || template_view_image == null || pojo == null) return;

        template_view.setText(LbStrUtil.toValidStr(pojo.getReportTemplateName()));
        // 设置布局显示
        BL_AppUtil.changeChooseLayoutInfoShow(activity, showTemplateProofChoose,
                LbStrUtil.isNotBlank(pojo.getReportTemplateId()), template_layout, template_view_layout, template_view, template_view_image);
        // The listener gets this click whether or not templates are choosable.
        if(listener != null) template_view_layout.setOnClickListener((v) -> listener.onClick(v, pojo));
    }


    @Override
    public int getItemCount() {
        // data is used as given by the constructor, so it must not be null.
        return data.size();
    }

    @NonNull
    @Override
    public void onBindViewHolder(@NonNull VH VH, int i) {
        // Binding is delegated to the subclass, which decides which comm helpers apply to its
        // holder.
        goBindViewHolder(VH, i);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Holder creation is delegated to the subclass, which passes on the view-type argument
        // unchanged.
        return getNewViewHolder(viewGroup, i);
    }

    public abstract void goBindViewHolder(VH VH, int position);
    public abstract VH getNewViewHolder(ViewGroup viewGroup, int i);

    /**
     * 设置item点击事件
     */
    public void setOnItemViewClickListener(ItemClickListener<P> listener){ this.listener = listener; }
    /**
     * 设置是否显示 选择框
     */
    public void setShowChoose(boolean showChoose) { this.showChoose = showChoose; }
    /**
     * 设置 是否显示删除图标 显示
     */
    public void setShowDelete(boolean showDelete) { this.showDelete = showDelete; }
    /**
     * 设置是否显示 设备模板 与 检测结果模板
     */
    public void setShowTemplateProof(boolean showTemplateProof) { this.showTemplateProof = showTemplateProof; }
    /**
     * 设置 设备模板 与 检验结果模板 是否可选择
     */
    public void setShowTemplateProofChoose(boolean showTemplateProofChoose) { this.showTemplateProofChoose = showTemplateProofChoose; }
}
