/*
 * Holds a form dialog for one expense item: amount, start and end dates, a fee type from the
 * "charge_type" dictionary, an attachment grid and a remark. It can be shown editable or
 * read-only. changePageInfo must be called first, because every listener writes straight into the
 * item object it stores, and changePageShow then fills the widgets from that object. Adding an
 * attachment is handed to the callback (camera or album), and the caller passes the resulting
 * files back through changeAnnexData. The confirm button returns the index and the edited object
 * through onSureBtnClick.
 */
package com.project.bmp_a_top.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.widget.BL_GridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * description: 自定义弹窗
 */

public class ExpenseItemDialog {
    private Dialog mDialog;
    private AppCompatActivity mActivity;
    private ExpenseItemDialogCallBack callBack;

    private LinearLayout title_layout;
    private TextView title;
    private TextView fee_amount_title;
    private LinearLayout fee_amount_layout;
    private EditText fee_amount;
    private TextView fee_amount_unit;
    private TextView start_date_title;
    private LinearLayout start_date_layout;
    private TextView start_date;
    private ImageView start_date_choose;
    private TextView end_date_title;
    private LinearLayout end_date_layout;
    private TextView end_date;
    private ImageView end_date_choose;
    private TextView fee_type_title;
    private LinearLayout fee_type_layout;
    private TextView fee_type;
    private ImageView fee_type_choose;
    private LinearLayout annex_layout;
    private RecyclerView annex_recyclerview;
    private LinearLayout fee_remark_layout;
    private EditText fee_remark;
    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    /**
     * Still false when the constructor builds the adapter; changePageInfo sets it and
     * changePageShow pushes it to the adapter.
     */
    private boolean isEdit = false;//是否编辑
    /**
     * Stays -1 until changePageInfo and is handed back unchanged in onSureBtnClick, so its meaning
     * is up to the caller.
     */
    private int itemIndex = -1;
    /**
     * Holds the caller's object by reference, and the listeners change it in place rather than a
     * copy.
     */
    private ExpenseItemPojo expenseItemPojo;//可重新封装数据源
    /**
     * The list the attachment adapter displays, rebuilt by initAnnexPojo from the item's own file
     * list.
     */
    private List<LaFilePojo> annexData = new ArrayList<>();//数据源
    private LaFileEditAdapter annexAdapter;//创建Adapter适配器对象

    /**
     * Callbacks to the host: two requests to fetch an attachment and the confirm action carrying
     * the edited item.
     */
    public interface ExpenseItemDialogCallBack {
        void addAnnexByCamera();//跳转界面 拍照

        void addAnnexByAlbum();//跳转界面 相册

        void onSureBtnClick(int index, ExpenseItemPojo expenseItemPojo);//点确定
    }

    /**
     * description 初始化附件数据
     */
    private void initAnnexPojo() {
        // Needs annexAdapter for getMaxSize, so it only works once the constructor has run
        // initRecyclerView.
        annexData.clear();
        if (expenseItemPojo != null && expenseItemPojo.getFileEditPojoList() != null) {
            annexData.addAll(expenseItemPojo.getFileEditPojoList());
        }
        // annexData is adjusted in place from the edit flag and the adapter's maximum before the
        // caller refreshes the adapter.
        AL_FileUtil.changeFileList(isEdit, annexAdapter.getMaxSize(), annexData);
    }

    public ExpenseItemDialog(AppCompatActivity activity, int width, int height, ExpenseItemDialogCallBack callBack) {
        // With a null activity nothing is built and mDialog stays null, so show, close and
        // isShowing fall back to their null checks.
        if (activity == null) {
            return;
        }
        mActivity = activity;
        this.callBack = callBack;
        mDialog = new Dialog(mActivity);
        Window dialogWindow = mDialog.getWindow();
        // Must come before setContentView, or Android throws.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_top_dialog_expense_item);
        //初始化Dialog大小
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参值
        params.width = width;    //宽度
        params.height = height;  //高度
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        //点击屏幕不消失
        mDialog.setCancelable(false);

        // initView fills the fields that the listener and adapter setup read, so it has to run
        // first.
        initView();
        initListener();
        initRecyclerView();
    }


