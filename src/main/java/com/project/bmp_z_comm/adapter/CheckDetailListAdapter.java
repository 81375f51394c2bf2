/*
 * Feeds a RecyclerView with a flat list of CheckDetailPojo rows, where each row's getDetailType
 * picks one of six layouts: an inspection-scene summary card, a single check item collapsed or
 * expanded, a multi-item group collapsed or expanded, or a group title. onCreateViewHolder
 * inflates the layout for the type, and onBindViewHolder picks a bind method by holder class. Each
 * bind method fills views from the pojo and from configuration fields set through the chainable
 * setters. Text color, typeface and background are derived per row from its check items and from
 * CheckTaskUtil, and expanded groups host a nested CheckDetailItemAdapter. Clicks go out through
 * OnItemViewClickListener, while the more-info area flips the pojo's expand flag and rebinds only
 * that row.
 */
package com.project.bmp_z_comm.adapter;

import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DimenUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.LbTriangleTextView;

import java.util.List;

/**
 * 备注：检查明细列表适配器
 */
public class CheckDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 模块检查计划id
     */
    private long checkPlanId = -1;
    /**
     * 是否使用 AP 文案
     */
    private boolean isAp = false;
    /**
     * 是否是整改
     */
    private boolean isReform = false;
    /**
     * 是否可编辑
     */
    private boolean isEdit = false;
    /**
     * 是否开启检查组
     */
    private boolean isCheckGroupOpen = false;
    /**
     * 开关是否展示自己的
     */
    private boolean switchShowMine = true;
    /**
     * 当前是否为主检
     */
    private boolean isMainCheck = false;
    /**
     * 当前登录用户
     */
    private String curUser = "";

    //------------------------------------以上为配置，以下为数据------------------------------------
    private AppCompatActivity mActivity;
    /**
     * Row list handed in by the caller and kept by reference, not copied. getItemCount and every
     * bind read it directly, so the owner must call a RecyclerView notify method after changing
     * it. Null entries are tolerated by getItemViewType and onBindViewHolder.
     */
    private List<CheckDetailPojo> mData;

    /**
     * Keeps the hosting activity, which is used to inflate every layout and to build the nested
     * adapter and layout manager. The plan id is passed to getExtraInputStr and to each nested
     * adapter. The display flags keep their field defaults until the setters below are called.
     */
    public CheckDetailListAdapter(AppCompatActivity activity, long checkPlanId, List<CheckDetailPojo> data) {
        this.mActivity = activity;
        this.checkPlanId = checkPlanId;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // mData must not be null here. The count includes title, scene and item rows alike, since
        // all of them live in the same flat list.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null entries fall back to the title type, so
        // onCreateViewHolder always has a layout to inflate for them.
        if (position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return CheckDetailPojo.DETAIL_TYPE_CHECK_TITLE;
        }
        // The pojo's own detail type decides the layout. After an expand toggle, the rebind of
        // that row reads this value again from the same pojo.
        return mData.get(position).getDetailType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list get no binding.
        if (position < 0 || position > mData.size() - 1) {
            return;
        }
        // A null entry was given the title type above, but nothing is bound into it.
        if (mData.get(position) == null) {
            return;
        }
        // Each holder class is created for exactly one view type in onCreateViewHolder, so testing
        // the holder's class selects the matching bind method. Every branch passes the same pojo
        // that was checked for null just above.
        if (holder instanceof CheckSceneListViewHolder) {
            bindCheckSceneViewHolder((CheckSceneListViewHolder) holder, position, mData.get(position));
        } else if (holder instanceof CheckItemSingleExpandViewHolder) {
            bindCheckItemSingleExpandViewHolder((CheckItemSingleExpandViewHolder) holder, position, mData.get(position));
        } else if (holder instanceof CheckItemSingleCollapseViewHolder) {
            bindCheckItemSingleCollapseViewHolder((CheckItemSingleCollapseViewHolder) holder, position, mData.get(position));
        } else if (holder instanceof CheckItemMulExpandViewHolder) {
            bindCheckItemMulExpandViewHolder((CheckItemMulExpandViewHolder) holder, position, mData.get(position));
        } else if (holder instanceof CheckItemMulCollapseViewHolder) {
            bindCheckItemMulCollapseViewHolder((CheckItemMulCollapseViewHolder) holder, position, mData.get(position));
        } else if (holder instanceof CheckTitleListViewHolder) {
            bindCheckTitleViewHolder((CheckTitleListViewHolder) holder, position, mData.get(position));
        }
    }

    /**
     * Maps each known view type to its layout and holder class. Any other value, including the
     * title type returned for bad positions, gets the title layout, so the method never returns
     * null. Views are inflated with attachToRoot false, so RecyclerView attaches them itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建 ViewHolder
        RecyclerView.ViewHolder holder = null;
        if (viewType == CheckDetailPojo.DETAIL_TYPE_CHECK_SCENE) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_scene_list, parent, false);
            holder = new CheckSceneListViewHolder(view);
        } else if (viewType == CheckDetailPojo.DETAIL_TYPE_CHECK_ITEM_SINGLE_EXPAND) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_item_single_expand, parent, false);
            holder = new CheckItemSingleExpandViewHolder(view);
        } else if (viewType == CheckDetailPojo.DETAIL_TYPE_CHECK_ITEM_SINGLE_COLLAPSE) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_item_single_collapse, parent, false);
            holder = new CheckItemSingleCollapseViewHolder(view);
        } else if (viewType == CheckDetailPojo.DETAIL_TYPE_CHECK_ITEM_MUL_EXPAND) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_item_mul_expand, parent, false);
            holder = new CheckItemMulExpandViewHolder(view);
        } else if (viewType == CheckDetailPojo.DETAIL_TYPE_CHECK_ITEM_MUL_COLLAPSE) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_item_mul_collapse, parent, false);
            holder = new CheckItemMulCollapseViewHolder(view);
        } else {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_check_title_list, parent, false);
            holder = new CheckTitleListViewHolder(view);
        }
        return holder;
    }

    /**
     * 设置是否使用 AP 文案
     */
    public CheckDetailListAdapter setAp(boolean ap) {
        // Only stores the flag. Rows already on screen keep their old labels until they are bound
        // again, so call this before attaching the adapter or follow it with a notify call. The
        // same holds for every setter below.
        isAp = ap;
        return this;
    }

    /**
     * 设置是否开启整改
     *
     * @param reform true 表示整改 false 表示检查
     */
    public CheckDetailListAdapter setReform(boolean reform) {
        // Reform mode wins over the check-group settings when the scene totals are chosen. It is
        // also passed to getExtraInputStr and to each nested adapter.
        isReform = reform;
        return this;
    }

    /**
     * 设置检查组信息
     *
     * @param isOpen      是否开启检查组
     * @param swShowMine  开关是否展示自己
     * @param curUserName 当前用户名
     * @param mainCheck   是否是主检
     */
    public CheckDetailListAdapter setCheckGroupInfo(boolean isOpen, boolean swShowMine, String curUserName, boolean mainCheck) {
        // isOpen, curUserName and mainCheck go to CheckTaskUtil through curCheckByEdit and
        // curSpecialShow. swShowMine is used only for the scene totals and the nested adapters,
        // and all four values are copied into every nested CheckDetailItemAdapter.
        isCheckGroupOpen = isOpen;
        switchShowMine = swShowMine;
        curUser = curUserName;
        isMainCheck = mainCheck;
        return this;
    }

    /**
     * 设置是否可编辑
     */
    public CheckDetailListAdapter setEdit(boolean edit) {
        // Read by CheckTaskUtil in curCheckByEdit and curSpecialShow, and copied into each nested
        // adapter in bindCheckItemMulExpandViewHolder.
        isEdit = edit;
        return this;
    }

    //------------------------------------以下为具体刷新------------------------------------

    /**
     * 绑定检查专业
     */
    private void bindCheckSceneViewHolder(CheckSceneListViewHolder holder, int position, CheckDetailPojo detailPojo) {
        // A scene row needs both the wrapper and its AL_InspectionScenePojo. If either is missing,
        // the method returns without touching the holder.
        if (holder == null || detailPojo == null) {
            return;
        }
        AL_InspectionScenePojo scenePojo = detailPojo.getCheckScenePojo();
        if (scenePojo == null) {
            return;
        }
        // Computed once and reused for the operate label, the progress colors and the percentage
        // text color, so all of them switch together between the blue and gray resources.
        boolean isEditByHand = curCheckByEdit(detailPojo);
        //   做标记
        holder.item_tag_layout.setVisibility(scenePojo.isItemTagMust() ? View.VISIBLE : View.GONE);
        // The tag image and its container share one visibility, taken from isItemTagMust. The
        // LightingColorFilter uses the red color as both multiplier and addend, so black pixels of
        // the vector come out in that red.
        holder.item_tag.setVisibility(scenePojo.isItemTagMust() ? View.VISIBLE : View.GONE);
        holder.item_tag.setImageResource(R.drawable.al_vector_tag_import_black);
        holder.item_tag.setColorFilter(new LightingColorFilter(BL_ColorUtil.getResColor(R.color.bl_line_red), BL_ColorUtil.getResColor(R.color.bl_line_red)));
        // The background and every text below are set on each bind, because recycled holders keep
        // values from their previous row.
        holder.item_layout.setBackgroundResource(R.drawable.bl_radius_white);
        //   专业名字
        holder.title.setText(LbStrUtil.toValidStr(scenePojo.getSceneTypeName()));
        //   查看/ 查看更新
        holder.operate.setBackgroundResource(isEditByHand ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        // Editable scenes show the bl_view_update string in blue, others show bl_view in gray.
        holder.operate.setTextColor(BL_ColorUtil.getResColor(isEditByHand ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        holder.operate.setText(isEditByHand ? R.string.bl_view_update : R.string.bl_view);
        //   检查项/复检项总数
        holder.one_layout.setVisibility(View.VISIBLE);
        // Here the AP wording uses the _ap_two string. The expanded single item uses the plain _ap
        // string for its check project title.
        holder.check_project_title.setText(isAp ? R.string.bmp_comm_check_project_tips_ap_two : R.string.bmp_comm_check_project_tips);
        // Order of precedence for the total: reform totals when isReform, the user's own totals
        // when the check group is open and switchShowMine is on, otherwise the overall inspection
        // project total. With isReform true and the group open, getReformTotal is still used.
        int curCheckItemCount = 0;
        if (isReform) {
            curCheckItemCount = scenePojo.getReformTotal();
        } else if (isCheckGroupOpen && switchShowMine) {
            curCheckItemCount = scenePojo.getCurTotal();
        } else {
            // The overall counters are read with intValue, so this branch needs the scene pojo to
            // hold non-null values for them.
            curCheckItemCount = scenePojo.getInspectionProjectTotal().intValue();
        }
        // Joining with an empty string turns the int into its decimal text. Passing the int alone
        // to setText would be taken as a string resource id.
        holder.check_project.setText("" + curCheckItemCount);
        //   合格数
        holder.qualify_num_title.setText(isAp ? R.string.bmp_comm_check_qualify_num_tips_ap : R.string.bmp_comm_check_qualify_num_tips);
        // The qualified count uses the same three-way precedence as the total, so total, ok and ng
        // always come from one source and the ratio in getProgress compares like with like.
        int curOk = 0;
        if (isReform) {
            curOk = scenePojo.getReformOk();
        } else if (isCheckGroupOpen && switchShowMine) {
            curOk = scenePojo.getCurOk();
        } else {
            curOk = scenePojo.getOkcheck().intValue();
        }
        holder.qualify_num.setText("" + curOk);
        //   不合格数
        holder.two_layout.setVisibility(View.VISIBLE);
        holder.unqualify_num_title.setText(isAp ? R.string.bmp_comm_unqualify_num_tips_ap : R.string.bmp_comm_unqualify_num_tips);
        // The unqualified count follows the same precedence again. It is the third input to
        // getProgress below.
        int curNG = 0;
        if (isReform) {
            curNG = scenePojo.getReformNg();
        } else if (isCheckGroupOpen && switchShowMine) {
            curNG = scenePojo.getCurNg();
        } else {
            curNG = scenePojo.getNgcheck().intValue();
        }
        holder.unqualify_num.setText("" + curNG);
        //   完整度
        holder.integrity_progress.setEnabled(false);
        // Completion percentage from getProgress. For example, total 20, ok 12 and ng 3 give (12 +
        // 3) / 20 * 100 = 75. A total of 0 gives 100 when ok and ng are both 0, and 0 otherwise.
        float curProgress = getProgress(curCheckItemCount, curOk, curNG);
        // The progress color and its background color use the same resource, and that resource
        // follows the edit state.
        holder.integrity_progress.setProgressColor(BL_ColorUtil.getResColor(isEditByHand ? R.color.bl_line_blue : R.color.bl_line_gray));
        holder.integrity_progress.setProgressBankgroundColor(BL_ColorUtil.getResColor(isEditByHand ? R.color.bl_line_blue : R.color.bl_line_gray));
        holder.integrity_progress.setProgress(curProgress);
        holder.integrity_tips.setTextColor(BL_ColorUtil.getResColor(isEditByHand ? R.color.bl_tc_blue : R.color.bl_tc_black));
        // The percentage text is formatted by BL_FormatUtil.getPointTwoString and then followed by
        // a percent sign.
        holder.integrity_tips.setText(BL_FormatUtil.getPointTwoString(curProgress) + "%");
        //   点击事件
        holder.item_layout.setOnClickListener(v -> {
            // mListener is read when the click happens, so a listener set after binding still gets
            // the event. The position and pojo are the ones captured at bind time.
            if (mListener != null) {
                // Passes the scene pojo itself rather than the CheckDetailPojo wrapper.
                mListener.onSceneClick(v, position, detailPojo.getCheckScenePojo());
            }
        });
    }

    /**
     * 绑定缩略检查项
     */
    private void bindCheckItemSingleCollapseViewHolder(CheckItemSingleCollapseViewHolder holder, int position, CheckDetailPojo detailPojo) {
        // Binds a collapsed single check item. The header binding is repeated almost line for line
        // in the other three item binders, so a styling change needs to be made in all four.
        if (holder == null || detailPojo == null) {
            return;
        }
        // Color and typeface are derived once from the row's check items, then applied to every
        // text field, so a red or blue color or a bold italic style marks the whole row. The size
        // is always bl_ts_small.
        int initTxtColorResIdCheckItem = initTxtColorResIdCheckItem(detailPojo);
        int initTxtSizeCheckItem = R.dimen.bl_ts_small;
        Typeface initTxtStyleCheckItem = initTxtStyleCheckItem(detailPojo);
        //   背景颜色
        holder.item_layout.setBackgroundResource(curSpecialShow(detailPojo) ? R.color.bl_bg_gray_small_more : R.color.bl_bg_white);
        //   序号
        holder.itemno.setText(LbStrUtil.toValidStr(detailPojo.getItemNo()));
        holder.itemno.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.itemno.setTypeface(initTxtStyleCheckItem);
        // COMPLEX_UNIT_PX makes setTextSize take the value from BL_DimenUtil.getResDimen as raw
        // pixels instead of scaled units.
        holder.itemno.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   重要性
        holder.important_layout.setVisibility(detailPojo.isItemImportant() ? View.VISIBLE : View.GONE);
        //   名字/描述
        holder.desinfo.setText(LbStrUtil.toValidStr(detailPojo.getItemName()));
        holder.desinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.desinfo.setTypeface(initTxtStyleCheckItem);
        holder.desinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   更多信息
        holder.moreinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.moreinfo.setTypeface(initTxtStyleCheckItem);
        holder.moreinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   操作结果
        holder.operate.setText(detailPojo.getItemResultName());
        // The operate text gets the row color and size, but it is the one text field that keeps
        // its own typeface.
        holder.operate.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.operate.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   补充内容
        holder.extra_input_layout.setVisibility(detailPojo.showExtraInput() ? View.VISIBLE : View.GONE);
        // The text depends on the plan id and the reform flag. It is set even when showExtraInput
        // hides its layout, so the holder never shows stale text when it is shown again.
        holder.extra_input.setText(LbStrUtil.toValidStr(detailPojo.getExtraInputStr(checkPlanId, isReform)));
        holder.extra_input.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.extra_input.setTypeface(initTxtStyleCheckItem);
        holder.extra_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   点击事件
        holder.item_layout.setOnClickListener(v -> {
            if (mListener != null) {
                // Single-item rows report inner index 0 and the first element of getCheckItemList.
                // These rows therefore need a list with at least one item.
                mListener.onItemSingleClick(v, position, 0, detailPojo.getCheckItemList().get(0));
            }
        });
        holder.moreinfo_layout.setOnClickListener(v -> {
            // Only flips the pojo's expand flag and rebinds this one row. getItemViewType then
            // reads getDetailType again, so the layout follows whatever type the pojo now reports.
            detailPojo.setExpand(!detailPojo.isExpand());
            notifyItemChanged(position);
        });
    }

    /**
     * 绑定详细检查项
     */
    private void bindCheckItemSingleExpandViewHolder(CheckItemSingleExpandViewHolder holder, int position, CheckDetailPojo detailPojo) {
        // Binds an expanded single check item: the same header as the collapsed form, plus a
        // detail block with code, type, project name and request description.
        if (holder == null || detailPojo == null) {
            return;
        }
        int initTxtColorResIdCheckItem = initTxtColorResIdCheckItem(detailPojo);
        int initTxtSizeCheckItem = R.dimen.bl_ts_small;
        Typeface initTxtStyleCheckItem = initTxtStyleCheckItem(detailPojo);
        //   背景颜色
        holder.item_layout.setBackgroundResource(curSpecialShow(detailPojo) ? R.color.bl_bg_gray_small_more : R.color.bl_bg_white);
        //   序号
        holder.itemno.setText(LbStrUtil.toValidStr(detailPojo.getItemNo()));
        holder.itemno.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.itemno.setTypeface(initTxtStyleCheckItem);
        holder.itemno.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   重要性
        holder.important_layout.setVisibility(detailPojo.isItemImportant() ? View.VISIBLE : View.GONE);
        //   名字/描述
        holder.desinfo.setText(LbStrUtil.toValidStr(detailPojo.getItemName()));
        holder.desinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.desinfo.setTypeface(initTxtStyleCheckItem);
        holder.desinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   更多信息
        holder.moreinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.moreinfo.setTypeface(initTxtStyleCheckItem);
        holder.moreinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   操作结果
        holder.operate.setText(detailPojo.getItemResultName());
        holder.operate.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.operate.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   补充内容
        holder.extra_input_layout.setVisibility(detailPojo.showExtraInput() ? View.VISIBLE : View.GONE);
        holder.extra_input.setText(LbStrUtil.toValidStr(detailPojo.getExtraInputStr(checkPlanId, isReform)));
        holder.extra_input.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.extra_input.setTypeface(initTxtStyleCheckItem);
        holder.extra_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   更多信息
        holder.moreinfo_content_layout.setVisibility(View.VISIBLE);
        // The code, type and project-name lines are hidden when AL_UserUtil's isZJ() returns true.
        // The detail request line is always shown.
        holder.project_code_layout.setVisibility(AL_UserUtil.getInstance().isZJ() ? View.GONE : View.VISIBLE);
        // The code line shows getItemNo, the same value as the row number above.
        holder.project_code.setText(LbStrUtil.toValidStr(detailPojo.getItemNo()));
        holder.project_type_layout.setVisibility(AL_UserUtil.getInstance().isZJ() ? View.GONE : View.VISIBLE);
        holder.project_type.setText(LbStrUtil.toValidStr(detailPojo.getItemType()));
        holder.check_project_layout.setVisibility(AL_UserUtil.getInstance().isZJ() ? View.GONE : View.VISIBLE);
        // AP wording uses the _ap string here, unlike the _ap_two string on the scene card.
        holder.check_project_title.setText(isAp ? R.string.bmp_comm_check_project_tips_ap : R.string.bmp_comm_check_project_tips);
        holder.check_project.setText(LbStrUtil.toValidStr(detailPojo.getItemName()));
        holder.detail_request_layout.setVisibility(View.VISIBLE);
        holder.detail_request_title.setText(isAp ? R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
        holder.detail_request.setText(LbStrUtil.toValidStr(detailPojo.getItemDesc()));
        //   点击事件
        holder.item_layout.setOnClickListener(v -> {
            if (mListener != null) {
                // Same as the collapsed form: inner index 0 and the first check item.
                mListener.onItemSingleClick(v, position, 0, detailPojo.getCheckItemList().get(0));
            }
        });
        holder.moreinfo_layout.setOnClickListener(v -> {
            detailPojo.setExpand(!detailPojo.isExpand());
            notifyItemChanged(position);
        });
    }

    /**
     * 绑定缩略检查项组
     */
    private void bindCheckItemMulCollapseViewHolder(CheckItemMulCollapseViewHolder holder, int position, CheckDetailPojo detailPojo) {
        // Binds a collapsed group of check items. It matches the collapsed single item except for
        // the count badge and the group-level click.
        if (holder == null || detailPojo == null) {
            return;
        }
        int initTxtColorResIdCheckItem = initTxtColorResIdCheckItem(detailPojo);
        int initTxtSizeCheckItem = R.dimen.bl_ts_small;
        Typeface initTxtStyleCheckItem = initTxtStyleCheckItem(detailPojo);
        //   背景颜色
        holder.item_layout.setBackgroundResource(curSpecialShow(detailPojo) ? R.color.bl_bg_gray_small_more : R.color.bl_bg_white);
        //   序号
        holder.count.setFillColor(BL_ColorUtil.getResColor(R.color.bl_bg_blue)).setTextStyle(BL_ColorUtil.getResColor(R.color.bl_tc_white), 9.0f).setText("" + detailPojo.getItemCount());
        // The count badge set just above shows getItemCount in white text at size 9.0f on a blue
        // fill, through the LbTriangleTextView chained setters.
        holder.itemno.setText(LbStrUtil.toValidStr(detailPojo.getItemNo()));
        holder.itemno.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.itemno.setTypeface(initTxtStyleCheckItem);
        holder.itemno.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   重要性
        holder.important_layout.setVisibility(detailPojo.isItemImportant() ? View.VISIBLE : View.GONE);
        //   名字/描述
        holder.desinfo.setText(LbStrUtil.toValidStr(detailPojo.getItemName()));
        holder.desinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.desinfo.setTypeface(initTxtStyleCheckItem);
        holder.desinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   更多信息
        holder.moreinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.moreinfo.setTypeface(initTxtStyleCheckItem);
        holder.moreinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   操作结果
        holder.operate.setText(detailPojo.getItemResultName());
        holder.operate.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.operate.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   补充内容
        holder.extra_input_layout.setVisibility(detailPojo.showExtraInput() ? View.VISIBLE : View.GONE);
        holder.extra_input.setText(LbStrUtil.toValidStr(detailPojo.getExtraInputStr(checkPlanId, isReform)));
        holder.extra_input.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.extra_input.setTypeface(initTxtStyleCheckItem);
        holder.extra_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   点击事件
        holder.item_layout.setOnClickListener(v -> {
            if (mListener != null) {
                // A group row hands the whole CheckDetailPojo to onItemMulClick rather than a
                // single check item.
                mListener.onItemMulClick(v, position, detailPojo);
            }
        });
        holder.moreinfo_layout.setOnClickListener(v -> {
            detailPojo.setExpand(!detailPojo.isExpand());
            notifyItemChanged(position);
        });
    }

    /**
     * 绑定详细检查项组
     */
    private void bindCheckItemMulExpandViewHolder(CheckItemMulExpandViewHolder holder, int position, CheckDetailPojo detailPojo) {
        // Binds an expanded group: a header like the collapsed group, no extra input row, and a
        // nested list that shows each check item of the group.
        if (holder == null || detailPojo == null) {
            return;
        }
        int initTxtColorResIdCheckItem = initTxtColorResIdCheckItem(detailPojo);
        int initTxtSizeCheckItem = R.dimen.bl_ts_small;
        Typeface initTxtStyleCheckItem = initTxtStyleCheckItem(detailPojo);
        //   背景颜色
        holder.item_layout.setBackgroundResource(curSpecialShow(detailPojo) ? R.color.bl_bg_gray_small_more : R.color.bl_bg_white);
        //   序号
        holder.count.setFillColor(BL_ColorUtil.getResColor(R.color.bl_bg_blue)).setTextStyle(BL_ColorUtil.getResColor(R.color.bl_tc_white), 9.0f).setText("" + detailPojo.getItemCount());
        // Same count badge as the collapsed group.
        holder.itemno.setText(LbStrUtil.toValidStr(detailPojo.getItemNo()));
        holder.itemno.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.itemno.setTypeface(initTxtStyleCheckItem);
        holder.itemno.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   重要性
        holder.important_layout.setVisibility(detailPojo.isItemImportant() ? View.VISIBLE : View.GONE);
        //   名字/描述
        holder.desinfo.setText(LbStrUtil.toValidStr(detailPojo.getItemName()));
        holder.desinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.desinfo.setTypeface(initTxtStyleCheckItem);
        holder.desinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   更多信息
        holder.moreinfo.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.moreinfo.setTypeface(initTxtStyleCheckItem);
        holder.moreinfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   操作结果
        holder.operate.setText("☟");
        // The operate slot shows a fixed pointing-down glyph instead of getItemResultName.
        holder.operate.setTextColor(BL_ColorUtil.getResColor(initTxtColorResIdCheckItem));
        holder.operate.setTextSize(TypedValue.COMPLEX_UNIT_PX, BL_DimenUtil.getResDimen(initTxtSizeCheckItem));
        //   详细检查项列表
        holder.recyclerview.setVisibility(View.VISIBLE);
        // A new CheckDetailItemAdapter is built on every bind, over the group's own check item
        // list and with the same plan id.
        CheckDetailItemAdapter itemAdapter = new CheckDetailItemAdapter(mActivity, checkPlanId, detailPojo.getCheckItemList());
        // The nested adapter gets the edit, reform and check-group settings as they are at bind
        // time, plus the group's item number. It picks up later setter changes only when this row
        // is rebound.
        itemAdapter.setEdit(isEdit).setReform(isReform).setCommItemNoStr(detailPojo.getItemNo()).setCheckGroupInfo(isCheckGroupOpen, switchShowMine, curUser, isMainCheck);
        // Nested clicks are forwarded as onItemSingleClick with the outer row position and the
        // nested index. For example, nested position 2 inside outer row 5 arrives as position 5,
        // curPos 2.
        itemAdapter.setOnItemViewClickListener((v, pos, item) -> {
            if (mListener != null) {
                mListener.onItemSingleClick(v, position, pos, item);
            }
        });
        // The adapter and a fresh BL_LinearLayoutManager replace whatever the recycled holder had,
        // so the nested list always matches the group just bound.
        holder.recyclerview.setAdapter(itemAdapter);
        holder.recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));
        //   点击事件
        holder.item_layout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemMulClick(v, position, detailPojo);
            }
        });
        holder.moreinfo_layout.setOnClickListener(v -> {
            detailPojo.setExpand(!detailPojo.isExpand());
            notifyItemChanged(position);
        });
    }

    /**
     * 绑定检查项分组标题
     */
    private void bindCheckTitleViewHolder(CheckTitleListViewHolder holder, int position, CheckDetailPojo detailPojo) {
        // Title rows only set their text. Null titles go through LbStrUtil.toValidStr like every
        // other text in this adapter.
        if (holder == null || detailPojo == null) {
            return;
        }
        //   标题
        holder.title.setText(LbStrUtil.toValidStr(detailPojo.getTitle()));
    }

    /**
     * 是否当前可编辑 根据检查组和自己的信息等进行检查
     */
    private boolean curCheckByEdit(CheckDetailPojo detailPojo) {
        // Delegates the edit decision to CheckTaskUtil with the adapter's edit flag, group state,
        // current user and main-check flag. switchShowMine is not part of it. The result sets the
        // scene card's blue or gray styling.
        return CheckTaskUtil.isCurCheckByEdit(detailPojo, isEdit, isCheckGroupOpen, curUser, isMainCheck);
    }

    /**
     * 当前是否需要特殊展示 根据检查组和自己的信息等进行检查
     */
    private boolean curSpecialShow(CheckDetailPojo detailPojo) {
        // Also from CheckTaskUtil with the same inputs. When true, item rows use the
        // bl_bg_gray_small_more background instead of white.
        return CheckTaskUtil.isCurSpecialShow(detailPojo, isEdit, isCheckGroupOpen, curUser, isMainCheck);
    }

    /**
     * 初始化文字颜色id
     */
    private int initTxtColorResIdCheckItem(CheckDetailPojo detailPojo) {
        // Black is returned for a null pojo, a null item list or an empty item list.
        int curTxtColorResId = R.color.bl_tc_black;
        if (detailPojo == null) {
            return curTxtColorResId;
        }
        if (detailPojo.getCheckItemList() == null) {
            return curTxtColorResId;
        }
        if (detailPojo.getCheckItemList().isEmpty()) {
            return curTxtColorResId;
        }
        // Two passes give red priority over blue. The first pass looks for any item with check
        // reason code 2, and only if none exists does the second look for isShowConfig equal to 1.
        // Items [isShowConfig 1, reason 2] therefore give red. Null items are skipped in both
        // passes.
        for (com.project.zz_applibrary.db.entity.AL_CheckItemPojo item : detailPojo.getCheckItemList()) {
            if (item == null) {
                continue;
            }
            if (item.getCheckReasonCode() == 2) {
                curTxtColorResId = R.color.bl_tc_red;
                return curTxtColorResId;
            }
        }
        for (com.project.zz_applibrary.db.entity.AL_CheckItemPojo item : detailPojo.getCheckItemList()) {
            if (item == null) {
                continue;
            }
            if (item.getIsShowConfig() == 1) {
                curTxtColorResId = R.color.bl_tc_blue;
                return curTxtColorResId;
            }
        }
        // No item met either rule, so the row stays black.
        return curTxtColorResId;
    }

    /**
     * 初始化文字样式
     */
    private Typeface initTxtStyleCheckItem(CheckDetailPojo detailPojo) {
        // Normal style unless any non-null item has isNon equal to 1, which makes the whole row
        // bold italic. A null pojo, a null list or an empty list keeps the normal style.
        Typeface curTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        if (detailPojo == null) {
            return curTypeface;
        }
        if (detailPojo.getCheckItemList() == null) {
            return curTypeface;
        }
        if (detailPojo.getCheckItemList().isEmpty()) {
            return curTypeface;
        }
        for (com.project.zz_applibrary.db.entity.AL_CheckItemPojo item : detailPojo.getCheckItemList()) {
            if (item == null) {
                continue;
            }
            if (item.getIsNon() == 1) {
                curTypeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
                return curTypeface;
            }
        }
        return curTypeface;
    }

    /**
     * Caches the scene card views once per holder, so each bind only sets values and never looks
     * views up again.
     */
    public class CheckSceneListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_tag_layout;
        ImageView item_tag;
        LinearLayout item_layout;
        TextView title;
        LinearLayout operate_layout;
        TextView operate;
        LinearLayout one_layout;
        LinearLayout check_project_layout;
        TextView check_project_title;
        TextView check_project;
        LinearLayout qualify_num_layout;
        TextView qualify_num_title;
        TextView qualify_num;
        LinearLayout two_layout;
        LinearLayout unqualify_num_layout;
        TextView unqualify_num_title;
        TextView unqualify_num;
        BL_ProgressView integrity_progress;
        TextView integrity_tips;

        public CheckSceneListViewHolder(View listItemView) {
            super(listItemView);
            // 获取布局中的控件
            item_tag_layout = (RelativeLayout) listItemView.findViewById(R.id.bmp_comm_icsl_item_tag_layout);
            item_tag = (ImageView) listItemView.findViewById(R.id.bmp_comm_icsl_item_tag);
            item_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_item_layout);
            title = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_title);
            operate_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_operate_layout);
            operate = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_operate);
            one_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_one_layout);
            check_project_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_check_project_layout);
            check_project_title = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_check_project_title);
            check_project = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_check_project);
            qualify_num_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_qualify_num_layout);
            qualify_num_title = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_qualify_num_title);
            qualify_num = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_qualify_num);
            two_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_two_layout);
            unqualify_num_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icsl_unqualify_num_layout);
            unqualify_num_title = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_unqualify_num_title);
            unqualify_num = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_unqualify_num);
            integrity_progress = (BL_ProgressView) listItemView.findViewById(R.id.bmp_comm_icsl_integrity_progress);
            integrity_tips = (TextView) listItemView.findViewById(R.id.bmp_comm_icsl_integrity_tips);
        }
    }

    /**
     * Collapsed single-item holder. Its item_layout id is shared with the expanded single layout,
     * and its moreinfo_layout id is shared with all four item layouts.
     */
    public class CheckItemSingleCollapseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout itemno_layout;
        TextView itemno;
        LinearLayout important_layout;
        LinearLayout desinfo_layout;
        TextView desinfo;
        LinearLayout moreinfo_layout;
        TextView moreinfo;
        LinearLayout operate_layout;
        TextView operate;
        LinearLayout extra_input_layout;
        TextView extra_input;

        public CheckItemSingleCollapseViewHolder(View listItemView) {
            super(listItemView);
            // 获取布局中的控件
            item_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icis_item_layout);
            itemno_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icisc_itemno_layout);
            itemno = (TextView) listItemView.findViewById(R.id.bmp_comm_icisc_itemno);
            important_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icisc_important_layout);
            desinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icisc_desinfo_layout);
            desinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icisc_desinfo);
            // The same moreinfo id is looked up in every item holder, and each of them gets the
            // expand toggle bound on it.
            moreinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_ici_moreinfo_layout);
            moreinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icisc_moreinfo);
            operate_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icisc_operate_layout);
            operate = (TextView) listItemView.findViewById(R.id.bmp_comm_icisc_operate);
            extra_input_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icisc_extra_input_layout);
            extra_input = (TextView) listItemView.findViewById(R.id.bmp_comm_icisc_extra_input);
        }
    }

    /**
     * Expanded single-item holder: the collapsed fields plus the detail block filled by
     * bindCheckItemSingleExpandViewHolder.
     */
    public class CheckItemSingleExpandViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LinearLayout itemno_layout;
        TextView itemno;
        LinearLayout important_layout;
        LinearLayout desinfo_layout;
        TextView desinfo;
        LinearLayout moreinfo_layout;
        TextView moreinfo;
        LinearLayout operate_layout;
        TextView operate;
        LinearLayout extra_input_layout;
        TextView extra_input;
        LinearLayout moreinfo_content_layout;
        LinearLayout project_code_layout;
        TextView project_code;
        LinearLayout project_type_layout;
        TextView project_type;
        LinearLayout check_project_layout;
        TextView check_project_title;
        TextView check_project;
        LinearLayout detail_request_layout;
        TextView detail_request_title;
        TextView detail_request;

        public CheckItemSingleExpandViewHolder(View listItemView) {
            super(listItemView);
            // 获取布局中的控件
            item_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icis_item_layout);
            itemno_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_itemno_layout);
            itemno = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_itemno);
            important_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_important_layout);
            desinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_desinfo_layout);
            desinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_desinfo);
            moreinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_ici_moreinfo_layout);
            moreinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_moreinfo);
            operate_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_operate_layout);
            operate = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_operate);
            extra_input_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_extra_input_layout);
            extra_input = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_extra_input);
            // Detail block views. Their visibility and titles are set on every bind, because they
            // depend on AL_UserUtil and on the AP flag.
            moreinfo_content_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_moreinfo_content_layout);
            project_code_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_project_code_layout);
            project_code = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_project_code);
            project_type_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_project_type_layout);
            project_type = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_project_type);
            check_project_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_check_project_layout);
            check_project_title = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_check_project_title);
            check_project = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_check_project);
            detail_request_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icise_detail_request_layout);
            detail_request_title = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_detail_request_title);
            detail_request = (TextView) listItemView.findViewById(R.id.bmp_comm_icise_detail_request);
        }
    }

    /**
     * Collapsed group holder. It is the collapsed single-item layout plus the count badge.
     */
    public class CheckItemMulCollapseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LbTriangleTextView count;
        LinearLayout itemno_layout;
        TextView itemno;
        LinearLayout important_layout;
        LinearLayout desinfo_layout;
        TextView desinfo;
        LinearLayout moreinfo_layout;
        TextView moreinfo;
        LinearLayout operate_layout;
        TextView operate;
        LinearLayout extra_input_layout;
        TextView extra_input;

        public CheckItemMulCollapseViewHolder(View listItemView) {
            super(listItemView);
            // 获取布局中的控件
            item_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icim_item_layout);
            // Badge that bindCheckItemMulCollapseViewHolder fills with the group's item count.
            count = (LbTriangleTextView) listItemView.findViewById(R.id.bmp_comm_icimc_count);
            itemno_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icimc_itemno_layout);
            itemno = (TextView) listItemView.findViewById(R.id.bmp_comm_icimc_itemno);
            important_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icimc_important_layout);
            desinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icimc_desinfo_layout);
            desinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icimc_desinfo);
            moreinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_ici_moreinfo_layout);
            moreinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icimc_moreinfo);
            operate_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icimc_operate_layout);
            operate = (TextView) listItemView.findViewById(R.id.bmp_comm_icimc_operate);
            extra_input_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icimc_extra_input_layout);
            extra_input = (TextView) listItemView.findViewById(R.id.bmp_comm_icimc_extra_input);
        }
    }

    /**
     * Expanded group holder. It has no extra input views, and it has a nested RecyclerView for the
     * group's items.
     */
    public class CheckItemMulExpandViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        LbTriangleTextView count;
        LinearLayout itemno_layout;
        TextView itemno;
        LinearLayout important_layout;
        LinearLayout desinfo_layout;
        TextView desinfo;
        LinearLayout moreinfo_layout;
        TextView moreinfo;
        LinearLayout operate_layout;
        TextView operate;
        RecyclerView recyclerview;

        public CheckItemMulExpandViewHolder(View listItemView) {
            super(listItemView);
            // 获取布局中的控件
            item_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icim_item_layout);
            count = (LbTriangleTextView) listItemView.findViewById(R.id.bmp_comm_icime_count);
            itemno_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icime_itemno_layout);
            itemno = (TextView) listItemView.findViewById(R.id.bmp_comm_icime_itemno);
            important_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icime_important_layout);
            desinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icime_desinfo_layout);
            desinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icime_desinfo);
            moreinfo_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_ici_moreinfo_layout);
            moreinfo = (TextView) listItemView.findViewById(R.id.bmp_comm_icime_moreinfo);
            operate_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_icime_operate_layout);
            operate = (TextView) listItemView.findViewById(R.id.bmp_comm_icime_operate);
            // Nested list that gets a new adapter and layout manager on every bind.
            recyclerview = (RecyclerView) listItemView.findViewById(R.id.bmp_comm_icime_recyclerview);
        }
    }

    /**
     * Title holder. Only the title text is bound.
     */
    public class CheckTitleListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView title;

        public CheckTitleListViewHolder(View listItemView) {
            super(listItemView);
            // 获取布局中的控件
            item_layout = (LinearLayout) listItemView.findViewById(R.id.bmp_comm_ictl_item_layout);
            title = (TextView) listItemView.findViewById(R.id.bmp_comm_ictl_title);
        }
    }

    //------------------------------------以下为子布局点击事件------------------------------------
    private OnItemViewClickListener mListener;

    /**
     * Chainable like the configuration setters. It can be called before or after binding, because
     * every click lambda reads mListener when the click happens.
     */
    public CheckDetailListAdapter setOnItemViewClickListener(OnItemViewClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * One callback for each clickable row kind: the scene card, a single check item (direct or
     * inside an expanded group), and a group row. Callers must implement all three.
     */
    public interface OnItemViewClickListener {
        void onSceneClick(View view, int position, AL_InspectionScenePojo scenePojo);

        /**
         * position is always the outer row. curPos is 0 for single-item rows and the nested index
         * for items inside an expanded group.
         */
        void onItemSingleClick(View view, int position, int curPos, AL_CheckItemPojo itemPojo);

        /**
         * Receives the whole group wrapper, from both collapsed and expanded group rows.
         */
        void onItemMulClick(View view, int position, CheckDetailPojo detailPojo);
    }

    /**
     * Returns the counted share (ok + ng) of total as a percentage in float. Nothing caps it, so
     * counts above the total give more than 100.
     */
    private float getProgress(int total, int ok, int ng) {
        float progress = 0;
        // A zero total cannot be divided. It gives 100 when ok and ng are also 0, and stays 0 when
        // any count exists, for example total 0, ok 2 gives 0.
        if (total == 0) {
            if (ok + ng == 0) {
                progress = 100f;
            }
        } else {
            // Multiplying by 1.0f forces float division, so total 3 with ok 1 and ng 0 gives 33.33
            // rather than the integer result 0. Total 8 with ok 5 and ng 1 gives 6 / 8 * 100 = 75.
            progress = ((ok + ng) * 1.0f / (total * 1.0f)) * 100;
        }
        return progress;
    }
}
