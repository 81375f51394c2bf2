package com.project.zz_applibrary.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.zz_applibrary.R;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.LaJsonUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type AL table input row dialog.
 */
public class AL_TableInputRowDialog {
    private Dialog mDialog;
    private AppCompatActivity mActivity;
    private TextView title, quickly_input;
    private List<AL_PIInputPojo> mData = new ArrayList<>();
    private AL_PageItemAdapter mAdapter;
    private RecyclerView recyclerview;
    private LinearLayout operate_layout;
    private TextView operate_cancle, operate_sure;
    private CallBack mCb;
    private String mTitle = "";
    private boolean inputSingleLine = false;
    private boolean isTableUnique = false;
    /**
     * Stays -1 until changePageInfo sets it, and is passed back unchanged to onSureClick.
     */
    private int mRowIndex = -1;

    /**
     * Instantiates a new AL table input row dialog.
     *
     * @param activity the activity
     * @param width    the width
     * @param height   the height
     * @param cb       the cb
     */
    public AL_TableInputRowDialog(AppCompatActivity activity, int width, int height, CallBack cb) {
        if (activity == null) {
            return;
        }
        this.mActivity = activity;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        this.mCb = cb;
        this.mDialog = new Dialog(mActivity);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.al_dialog_table_input_row);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = width;
        p.height = height;
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        mDialog.setCancelable(false);
        initView();
        initListener();
        initRecyclerView();
    }

    /**
     * Builds a JSON array with one string per item in display order, where null items and null
     * values become "". For example, items "a" and null give ["a",""], and no items give [].
     */
    private String getRowValues() {
        List<String> valuesFinally = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                AL_PIInputPojo mPojo = mData.get(i);
                String value = mPojo == null ? "" : BL_StringUtil.toValidString(mPojo.getValue());
                valuesFinally.add(value);
            }
        }
        return new Gson().toJson(valuesFinally);
    }

    private void initListener() {
        quickly_input.setOnClickListener(v -> {
            // Quick input is seeded with the raw values of every non-null item, skipping the
            // read-only first column in unique mode, and null values are kept as null.
            List<String> unUniqueSrcValues = new ArrayList<>();
            for (AL_PIInputPojo inputPojo : mData) {
                if (inputPojo == null || (isTableUnique && inputPojo == mData.get(0))) {
                    continue;
                }
                unUniqueSrcValues.add(inputPojo.getValue());
            }
            LaPIUtil.onTableQuicklyInput(mActivity, unUniqueSrcValues, srcValues -> {
                for (int i = 0; i < mData.size(); i++) {
                    // In unique mode the first item is read-only and skipped, so result indices
                    // shift by one. With 3 items and ["x","y"], item 1 gets "x" and item 2 gets
                    // "y". Otherwise item i gets entry i.
                    if (i == 0 && isTableUnique) {
                        continue;
                    }
                    AL_PageItemPojo mPojo = mData.get(i);
                    if (mPojo == null) {
                        continue;
                    }
                    int srcIndex = isTableUnique ? i - 1 : i;
                    // A null result list or a missing entry clears the item to "". Each entry is
                    // cast to String.
                    mPojo.setContentStr((srcValues == null || srcIndex > srcValues.size() - 1) ? "" : BL_StringUtil.toValidString((String) srcValues.get(srcIndex)));
                }
                mAdapter.notifyDataSetChanged();
            });
        });
        operate_cancle.setOnClickListener(v -> close());
        operate_sure.setOnClickListener(v -> {
            if (mCb != null) {
                // The row index and the JSON row values are handed over before the dialog closes.
                mCb.onSureClick(mRowIndex, getRowValues());
            }
            close();
        });
    }

    @SuppressWarnings("unchecked")
    private void initRecyclerView() {
        mAdapter = new AL_PageItemAdapter(mActivity, mData);
        mAdapter.setOnValueChangeCallBack((v, pojo) -> {
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        title = mDialog.findViewById(R.id.al_dtir_title);
        quickly_input = mDialog.findViewById(R.id.al_dtir_quickly_input);
        recyclerview = mDialog.findViewById(R.id.al_dtir_recyclerview);
        operate_layout = mDialog.findViewById(R.id.al_dtir_operate_layout);
        operate_cancle = mDialog.findViewById(R.id.al_dtir_operate_cancle);
        operate_sure = mDialog.findViewById(R.id.al_dtir_operate_sure);
    }

    /**
     * Change lines and title ems al table input row dialog.
     *
     * @param inputSingleLine the input single line
     * @param isTableUnique   the is table unique
     * @return the al table input row dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_TableInputRowDialog changeLinesAndTitleEms(boolean inputSingleLine, boolean isTableUnique) {
        // Both flags are read only when changePageInfo builds the items. Call this first, because
        // items already built are not changed.
        this.inputSingleLine = inputSingleLine;
        this.isTableUnique = isTableUnique;
        return this;
    }

    /**
     * Change page info al table input row dialog.
     *
     * @param rowIndex               the row index
     * @param uniqueDynamicTitlesStr the unique dynamic titles str
     * @param dynamicValuesStr       the dynamic values str
     * @return the al table input row dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_TableInputRowDialog changePageInfo(int rowIndex, String uniqueDynamicTitlesStr, String dynamicValuesStr) {
        mRowIndex = rowIndex;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        // The titles decide how many items are built. Missing values are padded with "", and extra
        // values are ignored. For example, 3 titles and ["a"] give "a", "", "".
        List titles = LaJsonUtil.initJsonArrayValues(uniqueDynamicTitlesStr, List.class);
        List<String> values = LaJsonUtil.initRowItemDynamicValues(dynamicValuesStr);
        int dynamicSize = titles == null ? 0 : titles.size();
        if (dynamicSize > 0) {
            for (int j = 0; j < dynamicSize; j++) {
                String dynamicValue = values != null && j < values.size() ? LbStrUtil.toValidStr(values.get(j)) : "";
                AL_PIInputPojo mPojo = new AL_PIInputPojo();
                // In unique mode the first column cannot be edited, and every item hides its
                // title.
                mPojo.setEdit((j == 0 && isTableUnique) ? false : true);
                mPojo.setTitleStr(LbStrUtil.toValidStr((String) titles.get(j)));
                mPojo.setHideTitle(isTableUnique);
                mPojo.setContentStr(dynamicValue);
                mPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                mPojo.setUnitStr("");
                mPojo.setPrefix("");
                mPojo.setRatio(6);
                mPojo.setPageRatio(6);
                mPojo.setShowInGroup(false);
                mPojo.setShowUnKnown(false);
                // Single-line mode gives 1 line of plain text. Otherwise the field has 2 lines
                // with the multi-line flag. The input length is left effectively unbounded.
                mPojo.setInputLines(inputSingleLine ? 1 : 2);
                mPojo.setInputLength(Integer.MAX_VALUE);
                mPojo.setInputType(inputSingleLine ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mData.add(mPojo);
            }
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Change page info by pi txt pojo al table input row dialog.
     *
     * @param rowIndex               the row index
     * @param uniqueDynamicTitlesStr the unique dynamic titles str
     * @param piTxtPojos             the pi txt pojos
     * @return the al table input row dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_TableInputRowDialog changePageInfoByPiTxtPojo(int rowIndex, String uniqueDynamicTitlesStr, ArrayList<AL_PITxtPojo> piTxtPojos) {
        List<String> srcValues = new ArrayList<>();
        if (piTxtPojos != null && piTxtPojos.size() > 0) {
            for (int i = 0; i < piTxtPojos.size(); i++) {
                AL_PITxtPojo pojo = piTxtPojos.get(i);
                srcValues.add(pojo == null ? "" : BL_StringUtil.toValidString(pojo.getValue()));
            }
        }
        // The pojos are turned into a JSON string array so that this path shares changePageInfo.
        // Null pojos become "".
        return changePageInfo(rowIndex, uniqueDynamicTitlesStr, new Gson().toJson(srcValues));
    }

    /**
     * Change page info by table input pojo al table input row dialog.
     *
     * @param rowIndex               the row index
     * @param uniqueDynamicTitlesStr the unique dynamic titles str
     * @param tableInputPojos        the table input pojos
     * @return the al table input row dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_TableInputRowDialog changePageInfoByTableInputPojo(int rowIndex, String uniqueDynamicTitlesStr, List<AL_TableInputPojo> tableInputPojos) {
        List<String> srcValues = new ArrayList<>();
        if (tableInputPojos != null && tableInputPojos.size() > 0) {
            for (int i = 0; i < tableInputPojos.size(); i++) {
                AL_TableInputPojo pojo = tableInputPojos.get(i);
                srcValues.add(pojo == null ? "" : BL_StringUtil.toValidString(pojo.getValueStr()));
            }
        }
        // Same conversion as the pojo variant, using getValueStr; null pojos become "".
        return changePageInfo(rowIndex, uniqueDynamicTitlesStr, new Gson().toJson(srcValues));
    }

    /**
     * Change title al table input row dialog.
     *
     * @param str the str
     * @return the al table input row dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public AL_TableInputRowDialog changeTitle(String str) {
        mTitle = str;
        // An invalid title falls back to the default title resource.
        title.setText(BL_StringUtil.isValidString(mTitle) ? mTitle : BL_StringUtil.getResString(R.string.bl_title));
        return this;
    }

    /**
     * Close boolean.
     *
     * @return the boolean
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    /**
     * Is showing boolean.
     *
     * @return the boolean
     */
    public boolean isShowing() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Show.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The interface Call back.
     */
    public interface CallBack {
        /**
         * On sure click.
         *
         * @param rowIndex  the row index
         * @param rowValues the row values
         */
        void onSureClick(int rowIndex, String rowValues);
    }
}
