/*
 * Read-only dialog for one punch record: its types appear as disabled options in a four-column
 * grid, its address and remark as text, and its attachments in a five-column grid that opens a
 * file viewer on tap. The constructor builds the window, finds the views, wires the close button,
 * builds both adapters, loading type options from dictionary data, then renders the empty starting
 * record. changePagePojo swaps in a record and its attachments, checks the type options whose
 * codes appear in the record's comma-separated type string and re-renders. Both lists are owned
 * here and changed in place, so the adapters keep reading them.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;
import java.util.List;

public class PunchInfoDialog {

    /**
     * Starts as an empty record so the first changePageShow call in the constructor has something
     * to read.
     */
    private AL_PunchPojo mPunchInfoPojo = new AL_PunchPojo();

    private Dialog mDialog;

    /**
     * 视图：数据
     */
    private LinearLayout punch_type_layout;
    private LinearLayout punch_type_area;
    private RecyclerView punch_type_recyclerview;
    private FilterListAdapter punchTypeAdapter;
    private ArrayList<BL_FilterListPojo> punchTypeListData = new ArrayList<>();

    private LinearLayout punch_address_layout;
    private LinearLayout punch_address_area;
    private TextView punch_address;

    private LinearLayout punch_content_area;
    private TextView punch_content;
    private LinearLayout attachment_area;
    private RecyclerView attachment_recyclerview;
    private LaFileEditAdapter annexAdapter;
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();

    private LinearLayout operate_layout;
    private TextView operate_sure;

    /**
     * 上下文：
     */
    private AppCompatActivity mActivity;

    /**
     * 构造
     *
     * @param activity    Activity
     * @param dialogWidth 宽度
     */
    public PunchInfoDialog(final AppCompatActivity activity, final int dialogWidth, final int dialogHeight) {

        //弹框布局
        if (activity == null) {
            // With a null activity mDialog stays null, so show, close and isShowing do nothing.
            return;
        }
        this.mActivity = activity;

        mDialog = new Dialog(mActivity);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_punch_info);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        mDialog.setCancelable(false);

        //视图
        initView();
        initListener();
        // initRecyclerView must run before changePageShow, which calls notifyDataSetChanged on
        // both adapters it creates.
        initRecyclerView();

        //数据展示
        changePageShow();

    }

    /**
     * 页面展示数据
     */
    private void changePageShow() {

        //打卡类型
        punch_type_area.setVisibility(View.VISIBLE);
        // Options stay disabled, so checked states only display the record's types and cannot be
        // changed here.
        punchTypeAdapter.setEnabled(false);
        punchTypeAdapter.notifyDataSetChanged();

        //打卡地点
        punch_address_area.setVisibility(View.VISIBLE);
        // The hint shows when the record has no address, since a null is turned into a valid
        // string before display.
        punch_address.setHint("打卡地点");
        punch_address.setText(BL_StringUtil.toValidString(mPunchInfoPojo.getAddressStr()));

        //打卡内容
        punch_content_area.setVisibility(View.VISIBLE);
        punch_content.setHint("打卡内容");
        punch_content.setText(BL_StringUtil.toValidString(mPunchInfoPojo.getRemark()));

        //附件
        if (annexListData != null && annexListData.size() > 0) {
            attachment_area.setVisibility(View.VISIBLE);
            //更新数据
            annexAdapter.setEdit(false);
            annexAdapter.notifyDataSetChanged();
        } else {
            attachment_area.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化 - 监听
     */
    private void initListener() {

        //确定 - 关闭
        operate_sure.setOnClickListener(v -> close());
    }

    /**
     * 初始化 - 滚动视图
     */
    private void initRecyclerView() {

        //打卡类型
        List<AL_DictDataPojo> punchTypeData = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(mActivity, "punch_type", "2");
        if (punchTypeListData == null) {
            punchTypeListData = new ArrayList<>();
        }
        punchTypeListData.clear();
        if (punchTypeData != null && punchTypeData.size() > 0) {
            for (int i = 0; i < punchTypeData.size(); i++) {
                if (punchTypeData.get(i) == null) {
                    continue;
                }
                // Prefixing "" turns the key into a String, so codes match the string parts split
                // from the record's punch type.
                punchTypeListData.add(new BL_FilterListPojo("" + punchTypeData.get(i).getDictKey(), punchTypeData.get(i).getDictValue(), false));
            }
        }
        punchTypeAdapter = new FilterListAdapter(mActivity, punchTypeListData);
        punchTypeAdapter.setEnabled(false);
        punch_type_recyclerview.setAdapter(punchTypeAdapter);
        punch_type_recyclerview.setNestedScrollingEnabled(false);
        // Four option columns; nested scrolling is off so the grid scrolls with the dialog.
        punch_type_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));

        //附件
        annexAdapter = new LaFileEditAdapter(mActivity, annexListData).setShowTitle(false).setMaxSize(5).setEdit(false).setOnClickListener((view, position, data) -> {
            if (data == null) {
                return;
            }
            CommFileUtil.goToViewFile(mActivity, data);
        });
        attachment_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 5));
        attachment_recyclerview.setNestedScrollingEnabled(false);
        attachment_recyclerview.setAdapter(annexAdapter);

    }

    /**
     * 初始化 - 视图组件
     */
    private void initView() {

        //数据
        punch_type_area = mDialog.findViewById(R.id.bmp_dpi_punch_type_area);
        punch_type_recyclerview = mDialog.findViewById(R.id.bmp_dpi_punch_type_recyclerview);

        punch_address_area = mDialog.findViewById(R.id.bmp_dpi_punch_address_area);
        punch_address_layout = mDialog.findViewById(R.id.bmp_dpi_punch_address_layout);
        punch_address = mDialog.findViewById(R.id.bmp_dpi_punch_address);

        punch_content_area = mDialog.findViewById(R.id.bmp_dpi_punch_content_area);
        punch_content = mDialog.findViewById(R.id.bmp_dpi_punch_content);
        attachment_area = mDialog.findViewById(R.id.bmp_dpi_attachment_area);
        attachment_recyclerview = mDialog.findViewById(R.id.bmp_dpi_attachment_recyclerview);

        operate_layout = mDialog.findViewById(R.id.bmp_dpi_operate_layout);
        operate_sure = mDialog.findViewById(R.id.bmp_dpi_operate_sure);

    }


    /**
     * 更变数据
     *
     * @param data    数据
     * @param dataTwo 附件数据
     */
    public PunchInfoDialog changePagePojo(AL_PunchPojo data, List<LaFilePojo> dataTwo) {

        // A null record leaves the previous record and attachments untouched.
        if (data == null) {
            return this;
        }
        this.mPunchInfoPojo = data;

        //附件数据
        annexListData.clear();
        // dataTwo must not be null, since addAll throws NullPointerException on a null list.
        annexListData.addAll(dataTwo);

        //本地-打卡类型
        List<String> chooseType = new ArrayList<>();
        if (BL_StringUtil.isValidString(mPunchInfoPojo.getPunchType())) {
            // Empty parts are dropped, e.g. "1,,3" gives the codes "1" and "3".
            String[] typeArray = BL_StringUtil.toValidString(mPunchInfoPojo.getPunchType()).split(",");
            if (typeArray != null && typeArray.length > 0) {
                for (String s : typeArray) {
                    if (!BL_StringUtil.isValidString(s)) {
                        continue;
                    }
                    chooseType.add(s);
                }
            }
        }
        // Every option is reset, so checks from an earlier record do not linger; with options 1, 2
        // and 3 and codes "1" and "3", only 2 ends unchecked.
        for (BL_FilterListPojo tp : punchTypeListData) {
            if (tp == null) {
                continue;
            }
            boolean isChoose = false;
            if (BL_StringUtil.isValidString(tp.getCode()) && chooseType.contains(tp.getCode())) {
                isChoose = true;
            }
            tp.setCheckd(isChoose);
        }

        //更新页面展示
        changePageShow();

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

}
