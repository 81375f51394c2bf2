/*
 * Turns a list of AL_ApplyFormListBean records into RecyclerView rows, using one of two row
 * layouts per record. getItemViewType picks the second layout when a record's check type is
 * "2276". onCreateViewHolder inflates the matching layout and wraps it in the matching holder
 * class. onBindViewHolder then checks the holder's class and calls the bind method that fills
 * texts, visibilities and click handlers. The click listener and the showChoose and showTips flags
 * are set through chainable setters and read on each bind, so rows already on screen keep their
 * old state until they are bound again.
 */
package com.project.bmp_z_comm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * The list given to the constructor is stored as the same reference, not a copy. Later changes the
 * caller makes to it show up in the next count, view-type or bind call.
 */
public class CheckAssignListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type codes only need to differ from each other. onCreateViewHolder treats any
     * code other than ITEM_TYPE_SSC as the normal layout.
     */
    private static final int ITEM_TYPE_NORMAL = 10051;
    private static final int ITEM_TYPE_SSC = 10052;

    /**
     * The activity is the context for inflating rows and for the copy toast in the second layout.
     */
    private AppCompatActivity mActivity;
    /**
     * May be null; the count is then 0, and both the view-type and bind methods return early.
     */
    private List<AL_ApplyFormListBean> mData;
    /**
     * When null, neither bind method attaches the item or assign click handlers. It is still
     * passed to the BaseAdapterUtil helpers as is.
     */
    private OnItemViewClickListenerComm<AL_ApplyFormListBean> mListener;
    /**
     * Defaults to false. It drives the visibility of the operate area and the assign button, and
     * it is also passed to the choose-layout helper.
     */
    private boolean showChoose = false;
    /**
     * Defaults to false, which keeps the tips area hidden even when a record has tips text.
     */
    private boolean showTips = false;

    public CheckAssignListAdapter(AppCompatActivity activity, List<AL_ApplyFormListBean> mData) {
        mActivity = activity;
        this.mData = mData;
    }

    /**
     * Holds the views of the normal layout, looked up once when the row is created so each bind
     * only sets values on them.
     */
    public class CheckAssignListViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout tag_layout;
        TextView tag;
        LinearLayout item_layout;
        LinearLayout choose_layout;
        ImageView choose;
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
        LinearLayout time_area;
        LinearLayout time_layout;
        TextView time_title;
        TextView time;
        LinearLayout two_layout;
        LinearLayout contact_person_layout;
        TextView contact_person;
        LinearLayout contact_phone_layout;
        TextView contact_phone;
        LinearLayout three_layout;
        LinearLayout check_nature_layout;
        TextView check_nature;
        LinearLayout check_num_layout;// 检查项数
        TextView check_num;
        LinearLayout four_layout;
        LinearLayout check_dept_layout;
        TextView check_dept;
        LinearLayout status_layout;
        TextView status;
        LinearLayout five_layout;
        TextView address;
        LinearLayout six_layout;
        TextView check_person;
        LinearLayout operate_layout;
        TextView operate_assign;

        /**
         * Every id here uses the ical prefix from the normal layout. A view missing from that
         * layout leaves its field null.
         */
        public CheckAssignListViewHolder(View itemView) {
            super(itemView);
            tag_layout = itemView.findViewById(R.id.bmp_comm_ical_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_ical_tag);
            item_layout = itemView.findViewById(R.id.bmp_comm_ical_item_layout);
            choose_layout = itemView.findViewById(R.id.bmp_comm_ical_choose_layout);
            choose = itemView.findViewById(R.id.bmp_comm_ical_choose);
            tips_area = itemView.findViewById(R.id.bmp_comm_ical_tips_area);
            tips_layout = itemView.findViewById(R.id.bmp_comm_ical_tips_layout);
            tips_img = itemView.findViewById(R.id.bmp_comm_ical_tips_img);
            tips = itemView.findViewById(R.id.bmp_comm_ical_tips);
            one_layout = itemView.findViewById(R.id.bmp_comm_ical_one_layout);
            use_company_layout = itemView.findViewById(R.id.bmp_comm_ical_use_company_layout);
            sync_sp_icon = itemView.findViewById(R.id.bmp_comm_ical_sync_sp_icon);
            use_company = itemView.findViewById(R.id.bmp_comm_ical_use_company);
            use_company_copy = itemView.findViewById(R.id.bmp_comm_ical_use_company_copy);
            apply_no_area = itemView.findViewById(R.id.bmp_comm_ical_apply_no_area);
            apply_no_layout = itemView.findViewById(R.id.bmp_comm_ical_apply_no_layout);
            apply_no = itemView.findViewById(R.id.bmp_comm_ical_apply_no);
            apply_no_copy = itemView.findViewById(R.id.bmp_comm_ical_apply_no_copy);
            time_area = itemView.findViewById(R.id.bmp_comm_ical_time_area);
            time_layout = itemView.findViewById(R.id.bmp_comm_ical_time_layout);
            time_title = itemView.findViewById(R.id.bmp_comm_ical_time_title);
            time = itemView.findViewById(R.id.bmp_comm_ical_time);
            two_layout = itemView.findViewById(R.id.bmp_comm_ical_two_layout);
            contact_person_layout = itemView.findViewById(R.id.bmp_comm_ical_contact_person_layout);
            contact_person = itemView.findViewById(R.id.bmp_comm_ical_contact_person);
            contact_phone_layout = itemView.findViewById(R.id.bmp_comm_ical_contact_phone_layout);
            contact_phone = itemView.findViewById(R.id.bmp_comm_ical_contact_phone);
            three_layout = itemView.findViewById(R.id.bmp_comm_ical_three_layout);
            check_nature_layout = itemView.findViewById(R.id.bmp_comm_ical_check_nature_layout);
            check_nature = itemView.findViewById(R.id.bmp_comm_ical_check_nature);
            check_num_layout = itemView.findViewById(R.id.bmp_comm_ical_check_num_layout);
            check_num = itemView.findViewById(R.id.bmp_comm_ical_check_num);
            four_layout = itemView.findViewById(R.id.bmp_comm_ical_four_layout);
            check_dept_layout = itemView.findViewById(R.id.bmp_comm_ical_check_dept_layout);
            check_dept = itemView.findViewById(R.id.bmp_comm_ical_check_dept);
            status_layout = itemView.findViewById(R.id.bmp_comm_ical_status_layout);
            status = itemView.findViewById(R.id.bmp_comm_ical_status);
            five_layout = itemView.findViewById(R.id.bmp_comm_ical_five_layout);
            address = itemView.findViewById(R.id.bmp_comm_ical_address);
            six_layout = itemView.findViewById(R.id.bmp_comm_ical_six_layout);
            check_person = itemView.findViewById(R.id.bmp_comm_ical_check_person);
            operate_layout = itemView.findViewById(R.id.bmp_comm_ical_operate_layout);
            operate_assign = itemView.findViewById(R.id.bmp_comm_ical_operate_assign);
        }

    }

    /**
     * Holder for the second layout. It has no time area, adds start-time and end-time fields, and
     * moves the address to its own nine_layout row.
     */
    public class CheckAssignListViewHolderSsc extends RecyclerView.ViewHolder {
        RelativeLayout tag_layout;
        TextView tag;
        LinearLayout item_layout;
        LinearLayout choose_layout;
        ImageView choose;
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
        LinearLayout contact_person_layout;
        TextView contact_person;
        LinearLayout contact_phone_layout;
        TextView contact_phone;
        LinearLayout three_layout;
        LinearLayout check_nature_layout;
        TextView check_nature;
        LinearLayout check_num_layout;
        TextView check_num;
        LinearLayout four_layout;
        LinearLayout check_dept_layout;
        TextView check_dept;
        LinearLayout start_time_layout;
        TextView start_time;
        LinearLayout five_layout;
        LinearLayout status_layout;
        TextView status;
        LinearLayout end_time_layout;
        TextView end_time;
        LinearLayout six_layout;
        TextView check_person;
        LinearLayout nine_layout;
        TextView address;
        LinearLayout operate_layout;
        TextView operate_assign;

        /**
         * Most ids use the icals prefix. The item, choose and operate views, however, are looked
         * up by the ical ids, so those ids must also exist in the second layout, or these fields
         * stay null and binding them fails.
         */
        public CheckAssignListViewHolderSsc(View itemView) {
            super(itemView);
            tag_layout = itemView.findViewById(R.id.bmp_comm_icals_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_icals_tag);
            item_layout = itemView.findViewById(R.id.bmp_comm_ical_item_layout);
            choose_layout = itemView.findViewById(R.id.bmp_comm_ical_choose_layout);
            choose = itemView.findViewById(R.id.bmp_comm_ical_choose);
            tips_area = itemView.findViewById(R.id.bmp_comm_icals_tips_area);
            tips_layout = itemView.findViewById(R.id.bmp_comm_icals_tips_layout);
            tips_img = itemView.findViewById(R.id.bmp_comm_icals_tips_img);
            tips = itemView.findViewById(R.id.bmp_comm_icals_tips);
            one_layout = itemView.findViewById(R.id.bmp_comm_icals_one_layout);
            use_company_layout = itemView.findViewById(R.id.bmp_comm_icals_use_company_layout);
            sync_sp_icon = itemView.findViewById(R.id.bmp_comm_icals_sync_sp_icon);
            use_company = itemView.findViewById(R.id.bmp_comm_icals_use_company);
            use_company_copy = itemView.findViewById(R.id.bmp_comm_icals_use_company_copy);
            apply_no_area = itemView.findViewById(R.id.bmp_comm_icals_apply_no_area);
            apply_no_layout = itemView.findViewById(R.id.bmp_comm_icals_apply_no_layout);
            apply_no = itemView.findViewById(R.id.bmp_comm_icals_apply_no);
            apply_no_copy = itemView.findViewById(R.id.bmp_comm_icals_apply_no_copy);
            two_layout = itemView.findViewById(R.id.bmp_comm_icals_two_layout);
            contact_person_layout = itemView.findViewById(R.id.bmp_comm_icals_contact_person_layout);
            contact_person = itemView.findViewById(R.id.bmp_comm_icals_contact_person);
            contact_phone_layout = itemView.findViewById(R.id.bmp_comm_icals_contact_phone_layout);
            contact_phone = itemView.findViewById(R.id.bmp_comm_icals_contact_phone);
            three_layout = itemView.findViewById(R.id.bmp_comm_icals_three_layout);
            check_nature_layout = itemView.findViewById(R.id.bmp_comm_icals_check_nature_layout);
            check_nature = itemView.findViewById(R.id.bmp_comm_icals_check_nature);
            check_num_layout = itemView.findViewById(R.id.bmp_comm_icals_check_num_layout);
            check_num = itemView.findViewById(R.id.bmp_comm_icals_check_num);
            four_layout = itemView.findViewById(R.id.bmp_comm_icals_four_layout);
            check_dept_layout = itemView.findViewById(R.id.bmp_comm_icals_check_dept_layout);
            check_dept = itemView.findViewById(R.id.bmp_comm_icals_check_dept);
            start_time_layout = itemView.findViewById(R.id.bmp_comm_icals_start_time_layout);
            start_time = itemView.findViewById(R.id.bmp_comm_icals_start_time);
            five_layout = itemView.findViewById(R.id.bmp_comm_icals_five_layout);
            status_layout = itemView.findViewById(R.id.bmp_comm_icals_status_layout);
            status = itemView.findViewById(R.id.bmp_comm_icals_status);
            end_time_layout = itemView.findViewById(R.id.bmp_comm_icals_end_time_layout);
            end_time = itemView.findViewById(R.id.bmp_comm_icals_end_time);
            six_layout = itemView.findViewById(R.id.bmp_comm_icals_six_layout);
            check_person = itemView.findViewById(R.id.bmp_comm_icals_check_person);
            nine_layout = itemView.findViewById(R.id.bmp_comm_icals_nine_layout);
            address = itemView.findViewById(R.id.bmp_comm_icals_address);
            operate_layout = itemView.findViewById(R.id.bmp_comm_ical_operate_layout);
            operate_assign = itemView.findViewById(R.id.bmp_comm_ical_operate_assign);
        }

    }

    /**
     * Fills a normal row in a fixed order: tag, choose control, tips, then rows one to six, then
     * operate controls and clicks. A null holder or record leaves the row's views as they were
     * before.
     */
    private void bindCheckAssignListViewHolder(CheckAssignListViewHolder viewHolder, int position, AL_ApplyFormListBean data) {
        if (viewHolder == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // The tag is shown for any device species other than "1". For example, species "1" hides
        // the tag, and "2" shows it. The same flag is also passed to the item-layout helper.
        boolean showTag = !LbStrUtil.toValidStr(data.getDeviceSpecies()).equals("1");
        // The tag text is the species' label in the "business_scope" dictionary for the record's
        // tenant.
        String tagStr = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(data.getDeviceSpecies()), data.getTenantId()));
        // Decides whether the status field and the sixth row (inspection staff) are shown.
        boolean showAllInfo = ApplyUtil.isShowAssignInfo(data);

        BaseAdapterUtil.commChangeItemLayoutShow(viewHolder.item_layout, position, data, showTag, null, mListener);

        /**
         * 标签区"类型"标签
         */
        BaseAdapterUtil.commChangeTagShow(viewHolder.tag_layout, viewHolder.tag, tagStr, null, "", showTag);

        // The choose helper gets this row's position and record along with the adapter-wide
        // showChoose flag.
        BaseAdapterUtil.commChangeChooseLayoutShow(viewHolder.choose_layout, viewHolder.choose, position, data, showChoose, mListener);

        /**
         * 提示区
         */
        CharSequence tipsStr = data.getAssignTips();
        // The tips area needs both showTips and non-null text. Non-null empty text still shows an
        // empty area, while null text hides it even when showTips is true.
        viewHolder.tips_area.setVisibility((showTips && tipsStr != null) ? View.VISIBLE : View.GONE);
        viewHolder.tips_layout.setVisibility((showTips && tipsStr != null) ? View.VISIBLE : View.GONE);
        // The text is cleared to "" on null, so a reused row does not keep the tips of the record
        // it showed before.
        viewHolder.tips.setText(tipsStr == null ? "" : tipsStr);

        /**
         * 第一行：
         */
        viewHolder.one_layout.setVisibility(View.VISIBLE);

        /**
         * 标签：同步自监管平台
         */
        viewHolder.sync_sp_icon.setVisibility(data.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);

        /**
         * 使用单位
         */
        ApplyUtilAdapter.changeUseUnitShow(viewHolder.use_company, viewHolder.use_company_copy, data);

        /**
         * 申请编号
         */
        ApplyUtilAdapter.changeApplyNoShow(mActivity, viewHolder.apply_no_area, viewHolder.apply_no, data);

        /**
         * 时间信息
         */
        viewHolder.time_area.setVisibility(View.VISIBLE);
        // The outer time area is forced visible here. ApplyUtilAdapter.changeTimeShow then fills
        // the inner layout, title and value from the record.
        ApplyUtilAdapter.changeTimeShow(viewHolder.time_layout, viewHolder.time_title, viewHolder.time, data);

        /**
         * 联系信息
         */
        ApplyUtilAdapter.changeContactInfoShow(viewHolder.two_layout, viewHolder.contact_person, viewHolder.contact_phone, data);

        /**
         * 第三行
         */
        viewHolder.three_layout.setVisibility(View.VISIBLE);

        /**
         * 检验类型
         */
        viewHolder.check_nature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", data.getCheckType(), data.getTenantId()));

        /**
         * 检查项数
         */
        ApplyUtilAdapter.changeCheckNumShow(viewHolder.check_num, data);

        /**
         * 第四行
         */
        viewHolder.four_layout.setVisibility(View.VISIBLE);

        /**
         * 检验机构
         */
        viewHolder.check_dept.setText(LbStrUtil.toValidStr(data.getJxDeptName()));

        /**
         * 状态
         */
        viewHolder.status_layout.setVisibility(showAllInfo ? View.VISIBLE : View.GONE);
        // The status text is set even when the layout around it is hidden, so it is already
        // correct if showAllInfo later changes on a rebind.
        viewHolder.status.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("apply_status", data.getApplyStatus(), data.getTenantId()));

        /**
         * 第五行
         */
        viewHolder.five_layout.setVisibility(View.VISIBLE);

        /**
         * 检验地点
         */
        viewHolder.address.setText(LbStrUtil.toValidStr(data.getAddrStr()));

        /**
         * 第六行
         */
        viewHolder.six_layout.setVisibility(showAllInfo ? View.VISIBLE : View.GONE);

        /**
         * 检验人员
         */
        ApplyUtilAdapter.changePersonShow(null, viewHolder.check_person, data);

        // The operate area and assign button follow showChoose, the same flag the choose helper
        // receives.
        viewHolder.operate_layout.setVisibility(showChoose ? View.VISIBLE : View.GONE);
        viewHolder.operate_assign.setVisibility(showChoose ? View.VISIBLE : View.GONE);
        // The handlers are attached only when a listener exists. Each lambda captures the position
        // and record of this bind, so a click reports the values from the row's most recent bind.
        if (mListener != null) {
            viewHolder.item_layout.setOnClickListener(v -> mListener.onClick(v, position, data));
            viewHolder.operate_assign.setOnClickListener(v -> mListener.onClick(v, position, data));
        }

    }

    /**
     * Fills a row of the second layout. It differs from the normal bind in several ways: the tag
     * is always shown and labeled by check type, tips come from getAssignTipsSsc, the apply-number
     * field shows the check number with its own copy handler, contact fields are read directly,
     * and start and end dates are added.
     */
    private void bindCheckAssignListViewHolderSsc(CheckAssignListViewHolderSsc viewHolder, int position, AL_ApplyFormListBean data) {
        if (viewHolder == null) {
            return;
        }
        if (data == null) {
            return;
        }
        boolean showAllInfo = ApplyUtil.isShowAssignInfo(data);

        // Passes true where the normal bind passes its species-based showTag.
        BaseAdapterUtil.commChangeItemLayoutShow(viewHolder.item_layout, position, data, true, null, mListener);

        /**
         * 标签区"类型"标签
         */
        BaseAdapterUtil.commChangeTagShow(viewHolder.tag_layout, viewHolder.tag, AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", data.getCheckType(), data.getTenantId()), null, "", true);

        BaseAdapterUtil.commChangeChooseLayoutShow(viewHolder.choose_layout, viewHolder.choose, position, data, showChoose, mListener);

        /**
         * 提示区
         */
        CharSequence tipsStr = data.getAssignTipsSsc();
        // Same rule as the normal row: both the flag and non-null text are needed. The source here
        // is the SSC-specific tips text.
        viewHolder.tips_area.setVisibility((showTips && tipsStr != null) ? View.VISIBLE : View.GONE);
        viewHolder.tips_layout.setVisibility((showTips && tipsStr != null) ? View.VISIBLE : View.GONE);
        viewHolder.tips.setText(tipsStr == null ? "" : tipsStr);

        /**
         * 第一行：
         */
        viewHolder.one_layout.setVisibility(View.VISIBLE);

        /**
         * 标签：同步自监管平台
         */
        viewHolder.sync_sp_icon.setVisibility(data.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);

        /**
         * 使用单位
         */
        ApplyUtilAdapter.changeUseUnitShow(viewHolder.use_company, viewHolder.use_company_copy, data);

        /**
         * 申请编号
         */
        viewHolder.apply_no_area.setVisibility(View.VISIBLE);
        // Both the apply-number area and its inner layout are always visible here. The normal row
        // leaves this visibility to ApplyUtilAdapter.changeApplyNoShow.
        viewHolder.apply_no_layout.setVisibility(View.VISIBLE);

        /**
         * 申请编号（显示检验编号，可复制）
         */
        viewHolder.apply_no.setText(LbStrUtil.toValidStr(data.getCheckNo()));
        // This copy handler is attached on every bind, whether or not a listener is set. It reads
        // the check number again from the captured record, copies it to the clipboard, and then
        // shows the toast.
        viewHolder.apply_no_copy.setOnClickListener(v -> {
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(data.getCheckNo()));
            AL_DialogUtil.showToast(mActivity, "复制成功");
        });

        /**
         * 联系信息
         */
        viewHolder.two_layout.setVisibility(View.VISIBLE);
        // The contact person and phone come straight from the property link fields. The normal row
        // uses ApplyUtilAdapter.changeContactInfoShow for this instead.
        viewHolder.contact_person.setText(LbStrUtil.toValidStr(data.getPropertyLinkName()));
        viewHolder.contact_phone.setText(LbStrUtil.toValidStr(data.getPropertyLinkTel()));

        /**
         * 第三行
         */
        viewHolder.three_layout.setVisibility(View.VISIBLE);

        /**
         * 检验类型
         */
        viewHolder.check_nature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", data.getCheckType(), data.getTenantId()));

        /**
         * 检查项数
         */
        ApplyUtilAdapter.changeCheckNumShow(viewHolder.check_num, data);

        /**
         * 第四行
         */
        viewHolder.four_layout.setVisibility(View.VISIBLE);

        /**
         * 检验机构
         */
        viewHolder.check_dept.setText(LbStrUtil.toValidStr(data.getJxDeptName()));

        /**
         * 抽检开始时间
         */
        viewHolder.start_time.setText(BL_DateUtil.formatDateTime(data.getSpotStartTime(), "yyyy-MM-dd"));

        /**
         * 第五行
         */
        viewHolder.five_layout.setVisibility(View.VISIBLE);

        /**
         * 状态
         */
        viewHolder.status.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("apply_status", data.getApplyStatus(), data.getTenantId()));

        /**
         * 抽检结束时间
         */
        viewHolder.end_time.setText(BL_DateUtil.formatDateTime(data.getSpotEndTime(), "yyyy-MM-dd"));

        /**
         * 第六行
         */
        viewHolder.six_layout.setVisibility(showAllInfo ? View.VISIBLE : View.GONE);

        /**
         * 检验人员
         */
        ApplyUtilAdapter.changePersonShow(null, viewHolder.check_person, data);

        /**
         * 第九行
         */
        viewHolder.nine_layout.setVisibility(View.VISIBLE);

        /**
         * 地点
         */
        viewHolder.address.setText(LbStrUtil.toValidStr(data.getAddrStr()));

        // The operate controls follow showChoose, as in the normal row. The click handlers
        // likewise report this bind's position and record.
        viewHolder.operate_layout.setVisibility(showChoose ? View.VISIBLE : View.GONE);
        viewHolder.operate_assign.setVisibility(showChoose ? View.VISIBLE : View.GONE);
        if (mListener != null) {
            viewHolder.item_layout.setOnClickListener(v -> mListener.onClick(v, position, data));
            viewHolder.operate_assign.setOnClickListener(v -> mListener.onClick(v, position, data));
        }

    }

    /**
     * Returns 0 for a null list, so the adapter shows an empty list and does not throw.
     */
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Falls back to the normal type for a null list, an out-of-range position or a null record.
     * For example, position 3 in a three-item list fails 3 <= 2 and gets ITEM_TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData == null) {
            return ITEM_TYPE_NORMAL;
        }
        if (!(position >= 0 && position <= mData.size() - 1)) {
            return ITEM_TYPE_NORMAL;
        }
        if (mData.get(position) == null) {
            return ITEM_TYPE_NORMAL;
        }
        // Calling equals on the literal means a null check type simply compares false and yields
        // the normal layout, with no exception.
        if ("2276".equals(mData.get(position).getCheckType())) {
            return ITEM_TYPE_SSC;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    /**
     * Uses the same guards as getItemViewType. A null list, an out-of-range position or a null
     * record returns without touching the holder, so its views keep what they showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        if (!(position >= 0 && position <= mData.size() - 1)) {
            return;
        }

        AL_ApplyFormListBean data = mData.get(position);
        if (data == null) {
            return;
        }
        // Dispatch goes by the holder's class, not by the view type, so each holder reaches the
        // bind method that matches its field set. A holder of any other class is left unbound.
        if (holder instanceof CheckAssignListViewHolder) {
            bindCheckAssignListViewHolder(((CheckAssignListViewHolder) holder), position, data);
        } else if (holder instanceof CheckAssignListViewHolderSsc) {
            bindCheckAssignListViewHolderSsc(((CheckAssignListViewHolderSsc) holder), position, data);
        }

    }

    /**
     * Each view type maps to one layout and one holder class. This pairing must match the
     * instanceof dispatch in onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_SSC) {
            // attachToRoot is false because RecyclerView attaches the row itself. Passing parent
            // still gives the inflated root the parent's layout parameters.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_assign_list_ssc, parent, false);
            CheckAssignListViewHolderSsc holder = new CheckAssignListViewHolderSsc(view);
            return holder;
        } else {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_assign_list, parent, false);
            CheckAssignListViewHolder holder = new CheckAssignListViewHolder(view);
            return holder;
        }
    }

    /**
     * Stores the listener and returns this for chaining. Rows that are already bound only pick up
     * the new listener when they are bound again.
     */
    public CheckAssignListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_ApplyFormListBean> listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * No refresh is triggered here. The caller must have rows rebound for the operate and choose
     * controls to reflect the new value.
     */
    public CheckAssignListAdapter setShowChoose(boolean show) {
        this.showChoose = show;
        return this;
    }

    /**
     * Like setShowChoose, this only takes effect on the next bind of each row.
     */
    public CheckAssignListAdapter setShowTips(boolean show) {
        this.showTips = show;
        return this;
    }
}
