/*
 * Wraps an Android Dialog that lists choosable items, lets the user toggle any number of them and
 * reports the picked codes through a callback. The constructor builds a fixed-size, centered,
 * non-cancelable window, then finds the views, wires the two buttons and attaches the adapter over
 * mData. Callers fill the list with changeDataList and preselect items with changeDataChoose; both
 * edit mData in place, so the adapter shows the change. On confirm, chosen items that have a pojo
 * and a valid code are joined into a comma-separated code string and handed, with the item list,
 * to the callback.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DictDataMulChooseDialog {

    private AppCompatActivity activity;

    private DictDataMulChooseDialog.CallBack callBack;
    private Dialog mDialog;

    /**
     * 视图：RecyclerView
     */
    private RecyclerView recyclerview;
    private AL_ChooseCbListAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced; a
     * new list would not reach the adapter.
     */
    private ArrayList<AL_ChooseListPojo> mData = new ArrayList<>();

    /**
     * 视图：操作
     */
    private LinearLayout operate_layout;
    private TextView operate_cancle;
    private TextView operate_sure;

    /**
     * 构造
     *
     * @param activity    Activity
     * @param dialogWidth 宽度
     * @param callBack    回调
     */
    public DictDataMulChooseDialog(final AppCompatActivity activity, final int dialogWidth, final int dialogHeight, final DictDataMulChooseDialog.CallBack callBack) {

        //弹框布局
        if (activity == null) {
            // With a null activity nothing is built: mDialog stays null, so show, close and
            // isShowing do nothing.
            return;
        }
        this.activity = activity;
        this.callBack = callBack;

        mDialog = new Dialog(activity);
        Window window = mDialog.getWindow();
        // A window feature has to be requested before setContentView; Android rejects the request
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_dictdata_mul_choose);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // Not cancelable, so the back key does not dismiss it; only the buttons, through the
        // callback or close, end it.
        mDialog.setCancelable(false);


        //视图
        initView();
        // initView must run first, because the listeners and the RecyclerView setup use the views
        // it finds.
        initListener();
        initRecyclerView();

    }

    /**
     * 通过选择获取数据
     */
    private List<AL_ChooseListPojo> getChooseData() {

        List<AL_ChooseListPojo> chooseData = new ArrayList<>();

        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_ChooseListPojo tp = mData.get(i);
                // An item is skipped if it is null, has no pojo or has no valid code; the rest are
                // kept, in list order, only when flagged as chosen.
                if (tp == null || tp.getPojo() == null || !BL_StringUtil.isValidString(tp.getCode())) {
                    continue;
                }
                if (tp.isChoose()) {
                    chooseData.add(tp);
                }
            }
        }

        return chooseData;
    }

    /**
     * 初始化 - 监听
     */
    private void initListener() {

        //取消
        operate_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // With a callback set, cancel does not close the dialog; the callback has to
                    // call close itself.
                    callBack.onCancleClick();
                } else {
                    close();
                }
            }
        });

        //提交
        operate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {

                    List<AL_ChooseListPojo> chooseData = getChooseData();

                    // Codes are joined with a trailing comma, e.g. chosen codes A and B give
                    // "A,B,", which is trimmed below to "A,B"; with nothing chosen the string
                    // stays empty.
                    StringBuilder valueBuild = new StringBuilder();
                    if (chooseData != null && chooseData.size() > 0) {
                        for (int i = 0; i < chooseData.size(); i++) {
                            AL_ChooseListPojo tp = chooseData.get(i);
                            if (tp == null || !BL_StringUtil.isValidString(tp.getCode())) {
                                continue;
                            }
                            valueBuild.append(tp.getCode() + ",");
                        }
                    }

                    //去掉值得最后的","符号
                    if (BL_StringUtil.isValidString(valueBuild.toString()) && valueBuild.toString().endsWith(",")) {
                        // Cutting at the last comma removes only the trailing separator, which the
                        // endsWith check guarantees is there.
                        callBack.onSureClick(chooseData, valueBuild.substring(0, valueBuild.lastIndexOf(",")));
                    } else {
                        callBack.onSureClick(chooseData, valueBuild.toString());
                    }

                } else {
                    // With no callback, confirm just closes the dialog and the selection is not
                    // reported.
                    close();
                }
            }
        });

    }

    /**
     * 初始化 - 滚动视图
     */
    private void initRecyclerView() {

        //Adapter
        mAdapter = new AL_ChooseCbListAdapter(activity, mData);
        mAdapter.setEdit(true);
        mAdapter.setOnItemViewClickListener(new ItemClickListener<AL_ChooseListPojo>() {
            @Override
            public void onClick(View view, AL_ChooseListPojo data) {
                if (data == null) {
                    return;
                }
                // Toggles the flag on the shared item itself, so getChooseData later reads this
                // same state; the full refresh redraws every row.
                data.setChoose(!data.isChoose());
                //刷新
                mAdapter.notifyDataSetChanged();
            }
        });

        //RecyclerView
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setAdapter(mAdapter);

    }

    /**
     * 初始化 - 视图组件
     */
    private void initView() {

        recyclerview = mDialog.findViewById(R.id.bmp_dddmc_recyclerview);
        operate_layout = mDialog.findViewById(R.id.bmp_dddmc_operate_layout);
        operate_cancle = mDialog.findViewById(R.id.bmp_dddmc_operate_cancle);
        operate_sure = mDialog.findViewById(R.id.bmp_dddmc_operate_sure);

    }


    /**
     * 变更值的选择
     *
     * @param chooseValue 选择的值
     */
    public DictDataMulChooseDialog changeDataChoose(String chooseValue) {

        // Expects a comma-separated code string like the one sent to onSureClick. Every item is
        // first cleared and then chosen only if its code equals a non-empty part, so for "A,C"
        // over items A and B, A becomes chosen and B unchosen.
        String[] valuePart = BL_StringUtil.toValidString(chooseValue).split(",");
        if (valuePart != null && valuePart.length > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_ChooseListPojo tp = mData.get(i);
                if (tp == null) {
                    continue;
                }
                tp.setChoose(false);
                for (String s : valuePart) {
                    if (BL_StringUtil.isValidString(s)) {
                        if (s.equals(tp.getCode())) {
                            tp.setChoose(true);
                            break;
                        }
                    }
                }
            }

            //刷新
            mAdapter.notifyDataSetChanged();

        }

        return this;
    }


    /**
     * 变更数据
     *
     * @param data 新数据
     */
    public DictDataMulChooseDialog changeDataList(List<AL_ChooseListPojo> data) {

        if (mData == null) {
            mData = new ArrayList<>();
        }

        // Replaces the contents in place so the adapter, which holds this same list, sees the new
        // items; a null list simply empties it.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        //刷新
        mAdapter.notifyDataSetChanged();

        return this;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                // Any exception thrown by show is caught and ignored; the caller gets no signal.
                mDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 关闭Dialog
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Returns true whether or not the dialog was showing.
        return true;
    }

    /**
     * Dialog是否显示了
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }


    /**
     * onSureClick receives the chosen items and their codes joined by commas, e.g. "A,B".
     */
    public interface CallBack {

        //回调 - 取消
        void onCancleClick();

        //回调 - 确定
        void onSureClick(List<AL_ChooseListPojo> chooseData, String codeStr);

    }
}
