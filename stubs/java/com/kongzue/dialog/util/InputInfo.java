// Stand-in for kongzue DialogV3's InputInfo: settings of the text field of an InputDialog.
package com.kongzue.dialog.util;

public class InputInfo {

    private int inputType;

    /** One of android.text.InputType's values; 0 keeps the field's default. */
    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public int getInputType() {
        return inputType;
    }
}
