/*
 * Builds menu rows from BL_MenuPojo entries. Each pojo supplies its background colour resource,
 * title, icon and visibility, and its own click listener. Binding skips a null list, an
 * out-of-range position or a null entry. Clicks are not routed through the adapter: each pojo's
 * View.OnClickListener is attached straight to its row.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context context;

    private List<BL_MenuPojo> menus;

    public MenuAdapter(Context context, List<BL_MenuPojo> menus) {
        this.context = context;
        this.menus = menus;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        ImageView iconView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.bl_im_item_layout);
            titleView = (TextView) itemView.findViewById(R.id.bl_im_title);
            iconView = (ImageView) itemView.findViewById(R.id.bl_im_img);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        if (menus == null) {
            return;
        }

        // Positions must lie in 0..size-1. For example, a 3-item menu skips position 3.
        if (position < 0 || position > menus.size() - 1) {
            return;
        }
        if (menus.get(position) == null) {
            return;
        }

        BL_MenuPojo menuPojo = menus.get(position);

        /*background*/
        holder.itemLayout.setBackgroundColor(BL_ColorUtil.getResColor(menuPojo.getBgColorResId()));

        /*title*/
        holder.titleView.setText(LbStrUtil.toValidStr(menuPojo.getMenuTitle()));

        /*icon*/
        holder.iconView.setVisibility(menuPojo.isMenuIconShow() ? View.VISIBLE : View.GONE);
        // The icon resource is set whether or not the icon is visible.
        holder.iconView.setImageResource(menuPojo.getMenuIconResId());

        /*click*/
        if (menuPojo.getClickListener() != null) {
            holder.itemLayout.setOnClickListener(menuPojo.getClickListener());
        }
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.bl_item_menu, parent,false);
        MenuViewHolder holder = new MenuViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Reads menus directly, so the list must be non-null when RecyclerView asks for the count.
        return menus.size();
    }
}
