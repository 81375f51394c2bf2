/*
 * Shows a mixed list of device records in a RecyclerView, giving each concrete device subclass its
 * own row layout and holder. getItemViewType maps a record's runtime class to one of seven int
 * codes, onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder
 * pairs holder and record by type and passes them to a per-type bind method. The mode flags and
 * click listeners are shared fields read during binding, and their setters do not refresh rows, so
 * a change shows only on rows bound afterwards. For three types, viewing proofs goes through one
 * dialog that is created on first use and then reused.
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
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderBoi;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderFc;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderLfn;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderLfs;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderPpi;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderPpp;
import com.project.bmp_z_comm.app.device.vh.DeviceListViewHolderVps;
import com.project.bmp_z_comm.widget.TemplateCatalogsChooseDialog;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/*
 * 设备列表Adapter
 *
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Context for inflating every row layout, and the owner and screen-size source of the proof
     * dialog.
     */
    private AppCompatActivity activity;
    /**
     * The caller's list is kept by reference, not copied, so the caller's later edits show on the
     * next bind. It may be null, which the count and bind paths treat as an empty list.
     */
    private List<LaDeviceBase> mData;
    /**
     * Passed to commChangeChooseLayoutShow on every bind, for all seven row types.
     */
    private boolean showChoose = false;
    /**
     * Passed to commChangeDeleteLayoutShow on every bind, for all seven row types.
     */
    private boolean showDelete = false;
    /**
     * Only the Ppp, Ppi and Vps binders read this. It controls seven_layout on its own, and it
     * gates six_layout and proof choosing together with a non-blank report template id.
     */
    private boolean showTemplateProof = false;
    /**
     * Only the Ppp, Ppi and Vps binders read this. It goes to changeTemplateShow, and it decides
     * whether a proof click forwards to mListener or opens the read-only proof dialog.
     */
    private boolean showTemplateProofChoose = false;
    
    /**
     * Both arguments are stored as given. A null data list is accepted and yields zero items.
     */
    public DeviceListAdapter(AppCompatActivity activity, List<LaDeviceBase> data) {
        this.activity = activity;
        mData = data;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows.
        return mData != null ? mData.size() : 0;
    }
    
    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder. They
     * must stay distinct, because RecyclerView recycles holders by this value.
     */
    public static final int DEVICE_LIST_LFN = 1100;
    public static final int DEVICE_LIST_LFS = 1101;
    public static final int DEVICE_LIST_BOI = 1102;
    public static final int DEVICE_LIST_PPP = 1103;
    public static final int DEVICE_LIST_PPI = 1104;
    public static final int DEVICE_LIST_VPS = 1105;
    public static final int DEVICE_LIST_FC = 1106;
    
    /**
     * Tests the record's class in a fixed order, and the first match wins, so if one listed class
     * extends another, the earlier test decides. Example: a LaDeviceVps at position 3 passes the
     * first five tests as false and returns 1105.
     */
    @Override
    public int getItemViewType(int position) {
        // Guards against a null list, an out-of-range position and a null entry. Each of these
        // skips the class tests and falls to the Lfn code below.
        if (mData != null && position >= 0 && position <= mData.size() - 1 && mData.get(position) != null) {
            LaDeviceBase ad = mData.get(position);
            if (ad instanceof LaDeviceLfn) {
                return DEVICE_LIST_LFN;
            } else if (ad instanceof LaDeviceLfs) {
                return DEVICE_LIST_LFS;
            } else if (ad instanceof LaDeviceBoi) {
                return DEVICE_LIST_BOI;
            } else if (ad instanceof LaDevicePpp) {
                return DEVICE_LIST_PPP;
            } else if (ad instanceof LaDevicePpi) {
                return DEVICE_LIST_PPI;
            } else if (ad instanceof LaDeviceVps) {
                return DEVICE_LIST_VPS;
            } else if (ad instanceof LaDeviceFc) {
                return DEVICE_LIST_FC;
            }
        }
        // Default for guarded-out positions and for any subclass none of the tests matches, so
        // such rows get the Lfn layout.
        return DEVICE_LIST_LFN;
    }
    
    /**
     * Repeats the bounds and null checks from getItemViewType. On failure it returns without
     * touching the holder, so a recycled row keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        if (mData == null) {
            return;
        }
        if (position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }
        // A binder runs only when both the holder class and the record class match the same type.
        // A holder created for one type is never handed a record of another type through these
        // branches.
        LaDeviceBase ad = mData.get(position);
        if (viewholder instanceof DeviceListViewHolderLfn && ad instanceof LaDeviceLfn) {
            bindDeviceListViewHolderLfn((DeviceListViewHolderLfn) viewholder, position, (LaDeviceLfn) ad);
        } else if (viewholder instanceof DeviceListViewHolderLfs && ad instanceof LaDeviceLfs) {
            bindDeviceListViewHolderLfs((DeviceListViewHolderLfs) viewholder, position, (LaDeviceLfs) ad);
        } else if (viewholder instanceof DeviceListViewHolderBoi && ad instanceof LaDeviceBoi) {
            bindDeviceListViewHolderBoi((DeviceListViewHolderBoi) viewholder, position, (LaDeviceBoi) ad);
        } else if (viewholder instanceof DeviceListViewHolderPpp && ad instanceof LaDevicePpp) {
            bindDeviceListViewHolderPpp((DeviceListViewHolderPpp) viewholder, position, (LaDevicePpp) ad);
        } else if (viewholder instanceof DeviceListViewHolderPpi && ad instanceof LaDevicePpi) {
            bindDeviceListViewHolderPpi((DeviceListViewHolderPpi) viewholder, position, (LaDevicePpi) ad);
        } else if (viewholder instanceof DeviceListViewHolderVps && ad instanceof LaDeviceVps) {
            bindDeviceListViewHolderVps((DeviceListViewHolderVps) viewholder, position, (LaDeviceVps) ad);
        } else if (viewholder instanceof DeviceListViewHolderFc && ad instanceof LaDeviceFc) {
            bindDeviceListViewHolderFc((DeviceListViewHolderFc) viewholder, position, (LaDeviceFc) ad);
        } else {
            // Any other pairing goes to the Lfn binder with both casts, mirroring the Lfn default
            // that getItemViewType and onCreateViewHolder use.
            bindDeviceListViewHolderLfn((DeviceListViewHolderLfn) viewholder, position, (LaDeviceLfn) ad);
        }
        
    }
    
    /**
     * Inflates with the parent but attachToRoot false, so the row gets layout params from the
     * RecyclerView while the RecyclerView itself attaches it. Each code maps to exactly one layout
     * and holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DEVICE_LIST_LFN) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_lfn, parent, false);
            return new DeviceListViewHolderLfn(view);
        } else if (viewType == DEVICE_LIST_LFS) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_lfs, parent, false);
            return new DeviceListViewHolderLfs(view);
        } else if (viewType == DEVICE_LIST_BOI) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_boi, parent, false);
            return new DeviceListViewHolderBoi(view);
        } else if (viewType == DEVICE_LIST_PPP) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_ppp, parent, false);
            return new DeviceListViewHolderPpp(view);
        } else if (viewType == DEVICE_LIST_PPI) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_ppi, parent, false);
            return new DeviceListViewHolderPpi(view);
        } else if (viewType == DEVICE_LIST_VPS) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_vps, parent, false);
            return new DeviceListViewHolderVps(view);
        } else if (viewType == DEVICE_LIST_FC) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_fc, parent, false);
            return new DeviceListViewHolderFc(view);
        }
        // Codes outside the seven known values get the Lfn layout and holder, matching the default
        // view type.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_device_list_lfn, parent, false);
        return new DeviceListViewHolderLfn(view);
    }
    
    /**
     * One click listener shared by the item, choose, delete and template handlers, and by proof
     * adding. It may be null: the proof lambdas check for that, and the helper calls receive it as
     * is.
     */
    private OnItemViewClickListenerComm<LaDeviceBase> mListener;
    /**
     * Handed only to commChangeItemLayoutShow. No other part of a row gets long-click handling
     * here.
     */
    private OnItemViewLongClickListenerComm<LaDeviceBase> mLongClickListener;
    
    /**
     * Each setter returns this so calls can be chained after the constructor. None of them
     * notifies the adapter, so the caller must set them before binding or refresh the list
     * afterwards.
     */
    public DeviceListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<LaDeviceBase> listener) {
        this.mListener = listener;
        return this;
    }
    
    public DeviceListAdapter setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<LaDeviceBase> longClickListener) {
        this.mLongClickListener = longClickListener;
        return this;
    }
    
    public DeviceListAdapter setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }
    
    public DeviceListAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }
    
    /**
     * Enables the template and proof section, which only the Ppp, Ppi and Vps rows have.
     */
    public DeviceListAdapter setShowTemplateProof(boolean showTemplateProof) {
        this.showTemplateProof = showTemplateProof;
        return this;
    }
    
    public DeviceListAdapter setShowTemplateProofChoose(boolean showTemplateProofChoose) {
        this.showTemplateProofChoose = showTemplateProofChoose;
        return this;
    }
    
    /**
     * Fills an Lfn row. The item, choose and delete wiring, check status, check times and check
     * result come from shared helpers, while the code, type, company number, product number,
     * inspection type and device number are set here. Every field is run through
     * LbStrUtil.toValidStr before display.
     */
    private void bindDeviceListViewHolderLfn(DeviceListViewHolderLfn vh, int position, LaDeviceLfn bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.device_code.setText(LbStrUtil.toValidStr(bean.getDeviceCode()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        // The type label comes from the tenant-scoped dictionary under the key "device_type". Here
        // the raw type and tenant id are passed without conversion.
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.four_layout.setVisibility(View.VISIBLE);
        vh.in_company_no.setText(LbStrUtil.toValidStr(bean.getInCompanyNo()));
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        // five_layout shows only once hasStartCheck() is true. The person and result fields below
        // are filled regardless, so they are current when the layout later becomes visible.
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
        vh.six_layout.setVisibility(View.VISIBLE);
        //产品编号
        vh.product_no_layout.setVisibility(View.VISIBLE);
        vh.product_no.setText(LbStrUtil.toValidStr(bean.getProductNo()));
        //检测类型
        vh.inspect_type_layout.setVisibility(View.VISIBLE);
        // Unlike the device_type lookup above, this one first runs both the type and the tenant id
        // through toValidStr before the dictionary call.
        vh.inspect_type.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().
                getDictValueByKeyWithTenant("inspection_detection_type",
                        LbStrUtil.toValidStr(bean.getInspectionDetectionType()), LbStrUtil.toValidStr(bean.getTenantId()))));
        // The device number row is hidden when the number is blank. The text is still set on the
        // next line, so a recycled row never keeps a previous record's number.
        vh.eight_layout.setVisibility(LbStrUtil.isNotBlank(bean.getDeviceNumber())?View.VISIBLE:View.GONE);
        vh.device_number.setText(LbStrUtil.toValidStr(bean.getDeviceNumber()));
    }
    
    /**
     * Fills an Lfs row. It shares the common helper calls and the hasStartCheck rule with the
     * other binders, and adds variety, register, producer, company and sign fields, all in rows
     * shown unconditionally.
     */
    private void bindDeviceListViewHolderLfs(DeviceListViewHolderLfs vh, int position, LaDeviceLfs bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.device_code.setText(LbStrUtil.toValidStr(bean.getDeviceCode()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.three_layout.setVisibility(View.VISIBLE);
        vh.device_variety.setText(LbStrUtil.toValidStr(bean.getDeviceVariety()));
        vh.four_layout.setVisibility(View.VISIBLE);
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
        vh.six_layout.setVisibility(View.VISIBLE);
        vh.use_register_no.setText(LbStrUtil.toValidStr(bean.getUseRegisterNo()));//使用登记证编号
        vh.seven_layout.setVisibility(View.VISIBLE);
        vh.producer_no.setText(LbStrUtil.toValidStr(bean.getProducerNo()));//产品编号
        vh.in_company_no.setText(LbStrUtil.toValidStr(bean.getInCompanyNo()));//出⼚编号
        vh.eight_layout.setVisibility(View.VISIBLE);
        vh.device_sign.setText(LbStrUtil.toValidStr(bean.getDeviceSign()));//设备标识代码字母
        
    }
    
    /**
     * Fills a Boi row with the name, type, status, variety, company number, check times and
     * result. It sets no rows beyond five_layout.
     */
    private void bindDeviceListViewHolderBoi(DeviceListViewHolderBoi vh, int position, LaDeviceBoi bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.device_name.setText(LbStrUtil.toValidStr(bean.getDeviceName()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.three_layout.setVisibility(View.VISIBLE);
        vh.device_variety.setText(LbStrUtil.toValidStr(bean.getDeviceVariety()));
        vh.four_layout.setVisibility(View.VISIBLE);
        vh.in_company_no.setText(LbStrUtil.toValidStr(bean.getInCompanyNo()));
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
    }
    
    
    /**
     * Fills a Ppp row with the duct and check fields plus the template and proof section. That
     * section is driven by showTemplateProof, showTemplateProofChoose and whether the record has a
     * report template id.
     */
    private void bindDeviceListViewHolderPpp(DeviceListViewHolderPpp vh, int position, LaDevicePpp bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.duct_name.setText(LbStrUtil.toValidStr(bean.getDuctName()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.three_layout.setVisibility(View.VISIBLE);
        vh.device_variety.setText(LbStrUtil.toValidStr(bean.getDeviceVariety()));
        vh.four_layout.setVisibility(View.VISIBLE);
        vh.duct_no.setText(LbStrUtil.toValidStr(bean.getDuctNo()));
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
        // The template row depends only on the flag. The proof row below also needs a template id,
        // so a template can show while its proof row is hidden.
        vh.seven_layout.setVisibility(showTemplateProof ? View.VISIBLE : View.GONE);
        // The choose flag, position and shared listener go to the helper, which handles template
        // picking for this row.
        DeviceUtilAdapter.changeTemplateShow(vh.check_template_title, vh.check_template_layout, vh.check_template,
                vh.check_template_choose, showTemplateProofChoose, bean, position, mListener);
        // Example: with showTemplateProof true and a blank report template id, seven_layout is
        // visible and six_layout is gone, because proofs need a template first.
        vh.six_layout.setVisibility(showTemplateProof &&
                LbStrUtil.isNotBlank(bean.getReportTemplateId()) ? View.VISIBLE : View.GONE);
        // Proof choosing is enabled only when all three are true: the section flag, a non-blank
        // template id and the choose flag.
        DeviceUtilAdapter.changeProofShow(vh.check_proof_title, vh.check_proof_layout, vh.check_proof,
                vh.check_proof_choose, showTemplateProof &&
                LbStrUtil.isNotBlank(bean.getReportTemplateId()) && showTemplateProofChoose,
                bean, v -> {
                    // The flag is read when the click happens, not at bind time, so a later change
                    // to showTemplateProofChoose alters what an already bound row does. The
                    // position used is the one captured at bind time.
                    if (showTemplateProofChoose) {//添加
                        if (mListener != null) {
                            mListener.onClick(v, position, bean);
                        }
                    } else {//查看
                        // Creates the shared dialog on the first view click. Every later click
                        // from any row reuses it.
                        if (proofViewDialog == null) {
                            initProofViewDialog();
                        }
                        // The record's proof list is passed both as the data and as the current
                        // choice, with editing and the receiver field turned off, so the dialog
                        // only displays the proofs.
                        proofViewDialog.changeDataAndChoose(bean.getProofList(),
                                bean.getProofListName(), bean.getProofList()).setEdit(false).setShowReceiveMan(false).show();
                    }
                });
    
    }
    
    /**
     * Fills a Ppi row. Field for field, it follows the same steps and template and proof rules as
     * the Ppp binder, including the shared dialog on view clicks.
     */
    private void bindDeviceListViewHolderPpi(DeviceListViewHolderPpi vh, int position, LaDevicePpi bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.duct_name.setText(LbStrUtil.toValidStr(bean.getDuctName()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.three_layout.setVisibility(View.VISIBLE);
        vh.device_variety.setText(LbStrUtil.toValidStr(bean.getDeviceVariety()));
        vh.four_layout.setVisibility(View.VISIBLE);
        vh.duct_no.setText(LbStrUtil.toValidStr(bean.getDuctNo()));
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
        vh.seven_layout.setVisibility(showTemplateProof ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeTemplateShow(vh.check_template_title, vh.check_template_layout, vh.check_template,
                vh.check_template_choose, showTemplateProofChoose, bean, position, mListener);
        vh.six_layout.setVisibility(showTemplateProof &&
                LbStrUtil.isNotBlank(bean.getReportTemplateId()) ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeProofShow(vh.check_proof_title, vh.check_proof_layout, vh.check_proof,
                vh.check_proof_choose, showTemplateProof &&
                LbStrUtil.isNotBlank(bean.getReportTemplateId()) && showTemplateProofChoose,
                bean, v -> {
                    // Same click rule as the other proof handlers: in choose mode it forwards to
                    // mListener if one is set, and otherwise it opens the shared read-only dialog.
                    if (showTemplateProofChoose) {//添加
                        if (mListener != null) {
                            mListener.onClick(v, position, bean);
                        }
                    } else {//查看
                        if (proofViewDialog == null) {
                            initProofViewDialog();
                        }
                        proofViewDialog.changeDataAndChoose(bean.getProofList(),
                                bean.getProofListName(), bean.getProofList()).setEdit(false).setShowReceiveMan(false).show();
                    }
                });
    }
    
    /**
     * Fills a Vps row. It shows the device name and company number where the duct rows show duct
     * name and number, and otherwise keeps the same template and proof logic.
     */
    private void bindDeviceListViewHolderVps(DeviceListViewHolderVps vh, int position, LaDeviceVps bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.device_name.setText(LbStrUtil.toValidStr(bean.getDeviceName()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.three_layout.setVisibility(View.VISIBLE);
        vh.device_variety.setText(LbStrUtil.toValidStr(bean.getDeviceVariety()));
        vh.four_layout.setVisibility(View.VISIBLE);
        vh.in_company_no.setText(LbStrUtil.toValidStr(bean.getInCompanyNo()));
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
        vh.seven_layout.setVisibility(showTemplateProof ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeTemplateShow(vh.check_template_title, vh.check_template_layout, vh.check_template,
                vh.check_template_choose, showTemplateProofChoose, bean, position, mListener);
        vh.six_layout.setVisibility(showTemplateProof &&
                LbStrUtil.isNotBlank(bean.getReportTemplateId()) ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeProofShow(vh.check_proof_title, vh.check_proof_layout, vh.check_proof,
                vh.check_proof_choose, showTemplateProof &&
                LbStrUtil.isNotBlank(bean.getReportTemplateId()) && showTemplateProofChoose,
                bean, v -> {
                    // The choose flag is read at click time, and the position is the one from when
                    // the row was bound.
                    if (showTemplateProofChoose) {//添加
                        if (mListener != null) {
                            mListener.onClick(v, position, bean);
                        }
                    } else {//查看
                        if (proofViewDialog == null) {
                            initProofViewDialog();
                        }
                        proofViewDialog.changeDataAndChoose(bean.getProofList(),
                                bean.getProofListName(), bean.getProofList()).setEdit(false).setShowReceiveMan(false).show();
                    }
                });
    }

    /**
     * Fills an Fc row with the same fields as an Lfn row, except that it has no device number row.
     */
    private void bindDeviceListViewHolderFc(DeviceListViewHolderFc vh, int position, LaDeviceFc bean) {
        BaseAdapterUtil.commChangeItemLayoutShow(vh.item_layout, position, bean, false, mLongClickListener, mListener);
        BaseAdapterUtil.commChangeChooseLayoutShow(vh.choose_layout, vh.choose, position, bean, showChoose, mListener);
        vh.one_layout.setVisibility(View.VISIBLE);
        vh.device_code.setText(LbStrUtil.toValidStr(bean.getDeviceCode()));
        BaseAdapterUtil.commChangeDeleteLayoutShow(vh.delete_layout, position, bean, showDelete, mListener);
        vh.two_layout.setVisibility(View.VISIBLE);
        vh.device_type.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                        "device_type", bean.getDeviceType(), bean.getTenantId())));
        DeviceUtilAdapter.changeCheckStatusShow(vh.check_status_layout, vh.check_status, bean);
        vh.four_layout.setVisibility(View.VISIBLE);
        vh.in_company_no.setText(LbStrUtil.toValidStr(bean.getInCompanyNo()));
        DeviceUtilAdapter.changeCheckTimeShow(vh.check_time_layout, vh.check_time,
                vh.next_check_time_layout, vh.next_check_time, bean);
        vh.five_layout.setVisibility(bean.hasStartCheck() ? View.VISIBLE : View.GONE);
        DeviceUtilAdapter.changeCheckResultShow(vh.check_person_layout, vh.check_person,
                vh.check_result_layout, vh.check_result, bean);
        vh.six_layout.setVisibility(View.VISIBLE);
        //产品编号
        vh.product_no_layout.setVisibility(View.VISIBLE);
        vh.product_no.setText(LbStrUtil.toValidStr(bean.getProductNo()));
        //检测类型
        vh.inspect_type_layout.setVisibility(View.VISIBLE);
        // The inspection type is looked up with the type and tenant id converted by toValidStr
        // first, as in the Lfn binder.
        vh.inspect_type.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().
                getDictValueByKeyWithTenant("inspection_detection_type",
                        LbStrUtil.toValidStr(bean.getInspectionDetectionType()), LbStrUtil.toValidStr(bean.getTenantId()))));
    }

    
    /**
     * One dialog instance shared by every Ppp, Ppi and Vps row in this adapter. It stays null
     * until the first proof view click.
     */
    private TemplateCatalogsChooseDialog proofViewDialog;
    
    /**
     * Sizes the dialog from the activity's screen dimensions and truncates each result to int.
     * Example: a 1080 px wide screen gives 1080 × 0.95 = 1026 px of width. A repeat call leaves an
     * existing dialog untouched.
     */
    private void initProofViewDialog() {
        if (proofViewDialog == null) {
            proofViewDialog = new TemplateCatalogsChooseDialog(activity,
                    (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.95d),
                    (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.9d),null);
        }
    }
    
}
