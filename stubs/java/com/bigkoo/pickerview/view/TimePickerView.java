// Stand-in for Android-PickerView's TimePickerView: columns for year, month, day, hours, minutes
// and seconds (those switched on by setType), kept inside the range date; submit hands the
// chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final PickerColumn[] columns = new PickerColumn[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        clamp();
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            PickerColumn column = new PickerColumn(options.context, options.textSizeContent);
            column.setOnSelectListener(index -> onColumnSelected(field, index));
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            column.getView().setVisibility(shown ? View.VISIBLE : View.GONE);
            row.addView(column.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            columns[i] = column;
        }
        return row;
    }

    @Override
    protected void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = minOf(FIELDS[i]);
            int max = maxOf(FIELDS[i]);
            String label = options.labels != null && i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
            List<String> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                int shown = FIELDS[i] == Calendar.MONTH ? value + 1 : value;
                items.add((FIELDS[i] == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown)) + label);
            }
            columns[i].setItems(items, current.get(FIELDS[i]) - min);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }

    private void onColumnSelected(int field, int index) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month (31 March -> February gives the month's last day)
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(field, minOf(field) + index);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Only the year is bounded by the range here. Months, days and times list their full span, and
     * clamp() snaps a pick outside the range back to start or end, while the library narrows those
     * columns in the first and last year.
     */
    private int minOf(int field) {
        return field == Calendar.YEAR ? start.get(Calendar.YEAR) : current.getActualMinimum(field);
    }

    private int maxOf(int field) {
        return field == Calendar.YEAR ? end.get(Calendar.YEAR) : current.getActualMaximum(field);
    }
}