    /**
     * description 初始化控件监听
     */
    private void initListener() {

        // Each reported change is trimmed to a valid string, parsed to a double and stored as the
        // charge amount; expenseItemPojo must already be set.
        BL_AppUtil.setTextChangedOnFocusListener(fee_amount, s -> {
            //费用金额
            expenseItemPojo.setChargeAmount(BL_StringUtil.getDoubleFromString(BL_StringUtil.toValidString(s.toString())));
        });

        BL_AppUtil.setTextChangedOnFocusListener(fee_remark, s -> {
            //费用说明
            expenseItemPojo.setChargeExplain(BL_StringUtil.toValidString(s.toString()));
        });

        //起始时间
        start_date_layout.setOnClickListener( v -> {
            // Each date picker receives the other stored date when it is valid: the start picker
            // passes the end date as its fifth argument, and the end picker passes the start date
            // as its fourth.
            Date date = null;
            if (BL_DateUtil.isValidDateString(expenseItemPojo.getEndDate())) {
                date = BL_DateUtil.dateStringToDate(expenseItemPojo.getEndDate());
            }

            AL_DialogUtil.showDateChooseDialog(mActivity, "请选择起始时间", "yyyy-MM-dd", null, date, true, data -> {
                //起始时间
                expenseItemPojo.setStartDate(BL_DateUtil.formatDateTime(data, "yyyy-MM-dd HH:mm:ss"));
                start_date.setText(BL_DateUtil.formatDateTime(expenseItemPojo.getStartDate(), "yyyy-MM-dd"));

                // Re-applies the edit-mode styling of the date row after the value changes.
                BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit, true, start_date_title, start_date_layout, start_date, start_date_choose);
            });
        });

