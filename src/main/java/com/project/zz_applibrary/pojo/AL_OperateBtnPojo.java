/*
 * Button description holding a title, a click listener and two flags. Both constructors set both
 * flags to true and the title to "", and the two-argument one then replaces the title and
 * listener. isEnabled and isClickEnabled are separate, so a button may be enabled but not
 * clickable, or the reverse.
 */
package com.project.zz_applibrary.pojo;

import android.view.View;

import java.io.Serializable;

public class AL_OperateBtnPojo implements Serializable {
    private String btnTitle;
    private View.OnClickListener mListener;
    private boolean isEnabled; //当前按钮是否可用
    private boolean isClickEnabled; //当前按钮是否可用点击

    /**
     * The listener stays null here until setListener is called.
     */
    public AL_OperateBtnPojo() {
        btnTitle = "";
        isEnabled = true;
        isClickEnabled = true;
    }

    public AL_OperateBtnPojo(String btnTitle, View.OnClickListener mListener) {
        this.btnTitle = "";
        isEnabled = true;
        isClickEnabled = true;
        this.btnTitle = btnTitle;
        this.mListener = mListener;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isClickEnabled() {
        return isClickEnabled;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setClickEnabled(boolean enabled) {
        isClickEnabled = enabled;
    }

    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }
}
