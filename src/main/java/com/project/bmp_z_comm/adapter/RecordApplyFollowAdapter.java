/*
 * Binds a list of follow-up records into RecyclerView rows laid out as a timeline.
 * onCreateViewHolder inflates one row layout, and the holder looks up its child views once.
 * onBindViewHolder then fills the row from the record at that position: the date split into day
 * and time, the timeline line and icon, the creator's name, a follow result read from a
 * dictionary, the remark and a grid of attachments. Each bind builds a new nested adapter over the
 * record's attachments, and tapping any of them opens the file viewer. The activity passed in is
 * the context for inflation, the line-area helper and the viewer.
 */
package com.project.bmp_z_comm.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * <p>Description:办件（跟进）操作记录 </p>
 */
public class RecordApplyFollowAdapter extends RecyclerView.Adapter<RecordApplyFollowAdapter.RecordApplyFollowViewHolder> {

    /**
     * Context for inflating rows, for the line-area helper, for the nested file adapter and for
     * opening attachments.
     */
    private AppCompatActivity mActivity;
    /**
     * Stored by reference as given, so later changes to the caller's list show only after the
     * adapter is notified; a null list counts as empty.
     */
    private List<AL_ApplyFollowListPojo> mData;

    public RecordApplyFollowAdapter(AppCompatActivity mActivity, List<AL_ApplyFollowListPojo> mData) {
        this.mActivity = mActivity;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordApplyFollowViewHolder holder, int position) {
        // Returns early on a null list, an out-of-range position or a null record, so nothing in
        // the row is reset for that bind.
        if (mData == null) return;
        if (position < 0 || position > mData.size() - 1) return;
        if (mData.get(position) == null) return;
        AL_ApplyFollowListPojo pojo = mData.get(position);

        // A valid date shows "MM-dd" in the date view and "HH:mm" in the time view. Otherwise the
        // date view shows the no-record string and the time view becomes INVISIBLE, so it still
        // takes up its space. Both branches set visibility because a recycled holder may carry the
        // other state.
        if (BL_DateUtil.isValidDateString(pojo.getFollowDate())) {
            holder.follow_date.setText(BL_DateUtil.formatDateTime(pojo.getFollowDate(), "MM-dd"));
            holder.follow_time.setVisibility(View.VISIBLE);
            holder.follow_time.setText(BL_DateUtil.formatDateTime(pojo.getFollowDate(), "HH:mm"));
        } else {
            holder.follow_date.setText(LbStrUtil.getResStr(R.string.bl_no_record));
            holder.follow_time.setVisibility(View.INVISIBLE);
        }

        // 状态（图标）处理
        AL_AppUtil.changeLineAreaStatus(mActivity, holder.img_line, holder.img_icon, position, position == mData.size() - 1);

        // Set on every bind because holders are reused, even though this row is never hidden here.
        holder.follow_person_layout.setVisibility(View.VISIBLE);

        holder.follow_person.setText(LbStrUtil.toValidStr(pojo.getCreateUserName()));

        // 跟进结果为 5、6、7、8 时显示跟进结果
        boolean follow_result_status = false;
        // Only the keys "5", "6", "7" and "8" show the result row. For example, "6" sets the flag,
        // while "9" or a blank value leaves it false and the row GONE.
        if (LbStrUtil.isNotBlank(pojo.getFollowResult())) {
            follow_result_status = pojo.getFollowResult().equals("5") ||
                    pojo.getFollowResult().equals("6") ||
                    pojo.getFollowResult().equals("7") ||
                    pojo.getFollowResult().equals("8");
        }
        holder.follow_result_layout.setVisibility(follow_result_status ? View.VISIBLE : View.GONE);
        // The dictionary text is set on every bind, even when the row above was hidden.
        holder.follow_result.setText(AL_DictDataUtil.getInstance().getDictValueByKey("follow_result", pojo.getFollowResult()));

        holder.follow_remark_layout.setVisibility(View.VISIBLE);
        holder.follow_remark.setText(LbStrUtil.toValidStr(pojo.getFollowRemark()));

        // 附件信息
        boolean annex_info_status = !pojo.getAnnexList().isEmpty();
        // With an empty attachment list the whole attachment section is GONE.
        holder.annex_info_layout.setVisibility(annex_info_status ? View.VISIBLE : View.GONE);

        // A new file adapter is built on every bind over this record's attachment list.
        LaFileEditAdapter mLaFileEditAdapter = new LaFileEditAdapter(mActivity, pojo.getAnnexList());
        // The tapped file and its index are not used; the viewer always gets the record's full
        // attachment list.
        mLaFileEditAdapter.setOnClickListener((v, position1, mFile) -> {
            if (pojo == null) return;

            // 查看附件
            CommFileUtil.goToViewFile(mActivity, pojo.getAnnexList());
        });

        // Four columns per grid line. Nested scrolling is off, so the inner grid moves with the
        // outer list rather than scrolling by itself. The layout manager is replaced on each bind.
        holder.annex_info_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        holder.annex_info_recyclerview.setNestedScrollingEnabled(false);
        holder.annex_info_recyclerview.setAdapter(mLaFileEditAdapter);
    }

    @NonNull
    @Override
    public RecordApplyFollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is given for layout params, but attachToRoot is false because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_record_apply_follow, parent, false);
        return new RecordApplyFollowViewHolder(itemView);
    }

    /**
     * Holds each row's child views, found once by id. The line and icon ids are the same ones the
     * other record adapters pass to the line-area helper.
     */
    public class RecordApplyFollowViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;
        private TextView follow_date, follow_time;
        private ImageView img_line, img_icon;
        private LinearLayout follow_person_layout;
        private TextView follow_person;
        private LinearLayout follow_result_layout;
        private TextView follow_result;
        private LinearLayout follow_remark_layout;
        private TextView follow_remark;
        private LinearLayout annex_info_layout;
        private RecyclerView annex_info_recyclerview;

        public RecordApplyFollowViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_iraf_item_layout);
            follow_date = view.findViewById(R.id.bmp_comm_iraf_follow_date);
            follow_time = view.findViewById(R.id.bmp_comm_iraf_follow_time);
            img_line = view.findViewById(R.id.al_linearea_line_img);
            img_icon = view.findViewById(R.id.al_linearea_icon_img);
            follow_person_layout = view.findViewById(R.id.bmp_comm_iraf_follow_person_layout);
            follow_person = view.findViewById(R.id.bmp_comm_iraf_follow_person);
            follow_result_layout = view.findViewById(R.id.bmp_comm_iraf_follow_result_layout);
            follow_result = view.findViewById(R.id.bmp_comm_iraf_follow_result);
            follow_remark_layout = view.findViewById(R.id.bmp_comm_iraf_follow_remark_layout);
            follow_remark = view.findViewById(R.id.bmp_comm_iraf_follow_remark);
            annex_info_layout = view.findViewById(R.id.bmp_comm_iraf_annex_info_layout);
            annex_info_recyclerview = view.findViewById(R.id.bmp_comm_iraf_annex_info_recyclerview);
        }
    }

}
