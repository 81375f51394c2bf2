/*
 * Sets up the application: on creation it registers an app-quit hook that calls
 * ClientUtil.closeHatWifi, then installs a GoToUtil callback that turns navigation requests into
 * Intents. Each builder returns null for a null context. Otherwise it picks a target activity by
 * comparing the species string, normalised through LbStrUtil.toValidStr, against fixed codes, in
 * two builders also checking the device model. It attaches the species as an int extra named
 * "deviceSpecies". Some builders return null for species they do not match, so whoever asks
 * GoToUtil for an Intent must be ready for null.
 */
package cloud.syrovan.app.dtwb;

import android.content.Context;
import android.content.Intent;

import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivity;
import com.project.bmp_business.mvp.ui.activity.ClientListActivity;
import com.project.bmp_business.mvp.ui.activity.QrcodeActivity;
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
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyFormDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.ReformTaskDetailActivity;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.extend.AL_Application;
import com.project.zz_baselibrary.common.util.BL_AppExitUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * Declares no fields; the only state it sets up lives in the BL_AppExitUtil and GoToUtil
 * singletons.
 */
public class AppApplication extends AL_Application {

    /**
     * Species "1" is split again by model: exactly "2276" goes to ApplyFormDetailActivitySsc,
     * anything else to ApplyFormDetailActivity. Other species: "2" goes to the Lfs screen, "4" to
     * the Ppp screen, and "9" plus every unmatched code to ApplyFormDetailActivity, so with a
     * non-null context this builder never returns null.
     */
    private Intent buildApplyDetailIntent(Context packageContext, String deviceSpecies, String deviceModel) {
        // A null context short-circuits to a null Intent, a rule every builder in this class
        // repeats as its first step.
        if (packageContext == null) return null;
        // Comparisons run on LbStrUtil.toValidStr's result, not the raw argument, and "1" is
        // tested first, so the model check applies only to that species.
        if (!LbStrUtil.toValidStr(deviceSpecies).equals("1")) {
            if (LbStrUtil.toValidStr(deviceSpecies).equals("2")) {
                Intent intent = new Intent(packageContext, ApplyFormDetailLfsActivity.class);
                // The extra holds the value LbStrUtil.getIntFromStr gives for the species string,
                // not the string itself, under the same "deviceSpecies" key used by every builder.
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("4")) {
                Intent intent = new Intent(packageContext, ApplyFormDetailPppActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("9")) {
                Intent intent = new Intent(packageContext, ApplyFormDetailActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else {
                Intent intent = new Intent(packageContext, ApplyFormDetailActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            }
        } else if ("2276".equals(deviceModel)) {
            Intent intent = new Intent(packageContext, ApplyFormDetailActivitySsc.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        } else {
            Intent intent = new Intent(packageContext, ApplyFormDetailActivity.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        }
    }

    /**
     * Same shape as the apply builder with other targets: "2" goes to the Lfs screen, "9" to the
     * Fc screen, and any other code except "1" to CheckReceiveDetailActivity. Within "1", model
     * "2276" selects the Ssc screen and everything else the Lfn screen. Example: species "1" with
     * model "100" fails the "2276" test and yields CheckReceiveDetailLfnActivity.
     */
    private Intent buildCheckReceiveDetailIntent(Context packageContext, String deviceSpecies, String deviceModel) {
        if (packageContext == null) return null;
        if (!LbStrUtil.toValidStr(deviceSpecies).equals("1")) {
            if (LbStrUtil.toValidStr(deviceSpecies).equals("2")) {
                Intent intent = new Intent(packageContext, CheckReceiveDetailLfsActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("9")) {
                Intent intent = new Intent(packageContext, CheckReceiveDetailFcActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else {
                Intent intent = new Intent(packageContext, CheckReceiveDetailActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            }
        } else if ("2276".equals(deviceModel)) {
            Intent intent = new Intent(packageContext, CheckReceiveDetailActivitySsc.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        } else {
            Intent intent = new Intent(packageContext, CheckReceiveDetailLfnActivity.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        }
    }

    /**
     * Ignores the device model. "1" and "9" both open CheckTaskDetailActivity and "2" opens the
     * Lfs variant. Every other code, including one listed nowhere, opens CheckTaskDynamicActivity,
     * so it never returns null for a non-null context.
     */
    private Intent buildCheckTaskDetailIntent(Context packageContext, String deviceSpecies) {
        if (packageContext == null) return null;
        if (!LbStrUtil.toValidStr(deviceSpecies).equals("1")) {
            if (LbStrUtil.toValidStr(deviceSpecies).equals("2")) {
                Intent intent = new Intent(packageContext, CheckTaskDetailLfsActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("9")) {
                Intent intent = new Intent(packageContext, CheckTaskDetailActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else {
                Intent intent = new Intent(packageContext, CheckTaskDynamicActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            }
        } else {
            Intent intent = new Intent(packageContext, CheckTaskDetailActivity.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        }
    }

    /**
     * Does not branch on species; it only forwards the parsed value as the extra.
     */
    private Intent buildClientListIntent(Context packageContext, String deviceSpecies) {
        if (packageContext == null) return null;
        Intent intent = new Intent(packageContext, ClientListActivity.class);
        intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
        return intent;
    }

    /**
     * The only builder that adds no "deviceSpecies" extra.
     */
    private Intent buildQrcodeIntent(Context packageContext) {
        if (packageContext == null) return null;
        return new Intent(packageContext, QrcodeActivity.class);
    }

    /**
     * Only species "1" and "2" produce an Intent, both for ReformTaskDetailActivity. Any other
     * code returns null even with a valid context, so the result must be checked before it is
     * started.
     */
    private Intent buildReformTaskDetailIntent(Context packageContext, String deviceSpecies) {
        if (packageContext == null) return null;
        if (!LbStrUtil.toValidStr(deviceSpecies).equals("1")) {
            if (LbStrUtil.toValidStr(deviceSpecies).equals("2")) {
                Intent intent = new Intent(packageContext, ReformTaskDetailActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else {
                return null;
            }
        } else {
            Intent intent = new Intent(packageContext, ReformTaskDetailActivity.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        }
    }

    /**
     * Maps six species codes to report screens and returns null for all others. Example: species
     * "5" fails the "1", "2", "9" and "4" tests, matches "5" and yields ReportDetailPpiActivity;
     * species "3" falls through every test and returns null.
     */
    private Intent buildReportDetailIntent(Context packageContext, String deviceSpecies) {
        if (packageContext == null) return null;
        if (!LbStrUtil.toValidStr(deviceSpecies).equals("1")) {
            if (LbStrUtil.toValidStr(deviceSpecies).equals("2")) {
                Intent intent = new Intent(packageContext, ReportDetailLfsActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("9")) {
                Intent intent = new Intent(packageContext, ReportDetailFcActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("4")) {
                Intent intent = new Intent(packageContext, ReportDetailPppActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("5")) {
                Intent intent = new Intent(packageContext, ReportDetailPpiActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else if (LbStrUtil.toValidStr(deviceSpecies).equals("6")) {
                Intent intent = new Intent(packageContext, ReportDetailVpsActivity.class);
                intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
                return intent;
            } else {
                return null;
            }
        } else {
            // Species "1" is caught by the outer condition, so it reaches the Lfn report screen
            // without meeting any inner test.
            Intent intent = new Intent(packageContext, ReportDetailLfnActivity.class);
            intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
            return intent;
        }
    }

    /**
     * Every species opens the same revise screen; only the extra's value differs.
     */
    private Intent buildReportReviseDetailIntent(Context packageContext, String deviceSpecies) {
        if (packageContext == null) return null;
        Intent intent = new Intent(packageContext, CheckReportReviseDetailActivity.class);
        intent.putExtra("deviceSpecies", LbStrUtil.getIntFromStr(deviceSpecies));
        return intent;
    }

    /**
     * Registers one anonymous callback with the GoToUtil singleton, and each override delegates to
     * its matching private builder, so routing rules change in the builders, not here. Being an
     * inner instance that calls this class's methods, the callback keeps a reference to this
     * Application.
     */
    private void initGoToUtil(){
        GoToUtil.getInstance().init(new GoToUtil.GoToCallBack() {
            @Override
            public Intent gotoApplyDetail(Context packageContext, String deviceSpecies, String deviceModel) {
                return buildApplyDetailIntent(packageContext, deviceSpecies, deviceModel);
            }

            @Override
            public Intent gotoCheckReceiveDetail(Context packageContext, String deviceSpecies, String deviceModel) {
                return buildCheckReceiveDetailIntent(packageContext, deviceSpecies, deviceModel);
            }

            @Override
            public Intent gotoCheckTaskDetail(Context packageContext, String deviceSpecies) {
                return buildCheckTaskDetailIntent(packageContext, deviceSpecies);
            }

            @Override
            public Intent gotoClientList(Context packageContext, String deviceSpecies) {
                return buildClientListIntent(packageContext, deviceSpecies);
            }

            @Override
            public Intent gotoQrcode(Context packageContext) {
                return buildQrcodeIntent(packageContext);
            }

            @Override
            public Intent gotoReformTaskDetail(Context packageContext, String deviceSpecies) {
                return buildReformTaskDetailIntent(packageContext, deviceSpecies);
            }

            @Override
            public Intent gotoReportDetail(Context packageContext, String deviceSpecies) {
                return buildReportDetailIntent(packageContext, deviceSpecies);
            }

            @Override
            public Intent gotoReportReviseDetail(Context packageContext, String deviceSpecies) {
                return buildReportReviseDetailIntent(packageContext, deviceSpecies);
            }
        });
    }
    /**
     * super.onCreate runs first, so the base AL_Application setup is done before either
     * registration below.
     */
    @Override public void onCreate() {
        super.onCreate();
        // The lambda body runs only when the quit callback fires, so
        // WifiClientManager.getInstance().getBlueClient() is looked up at that moment, not during
        // onCreate; the last two arguments to closeHatWifi are passed as null.
        BL_AppExitUtil.getInstance().registerAppQuitCallBack(() -> ClientUtil.closeHatWifi(WifiClientManager.getInstance().getBlueClient(), null, null));
        // Until this runs, GoToUtil holds no callback from this class.
        initGoToUtil();
    }

}
