package com.project.bmp_z_comm.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.util.CheckTaskAdapterUtil;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The state badges of a task row in the check task lists: the video badge (recording now, then
 * uploaded, then waiting for upload, else none) and the reform badge (a suspended reform always,
 * reform in progress only outside the user's own reform list).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTaskListAdapterTest {

    private static AL_CheckPlanPojo task(long id, String isRecord, String hasVideo, String reformStatus, String suspended) {
        AL_CheckPlanPojo pojo = new AL_CheckPlanPojo();
        pojo.setCheckPlanId(id);
        pojo.setDeviceSpecies(1);
        pojo.setIsRecord(isRecord);
        pojo.setHasVideo(hasVideo);
        pojo.setReformStatus(reformStatus);
        pojo.setIsSuspension(suspended);
        return pojo;
    }

    private static String badges(CheckTaskListAdapter adapter, AppCompatActivity activity, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return shown(holder.itemView, R.id.bmp_comm_ictl_video_record_layout, R.id.bmp_comm_ictl_video_record) + "|"
                + shown(holder.itemView, R.id.bmp_comm_ictl_reform_status_layout, R.id.bmp_comm_ictl_reform_status);
    }

    private static String shown(View row, int layout, int text) {
        return row.findViewById(layout).getVisibility() == View.VISIBLE
                ? ((TextView) row.findViewById(text)).getText().toString() : "-";
    }

    @Test
    public void videoAndReformBadgesFollowTheirOrder() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<AL_CheckPlanPojo> tasks = new ArrayList<>(Arrays.asList(
                task(11, "1", "1", "", ""),    // being recorded
                task(12, "1", "1", "2", "1"),  // uploaded; reform suspended
                task(13, "1", "", "", ""),     // waiting for upload
                task(14, "", "", "3", "")));   // nothing to upload; reformed
        CheckTaskListAdapter adapter = new CheckTaskListAdapter(activity, tasks).setBindVideoRecordCheckLogId("11");

        assertEquals("录制中...|-", badges(adapter, activity, 0));
        assertEquals("已上传|已中止", badges(adapter, activity, 1));
        assertEquals("待上传|-", badges(adapter, activity, 2));
        // the reform badge shows; its text comes from the local dictionary, which other tests may fill
        assertTrue(badges(adapter, activity, 3).startsWith("-|"));
        assertFalse(badges(adapter, activity, 3).endsWith("|-"));

        // in the user's own reform list only the suspended badge stays
        adapter.setIsReformList(true);
        assertEquals("已上传|已中止", badges(adapter, activity, 1));
        assertEquals("-|-", badges(adapter, activity, 3));
    }

    @Test
    public void daysTipOnARowLeftRedByARecheckIsGray() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        TextView label = new TextView(activity);
        AL_CheckPlanPojo recheck = task(21, "", "", "", "");
        recheck.setPlanStatus("1");
        recheck.setIsComplex("1");
        AL_CheckPlanPojo waiting = task(22, "", "", "", "");
        waiting.setPlanStatus("1");
        waiting.setPreCheckDate("2030-01-01 00:00:00");

        // the row view is reused: first a recheck task (red), then a task waiting with a date
        CheckTaskAdapterUtil.changeTipsShow(layout, new ImageView(activity), label, recheck);
        CheckTaskAdapterUtil.changeTipsShow(layout, new ImageView(activity), label, waiting);

        assertTrue(label.getText().toString().startsWith("预检时间还剩"));
        assertEquals(BL_ColorUtil.getResColor(R.color.bl_tc_gray), label.getCurrentTextColor());
    }
}
