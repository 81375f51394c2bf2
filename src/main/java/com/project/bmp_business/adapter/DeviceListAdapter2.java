/*
 * Renders a mixed list of device records as RecyclerView rows, giving each concrete
 * AL_DeviceBasePojo subclass its own row layout and view holder. getItemViewType turns a record's
 * runtime class into a numeric code, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder sends the record to the bind method for its class. Each bind method fills its
 * type-specific rows and hands the shared pieces (choose mark, delete button, check status, check
 * times, result, template and proof rows) to common helpers. Four boolean flags, read only at bind
 * time, decide which optional parts show, and every tap is reported to one ItemClickListener with
 * the tapped view and its record. A proof-record dialog is built on first use and then reused.
 */
package com.project.bmp_business.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.app.device.DeviceUtil;
import com.project.bmp_z_comm.app.device.DeviceUtilAdapter;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.List;

/**
 * Holds the activity and the list it was given and keeps no per-row state of its own, so all row
 * state lives in the records and the view holders. A change to the list or to a flag shows only
 * after the caller triggers a rebind.
 */
public class DeviceListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the LayoutInflater context, as the source of screen size for the proof dialog, and
     * as the dialog's owner, so it must stay valid for as long as rows can be bound or tapped.
     */
    private AppCompatActivity activity;
    /**
     * The constructor stores the caller's list reference as is. Adding, removing or replacing
     * records in that list changes what the adapter shows once the caller notifies it.
     */
    private List<AL_DeviceBasePojo> pojoList;
    /**
     * Null until setOnItemViewClickListener is called. While it is null, the item, choose, delete
     * and template helpers attach no click handlers, but the proof row still opens its read-only
     * dialog when choose mode is off.
     */
    private ItemClickListener<AL_DeviceBasePojo> onItemClickListener;
    /**
     * When true, binding shows the choose column and wires it to the listener; when false, the
     * column is GONE and gets no new handler. The choose icon is updated from isChoose() either
     * way.
     */
    private boolean showChoose = false;
    /**
     * Besides controlling visibility, this flag also decides whether a click handler is attached
     * to the delete layout during binding.
     */
    private boolean showDelete = false; // 是否显示删除按钮
    /**
     * Read only by the Gyogd, Gyegd and Ylrq bind methods, where it gates the sixth (proof) and
     * seventh (template) rows. Other record types ignore it.
     */
    private boolean showTemplateProof = false; // 是否显示关联模板、检测原始记录页
    /**
     * Changes what a tap on the proof row does: when true, the tap goes to the item listener; when
     * false, it opens the read-only proof dialog. It is also passed to the template and proof
     * display helpers.
     */
    private boolean showTemplateProofChoose = false; // 是否显示关联模板、检测原始记录可重新选择页

    /**
     * Performs no null check. A null list gives empty binding and view types that fall back to
     * 1100, but getItemCount reads the list's size.
     */
    public DeviceListAdapter2(AppCompatActivity activity, List<AL_DeviceBasePojo> pojoList) {
        this.activity = activity;
        this.pojoList = pojoList;
    }

    /**
     * Picks the row layout code from the record's runtime class. The instanceof checks run in the
     * order written and the first match wins. For example, an AL_DeviceYlrqPojo at position 3
     * returns 1104, which later produces a YlrqViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions outside 0..size-1, a null list and null entries all skip the class checks and
        // end in the 1100 default at the bottom.
        if (pojoList != null && position >= 0 && position <= pojoList.size() - 1 && pojoList.get(position) != null) {
            AL_DeviceBasePojo pojo = pojoList.get(position);
            if (pojo instanceof AL_DevicePojo) {
                // These six codes must match the branches in onCreateViewHolder one to one. A code
                // that has no branch there gets the plain device layout.
                return 1100;
            } else if (pojo instanceof AL_DeviceLgdPojo) {
                return 1101;
            } else if (pojo instanceof AL_DeviceGyogdPojo) {
                return 1102;
            } else if (pojo instanceof AL_DeviceGyegdPojo) {
                return 1103;
            } else if (pojo instanceof AL_DeviceYlrqPojo) {
                return 1104;
            } else if (pojo instanceof AL_DeviceFcPojo) {
                return 1105;
            } else {
                // A base record of a class not listed above gets the generic device layout.
                // onBindViewHolder then reaches its final branch with a DeviceViewHolder.
                return 1100;
            }
        }
        // Default for a null list, an out-of-range position or a null entry.
        return 1100;
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list, so removals or additions show only
        // after the caller notifies the adapter.
        return pojoList.size();
    }

    /**
     * Binds by pairing holder type with record type, so a holder is filled only by the bind method
     * written for its layout's views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no list there is nothing to bind. The holder keeps whatever a previous bind left in
        // it.
        if (pojoList == null) return;
        // Same bounds and null-entry guard as getItemViewType. A null record at this position
        // leaves the holder untouched.
        if (position >= 0 && position <= pojoList.size() - 1 && pojoList.get(position) != null) {
            AL_DeviceBasePojo pojo = pojoList.get(position);
            // Each branch checks both the holder class and the record class before casting, so
            // each typed bind method receives views from the layout it expects.
            if (holder instanceof DeviceViewHolder && pojo instanceof AL_DevicePojo) {
                bindDeviceItem((DeviceViewHolder) holder, (AL_DevicePojo) pojo);
            } else if (holder instanceof LgdViewHolder && pojo instanceof AL_DeviceLgdPojo) {
                bindLgdItem((LgdViewHolder) holder, (AL_DeviceLgdPojo) pojo);
            } else if (holder instanceof GyogdViewHolder && pojo instanceof AL_DeviceGyogdPojo) {
                bindGyogdItem((GyogdViewHolder) holder, (AL_DeviceGyogdPojo) pojo);
            } else if (holder instanceof GyegdViewHolder && pojo instanceof AL_DeviceGyegdPojo) {
                bindGyegdItem((GyegdViewHolder) holder, (AL_DeviceGyegdPojo) pojo);
            } else if (holder instanceof YlrqViewHolder && pojo instanceof AL_DeviceYlrqPojo) {
                bindYlrqItem((YlrqViewHolder) holder, (AL_DeviceYlrqPojo) pojo);
            } else if (holder instanceof FcViewHolder && pojo instanceof AL_DeviceFcPojo) {
                bindFcItem((FcViewHolder) holder, (AL_DeviceFcPojo) pojo);
            } else {
                // Reached for records of an unlisted class. These got view type 1100 and so a
                // DeviceViewHolder, and are cast to AL_DevicePojo here.
                bindDeviceItem((DeviceViewHolder) holder, (AL_DevicePojo) pojo);
            }
        }
    }

    /**
     * Each view type code selects a layout resource and the holder class that looks up that
     * layout's view ids.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1100) {
            // Inflating with the parent but attachToRoot false lets the row take layout params
            // from the RecyclerView while leaving it to the RecyclerView to attach the view.
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list, parent, false);
            return new DeviceViewHolder(view);
        } else if (viewType == 1101) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list_lgd, parent, false);
            return new LgdViewHolder(view);
        } else if (viewType == 1102) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list_gyogd, parent, false);
            return new GyogdViewHolder(view);
        } else if (viewType == 1103) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list_gyegd, parent, false);
            return new GyegdViewHolder(view);
        } else if (viewType == 1104) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list_ylrq, parent, false);
            return new YlrqViewHolder(view);
        } else if (viewType == 1105) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list_fc, parent, false);
            return new FcViewHolder(view);
        } else {
            // Any code other than 1100 to 1105 falls back to the generic device row, matching the
            // fallback in getItemViewType.
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_item_device_list, parent, false);
            return new DeviceViewHolder(view);
        }
    }

    // 绑定 AL_DevicePojo 设备信息
    private void bindDeviceItem(DeviceViewHolder holder, AL_DevicePojo pojo) {
        // Sets every row's visibility on every bind, because holders are recycled and a hidden row
        // from a previous record would otherwise stay hidden. Shared helpers come first for the
        // click and choose state, then the rows are filled from top to bottom.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);
        // The first row shows the device code and, when showDelete is on, the delete button beside
        // it.
        holder.firstRowLayout.setVisibility(View.VISIBLE);
        // 设备编号
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(pojo.getDeviceCode()));
        // 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);
        // The device type text is a dictionary lookup keyed by the record's type code and tenant,
        // so the same code can show different labels for different tenants.
        holder.secondRowLayout.setVisibility(View.VISIBLE);
        // 设备类型
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pojo.getDeviceType(), pojo.getTenantId())
        ));
        // The status pill shows only after checking has started. Its colour is the same one used
        // for the result text.
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, pojo);
        holder.fourthRowLayout.setVisibility(View.VISIBLE);
        // 设备自编号
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(pojo.getInCompanyNo()));
        // The fourth row always shows the in-company number. The helper then shows the check time
        // once checking has started, and otherwise the next check date.
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText, holder.nextCheckTimeLayout, holder.nextCheckTimeText, pojo);
        // The fifth row holds only the checker and result, so the whole row is hidden before
        // checking starts. This avoids an empty line when both inner layouts are GONE.
        holder.fifthRowLayout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        // Fills the checker name and result label. These are only visible while the fifth row
        // above is visible.
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText, holder.checkResultLayout, holder.checkResultText, pojo);
        // The sixth row pairs the product number with the inspection type. Both are always shown
        // for this record type.
        holder.sixthRowLayout.setVisibility(View.VISIBLE);
        holder.productNoLayout.setVisibility(View.VISIBLE);
        holder.productNoText.setText(LbStrUtil.toValidStr(pojo.getProductNo()));
        holder.inspectTypeLayout.setVisibility(View.VISIBLE);
        // 检测类型
        holder.inspectTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("inspection_detection_type", LbStrUtil.toValidStr(pojo.getInspectionDetectionType()), LbStrUtil.toValidStr(pojo.getTenantId()))
        ));
        // The eighth row shows only when a device number is present. The text is still set every
        // time so a recycled holder cannot show the previous record's number.
        holder.eighthRowLayout.setVisibility(LbStrUtil.isNotBlank(pojo.getDeviceNumber()) ? View.VISIBLE : View.GONE);
        holder.deviceNumberText.setText(LbStrUtil.toValidStr(pojo.getDeviceNumber()));
    }

    // 绑定 AL_DeviceLgdPojo 设备信息
    private void bindLgdItem(LgdViewHolder holder, AL_DeviceLgdPojo pojo) {
        // This layout has all eight rows. Only the fifth row (checker and result) depends on
        // whether checking has started, and there is no inspection type or template/proof section.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);
        holder.firstRowLayout.setVisibility(View.VISIBLE);
        // 设备编号
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(pojo.getDeviceCode()));
        // 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);
        holder.secondRowLayout.setVisibility(View.VISIBLE);
        // 设备类型
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pojo.getDeviceType(), pojo.getTenantId())
        ));
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, pojo);
        // The third row shows the device model. Unlike the generic layout, this layout has a row
        // for it.
        holder.thirdRowLayout.setVisibility(View.VISIBLE);
        // 设备型号
        holder.deviceVarietyText.setText(LbStrUtil.toValidStr(pojo.getDeviceVariety()));
        holder.fourthRowLayout.setVisibility(View.VISIBLE);
        // The fourth row here holds only the check time and next check date, because the
        // in-company number moves to the seventh row in this layout.
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText, holder.nextCheckTimeLayout, holder.nextCheckTimeText, pojo);
        // Hidden until checking has started, for the same reason as in the generic layout.
        holder.fifthRowLayout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText, holder.checkResultLayout, holder.checkResultText, pojo);
        // The sixth row holds only the use registration number and is always visible.
        holder.sixthRowLayout.setVisibility(View.VISIBLE);
        // 使用登记证号
        holder.useRegisterNoText.setText(LbStrUtil.toValidStr(pojo.getUseRegisterNo()));
        // The seventh row carries two values, the producer number and the in-company number.
        holder.seventhRowLayout.setVisibility(View.VISIBLE);
        // 出厂编号
        holder.producerNoText.setText(LbStrUtil.toValidStr(pojo.getProducerNo()));
        // 设备自编号
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(pojo.getInCompanyNo()));
        // The eighth row shows the device sign and, unlike the generic layout's device number row,
        // is always visible.
        holder.eighthRowLayout.setVisibility(View.VISIBLE);
        // 设备标识
        holder.deviceSignText.setText(LbStrUtil.toValidStr(pojo.getDeviceSign()));
    }

    // 绑定 AL_DeviceGyogdPojo 设备信息
    private void bindGyogdItem(GyogdViewHolder holder, AL_DeviceGyogdPojo pojo) {
        // The header shows the duct name instead of a device code. The last two rows are the
        // optional proof and template rows, controlled by showTemplateProof.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);
        holder.firstRowLayout.setVisibility(View.VISIBLE);
        // 舱名称
        holder.ductNameText.setText(LbStrUtil.toValidStr(pojo.getDuctName()));
        // 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);
        holder.secondRowLayout.setVisibility(View.VISIBLE);
        // 设备类型
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pojo.getDeviceType(), pojo.getTenantId())
        ));
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, pojo);
        holder.thirdRowLayout.setVisibility(View.VISIBLE);
        // 设备型号
        holder.deviceVarietyText.setText(LbStrUtil.toValidStr(pojo.getDeviceVariety()));
        holder.fourthRowLayout.setVisibility(View.VISIBLE);
        // 舱号
        holder.ductNoText.setText(LbStrUtil.toValidStr(pojo.getDuctNo()));
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText, holder.nextCheckTimeLayout, holder.nextCheckTimeText, pojo);
        holder.fifthRowLayout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText, holder.checkResultLayout, holder.checkResultText, pojo);
        // The proof row needs both showTemplateProof and a linked template id. For example, with
        // showTemplateProof on and a blank report template id, the row is GONE because there is no
        // template for the proof record to relate to.
        holder.sixthRowLayout.setVisibility(showTemplateProof && LbStrUtil.isNotBlank(pojo.getReportTemplateId()) ? View.VISIBLE : View.GONE);
        // The proof row's text, icon and tap action are filled even when the row is hidden, so
        // they are current if a later bind shows it.
        commChangeProofLayoutShow(
                holder.proofTitleText,
                holder.proofLayout,
                holder.proofText,
                holder.proofChooseImage,
                pojo
        );
        // The template row depends only on showTemplateProof and not on whether a template is set,
        // so an empty template slot is still shown.
        holder.seventhRowLayout.setVisibility(!showTemplateProof ? View.GONE : View.VISIBLE);
        // The template tap goes to the item listener, which can tell it apart from other taps by
        // the view it receives.
        commChangeTemplateLayoutShow(
                holder.templateTitleText,
                holder.templateLayout,
                holder.templateText,
                holder.templateChooseImage,
                pojo
        );
    }

    // 绑定 AL_DeviceGyegdPojo 设备信息
    private void bindGyegdItem(GyegdViewHolder holder, AL_DeviceGyegdPojo pojo) {
        // Same rows and rules as the Gyogd binding, applied to the Gyegd holder's own view ids.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);
        holder.firstRowLayout.setVisibility(View.VISIBLE);
        // 舱名称
        holder.ductNameText.setText(LbStrUtil.toValidStr(pojo.getDuctName()));
        // 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);
        holder.secondRowLayout.setVisibility(View.VISIBLE);
        // 设备类型
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pojo.getDeviceType(), pojo.getTenantId())
        ));
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, pojo);
        holder.thirdRowLayout.setVisibility(View.VISIBLE);
        // 设备型号
        holder.deviceVarietyText.setText(LbStrUtil.toValidStr(pojo.getDeviceVariety()));
        holder.fourthRowLayout.setVisibility(View.VISIBLE);
        // 舱号
        holder.ductNoText.setText(LbStrUtil.toValidStr(pojo.getDuctNo()));
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText, holder.nextCheckTimeLayout, holder.nextCheckTimeText, pojo);
        holder.fifthRowLayout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText, holder.checkResultLayout, holder.checkResultText, pojo);
        // Proof row visible only with showTemplateProof on and a non-blank report template id.
        holder.sixthRowLayout.setVisibility(showTemplateProof && LbStrUtil.isNotBlank(pojo.getReportTemplateId()) ? View.VISIBLE : View.GONE);
        commChangeProofLayoutShow(
                holder.proofTitleText,
                holder.proofLayout,
                holder.proofText,
                holder.proofChooseImage,
                pojo
        );
        // Template row visibility follows showTemplateProof alone.
        holder.seventhRowLayout.setVisibility(!showTemplateProof ? View.GONE : View.VISIBLE);
        commChangeTemplateLayoutShow(
                holder.templateTitleText,
                holder.templateLayout,
                holder.templateText,
                holder.templateChooseImage,
                pojo
        );
    }


    // 绑定 AL_DeviceYlrqPojo 设备信息
    private void bindYlrqItem(YlrqViewHolder holder, AL_DeviceYlrqPojo pojo) {
        // The header shows the device name. The rest follows the Gyogd layout except that the
        // fourth row holds the in-company number instead of a duct number.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);
        holder.firstRowLayout.setVisibility(View.VISIBLE);
        // 设备名称
        holder.deviceNameText.setText(LbStrUtil.toValidStr(pojo.getDeviceName()));
        // 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);
        holder.secondRowLayout.setVisibility(View.VISIBLE);
        // 设备类型
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pojo.getDeviceType(), pojo.getTenantId())
        ));
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, pojo);
        holder.thirdRowLayout.setVisibility(View.VISIBLE);
        // 设备型号
        holder.deviceVarietyText.setText(LbStrUtil.toValidStr(pojo.getDeviceVariety()));
        holder.fourthRowLayout.setVisibility(View.VISIBLE);
        // 设备自编号
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(pojo.getInCompanyNo()));
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText, holder.nextCheckTimeLayout, holder.nextCheckTimeText, pojo);
        holder.fifthRowLayout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText, holder.checkResultLayout, holder.checkResultText, pojo);
        // Same proof-row rule as the duct types: the flag must be on and a report template id must
        // be present.
        holder.sixthRowLayout.setVisibility(showTemplateProof && LbStrUtil.isNotBlank(pojo.getReportTemplateId()) ? View.VISIBLE : View.GONE);
        commChangeProofLayoutShow(
                holder.proofTitleText,
                holder.proofLayout,
                holder.proofText,
                holder.proofChooseImage,
                pojo
        );
        // Template row shown whenever showTemplateProof is on.
        holder.seventhRowLayout.setVisibility(!showTemplateProof ? View.GONE : View.VISIBLE);
        commChangeTemplateLayoutShow(
                holder.templateTitleText,
                holder.templateLayout,
                holder.templateText,
                holder.templateChooseImage,
                pojo
        );

    }


    // 绑定 AL_DeviceFcPojo 设备信息
    private void bindFcItem(FcViewHolder holder, AL_DeviceFcPojo pojo) {
        // Same content as the generic device row, but the holder's row fields are shifted by one.
        // The fourth row here is the checker/result row gated by hasStartCheck, and the fifth row
        // holds the product number and inspection type. There is no device number row.
        commChangeItemLayoutShow(holder.itemLayout, pojo);
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, pojo);
        holder.firstRowLayout.setVisibility(View.VISIBLE);
        // 设备编号
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(pojo.getDeviceCode()));
        // 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, pojo);
        holder.secondRowLayout.setVisibility(View.VISIBLE);
        // 设备类型
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pojo.getDeviceType(), pojo.getTenantId())
        ));
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, pojo);
        // The third row carries the in-company number and the check time fields.
        holder.thirdRowLayout.setVisibility(View.VISIBLE);
        // 设备自编号
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(pojo.getInCompanyNo()));
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText, holder.nextCheckTimeLayout, holder.nextCheckTimeText, pojo);
        // The fourth row, the checker and result row in this layout, is hidden until checking has
        // started.
        holder.fourthRowLayout.setVisibility(pojo.hasStartCheck() ? View.VISIBLE : View.GONE);
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText, holder.checkResultLayout, holder.checkResultText, pojo);
        // The fifth row pairs the product number with the inspection type and is always visible.
        holder.fifthRowLayout.setVisibility(View.VISIBLE);
        holder.productNoLayout.setVisibility(View.VISIBLE);
        holder.productNoText.setText(LbStrUtil.toValidStr(pojo.getProductNo()));
        // The inspection type lookup passes the key and tenant through toValidStr first, like the
        // generic row does.
        holder.inspectTypeLayout.setVisibility(View.VISIBLE);
        // 检测类型
        holder.inspectTypeText.setText(LbStrUtil.toValidStr(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("inspection_detection_type", LbStrUtil.toValidStr(pojo.getInspectionDetectionType()), LbStrUtil.toValidStr(pojo.getTenantId()))
        ));

    }

    // 整体item布局 点击事件
    private void commChangeItemLayoutShow(LinearLayout itemLayout, AL_DeviceBasePojo pojo) {
        // The lambda captures this bind's record, so each rebind points the row tap at the record
        // now shown in the recycled holder.
        if (itemLayout != null && pojo != null) {
            if (onItemClickListener != null) {
                // The listener gets the item layout as the view, which is how it can tell a row
                // tap from a choose or delete tap on the same record.
                itemLayout.setOnClickListener(v -> onItemClickListener.onClick(v, pojo));
            }
        }
    }

    // 删除部分布局显示隐藏
    private void commChangeDeleteLayoutShow(LinearLayout deleteLayout, AL_DeviceBasePojo pojo) {
        // Every bind sets the delete button's visibility from showDelete, so turning the flag off
        // hides the button on rebind.
        if (deleteLayout != null && pojo != null) {
            deleteLayout.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            // The handler is attached only when deleting is enabled and a listener exists. The
            // listener receives the delete layout as its view.
            if (showDelete && onItemClickListener != null) {
                deleteLayout.setOnClickListener(v -> onItemClickListener.onClick(v, pojo));
            }
        }
    }

    // 选择部分布局显示隐藏
    private void commChangeChooseLayoutShow(LinearLayout chooseLayout, ImageView chooseImage, AL_DeviceBasePojo pojo) {
        // Returns without doing anything when any of the views or the record is null, so a layout
        // without a choose column is skipped quietly.
        if (chooseLayout != null && chooseImage != null && pojo != null) {
            chooseLayout.setVisibility(showChoose ? View.VISIBLE : View.GONE);
            // The icon always reflects the record's isChoose() state, even while the column is
            // hidden, so it is already correct when choose mode is turned on.
            chooseImage.setImageResource(pojo.isChoose() ?
                    R.drawable.bl_vector_rb_choose_has :
                    R.drawable.bl_vector_rb_choose_not);
            // A tap here is reported with the choose layout as its view. Toggling isChoose() and
            // rebinding is left to the listener.
            if (showChoose && onItemClickListener != null) {
                chooseLayout.setOnClickListener(v -> onItemClickListener.onClick(v, pojo));
            }
        }
    }

    // 检测时间和下次检测时间布局显示隐藏
    private void commChangeCheckTimeLayoutShow(LinearLayout checkTimeLayout, TextView checkTimeText, LinearLayout nextCheckTimeLayout, TextView nextCheckTimeText, AL_DeviceBasePojo pojo) {
        // Each view is null-checked on its own, so a layout that lacks one of the four views still
        // has the others updated.
        if (pojo == null) return;
        // 已经开始检测的设备显示检测时间布局
        boolean hasStartCheck = pojo.hasStartCheck();
        if (checkTimeLayout != null) {
            checkTimeLayout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        }
        // 检测时间
        if (checkTimeText != null) {
            // The check time is shown as the raw string from getUsedDate, with no date formatting.
            checkTimeText.setText(LbStrUtil.toValidStr(pojo.getUsedDate()));
        }
        // 已经开始检测的设备隐藏下次检测时间布局
        if (nextCheckTimeLayout != null) {
            // Exactly one of the two time layouts is visible for any record: the next check date
            // layout shows only when the check time layout is hidden.
            nextCheckTimeLayout.setVisibility(hasStartCheck ? View.GONE : View.VISIBLE);
        }
        // 下次检测时间
        if (nextCheckTimeText != null) {
            // Unlike the check time, the next check date goes through LbDateUtil.formatDate with a
            // year-month-day pattern. It is set even while hidden.
            nextCheckTimeText.setText(LbDateUtil.formatDate(pojo.getNextCheckDate(), "yyyy-MM-dd"));
        }
    }

    // 检测状态布局显示隐藏
    private void commChangeCheckStatusLayoutShow(LinearLayout checkStatusLayout, TextView checkStatusText, AL_DeviceBasePojo pojo) {
        // Needs the layout, the text and the record together; if any is null, the status is left
        // unchanged.
        if (checkStatusLayout != null && checkStatusText != null && pojo != null) {
            // 已经开始检测的设备显示检测状态布局
            boolean hasStartCheck = pojo.hasStartCheck();
            // The status is hidden until checking has started, but its colour and text below are
            // still refreshed for later rebinds.
            checkStatusLayout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
            // 状态颜色与检测结果颜色一致
            checkStatusText.setTextColor(BL_ColorUtil.getResColor(DeviceUtilAdapter.getDeviceReportResultColorResId(pojo)));
            // 已录入报告或有报告状态时显示报告状态 否则显示检测计划状态
            if (pojo.isReport() || LbStrUtil.isNotBlank(pojo.getReportStatus())) {
                // A report status takes priority whenever the record counts as reported or has any
                // report status. A reported record with a blank status looks up a blank key, and
                // toValidStr turns the lookup result into the shown text.
                checkStatusText.setText(LbStrUtil.toValidStr(
                        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", pojo.getReportStatus(), pojo.getTenantId())
                ));
            }
            else if (LbStrUtil.isNotBlank(pojo.getPlanStatus())) {
                // The plan status is used only when no report status applies. It is looked up in
                // the plan_status dictionary for the record's tenant.
                checkStatusText.setText(LbStrUtil.toValidStr(
                        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("plan_status", pojo.getPlanStatus(), pojo.getTenantId())
                ));
            }
            // 报告状态和计划状态都为空时显示空值
            else {
                // The text is cleared explicitly so a recycled holder cannot keep the previous
                // record's status.
                checkStatusText.setText("");
            }
        }
    }

    // 检测结果布局显示隐藏
    private void commChangeCheckResultLayoutShow(LinearLayout checkPersonLayout, TextView checkPersonText, LinearLayout checkResultLayout, TextView checkResultText, AL_DeviceBasePojo pojo) {
        // Takes the checker and result views separately because the layouts place them inside a
        // row whose visibility the caller sets.
        if (pojo == null) return;
        // 已经开始检测的设备显示检测人和结果布局
        boolean hasStartCheck = pojo.hasStartCheck();
        if (checkPersonLayout != null) {
            checkPersonLayout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        }
        // 检测人
        checkPersonText.setText(LbStrUtil.toValidStr(pojo.getUsedUserName()));
        // 已经开始检测的设备显示检测结果布局
        if (checkResultLayout != null) {
            // The result layout follows the same hasStartCheck rule as the checker layout, so both
            // appear together.
            checkResultLayout.setVisibility(hasStartCheck ? View.VISIBLE : View.GONE);
        }
        // 根据是否复检区分初检、复检
        boolean isComplex = pojo.isComplex();
        // 判断结果颜色id
        int colorResId = DeviceUtilAdapter.getDeviceReportResultColorResId(pojo);
        // 合格整改、合格、不合格、正在检测中
        String resultText;
        // The DeviceUtil checks run in this order and the first match decides the label. For
        // example, a first inspection that passed with rectification shows the first-inspection
        // prefix followed by the pass-with-rectification wording.
        if (DeviceUtil.isDeviceReportResultQualityReform(pojo)) {
            resultText = String.format("%s合格(整改)", !isComplex ? "初检" : "复检");
        } else if (DeviceUtil.isDeviceReportResultQuality(pojo)) {
            resultText = String.format("%s合格", !isComplex ? "初检" : "复检");
        } else if (DeviceUtil.isDeviceReportResultQualityNot(pojo)) {
            resultText = String.format("%s不合格", !isComplex ? "初检" : "复检");
        } else {
            // With no recognised result, a started check shows the in-progress text and an
            // unstarted one shows nothing, so the label is never left over from a recycled row.
            resultText = hasStartCheck ? "正在检测中" : "";
        }
        if (checkResultText != null) {
            // Uses the same colour resource as the status text, so status and result always share
            // a colour.
            checkResultText.setTextColor(BL_ColorUtil.getResColor(colorResId));
        }
        if (checkResultText != null) {
            // toValidStr here only normalises a string that every branch above has already set.
            checkResultText.setText(LbStrUtil.toValidStr(resultText));
        }
    }

    // 关联模板展示布局
    private void commChangeTemplateLayoutShow(TextView titleText, LinearLayout titleLayout, TextView txtText, ImageView imgImage, AL_DeviceBasePojo pojo) {
        // Every view and the record must be present; otherwise the template row keeps whatever it
        // showed before.
        if (titleText != null && titleLayout != null && txtText != null && imgImage != null && pojo != null) {
            // Shows the template name. Whether a template counts as set is decided from the id
            // passed below, not from this name.
            txtText.setText(LbStrUtil.toValidStr(pojo.getReportTemplateName()));
            // Passes the choose flag and whether a template id is present to the shared BL_AppUtil
            // helper together with the title, tap layout, text and icon views.
            BL_AppUtil.changeChooseLayoutInfoShow(
                    activity,
                    showTemplateProofChoose,
                    LbStrUtil.isNotBlank(pojo.getReportTemplateId()),
                    titleText,               // 标题控件
                    titleLayout,             // 点击布局
                    txtText,          // 文本控件
                    imgImage            // 选择后图标控件
            );
            // Template taps always go to the listener, whether or not choose mode is on. The
            // tapped view is the template layout, which is how the listener can tell this tap
            // apart.
            if (onItemClickListener != null) {
                titleLayout.setOnClickListener(v -> onItemClickListener.onClick(v, pojo));
            }
        }
    }

    // 关联检测原始记录展示布局
    private void commChangeProofLayoutShow(TextView titleText, LinearLayout titleLayout, TextView txtText, ImageView imgImage, AL_DeviceBasePojo pojo) {
        // Same guard as the template helper. The proof row is left unchanged if any view or the
        // record is null.
        if (titleText != null && titleLayout != null && txtText != null && imgImage != null && pojo != null) {
            // Shows the proof list's display name. The id list itself is used for the flag below
            // and is passed to the dialog.
            txtText.setText(LbStrUtil.toValidStr(pojo.getProofListName()));
            // Calls the helper overload that takes an extra flag. The "has value" flag is true
            // whenever choose mode is off, so read-only rows are treated as filled, and in choose
            // mode it depends on a non-blank proof list.
            BL_AppUtil.changeChooseLayoutInfoShow(
                    activity,
                    true,
                    !showTemplateProofChoose || LbStrUtil.isNotBlank(pojo.getProofList()),
                    showTemplateProofChoose,
                    titleText,               // 标题控件
                    titleLayout,             // 点击布局
                    txtText,          // 文本控件
                    imgImage            // 选择后图标控件
            );
            // The tap handler is attached on every bind whether or not a listener exists, because
            // the read-only branch needs no listener.
            titleLayout.setOnClickListener(v -> {
                // In choose mode the tap is passed to the listener, with the proof layout as the
                // view, so the proof can be reselected.
                if (showTemplateProofChoose) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, pojo);
                    }
                } else {
                    // The dialog is built on the first read-only tap and then kept for the
                    // adapter's lifetime, so every row reuses one instance.
                    if (templateDialog == null) {
                        initProofViewDialog();
                    }
                    // Loads the record's proof list (passed both as data and as the chosen value)
                    // and its name into the dialog, then turns off editing and the receiver field
                    // before showing it.
                    templateDialog.changeDataAndChoose(pojo.getProofList(), pojo.getProofListName(), pojo.getProofList())
                            .setEdit(false)
                            .setShowReceiveMan(false)
                            .show();
                }
            });
        }
    }

    // 关联检测原始记录弹窗
    private TemplateCatalogsChooseDialog templateDialog;

    // 初始化检测原始记录模板查看对话框
    private void initProofViewDialog() {
        // Sizes the dialog from the screen, with the cast truncating the result. For example, a
        // 1080 px wide and 2000 px high screen gives 1026 by 1800.
        int width = (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.95);
        int height = (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.9);
        // Created with a null last argument, so this dialog is used only through
        // changeDataAndChoose as set up in the proof tap handler.
        templateDialog = new TemplateCatalogsChooseDialog(activity, width, height, null);
    }

    /**
     * Replaces the single listener for all taps. Rows already bound keep handlers that call
     * whatever listener they captured through this field when tapped.
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_DeviceBasePojo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect only when rows are bound again. The caller must notify the adapter for rows
     * already on screen to change.
     */
    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    /**
     * Like the other flags, this is read during binding, so visible rows update only after a
     * rebind.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Affects only Gyogd, Gyegd and Ylrq rows, and only after they are rebound.
     */
    public void setShowTemplateProof(boolean showTemplateProof) {
        this.showTemplateProof = showTemplateProof;
    }

    /**
     * Also changes what a proof-row tap does. Rows already bound check the field at tap time, so
     * that part changes right away, while the icons and text change on rebind.
     */
    public void setShowTemplateProofChoose(boolean showTemplateProofChoose) {
        this.showTemplateProofChoose = showTemplateProofChoose;
    }

    /**
     * Holds the views of the generic device layout, looked up once per inflated row so binding
     * does not search the view tree again.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout firstRowLayout;
        LinearLayout deviceCodeLayout;
        TextView deviceCodeText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout secondRowLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        LinearLayout fourthRowLayout;
        LinearLayout inCompanyNoLayout;
        TextView inCompanyNoText;
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        LinearLayout fifthRowLayout;
        LinearLayout checkPersonLayout;
        TextView checkPersonText;
        LinearLayout checkResultLayout;
        TextView checkResultText;
        LinearLayout sixthRowLayout;
        LinearLayout productNoLayout;
        TextView productNoText;
        LinearLayout inspectTypeLayout;
        TextView inspectTypeText;
        LinearLayout eighthRowLayout;
        LinearLayout deviceNumberLayout;
        TextView deviceNumberText;

        /**
         * The item, choose and delete ids come from a common set that every row layout shares, so
         * the shared helpers work the same for all holders. The other ids belong to the generic
         * layout.
         */
        public DeviceViewHolder(View v) {
            super(v);
            // Shared item id. The row tap handler from commChangeItemLayoutShow is attached here.
            itemLayout = v.findViewById(R.id.bmp_idl_comm_item_layout);
            chooseLayout = v.findViewById(R.id.bmp_idl_comm_choose_layout);
            chooseImage = v.findViewById(R.id.bmp_idl_comm_choose);
            contentLayout = v.findViewById(R.id.bmp_idl_content_layout);
            firstRowLayout = v.findViewById(R.id.bmp_idl_one_layout);
            deviceCodeLayout = v.findViewById(R.id.bmp_idl_device_code_layout);
            deviceCodeText = v.findViewById(R.id.bmp_idl_device_code);
            // The delete layout uses the common id, while the delete image below uses a
            // layout-specific id.
            deleteLayout = v.findViewById(R.id.bmp_idl_comm_delete_layout);
            deleteImage = v.findViewById(R.id.bmp_idl_delete);
            secondRowLayout = v.findViewById(R.id.bmp_idl_two_layout);
            deviceTypeLayout = v.findViewById(R.id.bmp_idl_device_type_layout);
            deviceTypeText = v.findViewById(R.id.bmp_idl_device_type);
            checkStatusLayout = v.findViewById(R.id.bmp_idl_check_status_layout);
            checkStatusText = v.findViewById(R.id.bmp_idl_check_status);
            fourthRowLayout = v.findViewById(R.id.bmp_idl_four_layout);
            inCompanyNoLayout = v.findViewById(R.id.bmp_idl_in_company_no_layout);
            inCompanyNoText = v.findViewById(R.id.bmp_idl_in_company_no);
            nextCheckTimeLayout = v.findViewById(R.id.bmp_idl_next_check_time_layout);
            nextCheckTimeText = v.findViewById(R.id.bmp_idl_next_check_time);
            checkTimeLayout = v.findViewById(R.id.bmp_idl_check_time_layout);
            checkTimeText = v.findViewById(R.id.bmp_idl_check_time);
            fifthRowLayout = v.findViewById(R.id.bmp_idl_five_layout);
            checkPersonLayout = v.findViewById(R.id.bmp_idl_check_person_layout);
            checkPersonText = v.findViewById(R.id.bmp_idl_check_person);
            checkResultLayout = v.findViewById(R.id.bmp_idl_check_result_layout);
            checkResultText = v.findViewById(R.id.bmp_idl_check_result);
            sixthRowLayout = v.findViewById(R.id.bmp_idl_six_layout);
            productNoLayout = v.findViewById(R.id.bmp_idl_product_no_layout);
            productNoText = v.findViewById(R.id.bmp_idl_product_no);
            inspectTypeLayout = v.findViewById(R.id.bmp_idl_inspect_type_layout);
            inspectTypeText = v.findViewById(R.id.bmp_idl_inspect_type);
            // The eighth row is the only row the generic layout shows or hides based on a field
            // value (the device number).
            eighthRowLayout = v.findViewById(R.id.bmp_idl_eight_layout);
            deviceNumberLayout = v.findViewById(R.id.bmp_idl_device_number_layout);
            deviceNumberText = v.findViewById(R.id.bmp_idl_device_number);
        }
    }

    /**
     * Holds the views of the Lgd layout, which adds model, registration number, producer number
     * and device sign rows.
     */
    public class LgdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout firstRowLayout;
        LinearLayout deviceCodeLayout;
        TextView deviceCodeText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout secondRowLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        LinearLayout thirdRowLayout;
        LinearLayout deviceVarietyLayout;
        TextView deviceVarietyText;
        LinearLayout fourthRowLayout;
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        LinearLayout fifthRowLayout;
        LinearLayout checkPersonLayout;
        TextView checkPersonText;
        LinearLayout checkResultLayout;
        TextView checkResultText;
        LinearLayout sixthRowLayout;
        LinearLayout useRegisterNoLayout;
        TextView useRegisterNoText;
        LinearLayout seventhRowLayout;
        LinearLayout producerNoLayout;
        TextView producerNoText;
        LinearLayout inCompanyNoLayout;
        TextView inCompanyNoText;
        LinearLayout eighthRowLayout;
        LinearLayout deviceSignLayout;
        TextView deviceSignText;

        /**
         * Apart from the common item, choose and delete ids, every lookup uses the Lgd layout's
         * own ids.
         */
        public LgdViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.bmp_idl_comm_item_layout);
            chooseLayout = v.findViewById(R.id.bmp_idl_comm_choose_layout);
            chooseImage = v.findViewById(R.id.bmp_idl_comm_choose);
            contentLayout = v.findViewById(R.id.bmp_idll_content_layout);
            firstRowLayout = v.findViewById(R.id.bmp_idll_one_layout);
            deviceCodeLayout = v.findViewById(R.id.bmp_idll_device_code_layout);
            deviceCodeText = v.findViewById(R.id.bmp_idll_device_code);
            // Common delete id, so commChangeDeleteLayoutShow handles this layout the same way as
            // the others.
            deleteLayout = v.findViewById(R.id.bmp_idl_comm_delete_layout);
            deleteImage = v.findViewById(R.id.bmp_idll_delete);
            secondRowLayout = v.findViewById(R.id.bmp_idll_two_layout);
            deviceTypeLayout = v.findViewById(R.id.bmp_idll_device_type_layout);
            deviceTypeText = v.findViewById(R.id.bmp_idll_device_type);
            checkStatusLayout = v.findViewById(R.id.bmp_idll_check_status_layout);
            checkStatusText = v.findViewById(R.id.bmp_idll_check_status);
            thirdRowLayout = v.findViewById(R.id.bmp_idll_three_layout);
            deviceVarietyLayout = v.findViewById(R.id.bmp_idll_device_variety_layout);
            deviceVarietyText = v.findViewById(R.id.bmp_idll_device_variety);
            fourthRowLayout = v.findViewById(R.id.bmp_idll_four_layout);
            nextCheckTimeLayout = v.findViewById(R.id.bmp_idll_next_check_time_layout);
            nextCheckTimeText = v.findViewById(R.id.bmp_idll_next_check_time);
            checkTimeLayout = v.findViewById(R.id.bmp_idll_check_time_layout);
            checkTimeText = v.findViewById(R.id.bmp_idll_check_time);
            fifthRowLayout = v.findViewById(R.id.bmp_idll_five_layout);
            checkPersonLayout = v.findViewById(R.id.bmp_idll_check_person_layout);
            checkPersonText = v.findViewById(R.id.bmp_idll_check_person);
            checkResultLayout = v.findViewById(R.id.bmp_idll_check_result_layout);
            checkResultText = v.findViewById(R.id.bmp_idll_check_result);
            sixthRowLayout = v.findViewById(R.id.bmp_idll_six_layout);
            useRegisterNoLayout = v.findViewById(R.id.bmp_idll_use_register_no_layout);
            useRegisterNoText = v.findViewById(R.id.bmp_idll_use_register_no);
            seventhRowLayout = v.findViewById(R.id.bmp_idll_seven_layout);
            producerNoLayout = v.findViewById(R.id.bmp_idll_producer_no_layout);
            producerNoText = v.findViewById(R.id.bmp_idll_producer_no);
            inCompanyNoLayout = v.findViewById(R.id.bmp_idll_in_company_no_layout);
            inCompanyNoText = v.findViewById(R.id.bmp_idll_in_company_no);
            eighthRowLayout = v.findViewById(R.id.bmp_idll_eight_layout);
            deviceSignLayout = v.findViewById(R.id.bmp_idll_device_sign_layout);
            deviceSignText = v.findViewById(R.id.bmp_idll_device_sign);
        }
    }

    // AL_DeviceGyogdPojo 设备
    public class GyogdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names match the Gyegd holder one to one, which lets the two bind methods share the
         * same code shape.
         */
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout firstRowLayout;
        LinearLayout ductNameLayout;
        TextView ductNameText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout secondRowLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        LinearLayout thirdRowLayout;
        LinearLayout deviceVarietyLayout;
        TextView deviceVarietyText;
        LinearLayout fourthRowLayout;
        LinearLayout ductNoLayout;
        TextView ductNoText;
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        LinearLayout fifthRowLayout;
        LinearLayout checkPersonLayout;
        TextView checkPersonText;
        LinearLayout checkResultLayout;
        TextView checkResultText;
        LinearLayout sixthRowLayout;
        LinearLayout proofLayout;
        TextView proofTitleText;
        TextView proofText;
        ImageView proofChooseImage;
        LinearLayout seventhRowLayout;
        LinearLayout templateLayout;
        TextView templateTitleText;
        TextView templateText;
        ImageView templateChooseImage;

        /**
         * The proof and template layouts use common ids, while their title, text and icon use
         * Gyogd-specific ids.
         */
        public GyogdViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.bmp_idl_comm_item_layout);
            chooseLayout = v.findViewById(R.id.bmp_idl_comm_choose_layout);
            chooseImage = v.findViewById(R.id.bmp_idl_comm_choose);
            contentLayout = v.findViewById(R.id.bmp_idlgo_content_layout);
            firstRowLayout = v.findViewById(R.id.bmp_idlgo_one_layout);
            ductNameLayout = v.findViewById(R.id.bmp_idlgo_duct_name_layout);
            ductNameText = v.findViewById(R.id.bmp_idlgo_duct_name);
            deleteLayout = v.findViewById(R.id.bmp_idl_comm_delete_layout);
            deleteImage = v.findViewById(R.id.bmp_idlgo_delete);
            secondRowLayout = v.findViewById(R.id.bmp_idlgo_two_layout);
            deviceTypeLayout = v.findViewById(R.id.bmp_idlgo_device_type_layout);
            deviceTypeText = v.findViewById(R.id.bmp_idlgo_device_type);
            checkStatusLayout = v.findViewById(R.id.bmp_idlgo_check_status_layout);
            checkStatusText = v.findViewById(R.id.bmp_idlgo_check_status);
            thirdRowLayout = v.findViewById(R.id.bmp_idlgo_three_layout);
            deviceVarietyLayout = v.findViewById(R.id.bmp_idlgo_device_variety_layout);
            deviceVarietyText = v.findViewById(R.id.bmp_idlgo_device_variety);
            fourthRowLayout = v.findViewById(R.id.bmp_idlgo_four_layout);
            ductNoLayout = v.findViewById(R.id.bmp_idlgo_duct_no_layout);
            ductNoText = v.findViewById(R.id.bmp_idlgo_duct_no);
            nextCheckTimeLayout = v.findViewById(R.id.bmp_idlgo_next_check_time_layout);
            nextCheckTimeText = v.findViewById(R.id.bmp_idlgo_next_check_time);
            checkTimeLayout = v.findViewById(R.id.bmp_idlgo_check_time_layout);
            checkTimeText = v.findViewById(R.id.bmp_idlgo_check_time);
            fifthRowLayout = v.findViewById(R.id.bmp_idlgo_five_layout);
            checkPersonLayout = v.findViewById(R.id.bmp_idlgo_check_person_layout);
            checkPersonText = v.findViewById(R.id.bmp_idlgo_check_person);
            checkResultLayout = v.findViewById(R.id.bmp_idlgo_check_result_layout);
            checkResultText = v.findViewById(R.id.bmp_idlgo_check_result);
            sixthRowLayout = v.findViewById(R.id.bmp_idlgo_six_layout);
            // The common proof layout id is the view that receives the proof tap handler.
            proofLayout = v.findViewById(R.id.bmp_idl_comm_check_proof_layout);
            proofTitleText = v.findViewById(R.id.bmp_idlgo_check_proof_title);
            proofText = v.findViewById(R.id.bmp_idlgo_check_proof);
            proofChooseImage = v.findViewById(R.id.bmp_idlgo_check_proof_choose);
            seventhRowLayout = v.findViewById(R.id.bmp_idlgo_seven_layout);
            // Common template id. The template tap handler is attached here.
            templateLayout = v.findViewById(R.id.bmp_idl_comm_check_template_layout);
            templateTitleText = v.findViewById(R.id.bmp_idlgo_check_template_title);
            templateText = v.findViewById(R.id.bmp_idlgo_check_template);
            templateChooseImage = v.findViewById(R.id.bmp_idlgo_check_template_choose);
        }
    }

    // AL_DeviceGyegdPojo 设备
    public class GyegdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same field set as the Gyogd holder, filled from the Gyegd layout's ids.
         */
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout firstRowLayout;
        LinearLayout ductNameLayout;
        TextView ductNameText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout secondRowLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        LinearLayout thirdRowLayout;
        LinearLayout deviceVarietyLayout;
        TextView deviceVarietyText;
        LinearLayout fourthRowLayout;
        LinearLayout ductNoLayout;
        TextView ductNoText;
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        LinearLayout fifthRowLayout;
        LinearLayout checkPersonLayout;
        TextView checkPersonText;
        LinearLayout checkResultLayout;
        TextView checkResultText;
        LinearLayout sixthRowLayout;
        LinearLayout proofLayout;
        TextView proofTitleText;
        TextView proofText;
        ImageView proofChooseImage;
        LinearLayout seventhRowLayout;
        LinearLayout templateLayout;
        TextView templateTitleText;
        TextView templateText;
        ImageView templateChooseImage;

        /**
         * Mirrors the Gyogd lookups with the Gyegd-specific id prefix, keeping the common ids for
         * item, choose, delete, proof and template.
         */
        public GyegdViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.bmp_idl_comm_item_layout);
            chooseLayout = v.findViewById(R.id.bmp_idl_comm_choose_layout);
            chooseImage = v.findViewById(R.id.bmp_idl_comm_choose);
            contentLayout = v.findViewById(R.id.bmp_idlge_content_layout);
            firstRowLayout = v.findViewById(R.id.bmp_idlge_one_layout);
            ductNameLayout = v.findViewById(R.id.bmp_idlge_duct_name_layout);
            ductNameText = v.findViewById(R.id.bmp_idlge_duct_name);
            deleteLayout = v.findViewById(R.id.bmp_idl_comm_delete_layout);
            deleteImage = v.findViewById(R.id.bmp_idlge_delete);
            secondRowLayout = v.findViewById(R.id.bmp_idlge_two_layout);
            deviceTypeLayout = v.findViewById(R.id.bmp_idlge_device_type_layout);
            deviceTypeText = v.findViewById(R.id.bmp_idlge_device_type);
            checkStatusLayout = v.findViewById(R.id.bmp_idlge_check_status_layout);
            checkStatusText = v.findViewById(R.id.bmp_idlge_check_status);
            thirdRowLayout = v.findViewById(R.id.bmp_idlge_three_layout);
            deviceVarietyLayout = v.findViewById(R.id.bmp_idlge_device_variety_layout);
            deviceVarietyText = v.findViewById(R.id.bmp_idlge_device_variety);
            fourthRowLayout = v.findViewById(R.id.bmp_idlge_four_layout);
            ductNoLayout = v.findViewById(R.id.bmp_idlge_duct_no_layout);
            ductNoText = v.findViewById(R.id.bmp_idlge_duct_no);
            nextCheckTimeLayout = v.findViewById(R.id.bmp_idlge_next_check_time_layout);
            nextCheckTimeText = v.findViewById(R.id.bmp_idlge_next_check_time);
            checkTimeLayout = v.findViewById(R.id.bmp_idlge_check_time_layout);
            checkTimeText = v.findViewById(R.id.bmp_idlge_check_time);
            fifthRowLayout = v.findViewById(R.id.bmp_idlge_five_layout);
            checkPersonLayout = v.findViewById(R.id.bmp_idlge_check_person_layout);
            checkPersonText = v.findViewById(R.id.bmp_idlge_check_person);
            checkResultLayout = v.findViewById(R.id.bmp_idlge_check_result_layout);
            checkResultText = v.findViewById(R.id.bmp_idlge_check_result);
            sixthRowLayout = v.findViewById(R.id.bmp_idlge_six_layout);
            // Common proof layout id, shared with the other holders that have proof rows.
            proofLayout = v.findViewById(R.id.bmp_idl_comm_check_proof_layout);
            proofTitleText = v.findViewById(R.id.bmp_idlge_check_proof_title);
            proofText = v.findViewById(R.id.bmp_idlge_check_proof);
            proofChooseImage = v.findViewById(R.id.bmp_idlge_check_proof_choose);
            seventhRowLayout = v.findViewById(R.id.bmp_idlge_seven_layout);
            templateLayout = v.findViewById(R.id.bmp_idl_comm_check_template_layout);
            templateTitleText = v.findViewById(R.id.bmp_idlge_check_template_title);
            templateText = v.findViewById(R.id.bmp_idlge_check_template);
            templateChooseImage = v.findViewById(R.id.bmp_idlge_check_template_choose);
        }
    }

    // AL_DeviceYlrqPojo 设备
    public class YlrqViewHolder extends RecyclerView.ViewHolder {
        /**
         * Like the duct holders, but with a device name header and an in-company number in the
         * fourth row.
         */
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout firstRowLayout;
        LinearLayout deviceNameLayout;
        TextView deviceNameText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout secondRowLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        LinearLayout thirdRowLayout;
        LinearLayout deviceVarietyLayout;
        TextView deviceVarietyText;
        LinearLayout fourthRowLayout;
        LinearLayout inCompanyNoLayout;
        TextView inCompanyNoText;
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        LinearLayout fifthRowLayout;
        LinearLayout checkPersonLayout;
        TextView checkPersonText;
        LinearLayout checkResultLayout;
        TextView checkResultText;
        LinearLayout sixthRowLayout;
        LinearLayout proofLayout;
        TextView proofTitleText;
        TextView proofText;
        ImageView proofChooseImage;
        LinearLayout seventhRowLayout;
        LinearLayout templateLayout;
        TextView templateTitleText;
        TextView templateText;
        ImageView templateChooseImage;

        /**
         * Uses Ylrq-specific ids except for the common item, choose, delete, proof and template
         * layouts.
         */
        public YlrqViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.bmp_idl_comm_item_layout);
            chooseLayout = v.findViewById(R.id.bmp_idl_comm_choose_layout);
            chooseImage = v.findViewById(R.id.bmp_idl_comm_choose);
            contentLayout = v.findViewById(R.id.bmp_idly_content_layout);
            firstRowLayout = v.findViewById(R.id.bmp_idly_one_layout);
            deviceNameLayout = v.findViewById(R.id.bmp_idly_device_name_layout);
            deviceNameText = v.findViewById(R.id.bmp_idly_device_name);
            deleteLayout = v.findViewById(R.id.bmp_idl_comm_delete_layout);
            deleteImage = v.findViewById(R.id.bmp_idly_delete);
            secondRowLayout = v.findViewById(R.id.bmp_idly_two_layout);
            deviceTypeLayout = v.findViewById(R.id.bmp_idly_device_type_layout);
            deviceTypeText = v.findViewById(R.id.bmp_idly_device_type);
            checkStatusLayout = v.findViewById(R.id.bmp_idly_check_status_layout);
            checkStatusText = v.findViewById(R.id.bmp_idly_check_status);
            thirdRowLayout = v.findViewById(R.id.bmp_idly_three_layout);
            deviceVarietyLayout = v.findViewById(R.id.bmp_idly_device_variety_layout);
            deviceVarietyText = v.findViewById(R.id.bmp_idly_device_variety);
            fourthRowLayout = v.findViewById(R.id.bmp_idly_four_layout);
            inCompanyNoLayout = v.findViewById(R.id.bmp_idly_in_company_no_layout);
            inCompanyNoText = v.findViewById(R.id.bmp_idly_in_company_no);
            nextCheckTimeLayout = v.findViewById(R.id.bmp_idly_next_check_time_layout);
            nextCheckTimeText = v.findViewById(R.id.bmp_idly_next_check_time);
            checkTimeLayout = v.findViewById(R.id.bmp_idly_check_time_layout);
            checkTimeText = v.findViewById(R.id.bmp_idly_check_time);
            fifthRowLayout = v.findViewById(R.id.bmp_idly_five_layout);
            checkPersonLayout = v.findViewById(R.id.bmp_idly_check_person_layout);
            checkPersonText = v.findViewById(R.id.bmp_idly_check_person);
            checkResultLayout = v.findViewById(R.id.bmp_idly_check_result_layout);
            checkResultText = v.findViewById(R.id.bmp_idly_check_result);
            sixthRowLayout = v.findViewById(R.id.bmp_idly_six_layout);
            // Common proof layout id, so the same proof tap logic applies as for the duct types.
            proofLayout = v.findViewById(R.id.bmp_idl_comm_check_proof_layout);
            proofTitleText = v.findViewById(R.id.bmp_idly_check_proof_title);
            proofText = v.findViewById(R.id.bmp_idly_check_proof);
            proofChooseImage = v.findViewById(R.id.bmp_idly_check_proof_choose);
            seventhRowLayout = v.findViewById(R.id.bmp_idly_seven_layout);
            templateLayout = v.findViewById(R.id.bmp_idl_comm_check_template_layout);
            templateTitleText = v.findViewById(R.id.bmp_idly_check_template_title);
            templateText = v.findViewById(R.id.bmp_idly_check_template);
            templateChooseImage = v.findViewById(R.id.bmp_idly_check_template_choose);
        }
    }

    // AL_DeviceFcPojo 设备
    public class FcViewHolder extends RecyclerView.ViewHolder {
        /**
         * Has five content rows. Its row fields are numbered one lower than the layout ids from
         * the third row on.
         */
        LinearLayout itemLayout;
        LinearLayout chooseLayout;
        ImageView chooseImage;
        LinearLayout contentLayout;
        LinearLayout firstRowLayout;
        LinearLayout deviceCodeLayout;
        TextView deviceCodeText;
        LinearLayout deleteLayout;
        ImageView deleteImage;
        LinearLayout secondRowLayout;
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        LinearLayout thirdRowLayout;
        LinearLayout inCompanyNoLayout;
        TextView inCompanyNoText;
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        LinearLayout fourthRowLayout;
        LinearLayout checkPersonLayout;
        TextView checkPersonText;
        LinearLayout checkResultLayout;
        TextView checkResultText;
        LinearLayout fifthRowLayout;
        LinearLayout productNoLayout;
        TextView productNoText;
        LinearLayout inspectTypeLayout;
        TextView inspectTypeText;

        /**
         * Uses Fc-specific ids except for the common item, choose and delete layouts.
         */
        public FcViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.bmp_idl_comm_item_layout);
            chooseLayout = v.findViewById(R.id.bmp_idl_comm_choose_layout);
            chooseImage = v.findViewById(R.id.bmp_idl_comm_choose);
            contentLayout = v.findViewById(R.id.bmp_fc_idl_content_layout);
            firstRowLayout = v.findViewById(R.id.bmp_fc_idl_one_layout);
            deviceCodeLayout = v.findViewById(R.id.bmp_fc_idl_device_code_layout);
            deviceCodeText = v.findViewById(R.id.bmp_fc_idl_device_code);
            deleteLayout = v.findViewById(R.id.bmp_idl_comm_delete_layout);
            deleteImage = v.findViewById(R.id.bmp_fc_idl_delete);
            secondRowLayout = v.findViewById(R.id.bmp_fc_idl_two_layout);
            deviceTypeLayout = v.findViewById(R.id.bmp_fc_idl_device_type_layout);
            deviceTypeText = v.findViewById(R.id.bmp_fc_idl_device_type);
            checkStatusLayout = v.findViewById(R.id.bmp_fc_idl_check_status_layout);
            checkStatusText = v.findViewById(R.id.bmp_fc_idl_check_status);
            // The third-row field is bound to the layout's four id; the fourth and fifth fields
            // below are likewise bound to the five and six ids.
            thirdRowLayout = v.findViewById(R.id.bmp_fc_idl_four_layout);
            inCompanyNoLayout = v.findViewById(R.id.bmp_fc_idl_in_company_no_layout);
            inCompanyNoText = v.findViewById(R.id.bmp_fc_idl_in_company_no);
            nextCheckTimeLayout = v.findViewById(R.id.bmp_fc_idl_next_check_time_layout);
            nextCheckTimeText = v.findViewById(R.id.bmp_fc_idl_next_check_time);
            checkTimeLayout = v.findViewById(R.id.bmp_fc_idl_check_time_layout);
            checkTimeText = v.findViewById(R.id.bmp_fc_idl_check_time);
            // This row holds the checker and result, and bindFcItem shows it only after checking
            // has started.
            fourthRowLayout = v.findViewById(R.id.bmp_fc_idl_five_layout);
            checkPersonLayout = v.findViewById(R.id.bmp_fc_idl_check_person_layout);
            checkPersonText = v.findViewById(R.id.bmp_fc_idl_check_person);
            checkResultLayout = v.findViewById(R.id.bmp_fc_idl_check_result_layout);
            checkResultText = v.findViewById(R.id.bmp_fc_idl_check_result);
            // This row holds the product number and inspection type, which bindFcItem always
            // shows.
            fifthRowLayout = v.findViewById(R.id.bmp_fc_idl_six_layout);
            productNoLayout = v.findViewById(R.id.bmp_fc_idl_product_no_layout);
            productNoText = v.findViewById(R.id.bmp_fc_idl_product_no);
            inspectTypeLayout = v.findViewById(R.id.bmp_fc_idl_inspect_type_layout);
            inspectTypeText = v.findViewById(R.id.bmp_fc_idl_inspect_type);
        }
    }

}
