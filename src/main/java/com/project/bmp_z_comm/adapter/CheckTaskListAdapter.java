/*
 * Adapts a list of AL_CheckPlanPojo check records to a RecyclerView, giving each record one of six
 * row layouts chosen from its device species. getItemViewType turns the species into a view-type
 * constant. onCreateViewHolder inflates the matching layout and wraps it in the matching holder
 * class. onBindViewHolder then dispatches by holder class to a binder that fills text, visibility
 * and click handlers. Most per-row decisions are handed to BaseAdapterUtil and
 * CheckTaskAdapterUtil, which receive the holder's views along with adapter-wide flags, listeners
 * and the bound video-record id. Chainable setters only store those values, so a change reaches a
 * row the next time it is bound.
 */
package com.project.bmp_z_comm.adapter;

import android.graphics.Typeface;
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
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.adapter.util.CheckTaskAdapterUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * <p>
 *  查验任务列表 适配器
 * </p>
 *
 */
public class CheckTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-wide click callback shared by all rows. Each binder passes it to the item, choose,
     * delete and operate helpers, and it is invoked directly with the view, position and record
     * when the witness-info area is tapped. It stays null until setOnItemViewClickListener is
     * called.
     */
    private OnItemViewClickListenerComm<AL_CheckPlanPojo> listener;                                // 绑定 Item Click
    /**
     * Long-press callback; commChangeItemLayoutShow is the only call that receives it, once per
     * bind, next to the click listener.
     */
    private OnItemViewLongClickListenerComm<AL_CheckPlanPojo> longClickListener;                   // 绑定 Item LongClick
    /**
     * Context used to inflate every row layout and to show the copy toasts. It is also passed to
     * changeAddressShow, changeProofLayoutShow and changeOperateShow.
     */
    private AppCompatActivity activity;                                                   // Activity
    /**
     * Read in every binder and handed to both changeAddressShow and changeOperateShow; false until
     * setShowOperate changes it.
     */
    private boolean showOperate = false;                                                  // 是否显示检定操作栏
    /**
     * Passed to commChangeChooseLayoutShow in each binder together with the row's choose views,
     * position and record; false by default.
     */
    private boolean showChoose = false;                                                   // 是否显示选择框
    /**
     * Combined with checkData.hasViewFile(): a row's witness-info area is visible only when both
     * are true, so with the default false it is hidden on every row regardless of the record.
     */
    private boolean showMaterial = false;                                                 // 是否显示检定资料
    /**
     * Given to changeReformStatusShow in the general, Lgd and Fc binders. It is given to
     * changeOperateShow in all six binders.
     */
    private boolean isReformList = false;                                                 // 是否整改列表
    /**
     * The caller's list itself, assigned directly by the constructor. It may be null;
     * getItemCount, getItemViewType and onBindViewHolder each test for null before touching it.
     */
    private List<AL_CheckPlanPojo> mListData;                                               // 数据集
    /**
     * Handed unchanged to changeVideoRecordShow in every binder along with the row's video-record
     * views and record. It starts as an empty string and changes only through
     * setBindVideoRecordCheckLogId.
     */
    private String mBindVideoRecordCheckLogId = "";                                       // 绑定的视频录制中的 CheckTask的 id （如果为空，则任务视频录制已经结束，否则，任务视频录制中，就有正在录制的 查验任务）
    /**
     * View-type keys, returned by getItemViewType and matched in onCreateViewHolder. The six
     * values 1200 to 1205 are distinct, so RecyclerView keeps a separate recycle pool per layout
     * and never hands one layout's holder to another type. This one is also the fallback for a
     * null list, an out-of-range position, a null record, a null species and any species without
     * its own branch.
     */
    public static final int CHECK_TASK_LIST = 1200;                                       //  条目展示类型：新版通用 查验任务 列表
    /**
     * Returned for species 2. Creates CheckTaskLgdListViewHolder over
     * bmp_comm_item_check_task_list_lgd.
     */
    public static final int CHECK_TASK_LGD_LIST = 1201;                                   //  条目展示类型：老版 查验任务 列表 适配 路灯
    /**
     * Returned for species 4. Creates CheckTaskGyogdListViewHolder over
     * bmp_comm_item_check_task_list_gyogd.
     */
    public static final int CHECK_TASK_GYOGD_LIST = 1202;                                 //  条目展示类型：老版 查验任务 列表 适配 高压高功(有里程)
    /**
     * Returned for species 5. Creates CheckTaskGyegdListViewHolder over
     * bmp_comm_item_check_task_list_gyegd.
     */
    public static final int CHECK_TASK_GYEGD_LIST = 1203;                                 //  条目展示类型：老版 查验任务 列表 适配 高压二供（供水）
    /**
     * Returned for species 6. Creates CheckTaskYlrqListViewHolder over
     * bmp_comm_item_check_task_list_ylrq.
     */
    public static final int CHECK_TASK_YLRQ_LIST = 1204;                                  //  条目展示类型：老版 查验任务 列表 适配 燃气（压力类型）
    /**
     * Returned for species 9. Creates CheckTaskFcListViewHolder over
     * bmp_comm_item_check_task_list_fc.
     */
    public static final int CHECK_TASK_FC_LIST = 1205;                                    //  条目展示类型：老版 查验任务 列表 适配 电梯（电梯分区）

    /**
     * Takes only the host activity and the data. Listeners and flags keep their defaults until the
     * setters run: no callbacks, all four flags false, and an empty video-record id.
     */
    public CheckTaskListAdapter(AppCompatActivity activity, List<AL_CheckPlanPojo> mListData) {
        this.activity = activity;
        // The reference is kept, not a copy. Records the caller later adds to or removes from the
        // same list are seen by getItemCount and binding, and RecyclerView redraws for them once
        // the caller issues a notify call.
        this.mListData = mListData;
    }

    /** 数据总数 */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows and asks for no binds.
        // Example: three records give 3, and null gives 0.
        return mListData == null ? 0 : mListData.size();
    }

    /** 根据条目类型选择中对应布局 */
    @Override
    public int getItemViewType(int position) {
        // 校验data和列表数据
        if (mListData == null)
            return CHECK_TASK_LIST;

        // Checks the index, the record and the species before the unboxing below.
        // getDeviceSpecies() returns a boxed value that may be null, and unboxing null into the
        // int would throw NullPointerException. Example: with 3 records, position 3 fails because
        // 3 > 2 and gets CHECK_TASK_LIST.
        if (position < 0 || position > mListData.size() - 1 ||
                mListData.get(position) == null || mListData.get(position).getDeviceSpecies() == null)
            return CHECK_TASK_LIST;

        // 根据设备种类返回不同的条目类型
        final int deviceSpecies = mListData.get(position).getDeviceSpecies();
        // An if-chain from species code to view type: 1 gives 1200, 2 gives 1201, 4 gives 1202, 5
        // gives 1203, 6 gives 1204 and 9 gives 1205. Codes with no branch, such as 3, 7 or 8, fall
        // to the general layout 1200, the same as 1. A new species layout needs a branch here, one
        // in onCreateViewHolder and one in onBindViewHolder.
        if (deviceSpecies == 1)                   // 电
            return CHECK_TASK_LIST;
        else if (deviceSpecies == 2)              // 电路灯
            return CHECK_TASK_LGD_LIST;
        else if (deviceSpecies == 4)              // 高压高功表
            return CHECK_TASK_GYOGD_LIST;
        else if (deviceSpecies == 5)              // 高压二供
            return CHECK_TASK_GYEGD_LIST;
        else if (deviceSpecies == 6)              // 燃气压力
            return CHECK_TASK_YLRQ_LIST;
        else if (deviceSpecies == 9)              // 电梯（分区）
            return CHECK_TASK_FC_LIST;
        else
            return CHECK_TASK_LIST;
    }

    /** 绑定数据 */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // 校验data和列表数据
        if (mListData == null)
            return;

        // Same index and record guard as getItemViewType, but a null species is not rejected here.
        // Such a record arrives at the general binder, because getItemViewType gave its position
        // CHECK_TASK_LIST. The dispatch below goes by holder class, not species, so it depends on
        // RecyclerView passing a holder created for this position's view type.
        if (position < 0 || position > mListData.size() - 1||
                mListData.get(position) == null)
            return;

        // 检定数据
        final AL_CheckPlanPojo checkData = mListData.get(position);

        // 根据样式类型绑定不同的 ViewHolder
        if (viewHolder instanceof CheckTaskListViewHolder)                                                      // 电
            bindCheckTaskListViewHolder((CheckTaskListViewHolder) viewHolder, position, checkData);
        else if (viewHolder instanceof CheckTaskLgdListViewHolder)                                              // 电路灯
            bindCheckTaskLgdListViewHolder((CheckTaskLgdListViewHolder) viewHolder, position, checkData);
        else if (viewHolder instanceof CheckTaskGyogdListViewHolder)                                            // 高压高功
            bindCheckTaskGyogdListViewHolder((CheckTaskGyogdListViewHolder) viewHolder, position, checkData);
        else if (viewHolder instanceof CheckTaskGyegdListViewHolder)                                            // 高压二供
            bindCheckTaskGyegdListViewHolder((CheckTaskGyegdListViewHolder) viewHolder, position, checkData);
        else if (viewHolder instanceof CheckTaskYlrqListViewHolder)                                             // 燃气压力
            bindCheckTaskYlrqListViewHolder((CheckTaskYlrqListViewHolder) viewHolder, position, checkData);
        else if (viewHolder instanceof CheckTaskFcListViewHolder)                                               // 电梯（分区）
            bindCheckTaskFcListViewHolder((CheckTaskFcListViewHolder) viewHolder, position, checkData);
        else {
            // onCreateViewHolder builds only the six holder classes, and each is matched by one of
            // the instanceof tests above. Holders from this adapter are therefore all bound before
            // this branch.
            bindCheckTaskListViewHolder((CheckTaskListViewHolder) viewHolder, position, checkData);             // 其他
        }
    }

    /** ViewHolder 生成 */
    @Override @NonNull public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout with attachToRoot false, because RecyclerView
        // adds the row view to the parent itself. Passing the parent still lets the root's layout
        // parameters be resolved against the list.
        if (viewType == CHECK_TASK_LIST) {
            // Inflated through the activity's LayoutInflater, so the row view is built with the
            // activity as its context and theme.
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list, parent, false);
            // The holder resolves all its views once here, so later binds of a recycled holder do
            // no view lookups.
            return new CheckTaskListViewHolder(view);
        }else if (viewType == CHECK_TASK_LGD_LIST) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_lgd, parent, false);
            // The Lgd holder reads its layout-specific views under ictll-prefixed ids and its
            // shared ones under ictl-prefixed ids.
            return new CheckTaskLgdListViewHolder(view);
        }else if (viewType == CHECK_TASK_GYOGD_LIST) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_gyogd, parent, false);
            // Gyogd rows get a holder with proof and template rows that the general holder lacks.
            return new CheckTaskGyogdListViewHolder(view);
        }else if (viewType == CHECK_TASK_GYEGD_LIST) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_gyegd, parent, false);
            // Gyegd rows use a holder with the same field set as Gyogd, on ictlge-prefixed ids.
            return new CheckTaskGyegdListViewHolder(view);
        }else if (viewType == CHECK_TASK_YLRQ_LIST) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_ylrq, parent, false);
            // Ylrq rows use a holder with the same field set as Gyogd, on ictly-prefixed ids.
            return new CheckTaskYlrqListViewHolder(view);
        }else if (viewType == CHECK_TASK_FC_LIST) {
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_fc, parent, false);
            // Fc rows use a holder with the same field set as the general holder, on
            // ictlf-prefixed ids, and no sync-platform icon.
            return new CheckTaskFcListViewHolder(view);
        }else {
            // getItemViewType returns nothing outside the six constants, so this fallback repeats
            // the first branch for any other value.
            View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list, parent, false);
            return new CheckTaskListViewHolder(view);
        }
    }

    /**----------------------------------------针对不同展示类型绑定数据分发---------------------------------------------*/
    /** 条目展示类型：新版通用 查验任务 列表 数据绑定 */
    private void bindCheckTaskListViewHolder(@NonNull CheckTaskListViewHolder holder, final int position, final AL_CheckPlanPojo checkData) {
        // 整条 layout，包含分割线等
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, checkData, true, longClickListener, listener);

        // ****************************** item_layout 整条条目相关 ********************************** //
        // 标签和类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, /// Tag显示
                "",
                holder.check_type, /// 检定类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", checkData.getCheckType(), checkData.getTenantId()),
                true);

        // 检定资料
        holder.witness_info_layout.setVisibility(showMaterial && checkData.hasViewFile() ? View.VISIBLE : View.GONE);
        // General binder, used for species 1, any unmapped species and a null species. It passes
        // an empty tag text to commChangeTagShow where the other five binders pass the
        // business_scope dictionary value. As a result, a record with a null species is never
        // dereferenced for its tag here. The witness handler is attached only when a listener
        // exists, and it reports the position and record, like the row-level callbacks.
        if (listener != null)
            holder.witness_info_layout.setOnClickListener(view -> listener.onClick(view, position, checkData));

        // 表数量
        holder.device_num_layout.setVisibility(LbStrUtil.isNotBlank(checkData.getDeviceNumber()) ? View.VISIBLE : View.GONE);
        // Visibility and text are set separately. The row shows only when getDeviceNumber() is not
        // blank, but the text is rewritten on every bind so a reused holder never shows an earlier
        // record's count. Example: "3" shows the row with 3; null or "  " hides it.
        holder.device_num.setText(LbStrUtil.toValidStr(checkData.getDeviceNumber()));

        // 整改状态
        CheckTaskAdapterUtil.changeReformStatusShow(holder.reform_status_layout, holder.reform_status, holder.reform_status_img, isReformList, checkData);

        // 视频录制状态
        CheckTaskAdapterUtil.changeVideoRecordShow(holder.video_record_layout, holder.video_record, holder.video_record_img, mBindVideoRecordCheckLogId, checkData);

        // 是否选中
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, checkData, showChoose, listener);

        // ************************ content_layout 内容条目 content_layout *************************** //
        // 1 TIPS -  tips_layout
        CheckTaskAdapterUtil.changeTipsShow(holder.one_layout, holder.tips_img, holder.tips, checkData);

        /// 1.1 审核未通过
        CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eight_layout, holder.verify_tips, checkData);

        // 2 单位名称 - use_company_layout
        holder.two_layout.setVisibility(View.VISIBLE);
        // Holders are reused across records, so each row's visibility and text are reassigned on
        // every bind rather than left to the state of the inflated layout. Row two shows the
        // property company name.
        holder.use_company.setText(BL_StringUtil.toValidString(checkData.getPropertyCompanyName()));

        // 2.1 监管平台同步任务的标识
        holder.sync_sp_icon.setVisibility(checkData.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);

        //** 删除操作按钮
        CheckTaskAdapterUtil.changeDeleteShow(holder.delete_layout, holder.delete, false, position, checkData, listener);

        // 3 村/镇 - village_layout
        holder.three_layout.setVisibility(View.VISIBLE);
        // Row three shows the village name. Only the general and Fc binders fill a village row.
        holder.village.setText(BL_StringUtil.toValidString(checkData.getVillageName()));

        // 4 出厂编号 - product_no_layout
        holder.four_layout.setVisibility(View.VISIBLE);
        // Both the row and the product-number layout inside it are made visible. The check or
        // appointment time, filled by changeCheckTimeShow next, shares the same bind.
        holder.product_no_layout.setVisibility(View.VISIBLE);
        // Product number as text; the copy button below uses the same toValidString result.
        holder.product_no.setText(BL_StringUtil.toValidString(checkData.getProductNo()));
        // The click handler captures this bind's checkData, so the copy always takes the product
        // number of the record currently bound. A rebind replaces the handler with one for the new
        // record.
        holder.product_no_copy.setOnClickListener(view -> {
            // The clipboard receives exactly the string the TextView shows, since both come from
            // toValidString(getProductNo()).
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getProductNo()));
            // The confirmation toast, reading "copy succeeded", is shown on every tap after
            // clipContentToBoard returns.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        /// 4.1 检定日期/预约时间 二选一
        CheckTaskAdapterUtil.changeCheckTimeShow(holder.time_layout, holder.time_desc, holder.time, checkData);

        /// 4.2 地址导航
        CheckTaskAdapterUtil.changeAddressShow(activity, showOperate, holder.five_layout, holder.naviLayout, holder.address, BL_StringUtil.toValidString(checkData.getPropertyCompanyAddr()));

        // 5 表内编号 - in_company_no_layout
        holder.six_layout.setVisibility(View.VISIBLE);
        // In-company number for row six. The general, Gyogd, Gyegd, Ylrq and Fc binders show it;
        // the Lgd holder has no such view.
        holder.in_company_no.setText(BL_StringUtil.toValidString(checkData.getInCompanyNo()));

        /// 5.1 设备类型
        holder.device_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", checkData.getDeviceType(), checkData.getTenantId())));

        // 6 设备编号 - device_code_layout
        holder.seven_layout.setVisibility(View.VISIBLE);
        // Device code uses the same copy pattern as the product number, with its own copy button
        // and the same toast.
        holder.device_code.setText(BL_StringUtil.toValidString(checkData.getDeviceCode()));
        // Copies the device code of the record captured at bind time.
        holder.device_code_copy.setOnClickListener(view -> {
            // The copied text equals the displayed device code, because both go through
            // toValidString.
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getDeviceCode()));
            // Same "copy succeeded" toast as the product-number button.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        // ********************************** 操作按钮 operate_layout *************************************** //
        CheckTaskAdapterUtil.changeOperateShow(activity, showOperate, isReformList, holder.operate_layout, holder.operate_start, holder.operate_edit, holder.operate_cancle, holder.operate_callback, holder.operate_view, position, checkData, listener);
    }

    /** 条目展示类型：老版 查验任务 列表 数据绑定 - 路灯 */
    private void bindCheckTaskLgdListViewHolder(@NonNull CheckTaskLgdListViewHolder holder, final int position, final AL_CheckPlanPojo checkData) {
        // 整条 layout，包含分割线等
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, checkData, true, longClickListener, listener);

        // ****************************** item_layout 整条条目相关 ********************************** //
        // 标签和类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, /// Tag显示
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", checkData.getDeviceSpecies().toString(), checkData.getTenantId()),
                holder.check_type, /// 检定类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", checkData.getCheckType(), checkData.getTenantId()),
                true);

        // 检定资料
        holder.witness_info_layout.setVisibility(showMaterial && checkData.hasViewFile() ? View.VISIBLE : View.GONE);
        // Lgd binder for species 2. Its tag text comes from the business_scope dictionary keyed by
        // the species as a string; for species 2 the lookup key is "2", within the record's
        // tenant. toString() cannot meet a null here, since getItemViewType returns
        // CHECK_TASK_LGD_LIST only after reading a species equal to 2. The witness area follows
        // the same rule as the general binder.
        if (listener != null)
            holder.witness_info_layout.setOnClickListener(view -> listener.onClick(view, position, checkData));

        // 系统编号
        CheckTaskAdapterUtil.changeSystemNoShow(holder.system_no_layout, holder.system_no, checkData);

        // 整改状态
        CheckTaskAdapterUtil.changeReformStatusShow(holder.reform_status_layout, holder.reform_status, holder.reform_status_img, isReformList, checkData);

        // 视频录制状态
        CheckTaskAdapterUtil.changeVideoRecordShow(holder.video_record_layout, holder.video_record, holder.video_record_img, mBindVideoRecordCheckLogId, checkData);

        // 是否选中
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, checkData, showChoose, listener);

        // ************************ content_layout 内容条目 content_layout *************************** //
        // 1 TIPS -  tips_layout
        CheckTaskAdapterUtil.changeTipsShow(holder.one_layout, holder.tips_img, holder.tips, checkData);

        /// 1.1 审核未通过
        CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eight_layout, holder.verify_tips, checkData);

        // 2 单位名称 - project_name_layout | client_name_layout
        holder.ten_layout.setVisibility(View.VISIBLE);
        // A tenant setting decides how row ten is filled. When isCheckDocMustClientName() is true,
        // the client name is always shown and the project name only when it is a valid string.
        // Otherwise the project name is always shown and the client name is hidden.
        if (AL_TenantUtil.getInstance().isCheckDocMustClientName()) {
            // Computed once and used twice: for the project row's visibility and for the client
            // name's typeface.
            final boolean haveProjectName = BL_StringUtil.isValidString(checkData.getProjectName());
            // Hides the project row when the name is invalid, leaving the client name alone in row
            // ten.
            holder.project_name_layout.setVisibility(haveProjectName ? View.VISIBLE : View.GONE);
            // The text is set even when the row is hidden, so a reused holder never shows an
            // earlier record's project name when the row reappears.
            holder.project_name.setText(BL_StringUtil.toValidString(checkData.getProjectName()));
            /**  客户名称 */
            holder.client_name_layout.setVisibility(View.VISIBLE);
            // The client name is always shown under this tenant setting, valid or not.
            holder.client_name.setText(BL_StringUtil.toValidString(checkData.getClientName()));
            // The client name is bold only when it stands alone. Example: projectName null hides
            // the project row and gives the client name DEFAULT_BOLD; a valid projectName shows
            // both rows with the client name in DEFAULT. Both faces are set explicitly because a
            // reused holder may still carry the bold face from an earlier record.
            holder.client_name.setTypeface(haveProjectName ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        }else {
            // Without the tenant setting, the project row shows even for a missing name, with
            // whatever toValidString yields.
            holder.project_name_layout.setVisibility(View.VISIBLE);
            // Project name text for the always-visible case.
            holder.project_name.setText(BL_StringUtil.toValidString(checkData.getProjectName()));
            // The client row is hidden, so its typeface and text are left as they are.
            holder.client_name_layout.setVisibility(View.GONE);
        }

        //** 删除操作按钮
        CheckTaskAdapterUtil.changeDeleteShow(holder.delete_layout, holder.delete, false, position, checkData, listener);

        // 3 不动产证号 - property_right_no_layout
        holder.four_layout.setVisibility(View.VISIBLE);
        // In this layout, row four holds the property-right number instead of a product number.
        holder.property_right_no_layout.setVisibility(View.VISIBLE);
        // Property-right number, rewritten on every bind.
        holder.property_right_no.setText(BL_StringUtil.toValidString(checkData.getPropertyRightNo()));

        /// 3.1 检定日期/预约时间 二选一
        CheckTaskAdapterUtil.changeCheckTimeShow(holder.time_layout, holder.time_desc, holder.time, checkData);

        /// 3.2 项目地址导航
        CheckTaskAdapterUtil.changeAddressShow(activity, showOperate, holder.five_layout, holder.naviLayout, holder.address, BL_StringUtil.toValidString(checkData.getProjectAddr()));

        // 4 生产单位编号/出厂编号 - producer_product_no_layout
        holder.six_layout.setVisibility(View.VISIBLE);
        // Producer and product numbers are joined into one text, with "-" standing for any invalid
        // part. Example: producerNo "P7" and productNo null give "P7/-"; both missing give "-/-".
        holder.producer_product_no.setText(
                (BL_StringUtil.isValidString(checkData.getProducerNo()) ? checkData.getProducerNo() : "-" ) + "/" +
                        (BL_StringUtil.isValidString(checkData.getProductNo()) ? checkData.getProductNo() : "-")
        );
        // The copy button rebuilds the same joined text at tap time from the captured record, so
        // the clipboard matches what the row shows.
        holder.product_no_copy.setOnClickListener(view -> {
            // The leading "" only makes the expression a string concatenation; it adds no
            // characters to the copied value.
            BL_AppUtil.clipContentToBoard("" +
                    (BL_StringUtil.isValidString(checkData.getProducerNo()) ? checkData.getProducerNo() : "-" ) + "/" +
                    (BL_StringUtil.isValidString(checkData.getProductNo()) ? checkData.getProductNo() : "-"));
            // Same "copy succeeded" toast as the other copy buttons.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        // 5 设备编号 - device_code_layout
        holder.seven_layout.setVisibility(View.VISIBLE);
        // In this layout the device code is filled before the device type, and both follow the
        // producer/product row.
        holder.device_code.setText(BL_StringUtil.toValidString(checkData.getDeviceCode()));
        // Copies the device code of the record bound at the time, not of whatever the holder shows
        // later.
        holder.device_code_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getDeviceCode()));
            // Toast after the device-code copy.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        /// 5.1 设备类型
        holder.device_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", checkData.getDeviceType(), checkData.getTenantId())));

        // ********************************** 操作按钮 operate_layout *************************************** //
        CheckTaskAdapterUtil.changeOperateShow(activity, showOperate, isReformList, holder.operate_layout, holder.operate_start, holder.operate_edit, holder.operate_cancle, holder.operate_callback, holder.operate_view, position, checkData, listener);
    }

    /** 条目展示类型：老版 查验任务 列表 数据绑定 - 高压高功(有里程) */
    private void bindCheckTaskGyogdListViewHolder(@NonNull CheckTaskGyogdListViewHolder holder, final int position, final AL_CheckPlanPojo checkData) {
        // 整条 layout，包含分割线等
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, checkData, true, longClickListener, listener);

        // ****************************** item_layout 整条条目相关 ********************************** //
        // 标签和类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, /// Tag显示
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", checkData.getDeviceSpecies().toString(), checkData.getTenantId()),
                holder.check_type, /// 检定类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", checkData.getCheckType(), checkData.getTenantId()),
                true);

        // 检定资料
        holder.witness_info_layout.setVisibility(showMaterial && checkData.hasViewFile() ? View.VISIBLE : View.GONE);
        // Gyogd binder for species 4. Its body matches the Gyegd and Ylrq binders statement for
        // statement. Unlike the general, Lgd and Fc binders, it makes no changeReformStatusShow
        // call, and its holder has no reform-status views.
        if (listener != null)
            holder.witness_info_layout.setOnClickListener(view -> listener.onClick(view, position, checkData));

        // 视频录制状态
        CheckTaskAdapterUtil.changeVideoRecordShow(holder.video_record_layout, holder.video_record, holder.video_record_img, mBindVideoRecordCheckLogId, checkData);

        // 是否选中
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, checkData, showChoose, listener);

        // ************************ content_layout 内容条目 content_layout *************************** //
        // 1 TIPS -  tips_layout
        CheckTaskAdapterUtil.changeTipsShow(holder.one_layout, holder.tips_img, holder.tips, checkData);

        /// 1.1 审核未通过
        CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eight_layout, holder.verify_tips, checkData);

        // 2 单位名称 - use_company_layout
        holder.two_layout.setVisibility(View.VISIBLE);
        // Row two shows the property company name. This layout has no sync-platform icon, so
        // isSyncFromSupervisoryPlatform() is not read here.
        holder.use_company.setText(BL_StringUtil.toValidString(checkData.getPropertyCompanyName()));

        //** 删除操作按钮
        CheckTaskAdapterUtil.changeDeleteShow(holder.delete_layout, holder.delete, false, position, checkData, listener);

        // 11 检定证明
        holder.eleven_layout.setVisibility(View.VISIBLE);
        // Row eleven is always made visible. Its proof title, layout, value and choose icon are
        // then handed to changeProofLayoutShow with the literal true and the record.
        CheckTaskAdapterUtil.changeProofLayoutShow(activity, true, holder.check_proof_title, holder.check_proof_layout, holder.check_proof, holder.check_proof_choose, checkData);

        // 12 检定模板
        holder.twelve_layout.setVisibility(View.VISIBLE);
        // Row twelve shows the record's template name, rewritten on every bind.
        holder.check_template.setText(BL_StringUtil.toValidString(checkData.getTemplateName()));

        // 4 出厂编号 - product_no_layout
        holder.four_layout.setVisibility(View.VISIBLE);
        // The inner product-number layout is shown alongside its row, as in the general binder.
        holder.product_no_layout.setVisibility(View.VISIBLE);
        // Product number text; the copy button below reads the same field.
        holder.product_no.setText(BL_StringUtil.toValidString(checkData.getProductNo()));
        // Copies the captured record's product number on tap.
        holder.product_no_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getProductNo()));
            // Confirmation toast for the product-number copy.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        /// 4.1 检定日期/预约时间 二选一
        CheckTaskAdapterUtil.changeCheckTimeShow(holder.time_layout, holder.time_desc, holder.time, checkData);

        /// 4.2 项目地址导航
        CheckTaskAdapterUtil.changeAddressShow(activity, showOperate, holder.five_layout, holder.naviLayout, holder.address, BL_StringUtil.toValidString(checkData.getPropertyCompanyAddr()));

        // 5 表内编号 - in_company_no_layout
        holder.six_layout.setVisibility(View.VISIBLE);
        // In-company number for row six of this layout.
        holder.in_company_no.setText(BL_StringUtil.toValidString(checkData.getInCompanyNo()));

        /**  设备类型 */
        holder.device_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", checkData.getDeviceType(), checkData.getTenantId())));

        // 6 设备编号 - device_code_layout
        holder.seven_layout.setVisibility(View.VISIBLE);
        // Device code for row seven, followed by its copy handler.
        holder.device_code.setText(BL_StringUtil.toValidString(checkData.getDeviceCode()));
        // Copies the device code of the record bound when this handler was set.
        holder.device_code_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getDeviceCode()));
            // Toast after the device-code copy.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        // ********************************** 操作按钮 operate_layout *************************************** //
        CheckTaskAdapterUtil.changeOperateShow(activity, showOperate, isReformList, holder.operate_layout, holder.operate_start, holder.operate_edit, holder.operate_cancle, holder.operate_callback, holder.operate_view, position, checkData, listener);
    }

    /** 条目展示类型：老版 查验任务 列表 数据绑定 - 高压二供（供水） */
    private void bindCheckTaskGyegdListViewHolder(@NonNull CheckTaskGyegdListViewHolder holder, final int position, final AL_CheckPlanPojo checkData) {
        // 整条 layout，包含分割线等
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, checkData, true, longClickListener, listener);

        // ****************************** item_layout 整条条目相关 ********************************** //
        // 标签和类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, /// Tag显示
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", checkData.getDeviceSpecies().toString(), checkData.getTenantId()),
                holder.check_type, /// 检定类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", checkData.getCheckType(), checkData.getTenantId()),
                true);

        // 检定资料
        holder.witness_info_layout.setVisibility(showMaterial && checkData.hasViewFile() ? View.VISIBLE : View.GONE);
        // Gyegd binder for species 5. It runs the same steps in the same order as the Gyogd
        // binder, on views found under ictlge-prefixed ids. Reform status is not shown for this
        // species.
        if (listener != null)
            holder.witness_info_layout.setOnClickListener(view -> listener.onClick(view, position, checkData));

        // 视频录制状态
        CheckTaskAdapterUtil.changeVideoRecordShow(holder.video_record_layout, holder.video_record, holder.video_record_img, mBindVideoRecordCheckLogId, checkData);

        // 是否选中
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, checkData, showChoose, listener);

        // ************************ content_layout 内容条目 content_layout *************************** //
        // 1 TIPS -  tips_layout
        CheckTaskAdapterUtil.changeTipsShow(holder.one_layout, holder.tips_img, holder.tips, checkData);

        /// 1.1 审核未通过
        CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eight_layout, holder.verify_tips, checkData);

        // 2 单位名称 - use_company_layout
        holder.two_layout.setVisibility(View.VISIBLE);
        // Row two shows the property company name, with no sync-platform icon in this layout.
        holder.use_company.setText(BL_StringUtil.toValidString(checkData.getPropertyCompanyName()));

        //** 删除操作按钮
        CheckTaskAdapterUtil.changeDeleteShow(holder.delete_layout, holder.delete, false, position, checkData, listener);

        // 11 检定证明
        holder.eleven_layout.setVisibility(View.VISIBLE);
        // Row eleven is made visible before changeProofLayoutShow is given its views, the literal
        // true and the record.
        CheckTaskAdapterUtil.changeProofLayoutShow(activity, true, holder.check_proof_title, holder.check_proof_layout, holder.check_proof, holder.check_proof_choose, checkData);

        // 12 检定模板
        holder.twelve_layout.setVisibility(View.VISIBLE);
        // Row twelve shows the template name.
        holder.check_template.setText(BL_StringUtil.toValidString(checkData.getTemplateName()));

        // 4 出厂编号 - product_no_layout
        holder.four_layout.setVisibility(View.VISIBLE);
        // Shows the product-number layout inside row four.
        holder.product_no_layout.setVisibility(View.VISIBLE);
        // Product number text, also used by the copy button.
        holder.product_no.setText(BL_StringUtil.toValidString(checkData.getProductNo()));
        // Copies the captured record's product number.
        holder.product_no_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getProductNo()));
            // Confirmation toast.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        /// 4.1 检定日期/预约时间 二选一
        CheckTaskAdapterUtil.changeCheckTimeShow(holder.time_layout, holder.time_desc, holder.time, checkData);

        /// 4.2 项目地址导航
        CheckTaskAdapterUtil.changeAddressShow(activity, showOperate, holder.five_layout, holder.naviLayout, holder.address, BL_StringUtil.toValidString(checkData.getPropertyCompanyAddr()));

        // 5 表内编号 - in_company_no_layout
        holder.six_layout.setVisibility(View.VISIBLE);
        // In-company number for row six.
        holder.in_company_no.setText(BL_StringUtil.toValidString(checkData.getInCompanyNo()));

        /**  设备类型 */
        holder.device_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", checkData.getDeviceType(), checkData.getTenantId())));

        // 6 设备编号 - device_code_layout
        holder.seven_layout.setVisibility(View.VISIBLE);
        // Device code text, also used by the copy button.
        holder.device_code.setText(BL_StringUtil.toValidString(checkData.getDeviceCode()));
        // Copies the device code of the record captured at bind time.
        holder.device_code_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getDeviceCode()));
            // Confirmation toast.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        // ********************************** 操作按钮 operate_layout *************************************** //
        CheckTaskAdapterUtil.changeOperateShow(activity, showOperate, isReformList, holder.operate_layout, holder.operate_start, holder.operate_edit, holder.operate_cancle, holder.operate_callback, holder.operate_view, position, checkData, listener);
    }

    /** 条目展示类型：老版 查验任务 列表 数据绑定 - 燃气（压力类型） */
    private void bindCheckTaskYlrqListViewHolder(@NonNull CheckTaskYlrqListViewHolder holder, final int position, final AL_CheckPlanPojo checkData) {
        // 整条 layout，包含分割线等
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, checkData, true, longClickListener, listener);

        // ****************************** item_layout 整条条目相关 ********************************** //
        // 标签和类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, /// Tag显示
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", checkData.getDeviceSpecies().toString(), checkData.getTenantId()),
                holder.check_type, /// 检定类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", checkData.getCheckType(), checkData.getTenantId()),
                true);

        // 检定资料
        holder.witness_info_layout.setVisibility(showMaterial && checkData.hasViewFile() ? View.VISIBLE : View.GONE);
        // Ylrq binder for species 6, with the same sequence as the Gyogd and Gyegd binders. In its
        // holder, check_type is declared after witness_info_layout, but binding reaches it only
        // through commChangeTagShow, so the field order has no effect.
        if (listener != null)
            holder.witness_info_layout.setOnClickListener(view -> listener.onClick(view, position, checkData));

        // 视频录制状态
        CheckTaskAdapterUtil.changeVideoRecordShow(holder.video_record_layout, holder.video_record, holder.video_record_img, mBindVideoRecordCheckLogId, checkData);

        // 是否选中
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, checkData, showChoose, listener);

        // ************************ content_layout 内容条目 content_layout *************************** //
        // 1 TIPS -  tips_layout
        CheckTaskAdapterUtil.changeTipsShow(holder.one_layout, holder.tips_img, holder.tips, checkData);

        /// 1.1 审核未通过
        CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eight_layout, holder.verify_tips, checkData);

        // 2 单位名称 - use_company_layout
        holder.two_layout.setVisibility(View.VISIBLE);
        // Row two shows the property company name.
        holder.use_company.setText(BL_StringUtil.toValidString(checkData.getPropertyCompanyName()));

        //** 删除操作按钮
        CheckTaskAdapterUtil.changeDeleteShow(holder.delete_layout, holder.delete, false, position, checkData, listener);

        // 11 检定证明
        holder.eleven_layout.setVisibility(View.VISIBLE);
        // Proof row handling, identical to the Gyogd and Gyegd binders.
        CheckTaskAdapterUtil.changeProofLayoutShow(activity, true, holder.check_proof_title, holder.check_proof_layout, holder.check_proof, holder.check_proof_choose, checkData);

        // 12 检定模板
        holder.twelve_layout.setVisibility(View.VISIBLE);
        // Row twelve shows the template name.
        holder.check_template.setText(BL_StringUtil.toValidString(checkData.getTemplateName()));

        // 4 出厂编号 - product_no_layout
        holder.four_layout.setVisibility(View.VISIBLE);
        // Shows the product-number layout inside row four.
        holder.product_no_layout.setVisibility(View.VISIBLE);
        // Product number text, shared with the copy button below.
        holder.product_no.setText(BL_StringUtil.toValidString(checkData.getProductNo()));
        // Copies the captured record's product number on tap.
        holder.product_no_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getProductNo()));
            // Confirmation toast.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        /// 4.1 检定日期/预约时间 二选一
        CheckTaskAdapterUtil.changeCheckTimeShow(holder.time_layout, holder.time_desc, holder.time, checkData);

        /// 4.2 项目地址导航
        CheckTaskAdapterUtil.changeAddressShow(activity, showOperate, holder.five_layout, holder.naviLayout, holder.address, BL_StringUtil.toValidString(checkData.getPropertyCompanyAddr()));

        // 5 表内编号 - in_company_no_layout
        holder.six_layout.setVisibility(View.VISIBLE);
        // In-company number for row six.
        holder.in_company_no.setText(BL_StringUtil.toValidString(checkData.getInCompanyNo()));

        /**  设备类型 */
        holder.device_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", checkData.getDeviceType(), checkData.getTenantId())));

        // 6 设备编号 - device_code_layout
        holder.seven_layout.setVisibility(View.VISIBLE);
        // Device code text, shared with the copy button below.
        holder.device_code.setText(BL_StringUtil.toValidString(checkData.getDeviceCode()));
        // Copies the captured record's device code.
        holder.device_code_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getDeviceCode()));
            // Confirmation toast.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        // ********************************** 操作按钮 operate_layout *************************************** //
        CheckTaskAdapterUtil.changeOperateShow(activity, showOperate, isReformList, holder.operate_layout, holder.operate_start, holder.operate_edit, holder.operate_cancle, holder.operate_callback, holder.operate_view, position, checkData, listener);
    }

    /** 条目展示类型：老版 查验任务 列表 数据绑定 - 电梯（分区）*/
    private void bindCheckTaskFcListViewHolder(@NonNull CheckTaskFcListViewHolder holder, final int position, final AL_CheckPlanPojo checkData) {
        // 整条 layout，包含分割线等
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, checkData, true, longClickListener, listener);

        // ****************************** item_layout 整条条目相关 ********************************** //
        // 标签和类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, /// Tag显示
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", checkData.getDeviceSpecies().toString(), checkData.getTenantId()),
                holder.check_type, /// 检定类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", checkData.getCheckType(), checkData.getTenantId()),
                true);

        // 检定资料
        holder.witness_info_layout.setVisibility(showMaterial && checkData.hasViewFile() ? View.VISIBLE : View.GONE);
        // Fc binder for species 9. Like the general binder, it shows reform status, the device
        // count and the village row. Its tag, though, carries the business_scope dictionary value,
        // and its layout has no sync-platform icon.
        if (listener != null)
            holder.witness_info_layout.setOnClickListener(view -> listener.onClick(view, position, checkData));

        // 整改状态
        CheckTaskAdapterUtil.changeReformStatusShow(holder.reform_status_layout, holder.reform_status, holder.reform_status_img, isReformList, checkData);

        // 视频录制状态
        CheckTaskAdapterUtil.changeVideoRecordShow(holder.video_record_layout, holder.video_record, holder.video_record_img, mBindVideoRecordCheckLogId, checkData);

        // 是否选中
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, checkData, showChoose, listener);

        // 表数量
        holder.device_num_layout.setVisibility(LbStrUtil.isNotBlank(checkData.getDeviceNumber()) ? View.VISIBLE : View.GONE);
        // Count text rewritten on every bind. Its row's visibility was decided on the previous
        // statement from the same getDeviceNumber() value.
        holder.device_num.setText(LbStrUtil.toValidStr(checkData.getDeviceNumber()));

        // ************************ content_layout 内容条目 content_layout *************************** //
        // 1 TIPS -  tips_layout
        CheckTaskAdapterUtil.changeTipsShow(holder.one_layout, holder.tips_img, holder.tips, checkData);

        /// 1.1 审核未通过
        CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eight_layout, holder.verify_tips, checkData);

        // 2 单位名称 - use_company_layout
        holder.two_layout.setVisibility(View.VISIBLE);
        // Row two shows the property company name.
        holder.use_company.setText(BL_StringUtil.toValidString(checkData.getPropertyCompanyName()));

        //** 删除操作按钮
        CheckTaskAdapterUtil.changeDeleteShow(holder.delete_layout, holder.delete, false, position, checkData, listener);

        // 3 村/镇 - village_layout
        holder.three_layout.setVisibility(View.VISIBLE);
        // Row three shows the village name, as in the general binder.
        holder.village.setText(BL_StringUtil.toValidString(checkData.getVillageName()));

        // 4 出厂编号 - product_no_layout
        holder.four_layout.setVisibility(View.VISIBLE);
        // Shows the product-number layout inside row four.
        holder.product_no_layout.setVisibility(View.VISIBLE);
        // Product number text, shared with the copy button below.
        holder.product_no.setText(BL_StringUtil.toValidString(checkData.getProductNo()));
        // Copies the captured record's product number on tap.
        holder.product_no_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getProductNo()));
            // Confirmation toast.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        /// 4.1 检定日期/预约时间 二选一
        CheckTaskAdapterUtil.changeCheckTimeShow(holder.time_layout, holder.time_desc, holder.time, checkData);

        /// 4.2 项目地址导航
        CheckTaskAdapterUtil.changeAddressShow(activity, showOperate, holder.five_layout, holder.naviLayout, holder.address, BL_StringUtil.toValidString(checkData.getPropertyCompanyAddr()));

        // 5 表内编号 - in_company_no_layout
        holder.six_layout.setVisibility(View.VISIBLE);
        // In-company number for row six.
        holder.in_company_no.setText(BL_StringUtil.toValidString(checkData.getInCompanyNo()));

        /**  设备类型 */
        holder.device_type.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", checkData.getDeviceType(), checkData.getTenantId())));

        // 6 设备编号 - device_code_layout
        holder.seven_layout.setVisibility(View.VISIBLE);
        // Device code text, shared with the copy button below.
        holder.device_code.setText(BL_StringUtil.toValidString(checkData.getDeviceCode()));
        // Copies the captured record's device code.
        holder.device_code_copy.setOnClickListener(view -> {
            BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(checkData.getDeviceCode()));
            // Confirmation toast.
            AL_DialogUtil.showToast(activity, "复制成功");
        });

        // ********************************** 操作按钮 operate_layout *************************************** //
        CheckTaskAdapterUtil.changeOperateShow(activity, showOperate, isReformList, holder.operate_layout, holder.operate_start, holder.operate_edit, holder.operate_cancle, holder.operate_callback, holder.operate_view, position, checkData, listener);
    }
    /**----------------------------------------------辅助方法---------------------------------------------*/
    /** 设置回调函数 */
    public CheckTaskListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_CheckPlanPojo> listener) {
        // Only stores the callback; rows already on screen keep their old handlers until
        // RecyclerView rebinds them, for example after a notify call.
        this.listener = listener;
        // Returning the adapter allows chains such as new CheckTaskListAdapter(activity,
        // list).setShowOperate(true).setShowChoose(false).
        return this;
    }

    /** 设置是否显示 操作栏 */
    public CheckTaskListAdapter setShowOperate(boolean showOperate) {
        // Affects the address and operate helpers on the next bind of each row.
        this.showOperate = showOperate;
        // Returns this for chaining.
        return this;
    }

    /** 设置是否显示 选择框 */
    public CheckTaskListAdapter setShowChoose(boolean showChoose) {
        // Stored only; visible rows change after they are rebound.
        this.showChoose = showChoose;
        // Returns this for chaining.
        return this;
    }

    /** 设置是否显示 检定资料 */
    public CheckTaskListAdapter setShowMaterial(boolean showMaterial) {
        // With true, a row's witness area still needs hasViewFile() to be true as well.
        this.showMaterial = showMaterial;
        // Returns this for chaining.
        return this;
    }

    /** 设置是否 整改列表 */
    public CheckTaskListAdapter setIsReformList(boolean isReformList) {
        // Read by the reform-status helper in three binders and by the operate helper in all six.
        this.isReformList = isReformList;
        // Returns this for chaining.
        return this;
    }

    /** 当前绑定的视频录制中的 CheckTask的 id */
    public CheckTaskListAdapter setBindVideoRecordCheckLogId(String bindVideoRecordCheckLogId) {
        // Replaces the id every binder passes to changeVideoRecordShow. Visible rows show the
        // change only once rebound.
        this.mBindVideoRecordCheckLogId = bindVideoRecordCheckLogId;
        // Returns this for chaining.
        return this;
    }

    /** 设置回调函数 long */
    public CheckTaskListAdapter setLongClickListener(OnItemViewLongClickListenerComm<AL_CheckPlanPojo> longClickListener) {
        // Stored and handed to commChangeItemLayoutShow on each later bind.
        this.longClickListener = longClickListener;
        // Returns this for chaining.
        return this;
    }

    /**------------------------------------------  可复用Holder ---------------------------------------------------*/
    /** 条目展示类型：新版通用 查验任务 列表 */
    public class CheckTaskListViewHolder extends RecyclerView.ViewHolder {
        // 整体条目布局
        private LinearLayout item_layout;                           // 整体条目布局
        // *************************** item_layout 整条条目相关 *********************** //
        private RelativeLayout tag_layout;                          // 角标布局
        /**
         * Receives the tag text from commChangeTagShow; this holder always gets an empty string
         * there.
         */
        private TextView tag;                                       // 角标的Text
        /**
         * Filled through commChangeTagShow with the check_type dictionary value for the record's
         * tenant.
         */
        private TextView check_type;                                // 查验类型
        private LinearLayout device_num_area;                       // 表数量占位布局
        private LinearLayout witness_info_layout;                   // 信息资料布局
        /**
         * Shown only when the record has a non-blank device number.
         */
        private LinearLayout device_num_layout;                     // 表数量布局
        /**
         * Device count text, rewritten on every bind.
         */
        private TextView device_num;                                // 表数量
        /**
         * Passed with the two views below and isReformList to changeReformStatusShow.
         */
        private LinearLayout reform_status_layout;                  // 整改状态布局
        private ImageView reform_status_img;                        // 整改状态Image
        private TextView reform_status;                             // 整改状态Text
        /**
         * Passed with the next two views to changeVideoRecordShow along with the bound
         * video-record id.
         */
        private LinearLayout video_record_layout;                   // 视频录制状态布局
        private TextView video_record;                              // 视频录制状态Text
        private ImageView video_record_img;                         // 视频录制状态Image
        /**
         * Passed with the choose icon to commChangeChooseLayoutShow, together with showChoose and
         * the listener.
         */
        private LinearLayout choose_layout;                         // 是否选中
        private ImageView choose;                                   // 是否选中
        // *************************** content_layout  左边内容布局 ********************** //
        private LinearLayout content_layout;                        // 左边内容布局
        /**
         * Handed to changeTipsShow with the tip icon and text.
         */
        private LinearLayout one_layout;                            // 第 1 行
        private LinearLayout tips_layout;                           // Tips布局
        private ImageView tips_img;                                 // tips图标
        private TextView tips;                                      // tips描述
        /**
         * Handed to changeVerifyTipsShow with verify_tips.
         */
        private LinearLayout eight_layout;                          // 审核未通过布局
        private TextView verify_tips;                               // 审核未通过描述
        /**
         * Forced visible on every bind.
         */
        private LinearLayout two_layout;                            // 第 2 行
        private LinearLayout use_company_layout;                    // 用户单位布局
        private TextView use_company_title;                         // 用户单位标题
        private TextView use_company;                               // 用户单位值
        /**
         * Visible only when the record is synced from the supervisory platform; no other holder
         * has this icon.
         */
        private ImageView sync_sp_icon;                             // 工单同步标识
        /**
         * Passed with the delete icon to changeDeleteShow, whose third argument is the literal
         * false in every binder.
         */
        private LinearLayout delete_layout;                         // 删除布局
        private ImageView delete;                                   // 删除图片
        /**
         * Forced visible on every bind; holds the village name.
         */
        private LinearLayout three_layout;                          // 第 3 行
        private LinearLayout village_layout;                        // 村/镇布局
        private TextView village;                                   // 村/镇
        /**
         * Forced visible on every bind.
         */
        private LinearLayout four_layout;                           // 第 4 行
        private LinearLayout product_no_layout;                     // 出厂编号布局
        private TextView product_no;                                // 出厂编号
        private TextView product_no_copy;                           // 出厂编号复制
        /**
         * Passed with time_desc and time to changeCheckTimeShow, which fills either the check date
         * or the appointment time.
         */
        private LinearLayout time_layout;                           // 检定日期/预约时间布局
        private TextView time_desc;                                 // 检定日期/预约时间标题
        private TextView time;                                      // 检定日期/预约时间值
        /**
         * Passed to changeAddressShow with naviLayout, address, showOperate and the property
         * company address.
         */
        private LinearLayout five_layout;                           // 第 5 行 (导航布局)
        private LinearLayout address_layout;                        // 地址布局
        private TextView address;                                   // 地址位置
        /**
         * Forced visible on every bind.
         */
        private LinearLayout six_layout;                            // 第 6 行
        private LinearLayout in_company_no_layout;                  // 表内编号布局
        private TextView in_company_no_title;                       // 表内编号标题
        private TextView in_company_no;                             // 表内编号
        private LinearLayout device_type_layout;                    // 设备类型布局
        /**
         * Set from the device_type dictionary value for the record's tenant.
         */
        private TextView device_type;                               // 设备类型
        /**
         * Forced visible on every bind.
         */
        private LinearLayout seven_layout;                          // 第 7 行
        private LinearLayout device_code_layout;                    // 设备编号布局
        private TextView device_code;                               // 设备编号
        private TextView device_code_copy;                          // 设备编号复制
        /**
         * Handed to changeAddressShow together with five_layout.
         */
        private LinearLayout naviLayout;                            // 导航布局
        // ********************************　操作按钮 operate_layout ************************************* //
        private LinearLayout operate_layout;                        // 操作按钮的外层布局
        private TextView operate_start;                             // 操作-开始
        private TextView operate_edit;                              // 操作-编辑
        private TextView operate_cancle;                            // 操作-取消
        private TextView operate_callback;                          // 操作-退单
        private TextView operate_view;                              // 操作-查看

        /**
         * Resolves every view once by id. The ids all carry the ictl prefix, since this holder
         * wraps bmp_comm_item_check_task_list for both the general type and the fallback.
         * findViewById returns null for an id the inflated layout lacks.
         */
        public CheckTaskListViewHolder(View view) {
            super(view);
            // ************************ 条目整体布局 item_layout ************************ //
            item_layout = view.findViewById(R.id.bmp_comm_ictl_item_layout);
            // *************************** item_layout 整条条目相关 *********************** //
            tag_layout = view.findViewById(R.id.bmp_comm_ictl_tag_layout);
            // Tag text target for commChangeTagShow.
            tag = view.findViewById(R.id.bmp_comm_ictl_tag);
            check_type = view.findViewById(R.id.bmp_comm_ictl_check_type);
            device_num_area = view.findViewById(R.id.bmp_comm_ictl_device_num_area);
            witness_info_layout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);
            device_num_layout = view.findViewById(R.id.bmp_comm_ictl_device_num_layout);
            device_num = view.findViewById(R.id.bmp_comm_ictl_device_num);
            reform_status_layout = view.findViewById(R.id.bmp_comm_ictl_reform_status_layout);
            reform_status_img = view.findViewById(R.id.bmp_comm_ictl_reform_status_img);
            reform_status = view.findViewById(R.id.bmp_comm_ictl_reform_status);
            video_record_layout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);
            video_record = view.findViewById(R.id.bmp_comm_ictl_video_record);
            video_record_img = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
            choose_layout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);
            choose = view.findViewById(R.id.bmp_comm_ictl_choose);
            // *************************** content_layout  左边内容布局 content_layout ********************** //
            content_layout = view.findViewById(R.id.bmp_comm_ictl_content_layout);
            one_layout = view.findViewById(R.id.bmp_comm_ictl_one_layout);
            tips_layout = view.findViewById(R.id.bmp_comm_ictl_tips_layout);
            tips_img = view.findViewById(R.id.bmp_comm_ictl_tips_img);
            tips = view.findViewById(R.id.bmp_comm_ictl_tips);
            eight_layout = view.findViewById(R.id.bmp_comm_ictl_eight_layout);
            verify_tips = view.findViewById(R.id.bmp_comm_ictl_verify_tips);
            two_layout = view.findViewById(R.id.bmp_comm_ictl_two_layout);
            use_company_layout = view.findViewById(R.id.bmp_comm_ictl_use_company_layout);
            use_company_title = view.findViewById(R.id.bmp_comm_ictl_use_company_title);
            use_company = view.findViewById(R.id.bmp_comm_ictl_use_company);
            sync_sp_icon = view.findViewById(R.id.bmp_comm_ictl_sync_sp_icon);
            delete_layout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);
            delete = view.findViewById(R.id.bmp_comm_ictl_delete);
            three_layout = view.findViewById(R.id.bmp_comm_ictl_three_layout);
            village_layout = view.findViewById(R.id.bmp_comm_ictl_village_layout);
            village = view.findViewById(R.id.bmp_comm_ictl_village);
            four_layout = view.findViewById(R.id.bmp_comm_ictl_four_layout);
            product_no_layout = view.findViewById(R.id.bmp_comm_ictl_product_no_layout);
            product_no = view.findViewById(R.id.bmp_comm_ictl_product_no);
            product_no_copy = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
            time_layout = view.findViewById(R.id.bmp_comm_ictl_time_layout);
            time_desc = view.findViewById(R.id.bmp_comm_ictl_time_desc);
            time = view.findViewById(R.id.bmp_comm_ictl_time);
            five_layout = view.findViewById(R.id.bmp_comm_ictl_five_layout);
            address_layout = view.findViewById(R.id.bmp_comm_ictl_address_layout);
            address = view.findViewById(R.id.bmp_comm_ictl_address);
            six_layout = view.findViewById(R.id.bmp_comm_ictl_six_layout);
            in_company_no_layout = view.findViewById(R.id.bmp_comm_ictl_in_company_no_layout);
            in_company_no_title = view.findViewById(R.id.bmp_comm_ictl_in_company_no_title);
            in_company_no = view.findViewById(R.id.bmp_comm_ictl_in_company_no);
            device_type_layout = view.findViewById(R.id.bmp_comm_ictl_device_type_layout);
            device_type = view.findViewById(R.id.bmp_comm_ictl_device_type);
            seven_layout = view.findViewById(R.id.bmp_comm_ictl_seven_layout);
            device_code_layout = view.findViewById(R.id.bmp_comm_ictl_device_code_layout);
            device_code = view.findViewById(R.id.bmp_comm_ictl_device_code);
            device_code_copy = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
            naviLayout = view.findViewById(R.id.bmp_comm_ictl_navi_layout);
            // ********************************　操作按钮 operate_layout ************************************* //
            operate_layout = view.findViewById(R.id.bmp_comm_ictl_operate_layout);
            operate_start = view.findViewById(R.id.bmp_comm_ictl_operate_start);
            operate_edit = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
            operate_cancle = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
            operate_callback = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
            // Last of the operate buttons handed to changeOperateShow.
            operate_view = view.findViewById(R.id.bmp_comm_ictl_operate_view);
        }
    }

    /** 条目展示类型：老版 查验任务 列表 - 路灯 */
    public class CheckTaskLgdListViewHolder extends RecyclerView.ViewHolder {
        // 整体条目布局
        private LinearLayout item_layout;                           // 整体条目布局
        // *************************** item_layout 整条条目相关 *********************** //
        private RelativeLayout tag_layout;                          // 角标布局
        /**
         * Gets the business_scope dictionary value for species 2 through commChangeTagShow.
         */
        private TextView tag;                                       // 角标的Text
        private TextView check_type;                                // 查验类型
        private LinearLayout system_no_area;                        // 系统编号占位布局
        private LinearLayout witness_info_layout;                   // 信息资料布局
        /**
         * Passed to changeSystemNoShow with system_no and the record; only the Lgd holder has a
         * system-number row.
         */
        private LinearLayout system_no_layout;                      // 系统编号布局
        private TextView system_no;                                 // 系统编号
        private LinearLayout reform_status_layout;                  // 整改状态布局
        private ImageView reform_status_img;                        // 整改状态Image
        private TextView reform_status;                             // 整改状态Text
        private LinearLayout video_record_layout;                   // 视频录制状态布局
        private TextView video_record;                              // 视频录制状态Text
        private ImageView video_record_img;                         // 视频录制状态Image
        private LinearLayout choose_layout;                         // 是否选中
        private ImageView choose;                                   // 是否选中
        // *************************** content_layout  左边内容布局 content_layout ********************** //
        private LinearLayout content_layout;                        // 左边内容布局
        private LinearLayout one_layout;                            // 第 1 行
        private LinearLayout tips_layout;                           // Tips布局
        private ImageView tips_img;                                 // tips图标
        private TextView tips;                                      // tips描述
        private LinearLayout eight_layout;                          // 审核未通过布局
        private TextView verify_tips;                               // 审核未通过描述
        /**
         * Row ten, forced visible in every Lgd bind; which of its two names show depends on the
         * tenant setting.
         */
        private LinearLayout ten_layout;                            // 第 10 行
        private LinearLayout project_name_layout;                   // 项目名称布局
        private TextView project_name_title;                        // 项目名称标题
        /**
         * Project name text, set in both tenant branches.
         */
        private TextView project_name;                              // 项目名称
        private LinearLayout client_name_layout;                    // 客户名称布局
        private TextView client_name_title;                         // 客户名称标题
        /**
         * Client name text, whose typeface flips between DEFAULT and DEFAULT_BOLD.
         */
        private TextView client_name;                               // 客户名称
        private LinearLayout delete_layout;                         // 删除布局
        private ImageView delete;                                   // 删除图片
        private LinearLayout four_layout;                           // 第 4 行
        /**
         * Property-right number layout, forced visible.
         */
        private LinearLayout property_right_no_layout;              // 不动产证号布局
        private TextView property_right_no;                         // 不动产证号
        private LinearLayout time_layout;                           // 检定日期/预约时间布局
        private TextView time_desc;                                 // 检定日期/预约时间标题
        private TextView time;                                      // 检定日期/预约时间值
        private LinearLayout five_layout;                           // 第 5 行 (导航布局)
        private LinearLayout address_layout;                        // 地址布局
        private TextView address;                                   // 地址位置
        private LinearLayout six_layout;                            // 第 6 行
        private LinearLayout producer_product_no_layout;            // 生产编号/出厂编号布局
        /**
         * Shows the joined producer/product text, e.g. "P7/-".
         */
        private TextView producer_product_no;                       // 生产编号/出厂编号
        /**
         * Copies that same joined text.
         */
        private TextView product_no_copy;                           // 出厂编号复制
        private LinearLayout seven_layout;                          // 第 7 行
        private LinearLayout device_code_layout;                    // 设备编号布局
        private TextView device_code;                               // 设备编号
        private TextView device_code_copy;                          // 设备编号复制
        private LinearLayout device_type_layout;                    // 设备类型布局
        private TextView device_type;                               // 设备类型
        private LinearLayout naviLayout;                            // 导航布局
        // ********************************　操作按钮 operate_layout ************************************* //
        private LinearLayout operate_layout;                        // 操作按钮的外层布局
        private TextView operate_start;                             // 操作-开始
        private TextView operate_edit;                              // 操作-编辑
        private TextView operate_cancle;                            // 操作-取消
        private TextView operate_callback;                          // 操作-退单
        private TextView operate_view;                              // 操作-查看

        /**
         * Mixes two id prefixes: ictll for the views specific to this layout, and ictl for
         * item_layout, witness info, reform status, video record, choose, delete, both copy
         * buttons and the operate buttons. The shared ictl ids are looked up in the Lgd layout as
         * well.
         */
        public CheckTaskLgdListViewHolder(View view) {
            // Stores the row view in the base ViewHolder before any lookups.
            super(view);
            // ************************ 条目整体布局 item_layout ************************ //
            item_layout = view.findViewById(R.id.bmp_comm_ictl_item_layout);
            // *************************** item_layout 整条条目相关 *********************** //
            tag_layout = view.findViewById(R.id.bmp_comm_ictll_tag_layout);
            tag = view.findViewById(R.id.bmp_comm_ictll_tag);
            check_type = view.findViewById(R.id.bmp_comm_ictll_check_type);
            system_no_area = view.findViewById(R.id.bmp_comm_ictll_system_no_area);
            witness_info_layout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);
            system_no_layout = view.findViewById(R.id.bmp_comm_ictll_system_no_layout);
            system_no = view.findViewById(R.id.bmp_comm_ictll_system_no);
            reform_status_layout = view.findViewById(R.id.bmp_comm_ictl_reform_status_layout);
            reform_status_img = view.findViewById(R.id.bmp_comm_ictl_reform_status_img);
            reform_status = view.findViewById(R.id.bmp_comm_ictl_reform_status);
            video_record_layout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);
            video_record = view.findViewById(R.id.bmp_comm_ictl_video_record);
            video_record_img = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
            choose_layout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);
            choose = view.findViewById(R.id.bmp_comm_ictl_choose);
            // *************************** content_layout  左边内容布局 content_layout ********************** //
            content_layout = view.findViewById(R.id.bmp_comm_ictll_content_layout);
            one_layout = view.findViewById(R.id.bmp_comm_ictll_one_layout);
            tips_layout = view.findViewById(R.id.bmp_comm_ictll_tips_layout);
            tips_img = view.findViewById(R.id.bmp_comm_ictll_tips_img);
            tips = view.findViewById(R.id.bmp_comm_ictll_tips);
            eight_layout = view.findViewById(R.id.bmp_comm_ictll_eight_layout);
            verify_tips = view.findViewById(R.id.bmp_comm_ictll_verify_tips);
            ten_layout = view.findViewById(R.id.bmp_comm_ictll_ten_layout);
            project_name_layout = view.findViewById(R.id.bmp_comm_ictll_project_name_layout);
            project_name_title = view.findViewById(R.id.bmp_comm_ictll_project_name_title);
            project_name = view.findViewById(R.id.bmp_comm_ictll_project_name);
            client_name_layout = view.findViewById(R.id.bmp_comm_ictll_client_name_layout);
            client_name_title = view.findViewById(R.id.bmp_comm_ictll_client_name_title);
            client_name = view.findViewById(R.id.bmp_comm_ictll_client_name);
            delete_layout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);
            delete = view.findViewById(R.id.bmp_comm_ictl_delete);
            four_layout = view.findViewById(R.id.bmp_comm_ictll_four_layout);
            property_right_no_layout = view.findViewById(R.id.bmp_comm_ictll_property_right_no_layout);
            property_right_no = view.findViewById(R.id.bmp_comm_ictll_property_right_no);
            time_layout = view.findViewById(R.id.bmp_comm_ictll_time_layout);
            time_desc = view.findViewById(R.id.bmp_comm_ictll_time_desc);
            time = view.findViewById(R.id.bmp_comm_ictll_time);
            five_layout = view.findViewById(R.id.bmp_comm_ictll_five_layout);
            address_layout = view.findViewById(R.id.bmp_comm_ictll_address_layout);
            address = view.findViewById(R.id.bmp_comm_ictll_address);
            six_layout = view.findViewById(R.id.bmp_comm_ictll_six_layout);
            producer_product_no_layout = view.findViewById(R.id.bmp_comm_ictll_producer_product_no_layout);
            producer_product_no = view.findViewById(R.id.bmp_comm_ictll_producer_product_no);
            // The copy button is looked up under a shared ictl id, while the joined text view uses
            // an ictll id.
            product_no_copy = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
            seven_layout = view.findViewById(R.id.bmp_comm_ictll_seven_layout);
            device_code_layout = view.findViewById(R.id.bmp_comm_ictll_device_code_layout);
            device_code = view.findViewById(R.id.bmp_comm_ictll_device_code);
            device_code_copy = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
            device_type_layout = view.findViewById(R.id.bmp_comm_ictll_device_type_layout);
            device_type = view.findViewById(R.id.bmp_comm_ictll_device_type);
            naviLayout = view.findViewById(R.id.bmp_comm_ictll_navi_layout);
            // ********************************　操作按钮 operate_layout ************************************* //
            operate_layout = view.findViewById(R.id.bmp_comm_ictll_operate_layout);
            operate_start = view.findViewById(R.id.bmp_comm_ictl_operate_start);
            operate_edit = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
            operate_cancle = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
            operate_callback = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
            operate_view = view.findViewById(R.id.bmp_comm_ictl_operate_view);
        }
    }

    /** 条目展示类型：老版 查验任务 列表 - 高压高功(有里程) */
    public class CheckTaskGyogdListViewHolder extends RecyclerView.ViewHolder {
        // 整体条目布局
        private LinearLayout item_layout;                           // 整体条目布局
        // *************************** item_layout 整条条目相关 *********************** //
        private RelativeLayout tag_layout;                          // 角标布局
        /**
         * Gets the business_scope dictionary value for species 4 through commChangeTagShow.
         */
        private TextView tag;                                       // 角标的Text
        private TextView check_type;                                // 查验类型
        private LinearLayout placeholder_area;                      // 占位布局（右边图标导致的）
        private LinearLayout witness_info_layout;                   // 信息资料布局
        private LinearLayout video_record_layout;                   // 视频录制状态布局
        private TextView video_record;                              // 视频录制状态Text
        private ImageView video_record_img;                         // 视频录制状态Image
        private LinearLayout choose_layout;                         // 是否选中
        private ImageView choose;                                   // 是否选中
        // *************************** content_layout  左边内容布局 content_layout ********************** //
        private LinearLayout content_layout;                        // 左边内容布局
        private LinearLayout one_layout;                            // 第 1 行
        private LinearLayout tips_layout;                           // Tips布局
        private ImageView tips_img;                                 // tips图标
        private TextView tips;                                      // tips描述
        private LinearLayout two_layout;                            // 第 2 行
        private LinearLayout use_company_layout;                    // 用户单位布局
        private TextView use_company_title;                         // 用户单位标题
        private TextView use_company;                               // 用户单位值
        private LinearLayout delete_layout;                         // 删除布局
        private ImageView delete;                                   // 删除图片
        private LinearLayout four_layout;                           // 第 4 行
        private LinearLayout product_no_layout;                     // 出厂编号布局
        private TextView product_no;                                // 出厂编号
        private TextView product_no_copy;                           // 出厂编号复制
        private LinearLayout time_layout;                           // 检定日期/预约时间布局
        private TextView time_desc;                                 // 检定日期/预约时间标题
        private TextView time;                                      // 检定日期/预约时间值
        private LinearLayout five_layout;                           // 第 5 行 (导航布局)
        private LinearLayout address_layout;                        // 地址布局
        private TextView address;                                   // 地址位置
        private LinearLayout six_layout;                            // 第 6 行
        private LinearLayout in_company_no_layout;                  // 表内编号布局
        private TextView in_company_no_title;                       // 表内编号标题
        private TextView in_company_no;                             // 表内编号
        private LinearLayout device_type_layout;                    // 设备类型布局
        private TextView device_type;                               // 设备类型
        private LinearLayout seven_layout;                          // 第 7 行
        private LinearLayout device_code_layout;                    // 设备编号布局
        private TextView device_code;                               // 设备编号
        private TextView device_code_copy;                          // 设备编号复制
        private LinearLayout eight_layout;                          // 审核未通过布局
        private TextView verify_tips;                               // 审核未通过描述
        /**
         * Row eleven, forced visible before the proof helper runs.
         */
        private LinearLayout eleven_layout;                         // 第 11 行
        private LinearLayout check_proof_layout;                    // 检定证书布局
        private TextView check_proof_title;                         // 检定证书标题
        private TextView check_proof;                               // 检定证书值
        /**
         * Passed to changeProofLayoutShow with the other proof views.
         */
        private ImageView check_proof_choose;                       // 检定证书是否选择
        private LinearLayout twelve_layout;                         // 第 12 行
        /**
         * Template name text for row twelve.
         */
        private TextView check_template;                            // 检定模板
        private LinearLayout naviLayout;                            // 导航布局
        // ********************************　操作按钮 operate_layout ************************************* //
        private LinearLayout operate_layout;                        // 操作按钮的外层布局
        private TextView operate_start;                             // 操作-开始
        private TextView operate_edit;                              // 操作-编辑
        private TextView operate_cancle;                            // 操作-取消
        private TextView operate_callback;                          // 操作-退单
        private TextView operate_view;                              // 操作-查看

        /**
         * Looks up views under ictlgo-prefixed ids for this layout and under shared ictl ids for
         * item_layout, witness info, video record, choose, delete, the copy buttons and the
         * operate buttons.
         */
        public CheckTaskGyogdListViewHolder(View view) {
            // Stores the row view in the base ViewHolder first.
            super(view);
            // ************************ 条目整体布局 item_layout ************************ //
            item_layout = view.findViewById(R.id.bmp_comm_ictl_item_layout);
            // *************************** item_layout 整条条目相关 *********************** //
            tag_layout = view.findViewById(R.id.bmp_comm_ictlgo_tag_layout);
            tag = view.findViewById(R.id.bmp_comm_ictlgo_tag);
            check_type = view.findViewById(R.id.bmp_comm_ictlgo_check_type);
            placeholder_area = view.findViewById(R.id.bmp_comm_ictlgo_placeholder_area);
            witness_info_layout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);
            video_record_layout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);
            video_record = view.findViewById(R.id.bmp_comm_ictl_video_record);
            video_record_img = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
            choose_layout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);
            choose = view.findViewById(R.id.bmp_comm_ictl_choose);
            // *************************** content_layout  左边内容布局 content_layout ********************** //
            content_layout = view.findViewById(R.id.bmp_comm_ictlgo_content_layout);
            one_layout = view.findViewById(R.id.bmp_comm_ictlgo_one_layout);
            tips_layout = view.findViewById(R.id.bmp_comm_ictlgo_tips_layout);
            tips_img = view.findViewById(R.id.bmp_comm_ictlgo_tips_img);
            tips = view.findViewById(R.id.bmp_comm_ictlgo_tips);
            two_layout = view.findViewById(R.id.bmp_comm_ictlgo_two_layout);
            use_company_layout = view.findViewById(R.id.bmp_comm_ictlgo_use_company_layout);
            use_company_title = view.findViewById(R.id.bmp_comm_ictlgo_use_company_title);
            use_company = view.findViewById(R.id.bmp_comm_ictlgo_use_company);
            delete_layout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);
            delete = view.findViewById(R.id.bmp_comm_ictl_delete);
            four_layout = view.findViewById(R.id.bmp_comm_ictlgo_four_layout);
            product_no_layout = view.findViewById(R.id.bmp_comm_ictlgo_product_no_layout);
            product_no = view.findViewById(R.id.bmp_comm_ictlgo_product_no);
            product_no_copy = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
            time_layout = view.findViewById(R.id.bmp_comm_ictlgo_time_layout);
            time_desc = view.findViewById(R.id.bmp_comm_ictlgo_time_desc);
            time = view.findViewById(R.id.bmp_comm_ictlgo_time);
            five_layout = view.findViewById(R.id.bmp_comm_ictlgo_five_layout);
            address_layout = view.findViewById(R.id.bmp_comm_ictlgo_address_layout);
            address = view.findViewById(R.id.bmp_comm_ictlgo_address);
            six_layout = view.findViewById(R.id.bmp_comm_ictlgo_six_layout);
            in_company_no_layout = view.findViewById(R.id.bmp_comm_ictlgo_in_company_no_layout);
            in_company_no_title = view.findViewById(R.id.bmp_comm_ictlgo_in_company_no_title);
            in_company_no = view.findViewById(R.id.bmp_comm_ictlgo_in_company_no);
            device_type_layout = view.findViewById(R.id.bmp_comm_ictlgo_device_type_layout);
            device_type = view.findViewById(R.id.bmp_comm_ictlgo_device_type);
            seven_layout = view.findViewById(R.id.bmp_comm_ictlgo_seven_layout);
            device_code_layout = view.findViewById(R.id.bmp_comm_ictlgo_device_code_layout);
            device_code = view.findViewById(R.id.bmp_comm_ictlgo_device_code);
            device_code_copy = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
            eight_layout = view.findViewById(R.id.bmp_comm_ictlgo_eight_layout);
            verify_tips = view.findViewById(R.id.bmp_comm_ictlgo_verify_tips);
            eleven_layout = view.findViewById(R.id.bmp_comm_ictlgo_eleven_layout);
            check_proof_layout = view.findViewById(R.id.bmp_comm_ictlgo_check_proof_layout);
            check_proof_title = view.findViewById(R.id.bmp_comm_ictlgo_check_proof_title);
            check_proof = view.findViewById(R.id.bmp_comm_ictlgo_check_proof);
            check_proof_choose = view.findViewById(R.id.bmp_comm_ictlgo_check_proof_choose);
            twelve_layout = view.findViewById(R.id.bmp_comm_ictlgo_twelve_layout);
            check_template = view.findViewById(R.id.bmp_comm_ictlgo_check_template);
            naviLayout = view.findViewById(R.id.bmp_comm_ictlgo_navi_layout);
            // ********************************　操作按钮 operate_layout ************************************* //
            operate_layout = view.findViewById(R.id.bmp_comm_ictlgo_operate_layout);
            operate_start = view.findViewById(R.id.bmp_comm_ictl_operate_start);
            operate_edit = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
            operate_cancle = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
            operate_callback = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
            operate_view = view.findViewById(R.id.bmp_comm_ictl_operate_view);
        }
    }

    /** 条目展示类型：老版 查验任务 列表 - 高压二供（供水） */
    public class CheckTaskGyegdListViewHolder extends RecyclerView.ViewHolder {
        // 整体条目布局
        private LinearLayout item_layout;                           // 整体条目布局
        // *************************** item_layout 整条条目相关 *********************** //
        private RelativeLayout tag_layout;                          // 角标布局
        /**
         * Gets the business_scope dictionary value for species 5 through commChangeTagShow.
         */
        private TextView tag;                                       // 角标的Text
        private TextView check_type;                                // 查验类型
        private LinearLayout placeholder_area;                      // 占位布局（右边图标导致的）
        private LinearLayout witness_info_layout;                   // 信息资料布局
        private LinearLayout video_record_layout;                   // 视频录制状态布局
        private TextView video_record;                              // 视频录制状态Text
        private ImageView video_record_img;                         // 视频录制状态Image
        private LinearLayout choose_layout;                         // 是否选中
        private ImageView choose;                                   // 是否选中
        // *************************** content_layout  左边内容布局 content_layout ********************** //
        private LinearLayout content_layout;                        // 左边内容布局
        private LinearLayout one_layout;                            // 第 1 行
        private LinearLayout tips_layout;                           // Tips布局
        private ImageView tips_img;                                 // tips图标
        private TextView tips;                                      // tips描述
        private LinearLayout two_layout;                            // 第 2 行
        private LinearLayout use_company_layout;                    // 用户单位布局
        private TextView use_company_title;                         // 用户单位标题
        private TextView use_company;                               // 用户单位值
        private LinearLayout delete_layout;                         // 删除布局
        private ImageView delete;                                   // 删除图片
        private LinearLayout four_layout;                           // 第 4 行
        private LinearLayout product_no_layout;                     // 出厂编号布局
        private TextView product_no;                                // 出厂编号
        private TextView product_no_copy;                           // 出厂编号复制
        private LinearLayout time_layout;                           // 检定日期/预约时间布局
        private TextView time_desc;                                 // 检定日期/预约时间标题
        private TextView time;                                      // 检定日期/预约时间值
        private LinearLayout five_layout;                           // 第 5 行 (导航布局)
        private LinearLayout address_layout;                        // 地址布局
        private TextView address;                                   // 地址位置
        private LinearLayout six_layout;                            // 第 6 行
        private LinearLayout in_company_no_layout;                  // 表内编号布局
        private TextView in_company_no_title;                       // 表内编号标题
        private TextView in_company_no;                             // 表内编号
        private LinearLayout device_type_layout;                    // 设备类型布局
        private TextView device_type;                               // 设备类型
        private LinearLayout seven_layout;                          // 第 7 行
        private LinearLayout device_code_layout;                    // 设备编号布局
        private TextView device_code;                               // 设备编号
        private TextView device_code_copy;                          // 设备编号复制
        private LinearLayout eight_layout;                          // 审核未通过布局
        private TextView verify_tips;                               // 审核未通过描述
        /**
         * Row eleven, forced visible before the proof helper runs.
         */
        private LinearLayout eleven_layout;                         // 第 11 行
        private LinearLayout check_proof_layout;                    // 检定证书布局
        private TextView check_proof_title;                         // 检定证书标题
        private TextView check_proof;                               // 检定证书值
        private ImageView check_proof_choose;                       // 检定证书是否选择
        private LinearLayout twelve_layout;                         // 第 12 行
        /**
         * Template name text for row twelve.
         */
        private TextView check_template;                            // 检定模板
        private LinearLayout naviLayout;                            // 导航布局
        // ********************************　操作按钮 operate_layout ************************************* //
        private LinearLayout operate_layout;                        // 操作按钮的外层布局
        private TextView operate_start;                             // 操作-开始
        private TextView operate_edit;                              // 操作-编辑
        private TextView operate_cancle;                            // 操作-取消
        private TextView operate_callback;                          // 操作-退单
        private TextView operate_view;                              // 操作-查看

        /**
         * Looks up views under ictlge-prefixed ids for this layout and under the same shared ictl
         * ids as the Gyogd holder.
         */
        public CheckTaskGyegdListViewHolder(View view) {
            // Stores the row view in the base ViewHolder first.
            super(view);
            // ************************ 条目整体布局 item_layout ************************ //
            item_layout = view.findViewById(R.id.bmp_comm_ictl_item_layout);
            // *************************** item_layout 整条条目相关 *********************** //
            tag_layout = view.findViewById(R.id.bmp_comm_ictlge_tag_layout);
            tag = view.findViewById(R.id.bmp_comm_ictlge_tag);
            check_type = view.findViewById(R.id.bmp_comm_ictlge_check_type);
            placeholder_area = view.findViewById(R.id.bmp_comm_ictlge_placeholder_area);
            witness_info_layout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);
            video_record_layout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);
            video_record = view.findViewById(R.id.bmp_comm_ictl_video_record);
            video_record_img = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
            choose_layout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);
            choose = view.findViewById(R.id.bmp_comm_ictl_choose);
            // *************************** content_layout  左边内容布局 content_layout ********************** //
            content_layout = view.findViewById(R.id.bmp_comm_ictlge_content_layout);
            one_layout = view.findViewById(R.id.bmp_comm_ictlge_one_layout);
            tips_layout = view.findViewById(R.id.bmp_comm_ictlge_tips_layout);
            tips_img = view.findViewById(R.id.bmp_comm_ictlge_tips_img);
            tips = view.findViewById(R.id.bmp_comm_ictlge_tips);
            two_layout = view.findViewById(R.id.bmp_comm_ictlge_two_layout);
            use_company_layout = view.findViewById(R.id.bmp_comm_ictlge_use_company_layout);
            use_company_title = view.findViewById(R.id.bmp_comm_ictlge_use_company_title);
            use_company = view.findViewById(R.id.bmp_comm_ictlge_use_company);
            delete_layout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);
            delete = view.findViewById(R.id.bmp_comm_ictl_delete);
            four_layout = view.findViewById(R.id.bmp_comm_ictlge_four_layout);
            product_no_layout = view.findViewById(R.id.bmp_comm_ictlge_product_no_layout);
            product_no = view.findViewById(R.id.bmp_comm_ictlge_product_no);
            product_no_copy = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
            time_layout = view.findViewById(R.id.bmp_comm_ictlge_time_layout);
            time_desc = view.findViewById(R.id.bmp_comm_ictlge_time_desc);
            time = view.findViewById(R.id.bmp_comm_ictlge_time);
            five_layout = view.findViewById(R.id.bmp_comm_ictlge_five_layout);
            address_layout = view.findViewById(R.id.bmp_comm_ictlge_address_layout);
            address = view.findViewById(R.id.bmp_comm_ictlge_address);
            six_layout = view.findViewById(R.id.bmp_comm_ictlge_six_layout);
            in_company_no_layout = view.findViewById(R.id.bmp_comm_ictlge_in_company_no_layout);
            in_company_no_title = view.findViewById(R.id.bmp_comm_ictlge_in_company_no_title);
            in_company_no = view.findViewById(R.id.bmp_comm_ictlge_in_company_no);
            device_type_layout = view.findViewById(R.id.bmp_comm_ictlge_device_type_layout);
            device_type = view.findViewById(R.id.bmp_comm_ictlge_device_type);
            seven_layout = view.findViewById(R.id.bmp_comm_ictlge_seven_layout);
            device_code_layout = view.findViewById(R.id.bmp_comm_ictlge_device_code_layout);
            device_code = view.findViewById(R.id.bmp_comm_ictlge_device_code);
            device_code_copy = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
            eight_layout = view.findViewById(R.id.bmp_comm_ictlge_eight_layout);
            verify_tips = view.findViewById(R.id.bmp_comm_ictlge_verify_tips);
            eleven_layout = view.findViewById(R.id.bmp_comm_ictlge_eleven_layout);
            check_proof_layout = view.findViewById(R.id.bmp_comm_ictlge_check_proof_layout);
            check_proof_title = view.findViewById(R.id.bmp_comm_ictlge_check_proof_title);
            check_proof = view.findViewById(R.id.bmp_comm_ictlge_check_proof);
            check_proof_choose = view.findViewById(R.id.bmp_comm_ictlge_check_proof_choose);
            twelve_layout = view.findViewById(R.id.bmp_comm_ictlge_twelve_layout);
            check_template = view.findViewById(R.id.bmp_comm_ictlge_check_template);
            naviLayout = view.findViewById(R.id.bmp_comm_ictlge_navi_layout);
            // ********************************　操作按钮 operate_layout ************************************* //
            operate_layout = view.findViewById(R.id.bmp_comm_ictlge_operate_layout);
            operate_start = view.findViewById(R.id.bmp_comm_ictl_operate_start);
            operate_edit = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
            operate_cancle = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
            operate_callback = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
            operate_view = view.findViewById(R.id.bmp_comm_ictl_operate_view);
        }
    }

    /** 条目展示类型：老版 查验任务 列表 - 燃气（压力类型） */
    public class CheckTaskYlrqListViewHolder extends RecyclerView.ViewHolder {
        // 整体条目布局
        private LinearLayout item_layout;                           // 整体条目布局
        // *************************** item_layout 整条条目相关 *********************** //
        private RelativeLayout tag_layout;                          // 角标布局
        /**
         * Gets the business_scope dictionary value for species 6 through commChangeTagShow.
         */
        private TextView tag;                                       // 角标的Text
        private LinearLayout placeholder_area;                      // 占位布局（右边图标导致的）
        private LinearLayout witness_info_layout;                   // 信息资料布局
        private TextView check_type;                                // 查验类型
        private LinearLayout video_record_layout;                   // 视频录制状态布局
        private TextView video_record;                              // 视频录制状态Text
        private ImageView video_record_img;                         // 视频录制状态Image
        private LinearLayout choose_layout;                         // 是否选中
        private ImageView choose;                                   // 是否选中
        // *************************** content_layout  左边内容布局 content_layout ********************** //
        private LinearLayout content_layout;                        // 左边内容布局
        private LinearLayout one_layout;                            // 第 1 行
        private LinearLayout tips_layout;                           // Tips布局
        private ImageView tips_img;                                 // tips图标
        private TextView tips;                                      // tips描述
        private LinearLayout two_layout;                            // 第 2 行
        private LinearLayout use_company_layout;                    // 用户单位布局
        private TextView use_company_title;                         // 用户单位标题
        private TextView use_company;                               // 用户单位值
        private LinearLayout delete_layout;                         // 删除布局
        private ImageView delete;                                   // 删除图片
        private LinearLayout four_layout;                           // 第 4 行
        private LinearLayout product_no_layout;                     // 出厂编号布局
        private TextView product_no;                                // 出厂编号
        private TextView product_no_copy;                           // 出厂编号复制
        private LinearLayout time_layout;                           // 检定日期/预约时间布局
        private TextView time_desc;                                 // 检定日期/预约时间标题
        private TextView time;                                      // 检定日期/预约时间值
        private LinearLayout five_layout;                           // 第 5 行 (导航布局)
        private LinearLayout address_layout;                        // 地址布局
        private TextView address;                                   // 地址位置
        private LinearLayout six_layout;                            // 第 6 行
        private LinearLayout in_company_no_layout;                  // 表内编号布局
        private TextView in_company_no_title;                       // 表内编号标题
        private TextView in_company_no;                             // 表内编号
        private LinearLayout device_type_layout;                    // 设备类型布局
        private TextView device_type;                               // 设备类型
        private LinearLayout seven_layout;                          // 第 7 行
        private LinearLayout device_code_layout;                    // 设备编号布局
        private TextView device_code;                               // 设备编号
        private TextView device_code_copy;                          // 设备编号复制
        private LinearLayout eight_layout;                          // 审核未通过布局
        private TextView verify_tips;                               // 审核未通过描述
        /**
         * Row eleven, forced visible before the proof helper runs.
         */
        private LinearLayout eleven_layout;                         // 第 11 行
        private LinearLayout check_proof_layout;                    // 检定证书布局
        private TextView check_proof_title;                         // 检定证书标题
        private TextView check_proof;                               // 检定证书值
        private ImageView check_proof_choose;                       // 检定证书是否选择
        private LinearLayout twelve_layout;                         // 第 12 行
        /**
         * Template name text for row twelve.
         */
        private TextView check_template;                            // 检定模板
        private LinearLayout naviLayout;                            // 导航布局
        // ********************************　操作按钮 operate_layout ************************************* //
        private LinearLayout operate_layout;                        // 操作按钮的外层布局
        private TextView operate_start;                             // 操作-开始
        private TextView operate_edit;                              // 操作-编辑
        private TextView operate_cancle;                            // 操作-取消
        private TextView operate_callback;                          // 操作-退单
        private TextView operate_view;                              // 操作-查看

        /**
         * Looks up views under ictly-prefixed ids for this layout and under the same shared ictl
         * ids as the other species holders.
         */
        public CheckTaskYlrqListViewHolder(View view) {
            // Stores the row view in the base ViewHolder first.
            super(view);
            // ************************ 条目整体布局 item_layout ************************ //
            item_layout = view.findViewById(R.id.bmp_comm_ictl_item_layout);
            // *************************** item_layout 整条条目相关 *********************** //
            tag_layout = view.findViewById(R.id.bmp_comm_ictly_tag_layout);
            tag = view.findViewById(R.id.bmp_comm_ictly_tag);
            placeholder_area = view.findViewById(R.id.bmp_comm_ictly_placeholder_area);
            witness_info_layout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);
            check_type = view.findViewById(R.id.bmp_comm_ictly_check_type);
            video_record_layout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);
            video_record = view.findViewById(R.id.bmp_comm_ictl_video_record);
            video_record_img = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
            choose_layout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);
            choose = view.findViewById(R.id.bmp_comm_ictl_choose);
            // *************************** content_layout  左边内容布局 content_layout ********************** //
            content_layout = view.findViewById(R.id.bmp_comm_ictly_content_layout);
            one_layout = view.findViewById(R.id.bmp_comm_ictly_one_layout);
            tips_layout = view.findViewById(R.id.bmp_comm_ictly_tips_layout);
            tips_img = view.findViewById(R.id.bmp_comm_ictly_tips_img);
            tips = view.findViewById(R.id.bmp_comm_ictly_tips);
            two_layout = view.findViewById(R.id.bmp_comm_ictly_two_layout);
            use_company_layout = view.findViewById(R.id.bmp_comm_ictly_use_company_layout);
            use_company_title = view.findViewById(R.id.bmp_comm_ictly_use_company_title);
            use_company = view.findViewById(R.id.bmp_comm_ictly_use_company);
            delete_layout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);
            delete = view.findViewById(R.id.bmp_comm_ictl_delete);
            four_layout = view.findViewById(R.id.bmp_comm_ictly_four_layout);
            product_no_layout = view.findViewById(R.id.bmp_comm_ictly_product_no_layout);
            product_no = view.findViewById(R.id.bmp_comm_ictly_product_no);
            product_no_copy = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
            time_layout = view.findViewById(R.id.bmp_comm_ictly_time_layout);
            time_desc = view.findViewById(R.id.bmp_comm_ictly_time_desc);
            time = view.findViewById(R.id.bmp_comm_ictly_time);
            five_layout = view.findViewById(R.id.bmp_comm_ictly_five_layout);
            address_layout = view.findViewById(R.id.bmp_comm_ictly_address_layout);
            address = view.findViewById(R.id.bmp_comm_ictly_address);
            six_layout = view.findViewById(R.id.bmp_comm_ictly_six_layout);
            in_company_no_layout = view.findViewById(R.id.bmp_comm_ictly_in_company_no_layout);
            in_company_no_title = view.findViewById(R.id.bmp_comm_ictly_in_company_no_title);
            in_company_no = view.findViewById(R.id.bmp_comm_ictly_in_company_no);
            device_type_layout = view.findViewById(R.id.bmp_comm_ictly_device_type_layout);
            device_type = view.findViewById(R.id.bmp_comm_ictly_device_type);
            seven_layout = view.findViewById(R.id.bmp_comm_ictly_seven_layout);
            device_code_layout = view.findViewById(R.id.bmp_comm_ictly_device_code_layout);
            device_code = view.findViewById(R.id.bmp_comm_ictly_device_code);
            device_code_copy = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
            eight_layout = view.findViewById(R.id.bmp_comm_ictly_eight_layout);
            verify_tips = view.findViewById(R.id.bmp_comm_ictly_verify_tips);
            eleven_layout = view.findViewById(R.id.bmp_comm_ictly_eleven_layout);
            check_proof_layout = view.findViewById(R.id.bmp_comm_ictly_check_proof_layout);
            check_proof_title = view.findViewById(R.id.bmp_comm_ictly_check_proof_title);
            check_proof = view.findViewById(R.id.bmp_comm_ictly_check_proof);
            check_proof_choose = view.findViewById(R.id.bmp_comm_ictly_check_proof_choose);
            twelve_layout = view.findViewById(R.id.bmp_comm_ictly_twelve_layout);
            check_template = view.findViewById(R.id.bmp_comm_ictly_check_template);
            naviLayout = view.findViewById(R.id.bmp_comm_ictly_navi_layout);
            // ********************************　操作按钮 operate_layout ************************************* //
            operate_layout = view.findViewById(R.id.bmp_comm_ictly_operate_layout);
            operate_start = view.findViewById(R.id.bmp_comm_ictl_operate_start);
            operate_edit = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
            operate_cancle = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
            operate_callback = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
            operate_view = view.findViewById(R.id.bmp_comm_ictl_operate_view);
        }
    }

    /** 条目展示类型：老版 查验任务 列表 - 电梯（分区） */
    public class CheckTaskFcListViewHolder extends RecyclerView.ViewHolder {
        // 整体条目布局
        private LinearLayout item_layout;                           // 整体条目布局
        // *************************** item_layout 整条条目相关 *********************** //
        private RelativeLayout tag_layout;                          // 角标布局
        /**
         * Gets the business_scope dictionary value for species 9 through commChangeTagShow.
         */
        private TextView tag;                                       // 角标的Text
        private TextView check_type;                                // 查验类型
        private LinearLayout device_num_area;                       // 表数量占位布局
        private LinearLayout witness_info_layout;                   // 信息资料布局
        /**
         * Shown only when the record's device number is not blank, as in the general holder.
         */
        private LinearLayout device_num_layout;                     // 表数量布局
        private TextView device_num;                                // 表数量
        /**
         * Passed with the next two views to changeReformStatusShow.
         */
        private LinearLayout reform_status_layout;                  // 整改状态布局
        private ImageView reform_status_img;                        // 整改状态Image
        private TextView reform_status;                             // 整改状态Text
        private LinearLayout video_record_layout;                   // 视频录制状态布局
        private TextView video_record;                              // 视频录制状态Text
        private ImageView video_record_img;                         // 视频录制状态Image
        private LinearLayout choose_layout;                         // 是否选中
        private ImageView choose;                                   // 是否选中
        // *************************** content_layout  左边内容布局 content_layout ********************** //
        private LinearLayout content_layout;                        // 左边内容布局
        private LinearLayout one_layout;                            // 第 1 行
        private LinearLayout tips_layout;                           // Tips布局
        private ImageView tips_img;                                 // tips图标
        private TextView tips;                                      // tips描述
        private LinearLayout eight_layout;                          // 审核未通过布局
        private TextView verify_tips;                               // 审核未通过描述
        private LinearLayout two_layout;                            // 第 2 行
        private LinearLayout use_company_layout;                    // 用户单位布局
        private TextView use_company_title;                         // 用户单位标题
        private TextView use_company;                               // 用户单位值
        private LinearLayout delete_layout;                         // 删除布局
        private ImageView delete;                                   // 删除图片
        private LinearLayout three_layout;                          // 第 3 行
        private LinearLayout village_layout;                        // 村/镇布局
        /**
         * Village name text for row three.
         */
        private TextView village;                                   // 村/镇
        private LinearLayout four_layout;                           // 第 4 行
        private LinearLayout product_no_layout;                     // 出厂编号布局
        private TextView product_no;                                // 出厂编号
        private TextView product_no_copy;                           // 出厂编号复制
        private LinearLayout time_layout;                           // 检定日期/预约时间布局
        private TextView time_desc;                                 // 检定日期/预约时间标题
        private TextView time;                                      // 检定日期/预约时间值
        private LinearLayout five_layout;                           // 第 5 行 (导航布局)
        private LinearLayout address_layout;                        // 地址布局
        private TextView address;                                   // 地址位置
        private LinearLayout six_layout;                            // 第 6 行
        private LinearLayout in_company_no_layout;                  // 表内编号布局
        private TextView in_company_no_title;                       // 表内编号标题
        private TextView in_company_no;                             // 表内编号
        private LinearLayout device_type_layout;                    // 设备类型布局
        private TextView device_type;                               // 设备类型
        private LinearLayout seven_layout;                          // 第 7 行
        private LinearLayout device_code_layout;                    // 设备编号布局
        private TextView device_code;                               // 设备编号
        private TextView device_code_copy;                          // 设备编号复制
        private LinearLayout naviLayout;                            // 导航布局
        // ********************************　操作按钮 operate_layout ************************************* //
        private LinearLayout operate_layout;                        // 操作按钮的外层布局
        private TextView operate_start;                             // 操作-开始
        private TextView operate_edit;                              // 操作-编辑
        private TextView operate_cancle;                            // 操作-取消
        private TextView operate_callback;                          // 操作-退单
        private TextView operate_view;                              // 操作-查看

        /**
         * Looks up views under ictlf-prefixed ids for this layout and under shared ictl ids,
         * including reform status, which the Gyogd, Gyegd and Ylrq holders lack.
         */
        public CheckTaskFcListViewHolder(View view) {
            // Stores the row view in the base ViewHolder first.
            super(view);
            // ************************ 条目整体布局 item_layout ************************ //
            item_layout = view.findViewById(R.id.bmp_comm_ictl_item_layout);
            // *************************** item_layout 整条条目相关 *********************** //
            tag_layout = view.findViewById(R.id.bmp_comm_ictlf_tag_layout);
            tag = view.findViewById(R.id.bmp_comm_ictlf_tag);
            check_type = view.findViewById(R.id.bmp_comm_ictlf_check_type);
            device_num_area = view.findViewById(R.id.bmp_comm_ictlf_device_num_area);
            witness_info_layout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);
            device_num_layout = view.findViewById(R.id.bmp_comm_ictlf_device_num_layout);
            device_num = view.findViewById(R.id.bmp_comm_ictlf_device_num);
            reform_status_layout = view.findViewById(R.id.bmp_comm_ictl_reform_status_layout);
            reform_status_img = view.findViewById(R.id.bmp_comm_ictl_reform_status_img);
            reform_status = view.findViewById(R.id.bmp_comm_ictl_reform_status);
            video_record_layout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);
            video_record = view.findViewById(R.id.bmp_comm_ictl_video_record);
            video_record_img = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
            choose_layout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);
            choose = view.findViewById(R.id.bmp_comm_ictl_choose);
            // *************************** content_layout  左边内容布局 content_layout ********************** //
            content_layout = view.findViewById(R.id.bmp_comm_ictlf_content_layout);
            one_layout = view.findViewById(R.id.bmp_comm_ictlf_one_layout);
            tips_layout = view.findViewById(R.id.bmp_comm_ictlf_tips_layout);
            tips_img = view.findViewById(R.id.bmp_comm_ictlf_tips_img);
            tips = view.findViewById(R.id.bmp_comm_ictlf_tips);
            eight_layout = view.findViewById(R.id.bmp_comm_ictlf_eight_layout);
            verify_tips = view.findViewById(R.id.bmp_comm_ictlf_verify_tips);
            two_layout = view.findViewById(R.id.bmp_comm_ictlf_two_layout);
            use_company_layout = view.findViewById(R.id.bmp_comm_ictlf_use_company_layout);
            use_company_title = view.findViewById(R.id.bmp_comm_ictlf_use_company_title);
            use_company = view.findViewById(R.id.bmp_comm_ictlf_use_company);
            delete_layout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);
            delete = view.findViewById(R.id.bmp_comm_ictl_delete);
            three_layout = view.findViewById(R.id.bmp_comm_ictlf_three_layout);
            village_layout = view.findViewById(R.id.bmp_comm_ictlf_village_layout);
            village = view.findViewById(R.id.bmp_comm_ictlf_village);
            four_layout = view.findViewById(R.id.bmp_comm_ictlf_four_layout);
            product_no_layout = view.findViewById(R.id.bmp_comm_ictlf_product_no_layout);
            product_no = view.findViewById(R.id.bmp_comm_ictlf_product_no);
            product_no_copy = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
            time_layout = view.findViewById(R.id.bmp_comm_ictlf_time_layout);
            time_desc = view.findViewById(R.id.bmp_comm_ictlf_time_desc);
            time = view.findViewById(R.id.bmp_comm_ictlf_time);
            five_layout = view.findViewById(R.id.bmp_comm_ictlf_five_layout);
            address_layout = view.findViewById(R.id.bmp_comm_ictlf_address_layout);
            address = view.findViewById(R.id.bmp_comm_ictlf_address);
            six_layout = view.findViewById(R.id.bmp_comm_ictlf_six_layout);
            in_company_no_layout = view.findViewById(R.id.bmp_comm_ictlf_in_company_no_layout);
            in_company_no_title = view.findViewById(R.id.bmp_comm_ictlf_in_company_no_title);
            in_company_no = view.findViewById(R.id.bmp_comm_ictlf_in_company_no);
            device_type_layout = view.findViewById(R.id.bmp_comm_ictlf_device_type_layout);
            device_type = view.findViewById(R.id.bmp_comm_ictlf_device_type);
            seven_layout = view.findViewById(R.id.bmp_comm_ictlf_seven_layout);
            device_code_layout = view.findViewById(R.id.bmp_comm_ictlf_device_code_layout);
            device_code = view.findViewById(R.id.bmp_comm_ictlf_device_code);
            device_code_copy = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
            naviLayout = view.findViewById(R.id.bmp_comm_ictlf_navi_layout);
            // ********************************　操作按钮 operate_layout ************************************* //
            operate_layout = view.findViewById(R.id.bmp_comm_ictlf_operate_layout);
            operate_start = view.findViewById(R.id.bmp_comm_ictl_operate_start);
            operate_edit = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
            operate_cancle = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
            operate_callback = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
            // Last operate button, passed to changeOperateShow with the other four.
            operate_view = view.findViewById(R.id.bmp_comm_ictl_operate_view);
        }
    }
}
