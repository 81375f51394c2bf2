/*
 * Shows a list of video task records in a RecyclerView, with one of five row layouts per item
 * chosen by the device species number on the item's check plan. getItemViewType turns that number
 * into a view-type constant. onCreateViewHolder inflates the layout for that constant and wraps it
 * in its holder class. onBindViewHolder then dispatches on the holder's class to one bind method,
 * which fills the row. The bind methods share three helpers for the delete button, handle status
 * and handle tips, and use BaseAdapterUtil for the tag row and item clicks. Listeners are read at
 * bind time, so set them through the chained setters before rows are bound.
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
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 描述：视频监控状态适配器
 */
public class VideoTaskHandlerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type constants returned by getItemViewType and matched in onCreateViewHolder. 1300 is
     * also the fallback for every item whose species is missing or not one of the mapped numbers.
     */
    public static final int VIDEO_TASK_LIST = 1300;//普通
    /**
     * This constant and the next two are returned for device species 2, 4 and 5 in that order.
     * Each has its own layout file and its own holder class.
     */
    public static final int VIDEO_TASK_LGD_LIST = 1301;
    public static final int VIDEO_TASK_GYOGD_LIST = 1302;
    public static final int VIDEO_TASK_GYEGD_LIST = 1303;
    /**
     * Returned for device species 6.
     */
    public static final int VIDEO_TASK_YLRQ_LIST = 1304;//养老燃气

    /**
     * Passed to BaseAdapterUtil for taps on the row, and also attached to the delete area by
     * commChangeDeleteShow. If it is still null when a row binds, the delete area gets no click
     * handler.
     */
    private OnItemViewClickListenerComm<VideoTaskHandlerPojo> listener;
    /**
     * Only handed to BaseAdapterUtil.commChangeItemLayoutShow for long presses on a row.
     */
    private OnItemViewLongClickListenerComm<VideoTaskHandlerPojo> longClickListener;

    /**
     * Used only as the context for LayoutInflater in onCreateViewHolder.
     */
    private AppCompatActivity mActivity;
    /**
     * Holds the caller's list by reference, so changes the caller makes to it are what the adapter
     * reads. A null list counts as empty in getItemCount.
     */
    private List<VideoTaskHandlerPojo> mData;

    /**
     * Listeners are not taken here. Attach them with the setters before the list is first bound.
     */
    public VideoTaskHandlerAdapter(AppCompatActivity mActivity, List<VideoTaskHandlerPojo> mData) {
        this.mActivity = mActivity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks to bind a position.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Maps the plan's deviceSpecies to a view type: 1→1300, 2→1301, 4→1302, 5→1303, 6→1304. Any
     * other value, including 3, falls back to 1300, as does a null item, plan or species. Example:
     * species 5 returns VIDEO_TASK_GYEGD_LIST, so onCreateViewHolder inflates the gyegd layout and
     * its holder.
     */
    @Override
    public int getItemViewType(int position) {
        // The bound test is the same as position < size. Positions outside the list return 1300
        // instead of throwing.
        if (mData != null && position >= 0 && position <= mData.size() - 1) {
            if (mData.get(position) == null) {
                return VIDEO_TASK_LIST;
            }
            if (mData.get(position).getCheckPlan() == null) {
                return VIDEO_TASK_LIST;
            }
            // Null species has to be caught here, because the comparisons below unbox the Integer
            // and would throw a NullPointerException on null.
            if (mData.get(position).getCheckPlan().getDeviceSpecies() == null) {
                return VIDEO_TASK_LIST;
            }
            Integer deviceSpecies = mData.get(position).getCheckPlan().getDeviceSpecies();
            // deviceSpecies is unboxed against int literals, so == compares numeric values and not
            // Integer object identity.
            if (deviceSpecies == 1) {
                //普通燃气
                return VIDEO_TASK_LIST;
            } else if (deviceSpecies == 2) {
                return VIDEO_TASK_LGD_LIST;
            } else if (deviceSpecies == 4) {
                return VIDEO_TASK_GYOGD_LIST;
            } else if (deviceSpecies == 5) {
                return VIDEO_TASK_GYEGD_LIST;
            } else if (deviceSpecies == 6) {
                //养老燃气
                return VIDEO_TASK_YLRQ_LIST;
            }
            //普通燃气
            return VIDEO_TASK_LIST;
        }
        return VIDEO_TASK_LIST;
    }

    /**
     * Dispatches on the holder's runtime class, not on the view type. Each row therefore gets the
     * bind method that matches the layout onCreateViewHolder actually inflated for it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Positions outside the list are skipped without binding anything.
        if (position >= 0 && position <= mData.size() - 1) {

            // A null item returns without touching the holder, so its views keep whatever a
            // previous bind put there.
            if (mData.get(position) == null) {
                return;
            }
            VideoTaskHandlerPojo videoTaskHandler = mData.get(position);

            if (holder instanceof VideoTaskHandlerViewHolder) {
                //普通－1300
                bindVideoTaskHandlerViewHolder((VideoTaskHandlerViewHolder) holder, position, videoTaskHandler);
            } else if (holder instanceof VideoTaskHandlerLgdViewHolder) {
                //1301
                bindVideoTaskHandlerLgdViewHolder((VideoTaskHandlerLgdViewHolder) holder, position, videoTaskHandler);
            } else if (holder instanceof VideoTaskHandlerGyogdViewHolder) {
                //1302
                bindVideoTaskHandlerGyogdViewHolder((VideoTaskHandlerGyogdViewHolder) holder, position, videoTaskHandler);
            } else if (holder instanceof VideoTaskHandlerGyegdViewHolder) {
                //1303
                bindVideoTaskHandlerGyegdViewHolder((VideoTaskHandlerGyegdViewHolder) holder, position, videoTaskHandler);
            } else if (holder instanceof VideoTaskHandlerYlrqViewHolder) {
                //养老燃气－1304
                bindVideoTaskHandlerYlrqViewHolder((VideoTaskHandlerYlrqViewHolder) holder, position, videoTaskHandler);
            } else {
                //普通－1300
                bindVideoTaskHandlerViewHolder((VideoTaskHandlerViewHolder) holder, position, videoTaskHandler);
            }

        }

    }

    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches rows itself. Each
     * layout must stay paired with its holder class, since each holder looks up ids that belong to
     * that layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // VIDEO_TASK_LIST and any unrecognised view type both produce the plain layout and
        // VideoTaskHandlerViewHolder.
        if (viewType == VIDEO_TASK_LIST) {
            //普通－任务管理
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_handler, parent, false);
            return new VideoTaskHandlerViewHolder(view);
        } else if (viewType == VIDEO_TASK_LGD_LIST) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_handler_lgd, parent, false);
            return new VideoTaskHandlerLgdViewHolder(view);
        } else if (viewType == VIDEO_TASK_GYOGD_LIST) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_handler_gyogd, parent, false);
            return new VideoTaskHandlerGyogdViewHolder(view);
        } else if (viewType == VIDEO_TASK_GYEGD_LIST) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_handler_gyegd, parent, false);
            return new VideoTaskHandlerGyegdViewHolder(view);
        } else if (viewType == VIDEO_TASK_YLRQ_LIST) {
            //养老燃气－任务管理
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_handler_ylrq, parent, false);
            return new VideoTaskHandlerYlrqViewHolder(view);
        }

        //普通－任务管理
        View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_handler, parent, false);
        // The fallback mirrors getItemViewType, where every unmapped case also becomes 1300.
        return new VideoTaskHandlerViewHolder(view);
    }


    //普通－任务管理
    private void bindVideoTaskHandlerViewHolder(VideoTaskHandlerViewHolder holder, int position, VideoTaskHandlerPojo video) {
        // Fills a 1300 row: tag with check type only, device number, company name, product and
        // in-company numbers, device code, status and tips. Each text setter falls back to an
        // empty string when the check plan is null. Whether a plan exists is passed to
        // BaseAdapterUtil as a flag for the item layout and the tag.
        if (holder == null || video == null) {
            return;
        }
        AL_CheckPlanPojo checkPlan = video.getCheckPlan();

        // Passes an empty string as the tag text, so this layout's tag row carries only the
        // check-type label. That label is looked up in the "check_type" dictionary by the plan's
        // checkType and tenantId.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, video, checkPlan != null, longClickListener, listener);
        // 检查计划类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, "", holder.check_type, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type",
                checkPlan.getCheckType(),
                checkPlan.getTenantId()
        ), checkPlan != null);
        // Uses INVISIBLE rather than GONE, so the device-number slot keeps its space even when the
        // number is blank or the plan is missing.
        holder.device_num_layout.setVisibility(checkPlan != null && LbStrUtil.isNotBlank(checkPlan.getDeviceNumber()) ? View.VISIBLE : View.INVISIBLE);
        // The text is set even when the slot is invisible, so a recycled row never keeps an older
        // device number.
        holder.device_num.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getDeviceNumber()));
        // The row containers are forced VISIBLE on every bind instead of relying on layout
        // defaults. A recycled holder therefore always shows them.
        holder.one_layout.setVisibility(View.VISIBLE);

        holder.use_company_layout.setVisibility(View.VISIBLE);
        holder.use_company.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));

        // 删除
        commChangeDeleteShow(holder.delete_layout, holder.delete, position, video);
        // The delete helper runs before this row is shown and decides the delete icon's visibility
        // from VhUtil.isCanDelete.
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.product_no_layout.setVisibility(View.VISIBLE);
        holder.product_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));

        holder.in_company_no_layout.setVisibility(View.VISIBLE);
        holder.in_company_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));

        holder.three_layout.setVisibility(View.VISIBLE);

        // The device code appears only in this layout. The gyogd, gyegd and ylrq rows have no
        // device-code view.
        holder.device_code_layout.setVisibility(View.VISIBLE);
        holder.device_code.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getDeviceCode()));

        // Status and tips come from the task's video-handle record, not from the check plan,
        // through the shared helpers below.
        commChangeStatusShow(holder.handle_status_layout, holder.handle_status, position, video);

        holder.four_layout.setVisibility(View.VISIBLE);

        commChangeTipsShow(holder.handle_tips_layout, holder.handle_tips, position, video);

    }

    /**
     * Fills a 1301 row. The tag shows a business-scope label plus the check type, and a system
     * number sits beside it. Project and client lines depend on a tenant setting, and a combined
     * producer/product number and a property-right number follow. Null plans give empty texts, as
     * in the other bind methods.
     */
    private void bindVideoTaskHandlerLgdViewHolder(VideoTaskHandlerLgdViewHolder holder, int position, VideoTaskHandlerPojo video) {
        if (holder == null ||
                video == null) {
            return;
        }
        AL_CheckPlanPojo checkPlan = video.getCheckPlan();

        // The "business_scope" lookup key is the species as a decimal string. For example, species
        // 2 gives key "2", and a null species gives an empty key. The check type comes from the
        // "check_type" dictionary, and both lookups are scoped by the plan's tenantId.
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, video, checkPlan != null, longClickListener, listener);
        // 业务范围、检查计划类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "business_scope",
                checkPlan.getDeviceSpecies() != null ? "" + checkPlan.getDeviceSpecies().intValue() : "",
                checkPlan.getTenantId()
        ), holder.check_type, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type",
                checkPlan.getCheckType(),
                checkPlan.getTenantId()
        ), checkPlan != null);
        // The plan is passed even when null, and CheckTaskAdapterUtil decides the system-number
        // slot's visibility and text.
        CheckTaskAdapterUtil.changeSystemNoShow(holder.system_no_layout, holder.system_no, checkPlan);
        holder.one_layout.setVisibility(View.VISIBLE);
        // 客户是否必填
        boolean isCheckDocMustClientName = AL_TenantUtil.getInstance().isCheckDocMustClientName();
        // When the client name is required, the client line always shows. The project line shows
        // only if the project name is non-blank. Example: projectName "A" shows both lines, with
        // the client in normal weight. A blank projectName hides the project line and draws the
        // client name in bold.
        if (isCheckDocMustClientName) {
            boolean hasProjectName = checkPlan != null && LbStrUtil.isNotBlank(checkPlan.getProjectName());
            holder.project_name_layout.setVisibility(hasProjectName ? View.VISIBLE : View.GONE);
            holder.project_name.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getProjectName()));

            holder.client_name_layout.setVisibility(View.VISIBLE);
            holder.client_name.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getClientName()));
            holder.client_name.setTypeface(hasProjectName ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);

        } else {
            // When the client name is not required, the project line always shows, even with a
            // blank name, and the client line is hidden.
            holder.project_name_layout.setVisibility(View.VISIBLE);
            holder.project_name.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getProjectName()));

            holder.client_name_layout.setVisibility(View.GONE);
        }

        // 删除
        commChangeDeleteShow(holder.delete_layout, holder.delete, position, video);
        holder.two_layout.setVisibility(View.VISIBLE);

        holder.producer_product_no_layout.setVisibility(View.VISIBLE);
        // Joins producer and product numbers as "producer/product" and puts "-" in place of either
        // one that is blank. Example: producerNo "P01" with an empty productNo shows "P01/-", and
        // both blank show "-/-".
        holder.producer_product_no.setText(checkPlan == null ? "" : String.format("%s/%s",
                LbStrUtil.isNotBlank(checkPlan.getProducerNo()) ? checkPlan.getProducerNo() : "-",
                LbStrUtil.isNotBlank(checkPlan.getProductNo()) ? checkPlan.getProductNo() : "-"
        ));

        holder.three_layout.setVisibility(View.VISIBLE);

        holder.property_right_no_layout.setVisibility(View.VISIBLE);
        // Shows the plan's property-right number, or an empty string when the plan is null.
        holder.property_right_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyRightNo()));

        commChangeStatusShow(holder.handle_status_layout, holder.handle_status, position, video);

        holder.four_layout.setVisibility(View.VISIBLE);

        commChangeTipsShow(holder.handle_tips_layout, holder.handle_tips, position, video);

    }

    /**
     * Fills a 1302 row. The tag is built the same way as in the 1301 row, but this row has no
     * system number, no project or client lines and no device number. The rest is company name,
     * product number, in-company number, status and tips.
     */
    private void bindVideoTaskHandlerGyogdViewHolder(VideoTaskHandlerGyogdViewHolder holder, int position, VideoTaskHandlerPojo video) {
        if (holder == null ||
                video == null) {
            return;
        }
        AL_CheckPlanPojo checkPlan = video.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, video, checkPlan != null, longClickListener, listener);
        // 业务范围、检查计划类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "business_scope",
                checkPlan.getDeviceSpecies() != null ? "" + checkPlan.getDeviceSpecies().intValue() : "",
                checkPlan.getTenantId()
        ), holder.check_type, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type",
                checkPlan.getCheckType(),
                checkPlan.getTenantId()
        ), checkPlan != null);
        // The placeholder is kept INVISIBLE, so it holds its space in the layout while showing
        // nothing.
        holder.placeholder_layout.setVisibility(View.INVISIBLE);
        holder.one_layout.setVisibility(View.VISIBLE);

        holder.use_company_layout.setVisibility(View.VISIBLE);
        holder.use_company.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));

        // 删除
        commChangeDeleteShow(holder.delete_layout, holder.delete, position, video);
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.product_no_layout.setVisibility(View.VISIBLE);
        holder.product_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));

        holder.in_company_no_layout.setVisibility(View.VISIBLE);
        holder.in_company_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));

        holder.three_layout.setVisibility(View.VISIBLE);

        commChangeStatusShow(holder.handle_status_layout, holder.handle_status, position, video);

        holder.four_layout.setVisibility(View.VISIBLE);

        commChangeTipsShow(holder.handle_tips_layout, holder.handle_tips, position, video);

    }

    /**
     * Runs the same steps as the 1302 bind, field for field. Only the holder class differs, and so
     * do the layout and ids it was inflated from.
     */
    private void bindVideoTaskHandlerGyegdViewHolder(VideoTaskHandlerGyegdViewHolder holder, int position, VideoTaskHandlerPojo video) {
        if (holder == null ||
                video == null) {
            return;
        }
        AL_CheckPlanPojo checkPlan = video.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, video, checkPlan != null, longClickListener, listener);
        // 业务范围、检查计划类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "business_scope",
                checkPlan.getDeviceSpecies() != null ? "" + checkPlan.getDeviceSpecies().intValue() : "",
                checkPlan.getTenantId()
        ), holder.check_type, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type",
                checkPlan.getCheckType(),
                checkPlan.getTenantId()
        ), checkPlan != null);
        holder.placeholder_layout.setVisibility(View.INVISIBLE);
        holder.one_layout.setVisibility(View.VISIBLE);

        holder.use_company_layout.setVisibility(View.VISIBLE);
        holder.use_company.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));

        // 删除
        commChangeDeleteShow(holder.delete_layout, holder.delete, position, video);
        holder.two_layout.setVisibility(View.VISIBLE);

        holder.product_no_layout.setVisibility(View.VISIBLE);
        holder.product_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));

        holder.in_company_no_layout.setVisibility(View.VISIBLE);
        holder.in_company_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));

        holder.three_layout.setVisibility(View.VISIBLE);

        commChangeStatusShow(holder.handle_status_layout, holder.handle_status, position, video);

        holder.four_layout.setVisibility(View.VISIBLE);

        commChangeTipsShow(holder.handle_tips_layout, holder.handle_tips, position, video);

    }

    //养老燃气－任务管理
    private void bindVideoTaskHandlerYlrqViewHolder(VideoTaskHandlerYlrqViewHolder holder, int position, VideoTaskHandlerPojo video) {
        // Fills a 1304 row with the same fields as the 1302 and 1303 binds. The in-company number
        // is filled after three_layout is made visible, while the product number is filled under
        // two_layout.
        if (holder == null ||
                video == null) {
            return;
        }
        AL_CheckPlanPojo checkPlan = video.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, video, checkPlan != null, longClickListener, listener);
        // 业务范围、检查计划类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "business_scope",
                checkPlan.getDeviceSpecies() != null ? "" + checkPlan.getDeviceSpecies().intValue() : "",
                checkPlan.getTenantId()
        ), holder.check_type, checkPlan == null ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type",
                checkPlan.getCheckType(),
                checkPlan.getTenantId()
        ), checkPlan != null);
        holder.placeholder_layout.setVisibility(View.INVISIBLE);
        holder.one_layout.setVisibility(View.VISIBLE);

        holder.use_company_layout.setVisibility(View.VISIBLE);
        holder.use_company.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));

        // 删除
        commChangeDeleteShow(holder.delete_layout, holder.delete, position, video);
        holder.two_layout.setVisibility(View.VISIBLE);

        // 产品编号
        holder.product_no_layout.setVisibility(View.VISIBLE);
        holder.product_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));

        holder.three_layout.setVisibility(View.VISIBLE);

        // 内部编号
        holder.in_company_no_layout.setVisibility(View.VISIBLE);
        holder.in_company_no.setText(checkPlan == null ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));

        commChangeStatusShow(holder.handle_status_layout, holder.handle_status, position, video);

        holder.four_layout.setVisibility(View.VISIBLE);

        // 上一次处理的时间、备注
        commChangeTipsShow(holder.handle_tips_layout, holder.handle_tips, position, video);

    }

    /**
     * Shows the delete area only when VhUtil.isCanDelete accepts the task, and hides it with GONE
     * otherwise. Taps on it are routed to the item-click listener.
     */
    private void commChangeDeleteShow(LinearLayout delete_layout, ImageView delete, int position, VideoTaskHandlerPojo data) {

        if (delete_layout == null || delete == null || data == null) {
            return;
        }
        // 删除
        boolean isDelete = VhUtil.isCanDelete(data);
        // The container and the icon are both set, so neither keeps visibility from a previous
        // bind of a recycled holder.
        delete_layout.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        if (listener != null) {
            // The view passed to onClick is delete_layout, so the receiver can tell a delete tap
            // from a row tap by the view. The position is captured when the row binds.
            delete_layout.setOnClickListener(v -> {
                listener.onClick(v, position, data);
            });
        }
    }

    /**
     * Shows the handle status text in the color from the task's video-handle record. When that
     * record is null, the text is "未知" in the black color resource.
     */
    private void commChangeStatusShow(LinearLayout handle_status_layout, TextView handle_status, int position, VideoTaskHandlerPojo task) {

        if (handle_status_layout == null || handle_status == null || task == null) {
            return;
        }
        // The record is fetched once and used for both the text and the color, so the two always
        // come from the same object.
        LaVideoHandlePojo laVideoHandle = task.getVideoHandlePojo();
        // 处理状态
        handle_status_layout.setVisibility(View.VISIBLE);
        handle_status.setVisibility(View.VISIBLE);
        handle_status.setText(laVideoHandle != null ? LbStrUtil.toValidStr(laVideoHandle.getHandleStatus()) : "未知");
        // The color comes from getHandleStatusColor, which is the same call commChangeTipsShow
        // uses. That is why a row's status and tips share one color.
        handle_status.setTextColor(laVideoHandle != null ? laVideoHandle.getHandleStatusColor() : BL_ColorUtil.getResColor(R.color.bl_tc_black));

    }

    /**
     * Shows the handle tips, which come from getHandleTipsWithTime. When the task has no
     * video-handle record, the tips read "未处理" in black.
     */
    private void commChangeTipsShow(LinearLayout handle_tips_layout, TextView handle_tips, int position, VideoTaskHandlerPojo task) {

        if (handle_tips_layout == null || handle_tips == null || task == null) {
            return;
        }
        LaVideoHandlePojo laVideoHandle = task.getVideoHandlePojo();
        handle_tips_layout.setVisibility(View.VISIBLE);
        handle_tips.setVisibility(View.VISIBLE);
        // The status and tips fall back to different texts, but both use the same black color
        // resource.
        handle_tips.setText(laVideoHandle != null ? LbStrUtil.toValidStr(laVideoHandle.getHandleTipsWithTime()) : "未处理");
        handle_tips.setTextColor(laVideoHandle != null ? laVideoHandle.getHandleStatusColor() : BL_ColorUtil.getResColor(R.color.bl_tc_black));

    }

    //普通－任务管理
    public class VideoTaskHandlerViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are private to the nested holder class, but the enclosing adapter reads
         * them directly, which nested classes allow in Java.
         */
        private LinearLayout item_layout;

        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;

        private LinearLayout device_num_layout;
        private TextView device_num;

        private LinearLayout one_layout;

        private LinearLayout use_company_layout;
        private TextView use_company;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout two_layout;

        private LinearLayout product_no_layout;
        private TextView product_no;
        private LinearLayout in_company_no_layout;
        private TextView in_company_no;
        private LinearLayout three_layout;

        private LinearLayout device_code_layout;
        private TextView device_code;
        private LinearLayout handle_status_layout;
        private TextView handle_status;

        private LinearLayout four_layout;
        private LinearLayout handle_tips_layout;
        private TextView handle_tips;

        /**
         * Each view is looked up once, when the holder is created, so later binds reuse the stored
         * references. Every id here carries the bmp_comm_itvh_ prefix of the 1300 layout.
         */
        public VideoTaskHandlerViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_itvh_item_layout);
            tag_layout = itemView.findViewById(R.id.bmp_comm_itvh_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_itvh_tag);
            check_type =itemView.findViewById(R.id.bmp_comm_itvh_check_type);
            device_num_layout = itemView.findViewById(R.id.bmp_comm_itvh_device_num_layout);
            device_num =  itemView.findViewById(R.id.bmp_comm_itvh_device_num);

            one_layout =itemView.findViewById(R.id.bmp_comm_itvh_one_layout);

            use_company_layout =itemView.findViewById(R.id.bmp_comm_itvh_use_company_layout);
            use_company = itemView.findViewById(R.id.bmp_comm_itvh_use_company);
            delete_layout = itemView.findViewById(R.id.bmp_comm_itvh_delete_layout);
            delete =itemView.findViewById(R.id.bmp_comm_itvh_delete);
            two_layout =itemView.findViewById(R.id.bmp_comm_itvh_two_layout);

            //产品编号
            product_no_layout = itemView.findViewById(R.id.bmp_comm_itvh_product_no_layout);
            product_no =itemView.findViewById(R.id.bmp_comm_itvh_product_no);

            in_company_no_layout =itemView.findViewById(R.id.bmp_comm_itvh_in_company_no_layout);
            in_company_no = itemView.findViewById(R.id.bmp_comm_itvh_in_company_no);

            three_layout =itemView.findViewById(R.id.bmp_comm_itvh_three_layout);

            device_code_layout =itemView.findViewById(R.id.bmp_comm_itvh_device_code_layout);
            device_code = itemView.findViewById(R.id.bmp_comm_itvh_device_code);

            handle_status_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_status_layout);
            handle_status = itemView.findViewById(R.id.bmp_comm_itvh_handle_status);

            four_layout = itemView.findViewById(R.id.bmp_comm_itvh_four_layout);

            handle_tips_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips_layout);
            handle_tips = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips);

        }
    }

    /**
     * Holds the views of the 1301 layout. It adds the system-number, project, client,
     * producer/product and property-right fields, and has no company or device fields.
     */
    public class VideoTaskHandlerLgdViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;

        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        private LinearLayout system_no_layout;
        private TextView system_no;

        private LinearLayout one_layout;

        private LinearLayout project_name_layout;
        private TextView project_name;
        private LinearLayout client_name_layout;
        private TextView client_name;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout two_layout;

        //生产编号/产品编号
        private LinearLayout producer_product_no_layout;
        private TextView producer_product_no;
        private LinearLayout three_layout;
        //数产权号
        private LinearLayout property_right_no_layout;
        private TextView property_right_no;
        private LinearLayout handle_status_layout;
        private TextView handle_status;

        private LinearLayout four_layout;
        private LinearLayout handle_tips_layout;
        private TextView handle_tips;

        /**
         * Two prefixes are mixed here. The item, delete, status and tips views use the shared
         * bmp_comm_itvh_ ids, and the rest use bmp_comm_itvhl_, so the 1301 layout must define
         * both sets.
         */
        public VideoTaskHandlerLgdViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_itvh_item_layout);
            tag_layout = itemView.findViewById(R.id.bmp_comm_itvhl_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_itvhl_tag);

            check_type =itemView.findViewById(R.id.bmp_comm_itvhl_check_type);
            system_no_layout =itemView.findViewById(R.id.bmp_comm_itvhl_system_no_layout);
            system_no =itemView.findViewById(R.id.bmp_comm_itvhl_system_no);

            one_layout =itemView.findViewById(R.id.bmp_comm_itvhl_one_layout);
            project_name_layout =itemView.findViewById(R.id.bmp_comm_itvhl_project_name_layout);
            project_name = itemView.findViewById(R.id.bmp_comm_itvhl_project_name);
            client_name_layout =itemView.findViewById(R.id.bmp_comm_itvhl_client_name_layout);
            client_name = itemView.findViewById(R.id.bmp_comm_itvhl_client_name);
            delete_layout = itemView.findViewById(R.id.bmp_comm_itvh_delete_layout);
            delete =itemView.findViewById(R.id.bmp_comm_itvh_delete);
            two_layout =itemView.findViewById(R.id.bmp_comm_itvhl_two_layout);

            //生产编号/产品编号
            producer_product_no_layout = itemView.findViewById(R.id.bmp_comm_itvhl_producer_product_no_layout);
            producer_product_no =itemView.findViewById(R.id.bmp_comm_itvhl_producer_product_no);

            three_layout =itemView.findViewById(R.id.bmp_comm_itvhl_three_layout);

            //数产权号
            property_right_no_layout =itemView.findViewById(R.id.bmp_comm_itvhl_property_right_no_layout);
            property_right_no = itemView.findViewById(R.id.bmp_comm_itvhl_property_right_no);

            handle_status_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_status_layout);
            handle_status = itemView.findViewById(R.id.bmp_comm_itvh_handle_status);

            four_layout = itemView.findViewById(R.id.bmp_comm_itvhl_four_layout);

            handle_tips_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips_layout);
            handle_tips = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips);

        }
    }

    /**
     * Holds the views of the 1302 layout. The placeholder slot stands where the 1300 holder has
     * its device number.
     */
    public class VideoTaskHandlerGyogdViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;

        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;

        private LinearLayout placeholder_layout;
        private LinearLayout one_layout;

        private LinearLayout use_company_layout;
        private TextView use_company;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout two_layout;

        //产品编号
        private LinearLayout product_no_layout;
        private TextView product_no;
        private LinearLayout three_layout;
        //内部编号
        private LinearLayout in_company_no_layout;
        private TextView in_company_no;
        private LinearLayout handle_status_layout;
        private TextView handle_status;

        private LinearLayout four_layout;
        private LinearLayout handle_tips_layout;
        private TextView handle_tips;

        /**
         * Layout-specific views use the bmp_comm_itvhgo_ prefix, while the item, delete, status
         * and tips views use the shared bmp_comm_itvh_ ids.
         */
        public VideoTaskHandlerGyogdViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_itvh_item_layout);
            tag_layout = itemView.findViewById(R.id.bmp_comm_itvhgo_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_itvhgo_tag);

            check_type =itemView.findViewById(R.id.bmp_comm_itvhgo_check_type);

            placeholder_layout = itemView.findViewById(R.id.bmp_comm_itvhgo_placeholder_layout);
            one_layout = itemView.findViewById(R.id.bmp_comm_itvhgo_one_layout);
            use_company_layout =itemView.findViewById(R.id.bmp_comm_itvhgo_use_company_layout);
            use_company = itemView.findViewById(R.id.bmp_comm_itvhgo_use_company);
            delete_layout = itemView.findViewById(R.id.bmp_comm_itvh_delete_layout);
            delete =itemView.findViewById(R.id.bmp_comm_itvh_delete);
            two_layout =itemView.findViewById(R.id.bmp_comm_itvhgo_two_layout);

            //产品编号
            product_no_layout = itemView.findViewById(R.id.bmp_comm_itvhgo_product_no_layout);
            product_no =itemView.findViewById(R.id.bmp_comm_itvhgo_product_no);

            three_layout =itemView.findViewById(R.id.bmp_comm_itvhgo_three_layout);

            //内部编号
            in_company_no_layout =itemView.findViewById(R.id.bmp_comm_itvhgo_in_company_no_layout);
            in_company_no = itemView.findViewById(R.id.bmp_comm_itvhgo_in_company_no);

            handle_status_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_status_layout);
            handle_status = itemView.findViewById(R.id.bmp_comm_itvh_handle_status);

            four_layout =itemView.findViewById(R.id.bmp_comm_itvhgo_four_layout);

            handle_tips_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips_layout);
            handle_tips = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips);

        }
    }

    /**
     * Holds the views of the 1303 layout and has the same fields as the 1302 holder.
     */
    public class VideoTaskHandlerGyegdViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;

        private RelativeLayout tag_layout;
        private TextView tag;

        private TextView check_type;

        private LinearLayout placeholder_layout;
        private LinearLayout one_layout;

        private LinearLayout use_company_layout;
        private TextView use_company;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout two_layout;

        //产品编号
        private LinearLayout product_no_layout;
        private TextView product_no;
        private LinearLayout three_layout;
        //内部编号
        private LinearLayout in_company_no_layout;
        private TextView in_company_no;
        private LinearLayout handle_status_layout;
        private TextView handle_status;

        private LinearLayout four_layout;
        private LinearLayout handle_tips_layout;
        private TextView handle_tips;

        /**
         * Layout-specific views use the bmp_comm_itvhge_ prefix, and the shared item, delete,
         * status and tips ids are the same as in the other holders.
         */
        public VideoTaskHandlerGyegdViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_itvh_item_layout);
            tag_layout = itemView.findViewById(R.id.bmp_comm_itvhge_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_itvhge_tag);

            check_type =itemView.findViewById(R.id.bmp_comm_itvhge_check_type);

            placeholder_layout = itemView.findViewById(R.id.bmp_comm_itvhge_placeholder_layout);
            one_layout = itemView.findViewById(R.id.bmp_comm_itvhge_one_layout);
            use_company_layout =itemView.findViewById(R.id.bmp_comm_itvhge_use_company_layout);
            use_company = itemView.findViewById(R.id.bmp_comm_itvhge_use_company);
            delete_layout = itemView.findViewById(R.id.bmp_comm_itvh_delete_layout);
            delete =itemView.findViewById(R.id.bmp_comm_itvh_delete);
            two_layout =itemView.findViewById(R.id.bmp_comm_itvhge_two_layout);

            //产品编号
            product_no_layout = itemView.findViewById(R.id.bmp_comm_itvhge_product_no_layout);
            product_no =itemView.findViewById(R.id.bmp_comm_itvhge_product_no);

            three_layout =itemView.findViewById(R.id.bmp_comm_itvhge_three_layout);

            //内部编号
            in_company_no_layout =itemView.findViewById(R.id.bmp_comm_itvhge_in_company_no_layout);
            in_company_no = itemView.findViewById(R.id.bmp_comm_itvhge_in_company_no);

            handle_status_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_status_layout);
            handle_status = itemView.findViewById(R.id.bmp_comm_itvh_handle_status);

            four_layout =itemView.findViewById(R.id.bmp_comm_itvhge_four_layout);

            handle_tips_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips_layout);
            handle_tips = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips);

        }
    }

    //养老燃气－任务管理
    public class VideoTaskHandlerYlrqViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the views of the 1304 layout and has the same fields as the 1302 and 1303 holders.
         */
        private LinearLayout item_layout;

        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;

        private LinearLayout placeholder_layout;
        private LinearLayout one_layout;

        private LinearLayout use_company_layout;
        private TextView use_company;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout two_layout;

        //产品编号
        private LinearLayout product_no_layout;
        private TextView product_no;
        private LinearLayout three_layout;
        //内部编号
        private LinearLayout in_company_no_layout;
        private TextView in_company_no;
        private LinearLayout handle_status_layout;
        private TextView handle_status;

        private LinearLayout four_layout;
        private LinearLayout handle_tips_layout;
        private TextView handle_tips;

        /**
         * Layout-specific views use the bmp_comm_itvhy_ prefix. The delete, status and tips views
         * again resolve through the shared bmp_comm_itvh_ ids.
         */
        public VideoTaskHandlerYlrqViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_itvh_item_layout);
            tag_layout = itemView.findViewById(R.id.bmp_comm_itvhy_tag_layout);
            tag = itemView.findViewById(R.id.bmp_comm_itvhy_tag);

            check_type =itemView.findViewById(R.id.bmp_comm_itvhy_check_type);

            placeholder_layout = itemView.findViewById(R.id.bmp_comm_itvhy_placeholder_layout);
            one_layout = itemView.findViewById(R.id.bmp_comm_itvhy_one_layout);
            use_company_layout =itemView.findViewById(R.id.bmp_comm_itvhy_use_company_layout);
            use_company = itemView.findViewById(R.id.bmp_comm_itvhy_use_company);
            delete_layout = itemView.findViewById(R.id.bmp_comm_itvh_delete_layout);
            delete =itemView.findViewById(R.id.bmp_comm_itvh_delete);
            two_layout =itemView.findViewById(R.id.bmp_comm_itvhy_two_layout);

            //产品编号
            product_no_layout = itemView.findViewById(R.id.bmp_comm_itvhy_product_no_layout);
            product_no =itemView.findViewById(R.id.bmp_comm_itvhy_product_no);

            three_layout =itemView.findViewById(R.id.bmp_comm_itvhy_three_layout);

            //内部编号
            in_company_no_layout =itemView.findViewById(R.id.bmp_comm_itvhy_in_company_no_layout);
            in_company_no = itemView.findViewById(R.id.bmp_comm_itvhy_in_company_no);

            handle_status_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_status_layout);
            handle_status = itemView.findViewById(R.id.bmp_comm_itvh_handle_status);

            four_layout =itemView.findViewById(R.id.bmp_comm_itvhy_four_layout);

            handle_tips_layout = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips_layout);
            handle_tips = itemView.findViewById(R.id.bmp_comm_itvh_handle_tips);

        }
    }

    /**
     * Returns this so it can be chained after the constructor. The listener only reaches rows
     * bound after the call, because the bind methods read the field while binding.
     */
    public VideoTaskHandlerAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<VideoTaskHandlerPojo> listener) {

        this.listener = listener;

        return this;
    }

    /**
     * Returns this for chaining. Like the click listener, it is handed to BaseAdapterUtil only
     * when a row binds.
     */
    public VideoTaskHandlerAdapter setLongClickListener(OnItemViewLongClickListenerComm<VideoTaskHandlerPojo> longClickListener) {

        this.longClickListener = longClickListener;

        return this;
    }


}
