// Stand-in for Android-PickerView's OptionsPickerView: up to three linked columns (the items of
// column 2 depend on the row of column 1, those of column 3 on both); submit hands the chosen
// indexes to the OnOptionsSelectListener. IPickerViewData items show getPickerViewText().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the linked columns as three side-by-side PickerColumn lists instead of the library's
 * wheels. A tap in column 1 or 2 re-runs refresh(), which rebuilds the dependent columns and
 * clamps each kept index to the new list's range. A tap in column 3 only records its index, and
 * submit passes all three indexes unchanged.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private int option1, option2, option3;
    private PickerColumn column1, column2, column3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items1) {
        setPicker(items1, null, null);
    }

    public void setPicker(List<T> items1, List<List<T>> items2) {
        setPicker(items1, items2, null);
    }

    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        option1 = options.option1;
        option2 = options.option2;
        option3 = options.option3;
        if (column1 != null) {
            refresh();
        }
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        column1 = new PickerColumn(options.context, options.textSizeContent);
        column2 = new PickerColumn(options.context, options.textSizeContent);
        column3 = new PickerColumn(options.context, options.textSizeContent);
        for (PickerColumn c : new PickerColumn[]{column1, column2, column3}) {
            row.addView(c.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        column1.setOnSelectListener(i -> {
            option1 = i;
            refresh();
        });
        column2.setOnSelectListener(i -> {
            option2 = i;
            refresh();
        });
        column3.setOnSelectListener(i -> option3 = i);
        return row;
    }

    @Override
    protected void refresh() {
        column1.setItems(texts(items1), option1);
        option1 = column1.getSelected();
        List<T> level2 = items2 != null && option1 < items2.size() ? items2.get(option1) : null;
        column2.getView().setVisibility(items2 != null ? View.VISIBLE : View.GONE);
        column2.setItems(texts(level2), option2);
        option2 = column2.getSelected();
        List<T> level3 = null;
        if (items3 != null && option1 < items3.size() && items3.get(option1) != null && option2 < items3.get(option1).size()) {
            level3 = items3.get(option1).get(option2);
        }
        column3.getView().setVisibility(items3 != null ? View.VISIBLE : View.GONE);
        column3.setItems(texts(level3), option3);
        option3 = column3.getSelected();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(option1, option2, option3, v);
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : item == null ? "" : item.toString());
            }
        }
        return texts;
    }
}
