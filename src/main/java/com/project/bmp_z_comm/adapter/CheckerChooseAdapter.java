/*
 * Shows candidate checkers as RecyclerView rows, each with a choose icon, the person's name, an
 * optional check-group picker, and sign, verify and verify-check buttons. The caller creates it
 * with an activity and a list, then chains setters for single or multiple choice, whether check
 * groups and verification are needed, and whether a verifier may also check. onBindViewHolder
 * derives every visibility and color from those flags, the row's CheckerPojo state and whether the
 * row is the logged-in user. Taps on the row and its buttons all go to one listener, which
 * receives the tapped view.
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
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 检查人员选择
 */
public class CheckerChooseAdapter extends RecyclerView.Adapter<CheckerChooseAdapter.CheckerChooseViewHolder> {

    /**
     * Holds the row's child views, looked up once per inflated layout.
     */
    public class CheckerChooseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView choose;//主操作（选中-未选中）
        LinearLayout name_area;
        LinearLayout name_title_layout;
        TextView name_title;
        LinearLayout name_layout;
        TextView name;
        LinearLayout check_group_area;
        LinearLayout check_group_title_layout;
        TextView check_group_title;
        LinearLayout check_group_layout;
        TextView check_group;
        ImageView check_group_choose;
        LinearLayout operate_area;
        TextView operate_verify;
        TextView operate_sign;
        LinearLayout operate_verify_check_layout;
        TextView operate_verify_check;

