/*
 * Caches the child views of one inflated device-list row, so a RecyclerView adapter can set them
 * on each bind without another tree search. The constructor resolves every view once by resource
 * id and stores it in a public field that callers use directly. Its fields match the fc holder's
 * set and add an eight group with device_number. Like the fc holder, it declares nothing for
 * three, and nothing for seven either. Five ids are shared, unprefixed, with the other holders,
 * and all the others use the lfn infix, so the row view has to come from a layout that defines
 * them.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Holds no logic beyond lookups, and shares no type with the other holders apart from
 * RecyclerView.ViewHolder.
 */
public class DeviceListViewHolderLfn extends RecyclerView.ViewHolder{

    public LinearLayout item_layout;
    public LinearLayout choose_layout;
    public ImageView choose;
    public LinearLayout content_layout;
    public LinearLayout one_layout;
    /**
     * Like the fc holder, this variant keys its first group on device_code rather than
     * device_name.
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
     * The numbering goes from two straight to four, because no three group is declared.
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
     * The six group repeats the fc holder's product_no and inspect_type pairs.
     */
    public LinearLayout six_layout;
    public LinearLayout product_no_layout;
    public TextView product_no;
    public LinearLayout inspect_type_layout;
    public TextView inspect_type;
    /**
     * After six the next group is eight, and no seven group is declared. The device_number pair is
     * what sets this holder apart from the fc one.
     */
    public LinearLayout eight_layout;
    public LinearLayout device_number_layout;
    public TextView device_number;

    /**
     * convertView must be an inflated row. findViewById returns null for an id absent from its
     * tree, and the cast lets null pass, so only that field ends up null and nothing fails until
     * it is used. An id on a view of a different class throws ClassCastException during
     * construction.
     */
    public DeviceListViewHolderLfn(View convertView) {
        super(convertView);
        item_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_item_layout);
        choose_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_choose_layout);
        choose = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_choose);
        content_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_content_layout);
        one_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_one_layout);
        device_code_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_device_code_layout);
        device_code = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_device_code);
        // The delete ids carry no lfn infix, the same as item_layout and the choose ids above.
        // They are the ids shared with every sibling holder.
        delete_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_delete_layout);
        delete = (ImageView) convertView.findViewById(R.id.bmp_comm_idl_delete);
        two_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_two_layout);
        device_type_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_device_type_layout);
        device_type = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_device_type);
        check_status_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_status_layout);
        check_status = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_status);
        four_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_four_layout);
        in_company_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_in_company_no_layout);
        in_company_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_in_company_no);
        next_check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_next_check_time_layout);
        next_check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_next_check_time);
        check_time_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_time_layout);
        check_time = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_time);
        five_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_five_layout);
        check_person_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_person_layout);
        check_person = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_person);
        check_result_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_result_layout);
        check_result = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_check_result);
        six_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_six_layout);
        product_no_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_product_no_layout);
        product_no = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_product_no);
        inspect_type_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_inspect_type_layout);
        inspect_type = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_inspect_type);
        // These last three lookups fill the eight group fields. Their place in the sequence does
        // not matter, since each lookup is independent.
        eight_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_eight_layout);
        device_number_layout = (LinearLayout) convertView.findViewById(R.id.bmp_comm_idl_lfn_device_number_layout);
        device_number = (TextView) convertView.findViewById(R.id.bmp_comm_idl_lfn_device_number);
    }
}
