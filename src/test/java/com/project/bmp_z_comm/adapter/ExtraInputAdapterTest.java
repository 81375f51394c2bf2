/*
 * Builds check items from a comma-separated definition and unit list, binds adapter rows in a real
 * activity, and checks the row types, the bound texts, and the comma-joined answer string in the
 * log detail after edits. Each test gets a fresh activity and parent. The last test covers
 * DictDataAdapter: reusing one holder for two tip rows with ${...} placeholders must leave the
 * caller's value map as it was.
 */
package com.project.bmp_z_comm.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The extra inputs of a check item as the check screens show them: the item's definition
 * ("num(5/2):", "check:", "radio(A#@#B):", "date(...):", "txt:", plain) gives one typed row each,
 * the log detail's comma-joined answers fill the rows, and every edit is written back to the log
 * detail, an unanswered row as "/".
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraInputAdapterTest {

    private AppCompatActivity activity;
    private FrameLayout parent;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private static AL_CheckItemPojo item(String titles, String units) {
        AL_CheckItemPojo item = new AL_CheckItemPojo();
        // The count is the number of comma parts, so a definition of three entries gives "3".
        // Titles and units are stored as given.
        item.setNonCount("" + titles.split(",").length);
        item.setNonTitle(titles);
        item.setNonUnit(units);
        return item;
    }

    /**
     * Answers are stored comma-joined in checkReasonNon under log detail id 7.
     */
    private static AL_CheckLogDetailPojo detail(String answers) {
        AL_CheckLogDetailPojo detail = new AL_CheckLogDetailPojo();
        detail.setCheckLogDetailId(7);
        detail.setCheckReasonNon(answers);
        return detail;
    }

    private RecyclerView.ViewHolder bind(ExtraInputAdapter<AL_CheckLogDetailPojo> adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void definitionGivesTypedRowsFilledFromTheAnswers() {
        ExtraInputAdapter<AL_CheckLogDetailPojo> adapter = new ExtraInputAdapter<>(activity);
        AL_CheckLogDetailPojo detail = detail("12.5,1,B");
        // Six definitions but only one unit ("mm") and three answers. Row 0 gets "12.5" and "mm",
        // the check row gets "1", the radio row gets "B", and later rows have no answer.
        adapter.changeItemData(item("num(5/2):长度,check:有无,radio(A#@#B):类别,date(yyyy-MM):月份,txt:说明,备注",
                "mm"), detail, false);

        assertEquals(6, adapter.getItemCount());
        assertEquals(ExtraInputAdapter.EI_ITEM_TYPE_INPUT, adapter.getItemViewType(0));
        assertEquals(ExtraInputAdapter.EI_ITEM_TYPE_CHECK, adapter.getItemViewType(1));
        assertEquals(ExtraInputAdapter.EI_ITEM_TYPE_RADIO, adapter.getItemViewType(2));
        assertEquals(ExtraInputAdapter.EI_ITEM_TYPE_DATE, adapter.getItemViewType(3));
        assertEquals(ExtraInputAdapter.EI_ITEM_TYPE_TXT, adapter.getItemViewType(4));
        assertEquals(ExtraInputAdapter.EI_ITEM_TYPE_INPUT, adapter.getItemViewType(5));

        ExtraInputAdapter.EIInputViewHolder num = (ExtraInputAdapter.EIInputViewHolder) bind(adapter, 0);
        assertEquals("长度", num.title.getText().toString());
        assertEquals("12.5", num.value.getText().toString());
        assertEquals("mm", num.unit.getText().toString());
        // a row without a unit hides its unit
        ExtraInputAdapter.EIRadioViewHolder radio = (ExtraInputAdapter.EIRadioViewHolder) bind(adapter, 2);
        assertEquals("类别", radio.title.getText().toString());
        // The unit list has no third entry, so the radio row's unit view is gone.
        assertEquals(View.GONE, radio.unit.getVisibility());
        // "A#@#B" splits into two options.
        assertEquals(2, radio.value.getAdapter().getItemCount());

        // read-only: the stored answers stay as they were
        assertEquals("12.5,1,B", detail.getCheckReasonNon());
    }

    @Test
    public void editsAreWrittenBackToTheLogDetail() {
        ExtraInputAdapter<AL_CheckLogDetailPojo> adapter = new ExtraInputAdapter<>(activity);
        AL_CheckLogDetailPojo detail = detail("");
        // Edit mode (true) with no stored answers across three rows.
        adapter.changeItemData(item("check:有无,radio(A#@#B):类别,备注", ""), detail, true);
        // opening for edit already writes every unanswered row as "/"
        assertEquals("/,/,/", detail.getCheckReasonNon());
        // Opening for edit also sets isSubmit to 0.
        assertEquals(Integer.valueOf(0), detail.getIsSubmit());

        ExtraInputAdapter.EICheckViewHolder check = (ExtraInputAdapter.EICheckViewHolder) bind(adapter, 0);
        check.item_layout.performClick();
        assertEquals("1,/,/", detail.getCheckReasonNon());
        check.item_layout.performClick();
        // The second tap writes "0" instead of going back to "/", so the check row does not return
        // to unanswered.
        assertEquals("0,/,/", detail.getCheckReasonNon());

        ExtraInputAdapter.EIRadioViewHolder radio = (ExtraInputAdapter.EIRadioViewHolder) bind(adapter, 1);
        RecyclerView options = radio.value;
        // Creates and binds the option holder by hand at position 1, which is option "B". Tapping
        // it writes "B" into the second slot.
        RecyclerView.ViewHolder option = options.getAdapter().onCreateViewHolder(options, 0);
        options.getAdapter().onBindViewHolder(option, 1);
        option.itemView.performClick();
        assertEquals("0,B,/", detail.getCheckReasonNon());
    }

    @Test
    public void aSecondPointTypedInANumRowKeepsTheDecimals() {
        ExtraInputAdapter<AL_CheckLogDetailPojo> adapter = new ExtraInputAdapter<>(activity);
        AL_CheckLogDetailPojo detail = detail("12.5");
        adapter.changeItemData(item("num(5/2):长度", "mm"), detail, true);
        ExtraInputAdapter.EIInputViewHolder num = (ExtraInputAdapter.EIInputViewHolder) bind(adapter, 0);
        // Fires the field's focus listener as a tap would, before the text change is made.
        num.value.getOnFocusChangeListener().onFocusChange(num.value, true);

        num.value.append(".");
        // The second point is refused, so the field and the stored answer both stay "12.5".
        assertEquals("12.5", num.value.getText().toString());
        assertEquals("12.5", detail.getCheckReasonNon());
    }

    @Test
    public void aNumRowWithoutFormatShowsItsTitle() {
        ExtraInputAdapter<AL_CheckLogDetailPojo> adapter = new ExtraInputAdapter<>(activity);
        // A num definition without a parenthesised format is still read as num, and the text after
        // the colon becomes the title.
        adapter.changeItemData(item("num:宽度", ""), detail("3"), false);
        ExtraInputAdapter.EIInputViewHolder num = (ExtraInputAdapter.EIInputViewHolder) bind(adapter, 0);
        assertEquals("宽度", num.title.getText().toString());
    }

    @Test
    public void aReusedTipRowLeavesTheFieldItShowedBefore() {
        List<Map<String, String>> rows = new ArrayList<>();
        // Two tip rows whose names hold different placeholders, so that binding the second row
        // into the first row's holder shows what reuse does.
        for (String[] r : new String[][]{{"1", "依据${standardA}标准"}, {"2", "依据${standardB}标准"}}) {
            Map<String, String> row = new HashMap<>();
            row.put("num", r[0]);
            row.put("name", r[1]);
            rows.add(row);
        }
        DictDataAdapter adapter = new DictDataAdapter(rows);
        Map<String, String> values = new HashMap<>();
        values.put("standardA", "GB 7588");
        values.put("standardB", "TSG T7001");
        adapter.setSpecialValueMap(values);
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Both placeholder values are still in the map after both binds.
        assertEquals("GB 7588", values.get("standardA"));
        assertEquals("TSG T7001", values.get("standardB"));
    }
}
