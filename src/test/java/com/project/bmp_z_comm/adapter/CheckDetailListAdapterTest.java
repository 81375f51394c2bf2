/*
 * Builds adapter rows by hand, creates and binds their view holders in a real activity, and reads
 * the bound texts back. One test takes a single scene row through each mode switch and checks
 * which count source it shows. The other checks the item number a merged row shows.
 */
package com.project.bmp_z_comm.adapter;

import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * A scene row of the check detail list: the item count, qualified and unqualified counts and the
 * completion percent all come from one source, picked by the mode (reform counts, the user's own
 * counts in an open check group, else the plan's totals), and the assessment wording in AP mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDetailListAdapterTest {

    /**
     * The three count sources are set to differ so that each mode shows something distinct: plan 8
     * items with 5 OK and 1 NG, the user's own 4 with 3 OK and 1 NG, and reform 2 with 1 OK. No
     * reform NG is set.
     */
    private static AL_InspectionScenePojo scene() {
        AL_InspectionScenePojo scene = new AL_InspectionScenePojo();
        scene.setSceneTypeName("机房");
        scene.setInspectionProjectTotal(8L);
        scene.setOkcheck(5L);
        scene.setNgcheck(1L);
        scene.setCurTotal(4);
        scene.setCurOk(3);
        scene.setCurNg(1);
        scene.setReformTotal(2);
        scene.setReformOk(1);
        return scene;
    }

    /**
     * Joins items/qualified/unqualified, then the percent, then the qualified-count title, into
     * one string to compare.
     */
    private static String shown(CheckDetailListAdapter adapter, AppCompatActivity activity) {
        CheckDetailListAdapter.CheckSceneListViewHolder holder = (CheckDetailListAdapter.CheckSceneListViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.check_project.getText() + "/" + holder.qualify_num.getText() + "/"
                + holder.unqualify_num.getText() + " " + holder.integrity_tips.getText()
                + " " + holder.qualify_num_title.getText();
    }

    @Test
    public void sceneCountsAndPercentComeFromTheModesSource() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String ok = activity.getString(R.string.bmp_comm_check_qualify_num_tips);
        String okAp = activity.getString(R.string.bmp_comm_check_qualify_num_tips_ap);
        CheckDetailListAdapter adapter = new CheckDetailListAdapter(activity, 1,
                new ArrayList<>(Arrays.asList(new CheckDetailPojo(scene()))));

        // Default mode uses the plan totals: (5 + 1) / 8 = 75.00%.
        assertEquals("8/5/1 75.00% " + ok, shown(adapter, activity));
        // an open check group shows the user's own counts, unless switched to all
        adapter.setCheckGroupInfo(true, true, "u1", false);
        // In an open check group the user's own counts are shown: (3 + 1) / 4 = 100.00%.
        assertEquals("4/3/1 100.00% " + ok, shown(adapter, activity));
        adapter.setCheckGroupInfo(true, false, "u1", false);
        assertEquals("8/5/1 75.00% " + ok, shown(adapter, activity));
        // reform counts win over everything
        adapter.setCheckGroupInfo(true, true, "u1", false).setReform(true).setAp(true);
        // Reform mode shows 2/1/0, since reform NG is unset and counts as 0, and 1 / 2 = 50.00%.
        // AP mode swaps the title for its own wording.
        assertEquals("2/1/0 50.00% " + okAp, shown(adapter, activity));

        // a scene without items counts as done
        CheckDetailListAdapter empty = new CheckDetailListAdapter(activity, 1,
                new ArrayList<>(Arrays.asList(new CheckDetailPojo(new AL_InspectionScenePojo()))));
        // With no items the counts are 0/0/0, and the percent is 100.00% instead of coming from a
        // division by zero.
        assertEquals("0/0/0 100.00% " + ok, shown(empty, activity));
    }

    private static AL_CheckItemPojo item(String no) {
        AL_CheckItemPojo item = new AL_CheckItemPojo();
        item.setItemName("门锁");
        item.setItemNo(no);
        return item;
    }

    @Test
    public void aMergedRowShowsOnlyTheNumberPartAllItsItemsShare() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // "4.2" shares no leading part with "3.1(a)" and "3.1(b)", so the merged row shows an
        // empty number.
        CheckDetailPojo row = new CheckDetailPojo(item("3.1(a)")).checkItemAdd(item("4.2")).checkItemAdd(item("3.1(b)"));
        CheckDetailListAdapter adapter = new CheckDetailListAdapter(activity, 1, new ArrayList<>(Arrays.asList(row)));
        CheckDetailListAdapter.CheckItemMulCollapseViewHolder holder = (CheckDetailListAdapter.CheckItemMulCollapseViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("", holder.itemno.getText().toString());
    }
}
