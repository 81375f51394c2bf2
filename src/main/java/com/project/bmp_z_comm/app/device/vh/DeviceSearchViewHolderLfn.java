/*
 * Holds the views of one Lfn row in a device search list, resolved once in the constructor so that
 * binding only touches fields. The fields are a root, a selection area, a delete control, and a
 * content area of four numbered parts. Every id uses the ids_ prefix with no device-type segment,
 * so these ids differ from the idl_ ids of the device list holders.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Lfn设备搜索列表HolderView
 */

public class DeviceSearchViewHolderLfn extends RecyclerView.ViewHolder {

    /**
     * 获取根布局
     */
    public LinearLayout item_layout;


    /**
     * 获取选择布局
     */
    public LinearLayout choose_layout;

    /**
     * 获取选择
     */
    public ImageView choose;

    /**
     * 获取内容布局
     */
    public LinearLayout content_layout;


    //---------- 第1部分

    /**
     * 获取第一个布局
     */
    public LinearLayout one_layout;

    /**
     * 获取使用单位布局
     */
    public LinearLayout use_company_layout;

    /**
     * 获取使用单位
     */
    public TextView use_company;


    /**
     * 获取删除布局
     */
    public LinearLayout delete_layout;

    /**
     * 获取删除
     */
    public ImageView delete;


    //---------- 第2部分

    /**
     * 获取第二个布局
     */
    public LinearLayout two_layout;

    /**
     * 获取小区名称布局
     */
    public LinearLayout village_name_layout;

    /**
     * 获取小区名称
     */
    public TextView village_name;


    //---------- 第3部分

    /**
     * 获取第三个布局
     */
    public LinearLayout three_layout;

    /**
     * 获取设备代码布局
     */
    public LinearLayout device_code_layout;

    /**
     * 获取设备代码
     */
    public TextView device_code;


    /**
     * 获取产品编号布局
     */
    public LinearLayout product_no_layout;

    /**
     * 获取产品编号
     */
    public TextView product_no;



    //---------- 第4部分

    /**
     * 获取第四个布局
     */
    public LinearLayout four_layout;

    /**
     * 获取使用登记编号布局
     */
    public LinearLayout use_register_no_layout;

    /**
     * 获取使用登记编号
     */
    public TextView use_register_no;


    /**
     * Each lookup searches the inflated row depth-first. A missing id leaves its field null, and a
     * view of the wrong class under an id throws ClassCastException here.
     */
    public DeviceSearchViewHolderLfn(View view) {
        // The superclass keeps the row as itemView. Java requires this call before the lookups.
        super(view);

        item_layout = view.findViewById(R.id.bmp_comm_ids_item_layout);
        choose_layout = view.findViewById(R.id.bmp_comm_ids_choose_layout);
        choose = view.findViewById(R.id.bmp_comm_ids_choose);

        content_layout = view.findViewById(R.id.bmp_comm_ids_content_layout);

        // Part one holds the using company and sits alongside the delete control resolved just
        // below.
        one_layout = view.findViewById(R.id.bmp_comm_ids_one_layout);
        use_company_layout = view.findViewById(R.id.bmp_comm_ids_use_company_layout);
        use_company = view.findViewById(R.id.bmp_comm_ids_use_company);

        delete_layout = view.findViewById(R.id.bmp_comm_ids_delete_layout);
        delete = view.findViewById(R.id.bmp_comm_ids_delete);

        // Part two holds only the village name.
        two_layout = view.findViewById(R.id.bmp_comm_ids_two_layout);
        village_name_layout = view.findViewById(R.id.bmp_comm_ids_village_name_layout);
        village_name = view.findViewById(R.id.bmp_comm_ids_village_name);

        // Part three pairs device code with product number, each as a layout plus its text.
        three_layout = view.findViewById(R.id.bmp_comm_ids_three_layout);
        device_code_layout = view.findViewById(R.id.bmp_comm_ids_device_code_layout);
        device_code = view.findViewById(R.id.bmp_comm_ids_device_code);
        product_no_layout = view.findViewById(R.id.bmp_comm_ids_product_no_layout);
        product_no = view.findViewById(R.id.bmp_comm_ids_product_no);

        // Part four holds the use registration number.
        four_layout = view.findViewById(R.id.bmp_comm_ids_four_layout);
        use_register_no_layout = view.findViewById(R.id.bmp_comm_ids_use_register_no_layout);
        use_register_no = view.findViewById(R.id.bmp_comm_ids_use_register_no);

    }
}
