/*
 * Drives the invoice screens of apply form 6001 under tenant 100001 through AppDriver, then reads
 * the server back through ScreensStandIn.api() to check that what was tapped and typed reached it.
 * Each test signs in afresh in setUp and stops the server in tearDown. Tests that need titles
 * already there save them through the API before starting the screen, so the first load of the
 * list shows them. The static helper type comes from UserScreensTest, and text reads a TextView of
 * a started activity.
 */
package com.project.bmp_z_comm.mvp.ui;

import android.app.Activity;
import android.app.Dialog;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceApplyListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceListActivity;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import start.AppDriver;

import static com.project.bmp_z_comm.mvp.ui.UserScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The invoices of an apply form: asking for an invoice within the amount the form allows (which
 * the application then holds), and
 * keeping and removing the invoice title of a client.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceScreensTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // Stores the signed-in user, tokens and dictionaries before any screen is started.
        ScreensStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void invoiceIsAskedForWithinTheAllowedAmount() {
        Activity apply = driver.start(ScreensStandIn.intent(InvoiceApplyListActivity.class)
                .putExtra("checkDocId", "6001").putExtra("bl_tenant_id", "100001"));
        // The form allows 3,000 before anything is asked for, and the can-add figure checked later
        // is measured against it.
        assertTrue(driver.screenText(), driver.screenText().contains("￥3,000"));

        ScreensStandIn.tap(driver, apply.findViewById(R.id.bmp_comm_aial_add_layout));
        // getLatestDialog returns the dialog that the tap just opened, so the fields below are
        // looked up in it and not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.bmp_comm_diai_company_name), "示范电梯使用单位");
        type(dialog.findViewById(R.id.bmp_comm_diai_tax_no), "91330100MA0000001X");
        type(dialog.findViewById(R.id.bmp_comm_diai_amount_cur), "1200");
        // The invoice type is picked from the chooser its row opens and then confirmed, and
        // choosing 专票 is what the later check of bill type "2" expects.
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_diai_invoice_type_layout));
        driver.play("click-text 专票");
        driver.play("click-text 确定");
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_diai_operate_sure));

        Map<String, String> page = new HashMap<>();
        page.put("checkDocId", "6001");
        // Reads the server's list for the form, so the assertions check what was sent and not only
        // what the screen shows.
        List<LaInvoiceApplyInfoPojo> kept = ScreensStandIn.api().getInvoiceApplyInfoList(page).blockingFirst().getData().getRecords();
        assertEquals(1, kept.size());
        assertEquals("示范电梯使用单位", kept.get(0).getBillCompanyName());
        assertEquals("2", kept.get(0).getBillType());
        assertTrue(driver.screenText().contains("示范电梯使用单位"));
        // the form's amounts follow the application, which lists with its status and applicant
        assertEquals("￥1,200", text(apply, R.id.bmp_comm_aial_amount_invoice_ing));
        // The 3,000 allowed minus the 1,200 now being invoiced leaves 1,800 that may still be
        // asked for.
        assertEquals("￥1,800", text(apply, R.id.bmp_comm_aial_amount_invoice_can_add));
        assertEquals("待开票", text(apply, R.id.bmp_comm_iiai_apply_status));
        assertEquals("张检验", text(apply, R.id.bmp_comm_iiai_apply_person));
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void invoiceTitleOfTheFormIsKept() {
        Activity list = driver.start(ScreensStandIn.intent(InvoiceListActivity.class)
                .putExtra("checkDocId", "6001").putExtra("bl_tenant_id", "100001").putExtra("bl_page_can_edit", true));
        // The list was opened with bl_page_can_edit true, and tapping its item layout opens the
        // title dialog used below.
        ScreensStandIn.tap(driver, list.findViewById(R.id.bmp_comm_ia_item_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.bmp_comm_dii_name), "示范电梯使用单位");
        type(dialog.findViewById(R.id.bmp_comm_dii_taxt_no), "91330100MA0000001X");
        // the title is kept only for the unit that pays back
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_dii_operate_sure));
        // Confirming before a pay-back unit is chosen only shows this prompt, and the same
        // dialog's views are used again below.
        assertTrue(driver.screenText().contains("请先选择回款单位"));
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_dii_payback_unit_layout));
        driver.play("click-text 使用单位");
        ScreensStandIn.tap(driver, dialog.findViewById(R.id.bmp_comm_dii_operate_sure));

        // Exactly one record shows that the first, refused confirm saved nothing.
        List<LaInvoiceInfoPojo> kept = ScreensStandIn.api().getInvoiceInfoList("6001").blockingFirst().getData().getRecords();
        assertEquals(1, kept.size());
        assertEquals("91330100MA0000001X", kept.get(0).getTaxNo());
        assertTrue(driver.screenText().contains("91330100MA0000001X"));
    }

    @Test
    public void invoiceTitleIsRemovedFromItsRow() {
        Map<String, Object> title = new HashMap<>();
        title.put("checkDocId", "6001");
        title.put("billCompanyName", "示范电梯使用单位");
        title.put("tenantId", "100001");
        // Saves the title straight to the server so the list shows it on its first load, and the
        // empty map fills saveInvoiceInfo's first argument.
        ScreensStandIn.api().saveInvoiceInfo(new HashMap<>(), BL_NetUtil.mapToJsonBody(title)).blockingFirst();
        driver.start(ScreensStandIn.intent(InvoiceListActivity.class)
                .putExtra("checkDocId", "6001").putExtra("bl_tenant_id", "100001").putExtra("bl_page_can_edit", true));
        assertTrue(driver.screenText().contains("示范电梯使用单位"));

        // The row's delete layout removes the title both from the server and from the list.
        driver.play("click bmp_comm_iii_delete_layout");
        assertTrue(ScreensStandIn.api().getInvoiceInfoList("6001").blockingFirst().getData().getRecords().isEmpty());
        assertFalse(driver.screenText().contains("示范电梯使用单位"));
    }

    @Test
    public void invoiceTitlesLoadPageByPage() {
        // Eleven titles are one more than the first page holds, as the count of 10 asserted below
        // shows.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> title = new HashMap<>();
            title.put("checkDocId", "6001");
            title.put("billCompanyName", "示范单位" + i);
            title.put("tenantId", "100001");
            ScreensStandIn.api().saveInvoiceInfo(new HashMap<>(), BL_NetUtil.mapToJsonBody(title)).blockingFirst();
        }
        Activity list = driver.start(ScreensStandIn.intent(InvoiceListActivity.class)
                .putExtra("checkDocId", "6001").putExtra("bl_tenant_id", "100001"));
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.bmp_comm_ail_recyclerview);
        assertEquals(10, rows.getAdapter().getItemCount());

        // the next page brings the one title left, not the first page again
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.bmp_comm_ail_refreshlayout)).autoLoadMore();
        // Gives the next-page request time to finish before the rows are counted.
        driver.settle(2000);
        // 10 + 1 = 11 rows, while a repeated first page would give 20.
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
