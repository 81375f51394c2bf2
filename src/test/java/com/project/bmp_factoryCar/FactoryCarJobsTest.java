package com.project.bmp_factoryCar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.project.bmp_factoryCar.mvp.presenter.CheckReceiveDetailPresenterFc;
import com.project.bmp_factoryCar.mvp.presenter.CheckReceiveDetailPresenterFcMembersInjector;
import com.project.bmp_factoryCar.mvp.ui.activity.CheckReceiveDetailFcActivity;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;
import com.project.bmp_factoryCar.mvp.ui.activity.ClientListFcActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.DeviceDetailFcActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;
import com.project.bmp_liftNormal.DeviceKindsStandIn;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The factory-vehicle screens doing their jobs against the server stand-in, opened with the extras
 * the app passes: receiving a check, choosing a client, editing and saving a vehicle, rejecting a
 * report.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryCarJobsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver(null);

    {
        // Set in the instance initializer, so output stays off whatever system properties are
        // given.
        driver.print = false;
    }

    @Before
    public void setUp() {
        DeviceKindsStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private Activity open(Class<? extends Activity> screen, Intent extras) {
        // putExtras copies only the extras, so the carrier Intent passed in needs no target of its
        // own; the started Intent gets the given screen.
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    @Test
    public void chosenVehicleIsReceived() {
        AL_ApplyFormListBean form = DeviceKindsStandIn.waitingForm("9");
        Activity page = open(CheckReceiveDetailFcActivity.class, new Intent()
                .putExtra("bl_page_pojo", form).putExtra("bl_page_tag", "bl_page_edit"));
        driver.play("click bmp_fc_idrl_choose_layout");
        // The vehicle is chosen first, then received.
        driver.play("click bmp_fc_acrd_operate_receive");

        // The screen finishing means it closed itself after the receive.
        assertTrue(page.isFinishing());
        // the form's vehicle is received: none is left to receive
        assertEquals("0", DeviceKindsStandIn.assigned(String.valueOf(form.getCheckDocId())).getUnusedNum());
    }

    @Test
    public void clientIsChosenFromTheServersList() {
        // An empty chosen list goes in, so the client picked can only come from the list the
        // server sends.
        Activity page = open(ClientListFcActivity.class, new Intent().putExtra("bl_page_pojo_list", new ArrayList<AL_ClientFcPojo>()));
        driver.play("click-text 示范场(厂)内机动车辆使用单位");
        driver.play("click-text 提交");

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<?> chosen = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("bl_page_pojo_list");
        assertEquals(Long.valueOf(4007), ((AL_ClientFcPojo) chosen.get(0)).getCustId());
    }

    @Test
    public void editedVehicleIsSavedToTheServer() {
        // Vehicle 5007 of species "9", editable, with the technology parameter rows shown.
        Activity page = open(DeviceDetailFcActivity.class, new Intent().putExtra("deviceSpecies", "9")
                .putExtra("bl_page_id", "5007").putExtra("bl_page_can_edit", true).putExtra("isShowTechnology", true));
        // the technology parameters open on the product name
        driver.findById("al_ipis_value").requestFocus();
        driver.play("type al_ipis_value 示范叉车");
        // The right title action saves and 确定 confirms the dialog it raises.
        driver.play("click bl_iha_right_title");
        driver.play("click-text 确定");

        assertTrue(page.isFinishing());
        // Read back through the app's own API, so the check covers what the server stored rather
        // than the screen's copy.
        assertEquals("示范叉车", DeviceKindsStandIn.api().getDeviceInfoFc("5007").blockingFirst().getData().getDeviceName());
    }

    @Test
    public void reportIsRejectedBackToItsAuthor() throws Exception {
        // reportIntent uploads a PDF for report 7609 and waits for its download before the screen
        // opens with the approval tag.
        Activity page = driver.start(DeviceKindsStandIn.reportIntent(ReportDetailFcActivity.class, "bl_page_approval", "7609"));
        driver.play("click bmp_fc_ard_operate_approval_reject");
        driver.play("click bmp_comm_dar_reject_check_ing_rb");
        // The reason field takes focus before the typed text is played into it.
        driver.findById("bmp_comm_dar_reject_reason").requestFocus();
        driver.play("type bmp_comm_dar_reject_reason 缺少附表");
        driver.play("click bmp_comm_dar_operate_sure");

        assertTrue(page.isFinishing());
        assertEquals("1", DeviceKindsStandIn.report("7609").getReportStatus());
    }

    @Test
    public void shownVehiclesChangeOnlyOnTheMainThread() throws Exception {
        AL_ApplyFormListBean form = DeviceKindsStandIn.waitingForm("9");
        Activity page = open(CheckReceiveDetailFcActivity.class, new Intent()
                .putExtra("bl_page_pojo", form).putExtra("bl_page_tag", "bl_page_edit"));
        // The presenter is taken from the activity's mPresenter field by reflection so the test
        // can call it directly.
        CheckReceiveDetailPresenterFc presenter = ReflectionHelpers.getField(page, "mPresenter");
        // the shown list notes a change made off the main thread, where the list's adapter reads it
        boolean[] offMain = {false};
        ArrayList<AL_DeviceFcPojo> shown = new ArrayList<AL_DeviceFcPojo>() {
            @Override
            public void clear() {
                // The |= keeps the flag true once any clear has run away from the main looper.
                offMain[0] |= Looper.myLooper() != Looper.getMainLooper();
                super.clear();
            }
        };
        // The page state hands out the watched list, so every clear the presenter makes on the
        // shown list goes through it.
        CheckReceiveDetailPagePojoFc pagePojo = new CheckReceiveDetailPagePojoFc() {
            @Override
            public ArrayList<AL_DeviceFcPojo> getDeviceShowList() {
                return shown;
            }
        };
        pagePojo.setApplyInfoPojo(form);
        // The form is set before injection so the replaced page state still refers to the same
        // form.
        CheckReceiveDetailPresenterFcMembersInjector.injectPagePojo(presenter, pagePojo);

        presenter.loadDeviceList("");
        // Each call is followed by settle, letting background work and its posts to the main
        // thread finish before the next call.
        driver.settle(3000);
        presenter.searchDevices("");
        driver.settle(3000);

        // After both the load and the search one vehicle is shown, and no clear ran off the main
        // thread.
        assertEquals(1, shown.size());
        assertFalse(offMain[0]);
    }
}