        public CheckerChooseViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.bmp_comm_icc_item_layout);
            choose = itemView.findViewById(R.id.bmp_comm_icc_choose);
            name_area = itemView.findViewById(R.id.bmp_comm_icc_name_area);
            name_title_layout = itemView.findViewById(R.id.bmp_comm_icc_name_title_layout);
            name_title = itemView.findViewById(R.id.bmp_comm_icc_name_title);
            name_layout = itemView.findViewById(R.id.bmp_comm_icc_name_layout);
            name = itemView.findViewById(R.id.bmp_comm_icc_name);
            check_group_area = itemView.findViewById(R.id.bmp_comm_icc_check_group_area);
            check_group_title_layout = itemView.findViewById(R.id.bmp_comm_icc_check_group_title_layout);
            check_group_title = itemView.findViewById(R.id.bmp_comm_icc_check_group_title);
            check_group_layout = itemView.findViewById(R.id.bmp_comm_icc_check_group_layout);
            check_group = itemView.findViewById(R.id.bmp_comm_icc_check_group);
            check_group_choose = itemView.findViewById(R.id.bmp_comm_icc_check_group_choose);
            operate_area = itemView.findViewById(R.id.bmp_comm_icc_operate_area);
            operate_verify = itemView.findViewById(R.id.bmp_comm_icc_operate_verify);
            operate_sign = itemView.findViewById(R.id.bmp_comm_icc_operate_sign);
            operate_verify_check_layout = itemView.findViewById(R.id.bmp_comm_icc_operate_verify_check_layout);
            operate_verify_check = itemView.findViewById(R.id.bmp_comm_icc_operate_verify_check);
        }
    }

    private AppCompatActivity mActivity;
    private List<CheckerPojo> mData;
    private OnItemViewClickListenerComm<CheckerPojo> mListener;

    /**
     * These four flags are read on every bind; setting one does not refresh rows already shown, so
     * the caller must notify the adapter afterwards.
     */
    private boolean isSingleChoose = false;//单选
    private boolean isCheckGroupNeed = false;//是否显示检查小组
    private boolean isVerifyNeed = false;//是否显示验证
    private boolean isVerifyCanCheck = false;//验证人能否检查


    /**
     * The activity is used both to inflate rows and by BL_AppUtil when drawing the check-group
     * picker.
     */
    public CheckerChooseAdapter(AppCompatActivity activity, List<CheckerPojo> mData) {
        this.mActivity = activity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, and onBindViewHolder also returns early on it.
        return null != mData ? mData.size() : 0;
    }

    public CheckerChooseAdapter setNeedCheckGroupCheck(boolean isCheckGroupNeed) {
        this.isCheckGroupNeed = isCheckGroupNeed;
        return this;
    }

    public CheckerChooseAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<CheckerPojo> listener) {
        this.mListener = listener;
        return this;
    }

    public CheckerChooseAdapter setSingleChoose(boolean isSingleChoose) {
        this.isSingleChoose = isSingleChoose;
        return this;
    }

    public CheckerChooseAdapter setVerifyCanCheck(boolean isVerifyCanCheck) {
        this.isVerifyCanCheck = isVerifyCanCheck;
        return this;
    }

    public CheckerChooseAdapter setVerifyNeed(boolean isVerifyNeed) {
        this.isVerifyNeed = isVerifyNeed;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckerChooseViewHolder holder, int position) {
        if (null == mData) {
            return;
        }
        if (position >= 0 && position <= mData.size() - 1) {
            if (null == mData.get(position)) {
                return;
            }
            CheckerPojo model = mData.get(position);

            // True only when the row has a user object whose id, passed through
            // LbStrUtil.toValidStr, equals the id from AL_UserUtil; a row with no user object is
            // never the current user.
            boolean isThisUser = null != model.getPojo()
                    && LbStrUtil.toValidStr(model.getPojo().getId()).equals(AL_UserUtil.getInstance().getUserId());//是否是本用户
            holder.item_layout.setVisibility(View.VISIBLE);
            // Radio-style icons are used in single-choice mode and checkbox icons otherwise; an
            // unchosen row gets the empty icon, a chosen current user gets the na variant, and any
            // other chosen row gets the has variant.
            if (isSingleChoose) {
                holder.choose.setImageResource(!model.isChoose() ? R.drawable.bl_vector_rb_choose_not
                        : isThisUser ? R.drawable.bl_vector_rb_choose_na : R.drawable.bl_vector_rb_choose_has);
            } else {
                holder.choose.setImageResource(!model.isChoose() ? R.drawable.bl_vector_cb_choose_not
                        : isThisUser ? R.drawable.bl_vector_cb_choose_na : R.drawable.bl_vector_cb_choose_has);
            }
            holder.name_area.setVisibility(View.VISIBLE);
            holder.name_title_layout.setVisibility(View.VISIBLE);
            holder.name_title.setVisibility(isCheckGroupNeed ? View.VISIBLE : View.GONE);
            holder.name_layout.setVisibility(View.VISIBLE);
            // The name is empty when the row has no user object, and the current user's name gets
            // the 【主检】 suffix, e.g. a current user named A shows as A【主检】.
            holder.name.setText(String.format("%s%s"
                    , (null != model.getPojo() ? LbStrUtil.toValidStr(model.getPojo().getName()) : "")
                    , (isThisUser ? "【主检】" : "")));//姓名
            // Reduces to: group needed, row chosen, and either not verifying or verify-check on.
            // E.g. with isCheckGroupNeed true, a chosen row with isVerify true and isVerifyCheck
            // false hides the group area, and turning isVerifyCheck on shows it.
            boolean isShowCheckGroup = isCheckGroupNeed && model.isChoose()
                    && (!model.isVerify() || (model.isVerify() && model.isVerifyCheck()));//检查小组展示
            holder.check_group_area.setVisibility(isShowCheckGroup ? View.VISIBLE : View.GONE);
            holder.check_group_title_layout.setVisibility(isShowCheckGroup ? View.VISIBLE : View.GONE);
            holder.check_group_layout.setVisibility(isShowCheckGroup ? View.VISIBLE : View.GONE);
            String checkType = LbStrUtil.toValidStr(model.getCheckGroupStrName());
            holder.check_group.setText(checkType);
            // The third argument tells BL_AppUtil whether a non-blank group name is set; how the
            // picker views change is decided there.
            BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, LbStrUtil.isNotBlank(checkType), holder.check_group_title
                    , holder.check_group_layout, holder.check_group, holder.check_group_choose);
            holder.operate_area.setVisibility(View.VISIBLE);
            // The sign button appears only on chosen rows. Its colors follow the pattern shared by
            // the verify and verify-check buttons: flag on gives a filled background with white
            // text, flag off gives an outlined background with colored text, blue for other users
            // and gray for the current user.
            holder.operate_sign.setVisibility(!model.isChoose() ? View.GONE : View.VISIBLE);//签到
            holder.operate_sign.setBackgroundResource(!isThisUser ? (model.isSign() ? R.drawable.bl_radius_blue : R.drawable.bl_radius_white_blue)
                    : (model.isSign() ? R.drawable.bl_radius_gray : R.drawable.bl_radius_white_graylight));
            holder.operate_sign.setTextColor(BL_ColorUtil.getResColor(!isThisUser
                    ? (!model.isSign() ? R.color.bl_tc_blue : R.color.bl_tc_white)
                    : (!model.isSign() ? R.color.bl_tc_gray : R.color.bl_tc_white)));
            holder.operate_verify.setVisibility((model.isChoose() && isVerifyNeed) ? View.VISIBLE : View.GONE);//验证人验证
            holder.operate_verify.setBackgroundResource(!isThisUser ? (model.isVerify() ? R.drawable.bl_radius_blue : R.drawable.bl_radius_white_blue)
                    : (model.isVerify() ? R.drawable.bl_radius_gray : R.drawable.bl_radius_white_graylight));
            holder.operate_verify.setTextColor(BL_ColorUtil.getResColor(!isThisUser
                    ? (!model.isVerify() ? R.color.bl_tc_blue : R.color.bl_tc_white)
                    : (!model.isVerify() ? R.color.bl_tc_gray : R.color.bl_tc_white)));
            // The layout and the button use the same condition, written once directly and once
            // negated: shown only when the row has isVerify set and both isVerifyNeed and
            // isVerifyCanCheck are true.
            holder.operate_verify_check_layout.setVisibility((model.isVerify() && isVerifyNeed && isVerifyCanCheck) ? View.VISIBLE : View.GONE);
            holder.operate_verify_check.setVisibility((!model.isVerify() || !isVerifyNeed || !isVerifyCanCheck) ? View.GONE : View.VISIBLE);//验证人可检查
            holder.operate_verify_check.setBackgroundResource(!isThisUser ? (model.isVerifyCheck() ? R.drawable.bl_radius_blue : R.drawable.bl_radius_white_blue)
                    : (model.isVerifyCheck() ? R.drawable.bl_radius_gray : R.drawable.bl_radius_white_graylight));
            holder.operate_verify_check.setTextColor(BL_ColorUtil.getResColor(!isThisUser
                    ? (!model.isVerifyCheck() ? R.color.bl_tc_blue : R.color.bl_tc_white)
                    : (!model.isVerifyCheck() ? R.color.bl_tc_gray : R.color.bl_tc_white)));

            // All five views forward the same position and model to one listener, so only the view
            // argument tells it which control was tapped; with no listener set, this bind attaches
            // no click handlers.
            if (null != mListener) {
                holder.item_layout.setOnClickListener(v -> mListener.onClick(v, position, model));
                holder.check_group_layout.setOnClickListener(v -> mListener.onClick(v, position, model));
                holder.operate_verify.setOnClickListener(v -> mListener.onClick(v, position, model));
                holder.operate_sign.setOnClickListener(v -> mListener.onClick(v, position, model));
                holder.operate_verify_check.setOnClickListener(v -> mListener.onClick(v, position, model));
            }
        }
    }

    @NonNull
    @Override
    public CheckerChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_checker_choose, parent, false);
        return new CheckerChooseViewHolder(mView);
    }
}
