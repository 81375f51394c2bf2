/*
 * Shows one device maintenance record in a fixed-size Android dialog that cannot be cancelled with
 * the back key. The record holds lift type, device name, control mode, floor, station, door and
 * unit count. The caller builds it with a callback, loads a record and mode through changePageInfo
 * or changeEdit, then calls show. The three dictionary-backed rows share one options picker: each
 * tap reloads a shared list and sets dataChooseType, and a selection writes into pagePojo and
 * redraws every row. The four text fields are copied into pagePojo only when confirm passes
 * validation in edit mode, and the record then goes to the callback with its position; in view
 * mode both buttons just close.
 */
package com.project.bmp_business.widget;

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
import com.project.bmp_business.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMaintainDialog {
    /**
     * Three tags stored in dataChooseType so the shared picker's select listener knows which
     * pagePojo field to fill; their values only need to differ from each other.
     */
    private static final int LIFT_TYPE_CHOOSE = 70100;
    private static final int DEVICE_NAME_CHOOSE = 70101;
    private static final int CONTROL_MODE_CHOOSE = 70102;

    private AppCompatActivity mActivity;
    private Dialog mDialog;

    private LinearLayout lift_type_layout, device_name_layout, control_mode_layout;
    private LinearLayout floor_area, floor_layout;
    private LinearLayout station_area, station_layout;
    private LinearLayout door_area, door_layout;
    private LinearLayout count_area, count_layout;
    private LinearLayout operate_layout;

    private TextView lift_type_title, device_name_title, control_mode_title, floor_title, floor_unit, station_title, station_unit, door_title, door_unit, count_title, count_unit;
    private TextView lift_type, device_name, control_mode;
    private TextView operate_cancle, operate_sure;

    private ImageView
            lift_type_choose, device_name_choose, control_mode_choose;

    private EditText floor, station, door, count;

    /**
     * Passed to every dictionary list query when a choose row is tapped; stays 1 until
     * changePageInfo sets it.
     */
    private int businessScope = 1;
    /**
     * Decides the look of every row, passed to BL_AppUtil on each redraw, and what both bottom
     * buttons do.
     */
    private boolean isEdit = false;     //true-编辑，false-查看
    /**
     * Not read here except to be returned unchanged through onSureButtonClick; stays -1 until
     * changePageInfo sets it.
     */
    private int position = -1;
    /**
     * Picker selections are written into this object at once, but typed text only on a valid
     * confirm. After changePageInfo it is the caller's own object, so those writes change the
     * caller's record directly.
     */
    private AL_DeviceMaintainPojo pagePojo = new AL_DeviceMaintainPojo();
    private int dataChooseType = LIFT_TYPE_CHOOSE;

    /**
     * Built lazily on the first tap of any choose row and then reused for all three rows.
     */
    private OptionsPickerView<AL_DictDataPojo> dictDataPickerView;  //字典选择器
    /**
     * Cleared and refilled on every picker open, so an index from the picker always refers to the
     * list loaded by the last tap.
     */
    private List<AL_DictDataPojo> dictDataPojos = new ArrayList<>();    //字典集合

    private DeviceMaintainDialogCallBack callBack;

    /**
     * 设备选项弹框
     *
     * @param context
     * @param disPlayWidth
     * @param desplayHeight
     * @param callBack
     */
    public DeviceMaintainDialog(AppCompatActivity context, int disPlayWidth, int desplayHeight, DeviceMaintainDialogCallBack callBack) {
        if (context == null) {
            return;
        }
        this.mActivity = context;
        this.callBack = callBack;

        mDialog = new Dialog(mActivity);
        Window window = mDialog.getWindow();
        // Must run before setContentView, because Android refuses window features once content has
        // been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_device_maintain);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are set on the window as given, in pixels, rather than taken from the
        // layout.
        layoutParams.width = disPlayWidth;
        layoutParams.height = desplayHeight;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);

        // The back key does not dismiss the dialog, so it closes only through the buttons or a
        // call to close.
        mDialog.setCancelable(false);
        // Views must be found first, since initListener and changePageInfoShow call methods on
        // them.
        initView();
        initListener();
        changePageInfoShow();
    }

    /**
     * 更改页面信息的显示状态
     */
    private void changePageInfoShow() {
        // Lift type and control mode are stored as dictionary keys and shown through a
        // key-to-value lookup, while device variety below is stored as the display value itself
        // and shown raw.
        lift_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKey("lift_type", pagePojo.getLiftType())));
        // Each row gets the current isEdit flag from BL_AppUtil, so this method also applies the
        // mode as well as the text.
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, lift_type_title, lift_type_layout, lift_type, lift_type_choose);

        device_name.setText(BL_StringUtil.toValidString(pagePojo.getDeviceVariety()));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, device_name_title, device_name_layout, device_name, device_name_choose);

        control_mode.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKey("control_mode", pagePojo.getControlMode())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, control_mode_title, control_mode_layout, control_mode, control_mode_choose);

        // The four text fields are refilled from pagePojo on every redraw, so text typed but not
        // yet confirmed is replaced by the stored value.
        floor.setText(BL_StringUtil.toValidString(pagePojo.getLayer()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, floor_title, floor_layout, floor, floor_unit);

        station.setText(BL_StringUtil.toValidString(pagePojo.getStation()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, station_title, station_layout, station, station_unit);

        door.setText(BL_StringUtil.toValidString(pagePojo.getDoor()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, door_title, door_layout, door, door_unit);

        count.setText(BL_StringUtil.toValidString(pagePojo.getCount()));
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, count_title, count_layout, count, count_unit);
    }

    /**
     * 初始化字典选择器
     */
    private void initDictDataPickerView() {
        // One listener serves all three rows; dataChooseType, set by the row that opened the
        // picker, routes the chosen item to the right field.
        dictDataPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rejects an index outside the list or a null entry; with three items, an index of
                // 3 fails because it is greater than size minus 1, which is 2.
                if (dictDataPojos == null || options1 < 0 || options1 > dictDataPojos.size() - 1 || dictDataPojos.get(options1) == null) {
                    return;
                }

                if (dataChooseType == LIFT_TYPE_CHOOSE) {     //电梯类型
                    // Lift type and control mode keep the item's key, but device name keeps its
                    // value, matching how changePageInfoShow displays each.
                    pagePojo.setLiftType(dictDataPojos.get(options1).getDictKey() + "");
                } else if (dataChooseType == DEVICE_NAME_CHOOSE) {   //设备名称
                    pagePojo.setDeviceVariety(dictDataPojos.get(options1).getDictValue() + "");
                } else if (dataChooseType == CONTROL_MODE_CHOOSE) {   //控制方式
                    pagePojo.setControlMode(dictDataPojos.get(options1).getDictKey() + "");
                }
                // Redraws every row, including the four text fields, which take pagePojo's stored
                // values.
                changePageInfoShow();
            }
        }).setTitleText(BL_StringUtil.getResString(mActivity, R.string.bl_choose_hint))
                .setCyclic(false, false, false)     //是否循环显示
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        //电梯类型选择
        lift_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dictDataPickerView == null) {
                    initDictDataPickerView();
                }

                // The tag is set before the picker is shown, so a selection made in this session
                // fills the lift type.
                dataChooseType = LIFT_TYPE_CHOOSE;
                // The list is reused rather than replaced, so the picker always holds this same
                // instance; setPicker below rebinds it after the refill.
                if (dictDataPojos == null) {
                    dictDataPojos = new ArrayList<>();
                }
                dictDataPojos.clear();
                // Queries the "lift_type" dictionary with the level argument "2" and the current
                // businessScope; a null result leaves the list empty and the picker shows no
                // items.
                List<AL_DictDataPojo> dictDataPojos1 = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(mActivity, "lift_type", "2", businessScope);
                if (dictDataPojos1 != null) {
                    dictDataPojos.addAll(dictDataPojos1);
                }
                dictDataPickerView.setPicker(dictDataPojos);
                dictDataPickerView.show();
            }
        });
        //电梯名称选择
        device_name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dictDataPickerView == null) {
                    initDictDataPickerView();
                }

                // Same flow as the lift type row, but the selection fills deviceVariety with the
                // item's display value.
                dataChooseType = DEVICE_NAME_CHOOSE;
                if (dictDataPojos == null) {
                    dictDataPojos = new ArrayList<>();
                }
                dictDataPojos.clear();
                List<AL_DictDataPojo> dictDataPojos1 = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(mActivity, "device_name", "2", businessScope);
                if (dictDataPojos1 != null) {
                    dictDataPojos.addAll(dictDataPojos1);
                }
                dictDataPickerView.setPicker(dictDataPojos);
                dictDataPickerView.show();
            }
        });
        //控制方式选择
        control_mode_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dictDataPickerView == null) {
                    initDictDataPickerView();
                }

                // Same flow as the lift type row, filling controlMode with the item's key.
                dataChooseType = CONTROL_MODE_CHOOSE;
                if (dictDataPojos == null) {
                    dictDataPojos = new ArrayList<>();
                }
                dictDataPojos.clear();
                List<AL_DictDataPojo> dictDataPojos1 = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(mActivity, "control_mode", "2", businessScope);
                if (dictDataPojos1 != null) {
                    dictDataPojos.addAll(dictDataPojos1);
                }
                dictDataPickerView.setPicker(dictDataPojos);
                dictDataPickerView.show();
            }
        });
        //层站门关联输入
        floor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {    //失去焦点
                    if (BL_StringUtil.isValidString(floor.getText().toString())) {
                        if (!BL_StringUtil.isValidString(station.getText().toString())) {   //站点为空，采用层站
                            station.setText(floor.getText().toString());
                        }
                        if (!BL_StringUtil.isValidString(door.getText().toString())) {
                            door.setText(floor.getText().toString());   //门点为空，采用层站
                        }
                    }
                }
            }
        });
        // Mirror of the floor listener with station as the source.
        station.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {    //失去焦点
                    if (BL_StringUtil.isValidString(station.getText().toString())) {
                        if (!BL_StringUtil.isValidString(floor.getText().toString())) {
                            floor.setText(station.getText().toString());
                        }
                        if (!BL_StringUtil.isValidString(door.getText().toString())) {
                            door.setText(station.getText().toString());
                        }
                    }
                }
            }
        });
        // Mirror of the floor listener with door as the source.
        door.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {    //失去焦点
                    if (BL_StringUtil.isValidString(door.getText().toString())) {
                        if (!BL_StringUtil.isValidString(floor.getText().toString())) {
                            floor.setText(door.getText().toString());
                        }
                        if (!BL_StringUtil.isValidString(station.getText().toString())) {
                            station.setText(door.getText().toString());
                        }
                    }
                }
            }
        });
        //底部按钮
        operate_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode cancel does not close the dialog itself; the callback must decide
                // whether to call close.
                if (isEdit) {
                    callBack.onCancleButtonClick();
                } else {
                    close();
                }
            }
        });
        operate_sure.setOnClickListener(view -> {
            // In view mode confirm only closes and neither validates nor saves.
            if (!isEdit) {
                close();
                return;
            }
            // Checks run in the order device name, lift type, count; the first failure shows a
            // message and stops before any text is copied, so pagePojo keeps its earlier floor,
            // station, door and count. Floor, station and door may be left blank.
            if (LbStrUtil.isBlank(pagePojo.getDeviceVariety())) {
                AL_DialogUtil.showMsgDialog(mActivity, "请选择电梯名称");
                return;
            }
            if (LbStrUtil.isBlank(pagePojo.getLiftType())) {
                AL_DialogUtil.showMsgDialog(mActivity, "请选择电梯类型");
                return;
            }
            if (LbStrUtil.isBlank(count.getText().toString())) {
                AL_DialogUtil.showMsgDialog(mActivity, "请输入台数");
                return;
            }


            // Typed values reach pagePojo only here, after all checks have passed.
            pagePojo.setLayer(BL_StringUtil.toValidString(floor.getText().toString()));
            pagePojo.setStation(BL_StringUtil.toValidString(station.getText().toString()));
            pagePojo.setDoor(BL_StringUtil.toValidString(door.getText().toString()));
            pagePojo.setCount(BL_StringUtil.toValidString(count.getText().toString()));

            if (isEdit) {       //提交修改内容
                // The dialog stays open; the callback receives the same pagePojo reference and the
                // stored position and decides when to close.
                callBack.onSureButtonClick(position, pagePojo);
            } else {
                close();
            }
        });
    }

    /**
     * 初始化组件控件
     */
    private void initView() {
        // Each id must exist in bmp_dialog_device_maintain; findViewById returns null for a
        // missing one, and the later listener or setText calls on that view then fail.
        lift_type_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_lift_type_layout);
        lift_type_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_lift_type_title);
        lift_type = (TextView) mDialog.findViewById(R.id.bmp_ddm_lift_type);
        lift_type_choose = (ImageView) mDialog.findViewById(R.id.bmp_ddm_lift_type_choose);
        device_name_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_device_name_layout);
        device_name_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_device_name_title);
        device_name = (TextView) mDialog.findViewById(R.id.bmp_ddm_device_name);
        device_name_choose = (ImageView) mDialog.findViewById(R.id.bmp_ddm_device_name_choose);
        control_mode_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_control_mode_layout);
        control_mode_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_control_mode_title);
        control_mode = (TextView) mDialog.findViewById(R.id.bmp_ddm_control_mode);
        control_mode_choose = (ImageView) mDialog.findViewById(R.id.bmp_ddm_control_mode_choose);

        floor_area = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_floor_area);
        floor_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_floor_title);
        floor_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_floor_layout);
        floor = (EditText) mDialog.findViewById(R.id.bmp_ddm_floor);
        floor_unit = (TextView) mDialog.findViewById(R.id.bmp_ddm_floor_unit);
        station_area = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_station_area);
        station_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_station_title);
        station_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_station_layout);
        station = (EditText) mDialog.findViewById(R.id.bmp_ddm_station);
        station_unit = (TextView) mDialog.findViewById(R.id.bmp_ddm_station_unit);
        door_area = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_door_area);
        door_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_door_title);
        door_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_door_layout);
        door = (EditText) mDialog.findViewById(R.id.bmp_ddm_door);
        door_unit = (TextView) mDialog.findViewById(R.id.bmp_ddm_door_unit);
        count_area = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_count_area);
        count_title = (TextView) mDialog.findViewById(R.id.bmp_ddm_count_title);
        count_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_count_layout);
        count = (EditText) mDialog.findViewById(R.id.bmp_ddm_count);
        count_unit = (TextView) mDialog.findViewById(R.id.bmp_ddm_count_unit);

        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_ddm_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_ddm_operate_cancle);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_ddm_operate_sure);
    }

    /**
     * 更改页面组件是否可编辑状态
     *
     * @param isEdit
     */
    public DeviceMaintainDialog changeEdit(boolean isEdit) {
        // Keeps the current record and only redraws the rows for the new mode; returns this so
        // calls can be chained before show.
        this.isEdit = isEdit;
        changePageInfoShow();
        return this;
    }

    /**
     * 更改页面信息
     *
     * @param isEdit
     * @param pagePojo
     */
    public DeviceMaintainDialog changePageInfo(boolean isEdit, int businessScope, int position, AL_DeviceMaintainPojo pagePojo) {
        // Stores the given record by reference and does not copy it; it must not be null, because
        // changePageInfoShow calls its getters at once.
        this.isEdit = isEdit;
        this.businessScope = businessScope;
        this.position = position;
        this.pagePojo = pagePojo;

        changePageInfoShow();
        return this;
    }

    /**
     * Uses cancel rather than dismiss and returns true whether or not a dialog was showing.
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Does nothing when the dialog was never built or is already visible; an exception thrown by
     * Dialog.show is caught and dropped.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * onCancleButtonClick fires only for cancel in edit mode; onSureButtonClick fires only for a
     * confirm in edit mode that passed validation.
     */
    public interface DeviceMaintainDialogCallBack {
        void onCancleButtonClick();

        void onSureButtonClick(int position, AL_DeviceMaintainPojo pagePojo);
    }
}
