/*
 * Shows maintenance tasks as cards in a RecyclerView, each card built from many labelled rows and
 * action buttons. Plain text rows are filled directly, while composite parts are built by
 * MaintainViewBinder from the item and adapter settings: video record state, the plan countdown,
 * maintenance time, the address navigation link and the status buttons. Card click, long click,
 * the tag and the choose and delete controls go to BaseAdapterUtil. Adapter settings such as
 * recordTag, editable, chooseMode and the two listeners are set through chaining setters and read
 * only during bind, so visible cards reflect a change only after the adapter is notified. Two copy
 * buttons put the product number or device code on the clipboard and show a toast.
 */
package com.project.bmp_maintain.adapter;

import android.annotation.SuppressLint;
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

import com.project.bmp_maintain.R;
import com.project.bmp_maintain.display.MaintainViewBinder;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 描述：维保任务列表
 *
 */
public class MtTaskListAdapter extends RecyclerView.Adapter<MtTaskListAdapter.MtTaskViewHolder> {

    /**
     * Inflation context, plus the activity handed to bindMaintainLink and to the copy toasts.
     */
    private AppCompatActivity activity;
    /**
     * Held by reference from the constructor; may be null, which counts as empty.
     */
    private List<MtTaskListPojo> items;
    /**
     * Null until set. It is shared by the card, choose and delete helpers and by the status-button
     * binder, so one listener receives every tap on the card.
     */
    private OnItemViewClickListenerComm<MtTaskListPojo> clickListener;
    /**
     * Passed only to the card-click helper; stays null unless setLongClickListener is called.
     */
    private OnItemViewLongClickListenerComm<MtTaskListPojo> longClickListener;
    // 可编辑状态，true 可编辑、false 不可编辑
    private boolean editable = false;
    // 选择/编辑模式，true 编辑模式、false 非编辑模式
    private boolean chooseMode = false;

    // 录像标签
    private String recordTag = "";

    /**
     * Only stores the activity and the list. The optional settings come from the setters
     * afterwards.
     */
    public MtTaskListAdapter(AppCompatActivity activity, List<MtTaskListPojo> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Rebinds every part of the card on each call, so the adapter settings in force at bind time
     * decide what shows. The lint suppression covers handing the bind-time position to helpers and
     * listeners.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MtTaskViewHolder holder, int position) {

        // A null list already yields zero rows in getItemCount; this check is a backstop.
        if (items == null) {
            return;
        }
        // Only positions 0 to size-1 bind. With 5 tasks, position 5 returns and the holder is left
        // unchanged.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        // A null task is skipped instead of failing on its getters.
        if (items.get(position) == null) {
            return;
        }
        // Every step after this line uses this item. The order follows the card from top to
        // bottom: tag, device number, video state, choose control, then the numbered rows and the
        // buttons.
        MtTaskListPojo object = items.get(position);

        // 设置卡片点击事件
        BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, object, false, longClickListener, clickListener);

