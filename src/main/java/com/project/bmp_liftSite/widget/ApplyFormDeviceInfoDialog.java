/*
 * Shows a centered dialog that back press cannot dismiss, for one device entry of an application
 * form. It has pickers for the owner report and the device type, a variety picker filtered by the
 * chosen type, and a count field. A caller builds it with a callback, then calls changePageInfo or
 * changeEdit to load a record and an edit flag, and then show. Each picker tap loads dictionary
 * entries into a shared list, sets dataChooseType and opens one lazily built picker. The selection
 * handler reads dataChooseType to decide which record field to update, then redraws the views. The
 * cancel and confirm buttons go to the callback in edit mode and otherwise close the dialog.
 */
package com.project.bmp_liftSite.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请单信息编辑页面dialog
 */

public class ApplyFormDeviceInfoDialog {

    private AppCompatActivity mActivity;
    private Dialog mDialog;
    /**
     * Passed as the level filter when the owner report and device type lists are loaded;
     * changePageInfo replaces it.
     */
    private int businessScope = 2;
    private boolean isEdit = false;
    /**
     * Index of the entry being edited, passed back unchanged in onSureButtonClick; it stays -1
     * until changePageInfo sets it.
     */
    private int position = -1;
    /**
     * The record that the views show and the pickers write to; after changePageInfo this is the
     * caller's own object, so picker choices and the confirmed count change that object directly.
     */
    private ApplyFormDeviceInfoPojo pagePojo = new ApplyFormDeviceInfoPojo();
    private ApplyFormDeviceInfoDialogCallBack callBack;

    //基础信息
    private LinearLayout owner_type_layout;
    private TextView owner_type_title;
    private TextView owner_type;
    private ImageView owner_type_choose;
    private LinearLayout device_type_layout;
    private TextView device_type_title;
    private TextView device_type;
    private ImageView device_type_choose;
    private LinearLayout device_variety_layout;
    private TextView device_variety_title;
    private TextView device_variety;
    private ImageView device_variety_choose;
    private TextView check_count_title;
    private LinearLayout check_count_layout;
    private EditText check_count;
    private TextView check_count_unit;

    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    /**
     * Markers for which field the shared picker is filling; only the fact that they differ
     * matters.
     */
    private final static int OWNER_TYPE_CHOOSE = 20100;
    private final static int DEVICE_TYPE_CHOOSE = 20101;
    private final static int DEVICE_VARIETY_CHOOSE = 20102;
    /**
     * Set by each picker tap before the picker opens and read in onOptionsSelect, so the tap must
     * come first for the choice to reach the right field.
     */
    private int dataChooseType = OWNER_TYPE_CHOOSE;

    private OptionsPickerView<AL_DictDataPojo> dictDataPickerView;
    /**
     * Options of the shared picker, refilled on every picker tap; the index passed to
     * onOptionsSelect refers to this list.
     */
    private List<AL_DictDataPojo> dictDataPojos = new ArrayList<>();

    /**
     * @param activity 当前activity
     * @param width    dialog宽度
     * @param height   dialog高度
     */
    public ApplyFormDeviceInfoDialog(AppCompatActivity activity, int width, int height,
                                     ApplyFormDeviceInfoDialogCallBack callBack) {

        // With no activity, the dialog and its views are never created; close, isShowing and show
        // then do nothing or report not showing, because mDialog stays null.
        if (activity == null) {
            return;
        }

        this.mActivity = activity;
        this.callBack = callBack;
        mDialog = new Dialog(this.mActivity);
        Window window = mDialog.getWindow();
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_lfs_dialog_apply_form_device_info);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The dialog is dismissed through close rather than by back press or outside taps.
        mDialog.setCancelable(false);
        initView();
        initListener();

