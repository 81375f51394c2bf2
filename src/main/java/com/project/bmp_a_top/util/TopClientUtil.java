/*
 * Picks a client-list screen for a device species and hands back an Intent through a BL_Consumer
 * instead of starting it, so the caller decides how to launch it. gotoClientChoose reads the
 * user's business-scope list from AL_UserUtil. An empty or null list defaults to species "1", a
 * list of one uses that entry's key, and a longer list shows a bottom menu of the entries' values,
 * where a tap picks the key. gotoClientList then maps the species string to an activity class.
 */
package com.project.bmp_a_top.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_factoryCar.mvp.ui.activity.ClientListFcActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ClientListLfnActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ClientListLfsActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ClientListPpiActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ClientListPppActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.ClientListVpsActivity;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TopClientUtil {

    public static final void gotoClientChoose(AppCompatActivity activity, BL_Consumer<Intent> consumer) {
        List<AL_DictDataPojo> businessScopeList = AL_UserUtil.getInstance().getBusinessScopeList();
        if (businessScopeList != null && businessScopeList.size() > 0) {
            if (businessScopeList.size() == 1) {
                if (businessScopeList.get(0) != null) {
                    // "" + getDictKey() turns the key into a string; if the key is a null
                    // reference, this gives "null", which gotoClientList treats as unknown and
                    // answers with a null Intent.
                    gotoClientList(activity, "" + businessScopeList.get(0).getDictKey(), consumer);
                }
            } else if (businessScopeList.size() > 1) {
                // Null entries are left out of the menu, and each label goes through toValidString
                // before display.
                List<String> itemList = new ArrayList<>();
                for (int i = 0;i<businessScopeList.size(); i++) {
                    AL_DictDataPojo businessScope = businessScopeList.get(i);
                    if(businessScope != null) {
                        itemList.add(BL_StringUtil.toValidString(businessScope.getDictValue()));
                    }
                }
                BottomMenu.build(activity).
                        setMenuTextList(itemList).setOnMenuItemClickListener((dialog, position) -> {
                    // The range check keeps the tapped position inside businessScopeList before it
                    // is used as an index.
                    if(position >= 0 && position <= businessScopeList.size() -1){
                        if(businessScopeList.get(position) != null){
                            gotoClientList(activity, "" + businessScopeList.get(position).getDictKey(), consumer);
                        }
                    }
                }).show();
            }
        } else {
            // With no scope data at all, species "1" is used, which opens ClientListLfnActivity.
            gotoClientList(activity, "1",consumer);
        }
    }

    /**
     * Does nothing, and never calls the consumer, when either context or consumer is null. For the
     * codes "1", "2", "4", "5", "6" and "9", it builds an Intent for the matching activity and
     * puts the species under the extra "deviceSpecies". For example, "5" gives
     * ClientListPpiActivity with deviceSpecies=5.
     */
    public static final void gotoClientList(Context context, String deviceSpecies,BL_Consumer<Intent> consumer){
        if(context != null && consumer != null){
            if (BL_StringUtil.toValidString(deviceSpecies).equals("1")) {
                Intent intent = new Intent(context, ClientListLfnActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("2")) {
                Intent intent = new Intent(context, ClientListLfsActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("4")) {
                Intent intent = new Intent(context, ClientListPppActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("5")) {
                Intent intent = new Intent(context, ClientListPpiActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("6")) {
                Intent intent = new Intent(context, ClientListVpsActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else if (BL_StringUtil.toValidString(deviceSpecies).equals("9")) {
                Intent intent = new Intent(context, ClientListFcActivity.class);
                intent.putExtra("deviceSpecies", deviceSpecies);
                consumer.onAccept(intent);
            } else {
                // Any other value, such as "3" or a null species, reaches the consumer as a null
                // Intent, so consumers must handle null.
                consumer.onAccept(null);
            }
        }
    }
}
