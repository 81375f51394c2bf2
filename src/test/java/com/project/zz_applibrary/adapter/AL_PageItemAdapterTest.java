/*
 * Tests AL_PageItemAdapter under Robolectric by building it over a list of page-item pojos and
 * then creating and binding each row by hand, with no RecyclerView layout pass. A fresh activity
 * and parent come from open() before each test, and the adapter and bind helpers depend on them.
 * Each test runs on a new instance, so form starts with null fields and changed starts empty.
 * Edits in bound rows write into form through property names and report row indexes into changed,
 * which the tests then check together with view types, holder classes, input ranges and option
 * state.
 */
package com.project.zz_applibrary.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.db.entity.AL_DynamicParamItemPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDividerEndPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDividerStartPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.LaPIUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The page-item list as the form screens use it: each item kind gets its own row layout, edits go
 * into the bound business pojo and are reported with the row index, limits become input ranges,
 * and button choices keep one option chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class AL_PageItemAdapterTest {

    /** A business pojo as the screens bind them: fields set by name. */
    static class Form {
        /**
         * The tests pass these field names as strings to setBindProperty and then read the fields
         * directly, so renaming a field breaks the binding without any compile error.
         */
        String remark;
        String kind;
    }

    private AppCompatActivity activity;
    /**
     * Passed as the parent to onCreateViewHolder for inflation only; it is never attached to a
     * window.
     */
    private FrameLayout parent;
    private final Form form = new Form();
    /**
     * Filled by the callback registered in adapter(); comparing it as a whole list makes the order
     * and the number of reports count as well as the values.
     */
    private final List<Integer> changed = new ArrayList<>();

    @Before
    public void open() {
        // setup() carries the activity through create, start and resume, so it has the theme that
        // row layouts need when inflated.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private AL_PageItemAdapter<Form> adapter(List<AL_PageItemPojo<Form>> items) {
        AL_PageItemAdapter<Form> adapter = new AL_PageItemAdapter<>(activity, items);
        // Only the reported position is recorded; the pojo passed with it is ignored.
        adapter.setOnValueChangeCallBack((position, pojo) -> changed.add(position));
        return adapter;
    }

    private RecyclerView.ViewHolder bind(AL_PageItemAdapter<Form> adapter, int position) {
        // A new holder is created for each call, with the view type of that position, so a later
        // bind after changing an item gets fresh views and not the earlier row's views.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Both the choose type and the orientation feed getItemViewType: choose(2, true) and choose(2,
     * false) expect different types and holders below.
     */
    private static AL_PIChoosePojo<Form> choose(int type, boolean vertical) {
        AL_PIChoosePojo<Form> pojo = new AL_PIChoosePojo<>();
        pojo.setChooseType(type);
        pojo.setVertical(vertical);
        return pojo;
    }

    @Test
    public void textRowsDrawTheirValueBesideTheTitle() {
        AL_PITxtPojo<Form> txt = new AL_PITxtPojo<>();
        AL_PITxtTipPojo<Form> tip = new AL_PITxtTipPojo<>();
        for (AL_PageItemPojo<Form> pojo : Arrays.<AL_PageItemPojo<Form>>asList(txt, tip)) {
            pojo.setTitleStr("设备类别:");
            pojo.setContentStr("曳引驱动乘客电梯");
        }
        AL_PageItemAdapter<Form> adapter = adapter(Arrays.asList(txt, tip));
        // Listed in item order: the id of the value view in the text row, then in the tip row.
        int[] values = {R.id.al_ipt_value, R.id.al_iptt_value};
        for (int i = 0; i < values.length; i++) {
            View row = bind(adapter, i).itemView;
            // Exactly 1080 wide with an unspecified height; a value view measured at width 0 would
            // mean the title left it no room.
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            TextView value = row.findViewById(values[i]);
            assertTrue("row " + i, value.getMeasuredWidth() > 0);
        }
    }

    @Test
    public void eachItemKindGetsItsOwnRowLayout() {
        AL_PIInputPojo<Form> lines = new AL_PIInputPojo<>();
        // Setting three input lines moves a plain input from the single-line row (30004) to the
        // multi-line row (30006).
        lines.setInputLines(3);
        List<AL_PageItemPojo<Form>> items = Arrays.asList(new AL_PITxtPojo<>(), new AL_PITxtTipPojo<>(),
                new AL_PIInputPojo<>(), lines, new AL_PIDatePojo<>(),
                choose(1, false), choose(2, true), choose(2, false), choose(3, false), choose(4, false),
                new AL_PIDividerStartPojo<>(), new AL_PIDividerEndPojo<>());
        // Kept in step with items and holders by index, so adding an item needs a matching entry
        // in both arrays.
        int[] types = {30001, 30002, 30004, 30006, 30011, 30012, 30013, 30014, 30015, 30016, 30020, 30021};
        Class<?>[] holders = {AL_PageItemAdapter.AL_PITxtViewHolder.class, AL_PageItemAdapter.AL_PITxtTipViewHolder.class,
                AL_PageItemAdapter.AL_PIInputSingleViewHolder.class, AL_PageItemAdapter.AL_PIInputMultipleViewHolder.class,
                AL_PageItemAdapter.AL_PIDateViewHolder.class, AL_PageItemAdapter.AL_PIChooseLayoutViewHolder.class,
                AL_PageItemAdapter.AL_PIChooseListVerticalViewHolder.class, AL_PageItemAdapter.AL_PIChooseListHorizontalViewHolder.class,
                AL_PageItemAdapter.AL_PIChooseCheckViewHolder.class, AL_PageItemAdapter.AL_PIChooseButtonViewHolder.class,
                AL_PageItemAdapter.AL_PIDividerStartViewHolder.class, AL_PageItemAdapter.AL_PIDividerEndViewHolder.class};
        AL_PageItemAdapter<Form> adapter = adapter(items);
        for (int i = 0; i < items.size(); i++) {
            assertEquals("type of item " + i, types[i], adapter.getItemViewType(i));
            // every row binds on its own layout
            assertEquals(holders[i], bind(adapter, i).getClass());
        }
        // a missing item falls back to the text row
        assertEquals(30001, adapter.getItemViewType(items.size()));
    }

    @Test
    public void aGroupOfFourInputsGetsTheGroupRow() {
        AL_PIInputMulPojo<Form> group = new AL_PIInputMulPojo<>();
        for (String unit : new String[]{"层", "站", "门", "米"}) {
            AL_PIInputPojo<Form> input = new AL_PIInputPojo<>();
            input.setUnitStr(unit);
            group.getDataList().add(input);
        }
        // With four inputs in the group, the holder shows its third input slot.
        AL_PageItemAdapter.AL_PIInputMulItemViewHolder holder = (AL_PageItemAdapter.AL_PIInputMulItemViewHolder) bind(adapter(Arrays.asList(group)), 0);
        assertEquals(View.VISIBLE, holder.three_layout.getVisibility());
    }

    @Test
    public void eachInputOfAGroupShowsItsOwnUnit() {
        AL_PIInputMulPojo<Form> group = new AL_PIInputMulPojo<>();
        group.setTitleStr("层站数:");
        for (String unit : new String[]{"层", "站"}) {
            AL_PIInputPojo<Form> input = new AL_PIInputPojo<>();
            input.setUnitStr(unit);
            group.getDataList().add(input);
        }
        AL_PageItemAdapter.AL_PIInputMulItemViewHolder holder = (AL_PageItemAdapter.AL_PIInputMulItemViewHolder) bind(adapter(Arrays.asList(group)), 0);
        // Units are shown in the order the inputs were added to the group's data list.
        assertEquals("层", holder.one_unit.getText().toString());
        assertEquals("站", holder.two_unit.getText().toString());
    }

    @Test
    public void editedInputGoesIntoTheBoundPojoAndIsReportedWithItsRow() {
        AL_PIInputPojo<Form> input = new AL_PIInputPojo<>();
        input.setEdit(true);
        input.setBindPojo(form);
        input.setBindProperty("remark");
        // The input sits at index 1 behind a text row, so the reported position has to be the row
        // index and not 0.
        AL_PageItemAdapter<Form> adapter = adapter(Arrays.asList(new AL_PITxtPojo<>(), input));
        AL_PageItemAdapter.AL_PIInputSingleViewHolder holder = (AL_PageItemAdapter.AL_PIInputSingleViewHolder) bind(adapter, 1);

        // text set while the field is not focused is not an edit
        holder.value.setText("draft");
        assertNull(form.remark);

        // Focus is what turns the following setText into an edit.
        holder.value.requestFocus();
        holder.value.setText("lift 3");
        assertEquals("lift 3", form.remark);
        assertEquals("lift 3", input.getValue());
        // One setText produces exactly one report. The earlier unfocused setText reported nothing,
        // or this list would hold more entries.
        assertEquals(Arrays.asList(1), changed);

        // a read-only item never writes
        input.setEdit(false);
        // Rebinds so that the new holder is built from the item's changed edit flag.
        holder = (AL_PageItemAdapter.AL_PIInputSingleViewHolder) bind(adapter, 1);
        holder.value.requestFocus();
        holder.value.setText("other");
        assertEquals("lift 3", form.remark);
    }

    @Test
    public void limitsBecomeInputRanges() {
        // Limit strings take the forms shown: "range:" with min and max joined by "#@#",
        // "LessThan:" for a maximum and "morethan:" for a minimum, each with the letter case used
        // here.
        AL_PIInputPojo<Form> range = limited("range:5#@#10");
        AL_PIInputPojo<Form> below = limited("LessThan:8");
        AL_PIInputPojo<Form> above = limited("morethan:2");
        AL_PIInputPojo<Form> zero = limited("range:0#@#100");
        AL_PIInputPojo<Form> open = limited("range:5");
        // Ranges are filled only by initInterLockRefreshMap, not when the limit is set, and the
        // same call records each item's list position as its bind index.
        adapter(Arrays.asList(range, below, above, zero, open)).initInterLockRefreshMap();

        assertEquals(5f, range.getInputMin(), 0f);
        assertEquals(10f, range.getInputMax(), 0f);
        assertNull(below.getInputMin());
        assertEquals(8f, below.getInputMax(), 0f);
        assertEquals(2f, above.getInputMin(), 0f);
        assertNull(above.getInputMax());
        // a bound of zero or less is no bound
        assertNull(zero.getInputMin());
        assertEquals(100f, zero.getInputMax(), 0f);
        // without both bounds a range sets nothing
        assertNull(open.getInputMin());
        assertNull(open.getInputMax());
        assertEquals(Integer.valueOf(0), range.getBindIndex());

        // checked against the range: inclusive, and an empty value passes
        range.setContentStr("10");
        // With a max of 10, "10" passes and "10.5" is over.
        assertTrue(range.limitQualify());
        range.setContentStr("10.5");
        assertFalse(range.limitQualify());
    }

    private static AL_PIInputPojo<Form> limited(String limit) {
        AL_PIInputPojo<Form> pojo = new AL_PIInputPojo<>();
        pojo.setLimit(limit);
        return pojo;
    }

    @Test
    public void buttonChoiceKeepsOneOptionAndWritesItsCode() {
        // A button choice laid out horizontally binds as AL_PIChooseButtonViewHolder, whose inner
        // list holds the options.
        AL_PIChoosePojo<Form> pojo = choose(AL_PIChoosePojo.CHOOSE_TYPE_BUTTON, false);
        pojo.setEdit(true);
        pojo.setBindPojo(form);
        pojo.setBindProperty("kind");
        pojo.setDataList(Arrays.asList(new AL_ChooseListPojo<>("A", "合格"), new AL_ChooseListPojo<>("B", "不合格")));
        AL_PageItemAdapter<Form> adapter = adapter(new ArrayList<>(Arrays.asList(pojo)));
        AL_PageItemAdapter.AL_PIChooseButtonViewHolder holder = (AL_PageItemAdapter.AL_PIChooseButtonViewHolder) bind(adapter, 0);
        AL_ChooseRbListAdapter options = (AL_ChooseRbListAdapter) holder.recyclerview.getAdapter();

        // Trace: clicking option 0 writes "A", and clicking option 1 writes "B" and clears option
        // 0. Clicking option 1 again clears it and writes "". Each click reports row 0, which
        // gives three zeros.
        click(options, holder.recyclerview, 0);
        assertEquals("A", form.kind);
        click(options, holder.recyclerview, 1);
        assertEquals("B", form.kind);
        assertFalse(pojo.getDataList().get(0).isChoose());
        assertEquals("B", options.getChooseValues(","));
        // choosing the chosen option again takes it back
        click(options, holder.recyclerview, 1);
        assertEquals("", form.kind);
        assertEquals(Arrays.asList(0, 0, 0), changed);

        // the option list takes a stored value back in the same form
        options.changeValueChoose("A、B", "、");
        assertEquals("A、B", options.getChooseValues("、"));
    }

    @Test
    public void numberCellsOfAMultiInputTakeTheNumberKeyboard() {
        AL_DynamicParamItemPojo param = new AL_DynamicParamItemPojo();
        param.setParamType("6");
        param.setParamAstrict("num(8/2)");
        // The dynamic param goes through LaPIUtil to build the item, which binds as the input-list
        // row whose cells come from an inner adapter.
        AL_PageItemPojo<Form> item = LaPIUtil.initPageItemPojoByDynamicParam(param, "", new HashMap<>(), true, false);
        AL_PageItemAdapter.AL_PIInputListViewHolder holder = (AL_PageItemAdapter.AL_PIInputListViewHolder) bind(adapter(Arrays.asList(item)), 0);
        RecyclerView.Adapter cells = holder.recyclerview.getAdapter();
        RecyclerView.ViewHolder cell = cells.createViewHolder(holder.recyclerview, 0);
        cells.bindViewHolder(cell, 0);
        EditText value = cell.itemView.findViewById(R.id.al_itil_value);
        // Masking keeps only the class bits, so flags such as signed or decimal do not affect the
        // check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, value.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    private static void click(AL_ChooseRbListAdapter adapter, RecyclerView parent, int position) {
        // Each click binds a new row for the position, so the chosen state is read from the option
        // data and not from any earlier row's views.
        AL_ChooseRbListAdapter.AL_ChooseRbListViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, position);
        row.item_layout.performClick();
    }
}
