/*
 * Builds a dialog where the user sets up how string values are generated: a parameter list, a
 * single-choice grid for the count with an appointed-number field, and a single-choice grid for a
 * replace option, all held in one LaGiDialogPojo. The constructor binds views, attaches listeners
 * and adapters, then refreshes visibility. Callers then pass the incoming strings and a parameter
 * item to changePageInfo, which fills the option lists through LaGiUtil and refreshes again.
 * Confirming closes the dialog and hands pagePojo.reInitOutData() to the callback.
 */
package com.project.zz_applibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.adapter.LaChooseBtnAdapter;
import com.project.zz_applibrary.adapter.LaGiAdapter;
import com.project.zz_applibrary.generate.LaGiUtil;
import com.project.zz_applibrary.generate.pojo.LaGiDialogPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGenerateItemPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.internal.functions.Functions;

import java.util.List;

public class LaGiDialog extends LbDialog<List<String>> {
    /**
     * Holds all dialog state: the incoming strings, the parameter, count and replace option lists,
     * and the appointed number; every adapter and visibility method reads from it.
     */
    private LaGiDialogPojo pagePojo = new LaGiDialogPojo();

    private TextView title;

    private LinearLayout param_area;
    private LinearLayout param_title_layout;
    private TextView param_title;
    private LinearLayout param_layout;
    private RecyclerView param_recyclerview;

    private LinearLayout num_area;
    private LinearLayout num_title_layout;
    private TextView num_title;
    private LinearLayout num_config_layout;
    private RecyclerView num_config_recyclerview;
    private LinearLayout num_param_area;
    private LinearLayout num_appoint_area;
    private LinearLayout num_appoint_title_layout;
    private TextView num_appoint_title;
    private LinearLayout num_appoint_layout;
    private EditText num_appoint;

    private LinearLayout data_replace_area;
    private LinearLayout data_replace_title_layout;
    private TextView data_replace_title;
    private LinearLayout data_replace_layout;
    private RecyclerView data_replace_recyclerview;

    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * Created once in initRecyclerView from the pojo's lists, so list changes appear only after
     * notifyDataSetChanged.
     */
    private LaGiAdapter giParamAdapter;
    private LaChooseBtnAdapter<Object> giNumAdapter;
    private LaChooseBtnAdapter<Object> giReplaceAdapter;

    public LaGiDialog(AppCompatActivity activity, int maskResid, int animResid) {
        super(activity, maskResid, animResid);

        // Order matters: views are bound before listeners and adapters use them, and
        // changePageShow runs last because changeGiNumShow and changeGiReplaceShow call their
        // adapters without a null check.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_value_generate_quickly;
    }

    private void initView() {
        title = mDialog.findViewById(R.id.al_dvgq_title);

        param_area = mDialog.findViewById(R.id.al_dvgq_generate_param_area);
        param_title_layout = mDialog.findViewById(R.id.al_dvgq_generate_param_title_layout);
        param_title = mDialog.findViewById(R.id.al_dvgq_generate_param_title);
        param_layout = mDialog.findViewById(R.id.al_dvgq_generate_param_layout);
        param_recyclerview = mDialog.findViewById(R.id.al_dvgq_generate_param_recyclerview);

        num_area = mDialog.findViewById(R.id.al_dvgq_generate_num_area);
        num_title_layout = mDialog.findViewById(R.id.al_dvgq_generate_num_title_layout);
        num_title = mDialog.findViewById(R.id.al_dvgq_generate_num_title);
        num_config_layout = mDialog.findViewById(R.id.al_dvgq_generate_num_config_layout);
        num_config_recyclerview = mDialog.findViewById(R.id.al_dvgq_generate_num_config_recyclerview);
        num_param_area = mDialog.findViewById(R.id.al_dvgq_generate_num_param_area);
        num_appoint_area = mDialog.findViewById(R.id.al_dvgq_generate_num_appoint_area);
        num_appoint_title_layout = mDialog.findViewById(R.id.al_dvgq_generate_num_appoint_title_layout);
        num_appoint_title = mDialog.findViewById(R.id.al_dvgq_generate_num_appoint_title);
        num_appoint_layout = mDialog.findViewById(R.id.al_dvgq_generate_num_appoint_layout);
        num_appoint = mDialog.findViewById(R.id.al_dvgq_generate_num_appoint);

        data_replace_area = mDialog.findViewById(R.id.al_dvgq_data_replace_area);
        data_replace_title_layout = mDialog.findViewById(R.id.al_dvgq_data_replace_title_layout);
        data_replace_title = mDialog.findViewById(R.id.al_dvgq_data_replace_title);
        data_replace_layout = mDialog.findViewById(R.id.al_dvgq_data_replace_layout);
        data_replace_recyclerview = mDialog.findViewById(R.id.al_dvgq_data_replace_recyclerview);

        operate_layout = mDialog.findViewById(R.id.al_dvgq_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.al_dvgq_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.al_dvgq_operate_sure);
    }

    private void changePageShow() {
        changeGiParamShow();
        changeGiNumShow();
        changeGiReplaceShow();
    }


    private void initListener() {
        // Each edit parses the text to an int, stores it, then restyles the field by whether the
        // number is above zero; typing 12 stores 12 and passes true as the filled flag.
        BL_AppUtil.setTextChangedOnFocusListener(num_appoint, editable -> {
            pagePojo.setAppointNum(LbStrUtil.getIntFromStr(editable.toString()));

            BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, pagePojo.getAppointNum() > 0, num_appoint_title, num_appoint_layout, num_appoint, null);
        });

