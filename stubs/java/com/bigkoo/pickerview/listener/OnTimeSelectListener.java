// Stand-in for Android-PickerView's OnTimeSelectListener: the date chosen in a TimePickerView
// when its submit button is clicked.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
