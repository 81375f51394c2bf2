/*
 * Binds a list of LaDevicePpp records into RecyclerView rows built from the
 * bmp_comm_item_device_list_ppp layout, filling duct, device type, variety, check and template or
 * proof fields. The caller passes an activity and a list, then chains the fluent setters for the
 * listeners and the four display flags. Every bind reads those fields again, so a later change
 * reaches only rows bound after it. Row handling shared with other lists goes through
 * BaseAdapterUtil and DeviceUtilAdapter, and one proof dialog is created on first use and reused
 * by every row.
 */
package com.project.bmp_z_comm.app.device.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.app.device.DeviceUtilAdapter;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderPpp;
import com.project.bmp_z_comm.widget.TemplateCatalogsChooseDialog;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class DeviceListAdapterPpp extends RecyclerView.Adapter<DeviceListViewHolderPpp> {

    /**
     * Passed to the item, choose, delete and template helpers, and called by the proof tap in
     * choose mode; when it is null that proof tap does nothing.
     */
    private OnItemViewClickListenerComm<LaDevicePpp> mListener;

    private OnItemViewLongClickListenerComm<LaDevicePpp> mLongClickListener;

    /**
     * Serves as the inflater context and as the owner and screen-size source of the proof dialog.
     */
    private AppCompatActivity activity;

    /**
     * Kept by reference, so the caller's later edits show once the adapter is notified; a null
     * list counts as empty in both getItemCount and onBindViewHolder.
     */
    private List<LaDevicePpp> mData;

    private boolean showChoose = false;
    private boolean showDelete = false;
    /**
     * Controls the template row (seven_layout) and is also required before the proof row can
     * appear.
     */
    private boolean showTemplateProof = false;
    /**
     * When true, a proof tap goes to mListener instead of opening the dialog; the same flag also
     * goes to the template helper.
     */
    private boolean showTemplateProofChoose = false;

    /**
     * Stays null until the first proof tap made outside choose mode, then is kept for every later
     * tap on any row.
     */
    private TemplateCatalogsChooseDialog proofViewDialog;

    public DeviceListAdapterPpp(AppCompatActivity activity, List<LaDevicePpp> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    /**
     * Sizes the dialog from the current screen and truncates to whole pixels, e.g. a 1080 by 1920
     * screen gives 1026 by 1728 (1080 × 0.95, 1920 × 0.9).
     */
    private void initProofViewDialog() {
        proofViewDialog = new TemplateCatalogsChooseDialog(activity,
                (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.9),
                null);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public DeviceListAdapterPpp setOnItemViewClickListener(OnItemViewClickListenerComm<LaDevicePpp> listener) {
        mListener = listener;
        return this;
    }

    public DeviceListAdapterPpp setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<LaDevicePpp> listener) {
        mLongClickListener = listener;
        return this;
    }

    public DeviceListAdapterPpp setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }

    public DeviceListAdapterPpp setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    public DeviceListAdapterPpp setShowTemplateProof(boolean showTemplateProof) {
        this.showTemplateProof = showTemplateProof;
        return this;
    }

    public DeviceListAdapterPpp setShowTemplateProofChoose(boolean showProofChoose) {
        this.showTemplateProofChoose = showProofChoose;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceListViewHolderPpp holder, int position) {
        if (mData == null) {
            return;
        }
        // An out-of-range position or a null entry returns before any view is touched, so the
        // recycled holder keeps what it showed before.
        if (position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }
        LaDevicePpp data = mData.get(position);

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, data, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, data, showChoose, mListener);

        holder.one_layout.setVisibility(View.VISIBLE);
        holder.duct_name.setText(LbStrUtil.toValidStr(data.getDuctName()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.delete_layout, position, data, showDelete, mListener);

        holder.two_layout.setVisibility(View.VISIBLE);
        // Looks up the display text for the raw device type in the "device_type" dictionary,
        // scoped to the record's tenant, and passes the result through toValidStr before display.
        holder.device_type.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", data.getDeviceType(), data.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(holder.check_status_layout, holder.check_status, data);

        holder.three_layout.setVisibility(View.VISIBLE);
        holder.device_variety.setText(LbStrUtil.toValidStr(data.getDeviceVariety()));

        holder.four_layout.setVisibility(View.VISIBLE);
        holder.duct_no.setText(LbStrUtil.toValidStr(data.getDuctNo()));
        DeviceUtilAdapter.changeCheckTimeShow(holder.check_time_layout, holder.check_time,
                holder.next_check_time_layout, holder.next_check_time,
                data);

        // The row for check person and result appears only once the record reports that checking
        // has started.
        holder.five_layout.setVisibility(data.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(holder.check_person_layout, holder.check_person,
                holder.check_result_layout, holder.check_result,
                data);

        holder.seven_layout.setVisibility(showTemplateProof ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeTemplateShow(holder.check_template_title, holder.check_template_layout,
                holder.check_template, holder.check_template_choose,
                showTemplateProofChoose,
                data, position, mListener);

        // The proof row needs both the template flag and a non-blank report template id; a blank
        // id hides it even when proofs are switched on.
        boolean showProof = LbStrUtil.isNotBlank(data.getReportTemplateId());
        holder.six_layout.setVisibility(showTemplateProof && showProof ? View.VISIBLE : View.GONE);
        // The choose control on the proof row is enabled only when all three conditions hold:
        // template display, a template id and choose mode.
        DeviceUtilAdapter.changeProofShow(holder.check_proof_title, holder.check_proof_layout,
                holder.check_proof, holder.check_proof_choose,
                showTemplateProof && showProof && showTemplateProofChoose,
                data,
                view -> {
                    // The listener captures position and data from this bind, and it reads
                    // showTemplateProofChoose only when tapped, so it follows the flag's current
                    // value.
                    if (showTemplateProofChoose) {
                        if (mListener != null) {
                            mListener.onClick(view, position, data);
                        }
                    } else {
                        if (proofViewDialog == null) {
                            initProofViewDialog();
                        }
                        // The record's proof list goes in as both the first and the third
                        // argument, with its names list in between, and editing and the
                        // receive-man display are turned off before showing.
                        proofViewDialog.changeDataAndChoose(data.getProofList(), data.getProofListName(), data.getProofList())
                                .setEdit(false)
                                .setShowReceiveMan(false)
                                .show();
                    }
                });

    }

    @NonNull
    @Override
    public DeviceListViewHolderPpp onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_ppp, parent, false);
        return new DeviceListViewHolderPpp(itemView);
    }

}
