// Stand-in for kongzue DialogV3's InputDialog: a MessageDialog with a text field; its ok button
// can hand the typed text to an OnInputDialogButtonClickListener.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

/**
 * Adds an EditText through createExtraView; refreshView fills in its hint, any non-zero input type
 * and the starting text, with the cursor at the end. onOk passes the typed text to the input
 * listener, and a true result keeps the dialog open.
 */
public class InputDialog extends MessageDialog {

    private String hintText;
    private String inputText;
    private InputInfo inputInfo;
    private OnInputDialogButtonClickListener onInputOkClick;
    private EditText editText;

    private InputDialog(AppCompatActivity context) {
        super(context);
    }

    public static InputDialog build(AppCompatActivity context) {
        return new InputDialog(context);
    }

    public InputDialog setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    /** The text the field starts with. */
    public InputDialog setInputText(String inputText) {
        this.inputText = inputText;
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        return this;
    }

    public InputDialog setOkButton(int textResId, OnInputDialogButtonClickListener listener) {
        this.okText = context.getString(textResId);
        this.onOkClick = null;
        this.onInputOkClick = listener;
        return this;
    }

    @Override
    protected View createExtraView() {
        editText = new EditText(context);
        editText.setId(android.R.id.edit); // Android's id for the field of a text entry dialog
        return editText;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        editText.setHint(hintText);
        if (inputInfo != null && inputInfo.getInputType() != 0) {
            editText.setInputType(inputInfo.getInputType());
        }
        editText.setText(inputText);
        if (inputText != null) {
            editText.setSelection(inputText.length());
        }
    }

    @Override
    protected boolean onOk(View v) {
        if (onInputOkClick != null) {
            return onInputOkClick.onClick(this, v, editText.getText().toString());
        }
        return super.onOk(v);
    }
}
