// Stand-in for Android-PickerView's OnOptionsSelectListener: the indexes chosen in the (up to
// three) columns of an OptionsPickerView when its submit button is clicked.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