        // Draws the default empty record in read-only mode before any data is set.
        changePageInfoShow();

    }

    /**
     * Redraws all four rows from pagePojo and isEdit and is called after every data or mode
     * change. Owner report and device type are stored as dictionary keys and shown through a
     * key-to-value lookup, while the variety is stored and shown as its display value.
     */
    private void changePageInfoShow() {

        //所属报告
        owner_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("owner_type",
                BL_StringUtil.toValidString(pagePojo.getOwnerType())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, owner_type_title,
                owner_type_layout, owner_type, owner_type_choose);

        //设备类型
        device_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("device_type",
                BL_StringUtil.toValidString(pagePojo.getDeviceType())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, device_type_title,
                device_type_layout, device_type, device_type_choose);

        //设备品种
        device_variety.setText(BL_StringUtil.toValidString(pagePojo.getDeviceVariety()));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, device_variety_title,
                device_variety_layout, device_variety, device_variety_choose);

        //台数
        check_count.setText(BL_StringUtil.toValidString(pagePojo.getCount()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, check_count_title,
                check_count_layout, check_count, check_count_unit);

    }

    private void initDictDataPickerView() {
        OptionsPickerBuilder pickerItem = new OptionsPickerBuilder(mActivity,
                new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int position1, int position2,
                                                int position3, View v) {

                        // Ignores a selection whose index falls outside the current list or points
                        // at a null entry; for example, index 3 with a three-item list returns
                        // here.
                        if (dictDataPojos == null ||
                                position1 < 0 || position1 > dictDataPojos.size() - 1
                                || dictDataPojos.get(position1) == null) {
                            return;
                        }

                        if (dataChooseType == OWNER_TYPE_CHOOSE) {
                            pagePojo.setOwnerType(dictDataPojos.get(position1).getDictKey() + "");
                        } else if (dataChooseType == DEVICE_TYPE_CHOOSE) {
                            // Changing the device type clears the chosen variety, which belongs to
                            // the previous type.
                            String newDeviceType = dictDataPojos.get(position1).getDictKey() + "";
                            // Clears the variety only when the key really changes, so picking the
                            // same type again keeps the current variety.
                            if (!newDeviceType.equals(pagePojo.getDeviceType())) {
                                pagePojo.setDeviceVariety("");
                            }
                            pagePojo.setDeviceType(newDeviceType);
                        } else if (dataChooseType == DEVICE_VARIETY_CHOOSE) {
                            // The variety keeps the display value, not the key, which matches
                            // changePageInfoShow showing it without a lookup.
                            pagePojo.setDeviceVariety(dictDataPojos.get(position1).getDictValue() + "");
                        }

                        changePageInfoShow();
                    }
                }).setTitleText(BL_StringUtil.getResString(mActivity, R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true);
        pickerItem.isDialog(true);
        // Built once and reused by all three rows; setPicker on each tap swaps the options.
        dictDataPickerView = pickerItem.build();
    }

    private void initListener() {

        //所属报告
        owner_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker is created on first use by whichever row is tapped first.
                if (dictDataPickerView == null) {
                    initDictDataPickerView();
                }

                dataChooseType = OWNER_TYPE_CHOOSE;
                if (dictDataPojos == null) {
                    dictDataPojos = new ArrayList<>();
                }
                dictDataPojos.clear();
                // Loads owner report entries filtered by businessScope; a null result leaves the
                // picker empty.
                List<AL_DictDataPojo> dictDatas = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(
                        mActivity, "owner_type", "2",
                        businessScope);
                if (dictDatas != null) {
                    dictDataPojos.addAll(dictDatas);
                }

                dictDataPickerView.setPicker(dictDataPojos);
                dictDataPickerView.show();
            }
        });

        //设备类型
        device_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dictDataPickerView == null) {
                    initDictDataPickerView();
                }

                dataChooseType = DEVICE_TYPE_CHOOSE;
                if (dictDataPojos == null) {
                    dictDataPojos = new ArrayList<>();
                }
                dictDataPojos.clear();
                List<AL_DictDataPojo> dictDatas = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(
                        mActivity, "device_type", "2",
                        businessScope);
                if (dictDatas != null) {
                    dictDataPojos.addAll(dictDatas);
                }

                dictDataPickerView.setPicker(dictDataPojos);
                dictDataPickerView.show();
            }
        });

        //设备品种
        device_variety_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Variety entries are children of the chosen device type, so a type must be set
                // first; without one, a message is shown and no picker opens.
                if (!BL_StringUtil.isValidString(pagePojo.getDeviceType())) {
                    showMessage("请先选择设备类型");
                    return;
                }
                if (dictDataPickerView == null) {
                    initDictDataPickerView();
                }

                dataChooseType = DEVICE_VARIETY_CHOOSE;
                if (dictDataPojos == null) {
                    dictDataPojos = new ArrayList<>();
                }
                dictDataPojos.clear();

                // Resolves the stored type key to its dictionary id, then lists the children of
                // that entry as the variety options.
                String parentId = AL_DictDataUtil.getInstance().getDictIdByKey(mActivity,
                        "device_type", pagePojo.getDeviceType());
                List<AL_DictDataPojo> dictDatas = AL_DictDataUtil.getInstance().
                        getDictDataListByParentId(mActivity, parentId);
                if (dictDatas != null) {
                    dictDataPojos.addAll(dictDatas);
                }

                dictDataPickerView.setPicker(dictDataPojos);
                dictDataPickerView.show();
            }
        });

        //取消
        operate_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode, closing is left to the callback; in read-only mode the dialog
                // closes itself.
                if (isEdit) {
                    callBack.onCancleButtonClick();
                } else {
                    close();
                }

            }
        });

        //确定
        operate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in field order and stop at the first missing value, so one
                // message is shown per tap.
                if (!BL_StringUtil.isValidString(pagePojo.getOwnerType())) {
                    showMessage("请选择所属报告");
                    return;
                }

                if (!BL_StringUtil.isValidString(pagePojo.getDeviceType())) {
                    showMessage("请选择设备类型");
                    return;
                }

                if (!BL_StringUtil.isValidString(pagePojo.getDeviceVariety())) {
                    showMessage("请选择设备品种");
                    return;
                }

                // Only checks that the field is not empty; the text is not parsed as a number.
                if (!BL_StringUtil.isValidString(check_count.getText().toString())) {
                    showMessage("请输入台数");
                    return;
                }

                // The typed count reaches the record only here, so changes to the field are not
                // saved when the user cancels.
                pagePojo.setCount(BL_StringUtil.toValidString(check_count.getText().toString()));

                // In edit mode the callback receives the index and this same record object, and
                // closing is up to the callback.
                if (isEdit) {
                    callBack.onSureButtonClick(position, pagePojo);
                } else {
                    close();
                }
            }
        });
    }

    private void initView() {

        owner_type_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ifs_dafdi_owner_type_layout);
        owner_type_title = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_owner_type_title);
        owner_type = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_owner_type);
        owner_type_choose = (ImageView) mDialog.findViewById(R.id.bmp_ifs_dafdi_owner_type_choose);
        device_type_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_type_layout);
        device_type_title = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_type_title);
        device_type = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_type);
        device_type_choose = (ImageView) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_type_choose);
        device_variety_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_variety_layout);
        device_variety_title = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_variety_title);
        device_variety = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_variety);
        device_variety_choose = (ImageView) mDialog.findViewById(R.id.bmp_ifs_dafdi_device_variety_choose);
        check_count_title = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_check_count_title);
        check_count_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ifs_dafdi_check_count_layout);
        check_count = (EditText) mDialog.findViewById(R.id.bmp_ifs_dafdi_check_count);
        check_count_unit = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_check_count_unit);

        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ifs_dafdi_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_operate_cancle);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_ifs_dafdi_operate_sure);
    }

    /**
     * 修改是否可编辑
     */
    public ApplyFormDeviceInfoDialog changeEdit(boolean isEdit) {

        this.isEdit = isEdit;

        changePageInfoShow();
        return this;
    }

    public ApplyFormDeviceInfoDialog changePageInfo(boolean isEdit, int businessScope, int position,
                                                    ApplyFormDeviceInfoPojo pagePojo) {
        this.isEdit = isEdit;
        this.businessScope = businessScope;
        this.position = position;
        // A null argument becomes a new empty record, so later redraws and picker writes always
        // have an object to use.
        this.pagePojo = pagePojo == null ? new ApplyFormDeviceInfoPojo() : pagePojo;

        changePageInfoShow();
        return this;
    }

    /**
     * Cancels the dialog only if it is showing, and returns true either way.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (null == mDialog) {
            return false;
        } else {
            return mDialog.isShowing();
        }

    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                // Any exception from Dialog.show is swallowed, so a failed show leaves the dialog
                // hidden and raises no error.
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示消息
     *
     * @param message 消息
     */
    public void showMessage(String message) {

        if (mActivity == null) {
            return;
        }

        // A null or blank message is replaced by a generic resource string, so the message dialog
        // is not shown with empty text.
        if (!LbStrUtil.isNotBlank(message)) {
            message = LbStrUtil.getResStr(R.string.bl_unknown);
        }

        AL_DialogUtil.showMsgDialog(mActivity, message);
    }

    /**
     * Both callbacks fire only in edit mode; the position is the one given to changePageInfo.
     */
    public interface ApplyFormDeviceInfoDialogCallBack {

        /**
         * 确定
         */
        public void onSureButtonClick(int position, ApplyFormDeviceInfoPojo pagePojo);

        /**
         * 取消
         */
        public void onCancleButtonClick();
    }
}
