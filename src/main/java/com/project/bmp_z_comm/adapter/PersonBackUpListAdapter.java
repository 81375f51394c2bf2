/*
 * Shows a read-only list of AL_IdentityPojo records, one row each with user name, role name and
 * real department name. The adapter keeps the caller's list by reference and attaches no click
 * handling. Each bind sets all three field rows visible and fills them from the pojo.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;

import java.util.List;

import static com.project.zz_baselibrary.common.util.LbStrUtil.toValidStr;

public class PersonBackUpListAdapter extends RecyclerView.Adapter<PersonBackUpListAdapter.PersonBackUpListViewHolder> {

    private Context mContext;
    private List<AL_IdentityPojo> mData;

    public PersonBackUpListAdapter(Context context, List<AL_IdentityPojo> data) {
        mContext = context;
        mData = data;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////   RecyclerView.Adapter    //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // A null list gives a count of 0. RecyclerView then never calls onBindViewHolder, which is
        // why the bind guard below can read mData without a null check.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonBackUpListViewHolder holder, int position) {

        // Positions outside the list and null entries are left unbound.
        if (position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }

        final AL_IdentityPojo pojo = mData.get(position);

        // Visibility is set on every bind so each recycled row shows all three fields. Every value
        // passes through toValidStr before it is displayed.
        holder.name_layout.setVisibility(View.VISIBLE);
        holder.name.setText(toValidStr(pojo.getUserName()));

        holder.identity_layout.setVisibility(View.VISIBLE);
        holder.identity.setText(toValidStr(pojo.getRoleName()));

        holder.real_dept_layout.setVisibility(View.VISIBLE);
        holder.real_dept.setText(toValidStr(pojo.getRealDeptName()));

    }

    @NonNull
    @Override
    public PersonBackUpListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_person_back_up, parent, false);
        return new PersonBackUpListViewHolder(view);
    }

    /**
     * Caches the row's views once at creation so binding does not look them up again.
     */
    public class PersonBackUpListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;

        private LinearLayout name_layout;
        private TextView name;

        private LinearLayout identity_layout;
        private TextView identity;

        private LinearLayout real_dept_layout;
        private TextView real_dept;

        public PersonBackUpListViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_ipbu_item_layout);
            name_layout = itemView.findViewById(R.id.bmp_comm_ipbu_name_layout);
            name = itemView.findViewById(R.id.bmp_comm_ipbu_name);
            identity_layout = itemView.findViewById(R.id.bmp_comm_ipbu_identity_layout);
            identity = itemView.findViewById(R.id.bmp_comm_ipbu_identity);
            real_dept_layout = itemView.findViewById(R.id.bmp_comm_ipbu_real_dept_layout);
            real_dept = itemView.findViewById(R.id.bmp_comm_ipbu_real_dept);

        }
    }
}
