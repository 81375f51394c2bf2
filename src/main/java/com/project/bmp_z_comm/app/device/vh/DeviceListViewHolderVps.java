/*
 * Keeps references to the views of one Vps row in a RecyclerView, so binding an item only sets
 * fields and never searches the row again. The constructor resolves each view once from the
 * inflated row into a public field, and adapter code works on those fields afterwards. The
 * structure matches the Ppi and Ppp holders, seven numbered parts under a content area, with two
 * differences. Part one shows a device unit name instead of a duct name, and part four shows an
 * in-company number instead of a duct number. Each view is found through a vps-prefixed id or a
 * shared unprefixed id.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Vps设备列表HolderView
 */

public class DeviceListViewHolderVps extends RecyclerView.ViewHolder {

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
     * 获取 设备单元名称 布局
     */
    public LinearLayout device_name_layout;

    /**
     * 获取 设备单元名称
     */
    public TextView device_name;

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
     * 获取设备类型布局
     */
    public LinearLayout device_type_layout;

    /**
     * 获取设备类型
     */
    public TextView device_type;

    /**
     * 获取检查状态布局
     */
    public LinearLayout check_status_layout;

    /**
     * 获取检查状态
     */
    public TextView check_status;


    //---------- 第3部分

    /**
     * 获取第三个布局
     */
    public LinearLayout three_layout;

    /**
     * 获取设备品种布局
     */
    public LinearLayout device_variety_layout;

    /**
     * 获取设备品种
     */
    public TextView device_variety;


    //---------- 第4部分

    /**
     * 获取第四个布局
     */
    public LinearLayout four_layout;

    /**
     * 获取单位内编号布局
     */
    public LinearLayout in_company_no_layout;

    /**
     * 获取单位内编号
     */
    public TextView in_company_no;

    /**
     * 获取下一次检查时间布局
     */
    public LinearLayout next_check_time_layout;

    /**
     * 获取下一次检查时间
     */
    public TextView next_check_time;



    /**
     * 获取检查时间布局
     */
    public LinearLayout check_time_layout;

    /**
     * 获取检查时间
     */
    public TextView check_time;


    //---------- 第5部分

    /**
     * 获取第五个布局
     */
    public LinearLayout five_layout;

    /**
     * 获取检查人布局
     */
    public LinearLayout check_person_layout;

    /**
     * 获取检查人
     */
    public TextView check_person;

    /**
     * 获取检查结果布局
     */
    public LinearLayout check_result_layout;

    /**
     * 获取检查结果
     */
    public TextView check_result;


    //---------- 第6部分

    /**
     * 获取第六个布局
     */
    public LinearLayout six_layout;

    /**
     * 获取检验证明布局
     */
    public LinearLayout check_proof_layout;

    /**
     * 获取检验证明标题
     */
    public TextView check_proof_title;

    /**
     * 获取检验证明
     */
    public TextView check_proof;

    /**
     * 获取检验证明选择
     */
    public ImageView check_proof_choose;


    //---------- 第7部分

    /**
     * 获取第七个布局
     */
    public LinearLayout seven_layout;

    /**
     * 获取检查模板布局
     */
    public LinearLayout check_template_layout;

    /**
     * 获取检查模板标题
     */
    public TextView check_template_title;

    /**
     * 获取检查模板
     */
    public TextView check_template;

    /**
     * 获取检查模板选择
     */
    public ImageView check_template_choose;



