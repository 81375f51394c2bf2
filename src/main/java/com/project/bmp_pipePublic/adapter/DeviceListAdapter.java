/*
 * Binds AL_DeviceGyogdPojo device records to RecyclerView rows of up to seven lines, on top of
 * DeviceListAdapterComm. The base class supplies the activity, data and showTemplateProof fields
 * and the comm* helpers. getNewViewHolder inflates bmp_ppp_item_device_list, and DeviceViewHolder
 * resolves its views once. goBindViewHolder checks data, position and item, then bindDeviceItem
 * fills the row. Lines one to four are always made visible, showing duct name,
 * dictionary-translated device type, device variety and duct number beside shared delete, status
 * and time helpers. Lines five to seven are shown or hidden per item from its check state and the
 * showTemplateProof flag.
 */
package com.project.bmp_pipePublic.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_pipePublic.R;
import com.project.bmp_z_comm.adapter.DeviceListAdapterComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 设备列表信息适配器  用于绑定对应的数据
 */

public class DeviceListAdapter
        extends DeviceListAdapterComm<AL_DeviceGyogdPojo, DeviceListAdapter.DeviceViewHolder> {

    /**
     * Takes an AppCompatActivity rather than a plain Context and passes it to the base class. That
     * activity is what getNewViewHolder inflates rows with.
     */
    public DeviceListAdapter(AppCompatActivity activity, List<AL_DeviceGyogdPojo> data) {
        super(activity, data);
    }

    /**
     * 获取对应的ViewHolder对象
     *
     * @param parent   对应的父类控件
     * @param viewType 当前的控件类型
     * @return 对应的子项信息类
     */
    @Override
    public DeviceViewHolder getNewViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies layout params for the row's root.
        View itemView = LayoutInflater
                .from(activity)
                .inflate(R.layout.bmp_ppp_item_device_list, parent, false);
        return new DeviceViewHolder(itemView);
    }

    /**
     * 绑定对应位置的子项信息
     *
     * @param holder   对应的子项信息holder
     * @param position 当前绑定的对应位置
     */
    @Override
    public void goBindViewHolder(final DeviceViewHolder holder, final int position) {
        //异常情况，直接返回
        if (data == null) {
            // Returning here keeps data.size() and data.get() below from running on a null list.
            return;
        }
        // Binds only a valid index with a non-null item. With 4 items, positions 0 to 3 pass (3 <=
        // 4 - 1), while 4, -1 or a null element skip binding. A skipped holder keeps whatever
        // content it last showed.
        if (position >= 0 && position <= data.size() - 1 && data.get(position) != null) {
            bindDeviceItem(holder, data.get(position));
        }
    }


    /**
     * 用于绑定对应的列表信息
     *
     * @param holder   对应的列表子类
     * @param data     对应的设备信息
     */
    private void bindDeviceItem(final DeviceViewHolder holder, AL_DeviceGyogdPojo data) {
        //公共部分 整行控件整体是否显示的内容
        commChangeItemLayoutShow(holder.itemLayout, data);

        //公共部分 选择按钮是否显示的内容
        commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseImage, data);

        // 第一行
        holder.oneLayout.setVisibility(View.VISIBLE);
        // 第一行 管道名称
        holder.ductNameText.setText(LbStrUtil.toValidStr(data.getDuctName()));
        // 第一行 删除按钮
        commChangeDeleteLayoutShow(holder.deleteLayout, data);

        // 第二行
        holder.twoLayout.setVisibility(View.VISIBLE);
        // 第二行 设备种类
        String deviceType = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", data.getDeviceType(), data.getTenantId());
        // The raw device type from the item is looked up in the device_type dictionary for the
        // item's tenant, so the row shows the dictionary value instead of the stored code. As with
        // every text in this row, the result goes through toValidStr before display.
        holder.deviceTypeText.setText(LbStrUtil.toValidStr(deviceType));
        // 第二行 监测状态
        commChangeCheckStatusLayoutShow(holder.checkStatusLayout, holder.checkStatusText, data);

        // 第三行
        holder.threeLayout.setVisibility(View.VISIBLE);
        // 第三行 设备品种
        holder.deviceVarietyText.setText(LbStrUtil.toValidStr(data.getDeviceVariety()));

        // 第四行
        holder.fourLayout.setVisibility(View.VISIBLE);
        // 第四行 管道编号
        holder.ductNoText.setText(LbStrUtil.toValidStr(data.getDuctNo()));
        // 第四行 最后检测时间 下次计划检测时间
        commChangeCheckTimeLayoutShow(holder.checkTimeLayout, holder.checkTimeText,
                holder.nextCheckTimeLayout, holder.nextCheckTimeText, data);

        // 第五行
        holder.fiveLayout.setVisibility(data.hasStartCheck() ? View.VISIBLE : View.GONE);
        //检测人员，以及检测结果
        commChangeCheckResultLayoutShow(holder.checkPersonLayout, holder.checkPersonText,
                holder.checkResultLayout, holder.checkResultText, data);

        // 第六行
        holder.sixLayout.setVisibility(showTemplateProof && LbStrUtil.isNotBlank(data.getReportTemplateId())? View.VISIBLE : View.GONE);
        // 第六行 选择生成证明
        commChangeProofLayoutShow(holder.checkProofTitle, holder.checkProofLayout, holder.checkProofText, holder.checkProofChoose, data);

        // 第七行
        holder.sevenLayout.setVisibility(showTemplateProof ? View.VISIBLE : View.GONE);
        // 第七行 选择检验模板
        commChangeTemplateLayoutShow(holder.checkTemplateTitle, holder.checkTemplateLayout, holder.checkTemplateText, holder.checkTemplateChoose, data);

    }

    /**
     * 用于描述对应的列表子项
     */
    public class DeviceViewHolder
            extends RecyclerView.ViewHolder {
        // 公共部分
        LinearLayout itemLayout;            //项目部分
        LinearLayout chooseLayout;          //选择按钮部分
        ImageView chooseImage;              //选择图片
        // 内容部分
        LinearLayout contentLayout;         //内容部分
        // 内容部分 第一行
        LinearLayout oneLayout;             //第一行
        LinearLayout ductNameLayout;        //第一行 管道名称
        TextView ductNameText;
        LinearLayout deleteLayout;          //第一行 删除按钮
        ImageView deleteImage;
        // 内容部分 第二行 设备种类， 以及检测状态
        LinearLayout twoLayout;              //第二行
        LinearLayout deviceTypeLayout;
        TextView deviceTypeText;
        /**
         * Both go to commChangeCheckStatusLayoutShow with the item. The second line itself is
         * always set VISIBLE before that call.
         */
        LinearLayout checkStatusLayout;
        TextView checkStatusText;
        // 内容部分 第三行 设备品种
        LinearLayout threeLayout;              //第三行
        LinearLayout deviceVarietyLayout;
        TextView deviceVarietyText;
        // 内容部分 第四行 管道编号，下次计划检测时间以及最后一次检验时间
        LinearLayout fourLayout;              //第四行
        LinearLayout ductNoLayout;
        TextView ductNoText;
        /**
         * The next-check views are declared before the last-check views, but bindDeviceItem passes
         * checkTimeLayout and checkTimeText first and the next-check pair second to
         * commChangeCheckTimeLayoutShow. Keep that argument order when editing the call.
         */
        LinearLayout nextCheckTimeLayout;
        TextView nextCheckTimeText;
        LinearLayout checkTimeLayout;
        TextView checkTimeText;
        // 内容部分 第五行  检测人员以及检验结果
        LinearLayout fiveLayout;            //第五行
        /**
         * The fifth line holding these is VISIBLE only when the item's hasStartCheck() is true and
         * GONE otherwise. The person and result views are still passed to
         * commChangeCheckResultLayoutShow either way.
         */
        LinearLayout checkPersonLayout;     //第五行 检测人员
        TextView checkPersonText;
        LinearLayout checkResultLayout;     //第五行 检验结果
        TextView checkResultText;
        // 内容部分 第六行 选择生成证明
        LinearLayout sixLayout;
        /**
         * The sixth line is VISIBLE only when showTemplateProof is true and getReportTemplateId()
         * is not blank. For example, showTemplateProof true with a blank template id hides the
         * sixth line but still shows the seventh. commChangeProofLayoutShow takes title, layout,
         * text and choose image in that order, unlike the field order here.
         */
        LinearLayout checkProofLayout;
        TextView checkProofTitle;
        TextView checkProofText;
        ImageView checkProofChoose;
        // 内容部分 第七行 选择检验模板
        LinearLayout sevenLayout;
        /**
         * The seventh line depends on showTemplateProof alone. commChangeTemplateLayoutShow takes
         * title first, then layout, text and the choose image.
         */
        LinearLayout checkTemplateLayout;
        TextView checkTemplateTitle;
        TextView checkTemplateText;
        ImageView checkTemplateChoose;


        /**
         * Resolves each view once when the holder is created, so rebinding a recycled row skips
         * the view tree search. An id missing from bmp_ppp_item_device_list leaves its field null,
         * and binding that field then throws NullPointerException.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);

            // 公共部分
            itemLayout = itemView.findViewById(R.id.bmp_comm_idl_item_layout);
            chooseLayout = itemView.findViewById(R.id.bmp_comm_idl_choose_layout);
            chooseImage = itemView.findViewById(R.id.bmp_comm_idl_choose);
            // 内容部分
            contentLayout = itemView.findViewById(R.id.bmp_ppp_idl_content_layout);
            // 内容部分 第一行
            oneLayout = itemView.findViewById(R.id.bmp_ppp_idl_one_layout);
            ductNameLayout = itemView.findViewById(R.id.bmp_ppp_idl_duct_name_layout);
            ductNameText = itemView.findViewById(R.id.bmp_ppp_idl_duct_name);
            deleteLayout = itemView.findViewById(R.id.bmp_comm_idl_delete_layout);
            deleteImage = itemView.findViewById(R.id.bmp_ppp_idl_delete);
            // 内容部分 第二行
            twoLayout = itemView.findViewById(R.id.bmp_ppp_idl_two_layout);
            deviceTypeLayout = itemView.findViewById(R.id.bmp_ppp_idl_device_type_layout);
            deviceTypeText = itemView.findViewById(R.id.bmp_ppp_idl_device_type);
            checkStatusLayout = itemView.findViewById(R.id.bmp_ppp_idl_check_status_layout);
            checkStatusText = itemView.findViewById(R.id.bmp_ppp_idl_check_status);
            // 内容部分 第三行
            threeLayout = itemView.findViewById(R.id.bmp_ppp_idl_three_layout);
            deviceVarietyLayout = itemView.findViewById(R.id.bmp_ppp_idl_device_variety_layout);
            deviceVarietyText = itemView.findViewById(R.id.bmp_ppp_idl_device_variety);
            // 内容部分 第四行
            fourLayout = itemView.findViewById(R.id.bmp_ppp_idl_four_layout);
            ductNoLayout = itemView.findViewById(R.id.bmp_ppp_idl_duct_no_layout);
            ductNoText = itemView.findViewById(R.id.bmp_ppp_idl_duct_no);
            nextCheckTimeLayout = itemView.findViewById(R.id.bmp_ppp_idl_next_check_time_layout);
            nextCheckTimeText = itemView.findViewById(R.id.bmp_ppp_idl_next_check_time);
            checkTimeLayout = itemView.findViewById(R.id.bmp_ppp_idl_check_time_layout);
            checkTimeText = itemView.findViewById(R.id.bmp_ppp_idl_check_time);
            // 内容部分 第五行
            fiveLayout = itemView.findViewById(R.id.bmp_ppp_idl_five_layout);
            checkPersonLayout = itemView.findViewById(R.id.bmp_ppp_idl_check_person_layout);
            checkPersonText = itemView.findViewById(R.id.bmp_ppp_idl_check_person);
            checkResultLayout = itemView.findViewById(R.id.bmp_ppp_idl_check_result_layout);
            checkResultText = itemView.findViewById(R.id.bmp_ppp_idl_check_result);
            // 内容部分 第六行
            sixLayout = itemView.findViewById(R.id.bmp_ppp_idl_six_layout);
            // The proof and template layouts use bmp_comm_idl ids while their title, text and
            // choose views use bmp_ppp_idl ids. All of them are looked up in the same inflated
            // row, so the layout must define both kinds.
            checkProofLayout = itemView.findViewById(R.id.bmp_comm_idl_check_proof_layout);
            checkProofTitle = itemView.findViewById(R.id.bmp_ppp_idl_check_proof_title);
            checkProofText = itemView.findViewById(R.id.bmp_ppp_idl_check_proof);
            checkProofChoose = itemView.findViewById(R.id.bmp_ppp_idl_check_proof_choose);
            // 内容部分 第七行
            sevenLayout = itemView.findViewById(R.id.bmp_ppp_idl_seven_layout);
            checkTemplateLayout = itemView.findViewById(R.id.bmp_comm_idl_check_template_layout);
            checkTemplateTitle = itemView.findViewById(R.id.bmp_ppp_idl_check_template_title);
            checkTemplateText = itemView.findViewById(R.id.bmp_ppp_idl_check_template);
            checkTemplateChoose = itemView.findViewById(R.id.bmp_ppp_idl_check_template_choose);
        }
    }
}
