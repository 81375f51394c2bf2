/*
 * Shows a weekly plan as a mixed list of department header rows and person rows. The view type
 * comes from each entry's runtime class, and onCreateViewHolder and onBindViewHolder dispatch on
 * it. A person row has seven day cells; each cell's background comes from that day's flags, and
 * its text comes from reInitShowNumStr. The cell for today, located through curDateIndex, combines
 * two numbers. The item count is capped by a fold limit unless foldOpen is set, and the chained
 * setters only change fields, so the caller must notify the adapter for the screen to update.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;
import com.project.zz_applibrary.pojo.plan.base.LaPlanBasePojo;
import com.project.zz_baselibrary.adapter.listener.PositionClickListener;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.util.Date;
import java.util.List;

import static com.project.zz_baselibrary.common.util.BL_FormatUtil.getNumStrLimitOne;
import static com.project.zz_baselibrary.common.util.LbStrUtil.getFloatFromStr;
import static com.project.zz_baselibrary.common.util.LbStrUtil.toValidStr;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. The department type also serves as the fallback for unknown or invalid
     * entries.
     */
    final private static int ADAPTER_TYPE_DEPT = 10200;
    final private static int ADAPTER_TYPE_PERSON = 10201;

    /**
     * The moment treated as "now"; reInitCurDateIndexByScheduleShowDate replaces it.
     */
    private Date curDate = new Date();
    /**
     * Days from the start of the shown week to now, or -1 when now is outside that week. Index 0
     * maps to the week1 cell, index 5 to week6, and index 6 to week0.
     */
    private int curDateIndex = -1;
    /**
     * Integer.MAX_VALUE by default, so only foldSize limits the folded count until a department
     * size is set.
     */
    private int curDeptSize = Integer.MAX_VALUE;
    private int foldSize = 10;
    private boolean foldOpen = false;

    /**
     * When false, the underlined "view back-up staff" link on department rows is hidden.
     */
    private boolean showPersonBackUp = false;

    private Context mContext;
    private List<LaPlanBasePojo> mData;
    private PositionClickListener<LaPlanBasePojo> mListener;

    public PlanListAdapter(Context context, List<LaPlanBasePojo> data) {
        mContext = context;
        mData = data;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////   Initialize   //////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void bindPlanDeptViewHolder(PlanDeptViewHolder viewHolder, int position, LaPlanDeptPojo pojo) {
        if (viewHolder == null || pojo == null) {
            return;
        }

        viewHolder.title.setText(toValidStr(pojo.getPickerViewText()));

        // TIP : 查看备案人员信息
        viewHolder.query_back_up.setVisibility(showPersonBackUp ? View.VISIBLE : View.GONE);
        // The underline span covers the full length of the same literal, so both strings must
        // change together.
        SpannableString queryBackUpStr = new SpannableString("查看备案人员信息");
        queryBackUpStr.setSpan(new UnderlineSpan(), 0, "查看备案人员信息".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.query_back_up.setText(queryBackUpStr);
        // mListener is read when the click happens, so a listener set after binding still receives
        // clicks from rows already shown.
        viewHolder.query_back_up.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v, position, pojo);
            }
        });
    }

    private void bindPlanPersonViewHolder(PlanPersonViewHolder viewHolder, int position, LaPlanPersonPojo pojo) {
        if (viewHolder == null || pojo == null) {
            return;
        }

        viewHolder.person.setText(toValidStr(pojo.getPickerViewText()));
        viewHolder.is_business_trip.setVisibility(pojo.isBusinessTrip() ? View.VISIBLE : View.GONE);

        // Each day's number is shown in "today" format only when curDateIndex matches that cell.
        // For example, curDateIndex 2 makes the week3 cell today, and curDateIndex 6 makes the
        // week0 cell today.
        planPersonDayShow(viewHolder.zero, position, pojo,
            pojo.getWeek0WorkPeriod(), pojo.getWeek0AllowAssign(), pojo.getWeek0Claim(),
            reInitShowNumStr(pojo.getWeek0Number(), pojo.getNewWeek0Number(), curDateIndex == 6), mListener);

        planPersonDayShow(viewHolder.one, position, pojo,
            pojo.getWeek1WorkPeriod(), pojo.getWeek1AllowAssign(), pojo.getWeek1Claim(),
            reInitShowNumStr(pojo.getWeek1Number(), pojo.getNewWeek1Number(), curDateIndex == 0), mListener);

        planPersonDayShow(viewHolder.two, position, pojo,
            pojo.getWeek2WorkPeriod(), pojo.getWeek2AllowAssign(), pojo.getWeek2Claim(),
            reInitShowNumStr(pojo.getWeek2Number(), pojo.getNewWeek2Number(), curDateIndex == 1), mListener);

        planPersonDayShow(viewHolder.three, position, pojo,
            pojo.getWeek3WorkPeriod(), pojo.getWeek3AllowAssign(), pojo.getWeek3Claim(),
            reInitShowNumStr(pojo.getWeek3Number(), pojo.getNewWeek3Number(), curDateIndex == 2), mListener);

        planPersonDayShow(viewHolder.four, position, pojo,
            pojo.getWeek4WorkPeriod(), pojo.getWeek4AllowAssign(), pojo.getWeek4Claim(),
            reInitShowNumStr(pojo.getWeek4Number(), pojo.getNewWeek4Number(), curDateIndex == 3), mListener);

        planPersonDayShow(viewHolder.five, position, pojo,
            pojo.getWeek5WorkPeriod(), pojo.getWeek5AllowAssign(), pojo.getWeek5Claim(),
            reInitShowNumStr(pojo.getWeek5Number(), pojo.getNewWeek5Number(), curDateIndex == 4), mListener);

        planPersonDayShow(viewHolder.six, position, pojo,
            pojo.getWeek6WorkPeriod(), pojo.getWeek6AllowAssign(), pojo.getWeek6Claim(),
            reInitShowNumStr(pojo.getWeek6Number(), pojo.getNewWeek6Number(), curDateIndex == 5), mListener);

    }

    /**
     * Styles one day cell from its flags, fills it with the prepared number text, and attaches the
     * row click listener that was captured at bind time.
     */
    private void planPersonDayShow(TextView textView, int position, LaPlanPersonPojo pojo, String workPeriodText,
        String allowAssignText, String claimText, String showNumStr,
        PositionClickListener<LaPlanBasePojo> listener) {

        if (textView == null) {
            return;
        }

        // Background is chosen by allow-assign, then claim, then work period
        if (toValidStr(allowAssignText).equals("0")) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.mipmap.al_circle_all_gray);
            textView.setText(showNumStr);
        } else if (toValidStr(claimText).equals("1")) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.mipmap.al_circle_all_orange);
            textView.setText(showNumStr);
        } else if (toValidStr(workPeriodText).equals("1")) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.mipmap.al_circle_all_red_green);
            textView.setText(showNumStr);
        } else if (toValidStr(workPeriodText).equals("2")) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.mipmap.al_circle_all_green_red);
            textView.setText(showNumStr);
        } else if (toValidStr(workPeriodText).equals("3")) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.mipmap.al_circle_all_red);
            textView.setText(showNumStr);
        } else {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.mipmap.al_circle_all_green);
            textView.setText("");
        }

        // The click reports the row position and the person pojo. When the listener is null at
        // bind time, no click handler is attached.
        if (listener != null) {
            textView.setOnClickListener(v -> {
                listener.onClick(v, position, pojo);
            });
        }
    }

    /**
     * Builds a cell's number text. Days other than today show only the real number, formatted by
     * getNumStrLimitOne with "" as the fallback. Today combines the plan count with the real
     * number rounded up. For example, 3 and "2.4" give "3|3"; 0 and "1.5" give the formatted
     * "1.5"; 5 and null give "5"; null and null give "".
     */
    private String reInitShowNumStr(Integer secheckNum, String secheckRealNum, boolean today) {

        if (!today) {
            return getNumStrLimitOne(secheckRealNum, "");
        }

        // Null inputs count as zero, so a missing value only decides which of the branches below
        // applies.
        int checkNum = secheckNum != null ? secheckNum : 0;
        float checkRealNum = secheckRealNum != null ? getFloatFromStr(secheckRealNum) : 0.0F;

        if (checkNum <= 0 && checkRealNum <= 0) {
            return "";
        }

        if (checkNum <= 0) {
            return getNumStrLimitOne(secheckRealNum, "");
        }

        if (checkRealNum <= 0) {
            return String.valueOf(secheckNum);
        }

        // The real number is rounded up to a whole number. For example, 2.1 becomes 3, so "4" and
        // "2.1" show as "4|3".
        return String.format("%s|%s", checkNum + "", (int) Math.ceil(checkRealNum) + "");
    }

    public Date getCurDate() {
        // The date is recreated if it is null, so callers always get a value.
        if (curDate == null) {
            curDate = new Date();
        }
        return curDate;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////   RecyclerView.Adapter    //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    public int getItemCount() {
        if (null == mData || mData.isEmpty()) {
            return 0;
        }

        // The folded count is the smallest of curDeptSize, foldSize and the list size. For
        // example, 25 entries with curDeptSize 4 and foldSize 10 show 4 folded and 25 unfolded.
        // With the defaults, at most 10 are shown.
        int minCurSizp = Math.min(curDeptSize, foldSize);
        return foldOpen ? mData.size() : Math.min(minCurSizp, mData.size());
    }

    /**
     * Returns the same cap getItemCount applies while folded, but without taking the list size
     * into account.
     */
    public int getItemFoldLimit() {
        return Math.min(curDeptSize, foldSize);
    }

    @Override
    public int getItemViewType(int position) {

        // Null or out-of-range entries get the department type. A department holder is then
        // created, and binding skips it.
        if (mData == null
            || position < 0 || position > mData.size() - 1
            || mData.get(position) == null) {
            return ADAPTER_TYPE_DEPT;
        }

        if (mData.get(position) instanceof LaPlanPersonPojo) {
            return ADAPTER_TYPE_PERSON;
        }

        return ADAPTER_TYPE_DEPT;
    }

    public boolean isFoldOpen() {
        return foldOpen;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (mData == null || position < 0 || position > mData.size() - 1 || mData.get(position) == null) {
            return;
        }

        // The holder type and the entry type must both match. An entry that is neither a
        // department nor a person pojo gets a department holder that stays unbound.
        if (holder instanceof PlanDeptViewHolder && mData.get(position) instanceof LaPlanDeptPojo) {

            bindPlanDeptViewHolder((PlanDeptViewHolder) holder, position, (LaPlanDeptPojo) mData.get(position));

        } else if (holder instanceof PlanPersonViewHolder && mData.get(position) instanceof LaPlanPersonPojo) {

            bindPlanPersonViewHolder((PlanPersonViewHolder) holder, position, (LaPlanPersonPojo) mData.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than the person code inflates the department layout, matching the
        // fallback in getItemViewType.
        if (viewType == ADAPTER_TYPE_PERSON) {
            View personView = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_plan_person, parent, false);
            return new PlanPersonViewHolder(personView);
        } else {
            View deptView = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_plan_dept, parent, false);
            return new PlanDeptViewHolder(deptView);
        }
    }

    public class PlanDeptViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        TextView title;

        TextView query_back_up;

        public PlanDeptViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_ipd_item_layout);

            title = itemView.findViewById(R.id.bmp_comm_ipd_title);

            query_back_up = itemView.findViewById(R.id.bmp_comm_ipd_query_back_up);
        }
    }

    /**
     * Holds the name, business-trip marker and seven day cells. The cells are named zero to six
     * after the pojo's week0 to week6 fields.
     */
    public class PlanPersonViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        RelativeLayout person_layout;
        TextView person;

        TextView is_business_trip;

        LinearLayout zero_layout;
        TextView zero;
        LinearLayout one_layout;
        TextView one;
        LinearLayout two_layout;
        TextView two;
        LinearLayout three_layout;
        TextView three;
        LinearLayout four_layout;
        TextView four;
        LinearLayout five_layout;
        TextView five;
        LinearLayout six_layout;
        TextView six;

        public PlanPersonViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.bmp_comm_ipp_item_layout);

            person_layout = itemView.findViewById(R.id.bmp_comm_ipp_person_layout);
            person = itemView.findViewById(R.id.bmp_comm_ipp_person);

            is_business_trip = itemView.findViewById(R.id.bmp_comm_ipp_is_business_trip);

            zero_layout = itemView.findViewById(R.id.bmp_comm_ipp_zero_layout);
            zero = itemView.findViewById(R.id.bmp_comm_ipp_zero);
            one_layout = itemView.findViewById(R.id.bmp_comm_ipp_one_layout);
            one = itemView.findViewById(R.id.bmp_comm_ipp_one);
            two_layout = itemView.findViewById(R.id.bmp_comm_ipp_two_layout);
            two = itemView.findViewById(R.id.bmp_comm_ipp_two);
            three_layout = itemView.findViewById(R.id.bmp_comm_ipp_three_layout);
            three = itemView.findViewById(R.id.bmp_comm_ipp_three);
            four_layout = itemView.findViewById(R.id.bmp_comm_ipp_four_layout);
            four = itemView.findViewById(R.id.bmp_comm_ipp_four);
            five_layout = itemView.findViewById(R.id.bmp_comm_ipp_five_layout);
            five = itemView.findViewById(R.id.bmp_comm_ipp_five);
            six_layout = itemView.findViewById(R.id.bmp_comm_ipp_six_layout);
            six = itemView.findViewById(R.id.bmp_comm_ipp_six);

        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////   Property Setting   //////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public PlanListAdapter reInitCurDateIndexByScheduleShowDate(Date curDate) {
        // The parameter shadows the field: the field is reset to now, and the parameter names the
        // week being shown. A null parameter, or one dated before the year 2000, clears the index
        // to -1.
        this.curDate = new Date();

        if (null == curDate || BL_DateUtil.getYear(curDate.getTime()) < 2000) {
            this.curDateIndex = -1;
            return this;
        }

        // Counts the days from the start of the shown date's week to now. For example, now falling
        // three days after that start gives index 3, which marks the week4 cell as today. A
        // difference of 7 passes the range check but matches none of the seven cell comparisons.
        int dif = LbDateUtil.getDistanceDays(BL_DateUtil.getBeginDayOfWeek(curDate), this.curDate);
        if (dif < 0 || dif > 7) {
            this.curDateIndex = -1;
        } else {
            this.curDateIndex = dif;
        }

        return this;
    }

    /**
     * The fold setters only store values. getItemCount uses them the next time RecyclerView asks,
     * so the caller must notify the adapter after changing them.
     */
    public PlanListAdapter setCurDeptSize(int curDeptSize) {
        this.curDeptSize = curDeptSize;
        return this;
    }

    public PlanListAdapter setFoldOpen(boolean open) {
        this.foldOpen = open;
        return this;
    }

    public PlanListAdapter setFoldSize(int foldSize) {
        this.foldSize = foldSize;
        return this;
    }

    /**
     * This listener receives clicks from department back-up links and from person day cells, each
     * with the row position and that row's pojo.
     */
    public PlanListAdapter setOnItemViewClickListener(PositionClickListener<LaPlanBasePojo> listener) {
        mListener = listener;
        return this;
    }

    public PlanListAdapter setShowPersonBackUp(boolean showPersonBackUp) {
        this.showPersonBackUp = showPersonBackUp;
        return this;
    }
}
