/*
 * Caches the child views of one Ppp row in a RecyclerView, so the adapter can bind data to them
 * without calling findViewById for every bind. All lookups happen once, in the constructor, and
 * each result is kept in a public field that callers use directly afterwards. The fields follow
 * the same seven-part structure and names as the Ppi holder, but most of them are resolved through
 * ppp-prefixed ids. Any id the inflated row lacks leaves its field null.
 */
package com.project.bmp_z_comm.app.device.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;

/**
 * Ppp设备列表HolderView
 */

public class DeviceListViewHolderPpp extends RecyclerView.ViewHolder {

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
     * 获取管道名称布局
     */
    public LinearLayout duct_name_layout;

    /**
     * 获取管道名称
     */
    public TextView duct_name;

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
     * 获取管道编号布局
     */
    public LinearLayout duct_no_layout;

    /**
     * 获取管道编号
     */
    public TextView duct_no;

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
     * The given view is the inflated row. Every lookup below runs against it, so each id must
     * exist in that row's layout and not just somewhere in the screen.
     */
    public DeviceListViewHolderPpp(View view) {
        // The superclass keeps this view as itemView. The call must come before any field is
        // assigned.
        super(view);

        // These ids have no type segment and are shared with the Ppi and Vps holders. Changing
        // them in the layouts changes what all three holders find.
        item_layout = view.findViewById(R.id.bmp_comm_idl_item_layout);
        choose_layout = view.findViewById(R.id.bmp_comm_idl_choose_layout);
        choose = view.findViewById(R.id.bmp_comm_idl_choose);

        // This is the first ppp-specific id. From here on, most views are found through the ppp
        // prefix.
        content_layout = view.findViewById(R.id.bmp_comm_idl_ppp_content_layout);

        // Part one holds the duct name and the delete control. The delete layout and image reuse
        // the unprefixed delete ids.
        one_layout = view.findViewById(R.id.bmp_comm_idl_ppp_one_layout);
        duct_name_layout = view.findViewById(R.id.bmp_comm_idl_ppp_duct_name_layout);
        duct_name = view.findViewById(R.id.bmp_comm_idl_ppp_duct_name);
        // A wrong view class under a shared id fails here with a ClassCastException, because the
        // generic findViewById result is cast to the field's type.
        delete_layout = view.findViewById(R.id.bmp_comm_idl_delete_layout);
        delete = view.findViewById(R.id.bmp_comm_idl_delete);

        // Part two holds device type and check status. Each is kept as both a layout and a text,
        // so binding can change the whole row or only its value.
        two_layout = view.findViewById(R.id.bmp_comm_idl_ppp_two_layout);
        device_type_layout = view.findViewById(R.id.bmp_comm_idl_ppp_device_type_layout);
        device_type = view.findViewById(R.id.bmp_comm_idl_ppp_device_type);
        check_status_layout = view.findViewById(R.id.bmp_comm_idl_ppp_check_status_layout);
        check_status = view.findViewById(R.id.bmp_comm_idl_ppp_check_status);

        // Part three holds only the device variety.
        three_layout = view.findViewById(R.id.bmp_comm_idl_ppp_three_layout);
        device_variety_layout = view.findViewById(R.id.bmp_comm_idl_ppp_device_variety_layout);
        device_variety = view.findViewById(R.id.bmp_comm_idl_ppp_device_variety);

        // Part four holds duct number and next check time.
        four_layout = view.findViewById(R.id.bmp_comm_idl_ppp_four_layout);
        duct_no_layout = view.findViewById(R.id.bmp_comm_idl_ppp_duct_no_layout);
        duct_no = view.findViewById(R.id.bmp_comm_idl_ppp_duct_no);
        next_check_time_layout = view.findViewById(R.id.bmp_comm_idl_ppp_next_check_time_layout);
        next_check_time = view.findViewById(R.id.bmp_comm_idl_ppp_next_check_time);


        // The check time views are resolved separately from four_layout. This holder does not fix
        // their place on screen.
        check_time_layout = view.findViewById(R.id.bmp_comm_idl_ppp_check_time_layout);
        check_time = view.findViewById(R.id.bmp_comm_idl_ppp_check_time);


        // Part five holds check person and check result.
        five_layout = view.findViewById(R.id.bmp_comm_idl_ppp_five_layout);
        check_person_layout = view.findViewById(R.id.bmp_comm_idl_ppp_check_person_layout);
        check_person = view.findViewById(R.id.bmp_comm_idl_ppp_check_person);
        check_result_layout = view.findViewById(R.id.bmp_comm_idl_ppp_check_result_layout);
        check_result = view.findViewById(R.id.bmp_comm_idl_ppp_check_result);

        // Part six holds the inspection proof.
        six_layout = view.findViewById(R.id.bmp_comm_idl_ppp_six_layout);
        // The proof layout here and the template layout in part seven use unprefixed ids, while
        // their inner title, value and choose views are ppp-prefixed. The inflated row must
        // provide both.
        check_proof_layout = view.findViewById(R.id.bmp_comm_idl_check_proof_layout);
        check_proof_title = view.findViewById(R.id.bmp_comm_idl_ppp_check_proof_title);
        check_proof = view.findViewById(R.id.bmp_comm_idl_ppp_check_proof);
        check_proof_choose = view.findViewById(R.id.bmp_comm_idl_ppp_check_proof_choose);

        // Part seven holds the check template, built the same way as part six.
        seven_layout = view.findViewById(R.id.bmp_comm_idl_ppp_seven_layout);
        check_template_layout = view.findViewById(R.id.bmp_comm_idl_check_template_layout);
        check_template_title = view.findViewById(R.id.bmp_comm_idl_ppp_check_template_title);
        check_template = view.findViewById(R.id.bmp_comm_idl_ppp_check_template);
        check_template_choose = view.findViewById(R.id.bmp_comm_idl_ppp_check_template_choose);

    }
}
