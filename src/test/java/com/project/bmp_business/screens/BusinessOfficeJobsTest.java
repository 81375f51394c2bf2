package com.project.bmp_business.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.bmp_business.R;
import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListActivity;
import com.project.bmp_business.mvp.ui.activity.KpiActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_business.mvp.ui.activity.MyScheduleActivity;
import com.project.bmp_business.mvp.ui.activity.UserCardActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.SalaryDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.WebTbsViewActivityComm;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import standin.printer.PrinterLink;
import standin.printer.PrinterStandIn;
import standin.printer.ShadowJcImageSdkApi;
import standin.server.StandInServer;
import start.AppDriver;

/**
 * The office's jobs around the apply forms, money and messages, played on the app against the
 * server stand-in: as the seed inspector, and as the second seed account (tester) of the code's
 * common test tenant YZTEST for the screens that only that tenant reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessOfficeJobsTest {

    /**
     * JUnit makes a new instance for each test method, so the driver is never shared between
     * tests.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        // Printing is on only when the system property bbui.print is "true".
        driver.print = Boolean.getBoolean("bbui.print");
        // Sign-in is left to each test because the tests sign in as different accounts.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void applyFormIsApprovedAndWaitsForAssignment() {
        // After approval, the form is expected on the server's list of forms waiting for
        // assignment, found by its check number.
        BusinessApp.signInToMain(driver);
        driver.play("click-text 申请单审核");
        driver.play("click bmp_comm_iayfl_item_layout");
        driver.play("click bmp_lfs_aafd_operate_approval_apply_form");
        driver.play("click-text 通过");
        driver.play("click-text 确定"); // the department 检验一部
        // The fixed wait lets the approval request finish before the server is queried.
        driver.play("wait 2000");

        // passed: it waits to be assigned
        assertTrue(BusinessApp.comm().getCheckAssignListDataAssignWait(new HashMap<>()).blockingFirst().getData().getRecords()
                .stream().anyMatch(form -> "SQ20240011".equals(form.getCheckNo())));
    }

    @Test
    public void taskIsAssignedToAPersonInATimePeriod() {
        BusinessApp.signInToMain(driver);
        // assign hands SQ20240013 to the first listed person for 上午; it leaves the assign screen
        // on top, so the test goes back to reach the main screen.
        assign();
        driver.play("back");
        driver.play("click-text 检验受理");
        // The assigned row is scrolled into view by the person's name before the screen text is
        // read.
        driver.play("scroll 张检验");
        String receive = driver.screenText();
        assertTrue(receive.contains("\"SQ20240013\""));
        assertTrue(receive.contains("\"2024-06-12 上午\""));
        // Bracketed view ids in screenText pin the name to the check-person field, not to some
        // other label.
        assertTrue(receive.contains("[bmp_comm_icrl_check_person] \"张检验\""));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-mdpi") // the start's screen, where the received row shows whole
    public void receivedFormMovesOn() {
        BusinessApp.signInToMain(driver);
        assign();
        driver.play("back");
        driver.play("click-text 检验受理");
        driver.play("click bmp_comm_icrl_item_layout");
        driver.play("click bmp_lfn_idrl_choose_layout");
        // This receives the device chosen on the row above, and 已接收 then switches to the received
        // tab.
        driver.play("click bmp_lfn_acrd_operate_receive");
        driver.play("click-text 已接收");
        String text = driver.screenText();
        // received: one device claimed, none left, and only in the list of received forms
        assertTrue(text.contains("[bmp_comm_icrl_receive_has_num] \"1台\""));
        // Equal first and last positions mean the form number appears no more than once on the
        // received tab.
        assertEquals(text.indexOf("SQ20240013"), text.lastIndexOf("SQ20240013"));
    }

    @Test
    public void mailAddressOfAFormIsEditedWithTheRegionPicker() {
        BusinessApp.signInToMain(driver);
        // The tenant's mail-info flag is set and saved before the form is started, so the form
        // built next reads the changed tenant.
        com.project.zz_applibrary.db.entity.AL_TenantPojo tenant = com.project.zz_applibrary.db.util.AL_TenantUtil.getInstance().getTenantPojo();
        tenant.setMarketEnterMailInfo(1);
        com.project.zz_applibrary.db.util.AL_TenantUtil.getInstance().updateTenantPojo(tenant);
        driver.start(new android.content.Intent(RuntimeEnvironment.getApplication(), ApplyFormDetailActivity.class)
                .putExtra("bl_page_id", "6001").putExtra("bl_page_tag", "bl_page_approval").putExtra("deviceSpecies", 1));
        driver.settle(3000);
        driver.play("click bmp_aafd_mi_mail_operate_edit_start");
        driver.play("click bmp_aafd_mi_mail_addr_pcd_layout");
        // ShadowDialog.getLatestDialog returns the most recently created dialog; it is null when
        // no dialog was made, hence the null check before isShowing.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
    }

    @Test
    public void acceptFormAndPersonAssignmentAreActedOn() {
        BusinessApp.signInToMain(driver);
        driver.play("click-text 验收单");
        driver.play("click-text YS20240001");
        driver.play("click bmp_aatfd_operate_accept");
        assertTrue(driver.top() instanceof ApplyFormDetailActivity);
        // Accepting opens the apply-form screen, with the acceptance bean passed as the
        // serializable extra bl_page_pojo; its inspection id shows which acceptance form was
        // carried over.
        AL_AcceptFormListBean accepted = (AL_AcceptFormListBean) driver.top().getIntent().getSerializableExtra("bl_page_pojo");
        assertEquals("20061", accepted.getInspectionId());
        // Two backs leave the apply form and the acceptance list and return to the main screen for
        // the next tile.
        driver.play("back");
        driver.play("back");

        driver.play("click-text 人员分配审批");
        driver.play("click bmp_ipml_operate_approval");
        driver.play("click-text 通过");
        // 审核通过 is tapped after 通过 to confirm, and the item's tag then reads the same text.
        driver.play("click-text 审核通过");
        assertTrue(driver.screenText().contains("[bmp_ipml_tag] \"审核通过\""));
    }

    @Test
    public void expenseBillListsItsTotal() {
        BusinessApp.signInToMain(driver);
        driver.play("click-text 费用报销");
        driver.play("click-text 财务已确认");
        // The confirmed tab shows the amount with a ￥ sign and no trailing zero.
        assertTrue(driver.screenText().contains("[bmp_top_iepld_amount] \"￥200.5\""));
    }

    @Test
    public void paymentIsRecordedAgainstAnUnpaidForm() {
        BusinessApp.signInToMain(driver);
        driver.play("click-text 收款录入");
        driver.play("click bmp_top_apilt_operate_receive_layout");
        driver.play("click bmp_top_ipil_operate_collect");
        driver.play("click-text 确定");
        driver.play("click bmp_comm_ia_item_layout");
        driver.play("click bmp_comm_iayfl_choose_layout"); // SQ20240015, the one form with money due
        driver.play("click bmp_top_aafct_choose_sure");
        // An amount of 300 is entered against the chosen form, and the server record must show it
        // as entered.
        driver.play("type bmp_top_ipial_pay_current 300");
        driver.play("click bmp_top_apid_operate_submit");

        // Income records are read back for id 9601; exactly one must exist, for the chosen form.
        List<PayIncomeRecordPojo> entered = BusinessApp.service(ApiServiceTop.class)
                .getPayIncomeRecordHistory(new HashMap<>(), "9601", new HashMap<>()).blockingFirst().getData().getRecords();
        assertEquals(1, entered.size());
        assertEquals("SQ20240015", entered.get(0).getCheckNo());
        // The amounts are doubles, so they are compared with a tolerance of 0.001.
        assertEquals(300, entered.get(0).getEnteringAmount(), 0.001);
        assertEquals(700, entered.get(0).getUnpaidAmount(), 0.001);
    }

    @Test
    public void maintenanceTaskShowsItsDevice() {
        BusinessApp.signInToMain(driver);
        driver.play("click-text 维保任务");
        // The list's right title opens a new plan, whose client and device are picked like a
        // form's.
        driver.play("click bl_iha_right_title_layout");
        driver.play("click bmp_mt_amta_client_add_layout");
        driver.play("click bmp_comm_icl_choose_layout");
        driver.play("click bl_iha_right_title_layout");
        driver.play("click bmp_mt_amta_device_add_layout");
        driver.play("click bmp_comm_idl_choose_layout");
        driver.play("click bl_iha_right_title");
        driver.play("click bmp_mt_amta_operate_submit");
        driver.play("click bmp_mt_imtl_item_layout"); // the new plan comes first

        assertTrue(driver.top() instanceof MtTaskDetailActivity);
        // The device block is below the fold, so it is scrolled to before its fields are read.
        driver.play("scroll 曳引驱动乘客电梯");
        assertTrue(driver.screenText().contains("[bmp_mt_amtd_di_device_code] \"D3301010001\""));
        assertTrue(driver.screenText().contains("[bmp_mt_amtd_di_device_type] \"曳引驱动乘客电梯\""));
    }

    @Test
    public void messageShowsItsTitleAndIsReadWhenOpened() {
        BusinessApp.signInToMain(driver);
        driver.play("click bmp_fmh_notice_layout");
        String unread = driver.screenText();
        assertTrue(unread.contains("[bmp_imml_title] \"任务分配\""));
        assertTrue(unread.contains("[bmp_imml_time] \"2024-06-01 09:00\""));
        // A bare [bmp_imml_dot] marks an unread message, and opening the item must remove it.
        assertTrue(unread.contains("[bmp_imml_dot]"));
        driver.play("click bmp_imml_item_layout");
        assertFalse(driver.screenText().contains("[bmp_imml_dot]"));
    }

    @Test
    public void myQrCodeIsAPictureOfTheUsersCode() throws Exception {
        BusinessApp.signInToMain(driver);
        driver.play("click al_imbt_mine_layout");
        // The mine page shows the user's code as text, and the test then checks that the picture
        // encodes the same code.
        assertTrue(driver.screenText().contains("[bmp_fmm_mine_code] \"U1001\""));

        // the picture at the address the app asks for (on the server stand-in) reads the user's code
        URI asked = URI.create(AL_AppUtil.getMineQrcodeUrl(RuntimeEnvironment.getApplication()));
        BufferedImage png = ImageIO.read(new URL(System.getProperty(StandInServer.URL_PROPERTY)
                + asked.getRawPath().substring(1) + "?" + asked.getRawQuery()));
        // getRGB fills a row-major ARGB array with scan width equal to the image width, which is
        // the layout RGBLuminanceSource expects.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        // decode throws when no QR code is found, which fails the test through its throws clause.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        assertEquals("U1001", read);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-mdpi") // the start's screen, where 我的日程's list shows below its calendar
    public void testTenantReachesKpiScheduleRecheckCardAndSalary() throws Exception {
        // The tester's account is needed here because only the test tenant reaches these screens.
        signInAsTester();
        driver.play("click bmp_fmhc_statistic_more_layout");
        assertTrue(driver.top() instanceof KpiActivity);
        // the trend is asked for by day at first; 组织 switches the rank to organizations
        RadioGroup trend = (RadioGroup) driver.findById("bmp_ak_line_chart_change_rg");
        // The checked radio id is compared with the R.id constants, so the day button must be
        // checked on arrival.
        assertEquals(R.id.bmp_ak_line_chart_change_day_rb, trend.getCheckedRadioButtonId());
        driver.play("click-text 组织");
        assertEquals(R.id.bmp_ak_rank_organization_rb, ((RadioGroup) driver.findById("bmp_ak_rank_object_type_rg")).getCheckedRadioButtonId());
        assertEquals("检测一部", ((TextView) driver.findById("bmp_irdm_month_target")).getText().toString());
        driver.play("back");
        driver.play("click-text 复检生成");
        assertTrue(driver.top() instanceof CheckGenerateListActivity);
        driver.play("back");
        driver.play("click al_imbt_mine_layout");
        driver.play("click bmp_fmm_head_layout");
        assertTrue(driver.top() instanceof UserCardActivity);
        driver.play("back");
        driver.play("click bmp_fmm_mine_salary_layout");
        assertTrue(driver.top() instanceof SalaryDetailActivity);
        assertTrue(driver.screenText().contains("工资明细("));
        driver.play("back");
        driver.play("click bmp_fmm_mine_schedule_click_layout");
        assertTrue(driver.top() instanceof MyScheduleActivity);
        // a tapped day range is taken (today to the month's last day, so the plan has not ended);
        // a new work plan's department and role are the tester's tenant's
        Calendar day = Calendar.getInstance();
        // The calendar is tapped at a point in dp worked out by dayCell. When today is the month's
        // last day, both taps land on the same cell.
        driver.play("click bmp_ams_calendarview " + dayCell(day));
        // Moving to the month's last day keeps the range inside the month, so the second cell is
        // in the same grid.
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        driver.play("click bmp_ams_calendarview " + dayCell(day));
        driver.play("click bmp_ams_wc_area_layout");
        driver.play("click-text 确定");
        driver.play("click bmp_ams_wc_dept_layout");
        driver.play("click-text 检测一部");
        driver.play("click bmp_ams_wc_role_layout");
        driver.play("click-text 检验员(测试租户)");
        driver.play("click bmp_ams_wc_operate_add");
        driver.play("wait 2000");
        // the new plan heads the list, with the names that the server gives its department and place
        Activity plans = driver.top();
        // The start time must begin with the current year and month, since the range starts today.
        assertTrue(((TextView) plans.findViewById(R.id.bmp_ims_start_time)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM").format(new Date())));
        assertEquals("检测一部", ((TextView) plans.findViewById(R.id.bmp_ims_dept)).getText().toString());
        assertEquals("浙江省 杭州市", ((TextView) plans.findViewById(R.id.bmp_ims_work_area)).getText().toString());
        assertEquals("待审核", ((TextView) plans.findViewById(R.id.bmp_ims_tips)).getText().toString());
        // isShown is true only when the view and all its ancestors are visible, so a pending plan
        // must offer delete.
        assertTrue(plans.findViewById(R.id.bmp_ims_delete).isShown());
        // approved before it ends, the plan offers 提前结束, which opens its early end
        driver.play("back");
        driver.play("click al_imbt_home_layout");
        driver.play("click-text 人员分配审批");
        driver.play("click bmp_ipml_operate_approval");
        driver.play("click-text 通过");
        driver.play("click-text 审核通过");
        driver.play("back");
        driver.play("click al_imbt_mine_layout");
        driver.play("click bmp_fmm_mine_schedule_click_layout");
        driver.play("wait 2000");
        // After approval, the first plan's early-end action is read; this relies on the approved
        // plan still heading the list.
        assertEquals("提前结束", ((TextView) driver.findById("bmp_ims_early_end_operate")).getText().toString());
        driver.play("click bmp_ims_early_end_operate");
        assertTrue(driver.screenText().contains("工作计划提前结束"));
        // ended early on the next day (today when the month ends today), the plan ends then
        Calendar end = Calendar.getInstance();
        // This adds one day unless today is the month's last. For example, on the 30th of a 31-day
        // month it adds 1 and gives the 31st; on the 31st it adds 0 and stays on the 31st.
        end.add(Calendar.DAY_OF_MONTH, end.get(Calendar.DAY_OF_MONTH) < end.getActualMaximum(Calendar.DAY_OF_MONTH) ? 1 : 0);
        String endDay = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        driver.play("click bmp_comm_dsee_early_end_date_layout");
        // The date picker labels days as two digits followed by 日, such as 05日, so the same
        // pattern picks the cell.
        driver.play("click-text " + new SimpleDateFormat("dd日").format(end.getTime()));
        driver.play("click-text 确定");
        driver.play("type bmp_comm_dsee_early_end_remark 项目提前完工");
        driver.play("click bmp_comm_dsee_operate_sure");
        driver.play("wait 2000");
        // The list's end time must be the chosen day in yyyy-MM-dd form.
        assertEquals(endDay, ((TextView) driver.findById("bmp_ims_end_time")).getText().toString());
    }

    /** The day's cell of 我的日程's month grid (360dp wide, a 36dp week bar, then 48dp rows from Sunday), as "x y" in dp. */
    private static String dayCell(Calendar day) {
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so col is 0 for Sunday, matching a
        // grid that starts on Sunday.
        int col = day.get(Calendar.DAY_OF_WEEK) - 1, date = day.get(Calendar.DAY_OF_MONTH);
        // (col - date + 1) mod 7 is the weekday of the 1st, and adding 35 keeps the sum positive,
        // since date is at most 31. For example, Wednesday the 15th gives col 3, so 24 % 7 = 3
        // (the 1st is a Wednesday) and cell = 3 + 14 = 17.
        int cell = (col - date + 1 + 35) % 7 + date - 1; // the month's first weekday, then the date
        // Each column is 360/7 dp wide and each row 48 dp tall, and the point is near a cell's
        // centre. For cell 17 in column 3 this gives x = 1080/7 + 25 = 179 and y = 36 + 2*48 + 24
        // = 156, so the result is "179 156".
        return (col * 360 / 7 + 25) + " " + (36 + cell / 7 * 48 + 24);
    }

    @Test
    @Config(shadows = ShadowJcImageSdkApi.class, instrumentedPackages = "com.jingchen.jcimagesdk")
    public void noticeIsPrintedThroughTheLabelPrinter() throws Exception {
        // The printer is attached before sign-in so the app's connect step can find it by address
        // and name; its pages() lists what was printed.
        PrinterStandIn printer = PrinterLink.attach("DC:0D:30:00:00:01", "JC-0100-0001");
        signInAsTester();
        driver.play("click-text 个人检验任务");
        driver.play("click-text 进行中");
        driver.play("click-text 编辑");
        driver.play("wait 3000");
        driver.play("click-text 生成告知书");
        driver.play("wait 3000");
        driver.play("click bl_iha_right_img3");
        driver.play("click-text 打印");
        driver.play("click bl_ibd_connect_img_layout");
        driver.play("wait 3000");

        assertTrue(driver.top() instanceof WebTbsViewActivityComm);
        // The preview page is opened for check log 20081, which is the only part of its URL
        // checked here.
        assertTrue(driver.top().getIntent().getStringExtra("bl_webview_url").endsWith("?checkLogIds=20081"));

        // the preview page hands over two notices of a tenant with a label layout, then one of the tester's own tenant
        driver.play("page gotoPrint [{\"qrCode\":\"QR-1\",\"checkDate\":\"2024-05-01\",\"tenantId\":\"124684\"},"
                + "{\"qrCode\":\"QR-2\",\"checkDate\":\"2024-05-01\",\"tenantId\":\"124684\"}]");
        // Printing finishes asynchronously, so waitUntil polls until both notices of the first
        // hand-over have reached the printer.
        BusinessApp.waitUntil(driver, () -> printer.pages().size() == 2);
        assertEquals(2, printer.pages().size());
        // A notice for the tester's own tenant must be refused with a mismatch message, and the
        // page count stays at 2.
        driver.play("page gotoPrint [{\"qrCode\":\"QR-3\",\"checkDate\":\"2024-05-01\",\"tenantId\":\"YZTEST\"}]");
        assertTrue(driver.screenText().contains("打印信息不匹配!"));
        assertEquals(2, printer.pages().size());
    }

    /**
     * Both tests that use this assign the first form's assign button, taken as SQ20240013; it
     * chooses 上午 and the first person, then submits.
     */
    private void assign() {
        driver.play("click-text 任务分配");
        driver.play("click bmp_comm_ical_operate_assign"); // SQ20240013
        driver.play("click-text 上午");
        driver.play("click bmp_iapc_item_layout");
        driver.play("click bmp_acad_operate_submit");
    }

    @Test
    public void recheckIsGeneratedAsAComplexTaskOfTheTenant() throws Exception {
        signInAsTester();
        // the tiles count what their lists list for the tester: one task to make a recheck of
        driver.play("scroll 复检生成");
        // A home tile shows its title line followed by an indented value line, so the title and
        // count are matched together as one string.
        assertTrue(driver.screenText().contains("\"复检生成\"\n  [al_ihp_value] \"1\""));
        driver.play("scroll 个人检验任务");
        assertTrue(driver.screenText().contains("\"个人检验任务\"\n  [al_ihp_value] \"0\""));
        driver.play("click-text 复检生成");
        assertFalse(driver.screenText().contains("D3301010001")); // the inspector's tenant's task
        // its row counts the failed answers of its check and names the check's result
        assertEquals("1", ((TextView) driver.findById("bmp_icgl_unqualified_num")).getText().toString());
        assertEquals("不合格", ((TextView) driver.findById("bmp_icgl_check_first_result")).getText().toString());
        driver.play("click bmp_icgl_operate_generate"); // RW20240084
        // This waits for the generate request; the task's row must then leave the list.
        driver.play("wait 1500");
        assertFalse(driver.screenText().contains("D3301010005"));
        driver.play("back");
        driver.play("wait 1500");
        // Generating moves the count: 复检生成 drops from 1 to 0 and 综合检验任务 rises from 0 to 1.
        assertTrue(driver.screenText().contains("\"复检生成\"\n  [al_ihp_value] \"0\""));
        assertTrue(driver.screenText().contains("\"综合检验任务\"\n  [al_ihp_value] \"1\""));
        driver.play("click-text 综合检验任务");
        assertTrue(driver.screenText().contains("复检任务,初检任务为:RW20240084"));
        driver.play("scroll D3301010005");
        assertTrue(driver.screenText().contains("D3301010005"));
        // the recheck is checked and reported (its lift has a variety)
        driver.play("click bmp_comm_ictl_operate_start");
        driver.play("click-text 单人");
        // The check screen loads asynchronously, so the test polls until its operate button
        // exists.
        BusinessApp.waitUntil(driver, () -> driver.findById("bmp_comm_icsl_operate") != null);
        driver.play("click bmp_comm_icsl_operate");
        // Each 符合 answers one item, with a wait so the second item can appear.
        driver.play("click-text 符合");
        driver.play("wait 1500");
        driver.play("click-text 符合");
        driver.play("wait 2000");
        driver.play("click-text 生成报告");
        BusinessApp.waitFor(driver, ReportDetailLfnActivity.class);
        assertTrue(driver.top() instanceof ReportDetailLfnActivity);
        // every item of the recheck passed: there is nothing to recheck
        driver.play("back");
        driver.play("back");
        // Two backs leave the report and the task; waitFor makes sure the main screen is on top
        // before its tiles are read.
        BusinessApp.waitFor(driver, MainActivity.class);
        assertTrue(driver.screenText().contains("\"复检生成\"\n  [al_ihp_value] \"0\""));
        driver.play("click-text 复检生成");
        BusinessApp.waitFor(driver, CheckGenerateListActivity.class);
        assertFalse(driver.screenText().contains("D3301010005"));
    }

    /** Signs in as the second seed account, of the code's common test tenant, allowing what the app asks for. */
    private void signInAsTester() throws Exception {
        // Every permission the package declares is granted through the shadow application, so no
        // permission prompt comes up during sign-in or later.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // This account is the second seed account, signed in by name and password.
        BusinessApp.signInToMain(driver, "tester", "Test#2024");
    }
}
