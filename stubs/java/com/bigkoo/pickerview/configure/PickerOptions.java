// Stand-in for Android-PickerView's PickerOptions: what a builder collects for the picker view
// it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Holds, as public fields with the defaults shown, what both builders set and the picker views
 * read.
 */
public class PickerOptions {

    public final Context context;

    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    /** Sizes in sp. */
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public boolean isDialog;
    public View.OnClickListener cancelListener;

    // options picker
    public OnOptionsSelectListener optionsSelectListener;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;

    // time picker
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
