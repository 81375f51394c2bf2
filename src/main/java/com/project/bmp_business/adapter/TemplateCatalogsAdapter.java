/*
 * Lists template catalogs with a checkbox icon, the catalog name and, optionally, the receiver's
 * name. In edit mode, taps on catalogs that have no receiver yet go to the listener. The three
 * setters return the adapter for chaining and only change fields read at bind or tap time, so the
 * caller must notify the adapter for rows already on screen to update. This adapter never changes
 * isChoose itself, so any change to a choice has to come from the listener.
 */
package com.project.bmp_business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 模板目录列表适配器
 */
public class TemplateCatalogsAdapter extends RecyclerView.Adapter<TemplateCatalogsAdapter.TemplateCatalogsViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null.
     */
    private List<AL_TemplateCatalogPojo> catalogs;

    private boolean editMode = false;//是否处于编辑状态
    private boolean showReceiver = false;//是否显示接收人员信息
    private ItemClickListener<AL_TemplateCatalogPojo> itemClickListener;

    public TemplateCatalogsAdapter(Context context, List<AL_TemplateCatalogPojo> catalogs){
        this.context = context;
        this.catalogs = catalogs;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final TemplateCatalogsViewHolder holder, int position) {
        // Ends early for a null list or an out-of-range position, leaving the row's old content.
        if(catalogs == null || position < 0 || position > catalogs.size() - 1){
            return;
        }
        if(catalogs.get(position) == null){
            return;
        }
        final AL_TemplateCatalogPojo catalog = catalogs.get(position);
        // Three icon states: not chosen; chosen and still changeable (edit mode with no receiver);
        // chosen but fixed. E.g. a chosen catalog that has a receiver shows the fixed icon even in
        // edit mode.
        if (catalog.isChoose()) {
            if (editMode && !BL_StringUtil.isValidString(catalog.getReceiveUser())) {//选中、处于编辑模式且尚无接收人时
                holder.chooseImage.setImageResource(R.drawable.bl_vector_cb_choose_has);
            } else {//选中但不可编辑时
                holder.chooseImage.setImageResource(R.drawable.bl_vector_cb_choose_na);
            }
        } else {
            holder.chooseImage.setImageResource(R.drawable.bl_vector_cb_choose_not);
        }
        holder.nameText.setText(BL_StringUtil.toValidString(catalog.getCatalogName()));
        // Visibility depends on the receive-user field, while the text shown comes from
        // getReceiveName.
        if (showReceiver && BL_StringUtil.isValidString(catalog.getReceiveUser())) {//显示接收人
            holder.receiveManText.setVisibility(View.VISIBLE);
            holder.receiveManText.setText(catalog.getReceiveName());
        } else {
            // Hidden again on every other bind so a reused row does not keep a receiver name from
            // an earlier catalog.
            holder.receiveManText.setVisibility(View.GONE);
        }

        if(itemClickListener != null){
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same edit and no-receiver test as the icon but without the chosen
                    // check, so unchosen rows respond too, while rows with a receiver ignore taps.
                    if (editMode && !BL_StringUtil.isValidString(catalog.getReceiveUser())) {//处于编辑模式且尚无接收人时
                        itemClickListener.onClick(v, catalog);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public TemplateCatalogsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_template_catalogs_list,parent,false);
        return new TemplateCatalogsViewHolder(view);
    }

    /**
     * 设置是否处于编辑模式
     */
    public TemplateCatalogsAdapter setEditMode(boolean isEdit) {
        // Returns the adapter so the setters can be chained; rows already bound keep their icons
        // until they are rebound.
        this.editMode = isEdit;
        return this;
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    /**
     * 设置列表点击事件
     */
    public TemplateCatalogsAdapter setOnItemViewClickListener(ItemClickListener<AL_TemplateCatalogPojo> itemClickListener) {
        // Only rows bound after this call get a click handler, since the handler is attached in
        // onBindViewHolder.
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * 设置是否显示接收人
     */
    public TemplateCatalogsAdapter setShowReceiver(boolean isShow) {
        this.showReceiver = isShow;
        return this;
    }

    /**
     * Finds the row's views once when the row is created.
     */
    public class TemplateCatalogsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView chooseImage;//是否选中
        TextView nameText;//目录名称
        TextView receiveManText;//接收人名称

        public TemplateCatalogsViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.bmp_itcl_item_layout);
            chooseImage = (ImageView) view.findViewById(R.id.bmp_itcl_choose_img);
            nameText = (TextView) view.findViewById(R.id.bmp_itcl_name_show);
            receiveManText = (TextView) view.findViewById(R.id.bmp_itcl_receive_man_show);
        }
    }
}
