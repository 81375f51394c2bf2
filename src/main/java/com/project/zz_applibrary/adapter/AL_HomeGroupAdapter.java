/*
 * Renders permission groups as rows, each containing a nested grid. onBindViewHolder sets the
 * group title and add button, then builds a new GridLayoutManager and an inner
 * AL_HomePermissionAdapter over the group's permissions. All rows share two listeners, one for a
 * group's add button and one for a permission cell, and both are read only when a click happens,
 * so they can be set before or after the data is shown. The inner adapter is a non-static inner
 * class so it can use the outer context and childListener.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_RolePermissionGroupPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: one block per permission group, with the group name, an add button when the group
 * has add permissions, and a grid of its permissions (icon, name and to-do count).
 */
public class AL_HomeGroupAdapter extends RecyclerView.Adapter<AL_HomeGroupAdapter.AL_HomeGroupViewHolder> {

    /** 每行权限数 */
    private static final int SPAN_COUNT = 4;

    private Context context;
    private List<AL_RolePermissionGroupPojo> data;
    private ItemClickListener<AL_RolePermissionGroupPojo> listener;
    private ItemClickListener<AL_RolePermissionPojo> childListener;

    public AL_HomeGroupAdapter(Context context, List<AL_RolePermissionGroupPojo> data) {
        this.context = context;
        this.data = data;
    }

    /** 分组点击(新增按钮) */
    public void setListener(ItemClickListener<AL_RolePermissionGroupPojo> listener) {
        this.listener = listener;
    }

    /** 权限子项点击 */
    public void setChildListener(ItemClickListener<AL_RolePermissionPojo> childListener) {
        this.childListener = childListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AL_HomeGroupViewHolder holder, int position) {
        if (data == null || position < 0 || position > data.size() - 1 || data.get(position) == null) {
            return;
        }
        final AL_RolePermissionGroupPojo group = data.get(position);
        holder.title.setText(LbStrUtil.toValidStr(group.getPermissionGroupName()));
        // The add button is visible only when the group has at least one add permission, and its
        // click passes the whole group to the listener.
        holder.add_layout.setVisibility(group.getAddPermissionPojoList().isEmpty() ? View.GONE : View.VISIBLE);
        holder.add_layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, group);
            }
        });
        // A null permission list becomes an empty one, so the grid and the span lookup below both
        // work on the same non-null list object.
        final List<AL_RolePermissionPojo> children = group.getPermissionPojoList() == null ?
                new ArrayList<>() : group.getPermissionPojoList();
        // The span lookup closes over this group's children, so a new manager is built on each
        // bind to match the group now shown in the recycled row.
        GridLayoutManager manager = new GridLayoutManager(context, SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                AL_RolePermissionPojo child = children.get(i);
                // The span is clamped to 1..SPAN_COUNT, so a requested 0 becomes 1 and 6 becomes 4
                // and no cell asks for more than a full row. A null child takes one column.
                return child == null ? 1 : Math.max(1, Math.min(SPAN_COUNT, child.getSpanSize()));
            }
        });
        holder.recyclerview.setLayoutManager(manager);
        // Turning nested scrolling off keeps the inner grid from scrolling on its own, so scroll
        // gestures go to the outer list.
        holder.recyclerview.setNestedScrollingEnabled(false);
        holder.recyclerview.setAdapter(new AL_HomePermissionAdapter(children));
    }

    @NonNull
    @Override
    public AL_HomeGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.al_item_home_group, parent, false);
        return new AL_HomeGroupViewHolder(view);
    }

    public static class AL_HomeGroupViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;
        LinearLayout add_layout;
        RecyclerView recyclerview;

        public AL_HomeGroupViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ihg_item_layout);
            title = view.findViewById(R.id.al_ihg_title);
            add_layout = view.findViewById(R.id.al_ihg_add_layout);
            recyclerview = view.findViewById(R.id.al_ihg_recyclerview);
        }
    }

    /**
     * 分组内的权限列表
     */
    private class AL_HomePermissionAdapter extends RecyclerView.Adapter<AL_HomePermissionViewHolder> {
        /**
         * This is the same list object the span lookup reads, so grid positions and lookup
         * positions match.
         */
        private final List<AL_RolePermissionPojo> permissions;

        AL_HomePermissionAdapter(List<AL_RolePermissionPojo> permissions) {
            this.permissions = permissions;
        }

        @Override
        public int getItemCount() {
            return permissions.size();
        }

        @Override
        public void onBindViewHolder(@NonNull AL_HomePermissionViewHolder holder, int position) {
            final AL_RolePermissionPojo permission = permissions.get(position);
            // A null permission returns before binding, so that cell keeps whatever a reused
            // holder showed before.
            if (permission == null) {
                return;
            }
            holder.img.setImageResource(permission.getImgIconResId());
            holder.name.setText(LbStrUtil.toValidStr(permission.getPermissionName()));
            // A blank count (not yet filled from the to-do data) shows no badge.
            holder.value.setText(LbStrUtil.toValidStr(permission.getPermissionValueOne()));
            holder.value.setVisibility(LbStrUtil.isBlank(permission.getPermissionValueOne()) ? View.GONE : View.VISIBLE);
            // The click reads childListener from the outer adapter at click time, so setting it
            // later still takes effect in grids already on screen.
            holder.item_layout.setOnClickListener(v -> {
                if (childListener != null) {
                    childListener.onClick(v, permission);
                }
            });
        }

        @NonNull
        @Override
        public AL_HomePermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.al_item_home_permission, parent, false);
            return new AL_HomePermissionViewHolder(view);
        }
    }

    static class AL_HomePermissionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView img;
        TextView name;
        TextView value;

        AL_HomePermissionViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_ihp_item_layout);
            img = view.findViewById(R.id.al_ihp_img);
            name = view.findViewById(R.id.al_ihp_name);
            value = view.findViewById(R.id.al_ihp_value);
        }
    }
}
