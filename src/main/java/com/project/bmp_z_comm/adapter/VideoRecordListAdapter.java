/*
 * Shows stored video records as RecyclerView rows with a 1-based number, start time and end time,
 * and optionally the device name. The showDeviceInfo flag is set through a chainable setter and
 * read on every bind. When it is on, times are split over two lines and the device column plus its
 * divider are shown; when it is off, times stay on one line and the device column is hidden. The
 * list is held by reference from the constructor, and each holder caches its row views once at
 * inflation.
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
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

public class VideoRecordListAdapter extends RecyclerView.Adapter<VideoRecordListAdapter.VideoRecordListViewHolder> {

	private Context context;
	private List<LaVideoRecordPojo> data;

	/**
	 * Off by default; set it before the list is bound, since rows already on screen only pick up a
	 * change when they are rebound.
	 */
	private boolean showDeviceInfo = false;

	// 构造方法
	public VideoRecordListAdapter(Context _context, List<LaVideoRecordPojo> _data) {
		this.context = _context;
		this.data = _data;
	}

	@Override
	public int getItemCount() {
		return this.data.size();
	}

	/**
	 * Returns the adapter itself so the call can be chained onto the constructor.
	 */
	public VideoRecordListAdapter showDeviceInfo(boolean show) {
		this.showDeviceInfo = show;
		return this;
	}

	@Override
	public void onBindViewHolder(@NonNull VideoRecordListViewHolder holder, int position) {
		if (position < 0 || position > data.size() - 1) {
			return;
		}
		if (data.get(position) == null) {
			return;        // Null 不作显示
		}
		final LaVideoRecordPojo item = data.get(position);

		// 序号
		holder.item_no_layout.setVisibility(View.VISIBLE);
		holder.item_no.setText("" + (position + 1));

		// 开始时间
		holder.start_time_layout.setVisibility(View.VISIBLE);
		// With device info shown, the date and time are joined by a newline; otherwise they are
		// joined by a space, so a false flag keeps date and time on one line.
		holder.start_time.setText(String.format(this.showDeviceInfo ? "%s\n%s" : "%s %s",
				BL_DateUtil.formatDateTime(item.getStartTime(), "yyyy-MM-dd"),
				BL_DateUtil.formatDateTime(item.getStartTime(), "HH:mm:ss")));
		// 结束时间
		holder.end_time_layout.setVisibility(View.VISIBLE);
		holder.end_time.setText(String.format(this.showDeviceInfo ? "%s\n%s" : "%s %s",
				BL_DateUtil.formatDateTime(item.getEndTime(), "yyyy-MM-dd"),
				BL_DateUtil.formatDateTime(item.getEndTime(), "HH:mm:ss")));

		// 设备信息
		holder.device_info_layout.setVisibility(this.showDeviceInfo ? View.VISIBLE : View.GONE);
		holder.device_info_line.setVisibility(this.showDeviceInfo ? View.VISIBLE : View.GONE);
		// The device name passes through LbStrUtil.toValidStr before display; with the flag off,
		// the text is cleared to empty.
		holder.device_info.setText(this.showDeviceInfo ? String.format("%s", LbStrUtil.toValidStr(item.getDeviceName())) : "");
	}

	/**
	 * 创建 ViewHolder
	 */
	@NonNull
	@Override
	public VideoRecordListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_video_record_record, parent, false);
		VideoRecordListViewHolder holder = new VideoRecordListViewHolder(view);
		return holder;
	}

	public class VideoRecordListViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout item_layout;
		private LinearLayout item_no_layout;
		private TextView item_no;
		private LinearLayout start_time_layout;
		private TextView start_time;
		private LinearLayout end_time_layout;
		private TextView end_time;
		private LinearLayout device_info_layout;
		private TextView device_info;
		private View device_info_line;

		/**
		 * ViewHolder 创建与初始化
		 */
		public VideoRecordListViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrr_item_layout);
			item_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrr_item_no_layout);
			item_no = (TextView) itemView.findViewById(R.id.bmp_comm_ivrr_item_no);
			start_time_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrr_start_time_layout);
			start_time = (TextView) itemView.findViewById(R.id.bmp_comm_ivrr_start_time);
			end_time_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrr_end_time_layout);
			end_time = (TextView) itemView.findViewById(R.id.bmp_comm_ivrr_end_time);
			device_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrr_device_info_layout);
			device_info = (TextView) itemView.findViewById(R.id.bmp_comm_ivrr_device_info);
			device_info_line = itemView.findViewById(R.id.bmp_comm_ivrr_device_info_line);
		}
	}
}
