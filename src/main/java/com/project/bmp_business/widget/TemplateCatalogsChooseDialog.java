/*
 * Shows a fixed-size, non-cancelable dialog that lists catalog items and lets the user tick them
 * on and off. One of changeDataList or the three changeDataAndChoose overloads fills the list, and
 * each sets every item's chosen flag in its own way. mData is the same list object the adapter
 * draws from, so every loader clears and refills it in place and then redraws. Tapping sure
 * collects the chosen items and joins their ids and names with commas for the callback. With a
 * null context the constructor returns at once and builds no window, views or adapter.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.adapter.TemplateCatalogsAdapter;
import com.project.zz_applibrary.pojo.AL_CatalogReceivePojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板目录选择弹窗
 */
public class TemplateCatalogsChooseDialog {

    private Context mContext;
    private Dialog mDialog;
    private RecyclerView recyclerview;
    private TemplateCatalogsAdapter mAdapter;
    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    private CallBack callBack;

    private boolean isEdit = false;
    /**
     * When true, the sure button leaves out chosen items that already carry a receive user, so
     * only newly picked items are reported.
     */
    private boolean showReceiveMan = false;
    /**
     * Handed by reference to the adapter in initRecyclerView, so it must be refilled in place;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private ArrayList<AL_TemplateCatalogPojo> mData = new ArrayList<>();

    /**
     * width and height go straight into the window's layout params, so pixel sizes or the
     * LayoutParams size constants both fit.
     */
    public TemplateCatalogsChooseDialog(Context context, int width, int height, CallBack callBack) {
        if (context == null) return;
        mContext = context;
        this.callBack = callBack;
        mDialog = new Dialog(mContext);
        Window window = mDialog.getWindow();
        // Window features must be requested before content is set, which is why this comes before
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_template_calalogs_choose);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);// 把Gravity设置到这个dialog的位置
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside touches will not dismiss it; only close() or the callback's own
        // handling does.
        mDialog.setCancelable(false);
        // Views must be found first, because the listeners and the RecyclerView setup both use the
        // fields that initView fills.
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * Copies the given items as they are, keeping their chosen flags; a null list leaves the
     * dialog empty.
     */
    public TemplateCatalogsChooseDialog changeDataList(List<AL_TemplateCatalogPojo> data) {
        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        if (data != null) mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        return TemplateCatalogsChooseDialog.this;
    }

    /**
     * 有点绕，直接把AL_CatalogReceivePojo 中的数据，赋值给AL_TemplateCatalogPojo，然后做初始化。
     */
    public TemplateCatalogsChooseDialog changeDataAndChoose(String idStr, String nameStr, List<AL_CatalogReceivePojo> receivePojos, List<AL_TemplateCatalogPojo> pojos) {
        // idStr and nameStr are parallel comma lists matched by position, and blank ids are
        // skipped without shifting that position: ids "a,,c" with names "A,B,C" give a→A and c→C.
        // An id with no name at its index keeps no name. An item is chosen if its id equals a
        // pojos id or falls inside a receive record.
        mData.clear();
        if (BL_StringUtil.isValidString(idStr)) {
            String[] ids = idStr.split(",");
            String[] names = BL_StringUtil.toValidString(nameStr).split(",");
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    if (BL_StringUtil.isValidString(ids[i])) {
                        AL_TemplateCatalogPojo pojo = new AL_TemplateCatalogPojo();
                        pojo.setId(ids[i]);
                        if (names != null && i < names.length) pojo.setCatalogName(names[i]);
                        pojo.setChoose(false);
                        if (pojos != null && pojos.size() > 0) {
                            for (int j = 0; j < pojos.size(); j++) {
                                if (pojos.get(j) == null) continue;
                                if (BL_StringUtil.toValidString(pojos.get(j).getId()).equals(pojo.getId())) {
                                    pojo.setChoose(true);
                                    break;
                                }
                            }
                        }
                        // Runs after the pojos check and copies the receiver, name and time from
                        // the first matching receive record, so a received item shows who took it.
                        if (receivePojos != null && receivePojos.size() > 0) {
                            for (int j = 0; j < receivePojos.size(); j++) {
                                if (receivePojos.get(j) == null) continue;
                                if (receivePojos.get(j).isReceiveCatalogContainId(pojo.getId())) {
                                    pojo.setChoose(true);
                                    pojo.setReceiveUser(BL_StringUtil.toValidString(receivePojos.get(j).getReceiveUser()));
                                    pojo.setReceiveName(BL_StringUtil.toValidString(receivePojos.get(j).getReceiveName()));
                                    pojo.setReceiveTime(BL_StringUtil.toValidString(receivePojos.get(j).getReceiveTime()));
                                    break;
                                }
                            }
                        }
                        mData.add(pojo);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        return TemplateCatalogsChooseDialog.this;
    }

    /**
     * Builds items from the two parallel lists and marks an item chosen when its id equals a
     * chosenStr entry exactly; there is no trimming, so "1, 2" matches id 1 but not id 2.
     */
    public TemplateCatalogsChooseDialog changeDataAndChoose(String idStr, String nameStr, String chosenStr) {
        mData.clear();
        if (BL_StringUtil.isValidString(idStr)) {
            String[] ids = idStr.split(",");
            String[] names = BL_StringUtil.toValidString(nameStr).split(",");
            String[] chosens = chosenStr.split(",");
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    if (BL_StringUtil.isValidString(ids[i])) {
                        AL_TemplateCatalogPojo pojo = new AL_TemplateCatalogPojo();
                        pojo.setId(ids[i]);
                        if (names != null && i < names.length) pojo.setCatalogName(names[i]);
                        pojo.setChoose(false);
                        if (chosens != null && chosens.length > 0) {
                            for (int j = 0; j < chosens.length; j++) {
                                if (chosens[j] == null) continue;
                                if (BL_StringUtil.toValidString(chosens[j]).equals(pojo.getId())) {
                                    pojo.setChoose(true);
                                    break;
                                }
                            }
                        }
                        mData.add(pojo);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        return TemplateCatalogsChooseDialog.this;
    }

    /**
     * Uses the caller's objects themselves, so their chosen flags are overwritten here: each
     * starts false and turns true only if its id is in ids. If ids yields only blank parts, every
     * item ends up unchosen.
     */
    public TemplateCatalogsChooseDialog changeDataAndChoose(List<AL_TemplateCatalogPojo> data, String ids) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        String[] idArr = BL_StringUtil.toValidString(ids).split(",");
        if (idArr != null && idArr.length > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_TemplateCatalogPojo pojo = mData.get(i);
                if (pojo == null) continue;
                pojo.setChoose(false);
                for (String id : idArr) {
                    if (!BL_StringUtil.isValidString(id)) continue;
                    if (id.equals(pojo.getId())) {
                        pojo.setChoose(true);
                        break;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        return TemplateCatalogsChooseDialog.this;
    }

    /**
     * When a callback is set, neither button closes the dialog; the callback must call close()
     * itself.
     */
    private void initListener() {
        operate_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onCancleClick();
                else close();
            }
        });
        operate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The showReceiveMan filter applies here, so items already received are left
                    // out of both the list and the joined strings.
                    List<AL_TemplateCatalogPojo> chosenData = getChooseData(showReceiveMan);
                    StringBuilder ids = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    if (chosenData != null && chosenData.size() > 0) {
                        for (int i = 0; i < chosenData.size(); i++) {
                            AL_TemplateCatalogPojo pojo = chosenData.get(i);
                            if (pojo == null || !BL_StringUtil.isValidString(pojo.getId())) continue;
                            ids.append(pojo.getId()).append(",");
                            // A null name is appended as the text "null", which keeps the name
                            // list the same length as the id list.
                            names.append(pojo.getCatalogName()).append(",");
                        }
                    }
                    String retId = ids.toString();
                    // Drops the trailing separator: "a,b," becomes "a,b"; with nothing chosen both
                    // strings stay empty.
                    if (BL_StringUtil.isValidString(retId) && retId.endsWith(",")) {
                        retId = retId.substring(0, retId.lastIndexOf(","));
                    }
                    String retName = names.toString();
                    if (BL_StringUtil.isValidString(retName) && retName.endsWith(",")) {
                        retName = retName.substring(0, retName.lastIndexOf(","));
                    }
                    callBack.onSureClick(chosenData, retId, retName);
                } else {
                    close();
                }
            }
        });
    }

    /**
     * Keeps chosen items with a non-blank id in list order. With showReceiver true, an item whose
     * receive user is non-blank is skipped.
     */
    private List<AL_TemplateCatalogPojo> getChooseData(boolean showReceiver) {
        List<AL_TemplateCatalogPojo> chosenData = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_TemplateCatalogPojo pojo = mData.get(i);
                if (pojo == null || !BL_StringUtil.isValidString(pojo.getId())) continue;
                if (pojo.isChoose()) {
                    if (showReceiver) {
                        if (!BL_StringUtil.isValidString(pojo.getReceiveUser())) {
                            chosenData.add(pojo);
                        }
                    } else {
                        chosenData.add(pojo);
                    }
                }
            }
        }
        return chosenData;
    }

    /**
     * Edit mode is switched on from the start, and each row tap flips that item's flag in mData
     * and redraws the whole list.
     */
    private void initRecyclerView() {
        mAdapter = new TemplateCatalogsAdapter(mContext, mData);
        mAdapter.setEditMode(true);
        mAdapter.setOnItemViewClickListener(new ItemClickListener<AL_TemplateCatalogPojo>() {
            @Override
            public void onClick(View view, AL_TemplateCatalogPojo pojo) {
                if (pojo == null) return;
                pojo.setChoose(!pojo.isChoose());
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_dtcc_recyclerview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_dtcc_operate_layout);
        operate_cancle = (TextView) mDialog.findViewById(R.id.bmp_dtcc_operate_cancle);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_dtcc_operate_sure);
    }

    /**
     * show
     */
    public void show() {
        // Only shows when hidden, and any exception from show() is dropped, so a failed show
        // leaves no trace.
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * close
     */
    public boolean close() {
        // cancel() fires any cancel listener and then dismisses; the result is true whether or not
        // the dialog was open.
        if (mDialog != null && mDialog.isShowing()) mDialog.cancel();
        return true;
    }

    public boolean isShowing() {
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    /**
     * Changes both what the rows display and which items the sure button reports.
     */
    public TemplateCatalogsChooseDialog setShowReceiveMan(boolean showReceiveMan) {
        this.showReceiveMan = showReceiveMan;
        if (mAdapter != null) mAdapter.setShowReceiver(showReceiveMan).notifyDataSetChanged();
        return TemplateCatalogsChooseDialog.this;
    }

    public TemplateCatalogsChooseDialog setEdit(boolean edit) {
        isEdit = edit;
        if (mAdapter != null) mAdapter.setEditMode(edit).notifyDataSetChanged();
        return TemplateCatalogsChooseDialog.this;
    }

    /**
     * Neither handler is followed by an automatic close, so implementations decide when the dialog
     * goes away.
     */
    public interface CallBack {
        void onCancleClick();

        /**
         * @param checkedData 选择了的数据
         * @param catalogIds  选择了的数据 的ID字符串，逗号隔开
         * @param catalogNames  选择了的数据 的Name字符串，逗号隔开
         */
        void onSureClick(List<AL_TemplateCatalogPojo> checkedData, String catalogIds, String catalogNames);
    }
}
