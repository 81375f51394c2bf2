/*
 * Opens the choice dialogs of the widget package on a fresh AppCompatActivity, drives them through
 * their views, and checks what reaches the accepted list and which toast is shown. Each dialog is
 * built from the activity plus a width and height. It gets a callback that adds the returned pojo
 * to accepted and is filled through setters such as changePageInfo before or after show. The click
 * helper works on the latest shown dialog and idles the main looper, so posted work and toasts
 * settle before the next assertion. The last test first stores an answer group, its answer and the
 * link between them through the AL_ utilities, so ReformItemDialog can resolve the item's answers.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.pojo.PayUnitInfoPojo;
import com.project.bmp_z_comm.widget.pojo.ReportUndoPojo;
import com.project.bmp_z_comm.widget.pojo.VideoUploadBatchSurePojo;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerGroupPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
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

    /**
     * Rebuilt for each test by open().
     */
    private AppCompatActivity activity;
    private final List<Object> accepted = new ArrayList<>();

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Works on ShadowDialog.getLatestDialog(), so it is only called after the dialog has been
     * shown.
     */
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
        // The same pojo object stays in the dialog. Later changePageInfo calls update it in place,
        // which is why its name is read again without a new confirm.
        PayUnitInfoPojo pojo = (PayUnitInfoPojo) accepted.get(0);
        assertEquals("1", pojo.getActualPaymentUnitType());
        assertEquals("使用单位A", pojo.getActualPaymentUnitName());

        // type "2" takes the maintenance company; a name already stored is kept
        dialog.changePageInfo(1, "2", "", "使用单位A", "维保单位B");
        assertEquals("维保单位B", pojo.getActualPaymentUnitName());
        // A stored name in the third argument wins over both fallbacks.
        dialog.changePageInfo(1, "2", "别家", "使用单位A", "维保单位B");
        assertEquals("别家", pojo.getActualPaymentUnitName());

        // nothing to fall back on: confirming asks for the name
        accepted.clear();
        // Type "1" with the stored name and both fallbacks empty leaves no name, so confirming is
        // refused.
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

        // Nothing chosen yet: confirming is refused and the count area stays hidden.
        click(R.id.bmp_comm_dvubs_operate_sure);
        assertEquals("请先选择处理方式", ShadowToast.getTextOfLatestToast());
        // order and count belong to the custom way only
        assertEquals(View.GONE, shown.findViewById(R.id.bmp_comm_dvubs_count_area).getVisibility());

        // 30501 is the custom way, which shows the count area. setSyncWay returns the pojo, so it
        // can be chained.
        VideoUploadBatchSurePojo custom = new VideoUploadBatchSurePojo().setSyncWay(30501);
        dialog.changePageInfo(custom);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.bmp_comm_dvubs_count_area).getVisibility());
        click(R.id.bmp_comm_dvubs_operate_sure);
        assertEquals("请先录入处理个数", ShadowToast.getTextOfLatestToast());
        assertEquals(0, accepted.size());

        // The count is set on the object already handed to the dialog, and the next confirm
        // passes. So the dialog reads the count when confirming.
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
        // Two witnesses; the second has two files, so its file at index 1 is "c.pdf".
        dialog.changeWitnessInfoList(Arrays.asList(witness("甲", "a.jpg"), witness("乙", "b.jpg", "c.pdf"))).show();
        // Idling lets the RecyclerViews lay out their rows before children are read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.bmp_comm_drwi_recyclerview);
        // Row 1 of the outer list is the second witness, and child 1 of its file list is "c.pdf".
        RecyclerView files = list.getChildAt(1).findViewById(R.id.bmp_comm_irwi_recyclerview);
        files.getChildAt(1).findViewById(R.id.al_ife_file_cutdown).performClick();

        // Tapping that file's view calls back right away with the witness's full file list and the
        // tapped index 1.
        WitnessInfoPojo picked = (WitnessInfoPojo) accepted.get(0);
        assertEquals(2, picked.getAnnexList().size());
        assertEquals("c.pdf", picked.getAnnexList().get(1).getFileName());
        assertEquals(1, picked.getOperateIndex());
    }

    @Test
    public void reportNoCodeIsChosenAgainAfterTheChangeIsSwitchedOffAndOn() {
        // Two dictionary entries under code "report_no_modification" and level "2", with keys 1
        // and 2. The dialog lists these as the report number codes.
        AL_DictDataUtil.getInstance().addDictDataList(Arrays.asList(reportNoWay(9101, 1, "增加后缀"), reportNoWay(9102, 2, "重新编号")));
        AL_CheckReportListPojo report = new AL_CheckReportListPojo();
        report.setReportStatus("4");
        report.setReportNo("R001");
        ReportUndoPojo pojo = new ReportUndoPojo(Arrays.asList(report));
        pojo.setUndoStatus("1");
        ReportUndoDialog dialog = new ReportUndoDialog(activity, 600, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCallBack((d, p) -> accepted.add(p));
        dialog.changePageInfo(pojo).show();
        ShadowLooper.idleMainLooper();
        RecyclerView codes = ShadowDialog.getLatestDialog().findViewById(R.id.bmp_comm_drud_report_no_code_recyclerview);

        // The first tap switches the change on, and tapping row 0 chooses the code of key 1.
        click(R.id.bmp_comm_drud_report_no_change_layout);
        codes.getChildAt(0).findViewById(R.id.bl_ifl_show).performClick();
        // switched off and on again: the code is cleared, and tapping it chooses it anew
        click(R.id.bmp_comm_drud_report_no_change_layout);
        click(R.id.bmp_comm_drud_report_no_change_layout);
        codes.getChildAt(0).findViewById(R.id.bl_ifl_show).performClick();
        // The confirm passes because a code is chosen again, and the chosen code is the key of row
        // 0, "1".
        click(R.id.bmp_comm_drud_operate_sure);
        assertEquals(Arrays.asList(pojo), accepted);
        assertEquals("1", pojo.getReportNoCode());
    }

    @Test
    public void failedReformItemIsConfirmedWithTheReformReasonChosenInTheDialog() {
        // the item answers from group 9201, whose answer 9301 is a failure
        AL_CheckItemAnswerGroupPojo group = new AL_CheckItemAnswerGroupPojo();
        // Group 9201 is linked to answer 9301 through group detail 9401, so the answers of the
        // item's group can be resolved.
        group.setItemAnswerGroupId(9201);
        AL_CheckItemAnswerGroupUtil.getInstance().addCheckItemAnswerGroupList(Arrays.asList(group));
        AL_CheckItemAnswerPojo failed = new AL_CheckItemAnswerPojo();
        failed.setItemAnswerId(9301);
        failed.setAnswer("不合格");
        failed.setIsNgAnswer("1=0");
        AL_CheckItemAnswerUtil.getInstance().addCheckItemAnswerList(Arrays.asList(failed));
        AL_CheckItemAnswerGroupDetailPojo member = new AL_CheckItemAnswerGroupDetailPojo();
        member.setGroupDetailId(9401);
        member.setItemAnswerGroupId(9201);
        member.setItemAnswerId(9301);
        AL_CheckItemAnswerGroupDetailUtil.getInstance().addCheckItemAnswerGroupDetailList(Arrays.asList(member));
        AL_CheckItemPojo item = new AL_CheckItemPojo();
        // The item names only its answer group, so its answers are found through the stored group
        // detail.
        item.setItemAnswerGroupId(9201);
        // the reform still fails, with its own reason and remark; the check's reason is not set
        AL_CheckLogDetailBackUpPojo backUp = new AL_CheckLogDetailBackUpPojo();
        // The reform reason is the failing answer 9301, and reason id, reason text and remark are
        // all filled, so confirming has nothing left to ask for.
        backUp.setReformCheckReason(9301);
        backUp.setReformNgReasonId(33);
        backUp.setReformNgReason("制动器磨损");
        backUp.setReformRemark("待更换");
        // Only onSureBtnClick records anything; the attachment callbacks stay empty because the
        // test never adds or views attachments.
        ReformItemDialog dialog = new ReformItemDialog(activity, 600, 800, false, true, new ReformItemDialog.ReformItemDialogCallBack() {
            @Override
            public void onSureBtnClick(int itemIndex, int dataIndex, AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailBackUpPojo detailBackUpPojo) {
                accepted.add(detailBackUpPojo);
            }

            @Override
            public void addAttachmentByCamera() {
            }

            @Override
            public void addAttachmentByAlbum() {
            }

            @Override
            public void viewAttachmentPojo(List<LaFilePojo> dataList, int position) {
            }
        });
        // Item and data index 0, and the backup shown for confirming; the confirm must pass it
        // back to the callback.
        dialog.changePagePojo(0, 0, false, null, item, backUp).show();
        click(R.id.bmp_comm_dri_operate_sure);
        assertEquals(Arrays.asList(backUp), accepted);
    }

    /**
     * A dictionary entry with the given key and value, id, the report-number code and level "2".
     */
    private static AL_DictDataPojo reportNoWay(long id, int key, String value) {
        AL_DictDataPojo pojo = new AL_DictDataPojo(key, value);
        pojo.setId(id);
        pojo.setCode("report_no_modification");
        pojo.setLevel("2");
        return pojo;
    }

    /**
     * A witness with the given title and one file per name, each linked under a local URL built
     * from its name.
     */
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
