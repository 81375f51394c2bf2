/*
 * Caches the child views of one inflated device-list row for a RecyclerView adapter. The
 * constructor looks each one up once by resource id and keeps it in a public field for callers to
 * use directly. Compared with the boi holder, this one keys its first group on device_code instead
 * of device_name, declares nothing for a three group, and adds a six group holding product_no and
 * inspect_type. Apart from the five shared ids, every lookup uses the fc infix, so the row view
 * must come from a layout that defines those ids.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Has no type in common with the other holders except RecyclerView.ViewHolder, so fields with the
 * same name in different holders cannot be reached through one shared reference.
 */
public class DeviceListViewHolderFc extends RecyclerView.ViewHolder{

    public LinearLayout item_layout;
    public LinearLayout choose_layout;
    public ImageView choose;
    public LinearLayout content_layout;
    public LinearLayout one_layout;
    /**
     * This pair takes the place that device_name holds in the boi holder.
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
     * The numbering jumps from two to four, and no three group is declared. Only ids named in this
     * class are ever looked up.
     */
    public LinearLayout four_layout;
    public LinearLayout in_company_no_layout;
    public TextView in_company_no;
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
     * The product_no and inspect_type pairs here are found only in the fc, lfn and related
     * holders, not in boi.
     */
    public LinearLayout six_layout;
    public LinearLayout product_no_layout;
    public TextView product_no;
    public LinearLayout inspect_type_layout;
    public TextView inspect_type;

    /**
     * The row must already be inflated before this runs. A missing id yields null without any
     * error, which leaves that field null until it is first dereferenced. An id on a view of
     * another class fails at once with ClassCastException.
     */
    public DeviceListViewHolderFc(View convertView) {
        super(convertView);
        // The item, choose and delete lookups use ids without the fc infix. That lets these views
        // share ids with the sibling holders while the content ids stay specific to this variant.
        item_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_item_layout);
        choose_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_choose_layout);
        choose = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_choose);
        // From here on every id except the two delete ids carries the fc infix.
        content_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_content_layout);
        one_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_one_layout);
        device_code_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_device_code_layout);
        device_code = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_device_code);
        delete_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_delete_layout);
        delete = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_delete);
        two_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_two_layout);
        device_type_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_device_type_layout);
        device_type = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_device_type);
        check_status_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_check_status_layout);
        check_status = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_check_status);
        four_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_four_layout);
        in_company_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_in_company_no_layout);
        in_company_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_in_company_no);
        next_check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_next_check_time_layout);
        next_check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_next_check_time);
        check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_check_time_layout);
        check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_check_time);
        five_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_five_layout);
        check_person_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_check_person_layout);
        check_person = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_check_person);
        check_result_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_check_result_layout);
        check_result = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_check_result);
        six_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_six_layout);
        product_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_product_no_layout);
        product_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_product_no);
        inspect_type_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_fc_inspect_type_layout);
        inspect_type = (TextView) convertView.findViewById(R.id.bmp_comm_idl_fc_inspect_type);
    }
}
