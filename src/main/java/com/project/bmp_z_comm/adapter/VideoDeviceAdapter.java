/*
 * Shows video devices as selectable rows with status icons, optionally followed by an add row at
 * the end. getItemCount includes the add row when isAdd is set, and getItemViewType gives the add
 * type to the position equal to the data size. onBindViewHolder dispatches by holder class to the
 * matching bind method. Content rows reflect each device's chosen, recording, syncing and
 * uploading states, and show a delete icon only while editing is on and VideoDeviceUtil.isPit
 * accepts the device. Row, delete and add taps go to one click listener, and long presses on a row
 * go to a separate long-click listener.
 */
package com.project.bmp_z_comm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class VideoDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** 内容项 */
	private static final int ITEM_TYPE_NORMAL 	= 10141;
	/** 新增项*/
	private static final int ITEM_TYPE_ADD		= 10142;

	private Context context;
	private boolean isAdd = false;// 是否显示新增项
	private boolean isEdit = false;// 是否可以操作
	private List<VideoDevicePojoBase> mData;
	private OnItemViewClickListenerComm<VideoDevicePojoBase> mItemClickListener;			// 点击事件
	private OnItemViewLongClickListenerComm<VideoDevicePojoBase> mItemLongClickListener;	// 长按事件
	
	public class VideoDeviceViewHolder extends RecyclerView.ViewHolder{

		LinearLayout item_layout;
		TextView name;
		ImageView recording;
		ImageView syncing;
		ImageView uploading;
		ImageView delete;

		public VideoDeviceViewHolder(View itemView)
		{
			super(itemView);
			
			item_layout = itemView.findViewById(R.id.bmp_comm_ivd_item_layout);
			name = itemView.findViewById(R.id.bmp_comm_ivd_name);
			recording = itemView.findViewById(R.id.bmp_comm_ivd_recording);
			syncing = itemView.findViewById(R.id.bmp_comm_ivd_syncing);
			uploading = itemView.findViewById(R.id.bmp_comm_ivd_uploading);
			delete = itemView.findViewById(R.id.bmp_comm_ivd_delete);
		}
	}

	public class VideoDeviceAddViewHolder extends RecyclerView.ViewHolder{

		LinearLayout item_layout;
		TextView add;

		public VideoDeviceAddViewHolder(View itemView)
		{
			super(itemView);
			
			item_layout = itemView.findViewById(R.id.bmp_comm_ivda_item_layout);
			add = itemView.findViewById(R.id.bmp_comm_ivda_add);
		}
	}

	/**
	 *	构造函数
	 * @param context
	 * @param data
	 */
	public VideoDeviceAdapter(Context context,List<VideoDevicePojoBase> data)
	{
		this.context = context;
		this.mData = data;
	}

	@Override
	public int getItemCount()
	{
        // With isAdd the add row follows the devices; for example, 2 devices give 3 rows, and
        // position 2 is the add row.
        return isAdd?mData.size()+1:mData.size();
	}

	@Override
	public int getItemViewType(int position)
    {
        // The add type depends only on position, so it lines up with the extra row counted by
        // getItemCount.
        if(position == mData.size())
        {
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_NORMAL;
    }

	/**
	 * 绑定添加项数据
	 * @param holder
	 * @param position
	 */
	private void bindAddViewHolder(VideoDeviceAddViewHolder holder,final int position)
	{
        // 点击事件
        if(mItemClickListener != null) {

			// 添加
			holder.item_layout.setOnClickListener((view)-> {

				// The add row reports a null item, while content rows pass their device.
				mItemClickListener.onClick(view, position, null);
			});
        }
	}

	/**
	 * 绑定内容项数据
	 * @param holder
	 * @param position
	 */
	private void bindContentViewHolder(VideoDeviceViewHolder holder,final int position)
	{
        // 值无效处理
        if(mData == null) return;

        // An out-of-range position or a null entry leaves the row as it was last bound.
        if (position < 0 || position > mData.size()-1) return;

        if(mData.get(position) == null) return;

        //取出数据
        final VideoDevicePojoBase pojo = mData.get(position);

        //背景
        holder.item_layout.setBackgroundResource(pojo.isChoose()?R.drawable.bl_radius_white_blue:R.drawable.bl_radius_white_graylight);
        // 名称
        holder.name.setText(LbStrUtil.toValidStr(pojo.getDeviceName()));
        // The chosen flag drives both the background drawable and the name colour: blue when
        // chosen, black otherwise.
        holder.name.setTextColor(BL_ColorUtil.getResColor(pojo.isChoose()?R.color.bl_tc_blue:R.color.bl_tc_black));
        // 录像
		holder.recording.setVisibility(pojo.isRecordIng()?View.VISIBLE:View.GONE);
        // 同步
        holder.syncing.setVisibility(pojo.isSyncIng()?View.VISIBLE:View.GONE);
        // 上传
        holder.uploading.setVisibility(pojo.isUploadingRemote()?View.VISIBLE:View.GONE);
        // 删除
        holder.delete.setVisibility(isEdit && VideoDeviceUtil.isPit(pojo)?View.VISIBLE:View.GONE);

		// 点击事件
		if(mItemClickListener != null) {

			// 项点击
			holder.item_layout.setOnClickListener((view)->{
				// A row tap and a delete tap send the same position and device; only the view
				// argument differs.
				mItemClickListener.onClick(view, position, pojo);
			});

			// 删除点击
			holder.delete.setOnClickListener((view)->{
				mItemClickListener.onClick(view, position, pojo);
			});
		}

		// 长按事件
		if(mItemLongClickListener != null) {

			// 项长按
			holder.item_layout.setOnLongClickListener((view) -> {
				// Returning true consumes the long press, so the same touch does not also deliver
				// a click.
				mItemLongClickListener.onLongClick(view, position, pojo);
				return true;
			});
		}
	}
	
	/**
	 * The bind methods capture this position in their lambdas, so callbacks report the position
	 * from the row's last bind.
	 */
	@SuppressLint("RecyclerView")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
	    if(holder instanceof VideoDeviceAddViewHolder)
        {
            bindAddViewHolder((VideoDeviceAddViewHolder)holder, position);
        }
        else if(holder instanceof VideoDeviceViewHolder)
        {
            bindContentViewHolder((VideoDeviceViewHolder)holder, position);
        }
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder
			(@NonNull ViewGroup parent, int viewType)
	{
        // Any type other than ITEM_TYPE_ADD gets the device row layout.
        if (viewType == ITEM_TYPE_ADD)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_video_device_add, parent, false);
            return new VideoDeviceAdapter.VideoDeviceAddViewHolder(view);
        }

		View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_video_device, parent, false);
		return new VideoDeviceViewHolder(view);
	}
	
	/**
	 * 设置是否显示新增项
	 * @param isAdd
	 * @return
	 */
	public VideoDeviceAdapter setAdd(boolean isAdd)
	{
		// This changes the row count, so the add row appears or disappears only after the caller
		// notifies the adapter.
		this.isAdd = isAdd;
		return this;
	}

	/**
	 * 设置可操作
	 * @param isEdit
	 * @return
	 */
	public VideoDeviceAdapter setEdit(boolean isEdit) {
		// This only affects the delete icon's visibility, and only from the next bind.
		this.isEdit = isEdit;
		return this;
	}

	/**
	 * 设置点击事件
	 * @param mItemClickListener
	 * @return
	 */
	public VideoDeviceAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<VideoDevicePojoBase> mItemClickListener) {
		// Set this before rows are bound, because click handlers are installed only when the
		// listener is non-null at bind time.
		this.mItemClickListener = mItemClickListener;
		return this;
	}

	/**
	 * 设置长按事件
	 * @param mItemLongClickListener
	 * @return
	 */
	public VideoDeviceAdapter setOnItemViewLongClickListener(OnItemViewLongClickListenerComm<VideoDevicePojoBase> mItemLongClickListener) {
		// As with the click listener, long-press handlers are installed only if this is set when a
		// row binds.
		this.mItemLongClickListener = mItemLongClickListener;
		return this;
	}
}
