/*
 * Shows video upload entries as RecyclerView rows with a 1-based number, one upload time and an
 * optional device name column. The time comes from the entry's update time when BL_DateUtil
 * accepts it as a valid date string, and from its create time otherwise. A chainable
 * showDeviceInfo flag decides on each bind whether the time is split over two lines and whether
 * the device column and its divider are visible.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class VideoUploadListAdapter extends RecyclerView.Adapter<VideoUploadListAdapter.VideoUploadListViewHolder> {

	private Context context;
	private List<LaVideoUploadPojo> data;

	/**
	 * Read during every bind; a change affects visible rows only once they are rebound.
	 */
	private boolean showDeviceInfo = false;

	// 构造方法
	public VideoUploadListAdapter(Context _context, List<LaVideoUploadPojo> _data) {
		this.context = _context;
		this.data = _data;
	}

	@Override
	public int getItemCount() {
		return this.data.size();
	}

	/**
	 * Chainable setter that returns this adapter.
	 */
	public VideoUploadListAdapter showDeviceInfo(boolean show) {
		this.showDeviceInfo = show;
		return this;
	}

	@Override
	public void onBindViewHolder(@NonNull VideoUploadListViewHolder holder, int position) {
		if (position < 0 || position > data.size() - 1) {
			return;
		}
		if (data.get(position) == null) {
			return;        // Null 不作显示
		}
		final LaVideoUploadPojo item = data.get(position);

		// 序号
		holder.item_no_layout.setVisibility(View.VISIBLE);
		holder.item_no.setText("" + (position + 1));

		// 更新时间，无效时使用创建时间
		String checkTime = BL_DateUtil.isValidDateString(item.getUpdateTime()) ? item.getUpdateTime() : item.getCreateTime();

		holder.upload_time_layout.setVisibility(View.VISIBLE);
		// Date and time of the chosen value are joined by a newline when device info is shown and
		// by a space otherwise.
		holder.upload_time.setText(String.format(this.showDeviceInfo ? "%s\n%s" : "%s %s",
				BL_DateUtil.formatDateTime(checkTime, "yyyy-MM-dd"),
				BL_DateUtil.formatDateTime(checkTime, "HH:mm:ss")));

		// 设备信息
		holder.device_info_layout.setVisibility(this.showDeviceInfo ? View.VISIBLE : View.GONE);
		holder.device_info_line.setVisibility(this.showDeviceInfo ? View.VISIBLE : View.GONE);
		holder.device_info.setText(this.showDeviceInfo ? String.format("%s", LbStrUtil.toValidStr(item.getDeviceName())) : "");
	}

	/**
	 * 创建 ViewHolder
	 */
	@NonNull
	@Override
	public VideoUploadListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Uses the upload row layout; attachToRoot false lets RecyclerView attach the row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_video_record_upload, parent, false);
		VideoUploadListViewHolder holder = new VideoUploadListViewHolder(view);
		return holder;
	}

	public class VideoUploadListViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout item_layout;
		private LinearLayout item_no_layout;
		private TextView item_no;
		private LinearLayout upload_time_layout;
		private TextView upload_time;
		private LinearLayout device_info_layout;
		private TextView device_info;
		private View device_info_line;

		/**
		 * ViewHolder 创建与初始化
		 */
		public VideoUploadListViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivru_item_layout);
			item_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivru_item_no_layout);
			item_no = (TextView) itemView.findViewById(R.id.bmp_comm_ivru_item_no);
			upload_time_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivru_upload_time_layout);
			upload_time = (TextView) itemView.findViewById(R.id.bmp_comm_ivru_upload_time);
			device_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivru_device_info_layout);
			device_info = (TextView) itemView.findViewById(R.id.bmp_comm_ivru_device_info);
			device_info_line = itemView.findViewById(R.id.bmp_comm_ivru_device_info_line);
		}
	}
}
