/*
 * Lists catalog names in a RecyclerView and shows a delete area on each row while edit mode is on.
 * A tap on the delete area hands the row's catalog to the listener from
 * setOnItemViewClickListener, and what happens next is up to that listener. Visibility of the
 * delete area follows editMode at bind time. The click handler checks editMode again when tapped,
 * so setEdit affects taps even before rows are rebound.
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
 * 接收目录列表适配器
 */
public class ReceiveCatalogAdapter extends RecyclerView.Adapter<ReceiveCatalogAdapter.ReceiveCatalogViewHolder> {
    private Context context;
    /**
     * Held by reference, so removals made elsewhere show on the next bind; getItemCount reads its
     * size directly, so it must not be null when RecyclerView asks for the count.
     */
    private List<AL_TemplateCatalogPojo> catalogs;

    private boolean editMode = false;
    private ItemClickListener<AL_TemplateCatalogPojo> itemClickListener;

    public ReceiveCatalogAdapter(Context context, List<AL_TemplateCatalogPojo> catalogs) {
        this.context = context;
        this.catalogs = catalogs;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ReceiveCatalogViewHolder holder, int position) {
        // Ends early for a null list or an out-of-range position; e.g. position 3 with 3 catalogs
        // returns.
        if (catalogs == null || position < 0 || position > catalogs.size() - 1) {
            return;
        }
        if (catalogs.get(position) == null) {
            return;
        }
        final AL_TemplateCatalogPojo catalog = catalogs.get(position);
        holder.catalogNameText.setText(BL_StringUtil.toValidString(catalog.getCatalogName()));

        // Set on every bind so reused rows follow the current mode.
        holder.deleteLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);

        if (itemClickListener != null) {
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // editMode is read at tap time, not bind time, so a handler bound while
                    // editing does nothing once setEdit(false) has been called.
                    if (editMode) {
                        itemClickListener.onClick(v, catalog);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ReceiveCatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_receive_catalog_list, parent, false);
        return new ReceiveCatalogViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    public void setEdit(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 设置列表点击事件
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_TemplateCatalogPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The delete area is the view passed to the listener, which lets callers tell its taps apart
     * by id.
     */
    public class ReceiveCatalogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView catalogNameText;
        LinearLayout deleteLayout;
        ImageView deleteImage;

        public ReceiveCatalogViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.bmp_ircl_item_layout);
            catalogNameText = (TextView) view.findViewById(R.id.bmp_ircl_catalog_name);

            deleteLayout = (LinearLayout) view.findViewById(R.id.bmp_ircl_catalog_delete_layout);
            deleteImage = (ImageView) view.findViewById(R.id.bmp_ircl_catalog_delete);
        }
    }
}
