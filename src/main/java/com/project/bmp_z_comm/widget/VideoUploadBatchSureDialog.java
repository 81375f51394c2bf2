/*
 * Collects the settings for a batch video sync upload (sync way, order and count) in a dialog
 * backed by a VideoUploadBatchSurePojo. changePageShow draws the controls from the pojo, and the
 * radio group and text listeners write user changes back into it. Choosing the custom way reveals
 * the order and count areas. The confirm button validates the pojo and passes it, along with this
 * dialog, to the inherited callback's onAccept; cancel closes the dialog. changePageInfo swaps in
 * a caller's pojo and redraws.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.pojo.VideoUploadBatchSurePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class VideoUploadBatchSureDialog extends LbDialog<VideoUploadBatchSurePojo> {
    // dialog
    private LinearLayout title_layout;
    private TextView title;
    // 提示
    private LinearLayout tips_layout;
    // 同步方式
    private LinearLayout sync_way_area;
    private RadioGroup sync_way_rg;
    private RadioButton sync_way_all_rb;
    private RadioButton sync_way_define_rb;
    // 同步方式提示
    private LinearLayout sync_way_tips_area;
    private TextView sync_way_tips;
    // 同步顺序
    private LinearLayout order_area;
    private RadioGroup order_rg;
    private RadioButton order_cur_rb;
    private RadioButton order_old_rb;
    // 同步个数
    private LinearLayout count_area;
    private TextView count_title;
    private LinearLayout count_layout;
    private EditText count;
    private TextView count_unit;
    // 操作布局
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    // pojo
    private VideoUploadBatchSurePojo pagePojo;

    // init
    public VideoUploadBatchSureDialog(AppCompatActivity mActivity, int width, int height){
        super(mActivity, width, height);
        // 基础view
        initView();
        initListener();

        changePageShow();
    }

    // get
    private VideoUploadBatchSurePojo getPagePojo() {
        // Created lazily, so every read in this class sees a non-null pojo. After
        // changePageInfo(null), the next access starts from a fresh one.
        if (pagePojo == null) {
            pagePojo = new VideoUploadBatchSurePojo();
        }
        return pagePojo;
    }

    private void initListener() {
        sync_way_rg.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck reports an id of -1, which matches no view, so clearing the group exits
            // here.
            if(mDialog.findViewById(checkedId)==null){
                return;
            }
            // The check() calls in changePageShow also fire this listener. Only a change the user
            // pressed updates the pojo, so a redraw never rewrites the stored choice.
            if(!mDialog.findViewById(checkedId).isPressed()){
                return;
            }
            clearEtFocus();
            if (checkedId == R.id.bmp_comm_dvubs_sync_way_all_rb) {
                getPagePojo()
                        .setSyncWay(30500);
            } else if (checkedId == R.id.bmp_comm_dvubs_sync_way_define_rb) {
                getPagePojo()
                        .setSyncWay(30501);
            }

            // Redraw so that the order and count areas appear only while the custom way (30501) is
            // selected.
            changePageShow();
        });

        // No redraw is needed here because no other control depends on the order. order_old_rb
        // sets reverse to true, and order_cur_rb sets it to false.
        order_rg.setOnCheckedChangeListener((group, checkedId) -> {
            if(mDialog.findViewById(checkedId)==null){
                return;
            }
            if(!mDialog.findViewById(checkedId).isPressed()){
                return;
            }
            clearEtFocus();
            if (checkedId == R.id.bmp_comm_dvubs_order_cur_rb) {
                getPagePojo()
                        .setReverse(false);
            } else if (checkedId == R.id.bmp_comm_dvubs_order_old_rb) {
                getPagePojo()
                        .setReverse(true);
            }
        });

        BL_AppUtil.setTextChangedOnFocusListener(count, (finalEdit) -> {
            getPagePojo()
                    .setCount(LbStrUtil.getIntFromStr(finalEdit.toString()));
        });

        operate_sure.setOnClickListener((v) -> {
            clearEtFocus();

            if (getPagePojo() == null) {
                AL_DialogUtil.showToast(mActivity,"同步上传信息为空");
                return;
            }
            // A sync way of zero or less means neither radio button has been chosen yet.
            if (getPagePojo().getSyncWay() <= 0) {
                AL_DialogUtil.showToast(mActivity,"请先选择处理方式");
                return;
            }
            // The count is required only for the custom way. For example, sync way 30500 with
            // count 0 passes, while 30501 with count 0 shows the toast.
            if(getPagePojo().getSyncWay()==30501&&getPagePojo().getCount()<=0){
                AL_DialogUtil.showToast(mActivity,"请先录入处理个数");
                return;
            }

            // The dialog is not closed here. onAccept receives this dialog, so the callback can
            // close it.
            if (mCb != null) {
                mCb.onAccept(this, getPagePojo());
            }
        });
        operate_cancel.setOnClickListener((v) -> {
            close();
        });
    }

    private void initView() {
        title_layout = mDialog.findViewById(R.id.bmp_comm_dvubs_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_dvubs_title);
        tips_layout = mDialog.findViewById(R.id.bmp_comm_dvubs_tips_layout);
        sync_way_area = mDialog.findViewById(R.id.bmp_comm_dvubs_sync_way_area);
        sync_way_rg = mDialog.findViewById(R.id.bmp_comm_dvubs_sync_way_rg);
        sync_way_all_rb = mDialog.findViewById(R.id.bmp_comm_dvubs_sync_way_all_rb);
        sync_way_define_rb = mDialog.findViewById(R.id.bmp_comm_dvubs_sync_way_define_rb);
        sync_way_tips_area = mDialog.findViewById(R.id.bmp_comm_dvubs_sync_way_tips_area);
        sync_way_tips = mDialog.findViewById(R.id.bmp_comm_dvubs_sync_way_tips);
        order_area = mDialog.findViewById(R.id.bmp_comm_dvubs_order_area);
        order_rg = mDialog.findViewById(R.id.bmp_comm_dvubs_order_rg);
        order_cur_rb = mDialog.findViewById(R.id.bmp_comm_dvubs_order_cur_rb);
        order_old_rb = mDialog.findViewById(R.id.bmp_comm_dvubs_order_old_rb);
        count_area = mDialog.findViewById(R.id.bmp_comm_dvubs_count_area);
        count_title = mDialog.findViewById(R.id.bmp_comm_dvubs_count_title);
        count_layout = mDialog.findViewById(R.id.bmp_comm_dvubs_count_layout);
        count = mDialog.findViewById(R.id.bmp_comm_dvubs_count);
        count_unit = mDialog.findViewById(R.id.bmp_comm_dvubs_count_unit);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dvubs_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dvubs_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dvubs_operate_sure);
    }

    public VideoUploadBatchSureDialog changePageInfo(VideoUploadBatchSurePojo surePojo) {
        // The caller's object is stored as is, so later listener edits write into that same
        // object.
        this.pagePojo = surePojo;

        changePageShow();
        return this;
    }

    public void changePageShow() {
        title.setText("视频批量同步上传");

        tips_layout.setVisibility(View.VISIBLE);

        sync_way_area.setVisibility(View.VISIBLE);
        // A sync way other than the two known values leaves both buttons unchecked.
        if(getPagePojo().getSyncWay()==30500){
            sync_way_rg.check(R.id.bmp_comm_dvubs_sync_way_all_rb);
        }else if(getPagePojo().getSyncWay()==30501){
            sync_way_rg.check(R.id.bmp_comm_dvubs_sync_way_define_rb);
        }else{
            sync_way_rg.clearCheck();
        }
        final boolean defineSyncFlag = (getPagePojo().getSyncWay() == 30501);
        String tips = defineSyncFlag
                ? "使用该方式同步视频，若存在获取视频信息超时的情况，可减少\"处理个数\"后重试；"
                : "使用该方式同步视频，会存在获取视频信息超时的情况(未处理的视频太多)；\n若出现该情况，可切换其他同步方式\"自定义\"进行处理；";
        sync_way_tips_area.setVisibility(View.VISIBLE);
        sync_way_tips.setText(LbStrUtil.toValidStr(tips));

        // The order and count areas are visible only for the custom way.
        order_area.setVisibility(defineSyncFlag ? View.VISIBLE : View.GONE);
        // The order group always has a checked button: order_cur_rb when reverse is false.
        order_rg.check(getPagePojo().isReverse() ? R.id.bmp_comm_dvubs_order_old_rb : R.id.bmp_comm_dvubs_order_cur_rb);
        count_area.setVisibility(defineSyncFlag? View.VISIBLE : View.GONE);
        // Writes the stored count back as text, so a count of 0 shows as "0".
        count.setText(getPagePojo().getCount()+"");
        operate_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_video_upload_batch_sure;
    }
}
