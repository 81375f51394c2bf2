/*
 * Drives the pipeline screens with AppDriver against StandInServer, then reads the server's
 * records back through PipeStandIn to check what the screens sent. Each test begins with the
 * server running and signed in, and it is stopped afterwards. The device-edit test also stops and
 * restarts the server partway through. The last test skips the screens: it wires the presenter to
 * dynamic proxies and collects RxJava's global errors to check that a reply arriving after the
 * page is destroyed raises none.
 */
package com.project.bmp_pipePublic;

import android.content.Intent;
import android.os.Looper;

import com.project.bmp_pipePublic.mvp.contract.DeviceDetailModel;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailView;
import com.project.bmp_pipePublic.mvp.presenter.DeviceDetailPresenterPpp;
import com.project.bmp_pipePublic.mvp.presenter.DeviceDetailPresenterPpp_MembersInjector;

import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ReportDetailPppActivity;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import standin.server.StandInServer;
import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the public pipeline jobs rest on: what a submit needs, which device fields a page
 * shows, what becomes of a device edit the server never got, and when a ratify asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class PipePublicRulesTest {

    private final AppDriver driver = new AppDriver(null);

    @Before
    public void setUp() {
        driver.print = false;
        // The server has to be up and signed in before a screen opens, because the screens in
        // these tests show records they load from it.
        PipeStandIn.startSignedIn();
    }

    @After
    public void tearDown() {
        // This also runs after the device-edit test, which has already stopped and restarted the
        // server during the test.
        StandInServer.stop();
    }

    /**
     * Detail intent for device 5004 of species "4". canEdit puts the page in edit mode; the
     * save-flow tests pass true.
     */
    private Intent device(boolean canEdit) {
        return new Intent(RuntimeEnvironment.getApplication(), DeviceDetailPppActivity.class)
                .putExtra("deviceSpecies", "4").putExtra("bl_page_can_edit", canEdit).putExtra("bl_page_id", "5004");
    }

    @Test
    public void formIsNotSubmittedWithoutAnAppointmentDay() {
        // Opens form 6004 with the "bl_page_edit" tag so that its submit button is usable; no
        // appointment day is chosen before the tap.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ApplyFormDetailPppActivity.class)
                .putExtra("bl_page_tag", "bl_page_edit").putExtra("bl_page_id", "6004"));
        driver.play("click bmp_ppp_aafd_operate_submit");
        assertTrue(driver.screenText().contains("提交时请先选择预约时间!"));
        assertTrue(driver.top() instanceof ApplyFormDetailPppActivity);
        // The server still reports status "4" for form 6004, which shows the submit never reached
        // it.
        assertEquals("4", PipeStandIn.form("6004").getApplyStatus());
    }

    @Test
    public void hiddenDeviceColumnsAreLeftOutByTheirExactNames() {
        // The list is split on commas but the parts are not trimmed, so "ductNo" matches and "
        // ductName", with its leading space, matches nothing.
        driver.start(device(false).putExtra("hideDeviceColumns", "ductNo, ductName"));
        String screen = driver.screenText();
        assertFalse(screen, screen.contains("管道编号"));
        // " ductName" is not a column name, so the pipe name stays
        assertTrue(screen.contains("示范燃气管道"));
    }

    @Test
    public void deviceEditTheServerNeverGotIsKeptAndSentOnTheNextEdit() {
        driver.start(device(true));
        // The page has already loaded its data, and the server is stopped before the edit, so the
        // save that follows cannot reach it.
        StandInServer.stop();
        driver.play("type al_ipis_value 示范燃气管道改线");
        driver.play("click bl_iha_right_title_layout");
        driver.play("click-text 确定");
        // With the server down, the page still closes after the confirm; driver.top() returns null
        // once no screen is left.
        assertTrue(driver.top() == null);

        PipeStandIn.startSignedIn();
        // After the restart the server still holds the old name, which proves the first save never
        // arrived.
        assertEquals("示范燃气管道", PipeStandIn.api().getDeviceInfoPpp("5004").blockingFirst().getData().getDuctName());
        driver.start(device(true));
        // Opening the page again sends the edit that was kept from before, so the server now has
        // the new name and the page shows it.
        assertEquals("示范燃气管道改线", PipeStandIn.api().getDeviceInfoPpp("5004").blockingFirst().getData().getDuctName());
        assertTrue(driver.screenText().contains("示范燃气管道改线"));
    }

    @Test
    public void ratifyWithinTenDaysOfTheAuditGoesStraightThrough() throws Exception {
        // Report 7604 is audited first under the approval tag, so the ratify below comes on the
        // same day as the audit and stays inside the ten-day window.
        driver.start(PipeStandIn.reportIntent(ReportDetailPppActivity.class, "bl_page_approval", "7604"));
        driver.play("click-text 审核通过");
        driver.play("click bmp_comm_daa_operate_sure");

        driver.start(PipeStandIn.reportIntent(ReportDetailPppActivity.class, "bl_page_ratify", "7604"));
        driver.play("click-text 批准通过");
        driver.play("click bmp_comm_daa_operate_sure");
        // No continue-ratifying prompt appears. The page closes and the server reports status "4".
        assertFalse(driver.screenText().contains("是否继续批准"));
        assertTrue(driver.top() == null);
        assertEquals("4", PipeStandIn.report("7604").getReportStatus());
    }

    @Test
    public void deviceReplyAfterThePageIsLeftIsDropped() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go into this list instead of being
        // thrown. The finally block resets the handler so that other tests get the default one
        // again.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            CountDownLatch replied = new CountDownLatch(1);
            // Every model method returns one empty result. doFinally counts the latch down when
            // that Observable completes or is disposed, so the test can wait for the reply either
            // way.
            DeviceDetailModel model = (DeviceDetailModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceDetailModel.class},
                    (proxy, method, args) -> Observable.just(new AL_NormalPojoResult<>()).doFinally(replied::countDown));
            // Every view call is ignored and returns null.
            DeviceDetailView view = (DeviceDetailView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceDetailView.class},
                    (proxy, method, args) -> null);
            DeviceDetailPresenterPpp presenter = new DeviceDetailPresenterPpp(model, view);
            // The presenter is built by hand here, so its page pojo is set through its members
            // injector.
            DeviceDetailPresenterPpp_MembersInjector.injectPagePojo(presenter, new DeviceDetailPagePojoPpp());

            presenter.fetchDeviceFromServer();
            // the user leaves the page before the server answers
            presenter.onDestroy();
            assertTrue(replied.await(5, TimeUnit.SECONDS));
            // Idling the main looper runs anything the reply posted to the main thread, so an
            // error from it would be in the list before the check.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
