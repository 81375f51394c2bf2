/*
 * Builds the rows of a RecyclerView list of video task entries, where each entry is a
 * VideoTaskFilePojo carrying an optional check plan and a list of recorded video files. The device
 * species in each entry's check plan selects one of five view types, onCreateViewHolder inflates
 * the matching layout and wraps it in the matching holder, and onBindViewHolder passes the holder
 * to a bind method for its class. Each bind method fills the header tag, check type and the choose
 * and delete controls through shared utilities. It fills the plan text fields, leaving them empty
 * when the plan is missing, and then attaches a fresh nested adapter for the entry's file list.
 * Click and long-click listeners are stored by fluent setters and handed to the utilities on every
 * bind, so they reach a row only from its next bind onward.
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
import com.project.bmp_z_comm.adapter.util.CheckTaskAdapterUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;

import java.util.List;

/**
 * Holds the data list, the host activity and the two listeners shared by all five bind paths. No
 * per-row state is kept in the adapter, so every visible state of a row is rebuilt from its pojo
 * each time it is bound.
 */
public class VideoTaskFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the inflater context in onCreateViewHolder and as the context for each nested file
     * adapter and its layout manager.
     */
    private AppCompatActivity mActivity;
    /**
     * The caller's list, stored by reference in the constructor; getItemCount reports 0 while it
     * is null, and changes to its contents appear only after the caller notifies the adapter, as
     * usual for RecyclerView.
     */
    private List<VideoTaskFilePojo> mData;
    /**
     * Handed to the item layout utility on each bind together with the click listener; it stays
     * null until setLongClickListener is called.
     */
    private OnItemViewLongClickListenerComm<VideoTaskFilePojo> longClickListener;
    /**
     * Passed on every bind to the item, choose and delete utilities, so this one listener receives
     * all three kinds of click for a row.
     */
    private OnItemViewClickListenerComm<VideoTaskFilePojo> listener;

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder;
     * VIDEO_TASK_LIST is also the fallback for any entry whose species is missing or not one of
     * the mapped values.
     */
    public final static int VIDEO_TASK_LIST = 1300;
    public final static int VIDEO_TASK_LGD_LIST = 1301;
    public final static int VIDEO_TASK_GYOGD_LIST = 1302;
    public final static int VIDEO_TASK_GYEGD_LIST = 1303;
    public final static int VIDEO_TASK_YLRQ_LIST = 1304;



    /**
     * Holder for the default layout, used for species 1 and for every entry that falls back.
     * Unlike the other four holders it has a device number slot in the header and a fourth
     * task-info row holding a device code.
     */
    public class VideoTaskFileViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        private LinearLayout device_num_layout;
        private TextView device_num;
        private LinearLayout task_info_area;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout ti_content_layout;
        private LinearLayout ti_one_layout;
        private LinearLayout ti_use_company_layout;
        private TextView ti_use_company;
        private LinearLayout ti_two_layout;
        private LinearLayout ti_product_no_layout;
        private TextView ti_product_no;
        private LinearLayout ti_in_company_no_layout;
        private TextView ti_in_company_no;
        private LinearLayout ti_three_layout;
        private LinearLayout ti_device_code_layout;
        private TextView ti_device_code;
        private LinearLayout ti_four_layout;
        private LinearLayout ti_duration_layout;
        private TextView ti_duration;
        private LinearLayout file_info_area;
        private LinearLayout fi_content_layout;
        /**
         * Inner list of the entry's recorded files; it receives a new adapter and layout manager
         * on every bind.
         */
        private RecyclerView fi_recyclerview;

        /**
         * Looks up each view once when the holder is created, so binds never repeat findViewById.
         * The item, task-info area, choose and delete ids are the same ids the other four holders
         * use; the remaining ids carry the plain itvf prefix, whereas each other holder uses its
         * own prefix for them. A missing id would leave its field null and fail when the row is
         * bound.
         */
        public VideoTaskFileViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_item_layout);
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_itvf_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_check_type);
            device_num_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_device_num_layout);
            device_num = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_device_num);
            task_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_task_info_area);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete);
            ti_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_content_layout);
            ti_one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_one_layout);
            ti_use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_use_company_layout);
            ti_use_company = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_ti_use_company);
            ti_two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_two_layout);
            ti_product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_product_no_layout);
            ti_product_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_ti_product_no);
            ti_in_company_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_in_company_no_layout);
            ti_in_company_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_ti_in_company_no);
            ti_three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_three_layout);
            ti_device_code_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_device_code_layout);
            ti_device_code = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_ti_device_code);
            ti_four_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_four_layout);
            ti_duration_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_duration_layout);
            ti_duration = (TextView) itemView.findViewById(R.id.bmp_comm_itvf_ti_duration);
            file_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_file_info_area);
            fi_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_fi_content_layout);
            fi_recyclerview = (RecyclerView) itemView.findViewById(R.id.bmp_comm_itvf_fi_recyclerview);
        }
    }

    /**
     * Holder for species 2. In place of a device number it has a system number slot, and its
     * task-info rows show project name, client name, a combined producer/product number, a
     * property right number and the duration.
     */
    public class VideoTaskFileLgdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        private LinearLayout system_no_layout;
        private TextView system_no;
        private LinearLayout task_info_area;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout ti_content_layout;
        private LinearLayout ti_one_layout;
        private LinearLayout ti_project_name_layout;
        private TextView ti_project_name;
        private LinearLayout ti_client_name_layout;
        private TextView ti_client_name;
        private LinearLayout ti_two_layout;
        private LinearLayout ti_producer_product_no_layout;
        private TextView ti_producer_product_no;
        private LinearLayout ti_three_layout;
        private LinearLayout ti_property_right_no_layout;
        private TextView ti_property_right_no;
        private LinearLayout ti_duration_layout;
        private TextView ti_duration;
        private LinearLayout file_info_area;
        private LinearLayout fi_content_layout;
        private RecyclerView fi_recyclerview;

        /**
         * Follows the default holder's pattern: the item, task-info area, choose and delete ids
         * are shared, and the rest use the itvfl prefix, so those ids have to exist in the layout
         * inflated for VIDEO_TASK_LGD_LIST.
         */
        public VideoTaskFileLgdViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_item_layout);
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_itvfl_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_check_type);
            system_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_system_no_layout);
            system_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_system_no);
            task_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_task_info_area);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete);
            ti_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_content_layout);
            ti_one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_one_layout);
            ti_project_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_project_name_layout);
            ti_project_name = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_ti_project_name);
            ti_client_name_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_client_name_layout);
            ti_client_name = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_ti_client_name);
            ti_two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_two_layout);
            ti_producer_product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_producer_product_no_layout);
            ti_producer_product_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_ti_producer_product_no);
            ti_three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_three_layout);
            ti_property_right_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_property_right_no_layout);
            ti_property_right_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_ti_property_right_no);
            ti_duration_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_ti_duration_layout);
            ti_duration = (TextView) itemView.findViewById(R.id.bmp_comm_itvfl_ti_duration);
            file_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_file_info_area);
            fi_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfl_fi_content_layout);
            fi_recyclerview = (RecyclerView) itemView.findViewById(R.id.bmp_comm_itvfl_fi_recyclerview);
        }
    }

    /**
     * Holder for species 4. It has no device or system number, only a placeholder slot in the
     * header, and its task-info rows hold the company, product number, in-company number and
     * duration.
     */
    public class VideoTaskFileGyogdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        private LinearLayout placeholder_layout;
        private LinearLayout task_info_area;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout ti_content_layout;
        private LinearLayout ti_one_layout;
        private LinearLayout ti_use_company_layout;
        private TextView ti_use_company;
        private LinearLayout ti_two_layout;
        private LinearLayout ti_product_no_layout;
        private TextView ti_product_no;
        private LinearLayout ti_in_company_no_layout;
        private TextView ti_in_company_no;
        private LinearLayout ti_three_layout;
        private LinearLayout ti_duration_layout;
        private TextView ti_duration;
        private LinearLayout file_info_area;
        private LinearLayout fi_content_layout;
        private RecyclerView fi_recyclerview;

        /**
         * Shares the item, task-info area, choose and delete ids with the other holders and looks
         * up the rest under the itvfgo prefix of its own layout.
         */
        public VideoTaskFileGyogdViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_item_layout);
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_itvfgo_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_itvfgo_check_type);
            placeholder_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_placeholder_layout);
            task_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_task_info_area);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete);
            ti_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_content_layout);
            ti_one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_one_layout);
            ti_use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_use_company_layout);
            ti_use_company = (TextView) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_use_company);
            ti_two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_two_layout);
            ti_product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_product_no_layout);
            ti_product_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_product_no);
            ti_in_company_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_in_company_no_layout);
            ti_in_company_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_in_company_no);
            ti_three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_three_layout);
            ti_duration_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_duration_layout);
            ti_duration = (TextView) itemView.findViewById(R.id.bmp_comm_itvfgo_ti_duration);
            file_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_file_info_area);
            fi_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfgo_fi_content_layout);
            fi_recyclerview = (RecyclerView) itemView.findViewById(R.id.bmp_comm_itvfgo_fi_recyclerview);
        }
    }

    /**
     * Holder for species 5, field for field the same shape as the species 4 holder but bound to
     * the ids of its own layout.
     */
    public class VideoTaskFileGyegdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        private LinearLayout placeholder_layout;
        private LinearLayout task_info_area;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout ti_content_layout;
        private LinearLayout ti_one_layout;
        private LinearLayout ti_use_company_layout;
        private TextView ti_use_company;
        private LinearLayout ti_two_layout;
        private LinearLayout ti_product_no_layout;
        private TextView ti_product_no;
        private LinearLayout ti_in_company_no_layout;
        private TextView ti_in_company_no;
        private LinearLayout ti_three_layout;
        private LinearLayout ti_duration_layout;
        private TextView ti_duration;
        private LinearLayout file_info_area;
        private LinearLayout fi_content_layout;
        private RecyclerView fi_recyclerview;

        /**
         * Same lookup pattern as the species 4 holder, with the itvfge prefix in place of itvfgo
         * for every id that is not shared.
         */
        public VideoTaskFileGyegdViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_item_layout);
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_itvfge_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_itvfge_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_itvfge_check_type);
            placeholder_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_placeholder_layout);
            task_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_task_info_area);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete);
            ti_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_content_layout);
            ti_one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_one_layout);
            ti_use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_use_company_layout);
            ti_use_company = (TextView) itemView.findViewById(R.id.bmp_comm_itvfge_ti_use_company);
            ti_two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_two_layout);
            ti_product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_product_no_layout);
            ti_product_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfge_ti_product_no);
            ti_in_company_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_in_company_no_layout);
            ti_in_company_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfge_ti_in_company_no);
            ti_three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_three_layout);
            ti_duration_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_ti_duration_layout);
            ti_duration = (TextView) itemView.findViewById(R.id.bmp_comm_itvfge_ti_duration);
            file_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_file_info_area);
            fi_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfge_fi_content_layout);
            fi_recyclerview = (RecyclerView) itemView.findViewById(R.id.bmp_comm_itvfge_fi_recyclerview);
        }
    }

    /**
     * Holder for species 6, again the species 4 shape with its own layout ids.
     */
    public class VideoTaskFileYlrqViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_layout;
        private RelativeLayout tag_layout;
        private TextView tag;
        private TextView check_type;
        private LinearLayout placeholder_layout;
        private LinearLayout task_info_area;
        private LinearLayout choose_layout;
        private ImageView choose;
        private LinearLayout delete_layout;
        private ImageView delete;
        private LinearLayout ti_content_layout;
        private LinearLayout ti_one_layout;
        private LinearLayout ti_use_company_layout;
        private TextView ti_use_company;
        private LinearLayout ti_two_layout;
        private LinearLayout ti_product_no_layout;
        private TextView ti_product_no;
        private LinearLayout ti_in_company_no_layout;
        private TextView ti_in_company_no;
        private LinearLayout ti_three_layout;
        private LinearLayout ti_duration_layout;
        private TextView ti_duration;
        private LinearLayout file_info_area;
        private LinearLayout fi_content_layout;
        private RecyclerView fi_recyclerview;

        /**
         * Same lookup pattern as the species 4 holder, with the itvfy prefix in place of itvfgo
         * for every id that is not shared.
         */
        public VideoTaskFileYlrqViewHolder(View itemView) {
            super(itemView);
            item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_item_layout);
            tag_layout = (RelativeLayout) itemView.findViewById(R.id.bmp_comm_itvfy_tag_layout);
            tag = (TextView) itemView.findViewById(R.id.bmp_comm_itvfy_tag);
            check_type = (TextView) itemView.findViewById(R.id.bmp_comm_itvfy_check_type);
            placeholder_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_placeholder_layout);
            task_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_task_info_area);
            choose_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose_layout);
            choose = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_choose);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete_layout);
            delete = (ImageView) itemView.findViewById(R.id.bmp_comm_itvf_ti_delete);
            ti_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_content_layout);
            ti_one_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_one_layout);
            ti_use_company_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_use_company_layout);
            ti_use_company = (TextView) itemView.findViewById(R.id.bmp_comm_itvfy_ti_use_company);
            ti_two_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_two_layout);
            ti_product_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_product_no_layout);
            ti_product_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfy_ti_product_no);
            ti_in_company_no_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_in_company_no_layout);
            ti_in_company_no = (TextView) itemView.findViewById(R.id.bmp_comm_itvfy_ti_in_company_no);
            ti_three_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_three_layout);
            ti_duration_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_ti_duration_layout);
            ti_duration = (TextView) itemView.findViewById(R.id.bmp_comm_itvfy_ti_duration);
            file_info_area = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_file_info_area);
            fi_content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_itvfy_fi_content_layout);
            fi_recyclerview = (RecyclerView) itemView.findViewById(R.id.bmp_comm_itvfy_fi_recyclerview);
        }
    }



    /**
     * Neither argument is checked here. Listeners start out null and are added with the setters at
     * the end of the class, which return this so they can be chained onto the constructor call.
     */
    public VideoTaskFileAdapter(AppCompatActivity activity, List<VideoTaskFilePojo> data) {
        mActivity = activity;
        mData = data;
    }



    /**
     * Reads the species from the entry's check plan and maps 1, 2, 4, 5 and 6 to the five types;
     * any other value falls back to VIDEO_TASK_LIST. For example, species 5 gives 1303, while
     * species 3, a null plan, a null species, a null entry or an out-of-range position all give
     * 1300.
     */
    @Override
    public int getItemViewType(int position) {
        Integer deviceSpecies;
        // Checks for a null list, an out-of-range position and a null entry before any get call,
        // so a bad position falls through to the default type instead of raising an index error.
        if ((mData != null) && (position >= 0) && (position <= (mData.size() -1)) && (mData.get(position) != null)) {
            if ((mData.get(position).getCheckPlan() != null) && (mData.get(position).getCheckPlan().getDeviceSpecies() != null)) {
                deviceSpecies = mData.get(position).getCheckPlan().getDeviceSpecies();
                // deviceSpecies is an Integer, and comparing it with an int literal unboxes it;
                // this cannot hit a null because the null species case was excluded just above.
                if (deviceSpecies == 1) {
                    return VIDEO_TASK_LIST;
                } else if (deviceSpecies == 2) {
                    return VIDEO_TASK_LGD_LIST;
                } else if (deviceSpecies == 4) {
                    return VIDEO_TASK_GYOGD_LIST;
                } else if (deviceSpecies == 5) {
                    return VIDEO_TASK_GYEGD_LIST;
                } else if (deviceSpecies == 6) {
                    return VIDEO_TASK_YLRQ_LIST;
                }
            }
        }
        // Reached by every unmatched case, so the default layout is the one shown whenever species
        // data is missing or unrecognised.
        return VIDEO_TASK_LIST;
    }

    /**
     * A null list yields an empty list view rather than an error, and RecyclerView then requests
     * no binds.
     */
    @Override
    public int getItemCount() {
        return (mData != null) ? mData.size() : 0;
    }

    /**
     * Inflates the layout for the requested type with attachToRoot false, because RecyclerView
     * attaches the row view itself. The final branch repeats the default layout, so a type outside
     * the five constants still gets a usable holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIDEO_TASK_LIST) {
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_file, parent, false);
            return new VideoTaskFileViewHolder(listView);
        } else if (viewType == VIDEO_TASK_LGD_LIST) {
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_file_lgd, parent, false);
            return new VideoTaskFileLgdViewHolder(listView);
        } else if (viewType == VIDEO_TASK_GYOGD_LIST) {
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_file_gyogd, parent, false);
            return new VideoTaskFileGyogdViewHolder(listView);
        } else if (viewType == VIDEO_TASK_GYEGD_LIST) {
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_file_gyegd, parent, false);
            return new VideoTaskFileGyegdViewHolder(listView);
        } else if (viewType == VIDEO_TASK_YLRQ_LIST) {
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_file_ylrq, parent, false);
            return new VideoTaskFileYlrqViewHolder(listView);
        } else {
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.bmp_comm_item_task_video_file, parent, false);
            return new VideoTaskFileViewHolder(listView);
        }
    }

    /**
     * Binds one row by the holder's class rather than by its view type, so the holder built for a
     * type decides which bind method runs.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position or a null entry returns before any view is touched, which
        // leaves the recycled holder showing what it was last bound with. The size check reads
        // mData directly; because getItemCount returns 0 for a null list, no bind is requested
        // while the list is null.
        if ((position >= 0) && (position <= (mData.size() -1))) {
            if (mData.get(position) == null) {
                return;
            }
        } else {
            return;
        }
        VideoTaskFilePojo pojo = mData.get(position);

        // onCreateViewHolder only builds these five holder classes, so each bind lands in the
        // branch that matches its holder's class.
        if (holder instanceof VideoTaskFileViewHolder) {
            bindVideoTaskFileViewHolder((VideoTaskFileViewHolder) holder, position, pojo);
        } else if (holder instanceof VideoTaskFileLgdViewHolder) {
            bindVideoTaskFileLgdViewHolder((VideoTaskFileLgdViewHolder) holder, position, pojo);
        } else if (holder instanceof VideoTaskFileGyogdViewHolder) {
            bindVideoTaskFileGyogdViewHolder((VideoTaskFileGyogdViewHolder) holder, position, pojo);
        } else if (holder instanceof VideoTaskFileGyegdViewHolder) {
            bindVideoTaskFileGyegdViewHolder((VideoTaskFileGyegdViewHolder) holder, position, pojo);
        } else if (holder instanceof VideoTaskFileYlrqViewHolder) {
            bindVideoTaskFileYlrqViewHolder((VideoTaskFileYlrqViewHolder) holder, position, pojo);
        } else {
            bindVideoTaskFileViewHolder((VideoTaskFileViewHolder) holder, position, pojo);
        }
    }

    /**
     * Fills a default row. Every visibility and text is set on each bind because holders are
     * recycled across entries, and a value left unset would carry over from the previous entry. A
     * null check plan is handled throughout: text fields become empty, and the item and tag
     * utilities are told that no plan exists.
     */
    private void bindVideoTaskFileViewHolder(VideoTaskFileViewHolder fileHolder, int position, VideoTaskFilePojo pojo) {
        AL_CheckPlanPojo checkPlan = pojo.getCheckPlan();

        // The fourth argument tells the utility whether a plan exists. The current listener fields
        // are passed by value, so a listener set after a row is bound reaches that row only when
        // it is next bound.
        BaseAdapterUtil.commChangeItemLayoutShow(fileHolder.item_layout, position, pojo, checkPlan != null, longClickListener, listener);

        // Resolves the plan's check type to display text through the tenant-aware dictionary under
        // the key check_type, using the plan's own tenant id; without a plan the text is empty.
        String checkTypeDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                checkPlan.getCheckType(), checkPlan.getTenantId());
        // The default row passes empty tag text, where the other four bind methods pass the
        // species text looked up in the business_scope dictionary.
        BaseAdapterUtil.commChangeTagShow(fileHolder.tag_layout, fileHolder.tag, "", fileHolder.check_type, checkTypeDict, checkPlan != null);
        // INVISIBLE rather than GONE keeps the space of the device number slot when the number is
        // blank or the plan is missing, so the header keeps the same arrangement whether or not a
        // number is shown.
        fileHolder.device_num_layout.setVisibility((checkPlan != null) && LbStrUtil.isNotBlank(checkPlan.getDeviceNumber()) ? View.VISIBLE : View.INVISIBLE);
        // The text is set even when the slot is hidden, so a recycled holder does not keep the
        // previous entry's number behind an invisible slot.
        fileHolder.device_num.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getDeviceNumber()));
        // The choose and delete controls depend only on the pojo's own canChoose and canDelete
        // flags, not on the plan, and both report through the same click listener.
        BaseAdapterUtil.commChangeChooseLayoutShow(fileHolder.choose_layout, fileHolder.choose, position, pojo, pojo.canChoose(), listener);
        BaseAdapterUtil.commChangeDeleteLayoutShow(fileHolder.delete_layout, position, pojo, pojo.canDelete(), listener);

        // Rows one to four and their inner slots are set visible on each bind, so a row stays in
        // place even when its plan field is empty.
        fileHolder.ti_one_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_use_company.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));
        fileHolder.ti_two_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));
        fileHolder.ti_in_company_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_in_company_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));
        fileHolder.ti_three_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_device_code_layout.setVisibility(View.VISIBLE);
        // The device code appears only in this default layout; none of the other four holders has
        // a slot for it.
        fileHolder.ti_device_code.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getDeviceCode()));
        fileHolder.ti_four_layout.setVisibility(View.VISIBLE);

        fileHolder.ti_duration_layout.setVisibility(View.VISIBLE);
        // The duration comes from the pojo itself rather than from the plan, so it is shown even
        // when the plan is null; BL_FormatUtil turns the total into display text.
        fileHolder.ti_duration.setText(BL_FormatUtil.getTimeStr(pojo.getTotalDuration()));

        // The file area is hidden when the pojo reports its file list as not valid, yet the nested
        // adapter below is attached in both cases.
        fileHolder.file_info_area.setVisibility(!pojo.isVideoRecordFileListValid() ? View.GONE : View.VISIBLE);
        // A new VideoRecordFileAdapter and a new layout manager are created on every bind,
        // replacing whatever the recycled holder's inner list showed before; the file list is
        // passed on as the pojo returns it.
        VideoRecordFileAdapter fileAdapter = new VideoRecordFileAdapter(mActivity, pojo.getVideoRecordFileList());
        fileHolder.fi_recyclerview.setAdapter(fileAdapter);
        fileHolder.fi_recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));
    }

    /**
     * Fills a species 2 row. It differs from the default bind in its header, which shows species
     * text and a system number, and in its task-info rows, whose content depends on a tenant
     * setting.
     */
    private void bindVideoTaskFileLgdViewHolder(VideoTaskFileLgdViewHolder fileHolder, int position, VideoTaskFilePojo pojo) {
        AL_CheckPlanPojo checkPlan = pojo.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(fileHolder.item_layout, position, pojo, checkPlan != null, longClickListener, listener);

        // Converts the Integer species to its decimal string to use as the business_scope
        // dictionary key, so species 2 is looked up under the key "2", with the plan's tenant id.
        String specieDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",
                (checkPlan.getDeviceSpecies() != null) ? checkPlan.getDeviceSpecies() + "" : "", checkPlan.getTenantId());
        String checkTypeDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                checkPlan.getCheckType(), checkPlan.getTenantId());
        // Unlike the default row, the tag receives the species text as well as the check type
        // text.
        BaseAdapterUtil.commChangeTagShow(fileHolder.tag_layout, fileHolder.tag, specieDict, fileHolder.check_type, checkTypeDict, checkPlan != null);
        // Visibility and text of the system number slot are left entirely to CheckTaskAdapterUtil,
        // which receives the plan even when it is null.
        CheckTaskAdapterUtil.changeSystemNoShow(fileHolder.system_no_layout, fileHolder.system_no, checkPlan);
        BaseAdapterUtil.commChangeChooseLayoutShow(fileHolder.choose_layout, fileHolder.choose, position, pojo, pojo.canChoose(), listener);
        BaseAdapterUtil.commChangeDeleteLayoutShow(fileHolder.delete_layout, position, pojo, pojo.canDelete(), listener);

        fileHolder.ti_one_layout.setVisibility(View.VISIBLE);
        // With this tenant setting on, the client name always shows and the project name shows
        // only when it is not blank; with it off, the project name always shows and the client
        // name slot is hidden.
        if (AL_TenantUtil.getInstance().isCheckDocMustClientName()) { // 检测文档创建：客户名称必填
            // True when a non-blank project name will be shown; it also decides the weight of the
            // client name below.
            boolean isBoldProjectNameView = (checkPlan != null) && LbStrUtil.isNotBlank(checkPlan.getProjectName());
            fileHolder.ti_project_name_layout.setVisibility(isBoldProjectNameView ? View.VISIBLE : View.GONE);
            fileHolder.ti_project_name.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getProjectName()));

            fileHolder.ti_client_name_layout.setVisibility(View.VISIBLE);
            fileHolder.ti_client_name.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getClientName()));
            // The client name is bold only when it stands alone. With project name "A" it uses the
            // default face; with a blank project name it is the only name shown and turns bold.
            // The face is set on every bind so a recycled holder does not keep the previous row's
            // weight.
            fileHolder.ti_client_name.setTypeface(isBoldProjectNameView ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        } else {
            // In this branch the project name slot is shown even when its text is empty.
            fileHolder.ti_project_name_layout.setVisibility(View.VISIBLE);
            fileHolder.ti_project_name.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getProjectName()));

            // The client name text is not reset here because its slot is GONE and does not show.
            fileHolder.ti_client_name_layout.setVisibility(View.GONE);
        }
        fileHolder.ti_two_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_producer_product_no_layout.setVisibility(View.VISIBLE);
        // Joins the producer and product numbers with a slash and uses "-" for a blank part:
        // producer "P1" with a blank product gives "P1/-", and both blank gives "-/-". The raw
        // values are used here rather than toValidStr.
        fileHolder.ti_producer_product_no.setText((checkPlan == null) ? "" : String.format("%s/%s", LbStrUtil.isNotBlank(checkPlan.getProducerNo())? checkPlan.getProducerNo() : "-", LbStrUtil.isNotBlank(checkPlan.getProductNo()) ? checkPlan.getProductNo() : "-"));
        fileHolder.ti_three_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_property_right_no_layout.setVisibility(View.VISIBLE);
        // The property right number goes through toValidStr like the other plain text fields, and
        // is empty without a plan.
        fileHolder.ti_property_right_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyRightNo()));

        fileHolder.ti_duration_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_duration.setText(BL_FormatUtil.getTimeStr(pojo.getTotalDuration()));

        // File area and nested list follow the same steps as the default row: hidden when the list
        // is not valid, but always given a fresh adapter.
        fileHolder.file_info_area.setVisibility(!pojo.isVideoRecordFileListValid() ? View.GONE : View.VISIBLE);
        VideoRecordFileAdapter fileAdapter = new VideoRecordFileAdapter(mActivity, pojo.getVideoRecordFileList());
        fileHolder.fi_recyclerview.setAdapter(fileAdapter);
        fileHolder.fi_recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));
    }

    /**
     * Fills a species 4 row: species and check type in the tag, an invisible placeholder where
     * other layouts show a number, then company, product number, in-company number and duration.
     */
    private void bindVideoTaskFileGyogdViewHolder(VideoTaskFileGyogdViewHolder fileHolder, int position, VideoTaskFilePojo pojo) {
        AL_CheckPlanPojo checkPlan = pojo.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(fileHolder.item_layout, position, pojo, checkPlan != null, longClickListener, listener);

        String specieDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",
                (checkPlan.getDeviceSpecies() != null) ? checkPlan.getDeviceSpecies() + "" : "", checkPlan.getTenantId());
        String checkTypeDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                checkPlan.getCheckType(), checkPlan.getTenantId());
        BaseAdapterUtil.commChangeTagShow(fileHolder.tag_layout, fileHolder.tag, specieDict, fileHolder.check_type, checkTypeDict, checkPlan != null);
        // INVISIBLE keeps the placeholder's space in the header while showing nothing in it; it is
        // set on every bind like the other visibilities.
        fileHolder.placeholder_layout.setVisibility(View.INVISIBLE);
        BaseAdapterUtil.commChangeChooseLayoutShow(fileHolder.choose_layout, fileHolder.choose, position, pojo, pojo.canChoose(), listener);
        BaseAdapterUtil.commChangeDeleteLayoutShow(fileHolder.delete_layout, position, pojo, pojo.canDelete(), listener);

        fileHolder.ti_one_layout.setVisibility(View.VISIBLE);
        // The company, product number and in-company number are filled as in the default bind,
        // with empty text when the plan is null; there is no device code row in this layout.
        fileHolder.ti_use_company.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));
        fileHolder.ti_two_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));
        fileHolder.ti_in_company_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_in_company_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));
        fileHolder.ti_three_layout.setVisibility(View.VISIBLE);

        fileHolder.ti_duration_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_duration.setText(BL_FormatUtil.getTimeStr(pojo.getTotalDuration()));

        // Same file area and nested adapter handling as the other binds.
        fileHolder.file_info_area.setVisibility(!pojo.isVideoRecordFileListValid() ? View.GONE : View.VISIBLE);
        VideoRecordFileAdapter fileAdapter = new VideoRecordFileAdapter(mActivity, pojo.getVideoRecordFileList());
        fileHolder.fi_recyclerview.setAdapter(fileAdapter);
        fileHolder.fi_recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));
    }

    /**
     * Fills a species 5 row with the same steps as the species 4 bind. The five bind methods
     * repeat these steps, so a change to shared behaviour such as the file list or the listeners
     * has to be made in each of them.
     */
    private void bindVideoTaskFileGyegdViewHolder(VideoTaskFileGyegdViewHolder fileHolder, int position, VideoTaskFilePojo pojo) {
        AL_CheckPlanPojo checkPlan = pojo.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(fileHolder.item_layout, position, pojo, checkPlan != null, longClickListener, listener);

        String specieDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",
                (checkPlan.getDeviceSpecies() != null) ? checkPlan.getDeviceSpecies() + "" : "", checkPlan.getTenantId());
        String checkTypeDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                checkPlan.getCheckType(), checkPlan.getTenantId());
        BaseAdapterUtil.commChangeTagShow(fileHolder.tag_layout, fileHolder.tag, specieDict, fileHolder.check_type, checkTypeDict, checkPlan != null);
        // The placeholder is set to INVISIBLE on each bind, exactly as in the species 4 row.
        fileHolder.placeholder_layout.setVisibility(View.INVISIBLE);
        BaseAdapterUtil.commChangeChooseLayoutShow(fileHolder.choose_layout, fileHolder.choose, position, pojo, pojo.canChoose(), listener);
        BaseAdapterUtil.commChangeDeleteLayoutShow(fileHolder.delete_layout, position, pojo, pojo.canDelete(), listener);

        fileHolder.ti_one_layout.setVisibility(View.VISIBLE);
        // Text fields follow the species 4 bind: each plan value goes through toValidStr, and each
        // becomes empty when there is no plan.
        fileHolder.ti_use_company.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));
        fileHolder.ti_two_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));
        fileHolder.ti_in_company_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_in_company_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));
        fileHolder.ti_three_layout.setVisibility(View.VISIBLE);

        fileHolder.ti_duration_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_duration.setText(BL_FormatUtil.getTimeStr(pojo.getTotalDuration()));

        // Same file area and nested adapter handling as the other binds.
        fileHolder.file_info_area.setVisibility(!pojo.isVideoRecordFileListValid() ? View.GONE : View.VISIBLE);
        VideoRecordFileAdapter fileAdapter = new VideoRecordFileAdapter(mActivity, pojo.getVideoRecordFileList());
        fileHolder.fi_recyclerview.setAdapter(fileAdapter);
        fileHolder.fi_recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));
    }

    /**
     * Fills a species 6 row, again with the species 4 steps applied to this holder's own views.
     */
    private void bindVideoTaskFileYlrqViewHolder(VideoTaskFileYlrqViewHolder fileHolder, int position, VideoTaskFilePojo pojo) {
        AL_CheckPlanPojo checkPlan = pojo.getCheckPlan();

        BaseAdapterUtil.commChangeItemLayoutShow(fileHolder.item_layout, position, pojo, checkPlan != null, longClickListener, listener);

        String specieDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",
                (checkPlan.getDeviceSpecies() != null) ? checkPlan.getDeviceSpecies() + "" : "", checkPlan.getTenantId());
        String checkTypeDict = (checkPlan == null) ? "" : AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                checkPlan.getCheckType(), checkPlan.getTenantId());
        BaseAdapterUtil.commChangeTagShow(fileHolder.tag_layout, fileHolder.tag, specieDict, fileHolder.check_type, checkTypeDict, checkPlan != null);
        // The placeholder is set to INVISIBLE on each bind, as in the other placeholder layouts.
        fileHolder.placeholder_layout.setVisibility(View.INVISIBLE);
        BaseAdapterUtil.commChangeChooseLayoutShow(fileHolder.choose_layout, fileHolder.choose, position, pojo, pojo.canChoose(), listener);
        BaseAdapterUtil.commChangeDeleteLayoutShow(fileHolder.delete_layout, position, pojo, pojo.canDelete(), listener);

        fileHolder.ti_one_layout.setVisibility(View.VISIBLE);
        // Company, product number and in-company number are filled exactly as in the species 4 and
        // 5 rows.
        fileHolder.ti_use_company.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getPropertyCompanyName()));
        fileHolder.ti_two_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_product_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getProductNo()));
        fileHolder.ti_in_company_no_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_in_company_no.setText((checkPlan == null) ? "" : LbStrUtil.toValidStr(checkPlan.getInCompanyNo()));
        fileHolder.ti_three_layout.setVisibility(View.VISIBLE);

        fileHolder.ti_duration_layout.setVisibility(View.VISIBLE);
        fileHolder.ti_duration.setText(BL_FormatUtil.getTimeStr(pojo.getTotalDuration()));

        // The file area and nested list are rebuilt exactly as in the other four binds, with a new
        // adapter and layout manager each time.
        fileHolder.file_info_area.setVisibility(!pojo.isVideoRecordFileListValid() ? View.GONE : View.VISIBLE);
        VideoRecordFileAdapter fileAdapter = new VideoRecordFileAdapter(mActivity, pojo.getVideoRecordFileList());
        fileHolder.fi_recyclerview.setAdapter(fileAdapter);
        fileHolder.fi_recyclerview.setLayoutManager(new BL_LinearLayoutManager(mActivity));
    }



    /**
     * Stores the long-click listener and returns this for chaining. Passing null stores null,
     * which later binds hand on as is; rows already on screen keep the listener they were bound
     * with until they are rebound.
     */
    public VideoTaskFileAdapter setLongClickListener(OnItemViewLongClickListenerComm<VideoTaskFilePojo> longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    /**
     * Stores the click listener that the item, choose and delete utilities all receive, and
     * returns this so it can be chained after the constructor or the long-click setter.
     */
    public VideoTaskFileAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<VideoTaskFilePojo> listener) {
        this.listener = listener;
        return this;
    }

}
