/*
 * Holds direct references to the child views of one inflated device-list row, so a RecyclerView
 * adapter can fill a row without searching its view tree on every bind. The constructor runs each
 * findViewById once against the row view it is given and stores each result in a public, non-final
 * field that callers then read or change directly. Five ids have no variant infix and are shared
 * with the other holders in this package. Every other id carries the boi infix, so the row passed
 * in must come from a layout that defines the boi set.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Extends only RecyclerView.ViewHolder. No common base type declares choose or delete, so code
 * that handles several holder kinds the same way has to refer to each class separately.
 */
public class DeviceListViewHolderBoi  extends RecyclerView.ViewHolder {

    /**
     * These first three fields, together with delete_layout and delete, are looked up by ids
     * without the boi infix, the same ids the sibling holders use.
     */
    public LinearLayout item_layout;
    public LinearLayout choose_layout;
    public ImageView choose;
    public LinearLayout content_layout;
    /**
     * Each value TextView is paired with a LinearLayout found under the same id stem plus _layout,
     * so callers get both the container and its text view. Fields are declared in the same order
     * as their lookups in the constructor.
     */
    public LinearLayout one_layout;
    public LinearLayout device_name_layout;
    public TextView device_name;
    public LinearLayout delete_layout;
    public ImageView delete;
    public LinearLayout two_layout;
    public LinearLayout device_type_layout;
    public TextView device_type;
    public LinearLayout check_status_layout;
    public TextView check_status;
    public LinearLayout three_layout;
    public LinearLayout device_variety_layout;
    public TextView device_variety;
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
     * convertView must already be inflated, and super keeps it as itemView. For an id missing from
     * the tree, findViewById returns null and the cast still succeeds, so only that field stays
     * null and the error shows up on first use. An id bound to a view of another class throws
     * ClassCastException here instead.
     */
    public DeviceListViewHolderBoi(View convertView) {
        super(convertView);
        // Each lookup stands alone, so reordering these lines changes nothing.
        item_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_item_layout);
        choose_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_choose_layout);
        choose = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_choose);
        content_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_content_layout);
        one_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_one_layout);
        device_name_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_device_name_layout);
        device_name = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_device_name);
        delete_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_delete_layout);
        delete = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_delete);
        two_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_two_layout);
        device_type_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_device_type_layout);
        device_type = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_device_type);
        check_status_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_check_status_layout);
        check_status = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_check_status);
        three_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_three_layout);
        device_variety_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_device_variety_layout);
        device_variety = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_device_variety);
        four_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_four_layout);
        in_company_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_in_company_no_layout);
        in_company_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_in_company_no);
        next_check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_next_check_time_layout);
        next_check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_next_check_time);
        check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_check_time_layout);
        check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_check_time);
        five_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_five_layout);
        check_person_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_check_person_layout);
        check_person = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_check_person);
        check_result_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_boi_check_result_layout);
        check_result = (TextView) convertView.findViewById(R.id.bmp_comm_idl_boi_check_result);
    }
}
