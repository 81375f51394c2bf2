/*
 * A centered dialog that cannot be dismissed by back or outside touch shows template catalogs in a
 * list. Tapping a row flips its chosen flag, and the confirm button reports the chosen rows
 * together with their ids and names joined by commas. The changeDataAndChoose overloads and
 * changeDataList refill the shared mData list that the adapter displays, and the confirm handler
 * reads that same list back through getChooseData. The constructor binds the views, then the
 * listeners, then the adapter. Callers chain the setters, which each return this, and then call
 * show.
 */
package com.project.bmp_z_comm.widget;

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

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.TemplateCatalogsListAdapter;
import com.project.zz_applibrary.pojo.AL_CatalogReceivePojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplateCatalogsChooseDialog {

    /**
     * Neither button closes the dialog when a callback is set: onSureClick and onCancleClick are
     * called instead, so the callback owner has to call close itself.
     */
    public interface CallBack {
        void onSureClick(List<AL_TemplateCatalogPojo> chooseData, String catalogIds, String catalogNames);
        void onCancleClick();
    }
    private CallBack callBack;
    private Dialog mDialog;

    private android.support.v7.widget.RecyclerView recyclerview;
    private android.widget.LinearLayout operate_layout;
    private android.widget.TextView operate_cancle;
    private android.widget.TextView operate_sure;

    private Context mContext;  //上下文
    private boolean isEdit = false;
    private TemplateCatalogsListAdapter mAdapter;
    /**
     * The adapter holds this exact list instance, so every data setter clears and refills it in
     * place rather than assigning a new list.
     */
    private ArrayList<AL_TemplateCatalogPojo> mData = new ArrayList<>();
    /**
     * When true, getChooseData leaves out rows that already carry a receive user, and the adapter
     * is told to show receive details.
     */
    private boolean showReceiveMan = false;  //是否展示接收信息

    public TemplateCatalogsChooseDialog(Context mContext, int width, int height, CallBack callBack) {
        // With a null context, mDialog and mAdapter stay null; show, isShowing and close tolerate
        // that, but the data setters call mAdapter directly and need a context-built instance.
        if (mContext == null) return;
        this.mContext = mContext;
        this.callBack = callBack;

        //1、使用Dialog
        Dialog dialog = new Dialog(mContext);
        this.mDialog = dialog;
        //2、设置布局
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested on the line above before the content view is set,
        // because Android rejects window feature requests once content has been added.
        dialog.setContentView(R.layout.bmp_comm_dialog_template_calalogs_choose);

        Window window = dialog.getWindow();
        // Width and height go straight into the window attributes, so callers pass pixel sizes or
        // LayoutParams constants such as MATCH_PARENT.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置尺寸
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        //设置位置
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        //设置不可取消
        dialog.setCancelable(false);

        //初始化View
        initView();
        //设置监听
        initListener();
        //RecyclerView监听器设置
        initRecyclerView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // These lookups only succeed because setContentView ran in the constructor before initView
        // was called.
        recyclerview = mDialog.findViewById(R.id.bmp_comm_dtcc_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dtcc_operate_layout);
        operate_cancle = mDialog.findViewById(R.id.bmp_comm_dtcc_operate_cancle);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dtcc_operate_sure);
    }

    /**
     * 事件监听设置
     */
    private void initListener() {
        operate_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancleClick();
                } else {
                    close();
                }
            }
        });
        operate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string joining runs only when a callback exists; without one the confirm
                // button just closes the dialog.
                if (callBack != null) {
                    //获取勾选的数据
                    List<AL_TemplateCatalogPojo> pojos = getChooseData(showReceiveMan);
                    // Example: chosen rows with ids a and b and names X and Y build "a,b," and
                    // "X,Y,", and the trimming below turns these into "a,b" and "X,Y". A row's
                    // name is appended whenever its id is valid, so the two strings stay aligned
                    // by position.
                    StringBuilder ids = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    if (pojos != null && pojos.size() > 0) {
                        for (int i = 0; i < pojos.size(); i++) {
                            AL_TemplateCatalogPojo chooseData = pojos.get(i);
                            if (chooseData != null && BL_StringUtil.isValidString(chooseData.getId())) {
                                ids.append(chooseData.getId() + ",");
                                names.append(chooseData.getCatalogName() + ",");
                            }
                        }
                    }
                    // Only the final comma is cut off. When nothing is chosen, both builders are
                    // empty and both strings come out empty, while pojos is an empty list rather
                    // than null.
                    String idsStr = BL_StringUtil.isValidString(ids.toString()) && ids.toString().endsWith(",") ? ids.substring(0, ids.lastIndexOf(",")) : ids.toString();
                    String namesStr = BL_StringUtil.isValidString(names.toString()) && names.toString().endsWith(",") ? names.substring(0, names.lastIndexOf(",")) : names.toString();
                    //回调给定的方法
                    callBack.onSureClick(pojos, idsStr, namesStr);
                } else {
                    close();
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter is given mData itself, so toggles and refills made here are what it renders
        // after each notifyDataSetChanged.
        mAdapter = new TemplateCatalogsListAdapter(mContext, mData);
        mAdapter.setEdit(true);
        mAdapter.setOnItemViewClickListener(new ItemClickListener<AL_TemplateCatalogPojo>() {
            @Override
            public void onClick(View view, AL_TemplateCatalogPojo pojo) {
                if (pojo == null) return;
                // The flag is set on the object stored in mData. For lists supplied by the caller,
                // that is the caller's own object, so the caller sees the change too.
                pojo.setChoose(!pojo.isChoose());
                mAdapter.notifyDataSetChanged();
            }
        });
        //设置样式
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * 获取勾选的数据
     */
    private List<AL_TemplateCatalogPojo> getChooseData(boolean showReceiveMan) {
        // A row passes only if it has a valid id and its chosen flag is set. Example with
        // showReceiveMan true: rows 1 (chosen, no receive user), 2 (chosen, receive user set) and
        // 3 (not chosen) give just row 1. The rows that the receive-aware overload marks chosen
        // are therefore not reported again.
        List<AL_TemplateCatalogPojo> newPojos = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_TemplateCatalogPojo pojo = mData.get(i);
                if (!BL_StringUtil.isValidString(pojo.getId()) || !pojo.isChoose()) continue;
                if (showReceiveMan) {
                    if (!BL_StringUtil.isValidString(pojo.getReceiveUser())) {
                        newPojos.add(pojo);
                    }
                } else {
                    newPojos.add(pojo);
                }
            }
        }
        return newPojos;
    }


    /**
     * 设置状态的变化
     */
    public TemplateCatalogsChooseDialog setEdit(boolean isEdit) {
        // The adapter null check lets this be called in any order after construction. The value is
        // also kept in isEdit, although initRecyclerView always starts the adapter in edit mode.
        this.isEdit = isEdit;
        if (mAdapter != null) {
            mAdapter.setEdit(isEdit).notifyDataSetChanged();
        }
        return this;
    }

    public TemplateCatalogsChooseDialog setShowReceiveMan(boolean showReceiveMan) {
        this.showReceiveMan = showReceiveMan;
        if (mAdapter != null) {
            mAdapter.setShowReceiveMan(showReceiveMan).notifyDataSetChanged();
        }
        return this;
    }

    /**
     * The three strings are parallel comma lists. Names are matched to ids by index, and a missing
     * name leaves the name unset. Example: ids "1,2,3", names "A,B", chosen "3" gives rows 1/A,
     * 2/B and 3 with no name, with only 3 chosen. An empty id segment is skipped, but its index
     * still counts against names. catalogNames and catalogChooseIds must not be null when
     * catalogIds is valid, because split is called on both.
     */
    public TemplateCatalogsChooseDialog changeDataAndChoose(String catalogIds, String catalogNames, String catalogChooseIds) {
        mData.clear();
        if (BL_StringUtil.isValidString(catalogIds)) {
            String[] ids = catalogIds.split(",");
            String[] names = catalogNames.split(",");
            String[] chosedIds = catalogChooseIds.split(",");
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    if (BL_StringUtil.isValidString(ids[i])) {
                        AL_TemplateCatalogPojo pojo = new AL_TemplateCatalogPojo();
                        pojo.setId(ids[i]);
                        if (names != null && i < names.length) pojo.setCatalogName(names[i]);
                        pojo.setChoose(false);
                        //设置之前勾选的
                        if (chosedIds != null && chosedIds.length > 0) {
                            for (int k = 0; k < chosedIds.length; k++) {
                                // Each chosen id is passed through toValidString before it is
                                // compared with the row id.
                                if (chosedIds[k] != null && BL_StringUtil.toValidString(chosedIds[k]).equals(pojo.getId())) {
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
        return this;
    }

    /**
     * Rows are built from the parallel id and name strings as in the other string overload. A row
     * starts chosen if any entry in chosedPojos has the same id. It is then also chosen if any
     * receive record contains the id, and in that case it takes that record's receive user, name
     * and time.
     */
    public TemplateCatalogsChooseDialog changeDataAndChoose(String catalogIds, String catalogNames, List<AL_CatalogReceivePojo> receivePojos, List<AL_TemplateCatalogPojo> chosedPojos) {
        mData.clear();
        if (BL_StringUtil.isValidString(catalogIds)) {
            String[] ids = catalogIds.split(",");
            String[] names = catalogNames.split(",");
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    if (BL_StringUtil.isValidString(ids[i])) {
                        AL_TemplateCatalogPojo pojo = new AL_TemplateCatalogPojo();
                        pojo.setId(ids[i]);
                        if (names != null && i < names.length) pojo.setCatalogName(names[i]);
                        pojo.setChoose(false);
                        //设置之前勾选的
                        if (chosedPojos != null && chosedPojos.size() > 0) {
                            for (int k = 0; k < chosedPojos.size(); k++) {
                                if (chosedPojos.get(k) != null && BL_StringUtil.toValidString(chosedPojos.get(k).getId()).equals(pojo.getId())) {
                                    pojo.setChoose(true);
                                    break;
                                }
                            }
                        }
                        //设置已接收的
                        if (receivePojos != null && receivePojos.size() > 0) {
                            for (int k = 0; k < receivePojos.size(); k++) {
                                // Only the first receive record that contains the id is used,
                                // because of the break below. Its values are normalized through
                                // toValidString before they are copied onto the row.
                                if (receivePojos.get(k) != null && receivePojos.get(k).isReceiveCatalogContainId(pojo.getId())) {
                                    pojo.setChoose(true);
                                    pojo.setReceiveUser(BL_StringUtil.toValidString(receivePojos.get(k).getReceiveUser()));
                                    pojo.setReceiveName(BL_StringUtil.toValidString(receivePojos.get(k).getReceiveName()));
                                    pojo.setReceiveTime(BL_StringUtil.toValidString(receivePojos.get(k).getReceiveTime()));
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
        return this;
    }

    /**
     * The caller's objects go into mData directly. Every non-null row's chosen flag is reset and
     * then set only if its id appears in chosedIds, so any flags the objects already carried are
     * overwritten. Splitting an empty string yields one empty element, so the loop still runs and
     * clears all flags.
     */
    public TemplateCatalogsChooseDialog changeDataAndChoose(List<AL_TemplateCatalogPojo> pojos, String chosedIds) {
        mData.clear();
        if (pojos != null) {
            mData.addAll(pojos);
        }
        String[] chooseIdArrs = BL_StringUtil.toValidString(chosedIds).split(",");
        if (chooseIdArrs != null && chooseIdArrs.length > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_TemplateCatalogPojo data = mData.get(i);
                if (data == null) continue;
                data.setChoose(false);
                for (String chooseId : chooseIdArrs) {
                    // Empty segments, such as the one left by a leading or doubled comma, never
                    // match because of the validity check.
                    if (BL_StringUtil.isValidString(chooseId) && chooseId.equals(data.getId())) {
                        data.setChoose(true);
                        break;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Unlike the overloads above, this keeps each record's existing chosen flag, since it only
     * replaces the list contents. mData is never null here, but the guard still creates a list if
     * it were.
     */
    public TemplateCatalogsChooseDialog changeDataList(List<AL_TemplateCatalogPojo> records) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (records != null) {
            mData.addAll(records);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        // Calling show while the dialog is already showing does nothing. Any exception thrown by
        // Dialog.show is ignored, so a failed show leaves the dialog hidden with no error
        // reported.
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {}
        }
    }

    /**
     * Dialog是否正在显示
     */
    public boolean isShowing() {
        if (mDialog == null) return false;
        return mDialog.isShowing();
    }

    /**
     * 关闭Dialog
     */
    public boolean close() {
        // The dialog is cancelled rather than dismissed, and the method returns true whether or
        // not anything was showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }
}
