package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.pojo.PayUnitInfoPojo;
import com.project.bmp_z_comm.widget.pojo.VideoUploadBatchSurePojo;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The choice dialogs the list screens open: what they fill in by themselves, what confirming
 * refuses (with the message shown), and what they hand back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogConfirmRulesTest {

    private AppCompatActivity activity;
    private final List<Object> accepted = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void payUnitNameFollowsTheChosenUnitType() {
        PayUnitInfoDialog dialog = new PayUnitInfoDialog(activity, 600, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCallBack((d, pojo) -> accepted.add(pojo));

        // no type yet: the use company pays, under its name
        dialog.changePageInfo(1, "", "", "使用单位A", "维保单位B").show();
        click(R.id.bmp_comm_dpui_operate_sure);
        PayUnitInfoPojo pojo = (PayUnitInfoPojo) accepted.get(0);
        assertEquals("1", pojo.getActualPaymentUnitType());
        assertEquals("使用单位A", pojo.getActualPaymentUnitName());

        // type "2" takes the maintenance company; a name already stored is kept
        dialog.changePageInfo(1, "2", "", "使用单位A", "维保单位B");
        assertEquals("维保单位B", pojo.getActualPaymentUnitName());
        dialog.changePageInfo(1, "2", "别家", "使用单位A", "维保单位B");
        assertEquals("别家", pojo.getActualPaymentUnitName());

        // nothing to fall back on: confirming asks for the name
        accepted.clear();
        dialog.changePageInfo(1, "1", "", "", "");
        click(R.id.bmp_comm_dpui_operate_sure);
        assertEquals("请先录入缴费单位名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, accepted.size());
    }

    @Test
    public void batchUploadNeedsAWayAndACountForTheCustomWay() {
        VideoUploadBatchSureDialog dialog = new VideoUploadBatchSureDialog(activity, 600, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCallBack((d, pojo) -> accepted.add(pojo));
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();

        click(R.id.bmp_comm_dvubs_operate_sure);
        assertEquals("请先选择处理方式", ShadowToast.getTextOfLatestToast());
        // order and count belong to the custom way only
        assertEquals(View.GONE, shown.findViewById(R.id.bmp_comm_dvubs_count_area).getVisibility());

        VideoUploadBatchSurePojo custom = new VideoUploadBatchSurePojo().setSyncWay(30501);
        dialog.changePageInfo(custom);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.bmp_comm_dvubs_count_area).getVisibility());
        click(R.id.bmp_comm_dvubs_operate_sure);
        assertEquals("请先录入处理个数", ShadowToast.getTextOfLatestToast());
        assertEquals(0, accepted.size());

        custom.setCount(20);
        click(R.id.bmp_comm_dvubs_operate_sure);
        assertEquals(Arrays.asList(custom), accepted);

        // the "all" way needs no count
        dialog.changePageInfo(new VideoUploadBatchSurePojo().setSyncWay(30500));
        click(R.id.bmp_comm_dvubs_operate_sure);
        assertEquals(2, accepted.size());
    }

    @Test
    public void pickedWitnessFileComesBackWithItsWitnessFiles() {
        ReportWitnessInfoDialog dialog = new ReportWitnessInfoDialog(activity, 600, 800);
        dialog.setCallBack((d, pojo) -> accepted.add(pojo));
        dialog.changeWitnessInfoList(Arrays.asList(witness("甲", "a.jpg"), witness("乙", "b.jpg", "c.pdf"))).show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.bmp_comm_drwi_recyclerview);
        RecyclerView files = list.getChildAt(1).findViewById(R.id.bmp_comm_irwi_recyclerview);
        files.getChildAt(1).findViewById(R.id.al_ife_file_cutdown).performClick();

        WitnessInfoPojo picked = (WitnessInfoPojo) accepted.get(0);
        assertEquals(2, picked.getAnnexList().size());
        assertEquals("c.pdf", picked.getAnnexList().get(1).getFileName());
        assertEquals(1, picked.getOperateIndex());
    }

    private static LaReportWitnessInfoPojo witness(String title, String... names) {
        LaReportWitnessInfoPojo pojo = new LaReportWitnessInfoPojo();
        pojo.setTitle(title);
        List<LaFilePojo> files = new ArrayList<>();
        for (String name : names) {
            files.add(new LaFilePojo().setFileName(name).setFileLinkUrl("http://127.0.0.1/files/" + name));
        }
        pojo.setAnnexList(files);
        return pojo;
    }
}
