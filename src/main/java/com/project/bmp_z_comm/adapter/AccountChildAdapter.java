/*
 * Binds a list of account records into RecyclerView rows that show tenant, department, role,
 * account and name, and reports row taps to one optional listener. onCreateViewHolder inflates a
 * row, the holder looks up its views once, and onBindViewHolder fills them for each position. The
 * change-operation area is hidden on the row whose account equals the account held by AL_UserUtil,
 * so only other accounts offer it. The listener must be set before rows are bound, because click
 * handlers are attached only while binding.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class AccountChildAdapter extends RecyclerView.Adapter<AccountChildAdapter.AccountChildViewHolder> {
    /**
     * Optional; while it is null, rows are bound without any click handlers.
     */
    private OnItemViewClickListenerComm<LaAccountPojo> mListener;
    private Context context;
    private List<LaAccountPojo> data;

    public AccountChildAdapter(Context context, List<LaAccountPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, so later edits to that
        // list show only after the caller notifies the adapter.
        return data.size();
    }

    /**
     * Returns this for chaining; rows that are already bound keep their old handlers until they
     * are bound again.
     */
    public AccountChildAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<LaAccountPojo> listener) {
        mListener = listener;
        return this;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AccountChildViewHolder holder, int position) {
        // A null list, an out-of-range position or a null entry returns early, so the reused
        // holder keeps whatever the previous item put in it.
        if (data == null) return;
        if (position < 0 || position > data.size() - 1) return;
        if (data.get(position) == null) return;
        LaAccountPojo item = data.get(position);

        holder.tenant.setText(BL_StringUtil.toValidString(item.getTenantName()));
        holder.dept.setText(BL_StringUtil.toValidString(item.getDeptName()));
        holder.role.setText(BL_StringUtil.toValidString(item.getRoleName()));
        holder.account.setText((BL_StringUtil.toValidString(item.getAccount())));
        holder.name.setText(BL_StringUtil.toValidString(item.getName()));


        // Compares this row's account with the current user's account: the logged-in account's row
        // gets GONE and every other row gets VISIBLE. Both values must be set on every bind
        // because holders are reused.
        holder.operate_change_layout.setVisibility(BL_StringUtil.toValidString(item.getAccount()).equals(AL_UserUtil.getInstance().getAccount()) ? View.GONE : View.VISIBLE);


        // 点击
        if (null != mListener) {
            // Both handlers send the same position and item, so the listener tells a row tap from
            // a change tap by the view it receives. The position is captured at bind time, which
            // is why the RecyclerView lint check is suppressed above.
            holder.item_layout.setOnClickListener(v -> mListener.onClick(v, position, item));
            holder.operate_change_layout.setOnClickListener(v -> mListener.onClick(v, position, item));
        }
    }

    @NonNull
    @Override
    public AccountChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_child_account, parent, false);
        return new AccountChildViewHolder(view);
    }

    /**
     * Holds one row's views, found once when the holder is created so that binding does not search
     * the view tree again.
     */
    public class AccountChildViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;

        LinearLayout tenant_layout;
        TextView tenant;

        LinearLayout operate_change_layout;
        TextView operate_change;

        LinearLayout dept_layout;
        TextView dept;

        LinearLayout role_layout;
        TextView role;

        LinearLayout account_layout;
        TextView account;

        LinearLayout name_layout;
        TextView name;

        public AccountChildViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_ica_item_layout);
            tenant_layout = itemView.findViewById(R.id.bmp_comm_ica_tenant_layout);
            tenant = itemView.findViewById(R.id.bmp_comm_ica_tenant);
            operate_change_layout = itemView.findViewById(R.id.bmp_comm_ica_operate_change_layout);
            operate_change = itemView.findViewById(R.id.bmp_comm_ica_operate_change);
            dept_layout = itemView.findViewById(R.id.bmp_comm_ica_dept_layout);
            dept = itemView.findViewById(R.id.bmp_comm_ica_dept);
            role_layout = itemView.findViewById(R.id.bmp_comm_ica_role_layout);
            role = itemView.findViewById(R.id.bmp_comm_ica_role);
            account_layout = itemView.findViewById(R.id.bmp_comm_ica_account_layout);
            account = itemView.findViewById(R.id.bmp_comm_ica_account);
            name_layout = itemView.findViewById(R.id.bmp_comm_ica_name_layout);
            name = itemView.findViewById(R.id.bmp_comm_ica_name);
        }
    }
}
