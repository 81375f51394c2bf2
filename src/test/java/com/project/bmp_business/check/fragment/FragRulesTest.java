/*
 * Checks the rules behind the home tab's figures without any server. One test covers how
 * PieLegendAdapter binds percent, value and selection. The others cover how HomeUtil fills a menu
 * entry's shown value from to-do and achievement targets. Entries come from entry(), which sets
 * the permission code and applies HomeUtil's default show before any target is applied.
 */
package com.project.bmp_business.check.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.project.bmp_business.R;

import com.project.bmp_business.adapter.PieLegendAdapter;
import com.project.bmp_business.pojo.PieLegendPojo;
import com.project.bmp_business.util.HomeUtil;
import com.project.zz_applibrary.pojo.AL_AchieveTargetPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the main tabs' statistics and menu entries rest on. */
@RunWith(RobolectricTestRunner.class)
public class FragRulesTest {

    /**
     * Builds and binds a fresh row on each call, with a FrameLayout as parent and view type 0, so
     * position 1 below is bound twice on separate rows.
     */
    private View bind(PieLegendAdapter adapter, int position) {
        PieLegendAdapter.LegendViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void pieLegendShowsClampedPercentsAndMarksTheSelectedSlice() {
        // Percents are given as fractions: 0f shows 0%, 1.5f is clamped to 100%, and 0.1234f
        // rounds to one decimal as 12.3%.
        List<PieLegendPojo> legends = Arrays.asList(
                new PieLegendPojo("待检测", "7", 0f),
                new PieLegendPojo("检测中", "1200元", 1.5f),
                new PieLegendPojo("已检测", "2", 0.1234f));
        PieLegendAdapter adapter = new PieLegendAdapter(RuntimeEnvironment.getApplication(), legends, null);
        // Set before any row is bound, so binding position 2 draws it as selected.
        adapter.setSelectedPosition(2);
        List<Integer> clicked = new ArrayList<>();
        adapter.setClickListener((view, position) -> clicked.add(position));

        assertEquals("0%", text(bind(adapter, 0), R.id.bmp_ipl_percent).getText().toString());
        assertEquals("100%", text(bind(adapter, 1), R.id.bmp_ipl_percent).getText().toString());
        assertEquals("1200元", text(bind(adapter, 1), R.id.bmp_ipl_value).getText().toString());
        View selected = bind(adapter, 2);
        assertEquals("12.3%", text(selected, R.id.bmp_ipl_percent).getText().toString());
        // the selected slice's name is drawn larger (12sp against 11sp) in the slice's colour
        assertTrue(text(selected, R.id.bmp_ipl_name).getTextSize() > text(bind(adapter, 0), R.id.bmp_ipl_name).getTextSize());

        // The click goes to the row's item layout, and the listener receives the bound position,
        // 2.
        selected.findViewById(R.id.bmp_ipl_item_layout).performClick();
        assertEquals(Arrays.asList(2), clicked);
    }

    private AL_RolePermissionPojo entry(String code) {
        AL_RolePermissionPojo p = new AL_RolePermissionPojo();
        p.setPermissionCode(code);
        // Applied before any target is set, so each test starts from the entry's default show.
        HomeUtil.initRolePermissionDefaultShow(p);
        return p;
    }

    @Test
    public void toDoCountsGoToTheirEntriesAsWholeNumbers() {
        AL_ToDoTargetPojo todo = new AL_ToDoTargetPojo();
        // "07" is expected back as 7 and the empty count as 0, so counts arrive as whole numbers.
        todo.setCheckDocAssignUnassignedCt("07");
        todo.setCheckDocAssignUnclaimedCt("");
        todo.setCheckDocNotFollowedUpCt("3");

        AL_RolePermissionPojo assign = entry("work_check_assign");
        AL_RolePermissionPojo receive = entry("work_check_receive");
        AL_RolePermissionPojo applyAssign = entry("work_apply_assign");
        AL_RolePermissionPojo maintain = entry("work_maintain_handle");
        AL_RolePermissionPojo query = entry("query_check");
        // Set after the defaults, so the assertion below can see that the to-do step left it
        // untouched.
        query.setPermissionValueOne("kept");
        for (AL_RolePermissionPojo p : Arrays.asList(assign, receive, applyAssign, maintain, query)) {
            HomeUtil.initHomeToDoTarget(p, todo);
        }

        assertEquals("7", assign.getPermissionValueOne());
        assertEquals("0", receive.getPermissionValueOne());
        // the apply assignment entry shows the forms not followed up
        assertEquals("3", applyAssign.getPermissionValueOne());
        assertEquals("0", maintain.getPermissionValueOne());
        // entries without a to-do keep what they show
        assertEquals("kept", query.getPermissionValueOne());
    }

    @Test
    public void invoicedUnpaidTileShowsItsOwnCount() {
        AL_AchieveTargetPojo target = new AL_AchieveTargetPojo();
        // The two counts differ, so the asserted 4 shows the tile reads invoiceNotCharge and not
        // notInvoiceCharge.
        target.setInvoiceNotCharge(4);
        target.setNotInvoiceCharge(9);
        AL_RolePermissionPojo invoicedUnpaid = entry("achieve_dso_has_bill_not");
        HomeUtil.initHomeAchieveTarget(invoicedUnpaid, target);

        assertEquals("4", invoicedUnpaid.getPermissionValueOne());
    }
}
