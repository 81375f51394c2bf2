/*
 * Shows a list of apply-form records as cards in a RecyclerView, using one of two row layouts per
 * record. getItemViewType picks the SSC layout for records whose check type is the string "2276"
 * and the normal layout for all others. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder then dispatches on the holder's class to one of two bind methods.
 * These fill every row from the record and shared dictionary and tenant lookups. The list, the
 * click listener and the tips flag are adapter state read on every bind; the two chained setters
 * change that state but trigger no refresh, so they take effect on rows bound afterwards.
 */
package com.project.bmp_z_comm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class CheckReceiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; their values
     * matter only in that they differ from each other.
     */
    private static final int ITEM_TYPE_NORMAL = 10061;
    private static final int ITEM_TYPE_SSC = 10062;

    /**
     * Used as the context for inflating rows and for showing the copy toast, so it must stay valid
     * while rows are bound.
     */
    private AppCompatActivity mActivity;
    /**
     * The caller's list is kept by reference, so later changes to it show only after the caller
     * notifies the adapter; a null list is treated as empty.
     */
    private List<AL_ApplyFormListBean> mData;
    /**
     * Null until setOnItemViewClickListener is called; it is handed to BaseAdapterUtil on every
     * bind of either row type.
     */
    private OnItemViewClickListenerComm<AL_ApplyFormListBean> mListener;

    /**
     * Off by default, so the tips rows stay hidden even for records that carry tips text until
     * setShowTips(true) is called.
     */
    private boolean showTips = false;

    /**
     * Only the activity and the list are set here; the listener and tips flag keep their defaults
     * until the setters run.
     */
    public CheckReceiveListAdapter(AppCompatActivity mActivity,
                                   List<AL_ApplyFormListBean> mList) {
        this.mActivity = mActivity;
        this.mData = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps RecyclerView from asking to bind any
        // position.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null) {
            return ITEM_TYPE_NORMAL;
        }
        if (position < 0 || position > (mData.size() - 1)) {
            return ITEM_TYPE_NORMAL;
        }
        if (mData.get(position) == null) {
            return ITEM_TYPE_NORMAL;
        }
        // check type "2276" is shown with the SSC layout
        if ("2276".equals(mData.get(position).getCheckType())) {
            return ITEM_TYPE_SSC;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        if (position < 0 || position > (mData.size() - 1)) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        AL_ApplyFormListBean bean = mData.get(position);
        // Dispatches on the holder's class instead of the view type; this works because
        // onCreateViewHolder pairs ITEM_TYPE_SSC with the SSC holder and every other type with the
        // normal holder.
        if (holder instanceof CheckReceiveListViewHolder) {
            bindCheckReceiveListViewHolder((CheckReceiveListViewHolder) holder, position, bean);
        } else if (holder instanceof CheckReceiveListViewHolderSsc) {
            bindCheckReceiveListViewHolderSsc((CheckReceiveListViewHolderSsc) holder, position, bean);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_SSC gets the normal layout. The parent is passed only
        // for layout parameters, with attachToRoot false, because RecyclerView attaches the row
        // itself.
        if (viewType == ITEM_TYPE_SSC) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_receive_list_ssc, parent, false);
            return new CheckReceiveListViewHolderSsc(inflate);
        } else {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_receive_list, parent, false);
            return new CheckReceiveListViewHolder(inflate);
        }
    }

    /**
     * Fills a normal row. Every visibility and text is set on each call, because the holder may be
     * reused from another record and would otherwise keep that record's values.
     */
    private void bindCheckReceiveListViewHolder(CheckReceiveListViewHolder holder, int position, AL_ApplyFormListBean bean) {
        // Row clicks are disabled when the record's device species, after toValidStr, equals "1";
        // the same flag also goes to the tag helper.
        boolean itemClickEnable = !LbStrUtil.toValidStr(bean.getDeviceSpecies()).equals("1");

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, bean, itemClickEnable, null, mListener);
        // The tag text is the business_scope dictionary value for the device species, looked up
        // with the record's tenant id.
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "business_scope", LbStrUtil.toValidStr(bean.getDeviceSpecies()), bean.getTenantId()), itemClickEnable);
        // The tips rows show only when showTips is on and the record returns non-null tips; for
        // example, with showTips false both rows are GONE whatever the record holds.
        CharSequence receiveTips = bean.getReceiveTips();
        holder.tips_area.setVisibility(showTips && receiveTips != null ? View.VISIBLE : View.GONE);
        holder.tips_layout.setVisibility(showTips && receiveTips != null ? View.VISIBLE : View.GONE);
        // A null tip is turned into empty text so that a reused holder does not keep the previous
        // record's tip.
        holder.tips.setText(receiveTips == null ? "" : receiveTips);
        // This and the other section rows are forced VISIBLE on each bind, so anything that hid
        // them earlier is undone for this record.
        holder.one_layout.setVisibility(View.VISIBLE);
        holder.sync_sp_icon.setVisibility(bean.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);
        ApplyUtilAdapter.changeUseUnitShow(holder.use_company, holder.use_company_copy, bean);
        holder.apply_no_area.setVisibility(View.VISIBLE);
        holder.apply_no_layout.setVisibility(View.VISIBLE);
        holder.apply_no.setText(LbStrUtil.toValidStr(bean.getCheckNo()));
        // The click handler is replaced on every bind, and the lambda captures this record, so a
        // reused holder copies the number of the row it now shows, not of an earlier one.
        holder.apply_no_copy.setOnClickListener(v -> {
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(bean.getCheckNo()));
            // Confirms the copy with a short toast on the activity.
            AL_DialogUtil.showToast(mActivity, "复制成功");
        });
        holder.two_layout.setVisibility(View.VISIBLE);
        // Both texts come from tenant-scoped dictionaries: check_type for the nature and
        // apply_status for the status.
        holder.check_nature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type", bean.getCheckType(), bean.getTenantId()));
        holder.status.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "apply_status", bean.getApplyStatus(), bean.getTenantId()));
        holder.three_layout.setVisibility(View.VISIBLE);
        // The plan time is built by appending, so it has to be cleared first; otherwise a reused
        // holder would show the old record's time followed by the new one.
        holder.plan_time.setText("");
        // A tenant setting chooses the format. When it is on, the text reads "start date, start
        // period - end date, end period"; when it is off, only "start date, start period" is
        // shown.
        if (AL_TenantUtil.getInstance().isIsUsePlanInterval()) {
            holder.plan_time.append(BL_DateUtil.formatDateTime(bean.getPreCheckStartDate(), "yyyy-MM-dd"));
            holder.plan_time.append(" ");
            // The period key is looked up in the tenant's time_period dictionary; the length of
            // the result sets the span range below.
            String dictStartPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period", bean.getStartPeriod(), bean.getTenantId());
            SpannableString startPeriodSpan = new SpannableString(dictStartPeriodValue);
            // The period label is drawn at 0.65 of the normal text size. Because the span is
            // exclusive at both ends, text appended after it keeps the normal size.
            startPeriodSpan.setSpan(new RelativeSizeSpan((float) 0.65), 0, dictStartPeriodValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.plan_time.append(startPeriodSpan);
            holder.plan_time.append(" - ");
            holder.plan_time.append(BL_DateUtil.formatDateTime(bean.getPreCheckEndDate(), "yyyy-MM-dd"));
            holder.plan_time.append(" ");
            String dictEndPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period", bean.getEndPeriod(), bean.getTenantId());
            SpannableString endPeriodSpan = new SpannableString(dictEndPeriodValue);
            endPeriodSpan.setSpan(new RelativeSizeSpan((float) 0.65), 0, dictEndPeriodValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.plan_time.append(endPeriodSpan);
        } else {
            holder.plan_time.append(BL_DateUtil.formatDateTime(bean.getPreCheckStartDate(), "yyyy-MM-dd"));
            holder.plan_time.append(" ");
            String dictStartPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period", bean.getStartPeriod(), bean.getTenantId());
            SpannableString startPeriodSpan = new SpannableString(dictStartPeriodValue);
            startPeriodSpan.setSpan(new RelativeSizeSpan((float) 0.65), 0, dictStartPeriodValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.plan_time.append(startPeriodSpan);
        }
        holder.four_layout.setVisibility(View.VISIBLE);
        // A missing department name shows as whatever toValidStr returns for it instead of causing
        // an error.
        holder.check_dept.setText(LbStrUtil.toValidStr(bean.getJxDeptName()));
        ApplyUtilAdapter.changeCheckNumShow(holder.check_num, bean);
        holder.five_layout.setVisibility(View.VISIBLE);
        // Blank or missing counts fall back to "0" before the 台 suffix is added; for example, a
        // used count of "3" gives "3台" and a blank count gives "0台".
        holder.receive_has_num.setText(String.format("%s台", LbStrUtil.isNotBlank(bean.getUsedNum()) ? bean.getUsedNum() : "0"));
        holder.receive_not_num.setText(String.format("%s台", LbStrUtil.isNotBlank(bean.getUnusedNum()) ? bean.getUnusedNum() : "0"));
        holder.six_layout.setVisibility(View.VISIBLE);
        // Only the check-person view is passed; the first argument is null for both row types.
        ApplyUtilAdapter.changePersonShow(null, holder.check_person, bean);
    }

    /**
     * Fills an SSC row in the same steps as the normal bind, with three differences. Clicks are
     * always enabled. The tag comes from the check_type dictionary through getDictValueByKey,
     * without a tenant id. The tips come from getReceiveTipsSsc.
     */
    private void bindCheckReceiveListViewHolderSsc(CheckReceiveListViewHolderSsc holder, int position, AL_ApplyFormListBean bean) {
        // Fixed to true here, unlike the normal row, where device species "1" turns clicks off.
        boolean itemClickEnable = true;
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, bean, itemClickEnable, null, mListener);
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, AL_DictDataUtil.getInstance().getDictValueByKey(
                "check_type", LbStrUtil.toValidStr(bean.getCheckType())), itemClickEnable);
        // Uses the SSC tips from the record; the same showTips and null rules as the normal row
        // decide whether the tips rows show.
        CharSequence receiveTips = bean.getReceiveTipsSsc();
        holder.tips_area.setVisibility(showTips && receiveTips != null ? View.VISIBLE : View.GONE);
        holder.tips_layout.setVisibility(showTips && receiveTips != null ? View.VISIBLE : View.GONE);
        holder.tips.setText(receiveTips == null ? "" : receiveTips);
        holder.one_layout.setVisibility(View.VISIBLE);
        holder.sync_sp_icon.setVisibility(bean.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);
        ApplyUtilAdapter.changeUseUnitShow(holder.use_company, holder.use_company_copy, bean);
        holder.apply_no_area.setVisibility(View.VISIBLE);
        holder.apply_no_layout.setVisibility(View.VISIBLE);
        holder.apply_no.setText(LbStrUtil.toValidStr(bean.getCheckNo()));
        // As in the normal row, the handler is rebuilt on each bind so that it copies this
        // record's check number.
        holder.apply_no_copy.setOnClickListener(v -> {
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(bean.getCheckNo()));
            AL_DialogUtil.showToast(mActivity, "复制成功");
        });
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.check_nature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type", bean.getCheckType(), bean.getTenantId()));
        holder.status.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "apply_status", bean.getApplyStatus(), bean.getTenantId()));
        holder.three_layout.setVisibility(View.VISIBLE);
        // Cleared before appending, for the same reuse reason as in the normal bind.
        holder.plan_time.setText("");
        // The same tenant setting as in the normal bind decides between the full range and the
        // start only.
        if (AL_TenantUtil.getInstance().isIsUsePlanInterval()) {
            holder.plan_time.append(BL_DateUtil.formatDateTime(bean.getPreCheckStartDate(), "yyyy-MM-dd"));
            holder.plan_time.append(" ");
            String dictStartPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period", bean.getStartPeriod(), bean.getTenantId());
            SpannableString startPeriodSpan = new SpannableString(dictStartPeriodValue);
            // A 0.65 relative size, exclusive at both ends, so only the period label is smaller.
            startPeriodSpan.setSpan(new RelativeSizeSpan((float) 0.65), 0, dictStartPeriodValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.plan_time.append(startPeriodSpan);
            holder.plan_time.append(" - ");
            holder.plan_time.append(BL_DateUtil.formatDateTime(bean.getPreCheckEndDate(), "yyyy-MM-dd"));
            holder.plan_time.append(" ");
            String dictEndPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period", bean.getEndPeriod(), bean.getTenantId());
            SpannableString endPeriodSpan = new SpannableString(dictEndPeriodValue);
            endPeriodSpan.setSpan(new RelativeSizeSpan((float) 0.65), 0, dictEndPeriodValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.plan_time.append(endPeriodSpan);
        } else {
            holder.plan_time.append(BL_DateUtil.formatDateTime(bean.getPreCheckStartDate(), "yyyy-MM-dd"));
            holder.plan_time.append(" ");
            String dictStartPeriodValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                    "time_period", bean.getStartPeriod(), bean.getTenantId());
            SpannableString startPeriodSpan = new SpannableString(dictStartPeriodValue);
            startPeriodSpan.setSpan(new RelativeSizeSpan((float) 0.65), 0, dictStartPeriodValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.plan_time.append(startPeriodSpan);
        }
        holder.four_layout.setVisibility(View.VISIBLE);
        holder.check_dept.setText(LbStrUtil.toValidStr(bean.getJxDeptName()));
        ApplyUtilAdapter.changeCheckNumShow(holder.check_num, bean);
        holder.five_layout.setVisibility(View.VISIBLE);
        // Blank counts become "0台", matching the normal row.
        holder.receive_has_num.setText(String.format("%s台", LbStrUtil.isNotBlank(bean.getUsedNum()) ? bean.getUsedNum() : "0"));
        holder.receive_not_num.setText(String.format("%s台", LbStrUtil.isNotBlank(bean.getUnusedNum()) ? bean.getUnusedNum() : "0"));
        holder.six_layout.setVisibility(View.VISIBLE);
        ApplyUtilAdapter.changePersonShow(null, holder.check_person, bean);
    }


    /**
     * Holds the views of the normal row layout, each looked up once in the constructor by its
     * icrl-prefixed id so that binding does no repeated searches.
     */
    public class CheckReceiveListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tag_layout;
        TextView tag;
        LinearLayout item_layout;
        LinearLayout tips_area;
        LinearLayout tips_layout;
        ImageView tips_img;
        TextView tips;
        LinearLayout one_layout;
        LinearLayout use_company_layout;
        ImageView sync_sp_icon;
        TextView use_company;
        TextView use_company_copy;
        LinearLayout apply_no_area;
        LinearLayout apply_no_layout;
        TextView apply_no;
        TextView apply_no_copy;
        LinearLayout two_layout;
        LinearLayout check_nature_layout;
        TextView check_nature;
        LinearLayout status_layout;
        TextView status;
        LinearLayout three_layout;
        LinearLayout plan_time_layout;
        TextView plan_time;
        LinearLayout four_layout;
        LinearLayout check_dept_layout;
        TextView check_dept;
        LinearLayout check_num_layout;
        TextView check_num;
        LinearLayout five_layout;
        LinearLayout receive_has_num_layout;
        TextView receive_has_num;
        LinearLayout receive_not_num_layout;
        TextView receive_not_num;
        LinearLayout six_layout;
        TextView check_person;

        /**
         * Each findViewById result depends on the inflated layout containing that id; a field
         * whose id is absent would be null when the bind method uses it.
         */
        public CheckReceiveListViewHolder(View itemView) {
            super(itemView);
            tag_layout = itemView.findViewById(R.id.bmp_comm_icrl_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_icrl_tag);
            item_layout = itemView.findViewById(R.id.bmp_comm_icrl_item_layout);
            tips_area = itemView.findViewById(R.id.bmp_comm_icrl_tips_area);
            tips_layout = itemView.findViewById(R.id.bmp_comm_icrl_tips_layout);
            tips_img = itemView.findViewById(R.id.bmp_comm_icrl_tips_img);
            tips = itemView.findViewById(R.id.bmp_comm_icrl_tips);
            one_layout = itemView.findViewById(R.id.bmp_comm_icrl_one_layout);
            use_company_layout = itemView.findViewById(R.id.bmp_comm_icrl_use_company_layout);
            sync_sp_icon = itemView.findViewById(R.id.bmp_comm_icrl_sync_sp_icon);
            use_company = itemView.findViewById(R.id.bmp_comm_icrl_use_company);
            use_company_copy = itemView.findViewById(R.id.bmp_comm_icrl_use_company_copy);
            apply_no_area = itemView.findViewById(R.id.bmp_comm_icrl_apply_no_area);
            apply_no_layout = itemView.findViewById(R.id.bmp_comm_icrl_apply_no_layout);
            apply_no = itemView.findViewById(R.id.bmp_comm_icrl_apply_no);
            apply_no_copy = itemView.findViewById(R.id.bmp_comm_icrl_apply_no_copy);
            two_layout = itemView.findViewById(R.id.bmp_comm_icrl_two_layout);
            check_nature_layout = itemView.findViewById(R.id.bmp_comm_icrl_check_nature_layout);
            check_nature = itemView.findViewById(R.id.bmp_comm_icrl_check_nature);
            status_layout = itemView.findViewById(R.id.bmp_comm_icrl_status_layout);
            status = itemView.findViewById(R.id.bmp_comm_icrl_status);
            three_layout = itemView.findViewById(R.id.bmp_comm_icrl_three_layout);
            plan_time_layout = itemView.findViewById(R.id.bmp_comm_icrl_plan_time_layout);
            plan_time = itemView.findViewById(R.id.bmp_comm_icrl_plan_time);
            four_layout = itemView.findViewById(R.id.bmp_comm_icrl_four_layout);
            check_dept_layout = itemView.findViewById(R.id.bmp_comm_icrl_check_dept_layout);
            check_dept = itemView.findViewById(R.id.bmp_comm_icrl_check_dept);
            check_num_layout = itemView.findViewById(R.id.bmp_comm_icrl_check_num_layout);
            check_num = itemView.findViewById(R.id.bmp_comm_icrl_check_num);
            five_layout = itemView.findViewById(R.id.bmp_comm_icrl_five_layout);
            receive_has_num_layout = itemView.findViewById(R.id.bmp_comm_icrl_receive_has_num_layout);
            receive_has_num = itemView.findViewById(R.id.bmp_comm_icrl_receive_has_num);
            receive_not_num_layout = itemView.findViewById(R.id.bmp_comm_icrl_receive_not_num_layout);
            receive_not_num = itemView.findViewById(R.id.bmp_comm_icrl_receive_not_num);
            six_layout = itemView.findViewById(R.id.bmp_comm_icrl_six_layout);
            check_person = itemView.findViewById(R.id.bmp_comm_icrl_check_person);
        }
    }

    /**
     * Holds the views of the SSC row layout and mirrors the normal holder field for field, so the
     * SSC bind method can reach the same names; most ids use the icrls prefix.
     */
    public class CheckReceiveListViewHolderSsc extends RecyclerView.ViewHolder {
        RelativeLayout tag_layout;
        TextView tag;
        LinearLayout item_layout;
        LinearLayout tips_area;
        LinearLayout tips_layout;
        ImageView tips_img;
        TextView tips;
        LinearLayout one_layout;
        LinearLayout use_company_layout;
        ImageView sync_sp_icon;
        TextView use_company;
        TextView use_company_copy;
        LinearLayout apply_no_area;
        LinearLayout apply_no_layout;
        TextView apply_no;
        TextView apply_no_copy;
        LinearLayout two_layout;
        LinearLayout check_nature_layout;
        TextView check_nature;
        LinearLayout status_layout;
        TextView status;
        LinearLayout three_layout;
        LinearLayout plan_time_layout;
        TextView plan_time;
        LinearLayout four_layout;
        LinearLayout check_dept_layout;
        TextView check_dept;
        LinearLayout check_num_layout;
        TextView check_num;
        LinearLayout five_layout;
        LinearLayout receive_has_num_layout;
        TextView receive_has_num;
        LinearLayout receive_not_num_layout;
        TextView receive_not_num;
        LinearLayout six_layout;
        TextView check_person;

        /**
         * The lookups run once per created holder, and the holder is then reused across many
         * binds.
         */
        public CheckReceiveListViewHolderSsc(View itemView) {
            super(itemView);
            tag_layout = itemView.findViewById(R.id.bmp_comm_icrls_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_icrls_tag);
            item_layout = itemView.findViewById(R.id.bmp_comm_icrl_item_layout);
            tips_area = itemView.findViewById(R.id.bmp_comm_icrls_tips_area);
            tips_layout = itemView.findViewById(R.id.bmp_comm_icrls_tips_layout);
            tips_img = itemView.findViewById(R.id.bmp_comm_icrls_tips_img);
            tips = itemView.findViewById(R.id.bmp_comm_icrls_tips);
            one_layout = itemView.findViewById(R.id.bmp_comm_icrls_one_layout);
            use_company_layout = itemView.findViewById(R.id.bmp_comm_icrls_use_company_layout);
            sync_sp_icon = itemView.findViewById(R.id.bmp_comm_icrls_sync_sp_icon);
            use_company = itemView.findViewById(R.id.bmp_comm_icrls_use_company);
            use_company_copy = itemView.findViewById(R.id.bmp_comm_icrls_use_company_copy);
            apply_no_area = itemView.findViewById(R.id.bmp_comm_icrls_apply_no_area);
            apply_no_layout = itemView.findViewById(R.id.bmp_comm_icrls_apply_no_layout);
            apply_no = itemView.findViewById(R.id.bmp_comm_icrls_apply_no);
            apply_no_copy = itemView.findViewById(R.id.bmp_comm_icrls_apply_no_copy);
            two_layout = itemView.findViewById(R.id.bmp_comm_icrls_two_layout);
            check_nature_layout = itemView.findViewById(R.id.bmp_comm_icrls_check_nature_layout);
            check_nature = itemView.findViewById(R.id.bmp_comm_icrls_check_nature);
            status_layout = itemView.findViewById(R.id.bmp_comm_icrls_status_layout);
            status = itemView.findViewById(R.id.bmp_comm_icrls_status);
            three_layout = itemView.findViewById(R.id.bmp_comm_icrls_three_layout);
            plan_time_layout = itemView.findViewById(R.id.bmp_comm_icrls_plan_time_layout);
            plan_time = itemView.findViewById(R.id.bmp_comm_icrls_plan_time);
            four_layout = itemView.findViewById(R.id.bmp_comm_icrls_four_layout);
            check_dept_layout = itemView.findViewById(R.id.bmp_comm_icrls_check_dept_layout);
            check_dept = itemView.findViewById(R.id.bmp_comm_icrls_check_dept);
            check_num_layout = itemView.findViewById(R.id.bmp_comm_icrls_check_num_layout);
            check_num = itemView.findViewById(R.id.bmp_comm_icrls_check_num);
            five_layout = itemView.findViewById(R.id.bmp_comm_icrls_five_layout);
            receive_has_num_layout = itemView.findViewById(R.id.bmp_comm_icrls_receive_has_num_layout);
            receive_has_num = itemView.findViewById(R.id.bmp_comm_icrls_receive_has_num);
            receive_not_num_layout = itemView.findViewById(R.id.bmp_comm_icrls_receive_not_num_layout);
            receive_not_num = itemView.findViewById(R.id.bmp_comm_icrls_receive_not_num);
            six_layout = itemView.findViewById(R.id.bmp_comm_icrls_six_layout);
            check_person = itemView.findViewById(R.id.bmp_comm_icrls_check_person);
        }
    }

    /**
     * Returns the adapter so it can be chained after construction. It does not refresh rows, so
     * rows that are already bound keep the listener they were given.
     */
    public CheckReceiveListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_ApplyFormListBean> listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Chainable like the listener setter. The flag is read only during binding, so rows already on
     * screen change only after the caller triggers a rebind.
     */
    public CheckReceiveListAdapter setShowTips(boolean showTips) {
        this.showTips = showTips;
        return this;
    }
}
