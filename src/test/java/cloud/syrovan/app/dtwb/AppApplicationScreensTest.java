/*
 * Checks which detail screen GoToUtil chooses for each device species string and, where it
 * matters, model. Each helper first clears got, then calls one GoToUtil method with a callback
 * that stores the Intent it is given, and returns that Intent's target class name, or null when
 * the callback never ran. Because got is a single shared field, anything read from an Intent, such
 * as the deviceSpecies extra, must be checked before the next helper call replaces it. The species
 * and model values are passed as strings exactly as the test writes them.
 */
package cloud.syrovan.app.dtwb;

import android.content.Context;
import android.content.Intent;

import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.CheckReceiveDetailFcActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.CheckReceiveDetailLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ApplyFormDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.CheckReceiveDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.CheckTaskDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ReportDetailLfsActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ReportDetailPpiActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ReportDetailPppActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.ReportDetailVpsActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyFormDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.ReformTaskDetailActivity;
import com.project.bmp_z_comm.util.GoToUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The screens that the application (from the manifest) hands GoToUtil for each device species and
 * model: the detail screens that the lists and details of every part open through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppApplicationScreensTest {

    /**
     * Robolectric's application context, passed to every GoToUtil call.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final GoToUtil go = GoToUtil.getInstance();
    private Intent got;

    private String apply(String species, String model) {
        // Cleared before each call so a route that opens nothing returns null rather than the
        // previous Intent.
        got = null;
        go.gotoApplyDetail(ctx, species, model, i -> got = i);
        return screen();
    }

    private String receive(String species, String model) {
        got = null;
        go.gotoCheckReceiveDetail(ctx, species, model, i -> got = i);
        return screen();
    }

    private String task(String species) {
        got = null;
        go.gotoCheckTaskDetail(ctx, species, i -> got = i);
        return screen();
    }

    private String report(String species) {
        got = null;
        go.gotoReportDetail(ctx, species, i -> got = i);
        return screen();
    }

    private String reform(String species) {
        got = null;
        go.gotoReformTaskDetail(ctx, species, i -> got = i);
        return screen();
    }

    private String screen() {
        // The component is read only for a non-null Intent, giving the class the explicit Intent
        // targets.
        return got == null ? null : got.getComponent().getClassName();
    }

    private static String n(Class<?> c) {
        return c.getName();
    }

    @Test
    public void eachSpeciesAndModelOpensItsPartsScreen() {
        // apply form: lift in use (1) by model, lift on site (2), public pipeline (4), the rest the common form
        assertEquals(n(ApplyFormDetailActivity.class), apply("1", ""));
        // For species 1 the model 2276 switches to the Ssc screen, while an empty model keeps the
        // common one.
        assertEquals(n(ApplyFormDetailActivitySsc.class), apply("1", "2276"));
        assertEquals(n(ApplyFormDetailLfsActivity.class), apply("2", ""));
        assertEquals(n(ApplyFormDetailPppActivity.class), apply("4", ""));
        // The Intent for species 4 carries deviceSpecies as the int 4, although the species was
        // passed as the string 4.
        assertEquals(4, got.getIntExtra("deviceSpecies", 0));
        assertEquals(n(ApplyFormDetailActivity.class), apply("9", ""));
        assertEquals(n(ApplyFormDetailActivity.class), apply("6", ""));

        // receive: 1 by model, 2, factory vehicles (9), the rest the common one
        assertEquals(n(CheckReceiveDetailLfnActivity.class), receive("1", null));
        assertEquals(n(CheckReceiveDetailActivitySsc.class), receive("1", "2276"));
        assertEquals(n(CheckReceiveDetailLfsActivity.class), receive("2", ""));
        assertEquals(n(CheckReceiveDetailFcActivity.class), receive("9", ""));
        assertEquals(n(CheckReceiveDetailActivity.class), receive("5", ""));

        // check task: 1 and 9 the detail, 2 its own, the others the dynamic form
        assertEquals(n(CheckTaskDetailActivity.class), task("1"));
        assertEquals(n(CheckTaskDetailLfsActivity.class), task("2"));
        assertEquals(n(CheckTaskDetailActivity.class), task("9"));
        assertEquals(n(CheckTaskDynamicActivity.class), task("4"));

        // report: each species its part's screen; 3 has none and nothing opens
        assertEquals(n(ReportDetailLfnActivity.class), report("1"));
        assertEquals(n(ReportDetailLfsActivity.class), report("2"));
        assertEquals(n(ReportDetailPppActivity.class), report("4"));
        assertEquals(n(ReportDetailPpiActivity.class), report("5"));
        assertEquals(n(ReportDetailVpsActivity.class), report("6"));
        assertEquals(n(ReportDetailFcActivity.class), report("9"));
        // Species 3 has no report screen, so the callback is never called and the helper returns
        // null.
        assertNull(report("3"));

        // reform: lifts only
        assertEquals(n(ReformTaskDetailActivity.class), reform("1"));
        assertEquals(n(ReformTaskDetailActivity.class), reform("2"));
        // Species 4 gets no reform screen; only species 1 and 2 open one.
        assertNull(reform("4"));
    }
}