        operate_cancel.setOnClickListener(v -> close());
        // Closes the dialog before notifying, then passes the output built by reInitOutData; with
        // no callback set, confirming only closes.
        operate_sure.setOnClickListener(v -> {
            close();
            if (mCb != null)
                mCb.onAccept(this, pagePojo.reInitOutData());
        });
    }

    private void initRecyclerView() {
        // Recreates the pojo if it is null so the list getters below have a target.
        if (pagePojo == null)
            pagePojo = new LaGiDialogPojo();

        // Each list is cleared before its adapter is made, so the dialog starts with no options
        // until changePageInfo fills them.
        pagePojo.getGiParamData().clear();
        giParamAdapter = new LaGiAdapter(mActivity, pagePojo.getGiParamData());
        giParamAdapter.setOnItemChangeCallBack(n -> Functions.emptyConsumer());
        param_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        param_recyclerview.setAdapter(giParamAdapter);

        pagePojo.getGiNumData().clear();
        giNumAdapter = new LaChooseBtnAdapter(mActivity, pagePojo.getGiNumData());

        giNumAdapter.setEdit(true);

        // Single-choice rule: a tap on a null item, an already chosen item or one with a blank
        // code is ignored; otherwise every non-null option is unchosen, the tapped one is chosen,
        // and the count section is redrawn so the appointed-number field can appear or hide.
        giNumAdapter.setOnItemViewClickListener(((view, position, pojo) -> {
            if (pojo == null)
                return;

            if (pojo.isChoose())
                return;

            if (LbStrUtil.isBlank(pojo.getCode()))
                return;

            for (AL_ChooseListPojo temp : pagePojo.getGiNumData()) {
                if (temp == null)
                    continue;
                temp.setChoose(false);
            }

            pojo.setChoose(true);
            giNumAdapter.notifyDataSetChanged();

            changeGiNumShow();
        }));

        // Options are laid out three per row.
        num_config_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        num_config_recyclerview.setAdapter(giNumAdapter);


        pagePojo.getGiReplaceData().clear();
        giReplaceAdapter = new LaChooseBtnAdapter(mActivity, pagePojo.getGiReplaceData());

        giReplaceAdapter.setEdit(true);

        // Same single-choice rule as the count grid, applied to the replace options; afterwards
        // only the replace section is redrawn.
        giReplaceAdapter.setOnItemViewClickListener(((view, position, pojo) -> {
            if (pojo == null)
                return;

            if (pojo.isChoose())
                return;

            if (LbStrUtil.isBlank(pojo.getCode()))
                return;

            for (AL_ChooseListPojo temp : pagePojo.getGiReplaceData()) {
                if (temp == null)
                    continue;
                temp.setChoose(false);
            }

            pojo.setChoose(true);
            giReplaceAdapter.notifyDataSetChanged();

            changeGiReplaceShow();
        }));

        data_replace_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        data_replace_recyclerview.setAdapter(giReplaceAdapter);
    }

    private void changeGiParamShow() {
        if (giParamAdapter != null)
            giParamAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the count section only when there is a real choice: with zero or one option the whole
     * area is hidden. The appointed-number fields show only while the chosen option's code equals
     * LaGiUtil.GI_NUM_POINT as text.
     */
    private void changeGiNumShow() {
        giNumAdapter.notifyDataSetChanged();

        if (pagePojo.getGiNumData().size() <= 1) {
            num_area.setVisibility(View.GONE);
            return;
        }
        num_area.setVisibility(View.VISIBLE);

        // With no option chosen, the parameter sub-area is hidden and the rest is skipped.
        AL_ChooseListPojo chooseNumPojo = pagePojo.getGiNumChecked();


        if (chooseNumPojo == null) {
            num_param_area.setVisibility(View.GONE);
            return;
        }

        // The code is compared as text, so GI_NUM_POINT is turned into a string by appending an
        // empty string.
        if (!chooseNumPojo.getCode().equals(LaGiUtil.GI_NUM_POINT + "")) {
            num_param_area.setVisibility(View.GONE);
            num_appoint_area.setVisibility(View.GONE);
            return;
        }

        num_param_area.setVisibility(View.VISIBLE);
        num_appoint_area.setVisibility(View.VISIBLE);

        // Writes the stored number back into the field so it matches the pojo when the point
        // option is chosen; a stored 5 shows as 5.
        num_appoint.setText("" + pagePojo.getAppointNum());

        BL_AppUtil.changeEditLayoutInfoShow(mActivity, true, pagePojo.getAppointNum() > 0, num_appoint_title, num_appoint_layout, num_appoint, null);
    }

    private void changeGiReplaceShow() {
        giReplaceAdapter.notifyDataSetChanged();

        // As with the count section, the replace area shows only with two or more options.
        if (pagePojo.getGiReplaceData().size() <= 1) {
            data_replace_area.setVisibility(View.GONE);
            return;
        }
        data_replace_area.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the dialog's input and returns this for chaining. The incoming strings replace the old
     * ones, while the parameter item is appended. The count and replace options are derived from
     * whichever parameter is checked; then, if no positive appointed number is stored, it defaults
     * to the number of strings, so 5 strings with a stored 0 give 5.
     */
    public LaGiDialog changePageInfo(LaGenerateItemPojo paramItem, List<String> data) {
        pagePojo.getInData().clear();
        if (data != null)
            pagePojo.getInData().addAll(data);

        if (paramItem != null)
            pagePojo.getGiParamData().add(paramItem);

        pagePojo.getGiNumData().addAll(LaGiUtil.initGiNumList(pagePojo.getGiParamChecked()));
        pagePojo.getGiReplaceData().addAll(LaGiUtil.initGiReplaceList(pagePojo.getGiParamChecked()));

        if (pagePojo.getAppointNum() <= 0)
            pagePojo.setAppointNum(pagePojo.getInData().size());

        // Redraws after all lists are filled, so the count and replace areas use the new option
        // counts.
        changePageShow();

        return this;
    }
}
