/*
 * Binds one carousel page to an AL_BannerPojo. initView looks up the container, image and title
 * views once, and updateUI fills them from each item. The Glide options built in the constructor
 * are reused for every load. The activity passed in serves as the Glide context and is checked
 * before each load.
 */
package com.project.zz_applibrary.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_BannerPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * The type Al banner holder.
 */
public class AL_BannerHolder extends Holder<AL_BannerPojo> {
    private RequestOptions options;
    private Activity activity;
    private RelativeLayout bannerLayout;
    private ImageView bannerImg;
    private LinearLayout title_layout;
    private TextView bannerTitle;

    /**
     * Instantiates a new Al banner holder.
     *
     * @param activity the activity
     * @param itemView the item view
     */
    public AL_BannerHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // The same default banner image is shown while loading and again if the load fails.
        options = new RequestOptions()
                .placeholder(R.mipmap.al_banner_default)
                .error(R.mipmap.al_banner_default);
    }

    @Override
    protected void initView(View itemView) {
        bannerLayout = itemView.findViewById(R.id.al_ihb_item_layout);
        bannerImg = itemView.findViewById(R.id.al_ihb_img);
        title_layout = itemView.findViewById(R.id.al_ihb_title_layout);
        bannerTitle = itemView.findViewById(R.id.al_ihb_title);
        bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(AL_BannerPojo data) {
        // A null item returns early, leaving the views with their current contents.
        if (data == null) {
            return;
        }
        // The title strip is hidden rather than shown empty when the title is blank.
        title_layout.setVisibility(LbStrUtil.isNotBlank(data.getTitle()) ? View.VISIBLE : View.GONE);
        bannerTitle.setText(LbStrUtil.toValidStr(data.getTitle()));
        // With a blank URL or a destroyed activity no load is started, so the image keeps whatever
        // it last displayed.
        if (LbStrUtil.isNotBlank(data.getImgUrl())
                && activity != null && !activity.isDestroyed()) {
            Glide.with(activity).load(LbStrUtil.toValidStr(data.getImgUrl())).apply(options).into(bannerImg);
        }
    }
}