        // 标签展示
        BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, "", null, "", true);

        // 设备型号
        holder.deviceNumLayout.setVisibility(LbStrUtil.isNotBlank(object.getDeviceNumber())
                ? View.VISIBLE : View.GONE);
        // The text is written even while the layout is GONE, so a recycled card does not carry an
        // older task's device number.
        holder.deviceNumText.setText(LbStrUtil.toValidStr(object.getDeviceNumber()));

        // 视频录制状态
        MaintainViewBinder.bindVideoRecordState(holder.videoRecordLayout, holder.videoRecordText, holder.videoRecordIcon
                , recordTag, object);

        // 是否展示选择按钮，展示则绑定状态
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, object, chooseMode, clickListener);

        // 另起一行显示基本信息 到期提示文本-单行显示
        MaintainViewBinder.bindPlanCountdown(holder.oneLayout, holder.tipsIcon, holder.tipsText, object);

        // 另起一行显示基本信息 使用单位-单行显示
        holder.twoLayout.setVisibility(View.VISIBLE);
        // The delete helper below is always given false, since this adapter keeps no delete mode
        // flag.
        holder.useCompanyText.setText(LbStrUtil.toValidStr(object.getPropertyCompanyName()));
        // 是否展示删除按钮，展示则绑定状态
        BaseAdapterUtil.commChangeDeleteLayoutShow(holder.deleteLayout, position, object, false, clickListener);

        // 另起一行显示基本信息 所属小区-单行显示
        holder.threeLayout.setVisibility(View.VISIBLE);
        // The third row holds the village name.
        holder.villageText.setText(LbStrUtil.toValidStr(object.getVillageName()));

        // 另起一行显示基本信息 产品型号-单行显示
        holder.fourLayout.setVisibility(View.VISIBLE);
        // Shown explicitly together with its row on every bind, so it is visible whatever state a
        // recycled holder was in.
        holder.productNoLayout.setVisibility(View.VISIBLE);
        holder.productNoText.setText(LbStrUtil.toValidStr(object.getProductNo()));
        // The lambda captures the task bound now, and a later bind replaces the listener, so a
        // reused holder copies its current task's value.
        holder.productNoCopy.setOnClickListener(view -> copyProductNo(object, view));

        // 预计维保时间
        MaintainViewBinder.bindMaintainTime(holder.timeLayout, holder.timeTitle, holder.timeText, object);

        // 导航布局
        MaintainViewBinder.bindMaintainLink(activity, editable, holder.fiveLayout, holder.naviLayout,
                holder.addressText, LbStrUtil.toValidStr(object.getPropertyCompanyAddr()));

        // 另起一行显示基本信息 出厂编号,设备类型-单行显示
        holder.sixLayout.setVisibility(View.VISIBLE);
        // The sixth row pairs the factory number with the device type label.
        holder.inCompanyNoText.setText(LbStrUtil.toValidStr(object.getInCompanyNo()));
        // The raw deviceType is turned into a label through the device_type dictionary, scoped by
        // the task's tenant id.
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance()
                .getDictValueByKeyWithTenant("device_type", object.getDeviceType(), object.getTenantId())));

        // 另起一行显示基本信息 设备编码-单行显示
        holder.sevenLayout.setVisibility(View.VISIBLE);
        // The seventh row shows the device code and its copy button.
        holder.deviceCodeText.setText(LbStrUtil.toValidStr(object.getDeviceCode()));
        // The lambda captures this bind's task, and rebinding replaces it, as with the product
        // number copy.
        holder.deviceCodeCopy.setOnClickListener(view -> copyDeviceCode(object, view));

        // 维保计划按钮栏绑定
        MaintainViewBinder.bindPlanStatusButtons(editable, holder.operateLayout, holder.operateStartText,
                holder.operateEditText, holder.operateViewText, position, object, clickListener);
    }

    /**
     * Finds each card child once per holder; the fields are private and are read only by
     * onBindViewHolder in this adapter.
     */
    public class MtTaskViewHolder extends RecyclerView.ViewHolder {

        // 卡片布局
        private LinearLayout itemLayout;
        // 标签布局
        private RelativeLayout tagLayout;
        // 标签文本
        private TextView tagText;
        // 设备型号区域
        private LinearLayout deviceNumArea;
        // 设备型号布局
        private LinearLayout deviceNumLayout;
        // 设备型号
        private TextView deviceNumText;
        // 视频录制状态
        private LinearLayout videoRecordLayout;
        /**
         * Filled by bindVideoRecordState together with the icon below and videoRecordLayout.
         */
        private TextView videoRecordText;
        private ImageView videoRecordIcon;
        // 选择按钮布局
        private LinearLayout chooseLayout;
        // 选择状态图标
        private ImageView chooseIcon;
        // 内容布局
        private LinearLayout contentLayout;

        // 第一行
        // 单行布局
        private LinearLayout oneLayout;
        // 到期提示布局
        private LinearLayout tipsLayout;
        // 到期提示图标
        private ImageView tipsIcon;
        // 到期提示
        private TextView tipsText;

        // 第二行
        // 单行布局
        private LinearLayout twoLayout;
        // 使用单位布局
        private LinearLayout useCompanyLayout;
        // 使用单位标题
        private TextView useCompanyTitle;
        // 使用单位
        private TextView useCompanyText;
        // 删除按钮布局
        private LinearLayout deleteLayout;
        // 删除图标
        private ImageView deleteIcon;

        // 第三行
        // 单行布局
        private LinearLayout threeLayout;
        // 所属小区布局
        private LinearLayout villageLayout;
        // 所属小区
        private TextView villageText;

        // 第四行
        // 单行布局
        private LinearLayout fourLayout;
        // 产品型号布局
        private LinearLayout productNoLayout;
        // 产品型号
        private TextView productNoText;
        /**
         * The tap target for copying the product number; its listener is set on each bind.
         */
        private TextView productNoCopy;

        // 预计维保时间布局
        private LinearLayout timeLayout;
        /**
         * Both are set by bindMaintainTime, which receives the title as well as the value.
         */
        private TextView timeTitle;
        private TextView timeText;

        // 第五行
        // 单行布局
        private LinearLayout fiveLayout;
        // 地址布局
        private LinearLayout addressLayout;
        /**
         * Receives the company address through bindMaintainLink.
         */
        private TextView addressText;

        // 第六行
        // 单行布局
        private LinearLayout sixLayout;
        // 出厂编号布局
        private LinearLayout inCompanyNoLayout;
        // 出厂编号标题
        private TextView inCompanyNoTitle;
        // 出厂编号
        private TextView inCompanyNoText;
        // 设备类型布局
        private LinearLayout deviceTypeLayout;
        // 设备类型
        private TextView deviceTypeText;

        // 第七行
        // 单行布局
        private LinearLayout sevenLayout;
        // 设备编码布局
        private LinearLayout deviceCodeLayout;
        // 设备编码
        private TextView deviceCodeText;
        /**
         * The tap target for copying the device code; its listener is set on each bind.
         */
        private TextView deviceCodeCopy;

        // 导航布局
        private LinearLayout naviLayout;

        // 操作按钮布局
        private LinearLayout operateLayout;
        // 启动按钮
        private TextView operateStartText;
        // 处理按钮
        private TextView operateEditText;
        // 查看按钮
        private TextView operateViewText;

        /**
         * Each id must exist in bmp_mt_item_mt_task_list; otherwise the field stays null and a
         * bind that uses it fails.
         */
        public MtTaskViewHolder(View itemView) {
            super(itemView);

            // 卡片布局
            itemLayout = itemView.findViewById(R.id.bmp_mt_imtl_item_layout);
            // 标签布局
            tagLayout = itemView.findViewById(R.id.bmp_mt_imtl_tag_layout);
            // 标签文本
            tagText = itemView.findViewById(R.id.bmp_mt_imtl_tag);
            // 设备型号区域
            deviceNumArea = itemView.findViewById(R.id.bmp_mt_imtl_device_num_area);
            // 设备型号布局
            deviceNumLayout = itemView.findViewById(R.id.bmp_mt_imtl_device_num_layout);
            // 设备型号
            deviceNumText = itemView.findViewById(R.id.bmp_mt_imtl_device_num);
            // 视频录制状态
            videoRecordLayout = itemView.findViewById(R.id.bmp_mt_imtl_video_record_layout);
            // The text and the icon are looked up separately so the binder can change each one on
            // its own.
            videoRecordText = itemView.findViewById(R.id.bmp_mt_imtl_video_record);
            videoRecordIcon = itemView.findViewById(R.id.bmp_mt_imtl_video_record_img);
            // 选择按钮布局
            chooseLayout = itemView.findViewById(R.id.bmp_mt_imtl_choose_layout);
            // 选择状态图标
            chooseIcon = itemView.findViewById(R.id.bmp_mt_imtl_choose);
            // 内容布局
            contentLayout = itemView.findViewById(R.id.bmp_mt_imtl_content_layout);

            // 第一行
            // 单行布局
            oneLayout = itemView.findViewById(R.id.bmp_mt_imtl_one_layout);
            // 到期提示布局
            tipsLayout = itemView.findViewById(R.id.bmp_mt_imtl_tips_layout);
            // 到期提示图标
            tipsIcon = itemView.findViewById(R.id.bmp_mt_imtl_tips_img);
            // 到期提示
            tipsText = itemView.findViewById(R.id.bmp_mt_imtl_tips);

            // 第二行
            // 单行布局
            twoLayout = itemView.findViewById(R.id.bmp_mt_imtl_two_layout);
            // 使用单位布局
            useCompanyLayout = itemView.findViewById(R.id.bmp_mt_imtl_use_company_layout);
            // 使用单位标题
            useCompanyTitle = itemView.findViewById(R.id.bmp_mt_imtl_use_company_title);
            // 使用单位
            useCompanyText = itemView.findViewById(R.id.bmp_mt_imtl_use_company);
            // 删除按钮布局
            deleteLayout = itemView.findViewById(R.id.bmp_mt_imtl_delete_layout);
            // 删除图标
            deleteIcon = itemView.findViewById(R.id.bmp_mt_imtl_delete);

            // 第三行
            // 单行布局
            threeLayout = itemView.findViewById(R.id.bmp_mt_imtl_three_layout);
            // 所属小区布局
            villageLayout = itemView.findViewById(R.id.bmp_mt_imtl_village_layout);
            // 所属小区
            villageText = itemView.findViewById(R.id.bmp_mt_imtl_village);

            // 第四行
            // 单行布局
            fourLayout = itemView.findViewById(R.id.bmp_mt_imtl_four_layout);
            // 产品型号布局
            productNoLayout = itemView.findViewById(R.id.bmp_mt_imtl_product_no_layout);
            // 产品型号
            productNoText = itemView.findViewById(R.id.bmp_mt_imtl_product_no);
            // The copy control is a TextView, with its click listener set in onBindViewHolder.
            productNoCopy = itemView.findViewById(R.id.bmp_mt_imtl_product_no_copy);

            // 预计维保时间布局
            timeLayout = itemView.findViewById(R.id.bmp_mt_imtl_time_layout);
            // Title and value are separate views so that bindMaintainTime can set both.
            timeTitle = itemView.findViewById(R.id.bmp_mt_imtl_time_title);
            timeText = itemView.findViewById(R.id.bmp_mt_imtl_time);

            // 第五行
            // 单行布局
            fiveLayout = itemView.findViewById(R.id.bmp_mt_imtl_five_layout);
            // 地址布局
            addressLayout = itemView.findViewById(R.id.bmp_mt_imtl_address_layout);
            // The address text sits inside the fifth row, which bindMaintainLink also receives
            // together with naviLayout.
            addressText = itemView.findViewById(R.id.bmp_mt_imtl_address);

            // 第六行
            // 单行布局
            sixLayout = itemView.findViewById(R.id.bmp_mt_imtl_six_layout);
            // 出厂编号布局
            inCompanyNoLayout = itemView.findViewById(R.id.bmp_mt_imtl_in_company_no_layout);
            // 出厂编号标题
            inCompanyNoTitle = itemView.findViewById(R.id.bmp_mt_imtl_in_company_no_title);
            // 出厂编号
            inCompanyNoText = itemView.findViewById(R.id.bmp_mt_imtl_in_company_no);
            // 设备类型布局
            deviceTypeLayout = itemView.findViewById(R.id.bmp_mt_imtl_device_type_layout);
            // 设备类型
            deviceTypeText = itemView.findViewById(R.id.bmp_mt_imtl_device_type);

            // 第七行
            // 单行布局
            sevenLayout = itemView.findViewById(R.id.bmp_mt_imtl_seven_layout);
            // 设备编码布局
            deviceCodeLayout = itemView.findViewById(R.id.bmp_mt_imtl_device_code_layout);
            // 设备编码
            deviceCodeText = itemView.findViewById(R.id.bmp_mt_imtl_device_code);
            // The copy control is a TextView, with its listener set on each bind.
            deviceCodeCopy = itemView.findViewById(R.id.bmp_mt_imtl_device_code_copy);

            // 导航布局
            naviLayout = itemView.findViewById(R.id.bmp_mt_imtl_navi_layout);

            // 操作按钮布局
            operateLayout = itemView.findViewById(R.id.bmp_mt_imtl_operate_layout);
            // 启动、处理、查看按钮
            operateStartText = itemView.findViewById(R.id.bmp_mt_imtl_operate_start);
            // The edit and view buttons, like the start button, go to bindPlanStatusButtons, which
            // decides how each one is shown.
            operateEditText = itemView.findViewById(R.id.bmp_mt_imtl_operate_edit);
            operateViewText = itemView.findViewById(R.id.bmp_mt_imtl_operate_view);
        }
    }

    /**
     * There is one view type, so the argument i is ignored.
     */
    @NonNull
    @Override
    public MtTaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The parent is passed for layout params, and attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.bmp_mt_item_mt_task_list, viewGroup, false);
        return new MtTaskViewHolder(view);
    }

    /**
     * Passed to bindVideoRecordState on every bind. Visible cards need a notify to reflect a new
     * tag.
     */
    public MtTaskListAdapter setRecordTag(String recordTag) {
        this.recordTag = recordTag;
        return this;
    }

    /**
     * Read only by the card-click helper during bind; before this is set, long presses pass null.
     */
    public MtTaskListAdapter setLongClickListener(OnItemViewLongClickListenerComm<MtTaskListPojo> longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    /**
     * Returns this so the setters can be chained after the constructor.
     */
    public MtTaskListAdapter setClickListener(OnItemViewClickListenerComm<MtTaskListPojo> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Decides through the choose helper whether the choose control shows on each card; visible
     * cards update only after a notify.
     */
    public MtTaskListAdapter setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    /**
     * Read by both bindMaintainLink and bindPlanStatusButtons, so it affects the navigation link
     * and the action buttons together.
     */
    public MtTaskListAdapter setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tasks, matching the guard in onBindViewHolder.
        return items != null ? items.size() : 0;
    }

    /**
     * 产品编号-复制
     */
    private void copyProductNo(MtTaskListPojo recordInfo, View view) {
        // Copies the product number after LbStrUtil.toValidStr, then confirms with a toast reading
        // "copied successfully" on the adapter's activity.
        BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(recordInfo.getProductNo()));
        AL_DialogUtil.showToast(activity,"复制成功");
    }

    /**
     * 设备编码-复制
     */
    private void copyDeviceCode(MtTaskListPojo recordInfo, View view) {
        // Copies the device code after LbStrUtil.toValidStr and shows the same toast as the
        // product number copy.
        BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(recordInfo.getDeviceCode()));
        AL_DialogUtil.showToast(activity,"复制成功");
    }
}
