/*
 * Caches the child views of one inflated device-list row so a RecyclerView adapter can fill them
 * without searching the view tree on each bind. The constructor looks up each view once by
 * resource id and stores it in a public field that callers read or change directly. This holder
 * declares every numbered group from one to eight: three holds device_variety, six holds
 * use_register_no, seven holds producer_no and in_company_no, and eight holds device_sign. Four
 * holds only the two check-time pairs. Apart from the five shared ids, every lookup uses the lfs
 * infix, so the row view must come from a layout that defines that set.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Its only supertype is RecyclerView.ViewHolder, the same as the other holders, so any field two
 * holders both declare has to be reached through each concrete class.
 */
public class DeviceListViewHolderLfs extends RecyclerView.ViewHolder{

    public LinearLayout item_layout;
    public LinearLayout choose_layout;
    public ImageView choose;
    public LinearLayout content_layout;
    public LinearLayout one_layout;
    /**
     * As in the fc and lfn holders, the first group is keyed on device_code.
     */
    public LinearLayout device_code_layout;
    public TextView device_code;
    public LinearLayout delete_layout;
    public ImageView delete;
    public LinearLayout two_layout;
    public LinearLayout device_type_layout;
    public TextView device_type;
    public LinearLayout check_status_layout;
    public TextView check_status;
    /**
     * Like boi, this holder declares a three group with device_variety, which the fc and lfn
     * holders lack.
     */
    public LinearLayout three_layout;
    public LinearLayout device_variety_layout;
    public TextView device_variety;
    /**
     * Here the four group covers only next_check_time and check_time. in_company_no is declared
     * further down, after producer_no.
     */
    public LinearLayout four_layout;
    public LinearLayout next_check_time_layout;
    public TextView next_check_time;
    public LinearLayout check_time_layout;
    public TextView check_time;
    public LinearLayout five_layout;
    public LinearLayout check_person_layout;
    public TextView check_person;
    public LinearLayout check_result_layout;
    public TextView check_result;
    /**
     * The pairs from six through eight, use_register_no, producer_no, in_company_no and
     * device_sign, appear in no other holder in this package except for in_company_no, which every
     * holder declares.
     */
    public LinearLayout six_layout;
    public LinearLayout use_register_no_layout;
    public TextView use_register_no;
    public LinearLayout seven_layout;
    public LinearLayout producer_no_layout;
    public TextView producer_no;
    /**
     * The field and its lookup keep the lfs_in_company_no ids, so they resolve the same way no
     * matter which group they are listed under.
     */
    public LinearLayout in_company_no_layout;
    public TextView in_company_no;
    public LinearLayout eight_layout;
    public LinearLayout device_sign_layout;
    public TextView device_sign;

    /**
     * convertView must already be inflated. A missing id leaves its field null with no error,
     * because findViewById returns null and the cast accepts it. An id on a view of the wrong
     * class throws ClassCastException here.
     */
    public DeviceListViewHolderLfs(View convertView) {
        super(convertView);
        item_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_item_layout);
        choose_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_choose_layout);
        choose = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_choose);
        content_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_content_layout);
        one_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_one_layout);
        device_code_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_code_layout);
        device_code = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_code);
        // delete_layout and delete use the unprefixed ids shared with every holder, as do
        // item_layout and the choose ids.
        delete_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_delete_layout);
        delete = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_delete);
        two_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_two_layout);
        device_type_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_type_layout);
        device_type = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_type);
        check_status_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_status_layout);
        check_status = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_status);
        three_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_three_layout);
        device_variety_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_variety_layout);
        device_variety = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_variety);
        four_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_four_layout);
        next_check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_next_check_time_layout);
        next_check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_next_check_time);
        check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_time_layout);
        check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_time);
        five_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_five_layout);
        check_person_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_person_layout);
        check_person = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_person);
        check_result_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_result_layout);
        check_result = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_check_result);
        six_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_six_layout);
        use_register_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_use_register_no_layout);
        use_register_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_use_register_no);
        seven_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_seven_layout);
        producer_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_producer_no_layout);
        producer_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_producer_no);
        // Although this lookup sits among the seven group's lookups, the ordering has no effect,
        // since each findViewById stands alone.
        in_company_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_in_company_no_layout);
        in_company_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_in_company_no);
        eight_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_eight_layout);
        device_sign_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_sign_layout);
        device_sign = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfs_device_sign);

    }
}
