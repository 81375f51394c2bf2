/*
 * Opens AL_DialogUtil's pickers on a plain activity, finds the latest dialog through ShadowDialog,
 * and drives its views by id. Rows are clicked through clickRow, since the lists are not laid out
 * in these tests. Results reach the test through list-adding callbacks. Each test checks what was
 * handed back and that the dialog closed.
 */
package com.project.zz_applibrary.util;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The choosers the screens open through AL_DialogUtil hand back what the person picked.
 */
@RunWith(RobolectricTestRunner.class)
public class AL_DialogUtilTest {

    private AppCompatActivity activity;

    @Before
    public void open() {
        // A real activity set up through Robolectric gives the dialogs a window to show in.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Creates and binds a view holder for the position outside any layout pass, then clicks the
     * rowId view in it, so the adapter's click handling runs for that position.
     */
    private static void clickRow(RecyclerView list, int position, int rowId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(rowId).performClick();
    }

    @Test
    public void filterPickerSearchesByTextAndHandsBackThePickedEntry() {
        List<AL_ChooseListPojo> types = Arrays.asList(new AL_ChooseListPojo<>("1", "电梯"),
                new AL_ChooseListPojo<>("2", "起重机"), new AL_ChooseListPojo<>("3", "杂物电梯"));
        List<AL_ChooseListPojo> picked = new ArrayList<>();
        // Each pick is appended to picked through the callback.
        AL_DialogUtil.showPojoPickerFilter(activity, "设备类别", types, picked::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.al_dpf_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.al_ihs_search_input)).setText("电梯");
        // Searching 电梯 keeps 电梯 and 杂物电梯, both containing the text, so the count drops from 3 to
        // 2.
        dialog.findViewById(R.id.al_ihs_search_sure).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 of the filtered list is 杂物电梯, types.get(2), which shows the pick comes from
        // the filtered list; picking also closes the dialog.
        clickRow(list, 1, R.id.al_ip_item_layout);
        assertEquals(Arrays.asList(types.get(2)), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void multiDictPickerStartsFromTheChosenCodesAndHandsBackTheDicts() {
        List<AL_DictDataPojo> dicts = Arrays.asList(new AL_DictDataPojo(1, "外观"),
                new AL_DictDataPojo(2, "功能"), new AL_DictDataPojo(3, "安全"));
        List<List<AL_DictDataPojo>> results = new ArrayList<>();
        // Starting codes are matched by value, so "2" preselects 功能, and confirming at once
        // returns only that dict.
        AL_DialogUtil.showDictPickerMul(activity, "检验项目", dicts, Arrays.asList("2"), results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.al_dpm_operate_sure).performClick();
        assertEquals(Arrays.asList(dicts.get(1)), results.get(0));
        assertFalse(dialog.isShowing());

        // Opens again from code 2; clicking row 2 selects 安全 and clicking row 1 deselects 功能, so
        // confirm returns only dicts.get(2).
        AL_DialogUtil.showDictPickerMul(activity, "检验项目", dicts, Arrays.asList("2"), results::add);
        dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.al_dpm_recyclerview);
        clickRow(list, 2, com.project.zz_baselibrary.R.id.bl_icc_item_layout);
        clickRow(list, 1, com.project.zz_baselibrary.R.id.bl_icc_item_layout);
        dialog.findViewById(R.id.al_dpm_operate_sure).performClick();
        assertEquals(Arrays.asList(dicts.get(2)), results.get(1));
    }
}
