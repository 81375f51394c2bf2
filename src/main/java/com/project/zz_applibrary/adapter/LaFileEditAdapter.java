/*
 * Shows a list of attached files as RecyclerView items, choosing between an "add" tile and a file
 * tile by the tag each LaFilePojo returns from getFileEditTag. Callers build it with the
 * constructor, then set edit mode, titles, max size and the click listener through chained setters
 * before attaching it; the setters don't notify, so they only affect items bound afterwards.
 * onBindViewHolder sends each position to one of two bind methods, which pick an icon from the
 * file type string or load images and video frames through Glide with shared RequestOptions. Taps
 * on the icon and delete views all go to one PositionClickListener, along with the bind-time
 * position and item.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.util.BL_GlideRoundTransform;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/**
 * @desc 文件编辑列表适配器
 */
public class LaFileEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * When true, items tagged FILE_TAG_EDIT show their delete button; other items never do.
     */
    private boolean                     isEdit = false;
    /**
     * Controls the file name label; the add tile turns it INVISIBLE rather than VISIBLE.
     */
    private boolean                     showTitle = false;
    /**
     * -1 means unset; getMaxSize maps any negative value to 6.
     */
    private int                         maxSize = -1;
    private Context                     context;
    private List<LaFilePojo>            mData;
    private PositionClickListener<LaFilePojo> mListener;
    /**
     * Shared Glide settings for image tiles: same placeholder and error image, rounded corners,
     * memory cache skipped and full disk caching; the video branch works on a clone.
     */
    private final RequestOptions options;



    public LaFileEditAdapter setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * Returns the configured limit, or 6 when it is unset or negative; e.g. setMaxSize(-3) gives
     * 6, while setMaxSize(0) gives 0.
     */
    public int getMaxSize()
    {
        return maxSize<0 ? 6 : maxSize;
    }

    public LaFileEditAdapter setEdit(boolean edit)
    {
        isEdit = edit;
        return this;
    }

    public LaFileEditAdapter setShowTitle(boolean showTitle)
    {
        this.showTitle = showTitle;
        return this;
    }

    public LaFileEditAdapter setOnClickListener(PositionClickListener<LaFilePojo> listener)
    {
        mListener = listener;
        return this;
    }

    /**
     * @desc 构造方法
     * @param context
     * @param data
     */
    public LaFileEditAdapter(Context context, List<LaFilePojo> data){
        // Built once here and reused for every image bind; with the memory cache skipped, each
        // bind reads from the disk cache or the source.
        options = new RequestOptions()
                .error(R.drawable.bl_image_none)
                .placeholder(R.drawable.bl_image_none)
                .transform(new BL_GlideRoundTransform(this.context,5))
                .skipMemoryCache(true)  //禁用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);  //磁盘缓存策略
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getItemViewType(int position){
        // A null or empty list, or an out-of-range position, falls back to FILE_TAG_VIEW instead
        // of throwing; otherwise the item's own tag decides.
        if(mData==null || mData.isEmpty()) return LaFilePojo.FILE_TAG_VIEW;
        if(position<0 || position>mData.size()-1) return LaFilePojo.FILE_TAG_VIEW;
        LaFilePojo data = mData.get(position);
        return data.getFileEditTag();
    }

    @Override
    public int getItemCount(){
        return mData!=null ? mData.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // Only FILE_TAG_ADD gets the add layout; every other view type, FILE_TAG_VIEW and
        // FILE_TAG_EDIT included, shares the edit layout, which is why delete visibility is
        // decided at bind time.
        if(viewType==LaFilePojo.FILE_TAG_ADD){
            View view = LayoutInflater.from(context).inflate(R.layout.al_item_file_add,parent,false);
            return new LaFileAddViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.al_item_file_edit,parent,false);
            return new LaFileEditViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        // Out-of-range positions and null items are skipped, so the holder keeps whatever it
        // showed last.
        if(position<0 || position>=mData.size())return;
        if(mData.get(position)==null) return;
        final LaFilePojo data = mData.get(position);
        if(holder==null) return;
        //根据类型获取View
        if(holder instanceof LaFileAddViewHolder){
            bindFileAddViewHolder((LaFileAddViewHolder) holder,position,data);
        }else if(holder instanceof LaFileEditViewHolder){
            bindFileEditViewHolder((LaFileEditViewHolder) holder,position,data);
        }
    }

    /**
     * 绑定文件增加项ViewHolder
     * @param holder
     * @param data 当前数据项
     */
    private void bindFileAddViewHolder(LaFileAddViewHolder holder, final int position, final LaFilePojo data){
        if(holder==null) return;
        //文件名称
        holder.file_name.setVisibility(showTitle ? View.INVISIBLE : View.GONE);
        holder.file_name.setText("占位");
        //设置图标点击监听
        if(mListener!=null){
            // Only the icon is clickable here, and it reports to the same listener as file tiles,
            // so the listener must tell the add item apart by the item it receives.
            holder.file_cutdown.setOnClickListener(v -> mListener.onClick(v,position,data));
        }
    }
    /**
     * 绑定文件编辑项ViewHolder
     * @param holder
     * @param data 当前数据项
     */
    private void bindFileEditViewHolder(final LaFileEditViewHolder holder,final int position, final LaFilePojo data){
        if(holder==null) return;
        //文件删除
        holder.file_delete.setVisibility(isEdit&&data.getFileEditTag()==LaFilePojo.FILE_TAG_EDIT?View.VISIBLE:View.GONE);
        //文件名称
        holder.file_name.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        holder.file_name.setText(LbStrUtil.toValidStr(data.getFileName()));
        //本地标识
        boolean isLocalFile = LbStrUtil.isBlank(data.getFileLinkUrl())
                && LbStrUtil.isNotBlank(data.getFileLocalPath());
        holder.local_tag.setVisibility(isLocalFile?View.VISIBLE:View.GONE);
        //设置文件图标
        holder.file_cutdown.setBackgroundResource(R.drawable.bl_image_none);
        holder.file_cutdown_tips.setVisibility(View.GONE);
        Glide.with(context).clear(holder.file_cutdown);
        //判断是否是图片
        if(LbStrUtil.toValidStr(data.getFileType()).equals("IMG")  && LbStrUtil.isNotBlank(data.getFileLinkUrl())){
            Glide.with(context)
                    .load(data.getFileLinkUrl())
                    .apply(options)
                    .into(holder.file_cutdown);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("IMG") && LbStrUtil.isNotBlank(data.getFileLocalPath())){
            Glide.with(context)
                    .load(data.getFileLocalPath())
                    .apply(options)
                    .into(holder.file_cutdown);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("AI")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_ai);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("AVI")){
            // Cloned so the frame settings below don't leak into the shared options used by image
            // tiles.
            RequestOptions videoOptions = options.clone();
            // Asks for the frame at 1 microsecond, and OPTION_CLOSEST takes the nearest frame
            // instead of a sync frame, so the thumbnail is the video's opening frame.
            videoOptions = videoOptions.frame(1);//设定帧
            videoOptions.set(VideoDecoder.FRAME_OPTION,MediaMetadataRetriever.OPTION_CLOSEST);//取最接近该时间点的帧
            // Returns the bitmap unchanged; its disk cache key is the package name plus a fixed
            // label, which keeps results cached with this transformation under their own key.
            videoOptions.transform(new BitmapTransformation() {
                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {
                    try {
                        messageDigest.update((context.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                    return toTransform;
                }
            });
            // A remote URL is preferred; otherwise the local path is loaded whatever it holds.
            if(LbStrUtil.isNotBlank(data.getFileLinkUrl())){
                Glide.with(context)
                        .load(data.getFileLinkUrl())
                        .apply(videoOptions)
                        .into(holder.file_cutdown);
            }else{
                Glide.with(context)
                        .load(data.getFileLocalPath())
                        .apply(videoOptions)
                        .into(holder.file_cutdown);
            }
            // The play tip shows only on video tiles; every bind hides it again first.
            holder.file_cutdown_tips.setVisibility(View.VISIBLE);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("DOC")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_doc);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("MP")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_mp);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("PDF")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_pdf);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("PPT")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_ppt);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("RAR")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_rar);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("ZIP")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_zip);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("TXT")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_txt);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("XLS")){
            holder.file_cutdown.setImageResource(R.mipmap.bl_icon_xls);
        }else if(LbStrUtil.toValidStr(data.getFileType()).equals("UNKNOWN")){
            // UNKNOWN and unmatched types share the same default image.
            holder.file_cutdown.setImageResource(R.drawable.bl_image_none);
        }else{
            holder.file_cutdown.setImageResource(R.drawable.bl_image_none);
        }
        //设置图标点击监听
        if(mListener!=null){
            // Both views report to one listener with the position captured at bind time, so the
            // listener must tell them apart by the view it receives.
            holder.file_cutdown.setOnClickListener(v -> mListener.onClick(v,position,data));
            holder.file_delete.setOnClickListener(v -> mListener.onClick(v,position,data));
        }
    }

    /**
     * Add tile holder: just the label and the icon, looked up once when the holder is created.
     */
    public class LaFileAddViewHolder extends RecyclerView.ViewHolder
    {
        TextView file_name;
        ImageView file_cutdown;

        public LaFileAddViewHolder(View itemView)
        {
            super(itemView);
            file_name = itemView.findViewById(R.id.al_ife_file_name);
            file_cutdown = itemView.findViewById(R.id.al_ife_file_cutdown);
        }
    }

    /**
     * File tile holder; its view lookups happen once per created holder and are reused across
     * rebinds.
     */
    public class LaFileEditViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout    item_layout;
        ImageView       file_cutdown;
        ImageView       file_cutdown_tips;
        TextView        file_name;
        ImageView       file_delete;
        TextView        local_tag;


        public LaFileEditViewHolder(View itemView)
        {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_ife_item_layout);
            file_cutdown = itemView.findViewById(R.id.al_ife_file_cutdown);
            file_cutdown_tips = itemView.findViewById(R.id.al_ife_file_cutdown_tips);
            file_name = itemView.findViewById(R.id.al_ife_file_name);
            file_delete = itemView.findViewById(R.id.al_ife_file_delete);
            local_tag  = itemView.findViewById(R.id.al_ife_file_local_tag);
        }
    }
}