    /**
     * The row view must already be inflated. A lookup whose id is absent from it returns null, and
     * the field then stays null until code that uses it fails.
     */
    public DeviceListViewHolderVps(View view) {
        // Java requires the super call first. It keeps the row as itemView for the RecyclerView's
        // recycling.
        super(view);

        // The item, choose and delete ids are the same unprefixed ids that the Ppi and Ppp holders
        // use. Editing them in a layout affects every holder that inflates it.
        item_layout = view.findViewById(R.id.bmp_comm_idl_item_layout);
        choose_layout = view.findViewById(R.id.bmp_comm_idl_choose_layout);
        choose = view.findViewById(R.id.bmp_comm_idl_choose);

        // From the content area on, ids carry the vps prefix, except for delete and the proof and
        // template layouts.
        content_layout = view.findViewById(R.id.bmp_comm_idl_vps_content_layout);

        // Part one holds the device unit name row and the delete control, in place of the duct
        // name used by the Ppi and Ppp holders.
        one_layout = view.findViewById(R.id.bmp_comm_idl_vps_one_layout);
        device_name_layout = view.findViewById(R.id.bmp_comm_idl_vps_device_name_layout);
        // The generic findViewById casts its result to the field's type. A view of another class
        // under this id throws ClassCastException during construction.
        device_name = view.findViewById(R.id.bmp_comm_idl_vps_device_name);
        delete_layout = view.findViewById(R.id.bmp_comm_idl_delete_layout);
        delete = view.findViewById(R.id.bmp_comm_idl_delete);

        // Part two holds device type and check status, each as a layout plus a text.
        two_layout = view.findViewById(R.id.bmp_comm_idl_vps_two_layout);
        device_type_layout = view.findViewById(R.id.bmp_comm_idl_vps_device_type_layout);
        device_type = view.findViewById(R.id.bmp_comm_idl_vps_device_type);
        check_status_layout = view.findViewById(R.id.bmp_comm_idl_vps_check_status_layout);
        check_status = view.findViewById(R.id.bmp_comm_idl_vps_check_status);

        // Part three holds only device variety.
        three_layout = view.findViewById(R.id.bmp_comm_idl_vps_three_layout);
        device_variety_layout = view.findViewById(R.id.bmp_comm_idl_vps_device_variety_layout);
        device_variety = view.findViewById(R.id.bmp_comm_idl_vps_device_variety);

        // Part four replaces the duct number with the in-company number and keeps next check time.
        four_layout = view.findViewById(R.id.bmp_comm_idl_vps_four_layout);
        in_company_no_layout = view.findViewById(R.id.bmp_comm_idl_vps_in_company_no_layout);
        in_company_no = view.findViewById(R.id.bmp_comm_idl_vps_in_company_no);
        next_check_time_layout = view.findViewById(R.id.bmp_comm_idl_vps_next_check_time_layout);
        next_check_time = view.findViewById(R.id.bmp_comm_idl_vps_next_check_time);


        // The check time views are found separately and are not linked to four_layout by this
        // code.
        check_time_layout = view.findViewById(R.id.bmp_comm_idl_vps_check_time_layout);
        check_time = view.findViewById(R.id.bmp_comm_idl_vps_check_time);


        // Part five holds check person and check result.
        five_layout = view.findViewById(R.id.bmp_comm_idl_vps_five_layout);
        check_person_layout = view.findViewById(R.id.bmp_comm_idl_vps_check_person_layout);
        check_person = view.findViewById(R.id.bmp_comm_idl_vps_check_person);
        check_result_layout = view.findViewById(R.id.bmp_comm_idl_vps_check_result_layout);
        check_result = view.findViewById(R.id.bmp_comm_idl_vps_check_result);

        // Part six holds the inspection proof.
        six_layout = view.findViewById(R.id.bmp_comm_idl_vps_six_layout);
        // This proof layout id and the template layout id below carry no vps prefix, unlike the
        // views they contain. The layout must define both kinds.
        check_proof_layout = view.findViewById(R.id.bmp_comm_idl_check_proof_layout);
        check_proof_title = view.findViewById(R.id.bmp_comm_idl_vps_check_proof_title);
        check_proof = view.findViewById(R.id.bmp_comm_idl_vps_check_proof);
        check_proof_choose = view.findViewById(R.id.bmp_comm_idl_vps_check_proof_choose);

        // Part seven repeats part six's layout, title, value and choose pattern for the check
        // template.
        seven_layout = view.findViewById(R.id.bmp_comm_idl_vps_seven_layout);
        check_template_layout = view.findViewById(R.id.bmp_comm_idl_check_template_layout);
        check_template_title = view.findViewById(R.id.bmp_comm_idl_vps_check_template_title);
        check_template = view.findViewById(R.id.bmp_comm_idl_vps_check_template);
        check_template_choose = view.findViewById(R.id.bmp_comm_idl_vps_check_template_choose);

    }
}
