/*
 * Fills the shared title bar of a LoadingActivity: a back button on the left, a centred title, and
 * an optional submit button on the right. The views are looked up by fixed ids, so the activity's
 * layout must contain all six of them.
 */
package com.project.bmp_business.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.bmp_business.mvp.ui.activity.LoadingActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;

public class HeaderUtil {

    /**
     * This is the same id as the submit layout used below, so a view passed to the submit listener
     * can be matched against it.
     */
    public static final int SUBMIT_ID = R.id.bl_iha_right_title_layout;

    public static void initHeaderVew(String title, LoadingActivity activity) {
        // Passing no listener means the submit button ends up hidden.
        initHeaderVew(title, activity, null);
    }

    public static void initHeaderVew(String title, LoadingActivity activity, View.OnClickListener submitListener) {
        View headerLeftImgLayout = activity.findViewById(R.id.bl_iha_left_img_layout);
        ImageView headerLeftImg = activity.findViewById(R.id.bl_iha_left_img);
        View headerCenterTitleLayout = activity.findViewById(R.id.bl_iha_center_title_layout);
        TextView headerCenterTitle = activity.findViewById(R.id.bl_iha_center_title);
        View headerSubmitLayout = activity.findViewById(R.id.bl_iha_right_title_layout);
        TextView headerSubmitTitle = activity.findViewById(R.id.bl_iha_right_title);
        //eg.设置控件显示情况
        headerLeftImgLayout.setVisibility(View.VISIBLE);
        //eg.左侧按钮点击相关控制
        headerLeftImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // killMyself is called first and the back-transition animation is started after
                // it, on the same activity.
                activity.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(activity);
            }
        });
        //eg.按需设置图片
        headerLeftImg.setImageResource(R.mipmap.bl_icon_left_back);
        //eg.设置控件显示情况
        headerCenterTitleLayout.setVisibility(View.VISIBLE);
        //eg.按需按需设置文字
        headerCenterTitle.setText(title);
        //eg.设置控件显示情况
        headerSubmitLayout.setVisibility(View.VISIBLE);
        //eg.按需按需设置文字
        headerSubmitTitle.setText(R.string.bl_submit);
        //eg.右侧按钮点击相关控制
        headerSubmitLayout.setOnClickListener(submitListener);
        // The layout is made visible above and then hidden here when there is no listener. Calling
        // setOnClickListener with null just before also leaves it with no click handler.
        if (submitListener == null) {
            headerSubmitLayout.setVisibility(View.GONE);
        }
    }
}