        //截止时间
        end_date_layout.setOnClickListener( v -> {
            Date date = null;
            if (BL_DateUtil.isValidDateString(expenseItemPojo.getStartDate())) {
                date = BL_DateUtil.dateStringToDate(expenseItemPojo.getStartDate());
            }

            // Mirrors the start picker, with the stored start date given as the fourth argument
            // instead of the fifth.
            AL_DialogUtil.showDateChooseDialog(mActivity, "请选择截止时间", "yyyy-MM-dd", date, null, true, data -> {
                //截止时间
                expenseItemPojo.setEndDate(BL_DateUtil.formatDateTime(data, "yyyy-MM-dd HH:mm:ss"));
                end_date.setText(BL_DateUtil.formatDateTime(expenseItemPojo.getEndDate(), "yyyy-MM-dd"));

                BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit, true, end_date_title, end_date_layout, end_date, end_date_choose);
            });
        });

        //费用类型
        fee_type_layout.setOnClickListener( v -> {
            AL_DialogUtil.showDictPicker(mActivity, "请选择费用类型", "charge_type", true, data -> {
                // Appending "" turns the dictionary key into its string form. The shown label is
                // then looked up by that key and the item's tenant id.
                expenseItemPojo.setChargeType(BL_StringUtil.toValidString(data.getDictKey()+""));

                fee_type.setText(BL_StringUtil.toValidString(
                        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("charge_type",
                                expenseItemPojo.getChargeType() ,
                                expenseItemPojo.getTenantId())));

                BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, fee_type_title, fee_type_layout, fee_type, fee_type_choose);
            });
        });

        //底部按钮
        operate_cancle.setOnClickListener( v -> {
            close();
        });

        operate_sure.setOnClickListener( v -> {
            // In edit mode with a callback the dialog does not close itself, so the host must call
            // close after handling the result. Otherwise the button only closes.
            if (isEdit && callBack != null) {
                callBack.onSureBtnClick(itemIndex,expenseItemPojo);
            } else {
                close();
            }
        });
    }


    /**
     * description 初始化RecyclerView
     */
    private void initRecyclerView() {
        //附件
        annexAdapter = new LaFileEditAdapter(mActivity, annexData)
                .setShowTitle(false)
                .setEdit(isEdit)
                .setMaxSize(6)
                .setOnClickListener((view, position, obj) -> {
                    // Clicks on entries without a data object are ignored.
                    if (obj == null) {
                        return;
                    }

                    if (view.getId() == R.id.al_ife_file_delete) {
                        //删除附件
                        WaitDialog.show(mActivity, R.string.bl_loading);
                        CommFileUtil.removeAttachmentWithResult(obj.toAttachment(), data -> {
                            TipDialog.dismiss();

                            // The file is removed from the item's own list rather than from
                            // annexData, because initAnnexPojo rebuilds annexData from that list.
                            expenseItemPojo.getFileEditPojoList().remove(obj);
                            initAnnexPojo();

                            annexAdapter.notifyDataSetChanged();
                            AL_DialogUtil.showToast("删除成功");
                        }, error -> {
                            TipDialog.dismiss();
                            AL_DialogUtil.showToast(BL_NetErrorMsg.convertStatusCode(mActivity, error));
                        });
                    } else if (view.getId() == R.id.al_ife_file_cutdown) {
                        if (obj.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                            //这是添加按钮
                            if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                                AL_DialogUtil.showToast(String.format("最多允许上传%s个附件",annexAdapter.getMaxSize()));
                                return;
                            }
                            // Any option other than "拍照" goes to the album callback.
                            BottomMenu.build(mActivity).setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"}))
                                    .setOnMenuItemClickListener((text, index2) -> {
                                        //按所选项交给回调去拍照或选相册
                                        if (text.equals("拍照")) {
                                            callBack.addAnnexByCamera();
                                        } else {
                                            callBack.addAnnexByAlbum();
                                        }
                                    }).show();

                        } else {
                            //查看附件
                            CommFileUtil.goToViewFile(mActivity, obj);
                        }
                    }
                });

        // Six grid columns match the maximum of six attachments set above.
        annex_recyclerview.setLayoutManager(new BL_GridLayoutManager(mActivity, 6));
        annex_recyclerview.setNestedScrollingEnabled(false);
        annex_recyclerview.setAdapter(annexAdapter);
    }

    /**
     * description 初始化控件
     */
    private void initView() {
        title_layout = mDialog.findViewById(R.id.bmp_top_dei_title_layout);
        title = mDialog.findViewById(R.id.bmp_top_dei_title);
        fee_amount_title = mDialog.findViewById(R.id.bmp_top_dei_fee_amount_title);
        fee_amount_layout = mDialog.findViewById(R.id.bmp_top_dei_fee_amount_layout);
        fee_amount = mDialog.findViewById(R.id.bmp_top_dei_fee_amount);
        fee_amount_unit = mDialog.findViewById(R.id.bmp_top_dei_fee_amount_unit);
        start_date_title = mDialog.findViewById(R.id.bmp_top_dei_start_date_title);
        start_date_layout = mDialog.findViewById(R.id.bmp_top_dei_start_date_layout);
        start_date = mDialog.findViewById(R.id.bmp_top_dei_start_date);
        start_date_choose = mDialog.findViewById(R.id.bmp_top_dei_start_date_choose);
        end_date_title = mDialog.findViewById(R.id.bmp_top_dei_end_date_title);
        end_date_layout = mDialog.findViewById(R.id.bmp_top_dei_end_date_layout);
        end_date = mDialog.findViewById(R.id.bmp_top_dei_end_date);
        end_date_choose = mDialog.findViewById(R.id.bmp_top_dei_end_date_choose);
        fee_type_title = mDialog.findViewById(R.id.bmp_top_dei_fee_type_title);
        fee_type_layout = mDialog.findViewById(R.id.bmp_top_dei_fee_type_layout);
        fee_type = mDialog.findViewById(R.id.bmp_top_dei_fee_type);
        fee_type_choose = mDialog.findViewById(R.id.bmp_top_dei_fee_type_choose);
        annex_layout = mDialog.findViewById(R.id.bmp_top_dei_annex_layout);
        annex_recyclerview = mDialog.findViewById(R.id.bmp_top_dei_annex_recyclerview);
        fee_remark_layout = mDialog.findViewById(R.id.bmp_top_dei_fee_remark_layout);
        fee_remark = mDialog.findViewById(R.id.bmp_top_dei_fee_remark);
        operate_layout = mDialog.findViewById(R.id.bmp_top_dei_operate_layout);
        operate_cancle = mDialog.findViewById(R.id.bmp_top_dei_operate_cancle);
        operate_sure = mDialog.findViewById(R.id.bmp_top_dei_operate_sure);
    }


    /**
     * description 外部接口 改变附件的数据展示
     *
     * @return 返回自身，链式结构
     */
    public ExpenseItemDialog changeAnnexData(List<LaFilePojo> annexData, boolean isReplace) {
        // Requires changePageInfo first. With 2 existing files and 1 new one, isReplace false
        // leaves 3 and true leaves 1.
        if (expenseItemPojo.getFileEditPojoList() == null) {
            expenseItemPojo.setFileEditPojoList(new ArrayList<>());
        }
        if (isReplace) {
            expenseItemPojo.getFileEditPojoList().clear();
        }
        if (annexData != null) {
            expenseItemPojo.getFileEditPojoList().addAll(annexData);
        }

        // annexData is rebuilt from the updated item list before the adapter redraws.
        initAnnexPojo();
        //刷新附件适配器
        annexAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * description 外部接口 切换页面的数据展示
     *
     * @return 返回自身，链式结构
     */
    public ExpenseItemDialog changePageInfo(int index, ExpenseItemPojo pojo,boolean isEdit) {
        // Only stores the state and rebuilds annexData; the widgets and the adapter's edit flag
        // change only when changePageShow runs.
        itemIndex = index;
        expenseItemPojo = pojo;
        this.isEdit = isEdit;

        initAnnexPojo();
        return this;
    }

    /**
     * description 外部接口 切换页面的内容展示
     *
     * @return 返回自身，链式结构
     */
    public ExpenseItemDialog changePageShow() {

        if (isEdit) {
            // A valid expensesId marks an existing item, so the title reads edit; without one it
            // reads add.
            title.setText(BL_StringUtil.isValidString(expenseItemPojo.getExpensesId()) ? "费用明细编辑" : "费用明细新增");
        } else {
            title.setText("费用明细查看");
        }

        //费用金额
        fee_amount.setText(BL_FormatUtil.getPointTwoString(expenseItemPojo.getChargeAmount()));
        // The amount is shown with two decimals, and the helper restyles the row for edit or view
        // mode.
        BL_AppUtil.changeEditLayoutInfoShow(mActivity, isEdit, true, fee_amount_title, fee_amount_layout, fee_amount, fee_amount_unit);
        //起始时间
        start_date.setText(BL_DateUtil.formatDateTime(expenseItemPojo.getStartDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit, true, start_date_title, start_date_layout, start_date, start_date_choose);
        //截止时间
        end_date.setText(BL_DateUtil.formatDateTime(expenseItemPojo.getEndDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(mActivity, isEdit, true, end_date_title, end_date_layout, end_date, end_date_choose);
        //费用类型
        fee_type.setText(BL_StringUtil.toValidString(
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("charge_type",
                        expenseItemPojo.getChargeType() ,
                        expenseItemPojo.getTenantId())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, isEdit, true, fee_type_title, fee_type_layout, fee_type, fee_type_choose);

        //附件
        annexAdapter.setEdit(isEdit).notifyDataSetChanged();
        // The attachment section is hidden only in view mode with no entries; in edit mode it
        // always shows, so the add entry stays reachable.
        if (!isEdit) {
            if (annexData == null || annexData.size() <= 0) {
                annex_layout.setVisibility(View.GONE);
            } else {
                annex_layout.setVisibility(View.VISIBLE);
            }
        } else {
            annex_layout.setVisibility(View.VISIBLE);
        }

        //备注信息
        fee_remark.setText(BL_StringUtil.toValidString(expenseItemPojo.getChargeExplain()));
        // The remark is switched directly by enabled state, while the other rows use the
        // BL_AppUtil helpers.
        fee_remark.setEnabled(isEdit);

        return this;
    }

    /**
     * description 关闭
     *
     * @return boolean 是否关闭成功
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Returns true even when the dialog was not showing.
        return true;
    }

    /**
     * description 是否已显示
     *
     * @return 是否显示了
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    /**
     * description 显示
     */
    public void show() {
        // Skips the call when the dialog is missing or already showing, and any exception from
        // show is swallowed.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        try {
            mDialog.show();
        } catch (Exception e) {

        }

    }

}
