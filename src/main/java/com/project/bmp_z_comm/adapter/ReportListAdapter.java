/*
 * Shows a RecyclerView list of check reports (AL_CheckReportListPojo) and picks one of six row
 * layouts for each item from the item's device species number. getItemViewType turns the species
 * into a view-type key. onCreateViewHolder inflates the matching layout and wraps it in the
 * matching holder, and onBindViewHolder picks a bind method by the holder's class. Each bind
 * method fills plain text fields itself and hands the shared sections (tag, selection, tips,
 * remove, approval record, specified auditor, operate bar) to BaseAdapterUtil and
 * ReportAdapterUtil, along with the click listeners. The show flags and createByEqualCheckBy apply
 * to every row and are read only at bind time, so the caller sets them through the chained setters
 * before the rows are bound.
 */
package com.project.bmp_z_comm.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.callback.OnItemViewLongClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.adapter.util.ReportAdapterUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 检测报告列表
 * （注意：列表item里的某些操作是通过接口回调，进行事务处理，因此使用方必须实现接口的方法）
 */
public class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // ----item的类型
    public static final int REPORT_LIST = 1200;
    /**
     * Returned when the species parses to 2, and mapped to the lgd layout and
     * ReportLgdListViewHolder. The six keys from REPORT_LIST to REPORT_FC_LIST are only compared
     * with == in getItemViewType and onCreateViewHolder, so they must stay distinct from each
     * other; REPORT_LIST doubles as the fallback key.
     */
    public static final int REPORT_LGD_LIST = 1201;
    /**
     * Returned when the species parses to 4; onCreateViewHolder inflates
     * bmp_comm_item_report_list_gyogd for it and wraps it in ReportGyogdListViewHolder.
     */
    public static final int REPORT_GYOGD_LIST = 1202;
    /**
     * Returned when the species parses to 5; pairs with bmp_comm_item_report_list_gyegd and
     * ReportGyegdListViewHolder.
     */
    public static final int REPORT_GYEGD_LIST = 1203;
    /**
     * Returned when the species parses to 6; pairs with bmp_comm_item_report_list_ylrq and
     * ReportYlrqListViewHolder.
     */
    public static final int REPORT_YLRQ_LIST = 1204;
    /**
     * Returned when the species parses to 9; pairs with bmp_comm_item_report_list_fc. No key
     * exists for 3, 7 or 8, so those species fall through the chain in getItemViewType and get
     * REPORT_LIST.
     */
    public static final int REPORT_FC_LIST = 1205;

    /**
     * Context used by LayoutInflater.from when rows are inflated, by the copy-success toast, and
     * as the first argument of ReportAdapterUtil.changeProofLayoutShow for the holders that have a
     * check-proof row.
     */
    private AppCompatActivity activity;

    //---数据源：
    private List<AL_CheckReportListPojo> mListData;

    /**
     * 构造函数
     */
    public ReportListAdapter(AppCompatActivity activity, List<AL_CheckReportListPojo> data) {
        // Neither argument is checked here. A null list is tolerated later: getItemCount reports 0
        // for it, getItemViewType returns REPORT_LIST, and onBindViewHolder returns at once.
        this.activity = activity;
        // The list reference itself is kept, not a copy. Changes the caller makes through the same
        // list show up on the next getItemCount, but RecyclerView only redraws once the caller
        // calls one of its notify methods.
        mListData = data;
    }

    /**
     * Holder for REPORT_LIST rows and for the fallback view type. It is the only holder with the
     * sync icon, and it shares the village and reform-date rows with ReportFcListViewHolder. All
     * views are looked up once in the constructor, so each bind only sets values.
     */
    public class ReportListViewHolder extends RecyclerView.ViewHolder {
        // --------------第0行
        private RelativeLayout tag_layout;
        /**
         * bindReportListViewHolder passes an empty string as this tag's text. The other five bind
         * methods pass the business_scope dictionary value instead.
         */
        private TextView tag;
        /**
         * Filled with the check_type dictionary value, looked up by the report's check type and
         * tenant id.
         */
        private TextView check_type;

        /**
         * Set to GONE when the device number is blank, so the row takes no space. Because every
         * bind sets it again, a recycled row never keeps the visibility left by an earlier report.
         */
        private LinearLayout device_num_layout;
        /**
         * Set to the device number even while its layout is hidden, so the text always belongs to
         * the row's current report.
         */
        private TextView device_num;

        // 材料和见证信息
        private LinearLayout witness_info_layout;
        /**
         * Row container that BaseAdapterUtil.commChangeItemLayoutShow wires to the long-click
         * listener and the item click listener.
         */
        private LinearLayout item_layout;
        /**
         * Selection area. Shown or hidden together with the choose image by
         * BaseAdapterUtil.commChangeChooseLayoutShow, depending on showChoose.
         */
        private LinearLayout choose_layout;
        /**
         * Selection indicator image, handed to commChangeChooseLayoutShow with the row position,
         * the report and the click listener.
         */
        private ImageView choose;
        private LinearLayout content_layout;

        /**
         * Given to ReportAdapterUtil.changeTipsShow as the container of the tips row, together
         * with the tips text view.
         */
        private LinearLayout zero_layout;
        // 提示
        private LinearLayout tips_layout;
        /**
         * Tips text. Its content and visibility are decided by changeTipsShow from showTips, the
         * result of createByIsEqual and the report.
         */
        private TextView tips;

        // -------------第一行布局
        private LinearLayout one_layout;
        // 报告编号
        private LinearLayout report_no_layout;
        /**
         * Shows the report number; a null number goes through LbStrUtil.toValidStr first.
         */
        private TextView report_no;
        /**
         * Tapping it copies the report number to the clipboard and shows a success toast. Each
         * bind replaces the listener, so the copied value always comes from the report bound last.
         */
        private TextView report_no_copy;
        // 删除布局
        private LinearLayout delete_layout;
        private ImageView delete;

        // ---------------第二行
        private LinearLayout two_layout;
        // 使用单位布局
        private LinearLayout use_company_layout;
        private TextView use_company_title;
        /**
         * Shows the report's property company name.
         */
        private TextView use_company;

        /**
         * Visible only when the report says it was synced from the supervisory platform, otherwise
         * GONE. No other holder has this icon.
         */
        private ImageView sync_sp_icon;

        // ---------------第三行
        private LinearLayout three_layout;
        // 小区名称布局
        private LinearLayout village_layout;
        /**
         * Shows the village name and stays visible even when the name is empty.
         */
        private TextView village;

        // --------------第四行
        private LinearLayout four_layout;
        // 生成日期布局
        private LinearLayout generate_date_layout;
        /**
         * Shows the report date string exactly as the report holds it, with no date formatting,
         * unlike the reform date below.
         */
        private TextView generate_date;
        // 整改日期布局
        private LinearLayout reform_date_layout;
        /**
         * Shows the rectify end date formatted with the pattern yyyy-MM-dd. Its layout is visible
         * only for a non-blank suggestion key other than "1".
         */
        private TextView reform_date;

        // -----------第五行
        private LinearLayout five_layout;
        // 内部编号布局
        private LinearLayout incompany_code_layout;
        /**
         * Shows the report's in-company number.
         */
        private TextView incompany_code;
        // 状态布局
        private LinearLayout report_status_layout;
        /**
         * Shows the report_status dictionary value for the report's status key and tenant.
         */
        private TextView report_status;

        // -------------第六行
        private LinearLayout six_layout;
        // 审批记录布局
        private LinearLayout approval_record_layout;
        /**
         * Approval-record label. ReportAdapterUtil.changeApprovalRecordShow decides its content
         * together with six_layout.
         */
        private TextView approval_record;
        /**
         * Detail control for the approval record, handed to changeApprovalRecordShow with the
         * click listener and row position.
         */
        private TextView approval_record_detail;

        // --------------第七行
        private LinearLayout seven_layout;
        // 特检指定审核人布局
        private LinearLayout specify_audit_layout;
        /**
         * Filled by ReportAdapterUtil.changeSpecifyAuditShow; it and seven_layout depend on
         * showSpecifyAudit.
         */
        private TextView specify_audit;

        // 操作布局
        private LinearLayout operate_layout;
        // 删除
        private TextView operate_delete;
        // 审批
        private TextView operate_approval;

        /**
         * findViewById returns null for an id that the inflated layout lacks, and the bind method
         * uses these fields without null checks. So every id below must exist in
         * bmp_comm_item_report_list, or in any layout later wrapped by this holder.
         */
        public ReportListViewHolder(View itemView) {
            super(itemView);
            // -----第0行布局
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_irl_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_irl_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_irl_check_type);
            device_num_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_device_num_layout);
            device_num = (TextView) itemView.findViewById(R.id.bmp_comm_irl_device_num);
            // 材料和见证信息
            witness_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_witness_info_layout);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_item_layout);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irl_choose);
            content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_content_layout);

            // The container later given to changeTipsShow.
            zero_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_zero_layout);
            // 第0行
            tips_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_tips_layout);
            tips = (TextView) itemView.findViewById(R.id.bmp_comm_irl_tips);

            // ----第1行 布局
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_one_layout);
            // 报告编号
            report_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_report_no_layout);
            // Report number text in the irl layout. The copy button beside it also uses an irl id,
            // and the other holders look it up under that same id.
            report_no = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no);
            report_no_copy = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no_copy);
            // 删除布局
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_irl_delete);

            // --------第2行
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_two_layout);
            use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_use_company_layout);
            use_company_title = (TextView) itemView.findViewById(R.id.bmp_comm_irl_use_company_title);
            use_company = (TextView) itemView.findViewById(R.id.bmp_comm_irl_use_company);
            // Looked up here only; bindReportListViewHolder sets its visibility from the report's
            // sync flag.
            sync_sp_icon = (ImageView) itemView.findViewById(R.id.bmp_comm_irl_sync_sp_icon);

            // ------第三行
            three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_three_layout);
            village_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_village_layout);
            village = (TextView) itemView.findViewById(R.id.bmp_comm_irl_village);

            // --------第四行
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_four_layout);
            // 生成日期
            generate_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_generate_date_layout);
            generate_date = (TextView) itemView.findViewById(R.id.bmp_comm_irl_generate_date);
            // 整改日期布局
            reform_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_reform_date_layout);
            reform_date = (TextView) itemView.findViewById(R.id.bmp_comm_irl_reform_date);

            // --------第五行
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_five_layout);
            // 内部编号
            incompany_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_incompany_code_layout);
            incompany_code = (TextView) itemView.findViewById(R.id.bmp_comm_irl_incompany_code);
            // 报告状态
            report_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_report_status_layout);
            report_status = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_status);

            // --------第六行 -- 审批记录
            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_six_layout);
            // 审批记录布局
            approval_record_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_approval_record_layout);
            approval_record = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record);
            approval_record_detail = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record_detail);

            // -----第七行 特检指定审核布局
            seven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_seven_layout);
            specify_audit_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_specify_audit_layout);
            specify_audit = (TextView) itemView.findViewById(R.id.bmp_comm_irl_specify_audit);

            // ------操作布局
            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_operate_layout);
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_delete);
            operate_approval = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_approval);
        }
    }

    /**
     * Holder for REPORT_LGD_LIST rows. In place of the use-company, village and reform-date rows
     * it has a property right number row, a combined producer/product number row and a
     * project/client row. It has no device number row.
     */
    public class ReportLgdListViewHolder extends RecyclerView.ViewHolder {
        // --------------第0行
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        // 材料和见证信息
        private LinearLayout witness_info_layout;
        private LinearLayout item_layout;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout content_layout;

        private LinearLayout zero_layout;
        // 提示
        private LinearLayout tips_layout;
        private TextView tips;

        // -------------第一行布局
        private LinearLayout one_layout;
        // 报告编号
        private LinearLayout report_no_layout;
        private TextView report_no;
        /**
         * Copy button bound by bindReportLgdListViewHolder the same way as in the other holders:
         * it copies the report number and shows a toast.
         */
        private TextView report_no_copy;
        // 删除布局
        private LinearLayout delete_layout;
        private ImageView delete;

        // -------------第三行 -- 权证编号
        private LinearLayout three_layout;
        // 权证编号布局
        private LinearLayout property_right_no_layout;
        /**
         * Shows the property right number, and its layout is always set to VISIBLE.
         */
        private TextView property_right_no;

        // --------------第四行
        private LinearLayout four_layout;
        // 生成日期布局
        private LinearLayout generate_date_layout;
        private TextView generate_date;
        // 报告状态
        private LinearLayout report_status_layout;
        /**
         * Report status for this layout, shown on the same row as the generate date.
         */
        private TextView report_status;

        // ---------------第五行
        private LinearLayout five_layout;
        // 产权单位编号
        private LinearLayout producer_product_no_layout;
        /**
         * Holds the text built in bindReportLgdListViewHolder: producer number, a slash, then
         * product number, with "-" standing in for either part when it is blank.
         */
        private TextView producer_product_no;

        // -------------第六行 -- 审批记录
        private LinearLayout six_layout;
        // 审批记录布局
        private LinearLayout approval_record_layout;
        private TextView approval_record;
        private TextView approval_record_detail;

        // --------------第七行
        private LinearLayout seven_layout;
        // 特检指定审核人布局
        private LinearLayout specify_audit_layout;
        private TextView specify_audit;

        // -------------第九行
        private LinearLayout nine_layout;
        // 项目名称
        private LinearLayout project_name_layout;
        private TextView project_name_title;
        /**
         * Project name. Whether its layout shows depends on the tenant's client-name setting and
         * on whether the name is blank.
         */
        private TextView project_name;
        // 委托单位
        private LinearLayout client_name_layout;
        private TextView client_name_title;
        /**
         * Client name, shown only when the tenant setting isCheckDocMustClientName is on. It is
         * set in bold when the project name is blank.
         */
        private TextView client_name;

        // 操作布局
        private LinearLayout operate_layout;
        // 删除
        private TextView operate_delete;
        // 审批
        private TextView operate_approval;

        /**
         * Mixes the lgd-specific irll ids with the shared irl ids (witness, item and choose
         * containers, copy button, delete layout, approval detail, operate buttons). Every one of
         * them has to exist in bmp_comm_item_report_list_lgd, because the bind method uses them
         * unchecked.
         */
        public ReportLgdListViewHolder(View itemView) {
            super(itemView);

            // --------------第0行
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_irll_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_irll_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_irll_check_type);
            // 材料和见证信息
            witness_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_witness_info_layout);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_item_layout);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irll_choose);
            content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_content_layout);

            zero_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_zero_layout);
            // 第0行
            tips_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_tips_layout);
            tips = (TextView) itemView.findViewById(R.id.bmp_comm_irll_tips);
            // ----第1行 布局
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_one_layout);
            // 报告编号
            report_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_report_no_layout);
            // Report number text under the lgd-specific id; the copy button on the next line uses
            // the shared id.
            report_no = (TextView) itemView.findViewById(R.id.bmp_comm_irll_report_no);
            report_no_copy = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no_copy);
            // 删除布局
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_irll_delete);

            // -------------第三行 -- 权证编号
            three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_three_layout);
            // 权证编号布局
            property_right_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_property_right_no_layout);
            property_right_no = (TextView) itemView.findViewById(R.id.bmp_comm_irll_property_right_no);

            // --------------第四行
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_four_layout);
            // 生成日期
            generate_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_generate_date_layout);
            generate_date = (TextView) itemView.findViewById(R.id.bmp_comm_irll_generate_date);
            // 报告状态
            report_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_report_status_layout);
            report_status = (TextView) itemView.findViewById(R.id.bmp_comm_irll_report_status);

            // ----------------第五行 -- 产权单位代码/产品编号
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_five_layout);
            // 产权单位代码/产品编号布局
            producer_product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_producer_product_no_layout);
            // Single text view that receives the producer/product pair as one string.
            producer_product_no = (TextView) itemView.findViewById(R.id.bmp_comm_irll_producer_product_no);

            // -------------第六行 -- 审批记录
            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_six_layout);
            // 审批记录布局
            approval_record_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_approval_record_layout);
            approval_record = (TextView) itemView.findViewById(R.id.bmp_comm_irll_approval_record);
            approval_record_detail = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record_detail);

            // --------------第七行
            seven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_seven_layout);
            // 特检指定审核人布局
            specify_audit_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_specify_audit_layout);
            specify_audit = (TextView) itemView.findViewById(R.id.bmp_comm_irll_specify_audit);

            // -------------第九行
            nine_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_nine_layout);
            // 项目名称
            project_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_project_name_layout);
            // Looked up here; the bind method does not set it, so it keeps whatever text the
            // layout gives it.
            project_name_title = (TextView) itemView.findViewById(R.id.bmp_comm_irll_project_name_title);
            project_name = (TextView) itemView.findViewById(R.id.bmp_comm_irll_project_name);

            // 客户/委托单位名称
            client_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_client_name_layout);
            client_name_title = (TextView) itemView.findViewById(R.id.bmp_comm_irll_client_name_title);
            client_name = (TextView) itemView.findViewById(R.id.bmp_comm_irll_client_name);

            // 操作布局
            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irll_operate_layout);
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_delete);
            operate_approval = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_approval);
        }
    }

    /**
     * Holder for REPORT_GYOGD_LIST rows. It has the same fields as ReportGyegdListViewHolder and
     * ReportYlrqListViewHolder and differs only in its id prefix. In place of the village and
     * reform-date rows it has a task code, a check-proof row and a check-template row.
     */
    public class ReportGyogdListViewHolder extends RecyclerView.ViewHolder {
        // --------------第0行
        RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        // 材料和见证信息
        private LinearLayout witness_info_layout;
        private LinearLayout item_layout;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout content_layout;

        private LinearLayout zero_layout;
        // 提示
        private LinearLayout tips_layout;
        private TextView tips;

        // -------------第一行布局
        private LinearLayout one_layout;
        // 报告编号
        private LinearLayout report_no_layout;
        private TextView report_no;
        private TextView report_no_copy;
        // 删除布局
        private LinearLayout delete_layout;
        private ImageView delete;

        // ---------------第二行
        private LinearLayout two_layout;
        // 使用单位布局
        private LinearLayout use_company_layout;
        private TextView use_company_title;
        private TextView use_company;

        // --------------第四行
        private LinearLayout four_layout;
        // 生成日期布局
        private LinearLayout generate_date_layout;
        private TextView generate_date;
        // 报告状态
        private LinearLayout report_status_layout;
        /**
         * Report status, shown on the same row as the generate date in this layout.
         */
        private TextView report_status;

        // ---------------第五行
        private LinearLayout five_layout;
        // 内部编号布局
        private LinearLayout incompany_code_layout;
        private TextView incompany_code;
        // 委托单位/任务单号布局
        private LinearLayout task_code_layout;
        /**
         * Filled from the report's file number, not from a field named like the label.
         */
        private TextView task_code;

        // -------------第六行 -- 审批记录
        private LinearLayout six_layout;
        // 审批记录布局
        private LinearLayout approval_record_layout;
        private TextView approval_record;
        private TextView approval_record_detail;

        // --------------第七行
        private LinearLayout seven_layout;
        // 特检指定审核人布局
        private LinearLayout specify_audit_layout;
        private TextView specify_audit;

        // -------------第十行
        private LinearLayout ten_layout;
        // 检验记录文本和自定义检验记录布局
        private LinearLayout check_proof_layout;
        /**
         * Check-proof title, container, value and chooser icon. All four are handed to
         * ReportAdapterUtil.changeProofLayoutShow, which fills them.
         */
        private TextView check_proof_title;
        private TextView check_proof;
        private ImageView check_proof_choose;

        // --------------第十一行
        private LinearLayout eleven_layout;
        // 检验模板
        private TextView check_template;

        // 操作布局
        private LinearLayout operate_layout;
        // 删除
        private TextView operate_delete;
        // 审批
        private TextView operate_approval;

        /**
         * Uses the irlgo prefix for layout-specific views and the shared irl prefix for the common
         * controls. A mistyped id gives a null field that fails only when the row is bound.
         */
        public ReportGyogdListViewHolder(View itemView) {
            super(itemView);

            // --------------第0行
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_irlgo_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_check_type);
            // 材料和见证信息
            witness_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_witness_info_layout);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_item_layout);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irlgo_choose);
            content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_content_layout);

            zero_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_zero_layout);
            // 第0行
            tips_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_tips_layout);
            tips = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_tips);

            // ----第1行 布局
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_one_layout);
            // 报告编号
            report_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_report_no_layout);
            report_no = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_report_no);
            report_no_copy = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no_copy);
            // 删除布局
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_irlgo_delete);

            // --------第2行
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_two_layout);
            use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_use_company_layout);
            use_company_title = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_use_company_title);
            // Use-company text, later set to the property company name.
            use_company = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_use_company);

            // --------------第四行
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_four_layout);
            // 生成日期
            generate_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_generate_date_layout);
            generate_date = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_generate_date);
            // 报告状态
            report_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_report_status_layout);
            report_status = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_report_status);

            // --------第五行
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_five_layout);
            // 内部编号
            incompany_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_incompany_code_layout);
            incompany_code = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_incompany_code);
            // 委托单位/任务单号布局
            task_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_task_code_layout);
            task_code = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_task_code);

            // --------第六行 -- 审批记录
            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_six_layout);
            // 审批记录布局
            approval_record_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_approval_record_layout);
            approval_record = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_approval_record);
            approval_record_detail = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record_detail);

            // ----------第七行
            seven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_seven_layout);
            // 特检指定审核人布局
            specify_audit_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_specify_audit_layout);
            specify_audit = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_specify_audit);

            // --------第十行
            ten_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_ten_layout);
            // 检验记录文本布局
            check_proof_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_check_proof_layout);
            check_proof_title = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_check_proof_title);
            check_proof = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_check_proof);
            // Chooser icon for the check-proof row; only changeProofLayoutShow touches it.
            check_proof_choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irlgo_check_proof_choose);

            // -------第十一行
            eleven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_eleven_layout);
            // 检验模板
            check_template = (TextView) itemView.findViewById(R.id.bmp_comm_irlgo_check_template);

            // 操作布局
            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlgo_operate_layout);
            // Operate-bar delete and approval buttons, looked up with shared irl ids and set up by
            // ReportAdapterUtil.changeOperateShow.
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_delete);
            operate_approval = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_approval);
        }
    }

    /**
     * Holder for REPORT_GYEGD_LIST rows. Its field set is the same as ReportGyogdListViewHolder,
     * but its views are looked up with the irlge prefix.
     */
    public class ReportGyegdListViewHolder extends RecyclerView.ViewHolder {
        // --------------第0行
        RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        // 材料和见证信息
        private LinearLayout witness_info_layout;
        private LinearLayout item_layout;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout content_layout;

        private LinearLayout zero_layout;
        // 提示
        private LinearLayout tips_layout;
        private TextView tips;

        // -------------第一行布局
        private LinearLayout one_layout;
        // 报告编号
        private LinearLayout report_no_layout;
        private TextView report_no;
        private TextView report_no_copy;
        // 删除布局
        private LinearLayout delete_layout;
        private ImageView delete;

        // ---------------第二行
        private LinearLayout two_layout;
        // 使用单位布局
        private LinearLayout use_company_layout;
        private TextView use_company_title;
        private TextView use_company;

        // --------------第四行
        private LinearLayout four_layout;
        // 生成日期布局
        private LinearLayout generate_date_layout;
        private TextView generate_date;
        // 报告状态
        private LinearLayout report_status_layout;
        private TextView report_status;

        // ---------------第五行
        private LinearLayout five_layout;
        // 内部编号布局
        private LinearLayout incompany_code_layout;
        private TextView incompany_code;
        // 委托单位/任务单号布局
        private LinearLayout task_code_layout;
        /**
         * Task code text, filled from the report's file number by bindReportGyegdListViewHolder.
         */
        private TextView task_code;

        // -------------第六行 -- 审批记录
        private LinearLayout six_layout;
        // 审批记录布局
        private LinearLayout approval_record_layout;
        private TextView approval_record;
        private TextView approval_record_detail;

        // --------------第七行
        private LinearLayout seven_layout;
        // 特检指定审核人布局
        private LinearLayout specify_audit_layout;
        private TextView specify_audit;

        // -------------第十行
        private LinearLayout ten_layout;
        // 检验记录文本和自定义检验记录布局
        private LinearLayout check_proof_layout;
        private TextView check_proof_title;
        private TextView check_proof;
        /**
         * Chooser icon in the check-proof row, handed to changeProofLayoutShow.
         */
        private ImageView check_proof_choose;

        // --------------第十一行
        private LinearLayout eleven_layout;
        // 检验模板
        private TextView check_template;

        // 操作布局
        private LinearLayout operate_layout;
        // 删除
        private TextView operate_delete;
        // 审批
        private TextView operate_approval;

        /**
         * Looks up irlge ids in bmp_comm_item_report_list_gyegd, plus the shared irl ids for the
         * common controls.
         */
        public ReportGyegdListViewHolder(View itemView) {
            super(itemView);

            // --------------第0行
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_irlge_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_check_type);
            // 材料和见证信息
            witness_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_witness_info_layout);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_item_layout);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irlge_choose);
            content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_content_layout);

            zero_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_zero_layout);
            // 第0行
            tips_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_tips_layout);
            tips = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_tips);

            // ----第1行 布局
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_one_layout);
            // 报告编号
            report_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_report_no_layout);
            report_no = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_report_no);
            report_no_copy = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no_copy);
            // 删除布局
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_irlge_delete);

            // --------第2行
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_two_layout);
            use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_use_company_layout);
            use_company_title = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_use_company_title);
            use_company = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_use_company);

            // --------------第四行
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_four_layout);
            // 生成日期
            generate_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_generate_date_layout);
            generate_date = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_generate_date);
            // 报告状态
            report_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_report_status_layout);
            report_status = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_report_status);

            // --------第五行
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_five_layout);
            // 内部编号布局
            incompany_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_incompany_code_layout);
            incompany_code = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_incompany_code);
            // 委托单位/任务单号布局
            task_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_task_code_layout);
            task_code = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_task_code);

            // -------------第六行 -- 审批记录
            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_six_layout);
            // 审批记录布局
            approval_record_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_approval_record_layout);
            approval_record = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_approval_record);
            approval_record_detail = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record_detail);

            // ----------第七行
            seven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_seven_layout);
            // 特检指定审核人布局
            specify_audit_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_specify_audit_layout);
            specify_audit = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_specify_audit);

            // -------------第十行
            ten_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_ten_layout);
            // 检验记录文本布局
            check_proof_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_check_proof_layout);
            check_proof_title = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_check_proof_title);
            check_proof = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_check_proof);
            // Chooser image of the check-proof row.
            check_proof_choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irlge_check_proof_choose);

            // ----------第十一行布局
            eleven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_eleven_layout);
            // 检验模板
            check_template = (TextView) itemView.findViewById(R.id.bmp_comm_irlge_check_template);

            // 操作布局
            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlge_operate_layout);
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_delete);
            // Approval button of the operate bar, shared irl id.
            operate_approval = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_approval);
        }
    }

    /**
     * Holder for REPORT_YLRQ_LIST rows. Same field set as the gyogd and gyegd holders, with views
     * looked up under the irly prefix.
     */
    public class ReportYlrqListViewHolder extends RecyclerView.ViewHolder {
        // --------------第0行
        RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        // 材料和见证信息
        private LinearLayout witness_info_layout;
        private LinearLayout item_layout;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout content_layout;

        private LinearLayout zero_layout;
        // 提示
        private LinearLayout tips_layout;
        private TextView tips;

        // -------------第一行布局
        private LinearLayout one_layout;
        // 报告编号
        private LinearLayout report_no_layout;
        private TextView report_no;
        private TextView report_no_copy;
        // 删除布局
        private LinearLayout delete_layout;
        private ImageView delete;

        // ---------------第二行
        private LinearLayout two_layout;
        // 使用单位布局
        private LinearLayout use_company_layout;
        private TextView use_company_title;
        private TextView use_company;

        // --------------第四行
        private LinearLayout four_layout;
        // 生成日期布局
        private LinearLayout generate_date_layout;
        private TextView generate_date;
        // 报告状态
        private LinearLayout report_status_layout;
        private TextView report_status;

        // ---------------第五行
        private LinearLayout five_layout;
        // 内部编号布局
        private LinearLayout incompany_code_layout;
        private TextView incompany_code;
        // 委托单位/任务单号布局
        private LinearLayout task_code_layout;
        /**
         * Task code text, filled from the report's file number.
         */
        private TextView task_code;

        // -------------第六行 -- 审批记录
        private LinearLayout six_layout;
        // 审批记录布局
        private LinearLayout approval_record_layout;
        private TextView approval_record;
        private TextView approval_record_detail;

        // --------------第七行
        private LinearLayout seven_layout;
        // 特检指定审核人布局
        private LinearLayout specify_audit_layout;
        private TextView specify_audit;

        // -------------第十行
        private LinearLayout ten_layout;
        // 检验记录文本和自定义检验记录布局
        private LinearLayout check_proof_layout;
        private TextView check_proof_title;
        private TextView check_proof;
        /**
         * Chooser icon in the check-proof row.
         */
        private ImageView check_proof_choose;

        // --------------第十一行
        private LinearLayout eleven_layout;
        // 检验模板
        private TextView check_template;

        // 操作布局
        private LinearLayout operate_layout;
        // 删除
        private TextView operate_delete;
        // 审批
        private TextView operate_approval;

        /**
         * Looks up irly ids in bmp_comm_item_report_list_ylrq, plus the shared irl ids for the
         * common controls.
         */
        public ReportYlrqListViewHolder(View itemView) {
            super(itemView);

            // --------------第0行
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_irly_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_irly_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_irly_check_type);
            // 材料和见证信息
            witness_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_witness_info_layout);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_item_layout);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irly_choose);
            content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_content_layout);

            zero_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_zero_layout);
            // 第0行
            tips_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_tips_layout);
            tips = (TextView) itemView.findViewById(R.id.bmp_comm_irly_tips);

            // ----第1行 布局
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_one_layout);
            // 报告编号
            report_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_report_no_layout);
            report_no = (TextView) itemView.findViewById(R.id.bmp_comm_irly_report_no);
            report_no_copy = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no_copy);
            // 删除布局
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_irly_delete);

            // --------第2行
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_two_layout);
            use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_use_company_layout);
            use_company_title = (TextView) itemView.findViewById(R.id.bmp_comm_irly_use_company_title);
            use_company = (TextView) itemView.findViewById(R.id.bmp_comm_irly_use_company);

            // --------------第四行
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_four_layout);
            // 生成日期
            generate_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_generate_date_layout);
            generate_date = (TextView) itemView.findViewById(R.id.bmp_comm_irly_generate_date);
            // 报告状态
            report_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_report_status_layout);
            report_status = (TextView) itemView.findViewById(R.id.bmp_comm_irly_report_status);

            // --------第五行
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_five_layout);
            // 内部编号布局
            incompany_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_incompany_code_layout);
            incompany_code = (TextView) itemView.findViewById(R.id.bmp_comm_irly_incompany_code);
            // 委托单位/任务单号布局
            task_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_task_code_layout);
            task_code = (TextView) itemView.findViewById(R.id.bmp_comm_irly_task_code);

            // -------------第六行 -- 审批记录
            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_six_layout);
            // 审批记录布局
            approval_record_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_approval_record_layout);
            approval_record = (TextView) itemView.findViewById(R.id.bmp_comm_irly_approval_record);
            approval_record_detail = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record_detail);

            // ----------第七行
            seven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_seven_layout);
            // 特检指定审核人布局
            specify_audit_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_specify_audit_layout);
            specify_audit = (TextView) itemView.findViewById(R.id.bmp_comm_irly_specify_audit);

            // -------------第十行
            ten_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_ten_layout);
            // 检验记录文本布局
            check_proof_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_check_proof_layout);
            check_proof_title = (TextView) itemView.findViewById(R.id.bmp_comm_irly_check_proof_title);
            check_proof = (TextView) itemView.findViewById(R.id.bmp_comm_irly_check_proof);
            check_proof_choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irly_check_proof_choose);

            // ----------第十一行布局
            eleven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_eleven_layout);
            // 检验模板
            check_template = (TextView) itemView.findViewById(R.id.bmp_comm_irly_check_template);

            // 操作布局
            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irly_operate_layout);
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_delete);
            operate_approval = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_approval);
        }
    }

    /**
     * Holder for REPORT_FC_LIST rows. Its fields match ReportListViewHolder except for the sync
     * icon, which it lacks, and its views use the irlf prefix.
     */
    public class ReportFcListViewHolder extends RecyclerView.ViewHolder {
        // --------------第0行
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;

        private LinearLayout device_num_layout;
        private TextView device_num;

        // 材料和见证信息
        private LinearLayout witness_info_layout;
        private LinearLayout item_layout;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout content_layout;

        private LinearLayout zero_layout;
        // 提示
        private LinearLayout tips_layout;
        private TextView tips;

        // -------------第一行布局
        private LinearLayout one_layout;
        // 报告编号
        private LinearLayout report_no_layout;
        private TextView report_no;
        private TextView report_no_copy;
        // 删除布局
        private LinearLayout delete_layout;
        private ImageView delete;

        // ---------------第二行
        private LinearLayout two_layout;
        // 使用单位布局
        private LinearLayout use_company_layout;
        private TextView use_company_title;
        private TextView use_company;

        // ---------------第三行
        private LinearLayout three_layout;
        // 小区名称布局
        private LinearLayout village_layout;
        private TextView village;

        // --------------第四行
        private LinearLayout four_layout;
        // 生成日期布局
        private LinearLayout generate_date_layout;
        private TextView generate_date;
        // 整改日期布局
        private LinearLayout reform_date_layout;
        /**
         * Reform date, shown only for a non-blank suggestion key other than "1".
         */
        private TextView reform_date;

        // -----------第五行
        private LinearLayout five_layout;
        // 内部编号布局
        private LinearLayout incompany_code_layout;
        private TextView incompany_code;
        // 状态布局
        private LinearLayout report_status_layout;
        private TextView report_status;

        // -------------第六行
        private LinearLayout six_layout;
        // 审批记录布局
        private LinearLayout approval_record_layout;
        private TextView approval_record;
        private TextView approval_record_detail;

        // --------------第七行
        private LinearLayout seven_layout;
        // 特检指定审核人布局
        private LinearLayout specify_audit_layout;
        private TextView specify_audit;

        // 操作布局
        private LinearLayout operate_layout;
        // 删除
        private TextView operate_delete;
        // 审批
        private TextView operate_approval;

        /**
         * Looks up irlf ids in bmp_comm_item_report_list_fc, plus the shared irl ids. The device
         * number row is looked up here as it is in ReportListViewHolder.
         */
        public ReportFcListViewHolder(View itemView) {
            super(itemView);
            // -----第0行布局
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_irlf_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_check_type);
            device_num_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_device_num_layout);
            device_num = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_device_num);
            // 材料和见证信息
            witness_info_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_witness_info_layout);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_item_layout);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_irlf_choose);
            content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_content_layout);

            zero_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_zero_layout);
            // 第0行
            tips_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_tips_layout);
            tips = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_tips);

            // ----第1行 布局
            one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_one_layout);
            // 报告编号
            report_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_report_no_layout);
            report_no = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_report_no);
            report_no_copy = (TextView) itemView.findViewById(R.id.bmp_comm_irl_report_no_copy);
            // 删除布局
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irl_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_irlf_delete);

            // --------第2行
            two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_two_layout);
            use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_use_company_layout);
            use_company_title = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_use_company_title);
            use_company = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_use_company);

            // ------第三行
            three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_three_layout);
            village_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_village_layout);
            village = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_village);

            // --------第四行
            four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_four_layout);
            // 生成日期
            generate_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_generate_date_layout);
            generate_date = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_generate_date);
            // 整改日期布局
            reform_date_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_reform_date_layout);
            reform_date = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_reform_date);

            // --------第五行
            five_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_five_layout);
            // 内部编号
            incompany_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_incompany_code_layout);
            incompany_code = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_incompany_code);
            // 报告状态
            report_status_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_report_status_layout);
            report_status = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_report_status);

            // --------第六行 -- 审批记录
            six_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_six_layout);
            // 审批记录布局
            approval_record_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_approval_record_layout);
            approval_record = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_approval_record);
            // Approval detail control under the shared irl id.
            approval_record_detail = (TextView) itemView.findViewById(R.id.bmp_comm_irl_approval_record_detail);

            // -----第七行 特检指定审核布局
            seven_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_seven_layout);
            specify_audit_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_specify_audit_layout);
            specify_audit = (TextView) itemView.findViewById(R.id.bmp_comm_irlf_specify_audit);

            // ------操作布局
            operate_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_irlf_operate_layout);
            operate_delete = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_delete);
            operate_approval = (TextView) itemView.findViewById(R.id.bmp_comm_irl_operate_approval);
        }
    }


    // 各布局隐藏/显示的开关，通过setter设置
    private boolean showTips = false;
    /**
     * Passed to commChangeChooseLayoutShow for every row; false by default, so rows start without
     * the selection control.
     */
    private boolean showChoose = false;
    /**
     * Passed to ReportAdapterUtil.changeDeleteShow with delete_layout, the top-right remove
     * control of each row.
     */
    private boolean showRemove = false;
    /**
     * Passed to changeOperateShow for the delete button of the operate bar, separate from the
     * remove control above.
     */
    private boolean showDelete = false;
    /**
     * Passed to changeOperateShow for the approval button of the operate bar.
     */
    private boolean showApproval = false;
    /**
     * Passed to ReportAdapterUtil.changeMaterialShow for the witness info row.
     */
    private boolean showWitnessInfo = false;
    /**
     * Passed to changeSpecifyAuditShow for the specified-auditor row.
     */
    private boolean showSpecifyAudit = false;
    /**
     * Defaults to true. While it is true, createByIsEqual compares the report's creator with the
     * current user; once it is set to false, createByIsEqual reports true for every row.
     */
    private boolean createByEqualCheckBy = true;

    /**
     * Item click callback passed into every helper that wires a click (item, choose, witness info,
     * remove, approval record, operate bar). The class comment requires the user of this adapter
     * to supply it.
     */
    private OnItemViewClickListenerComm<AL_CheckReportListPojo> listener;
    /**
     * Used only by commChangeItemLayoutShow for the long press on the row container.
     */
    private OnItemViewLongClickListenerComm<AL_CheckReportListPojo> longClickListener;

    /**
     * Each setter stores its value and returns this, so calls can be chained after the
     * constructor. None of them calls a notify method, so rows already on screen keep their old
     * state until they are bound again.
     */
    public ReportListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_CheckReportListPojo> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the long-click callback; only rows bound after this call receive it.
     */
    public ReportListAdapter setLongClickListener(OnItemViewLongClickListenerComm<AL_CheckReportListPojo> longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    /**
     * Turns the selection control on or off for rows bound after the call.
     */
    public ReportListAdapter setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        return this;
    }

    /**
     * Controls the top-right remove control through changeDeleteShow.
     */
    public ReportListAdapter setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
        return this;
    }

    /**
     * Controls the approval button in the operate bar.
     */
    public ReportListAdapter setShowApproval(boolean showApproval) {
        this.showApproval = showApproval;
        return this;
    }

    /**
     * Controls the tips row. It is read together with createByIsEqual when changeTipsShow runs.
     */
    public ReportListAdapter setShowTips(boolean showTips) {
        this.showTips = showTips;
        return this;
    }

    /**
     * Controls the witness info row.
     */
    public ReportListAdapter setShowWitnessInfo(boolean showWitnessInfo) {
        this.showWitnessInfo = showWitnessInfo;
        return this;
    }

    /**
     * Controls the specified-auditor row.
     */
    public ReportListAdapter setShowSpecifyAudit(boolean showSpecifyAudit) {
        this.showSpecifyAudit = showSpecifyAudit;
        return this;
    }

    /**
     * Controls the delete button in the operate bar.
     */
    public ReportListAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    /**
     * Setting false makes createByIsEqual skip the creator check, so changeTipsShow and
     * changeOperateShow receive true for every report.
     */
    public ReportListAdapter setCreateByEqualCheckBy(boolean createByEqualCheckBy) {
        this.createByEqualCheckBy = createByEqualCheckBy;
        return this;
    }

    // --------------------------------------逻辑处理-----------------------------------------

    @Override
    public int getItemViewType(int position) {
        // Starts at REPORT_LIST, so any species the chain below does not match keeps the default
        // layout.
        int viewType = REPORT_LIST;
        // Guards against a null list, a position outside 0 to size minus 1, a null item and a null
        // species. Each case returns REPORT_LIST without parsing. For a list of size 3, position 3
        // fails the check because 3 > 2.
        if (mListData == null || position < 0 || position > mListData.size() - 1 || mListData.get(position) == null || mListData.get(position).getDeviceSpecies() == null) {
            return REPORT_LIST;
        }

        // The species is held as a string and parsed by LbStrUtil.getIntFromStr. For example "5"
        // becomes 5, which selects REPORT_GYEGD_LIST (1203).
        int deviceSpecies = LbStrUtil.getIntFromStr(mListData.get(position).getDeviceSpecies());
        // Species 1 is named here, but it gives the same result as the default, REPORT_LIST.
        if (deviceSpecies == 1) {
            viewType = REPORT_LIST;
        } else if (deviceSpecies == 2) {
            viewType = REPORT_LGD_LIST;
        } else if (deviceSpecies == 4) {
            viewType = REPORT_GYOGD_LIST;
        } else if (deviceSpecies == 5) {
            viewType = REPORT_GYEGD_LIST;
        } else if (deviceSpecies == 6) {
            viewType = REPORT_YLRQ_LIST;
        } else if (deviceSpecies == 9) {
            viewType = REPORT_FC_LIST;
        }

        // The returned key goes to onCreateViewHolder, which picks the layout and holder class for
        // it.
        return viewType;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself. The
     * parent is still passed so the layout's root parameters are resolved against the list.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch pairs one layout with one holder class. A layout must define every id its
        // holder looks up, or the holder's fields are null when the row is bound.
        if (viewType == REPORT_LIST) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list, parent, false);
            return new ReportListViewHolder(itemView);
        } else if (viewType == REPORT_LGD_LIST) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_lgd, parent, false);
            return new ReportLgdListViewHolder(itemView);
        } else if (viewType == REPORT_GYOGD_LIST) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_gyogd, parent, false);
            return new ReportGyogdListViewHolder(itemView);
        } else if (viewType == REPORT_GYEGD_LIST) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_gyegd, parent, false);
            return new ReportGyegdListViewHolder(itemView);
        } else if (viewType == REPORT_YLRQ_LIST) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_ylrq, parent, false);
            return new ReportYlrqListViewHolder(itemView);
        } else if (viewType == REPORT_FC_LIST) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_fc, parent, false);
            return new ReportFcListViewHolder(itemView);
        } else {
            // Any key not listed above falls back to the default layout and ReportListViewHolder,
            // the same pair REPORT_LIST gets.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list, parent, false);
            return new ReportListViewHolder(itemView);
        }
    }

    /**
     * Repeats the range and null checks from getItemViewType, then hands the row to the bind
     * method that matches the holder's class.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list binds nothing. Together with getItemCount returning 0, no rows appear.
        if (mListData == null) {
            return;
        }

        // An out-of-range position returns early, and the row keeps whatever its last bind put
        // into its views.
        if (position < 0 || position > mListData.size() - 1) {
            return;
        }

        // A null entry also returns early, leaving the recycled views as they were.
        if (mListData.get(position) == null) {
            return;
        }

        // The report is fetched once and passed to the bind method, whose click listeners capture
        // this instance.
        AL_CheckReportListPojo reportListPojo = mListData.get(position);
        // The holder's class, not its view type, chooses the bind method. Each holder class is
        // created for exactly one layout, so the class tells which views exist.
        if (holder instanceof ReportListViewHolder) {
            // 调用方法，完成数据显示
            bindReportListViewHolder(((ReportListViewHolder) holder), position, reportListPojo);
        } else if (holder instanceof ReportLgdListViewHolder) {
            // 调用方法，完成数据显示
            bindReportLgdListViewHolder(((ReportLgdListViewHolder) holder), position, reportListPojo);
        } else if (holder instanceof ReportGyogdListViewHolder) {
            // 调用方法，完成数据显示
            bindReportGyogdListViewHolder(((ReportGyogdListViewHolder) holder), position, reportListPojo);
        } else if (holder instanceof ReportGyegdListViewHolder) {
            // 调用方法。完成数据显示
            bindReportGyegdListViewHolder(((ReportGyegdListViewHolder) holder), position, reportListPojo);
        } else if (holder instanceof ReportYlrqListViewHolder) {
            // 调用方法。完成数据显示
            bindReportYlrqListViewHolder(((ReportYlrqListViewHolder) holder), position, reportListPojo);
        } else if (holder instanceof ReportFcListViewHolder) {
            // 调用方法。完成数据显示
            bindReportFcListViewHolder(((ReportFcListViewHolder) holder), position, reportListPojo);
        } else {
            // 调用方法，完成数据显示
            bindReportListViewHolder(((ReportListViewHolder) holder), position, reportListPojo);
        }
    }

    /**
     * Fills a default-layout row. Common sections go to the two util classes with the adapter's
     * flags and listeners, and the row-specific text fields are set directly. Every bind sets each
     * row's visibility again, which resets recycled views that an earlier report may have hidden.
     */
    private void bindReportListViewHolder(ReportListViewHolder holder, int position, AL_CheckReportListPojo sourcePojo) {

        // 设置条目布局监听（长按）
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, sourcePojo, true, longClickListener, listener);

        // 0、设置tag：检测类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag, "", holder.check_type,
                // 检测类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", sourcePojo.getCheckType(), sourcePojo.getTenantId()), true);

        // 2、材料和见证信息布局
        ReportAdapterUtil.changeMaterialShow(holder.witness_info_layout, position, showWitnessInfo, sourcePojo, listener);

        // 设备编号：有值时显示
        holder.device_num_layout.setVisibility(LbStrUtil.isNotBlank(sourcePojo.getDeviceNumber()) ? View.VISIBLE : View.GONE);
        // The text is set even when the row is hidden, so a recycled row never shows another
        // report's number.
        holder.device_num.setText(LbStrUtil.toValidStr(sourcePojo.getDeviceNumber()));

        // 2）选中布局
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, sourcePojo, showChoose, listener);

        // 1）提示 隐藏/显示
        ReportAdapterUtil.changeTipsShow(holder.zero_layout, holder.tips, showTips, createByIsEqual(sourcePojo), sourcePojo);

        // 第一行布局：报告编号（复制）/右侧x（移除当前页面）
        holder.one_layout.setVisibility(View.VISIBLE);
        // 1、报告编号
        holder.report_no.setText(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
        // 2、复制点击
        holder.report_no_copy.setOnClickListener(view -> {
            // Reads the report number when the tap happens, from the report captured at bind time,
            // and passes it through toValidStr before putting it on the clipboard.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
            // Success toast, shown with the activity as context.
            AL_DialogUtil.showToast(activity, "复制成功");
        });
        // 3）移除
        ReportAdapterUtil.changeDeleteShow(holder.delete_layout, position, showRemove, sourcePojo, listener);

        // 第二行布局：使用单位
        holder.two_layout.setVisibility(View.VISIBLE);
        // Use-company label shows the property company name of the report.
        holder.use_company.setText(LbStrUtil.toValidStr(sourcePojo.getPropertyCompanyName()));
        // 是否从监管中心同步数据
        holder.sync_sp_icon.setVisibility(sourcePojo.isSyncFromSupervisoryPlatform() ? View.VISIBLE: View.GONE);

        // 第三行布局：物业小区名称
        holder.three_layout.setVisibility(View.VISIBLE);
        // Village row is always visible here, even with an empty name.
        holder.village.setText(LbStrUtil.toValidStr(sourcePojo.getVillageName()));

        // 第四行布局：1）生成日期(reportDate) 2）整改日期(getRectifyEndDate)
        holder.four_layout.setVisibility(View.VISIBLE);
        // Report date is shown as its raw string, without formatting.
        holder.generate_date.setText(LbStrUtil.toValidStr(sourcePojo.getReportDate()));
        // isNotBlank is checked first, so equals is never called on a null key. For example a key
        // of "2" shows the reform date, while "1", blank or null hides it.
        boolean isShowReformDate = LbStrUtil.isNotBlank(sourcePojo.getSuggestionKey()) && !sourcePojo.getSuggestionKey().equals("1");
        // GONE is used so the hidden date takes no space in the fourth row.
        holder.reform_date_layout.setVisibility(isShowReformDate ? View.VISIBLE : View.GONE); // 整改日期
        // Formatted with yyyy-MM-dd and set whether or not the row is visible, so recycled rows
        // always carry the current report's date.
        holder.reform_date.setText(BL_DateUtil.formatDateTime(sourcePojo.getRectifyEndDate(), "yyyy-MM-dd"));

        // 第五行布局：1）内部编号（inCompanyNo） 2）报告状态  report_status
        holder.five_layout.setVisibility(View.VISIBLE);
        // In-company number on the left of the fifth row.
        holder.incompany_code.setText(LbStrUtil.toValidStr(sourcePojo.getInCompanyNo()));

        // Status key translated through the report_status dictionary for the report's tenant, with
        // toValidStr applied to the result.
        holder.report_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", sourcePojo.getReportStatus(), sourcePojo.getTenantId())));

        // 第六行布局：是否有审批记录
        ReportAdapterUtil.changeApprovalRecordShow(holder.six_layout, holder.approval_record, true, holder.approval_record_detail, position, sourcePojo, listener);

        // 第七行布局：特检指定审核人
        ReportAdapterUtil.changeSpecifyAuditShow(holder.seven_layout, holder.specify_audit, showSpecifyAudit, sourcePojo);

        // 操作栏
        ReportAdapterUtil.changeOperateShow(holder.operate_layout, showDelete, createByIsEqual(sourcePojo), holder.operate_delete, showApproval, holder.operate_approval, position, sourcePojo, listener);
    }

    /**
     * Fills an lgd row. Its tag shows the business_scope dictionary value keyed by the species
     * string next to the check type. It adds the tenant-dependent project/client row and the
     * combined producer/product number.
     */
    private void bindReportLgdListViewHolder(ReportLgdListViewHolder holder, int position, AL_CheckReportListPojo sourcePojo) {

        // 设置条目布局监听（长按）
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, sourcePojo, true, longClickListener, listener);

        // 0、设置tag：业务范围 + 检测类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag,
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(sourcePojo.getDeviceSpecies()), sourcePojo.getTenantId()), holder.check_type,
                // 检测类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", sourcePojo.getCheckType(), sourcePojo.getTenantId()), true);

        // 2、材料和见证信息布局
        ReportAdapterUtil.changeMaterialShow(holder.witness_info_layout, position, showWitnessInfo, sourcePojo, listener);

        // 2）选中布局
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, sourcePojo, showChoose, listener);

        // 1）提示 隐藏/显示
        ReportAdapterUtil.changeTipsShow(holder.zero_layout, holder.tips, showTips, createByIsEqual(sourcePojo), sourcePojo);

        // 第一行布局：报告编号（复制）/右侧x（移除当前页面）
        holder.one_layout.setVisibility(View.VISIBLE);
        // 1、报告编号
        holder.report_no.setText(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
        // 2、复制点击
        holder.report_no_copy.setOnClickListener(view -> {
            // Copies the report number of the report bound last, then shows the success toast.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
            AL_DialogUtil.showToast(activity, "复制成功");
        });
        // 3）移除
        ReportAdapterUtil.changeDeleteShow(holder.delete_layout, position, showRemove, sourcePojo, listener);

        // 第九行布局：项目名称 / 客户名称（检测任务的委托单位）
        holder.nine_layout.setVisibility(View.VISIBLE);
        // Tenant-wide setting read on every bind. With it on, the client name is always shown and
        // the project name only when it is not blank; with it off, the project name is always
        // shown and the client row is hidden.
        if (AL_TenantUtil.getInstance().isCheckDocMustClientName()) {
            // Hidden when the project name is blank, so the client name sits alone in this row.
            holder.project_name_layout.setVisibility(LbStrUtil.isNotBlank(sourcePojo.getProjectName()) ? View.VISIBLE : View.GONE);
            holder.project_name.setText(LbStrUtil.toValidStr(sourcePojo.getProjectName()));

            holder.client_name_layout.setVisibility(View.VISIBLE);
            holder.client_name.setText(LbStrUtil.toValidStr(sourcePojo.getClientName()));
            // Bold when the project name is blank, so the client name stands out when it is the
            // only name shown; otherwise the default typeface. Setting it on every bind resets
            // recycled rows.
            holder.client_name.setTypeface(LbStrUtil.isNotBlank(sourcePojo.getProjectName()) ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        } else {
            // 不需要客户名称
            holder.project_name_layout.setVisibility(View.VISIBLE);
            holder.project_name.setText(LbStrUtil.toValidStr(sourcePojo.getProjectName()));

            // Client row hidden when the tenant does not require a client name.
            holder.client_name_layout.setVisibility(View.GONE);
        }

        // 第三行布局：产权证号
        holder.three_layout.setVisibility(View.VISIBLE);
        // Property right row forced visible on every bind.
        holder.property_right_no_layout.setVisibility(View.VISIBLE); // 产权证编号
        holder.property_right_no.setText(LbStrUtil.toValidStr(sourcePojo.getPropertyRightNo()));

        // 第四行布局：1）生成日期(reportDate) 2）报告状态  report_status
        holder.four_layout.setVisibility(View.VISIBLE);
        // Report date shown raw, with the status on the same row.
        holder.generate_date.setText(LbStrUtil.toValidStr(sourcePojo.getReportDate()));
        // Status key translated through the report_status dictionary for the report's tenant.
        holder.report_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", sourcePojo.getReportStatus(), sourcePojo.getTenantId())));

        // 第五行布局：产权代码 / 产品编号
        holder.five_layout.setVisibility(View.VISIBLE);

        // Builds "producer/product", with "-" for a blank part. For example producer "A12" with a
        // blank product number gives "A12/-", and both blank gives "-/-".
        StringBuilder producerAndProduceStrBuild = new StringBuilder();
        producerAndProduceStrBuild.append(LbStrUtil.isNotBlank(sourcePojo.getProducerNo()) ? sourcePojo.getProducerNo() : "-");
        producerAndProduceStrBuild.append("/");
        producerAndProduceStrBuild.append(LbStrUtil.isNotBlank(sourcePojo.getProductNo()) ? sourcePojo.getProductNo() : "-");
        // One setText with the joined string.
        holder.producer_product_no.setText(producerAndProduceStrBuild.toString());

        // 第六行布局：是否有审批记录
        ReportAdapterUtil.changeApprovalRecordShow(holder.six_layout, holder.approval_record, true, holder.approval_record_detail, position, sourcePojo, listener);

        // 第七行布局：特检指定审核人
        ReportAdapterUtil.changeSpecifyAuditShow(holder.seven_layout, holder.specify_audit, showSpecifyAudit, sourcePojo);

        // 操作栏
        ReportAdapterUtil.changeOperateShow(holder.operate_layout, showDelete, createByIsEqual(sourcePojo), holder.operate_delete, showApproval, holder.operate_approval, position, sourcePojo, listener);
    }

    /**
     * Fills a gyogd row. Compared with the default layout it swaps the village and reform-date
     * rows for the check-proof row, the check-template row and the task code.
     */
    private void bindReportGyogdListViewHolder(ReportGyogdListViewHolder holder, int position, AL_CheckReportListPojo sourcePojo) {

        // 设置条目布局监听（长按）
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, sourcePojo, true, longClickListener, listener);

        // 0、设置tag：业务范围 + 检测类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag,
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(sourcePojo.getDeviceSpecies()), sourcePojo.getTenantId()), holder.check_type,
                // 检测类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", sourcePojo.getCheckType(), sourcePojo.getTenantId()), true);

        // 2、材料和见证信息布局
        ReportAdapterUtil.changeMaterialShow(holder.witness_info_layout, position, showWitnessInfo, sourcePojo, listener);

        // 2）选中布局
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, sourcePojo, showChoose, listener);

        // 1）提示 隐藏/显示
        ReportAdapterUtil.changeTipsShow(holder.zero_layout, holder.tips, showTips, createByIsEqual(sourcePojo), sourcePojo);

        // 第一行布局：报告编号（复制）/右侧x（移除当前页面）
        holder.one_layout.setVisibility(View.VISIBLE);
        // 1、报告编号
        holder.report_no.setText(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
        // 2、复制点击
        holder.report_no_copy.setOnClickListener(view -> {
            // Copies the report number of the report bound last and shows the success toast.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
            AL_DialogUtil.showToast(activity, "复制成功");
        });
        // 3）移除
        ReportAdapterUtil.changeDeleteShow(holder.delete_layout, position, showRemove, sourcePojo, listener);

        // 第二行布局：使用单位
        holder.two_layout.setVisibility(View.VISIBLE);
        // Use-company text set from the property company name.
        holder.use_company.setText(LbStrUtil.toValidStr(sourcePojo.getPropertyCompanyName()));

        // 第十行布局：检测记录本
        holder.ten_layout.setVisibility(View.VISIBLE);
        // changeProofLayoutShow receives the activity, a literal true and all four check-proof
        // views, and fills the check-proof row from the report.
        ReportAdapterUtil.changeProofLayoutShow(activity, true, holder.check_proof_title, holder.check_proof_layout, holder.check_proof, holder.check_proof_choose, sourcePojo);

        // 第十一行布局：检测模板
        holder.eleven_layout.setVisibility(View.VISIBLE);
        // Template name of the report, passed through toValidStr.
        holder.check_template.setText(LbStrUtil.toValidStr(sourcePojo.getTemplateName()));

        // 第四行布局：1）生成日期(reportDate) 2）报告状态  report_status
        holder.four_layout.setVisibility(View.VISIBLE);
        // The rows are filled in a different order than their numbers, but each call touches only
        // its own views, so the order does not matter here.
        holder.generate_date.setText(LbStrUtil.toValidStr(sourcePojo.getReportDate()));
        // Status key translated through the report_status dictionary for the report's tenant.
        holder.report_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", sourcePojo.getReportStatus(), sourcePojo.getTenantId())));

        // 第五行布局：内部编号  /委托单位/任务单号
        holder.five_layout.setVisibility(View.VISIBLE);
        // In-company number on the left of the fifth row.
        holder.incompany_code.setText(LbStrUtil.toValidStr(sourcePojo.getInCompanyNo()));
        // Task code label filled from the report's file number.
        holder.task_code.setText(LbStrUtil.toValidStr(sourcePojo.getFileNo()));

        // 第六行布局：是否有审批记录
        ReportAdapterUtil.changeApprovalRecordShow(holder.six_layout, holder.approval_record, true, holder.approval_record_detail, position, sourcePojo, listener);

        // 第七行布局：特检指定审核人
        ReportAdapterUtil.changeSpecifyAuditShow(holder.seven_layout, holder.specify_audit, showSpecifyAudit, sourcePojo);

        // 操作栏
        ReportAdapterUtil.changeOperateShow(holder.operate_layout, showDelete, createByIsEqual(sourcePojo), holder.operate_delete, showApproval, holder.operate_approval, position, sourcePojo, listener);
    }

    /**
     * Fills a gyegd row with the same steps as bindReportGyogdListViewHolder, on the views of the
     * gyegd holder.
     */
    private void bindReportGyegdListViewHolder(ReportGyegdListViewHolder holder, int position, AL_CheckReportListPojo sourcePojo) {

        // 设置条目布局监听（长按）
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, sourcePojo, true, longClickListener, listener);

        // 0、设置tag：业务范围 + 检测类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag,
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(sourcePojo.getDeviceSpecies()), sourcePojo.getTenantId()), holder.check_type,
                // 检测类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", sourcePojo.getCheckType(), sourcePojo.getTenantId()), true);

        // 2、材料和见证信息布局
        ReportAdapterUtil.changeMaterialShow(holder.witness_info_layout, position, showWitnessInfo, sourcePojo, listener);

        // 2）选中布局
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, sourcePojo, showChoose, listener);

        // 1）提示 隐藏/显示
        ReportAdapterUtil.changeTipsShow(holder.zero_layout, holder.tips, showTips, createByIsEqual(sourcePojo), sourcePojo);

        // 第一行布局：报告编号（复制）/右侧x（移除当前页面）
        holder.one_layout.setVisibility(View.VISIBLE);
        // 1、报告编号
        holder.report_no.setText(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
        // 2、复制点击
        holder.report_no_copy.setOnClickListener(view -> {
            // Copies the report number captured at bind time and shows the success toast.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
            AL_DialogUtil.showToast(activity, "复制成功");
        });
        // 3）移除
        ReportAdapterUtil.changeDeleteShow(holder.delete_layout, position, showRemove, sourcePojo, listener);

        // 第二行布局：使用单位
        holder.two_layout.setVisibility(View.VISIBLE);
        // Property company name in the use-company row.
        holder.use_company.setText(LbStrUtil.toValidStr(sourcePojo.getPropertyCompanyName()));

        // 第十行布局：检测记录本
        holder.ten_layout.setVisibility(View.VISIBLE);
        // Check-proof row filled by changeProofLayoutShow with the activity, a literal true and
        // the four check-proof views.
        ReportAdapterUtil.changeProofLayoutShow(activity, true, holder.check_proof_title, holder.check_proof_layout, holder.check_proof, holder.check_proof_choose, sourcePojo);

        // 第十一行布局：检测模板
        holder.eleven_layout.setVisibility(View.VISIBLE);
        // Template name shown in the eleventh row.
        holder.check_template.setText(LbStrUtil.toValidStr(sourcePojo.getTemplateName()));

        // 第四行布局：1）生成日期(reportDate) 2）报告状态  report_status
        holder.four_layout.setVisibility(View.VISIBLE);
        // Raw report date string with no formatting.
        holder.generate_date.setText(LbStrUtil.toValidStr(sourcePojo.getReportDate()));
        // Status dictionary lookup for the report's tenant.
        holder.report_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", sourcePojo.getReportStatus(), sourcePojo.getTenantId())));

        // 第五行布局：内部编号  /委托单位/任务单号
        holder.five_layout.setVisibility(View.VISIBLE);
        // In-company number on the left of the fifth row.
        holder.incompany_code.setText(LbStrUtil.toValidStr(sourcePojo.getInCompanyNo()));
        // Task code from the report's file number.
        holder.task_code.setText(LbStrUtil.toValidStr(sourcePojo.getFileNo()));

        // 第六行布局：是否有审批记录
        ReportAdapterUtil.changeApprovalRecordShow(holder.six_layout, holder.approval_record, true, holder.approval_record_detail, position, sourcePojo, listener);

        // 第七行布局：特检指定审核人
        ReportAdapterUtil.changeSpecifyAuditShow(holder.seven_layout, holder.specify_audit, showSpecifyAudit, sourcePojo);

        // 操作栏
        ReportAdapterUtil.changeOperateShow(holder.operate_layout, showDelete, createByIsEqual(sourcePojo), holder.operate_delete, showApproval, holder.operate_approval, position, sourcePojo, listener);
    }

    /**
     * Fills a ylrq row with the same steps as the gyogd and gyegd bind methods, on the views of
     * the ylrq holder.
     */
    private void bindReportYlrqListViewHolder(ReportYlrqListViewHolder holder, int position, AL_CheckReportListPojo sourcePojo) {

        // 设置条目布局监听（长按）
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, sourcePojo, true, longClickListener, listener);

        // 0、设置tag：业务范围 + 检测类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag,
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(sourcePojo.getDeviceSpecies()), sourcePojo.getTenantId()), holder.check_type,
                // 检测类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", sourcePojo.getCheckType(), sourcePojo.getTenantId()), true);

        // 2、材料和见证信息布局
        ReportAdapterUtil.changeMaterialShow(holder.witness_info_layout, position, showWitnessInfo, sourcePojo, listener);

        // 2）选中布局
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, sourcePojo, showChoose, listener);

        // 1）提示 隐藏/显示
        ReportAdapterUtil.changeTipsShow(holder.zero_layout, holder.tips, showTips, createByIsEqual(sourcePojo), sourcePojo);

        // 第一行布局：报告编号（复制）/右侧x（移除当前页面）
        holder.one_layout.setVisibility(View.VISIBLE);
        // 1、报告编号
        holder.report_no.setText(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
        // 2、复制点击
        holder.report_no_copy.setOnClickListener(view -> {
            // Copies the report number captured at bind time and shows the success toast.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
            AL_DialogUtil.showToast(activity, "复制成功");
        });
        // 3）移除
        ReportAdapterUtil.changeDeleteShow(holder.delete_layout, position, showRemove, sourcePojo, listener);

        // 第二行布局：使用单位
        holder.two_layout.setVisibility(View.VISIBLE);
        // Property company name in the use-company row.
        holder.use_company.setText(LbStrUtil.toValidStr(sourcePojo.getPropertyCompanyName()));

        // 第十行布局：检测记录本
        holder.ten_layout.setVisibility(View.VISIBLE);
        // Check-proof row filled by changeProofLayoutShow from the report.
        ReportAdapterUtil.changeProofLayoutShow(activity, true, holder.check_proof_title, holder.check_proof_layout, holder.check_proof, holder.check_proof_choose, sourcePojo);

        // 第十一行布局：检测模板
        holder.eleven_layout.setVisibility(View.VISIBLE);
        // Template name shown in the eleventh row.
        holder.check_template.setText(LbStrUtil.toValidStr(sourcePojo.getTemplateName()));

        // 第四行布局：1）生成日期(reportDate) 2）报告状态  report_status
        holder.four_layout.setVisibility(View.VISIBLE);
        // Raw report date with no formatting.
        holder.generate_date.setText(LbStrUtil.toValidStr(sourcePojo.getReportDate()));
        // Status dictionary lookup for the report's tenant.
        holder.report_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", sourcePojo.getReportStatus(), sourcePojo.getTenantId())));

        // 第五行布局：内部编号  /委托单位/任务单号
        holder.five_layout.setVisibility(View.VISIBLE);
        // In-company number on the left of the fifth row.
        holder.incompany_code.setText(LbStrUtil.toValidStr(sourcePojo.getInCompanyNo()));
        // Task code from the report's file number.
        holder.task_code.setText(LbStrUtil.toValidStr(sourcePojo.getFileNo()));

        // 第六行布局：是否有审批记录
        ReportAdapterUtil.changeApprovalRecordShow(holder.six_layout, holder.approval_record, true, holder.approval_record_detail, position, sourcePojo, listener);

        // 第七行布局：特检指定审核人
        ReportAdapterUtil.changeSpecifyAuditShow(holder.seven_layout, holder.specify_audit, showSpecifyAudit, sourcePojo);

        // 操作栏
        ReportAdapterUtil.changeOperateShow(holder.operate_layout, showDelete, createByIsEqual(sourcePojo), holder.operate_delete, showApproval, holder.operate_approval, position, sourcePojo, listener);
    }


    /**
     * Fills an fc row with the same steps as bindReportListViewHolder, except that the tag carries
     * the business_scope value and there is no sync icon.
     */
    private void bindReportFcListViewHolder(ReportFcListViewHolder holder, int position, AL_CheckReportListPojo sourcePojo) {

        // 设置条目布局监听（长按）
        BaseAdapterUtil.commChangeItemLayoutShow(holder.item_layout, position, sourcePojo, true, longClickListener, listener);

        // 0、设置tag：业务范围 + 检测类型
        BaseAdapterUtil.commChangeTagShow(holder.tag_layout, holder.tag,
                // 业务范围
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(sourcePojo.getDeviceSpecies()), sourcePojo.getTenantId()), holder.check_type,
                // 检测类型
                AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", sourcePojo.getCheckType(), sourcePojo.getTenantId()), true);

        // 2、材料和见证信息布局
        ReportAdapterUtil.changeMaterialShow(holder.witness_info_layout, position, showWitnessInfo, sourcePojo, listener);

        // 设备编号：有值时显示
        holder.device_num_layout.setVisibility(LbStrUtil.isNotBlank(sourcePojo.getDeviceNumber()) ? View.VISIBLE : View.GONE);
        // Device number text set even while its row is hidden for a blank number.
        holder.device_num.setText(LbStrUtil.toValidStr(sourcePojo.getDeviceNumber()));

        // 2）选中布局
        BaseAdapterUtil.commChangeChooseLayoutShow(holder.choose_layout, holder.choose, position, sourcePojo, showChoose, listener);

        // 1）提示 隐藏/显示
        ReportAdapterUtil.changeTipsShow(holder.zero_layout, holder.tips, showTips, createByIsEqual(sourcePojo), sourcePojo);

        // 第一行布局：报告编号（复制）/右侧x（移除当前页面）
        holder.one_layout.setVisibility(View.VISIBLE);
        // 1、报告编号
        holder.report_no.setText(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
        // 2、复制点击
        holder.report_no_copy.setOnClickListener(view -> {
            // Copies the report number captured at bind time and shows the success toast.
            BL_AppUtil.clipContentToBoard(LbStrUtil.toValidStr(sourcePojo.getReportNo()));
            AL_DialogUtil.showToast(activity, "复制成功");
        });
        // 3）移除
        ReportAdapterUtil.changeDeleteShow(holder.delete_layout, position, showRemove, sourcePojo, listener);

        // 第二行布局：使用单位
        holder.two_layout.setVisibility(View.VISIBLE);
        // Property company name in the use-company row.
        holder.use_company.setText(LbStrUtil.toValidStr(sourcePojo.getPropertyCompanyName()));

        // 第三行布局：物业小区名称
        holder.three_layout.setVisibility(View.VISIBLE);
        // Village row always visible, even with an empty name.
        holder.village.setText(LbStrUtil.toValidStr(sourcePojo.getVillageName()));

        // 第四行布局：1）生成日期(reportDate) 2）整改日期(getRectifyEndDate)
        holder.four_layout.setVisibility(View.VISIBLE);
        holder.generate_date.setText(LbStrUtil.toValidStr(sourcePojo.getReportDate()));
        // Same rule as the default layout: only a non-blank key other than "1" shows the reform
        // date, and the blank check runs before equals.
        boolean isShowReformDate = LbStrUtil.isNotBlank(sourcePojo.getSuggestionKey()) && !sourcePojo.getSuggestionKey().equals("1");
        holder.reform_date_layout.setVisibility(isShowReformDate ? View.VISIBLE : View.GONE); // 整改日期
        // Formatted with yyyy-MM-dd and set whatever the visibility.
        holder.reform_date.setText(BL_DateUtil.formatDateTime(sourcePojo.getRectifyEndDate(), "yyyy-MM-dd"));

        // 第五行布局：1）内部编号（inCompanyNo） 2）报告状态  report_status
        holder.five_layout.setVisibility(View.VISIBLE);
        // In-company number on the left of the fifth row.
        holder.incompany_code.setText(LbStrUtil.toValidStr(sourcePojo.getInCompanyNo()));

        // Status dictionary lookup for the report's tenant.
        holder.report_status.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", sourcePojo.getReportStatus(), sourcePojo.getTenantId())));

        // 第六行布局：是否有审批记录
        ReportAdapterUtil.changeApprovalRecordShow(holder.six_layout, holder.approval_record, true, holder.approval_record_detail, position, sourcePojo, listener);

        // 第七行布局：特检指定审核人
        ReportAdapterUtil.changeSpecifyAuditShow(holder.seven_layout, holder.specify_audit, showSpecifyAudit, sourcePojo);

        // 操作
        ReportAdapterUtil.changeOperateShow(holder.operate_layout, showDelete, createByIsEqual(sourcePojo), holder.operate_delete, showApproval, holder.operate_approval, position, sourcePojo, listener);
    }


    /**
     * Result is passed to changeTipsShow and changeOperateShow for every row. With
     * createByEqualCheckBy off it is true for every report; with it on it is true only when the
     * report's creator equals the current user id from AL_UserUtil.
     */
    private boolean createByIsEqual(AL_CheckReportListPojo pojo) {
        // Skips the creator check entirely when the flag is false.
        if (!isCreateByEqualCheckBy()) {
            return true;
        }

        // A null creator gives false without calling equals. For example creator "u1" with current
        // user "u1" gives true, and a different or missing creator gives false.
        return pojo.getCreateUser() != null && pojo.getCreateUser().equals(AL_UserUtil.getInstance().getUserId());
    }

    /**
     * Counts null as an empty list, which matches the early return in onBindViewHolder for a null
     * list.
     */
    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    /**
     * Public read of the flag; createByIsEqual goes through this getter rather than the field.
     */
    public boolean isCreateByEqualCheckBy() {
        return createByEqualCheckBy;
    }

}
