/*
 * Shows clock-in records in a RecyclerView, one bmp_item_punch_list row per AL_PunchPojo. Each
 * bind makes all three row sections visible and fills them in turn: the type, looked up in the
 * dictionary under "punch_type"; the remark; then the address and a timestamp to the second. An
 * optional ItemClickListener receives the tapped record.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_PunchPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * ****************************************************************************
 * 描    述：打卡记录 列表适配
 * *****************************************************************************
 */
public class PunchAdapter extends RecyclerView.Adapter<PunchAdapter.PunchViewHolder> {

    private Context context;
    //点击事件监听
    private ItemClickListener<AL_PunchPojo> clickListener;
    //列表数据
    private List<AL_PunchPojo> punchList;

    /**
     * Keeps the list by reference; getItemCount reads it unguarded, so it must be non-null.
     */
    public PunchAdapter(Context context, List<AL_PunchPojo> punchList) {
        this.context = context;
        this.punchList = punchList;
    }

    @NonNull
    @Override
    public PunchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bmp_item_punch_list, parent, false);
        return new PunchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PunchViewHolder viewHolder, int position) {
        // A null list, a position beyond size-1 or a null record leaves the holder as it was,
        // skipping all three sections.
        if (punchList == null) {
            return;
        }
        if (position < 0 || position > punchList.size() - 1) {
            return;
        }
        if(punchList.get(position) == null){
            return;
        }
        // Unlike the other adapters' dictionary calls, the type lookup below uses no tenant id.
        AL_PunchPojo punch = punchList.get(position);


        //第 1 级 ----------------------------------------------------------------------------

        //显示
        viewHolder.oneLayout.setVisibility(View.VISIBLE);

        //打卡类型
        viewHolder.punchType.setText(AL_DictDataUtil.getInstance().getDictValueByKey("punch_type", punch.getPunchType()));


        //第 2 级 ----------------------------------------------------------------------------

        //显示
        viewHolder.twoLayout.setVisibility(View.VISIBLE);

        //打卡内容
        viewHolder.punchContent.setText(BL_StringUtil.toValidString(punch.getRemark()));


        //第 3 级 ----------------------------------------------------------------------------

        //显示
        viewHolder.threeLayout.setVisibility(View.VISIBLE);

        //打卡地点
        viewHolder.punchLocation.setText(BL_StringUtil.toValidString(punch.getAddressStr()));
        //打卡时间
        viewHolder.punchTime.setText(BL_DateUtil.formatDateTime(punch.getPunchDate(), "yyyy-MM-dd HH:mm:ss"));


        //点击事件
        if (clickListener != null) {
            // Installed only when a listener was registered before binding. The anonymous class
            // captures this row's record and hands it to the listener with the tapped view.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, punch);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Requires the constructor's list to be non-null.
        return punchList.size();
    }

    /**
     * Takes effect for rows bound after the call; rows already shown keep whatever handler they
     * had.
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_PunchPojo> itemClickListener) {
        clickListener = itemClickListener;
    }


    /**
     * Holds the row's views grouped into three sections. The location view is looked up with
     * section 1 here, but bind fills it along with the section 3 fields.
     */
    public class PunchViewHolder extends RecyclerView.ViewHolder {

        //项目
        LinearLayout itemLayout;

        //第 1 级 ----------------------------------------------------------------------------

        //显示
        LinearLayout oneLayout;
        //打卡类型
        LinearLayout punchTypeLayout;
        TextView punchType;
        //打卡地点
        LinearLayout locationLayout;
        TextView punchLocation;


        //第 2 级 ----------------------------------------------------------------------------

        //显示
        LinearLayout twoLayout;
        //打卡内容
        LinearLayout punchContentLayout;
        TextView punchContent;

        //第 3 级 ----------------------------------------------------------------------------

        //显示
        LinearLayout threeLayout;
        //打卡时间
        LinearLayout punchTimeLayout;
        TextView punchTime;

        public PunchViewHolder(@NonNull View itemView) {
            super(itemView);

            //项目
            itemLayout = itemView.findViewById(R.id.bmp_ipl_item_layout);

            //第 1 级 ----------------------------------------------------------------------------

            //显示
            oneLayout = itemView.findViewById(R.id.bmp_ipl_one_layout);
            //打卡类型
            punchTypeLayout = itemView.findViewById(R.id.bmp_ipl_punch_type_layout);
            punchType = itemView.findViewById(R.id.bmp_ipl_punch_type);
            //打卡地点
            locationLayout = itemView.findViewById(R.id.bmp_ipl_punch_location_layout);
            // Location sits in the first section of the layout, although binding sets it together
            // with the time.
            punchLocation = itemView.findViewById(R.id.bmp_ipl_punch_location);


            //第 2 级 ----------------------------------------------------------------------------

            //显示
            twoLayout = itemView.findViewById(R.id.bmp_ipl_two_layout);
            //打卡内容
            punchContentLayout = itemView.findViewById(R.id.bmp_ipl_punch_content_layout);
            punchContent = itemView.findViewById(R.id.bmp_ipl_punch_content);

            //第 3 级 ----------------------------------------------------------------------------

            //显示
            threeLayout = itemView.findViewById(R.id.bmp_ipl_three_layout);
            //打卡时间
            punchTimeLayout = itemView.findViewById(R.id.bmp_ipl_punch_time_layout);
            punchTime = itemView.findViewById(R.id.bmp_ipl_punch_time);
        }
    }
}
