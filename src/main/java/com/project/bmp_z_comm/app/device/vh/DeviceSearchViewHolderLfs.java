/*
 * Holds direct references to the views of one row in a device search list, so an adapter can fill
 * and toggle them without searching the view tree again. The constructor looks up each view once
 * by its resource ID in the inflated row, and every field is public so the adapter binds data
 * straight into them.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

public class DeviceSearchViewHolderLfs extends RecyclerView.ViewHolder {

    public LinearLayout item_layout;
    public LinearLayout choose_layout;
    public ImageView choose;
    public LinearLayout content_layout;
    public LinearLayout one_layout;
    public LinearLayout device_code_layout;
    public TextView device_code;
    public LinearLayout delete_layout;
    public ImageView delete;
    public LinearLayout two_layout;
    public LinearLayout device_type_layout;
    public TextView device_type;
    public LinearLayout device_variety_layout;
    public TextView device_variety;
    public LinearLayout three_layout;
    public LinearLayout product_no_layout;
    public TextView product_no;
    public LinearLayout producer_no_layout;
    public TextView producer_no;

    /**
     * Each lookup searches only inside itemView, so itemView must be the inflated row layout that
     * defines all these IDs; an ID missing from it leaves that field null, and an ID that points
     * to a different view type fails with a ClassCastException.
     */
    public DeviceSearchViewHolderLfs(View itemView) {
        super(itemView);
        // Only this line casts explicitly; the lines below get the same result by letting the
        // generic findViewById infer the type from the field it is assigned to.
        item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ids_lfs_item_layout);
        choose_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_choose_layout);
        choose = itemView.findViewById(R.id.bmp_comm_ids_lfs_choose);
        content_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_content_layout);
        one_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_one_layout);
        device_code_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_device_code_layout);
        device_code = itemView.findViewById(R.id.bmp_comm_ids_lfs_device_code);
        delete_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_delete_layout);
        delete = itemView.findViewById(R.id.bmp_comm_ids_lfs_delete);
        two_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_two_layout);
        device_type_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_device_type_layout);
        device_type = itemView.findViewById(R.id.bmp_comm_ids_lfs_device_type);
        device_variety_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_device_variety_layout);
        device_variety = itemView.findViewById(R.id.bmp_comm_ids_lfs_device_variety);
        three_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_three_layout);
        product_no_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_product_no_layout);
        product_no = itemView.findViewById(R.id.bmp_comm_ids_lfs_product_no);
        producer_no_layout = itemView.findViewById(R.id.bmp_comm_ids_lfs_producer_no_layout);
        producer_no = itemView.findViewById(R.id.bmp_comm_ids_lfs_producer_no);
    }
}
