/*
 * Asks the user to accept the user agreement and privacy policy. It shows a fixed title, a text
 * built by ProtocolUtil whose tappable parts respond through the movement method, and two buttons.
 * Agreeing calls the callback with a null payload and closes. Disagreeing just closes, so the
 * callback only ever hears about agreement. No data is passed in, so the content is set once, in
 * the constructor.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.util.ProtocolUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.util.pojo.ClickMovementMethod;

//协议隐私 同意继续/不同意
public class ProtocolSureDialog extends LbDialog<Object> {

    //欲导入的资源
    private LinearLayout title_layout; //@title::start
    private TextView title;

    private LinearLayout content_layout; //@content::start
    private TextView content;

    private TextView operate_sure; //@operate::start
    private TextView operate_cancel;

    /**
     * Views are looked up first, then the listeners are wired, then the fixed text is filled in;
     * each later step uses the fields that initView sets.
     */
    public ProtocolSureDialog(AppCompatActivity activity, int mode, int position) {
        super(activity, mode, position);
        initView();
        initListener();
        changePageShow();
    }

    private void changePageShow() {
        //1、openType::title
        title_layout.setVisibility(View.VISIBLE);
        title.setText("用户协议及隐私政策");

        //2、openType::content
        content_layout.setVisibility(View.VISIBLE);
        // The text comes from ProtocolUtil built with the activity.
        content.setText(ProtocolUtil.getProtocolSpanStrDialog(mActivity));
        // Without a movement method, a TextView does not pass taps to the spans in its text, so
        // the protocol parts could not be tapped.
        content.setMovementMethod(ClickMovementMethod.getInstance());

        //3、operate_sure operate_cancel
        operate_sure.setVisibility(View.VISIBLE);
        // Both button labels are set in code, so the texts in the layout are replaced.
        operate_sure.setText("同意并继续");
        operate_cancel.setVisibility(View.VISIBLE);
        operate_cancel.setText("不同意");
    }

    private void initListener() {
        //文字下方 确定
        operate_sure.setOnClickListener(view -> {
            if (mCb != null) {
                // The null argument carries no data; the callback firing is itself the signal that
                // the user agreed.
                mCb.onAccept(this, null);
            }
            // The dialog closes after the callback, whether or not one is set.
            close();
        });

        //文字下方 取消
        operate_cancel.setOnClickListener(view -> {
            // Declining closes without calling mCb, so a caller sees no event for a refusal.
            close();
        });
    }

    private void initView() {
        //init title
        title_layout = mDialog.findViewById(R.id.bmp_comm_dps_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_dps_title);

        //init content
        content_layout = mDialog.findViewById(R.id.bmp_comm_dps_content_layout);
        content = mDialog.findViewById(R.id.bmp_comm_dps_content);

        //init operate
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dps_operate_sure);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dps_operate_cancel);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_protocol_sure;
    }
}
