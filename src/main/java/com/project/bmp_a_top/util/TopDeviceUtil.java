/*
 * Maps a device species string to the matching device-detail activity and passes the resulting
 * Intent to a BL_Consumer instead of starting it, using the same species codes and "deviceSpecies"
 * extra as the client-list routing.
 */
package com.project.bmp_a_top.util;

import android.content.Context;
import android.content.Intent;

import com.project.bmp_factoryCar.mvp.ui.activity.DeviceDetailFcActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.DeviceDetailLfnActivity;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceDetailLfsActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.DeviceDetailPpiActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceDetailPppActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.DeviceDetailVpsActivity;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class TopDeviceUtil {

    /**
     * Does nothing, and never calls the consumer, when context or consumer is null. Each supported
     * code gets its own activity class; for example, "2" gives DeviceDetailLfsActivity with the
     * extra deviceSpecies=2. The species is compared after passing through toValidString.
     */
    public static final void gotoDeviceDetailActivity(Context context, String deviceSpecies, BL_Consumer<Intent> consumer) {
        if (context != null && consumer != null) {
            if (BL_StringUtil.toValidString(deviceSpecies).equals("1")) {
                Intent intent = new Intent(context, DeviceDetailLfnActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("2")) {
                Intent intent = new Intent(context, DeviceDetailLfsActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("4")) {
                Intent intent = new Intent(context, DeviceDetailPppActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("5")) {
                Intent intent = new Intent(context, DeviceDetailPpiActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("6")) {
                Intent intent = new Intent(context, DeviceDetailVpsActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("9")) {
                Intent intent = new Intent(context, DeviceDetailFcActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else {
                // Codes other than 1, 2, 4, 5, 6 and 9 hand the consumer a null Intent, which the
                // caller has to check before launching.
                consumer.onAccept(null);
            }
        }
    }
}
