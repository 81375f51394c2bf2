/*
 * Binds a list of video record/file pairs into RecyclerView rows, each showing a 1-based sequence
 * number, the record's start and end time and the file's duration. The adapter keeps the caller's
 * list by reference, so edits to it appear only after the usual RecyclerView notify calls.
 * onCreateViewHolder inflates one row layout and caches its views in the holder, and
 * onBindViewHolder fills those cached views for each position. A pair without its record part gets
 * empty time texts, and one without its file part gets an empty duration.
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
import com.project.zz_applibrary.pojo.video.VideoFileInfo;
import com.project.zz_applibrary.pojo.video.VideoRecordFilePojo;
import com.project.zz_applibrary.pojo.video.VideoRecordPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;

import java.util.List;

public class VideoRecordFileAdapter extends RecyclerView.Adapter<VideoRecordFileAdapter.VideoRecordFileViewHolder> {

	private Context context;
	/**
	 * Shared with the caller, not copied; may be null, which getItemCount treats as an empty list.
	 */
	private List<VideoRecordFilePojo> mData;

	// 构造方法
	public VideoRecordFileAdapter(Context _context, List<VideoRecordFilePojo> Data) {
		this.context = _context;
		this.mData = Data;
	}

	@Override
	public int getItemCount() {
		return (mData != null ? mData.size() : 0);
	}

	@Override
	public void onBindViewHolder(@NonNull VideoRecordFileViewHolder holder, int position) {
		// Ignores positions outside the list, e.g. position 5 when only 5 items exist (last valid
		// index 4); such a call leaves the holder untouched.
		if (position < 0 || position > mData.size() - 1) {
			return;
		}
		if (mData.get(position) == null) {
			return;        // Null 不作显示
		}
		final VideoRecordFilePojo item = mData.get(position);

		VideoRecordPojo itemRecordInfo = item.getVideoRecordPojo();
		VideoFileInfo itemFileInfo = item.getVideoFileInfo();

		// 序号
		holder.item_no_layout.setVisibility(View.VISIBLE);
		// Sequence number is position plus one, so the first row shows 1; numbers follow the
		// position at each rebind.
		holder.item_no.setText("" + (position + 1));

		// 记录时间
		holder.start_time_layout.setVisibility(View.VISIBLE);
		// The same start time is formatted twice, once with a date pattern and once with a time
		// pattern, and the two are joined by a newline so the cell shows the date above the time.
		holder.start_time.setText(itemRecordInfo == null ? "" : String.format("%s\n%s",
				BL_DateUtil.formatDateTime(itemRecordInfo.getStartTime(), "yyyy-MM-dd"),
				BL_DateUtil.formatDateTime(itemRecordInfo.getStartTime(), "HH:mm:ss")));
		holder.end_time_layout.setVisibility(View.VISIBLE);
		holder.end_time.setText(itemRecordInfo == null ? "" : String.format("%s\n%s",
				BL_DateUtil.formatDateTime(itemRecordInfo.getEndTime(), "yyyy-MM-dd"),
				BL_DateUtil.formatDateTime(itemRecordInfo.getEndTime(), "HH:mm:ss")));

		// 时长
		holder.duration_layout.setVisibility(View.VISIBLE);
		// Duration text comes from BL_FormatUtil.getTimeStr applied to the file info's duration
		// value; without file info the cell is empty.
		holder.duration.setText(itemFileInfo == null ? "" : BL_FormatUtil.getTimeStr(itemFileInfo.getDuration()));
	}

	/**
	 * 创建 ViewHolder
	 */
	@NonNull
	@Override
	public VideoRecordFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false so RecyclerView attaches the row itself while the
		// parent still supplies layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_video_record_file, parent, false);
		VideoRecordFileViewHolder holder = new VideoRecordFileViewHolder(view);
		return holder;
	}

	public class VideoRecordFileViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout item_layout;
		private LinearLayout item_no_layout;
		private TextView item_no;
		private LinearLayout start_time_layout;
		private TextView start_time;
		private LinearLayout end_time_layout;
		private TextView end_time;
		private LinearLayout duration_layout;
		private TextView duration;

		/**
		 * ViewHolder 创建与初始化
		 */
		public VideoRecordFileViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrf_item_layout);
			item_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrf_item_no_layout);
			item_no = (TextView) itemView.findViewById(R.id.bmp_comm_ivrf_item_no);
			start_time_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrf_start_time_layout);
			start_time = (TextView) itemView.findViewById(R.id.bmp_comm_ivrf_start_time);
			end_time_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrf_end_time_layout);
			end_time = (TextView) itemView.findViewById(R.id.bmp_comm_ivrf_end_time);
			duration_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ivrf_duration_layout);
			duration = (TextView) itemView.findViewById(R.id.bmp_comm_ivrf_duration);
		}
	}
}
