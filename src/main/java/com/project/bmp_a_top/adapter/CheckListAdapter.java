/*
 * Feeds one RecyclerView with a mixed list of apply forms, check plans and check reports, plus an
 * optional trailing add row. getItemViewType picks a numeric type from each entry's class and from
 * its species or check-type field. onCreateViewHolder inflates the matching layout into one of
 * thirteen holder classes, and onBindViewHolder dispatches to a bind method that fills the rows
 * through the shared adapter util helpers and tenant-aware dictionary lookups. The fold fields cap
 * how many positions getItemCount reports until the list is opened. The click listener, the
 * add-row flag and the activity are read by every bind, so they should be set before rows are
 * bound.
 */
package com.project.bmp_a_top.adapter;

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
import android.widget.Toast;

import com.project.bmp_a_top.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.adapter.util.BaseAdapterUtil;
import com.project.bmp_z_comm.adapter.util.CheckTaskAdapterUtil;
import com.project.bmp_z_comm.adapter.util.ReportAdapterUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.BL_CircleProgress;

import java.util.List;

/**
 * Type numbers live in three places that must agree: getItemViewType produces them,
 * onCreateViewHolder turns each into a layout and holder class, and onBindViewHolder recognises
 * that holder class again. A new row kind needs a number, a holder and a branch in all three, or
 * its entries bind through the wrong method. The families are 10s for apply forms, 20s for check
 * plans, 30s for reports and 0 for the add row.
 */
public class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Context for every LayoutInflater call and every Toast. It is also the activity handed to the
   * helpers that take one (apply number row, address rows, proof rows, operate buttons) and to
   * AL_AppUtil.navigation.
   */
  private AppCompatActivity activity;
  /**
   * Held by reference from the constructor, so later edits by the caller are seen at the next
   * layout pass. Such edits must be followed by a notify call, because item types, counts and
   * binds all read this list live. Positions 0 to size-1 map to entries, and when showAddButton is
   * true position size is the add row. getDataSize reads size() without a null check, so the list
   * must not be null once the RecyclerView asks for a count.
   */
  private List<Object> dataList;
  /**
   * Null until setOnItemViewClickListener is called. Several binds skip attaching row clicks while
   * it is null. The helpers receive whatever value it has at bind time, so a listener set after
   * rows are bound only reaches those rows after they are bound again.
   */
  private OnItemViewClickListenerComm<IChooseData> itemClickListener;
  /**
   * Besides adding one trailing position in getDataSize, this flag is passed to every delete-area
   * helper, and its inverse goes to changeApplyStatusShow. It therefore changes how existing entry
   * rows draw, not only whether the add row exists.
   */
  private boolean showAddButton = false;//是否显示添加更多按钮
  /**
   * Maximum number of positions shown while folded. It counts positions, including the add row,
   * not entries. Example: with 5 entries, the add row on and the default 4, getItemCount returns
   * 4, so the add row at position 5 is not shown until the list is opened.
   */
  private int foldLimit = 4;//折叠临界值, 超出折叠限制, 展开更多
  /**
   * When true, getItemCount ignores foldLimit and reports every position that getDataSize counts.
   */
  private boolean foldOpen = false;//是否展开更多

  /**
   * Starts with the add row off, a fold limit of 4 and the list folded. No listener exists until
   * setOnItemViewClickListener is called.
   */
  public CheckListAdapter(AppCompatActivity activity, List<Object> dataList) {
    this.activity = activity;
    this.dataList = dataList;
  }

  /**
   * 是否显示添加item
   */
  public CheckListAdapter setShowAddButton(boolean showAddButton) {
    // Only stores the flag. The RecyclerView does not see the changed count or the new delete-area
    // state until the caller notifies the adapter. Returning this lets the call be chained onto
    // the constructor.
    this.showAddButton = showAddButton;
    return this;
  }

  /**
   * 折叠限制
   */
  public void setFoldLimit(int foldLimit) {
    // Stored without checks and without a refresh. A limit of 0 makes the folded list empty. Any
    // limit at or above getDataSize shows every position even while folded.
    this.foldLimit = foldLimit;
  }

  /**
   * 折叠操作
   */
  public void setFoldOpen(boolean foldOpen) {
    // Switches getItemCount between the capped count and the full count. Positions past the limit
    // appear or disappear only after the caller notifies the adapter, for example with
    // notifyDataSetChanged.
    this.foldOpen = foldOpen;
  }

  /**
   * 获取展开更多状态
   */
  public boolean isFoldOpen() {
    return foldOpen;
  }

  /**
   * 获取展开更多前限制数量
   */
  public int getFoldLimit() {
    return foldLimit;
  }

  /**
   * Turns a type from getItemViewType into an inflated layout and its holder. Each holder caches
   * its views once per inflated view, so recycled rows skip the findViewById calls.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // Each number tested here must match one that getItemViewType returns: 10 and 11 are apply
    // forms, 20 to 24 are check plans by device species, and 30 to 34 are reports by device
    // species. The holder class created here is what onBindViewHolder later tests with instanceof,
    // so number, layout and holder must stay paired.
    if (viewType == 10) {
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      // Passing the parent still lets the layout's own layout parameters resolve against it.
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_apply_form_list, viewGroup, false);
      return new ApplyFormViewHolder(view);
    } else if (viewType == 11) {
      // Type 11 has a separate layout with its own id set. Its holder is ApplyFormSscViewHolder,
      // which bindApplyFormSscViewHolder fills.
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_apply_form_list_ssc, viewGroup, false);
      return new ApplyFormSscViewHolder(view);
    } else if (viewType == 20) {
      // Type 20 is also the fallback for check plans whose species is null or not 2, 4, 5 or 6, so
      // entries of any such species are drawn with this layout.
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list, viewGroup, false);
      return new CheckTaskViewHolder(view);
    } else if (viewType == 21) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_lgd, viewGroup, false);
      return new CheckTaskLgdViewHolder(view);
    } else if (viewType == 22) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_gyogd, viewGroup, false);
      return new CheckTaskGyogdViewHolder(view);
    } else if (viewType == 23) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_gyegd, viewGroup, false);
      return new CheckTaskGyegdViewHolder(view);
    } else if (viewType == 24) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_check_task_list_ylrq, viewGroup, false);
      return new CheckTaskYlrqViewHolder(view);
    } else if (viewType == 30) {
      // Type 30 likewise covers reports whose parsed species is 1 or any value other than 2, 4, 5
      // and 6.
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list, viewGroup, false);
      return new ReportViewHolder(view);
    } else if (viewType == 31) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_lgd, viewGroup, false);
      return new ReportLgdViewHolder(view);
    } else if (viewType == 32) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_gyogd, viewGroup, false);
      return new ReportGyogdViewHolder(view);
    } else if (viewType == 33) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_gyegd, viewGroup, false);
      return new ReportGyegdViewHolder(view);
    } else if (viewType == 34) {
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_report_list_ylrq, viewGroup, false);
      return new ReportYlrqViewHolder(view);
    } else {//viewType == 0
      // Reached for type 0, which getItemViewType returns for the add row, for a null entry and
      // for an entry of any other class. Any number not matched above also ends here.
      View view = LayoutInflater.from(activity).inflate(R.layout.bmp_comm_item_add, viewGroup, false);
      return new AddViewHolder(view);
    }
  }

  /**
   * Binds by holder class and casts dataList.get(position) to the entry type that holder expects.
   * The casts hold only because getItemViewType chose the holder from that same entry's class. If
   * the list changes between layout and bind without a notify call, an entry of another class
   * reaches the wrong cast. Only the two apply-form branches also check the entry's class. Every
   * holder class extends RecyclerView.ViewHolder directly, so the order of these instanceof tests
   * does not change which branch matches.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    // position comes from the RecyclerView and is below getItemCount. For entry holders it is
    // therefore also below dataList.size(). The one position equal to the size is the add row,
    // which was given type 0 and only matches the AddViewHolder test.
    if (viewHolder instanceof CheckTaskGyegdViewHolder) {
      bindCheckTaskGyegdViewHolder((CheckTaskGyegdViewHolder) viewHolder, position, (AL_CheckPlanPojo) dataList.get(position));
    } else if (viewHolder instanceof CheckTaskGyogdViewHolder) {
      bindCheckTaskGyogdViewHolder((CheckTaskGyogdViewHolder) viewHolder, position, (AL_CheckPlanPojo) dataList.get(position));
    } else if (viewHolder instanceof CheckTaskLgdViewHolder) {
      bindCheckTaskLgdViewHolder((CheckTaskLgdViewHolder) viewHolder, position, (AL_CheckPlanPojo) dataList.get(position));
    } else if (viewHolder instanceof CheckTaskViewHolder) {
      bindCheckTaskViewHolder((CheckTaskViewHolder) viewHolder, position, (AL_CheckPlanPojo) dataList.get(position));
    } else if (viewHolder instanceof ApplyFormViewHolder && dataList.get(position) instanceof AL_ApplyFormListBean) {
      bindApplyFormViewHolder((ApplyFormViewHolder) viewHolder, position, (AL_ApplyFormListBean) dataList.get(position));
    } else if (viewHolder instanceof ApplyFormSscViewHolder && dataList.get(position) instanceof AL_ApplyFormListBean) {
      bindApplyFormSscViewHolder((ApplyFormSscViewHolder) viewHolder, position, (AL_ApplyFormListBean) dataList.get(position));
    } else if (viewHolder instanceof CheckTaskYlrqViewHolder) {
      bindCheckTaskYlrqViewHolder((CheckTaskYlrqViewHolder) viewHolder, position, (AL_CheckPlanPojo) dataList.get(position));
    } else if (viewHolder instanceof ReportViewHolder) {
      bindReportViewHolder((ReportViewHolder) viewHolder, position, (AL_CheckReportListPojo) dataList.get(position));
    } else if (viewHolder instanceof ReportLgdViewHolder) {
      bindReportLgdViewHolder((ReportLgdViewHolder) viewHolder, position, (AL_CheckReportListPojo) dataList.get(position));
    } else if (viewHolder instanceof ReportGyogdViewHolder) {
      bindReportGyogdViewHolder((ReportGyogdViewHolder) viewHolder, position, (AL_CheckReportListPojo) dataList.get(position));
    } else if (viewHolder instanceof ReportGyegdViewHolder) {
      bindReportGyegdViewHolder((ReportGyegdViewHolder) viewHolder, position, (AL_CheckReportListPojo) dataList.get(position));
    } else if (viewHolder instanceof ReportYlrqViewHolder) {
      bindReportYlrqViewHolder((ReportYlrqViewHolder) viewHolder, position, (AL_CheckReportListPojo) dataList.get(position));
    } else if (viewHolder instanceof AddViewHolder) {//添加更多
      bindAddViewHolder((AddViewHolder) viewHolder, position);
    } else {
      bindAddViewHolder((AddViewHolder) viewHolder, position);
    }
  }

  /**
   * Chooses the row kind from the entry's class and, for plans and reports, from its device
   * species. The number it returns selects the layout in onCreateViewHolder.
   */
  @Override
  public int getItemViewType(int position) {
    // Positions outside 0 to size-1 fail this check. The usual case is the add row at position
    // size, which falls through to the final return 0. A null list or a null entry ends there too.
    if (dataList != null
        && (position >= 0 && position <= dataList.size() - 1)
        && dataList.get(position) != null) {
      if (dataList.get(position) instanceof AL_ApplyFormListBean) {
        // The constant sits on the left of equals, so a null check type does not throw and simply
        // yields type 10.
        if ("2276".equals(((AL_ApplyFormListBean) dataList.get(position)).getCheckType())) {
          return 11;
        }
        return 10;
      } else if (dataList.get(position) instanceof AL_CheckPlanPojo) {
        // Boxed Integer so that the getter's null can be replaced. A null species keeps the
        // default 1 and so maps to type 20.
        Integer deviceSpecies = 1;
        if (((AL_CheckPlanPojo) dataList.get(position)).getDeviceSpecies() != null) {
          deviceSpecies = ((AL_CheckPlanPojo) dataList.get(position)).getDeviceSpecies();
        }
        // deviceSpecies is unboxed for each comparison, which cannot throw because it is no longer
        // null. Example: species 4 returns 22 (the Gyogd layout), while species 3 or 7 match
        // nothing and fall back to 20.
        if (deviceSpecies == 1) {
          return 20;
        } else if (deviceSpecies == 2) {
          return 21;
        } else if (deviceSpecies == 4) {
          return 22;
        } else if (deviceSpecies == 5) {
          return 23;
        } else if (deviceSpecies == 6) {
          return 24;
        } else {
          return 20;
        }
      } else if (dataList.get(position) instanceof AL_CheckReportListPojo) {
        // Reports carry the species as a string, so it is parsed into a primitive int here. A null
        // string keeps the default 1.
        int deviceSpecies = 1;
        if (((AL_CheckReportListPojo) dataList.get(position)).getDeviceSpecies() != null) {
          // Parsing is left to BL_StringUtil.getIntFromString. Whatever int it returns goes
          // through the same 1, 2, 4, 5, 6 ladder as check plans, offset into the 30s. Example: if
          // it returns 5, the type is 33.
          deviceSpecies = BL_StringUtil.getIntFromString(((AL_CheckReportListPojo) dataList.get(position)).getDeviceSpecies());
        }
        if (deviceSpecies == 1) {
          return 30;
        } else if (deviceSpecies == 2) {
          return 31;
        } else if (deviceSpecies == 4) {
          return 32;
        } else if (deviceSpecies == 5) {
          return 33;
        } else if (deviceSpecies == 6) {
          return 34;
        } else {
          return 30;
        }
      } else {
        // Any other non-null class is treated as the add row and gets the add layout.
        return 0;//添加更多
      }
    }
    // Also the result for a null list, an out-of-range position (including the add row) or a null
    // entry.
    return 0;
  }

  /**
   * Folded, the count is min(getDataSize(), foldLimit); opened, it is getDataSize(). Example with
   * 10 entries and the add row on: getDataSize is 11, so the folded count is 4 and the opened
   * count is 11. With 2 entries and the add row on, the folded count is 3 and the add row at
   * position 2 stays visible.
   */
  @Override
  public int getItemCount() {
    int itemCount = 0;
    if (this.foldOpen) {
      itemCount = this.getDataSize();
    } else {
      // A comparison form of min. When the size equals the limit, either branch gives the same
      // number.
      itemCount = this.getDataSize() >= this.foldLimit ? this.foldLimit : this.getDataSize();
    }
    return itemCount;
  }

  /**
   * Counts positions rather than entries, adding one for the add row when showAddButton is true.
   * getItemCount relies on it for both the folded and the opened count. It reads dataList
   * directly, so the list must not be null.
   */
  public int getDataSize() {
    int dataSize = 0;
    if (this.showAddButton) {
      dataSize = this.dataList.size() + 1;
    } else {
      dataSize = this.dataList.size();
    }
    return dataSize;
  }


  /**
   * Holder for the trailing add row. Its only cached view is the clickable layout that
   * bindAddViewHolder wires.
   */
  public class AddViewHolder extends RecyclerView.ViewHolder {
    LinearLayout itemLayout;

    public AddViewHolder(View view) {
      super(view);
      // Looked up in bmp_comm_item_add. bindAddViewHolder calls setOnClickListener on it when a
      // listener exists, so the id must be present in that layout.
      itemLayout = view.findViewById(R.id.bmp_comm_ia_item_layout);
    }
  }


  /**
   * Caches the views of one type 10 apply form row, found once per inflated view, so rebinding a
   * recycled row only sets values. Field groups follow the numbered sections of
   * bmp_comm_item_apply_form_list.
   */
  public class ApplyFormViewHolder extends RecyclerView.ViewHolder {
    //1.标签
    RelativeLayout tagLayout;
    TextView tagText;
    //2.主内容区域
    LinearLayout itemLayout;
    //3.选中区域
    LinearLayout chooseLayout;
    ImageView chooseIcon;
    //4.内容区
    LinearLayout contentLayout;
    //5.状态信息辅助行
    LinearLayout oneLayout;
    TextView statusTipsText;
    //6.使用单位行
    LinearLayout twoLayout;
    TextView useUnitText;
    TextView useUnitCopyText;
    TextView statusText;
    //7.删除
    LinearLayout deleteLayout;
    ImageView deleteIcon;
    //8.申请编号行
    LinearLayout applyNoLayout;
    TextView applyNoText;
    TextView applyNoCopyText;
    //9.跟进负责人/巡检类型
    LinearLayout threeLayout;
    TextView followPersonText;
    TextView checkTypeText;
    //10.预约时间
    LinearLayout timeArea;
    LinearLayout timeLayout;
    TextView timeTitleText;
    TextView timeText;
    //11.联系人/联系电话
    LinearLayout fourLayout;
    TextView contactPersonText;
    TextView contactPhoneText;
    //12.巡检数量
    LinearLayout fiveLayout;
    TextView inspectionNumText;
    //巡检金额
    LinearLayout inspectionAmountLayout;
    TextView inspectionAmountText;
    //13.快递公司/快递单号
    LinearLayout sixLayout;
    TextView expressCompanyNameText;
    TextView expressNoText;
    //14.跟进详情
    LinearLayout followRemarkLayout;
    TextView followRemarkDetailText;
    TextView followRemarkText;
    //15.进度圆环-收费/开票/打印/寄送
    LinearLayout nineLayout;
    /**
     * Progress ring paired with invoiceChargeText. Each ring and its text are handed together to
     * changeCircleProgressShow, so the pairs must stay matched.
     */
    BL_CircleProgress invoiceChargeProgress;
    TextView invoiceChargeText;
    BL_CircleProgress invoiceTicketProgress;
    TextView invoiceTicketText;
    BL_CircleProgress invoicePrintProgress;
    TextView invoicePrintText;
    BL_CircleProgress invoiceSendProgress;
    TextView invoiceSendText;
    //16.检验单位
    LinearLayout tenLayout;
    TextView jxdeptText;
    //17.操作
    LinearLayout operateLayout;
    TextView operateEndText;
    TextView operateUndoText;
    TextView operateFollowText;
    TextView operateAssignText;
    TextView operateInvoiceApplyText;
    TextView operateInvoiceInfoText;
    //18.地址行
    LinearLayout elevenLayout;
    TextView addressText;
    LinearLayout naviLayout;
    //19.区域行
    LinearLayout thirteenLayout;
    TextView areaText;

    /**
     * Every id comes from the bmp_comm_iayfl set. findViewById returns null for an id absent from
     * the inflated layout, and the bind calls methods on most of these fields directly, so this
     * list and the layout must change together.
     */
    public ApplyFormViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_iayfl_tag_layout);
      tagText = view.findViewById(R.id.bmp_comm_iayfl_tag);
      itemLayout = view.findViewById(R.id.bmp_comm_iayfl_item_layout);
      chooseLayout = view.findViewById(R.id.bmp_comm_iayfl_choose_layout);
      chooseIcon = view.findViewById(R.id.bmp_comm_iayfl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_iayfl_content_layout);
      oneLayout = view.findViewById(R.id.bmp_comm_iayfl_one_layout);
      statusTipsText = view.findViewById(R.id.bmp_comm_iayfl_status_tips);
      twoLayout = view.findViewById(R.id.bmp_comm_iayfl_two_layout);
      useUnitText = view.findViewById(R.id.bmp_comm_iayfl_use_unit);
      useUnitCopyText = view.findViewById(R.id.bmp_comm_iayfl_use_unit_copy);
      statusText = view.findViewById(R.id.bmp_comm_iayfl_status);
      deleteLayout = view.findViewById(R.id.bmp_comm_iayfl_delete_layout);
      deleteIcon = view.findViewById(R.id.bmp_comm_iayfl_delete);
      applyNoLayout = view.findViewById(R.id.bmp_comm_iayfl_apply_no_layout);
      applyNoText = view.findViewById(R.id.bmp_comm_iayfl_apply_no);
      applyNoCopyText = view.findViewById(R.id.bmp_comm_iayfl_apply_no_copy);
      threeLayout = view.findViewById(R.id.bmp_comm_iayfl_three_layout);
      followPersonText = view.findViewById(R.id.bmp_comm_iayfl_follow_person);
      checkTypeText = view.findViewById(R.id.bmp_comm_iayfl_check_category);
      timeArea = view.findViewById(R.id.bmp_comm_iayfl_time_area);
      timeLayout = view.findViewById(R.id.bmp_comm_iayfl_time_layout);
      timeTitleText = view.findViewById(R.id.bmp_comm_iayfl_time_title);
      timeText = view.findViewById(R.id.bmp_comm_iayfl_time);
      fourLayout = view.findViewById(R.id.bmp_comm_iayfl_four_layout);
      contactPersonText = view.findViewById(R.id.bmp_comm_iayfl_contact_person);
      contactPhoneText = view.findViewById(R.id.bmp_comm_iayfl_contact_phone);
      fiveLayout = view.findViewById(R.id.bmp_comm_iayfl_five_layout);
      inspectionNumText = view.findViewById(R.id.bmp_comm_iayfl_inspection_num);
      inspectionAmountLayout = view.findViewById(R.id.bmp_comm_iayfl_inspection_amount_layout);
      inspectionAmountText = view.findViewById(R.id.bmp_comm_iayfl_inspection_amount);
      sixLayout = view.findViewById(R.id.bmp_comm_iayfl_six_layout);
      expressCompanyNameText = view.findViewById(R.id.bmp_comm_iayfl_express_company_name);
      expressNoText = view.findViewById(R.id.bmp_comm_iayfl_express_no);
      followRemarkLayout = view.findViewById(R.id.bmp_comm_iayfl_follow_remark_layout);
      followRemarkDetailText = view.findViewById(R.id.bmp_comm_iayfl_follow_remark_detail);
      followRemarkText = view.findViewById(R.id.bmp_comm_iayfl_follow_remark);
      nineLayout = view.findViewById(R.id.bmp_comm_iayfl_nine_layout);
      invoiceChargeProgress = view.findViewById(R.id.bmp_comm_iayfl_invoice_charge_bg);
      invoiceChargeText = view.findViewById(R.id.bmp_comm_iayfl_invoice_charge);
      invoiceTicketProgress = view.findViewById(R.id.bmp_comm_iayfl_invoice_ticket_bg);
      invoiceTicketText = view.findViewById(R.id.bmp_comm_iayfl_invoice_ticket);
      invoicePrintProgress = view.findViewById(R.id.bmp_comm_iayfl_invoice_print_bg);
      invoicePrintText = view.findViewById(R.id.bmp_comm_iayfl_invoice_print);
      invoiceSendProgress = view.findViewById(R.id.bmp_comm_iayfl_invoice_send_bg);
      invoiceSendText = view.findViewById(R.id.bmp_comm_iayfl_invoice_send);
      tenLayout = view.findViewById(R.id.bmp_comm_iayfl_ten_layout);
      jxdeptText = view.findViewById(R.id.bmp_comm_iayfl_jxdept);
      operateLayout = view.findViewById(R.id.bmp_comm_iayfl_operate_layout);
      operateEndText = view.findViewById(R.id.bmp_comm_iayfl_operate_end);
      operateUndoText = view.findViewById(R.id.bmp_comm_iayfl_operate_undo);
      operateFollowText = view.findViewById(R.id.bmp_comm_iayfl_operate_follow);
      operateAssignText = view.findViewById(R.id.bmp_comm_iayfl_operate_assign);
      operateInvoiceApplyText = view.findViewById(R.id.bmp_comm_iayfl_operate_invoice_apply);
      operateInvoiceInfoText = view.findViewById(R.id.bmp_comm_iayfl_operate_invoice_info);
      elevenLayout = view.findViewById(R.id.bmp_comm_iayfl_eleven_layout);
      addressText = view.findViewById(R.id.bmp_comm_iayfl_address);
      naviLayout = view.findViewById(R.id.bmp_comm_iayfl_navi_layout);
      thirteenLayout = view.findViewById(R.id.bmp_comm_iayfl_thirteen_layout);
      areaText = view.findViewById(R.id.bmp_comm_iayfl_area);
    }
  }

  /**
   * Fills a type 10 row top to bottom. Dictionary labels are resolved with the entry's tenant id.
   * Visibility is set on each bind because recycled views keep the state of their previous entry.
   * Every operate button is hidden, and the row click goes through onApplyFormClick.
   */
  private void bindApplyFormViewHolder(ApplyFormViewHolder holder, final int position, final AL_ApplyFormListBean itemData) {
    if (holder == null || itemData == null) {
      // The early return leaves the views as they were. From onBindViewHolder the entry cannot be
      // null here, because the instanceof test in that branch is false for null.
      return;
    }
    // isReject is false only when the species string, after toValidStr, equals "1". Any other
    // species, such as "2", makes it true. The flag steers both the item layout helper and the tag
    // helper.
    boolean isReject = !LbStrUtil.toValidStr(itemData.getDeviceSpecies()).equals("1");
    //1.标签文字
    final String wdType = LbStrUtil.toValidStr(
        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("business_scope",
            LbStrUtil.toValidStr(itemData.getDeviceSpecies()), itemData.getTenantId()));
    //2.主内容区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, isReject, null, itemClickListener);
    //3.标签
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, wdType, isReject);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.删除按钮
    BaseAdapterUtil.commChangeDeleteLayoutShow(holder.deleteLayout, position, itemData, showAddButton, itemClickListener);
    //6.状态信息辅助行
    holder.oneLayout.setVisibility(LbStrUtil.isNotBlank(itemData.getInspectionId()) ? View.VISIBLE : View.GONE);
    // The tip text and its colour share one condition. A non-blank uuid shows the submitted string
    // in blue, and a blank one shows the waiting string in red. oneLayout itself depends on
    // inspectionId instead, so the tip may be set on a hidden row.
    holder.statusTipsText.setText(LbStrUtil.isNotBlank(itemData.getUuid()) ? R.string.bmp_comm_user_material_submit_has : R.string.bmp_comm_user_material_submit_wait);
    // getResColor turns the colour resource into a colour value first, because setTextColor
    // expects a colour, not a resource id.
    holder.statusTipsText.setTextColor(BL_ColorUtil.getResColor(LbStrUtil.isNotBlank(itemData.getUuid()) ? R.color.bl_tc_blue : R.color.bl_tc_red));
    //7.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    // The use-unit text and its copy control are both handed to ApplyUtilAdapter, so whatever copy
    // behaviour this row has is defined there.
    ApplyUtilAdapter.changeUseUnitShow(holder.useUnitText, holder.useUnitCopyText, itemData);
    // The inverse of showAddButton is passed, so the same entry can show its status differently
    // depending on whether the adapter is in add-row mode.
    ApplyUtilAdapter.changeApplyStatusShow(holder.statusText, !showAddButton, itemData);
    //8.申请编号行
    ApplyUtilAdapter.changeApplyNoShow(activity, holder.applyNoLayout, holder.applyNoText, itemData);
    //9.跟进负责人/巡检类型
    holder.threeLayout.setVisibility(View.VISIBLE);
    holder.followPersonText.setText(LbStrUtil.toValidStr(itemData.getAcceptByName()));//跟进负责人
    //巡检类型
    String checkTypeName = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type"
        , LbStrUtil.toValidStr(itemData.getCheckType()), itemData.getTenantId());
    // check_type is resolved through the same tenant-aware dictionary as the tag text. The key
    // passes through toValidStr first, but the looked-up value is set as returned, without the
    // toValidStr wrap that wdType gets.
    holder.checkTypeText.setText(checkTypeName);
    //10.预约时间
    holder.timeArea.setVisibility(View.VISIBLE);
    // timeArea is forced visible on the line above. The helper then decides the inner time row and
    // the title beside it.
    ApplyUtilAdapter.changeTimeShow(holder.timeLayout, holder.timeTitleText, holder.timeText, itemData);
    //11.联系人/联系电话
    ApplyUtilAdapter.changeContactInfoShow(holder.fourLayout, holder.contactPersonText, holder.contactPhoneText, itemData);
    //12.巡检数量
    holder.fiveLayout.setVisibility(View.VISIBLE);
    // The count text is left to ApplyUtilAdapter. Only the row's visibility is fixed here.
    ApplyUtilAdapter.changeCheckNumShow(holder.inspectionNumText, itemData);
    //巡检金额
    holder.inspectionAmountLayout.setVisibility(ApplyUtilAdapter.isApplyShowAmount() ? View.VISIBLE : View.GONE);
    // Shows getAmount and then getContractAmount after the currency sign, joined by an arrow, each
    // formatted by BL_FormatUtil.getAmountFormatString with an empty second argument. The text is
    // set even when isApplyShowAmount() hides the row.
    holder.inspectionAmountText.setText(String.format("￥%s -> %s"
        , BL_FormatUtil.getAmountFormatString(itemData.getAmount(), "")
        , BL_FormatUtil.getAmountFormatString(itemData.getContractAmount(), "")));
    //13.快递公司/快递单号
    ApplyUtilAdapter.changeExpressInfoShow(holder.sixLayout, holder.expressCompanyNameText, holder.expressNoText, itemData);
    //16.检验单位
    ApplyUtilAdapter.changeDeptShow(holder.tenLayout, holder.jxdeptText, itemData);
    //20.区域行
    ApplyUtilAdapter.changeAreaShow(holder.thirteenLayout, holder.areaText, itemData);
    //19.地址行
    ApplyUtilAdapter.changeAddStrShow(holder.elevenLayout, holder.addressText, itemData);
    // The navigation row stays hidden for apply forms. The listener on the next line still points
    // at navigateToAddress with this entry.
    holder.naviLayout.setVisibility(View.GONE);
    //21.导航
    holder.naviLayout.setOnClickListener(v -> navigateToAddress(itemData, v));
    //22.跟进详情
    holder.followRemarkText.setText(LbStrUtil.toValidStr(itemData.getFollowRemark()));
    // Only the remark text is filled. The detail control is hidden on every bind.
    holder.followRemarkDetailText.setVisibility(View.GONE);
    //23.进度圆环-收费/开票/打印/寄送
    holder.nineLayout.setVisibility(View.VISIBLE);
    // Charged and invoiced amounts are strings, so both values go through
    // LbStrUtil.getDoubleFromStr before reaching the helper. The contract amount is the total for
    // both of these rings.
    ApplyUtilAdapter.changeCircleProgressShow(holder.invoiceChargeText, holder.invoiceChargeProgress
        , LbStrUtil.getDoubleFromStr(itemData.getChargeAmount())//已收费
        , LbStrUtil.getDoubleFromStr(itemData.getContractAmount())//总金额
        , position, itemData, itemClickListener);
    ApplyUtilAdapter.changeCircleProgressShow(holder.invoiceTicketText, holder.invoiceTicketProgress
        , LbStrUtil.getDoubleFromStr(itemData.getBillAmount())//已开票
        , LbStrUtil.getDoubleFromStr(itemData.getContractAmount())//总金额
        , position, itemData, itemClickListener);
    // Printed and sent counts are passed as the getters return them, with getReportRepairNum as
    // the total for both rings. Each ring also receives the position, the entry and the listener.
    ApplyUtilAdapter.changeCircleProgressShow(holder.invoicePrintText, holder.invoicePrintProgress
        , itemData.getPrintNum()//已打印
        , itemData.getReportRepairNum()//检验报告
        , position, itemData, itemClickListener);
    ApplyUtilAdapter.changeCircleProgressShow(holder.invoiceSendText, holder.invoiceSendProgress
        , itemData.getIssueNum()//已寄送
        , itemData.getReportRepairNum()//检验报告
        , position, itemData, itemClickListener);
    //24.操作按钮
    holder.operateLayout.setVisibility(View.GONE);
    // Each button is hidden as well as the whole row, so every button starts each bind GONE,
    // whatever the recycled view showed before.
    holder.operateEndText.setVisibility(View.GONE);
    holder.operateUndoText.setVisibility(View.GONE);
    holder.operateFollowText.setVisibility(View.GONE);
    holder.operateAssignText.setVisibility(View.GONE);
    holder.operateInvoiceApplyText.setVisibility(View.GONE);
    holder.operateInvoiceInfoText.setVisibility(View.GONE);
    // The row click is attached only when a listener exists. A View keeps a single
    // OnClickListener, so this replaces any listener set on itemLayout earlier in this bind.
    if (itemClickListener != null) {
      // The lambda captures position and itemData as they were at bind time. onApplyFormClick
      // reads the itemClickListener field when the click happens.
      holder.itemLayout.setOnClickListener(v -> onApplyFormClick(position, itemData, v));
    }
  }

  /**
   * Holder for the type 11 apply form layout, which adds a tenant row, a sync icon and separate
   * start and end date fields. Its item, choose and delete views are found with the bmp_comm_iayfl
   * ids that ApplyFormViewHolder also uses; the rest use bmp_comm_iayfls ids.
   */
  public class ApplyFormSscViewHolder extends RecyclerView.ViewHolder {
    //1.标签
    RelativeLayout tagLayout;
    TextView tagText;
    //2.主内容区域
    LinearLayout itemLayout;
    //3.选中区域
    LinearLayout chooseLayout;
    ImageView chooseIcon;
    //4.删除
    LinearLayout deleteLayout;
    ImageView deleteIcon;
    //5.内容区
    LinearLayout contentLayout;
    //6.0行
    LinearLayout zeroLayout;
    LinearLayout tenantNameLayout;
    TextView tenantNameText;
    //7.状态信息辅助行
    LinearLayout oneLayout;
    TextView statusTipsText;
    //8.使用单位行
    LinearLayout twoLayout;
    ImageView syncSpIcon;
    TextView useUnitText;
    TextView useUnitCopyText;
    TextView statusText;
    //9.申请编号行
    LinearLayout applyNoLayout;
    TextView applyNoText;
    TextView applyNoCopyText;
    //10.跟进负责人
    LinearLayout threeLayout;
    TextView followPersonText;
    //11.巡检类型/预约时间
    LinearLayout fourLayout;
    TextView checkTypeText;
    TextView startTimeText;
    //12.巡检数量/结束时间
    LinearLayout fiveLayout;
    TextView inspectionNumText;
    TextView endTimeText;
    //13.联系人/联系电话
    LinearLayout sixLayout;
    TextView contactPersonText;
    TextView contactPhoneText;
    //14.检验单位
    LinearLayout sevenLayout;
    TextView jxdeptText;
    //15.区域行
    LinearLayout eightLayout;
    TextView areaText;

    /**
     * Ids must exist in bmp_comm_item_apply_form_list_ssc. findViewById returns null for absent
     * ids, and the bind calls methods on these fields without checks.
     */
    public ApplyFormSscViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_iayfls_tag_layout);
      tagText = view.findViewById(R.id.bmp_comm_iayfls_tag);
      itemLayout = view.findViewById(R.id.bmp_comm_iayfl_item_layout);
      chooseLayout = view.findViewById(R.id.bmp_comm_iayfl_choose_layout);
      chooseIcon = view.findViewById(R.id.bmp_comm_iayfl_choose);
      deleteLayout = view.findViewById(R.id.bmp_comm_iayfl_delete_layout);
      deleteIcon = view.findViewById(R.id.bmp_comm_iayfl_delete);
      contentLayout = view.findViewById(R.id.bmp_comm_iayfls_content_layout);
      zeroLayout = view.findViewById(R.id.bmp_comm_iayfls_zero_layout);
      tenantNameLayout = view.findViewById(R.id.bmp_comm_iayfls_tenant_name_layout);
      tenantNameText = view.findViewById(R.id.bmp_comm_iayfls_tenant_name);
      oneLayout = view.findViewById(R.id.bmp_comm_iayfls_one_layout);
      statusTipsText = view.findViewById(R.id.bmp_comm_iayfls_status_tips);
      twoLayout = view.findViewById(R.id.bmp_comm_iayfls_two_layout);
      syncSpIcon = view.findViewById(R.id.bmp_comm_iayfls_sync_sp_icon);
      useUnitText = view.findViewById(R.id.bmp_comm_iayfls_use_unit);
      useUnitCopyText = view.findViewById(R.id.bmp_comm_iayfls_use_unit_copy);
      statusText = view.findViewById(R.id.bmp_comm_iayfls_status);
      applyNoLayout = view.findViewById(R.id.bmp_comm_iayfls_apply_no_layout);
      applyNoText = view.findViewById(R.id.bmp_comm_iayfls_apply_no);
      applyNoCopyText = view.findViewById(R.id.bmp_comm_iayfls_apply_no_copy);
      threeLayout = view.findViewById(R.id.bmp_comm_iayfls_three_layout);
      followPersonText = view.findViewById(R.id.bmp_comm_iayfls_follow_person);
      fourLayout = view.findViewById(R.id.bmp_comm_iayfls_four_layout);
      checkTypeText = view.findViewById(R.id.bmp_comm_iayfls_check_category);
      startTimeText = view.findViewById(R.id.bmp_comm_iayfls_start_time);
      fiveLayout = view.findViewById(R.id.bmp_comm_iayfls_five_layout);
      inspectionNumText = view.findViewById(R.id.bmp_comm_iayfls_inspection_num);
      endTimeText = view.findViewById(R.id.bmp_comm_iayfls_end_time);
      sixLayout = view.findViewById(R.id.bmp_comm_iayfls_six_layout);
      contactPersonText = view.findViewById(R.id.bmp_comm_iayfls_contact_person);
      contactPhoneText = view.findViewById(R.id.bmp_comm_iayfls_contact_phone);
      sevenLayout = view.findViewById(R.id.bmp_comm_iayfls_seven_layout);
      jxdeptText = view.findViewById(R.id.bmp_comm_iayfls_jxdept);
      eightLayout = view.findViewById(R.id.bmp_comm_iayfls_eight_layout);
      areaText = view.findViewById(R.id.bmp_comm_iayfls_area);
    }
  }

  /**
   * Fills a type 11 row. Unlike bindApplyFormViewHolder, it treats every entry as isReject and
   * sets contact, dates and sync state straight from the entry. It has no amount, express,
   * address, progress or operate sections. A null holder or entry returns without changes.
   */
  private void bindApplyFormSscViewHolder(ApplyFormSscViewHolder holder, final int position, final AL_ApplyFormListBean itemData) {
    if (holder == null || itemData == null) {
      return;
    }
    // Fixed to true, so the item layout and tag helpers always take their isReject path for this
    // row kind, whatever the species.
    final boolean isReject = true;
    //1.标签文字
    final String wdType = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().
        getDictValueByKeyWithTenant("business_scope", LbStrUtil.toValidStr(itemData.getDeviceSpecies()), itemData.getTenantId()));
    //2.主内容区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, isReject, null, itemClickListener);
    //3.标签
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, wdType, isReject);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.删除按钮
    BaseAdapterUtil.commChangeDeleteLayoutShow(holder.deleteLayout, position, itemData, showAddButton, itemClickListener);
    //6.状态信息辅助行
    holder.oneLayout.setVisibility(LbStrUtil.isNotBlank(itemData.getInspectionId()) ? View.VISIBLE : View.GONE);
    // Text and colour on the next line share the non-blank uuid test, so they always agree: blue
    // goes with the submitted string and red with the waiting one.
    holder.statusTipsText.setText(LbStrUtil.isNotBlank(itemData.getUuid()) ? R.string.bmp_comm_user_material_submit_has : R.string.bmp_comm_user_material_submit_wait);
    holder.statusTipsText.setTextColor(BL_ColorUtil.getResColor(LbStrUtil.isNotBlank(itemData.getUuid()) ? R.color.bl_tc_blue : R.color.bl_tc_red));
    //7.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    // The sync icon follows isSyncFromSupervisoryPlatform on every bind, so a recycled row cannot
    // keep an icon from an earlier entry that had one.
    holder.syncSpIcon.setVisibility(itemData.isSyncFromSupervisoryPlatform() ? View.VISIBLE : View.GONE);
    ApplyUtilAdapter.changeUseUnitShow(holder.useUnitText, holder.useUnitCopyText, itemData);
    // As in the type 10 row, the status helper receives the inverse of showAddButton.
    ApplyUtilAdapter.changeApplyStatusShow(holder.statusText, !showAddButton, itemData);
    //8.申请编号行
    ApplyUtilAdapter.changeApplyNoShow(activity, holder.applyNoLayout, holder.applyNoText, itemData);
    //9.跟进负责人
    holder.threeLayout.setVisibility(View.VISIBLE);
    // The follow-up person is shown from getAcceptByName, wrapped by toValidStr.
    holder.followPersonText.setText(LbStrUtil.toValidStr(itemData.getAcceptByName()));//跟进负责人
    //10.巡检类型/预约时间
    holder.fourLayout.setVisibility(View.VISIBLE);
    String checkTypeName = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type"
        , LbStrUtil.toValidStr(itemData.getCheckType()), itemData.getTenantId());
    // The check type name is looked up with the tenant id and set as returned, the same way as in
    // the type 10 row.
    holder.checkTypeText.setText(checkTypeName);
    // Start and end come from the spot time getters and are formatted by LbDateUtil.formatDate
    // with a date-only pattern, so no time of day appears.
    holder.startTimeText.setText(LbDateUtil.formatDate(itemData.getSpotStartTime(), "yyyy-MM-dd"));
    //11.巡检数量/结束时间
    holder.fiveLayout.setVisibility(View.VISIBLE);
    ApplyUtilAdapter.changeCheckNumShow(holder.inspectionNumText, itemData);
    // Uses the same yyyy-MM-dd pattern as the start date on the row above.
    holder.endTimeText.setText(LbDateUtil.formatDate(itemData.getSpotEndTime(), "yyyy-MM-dd"));
    //12.联系人/联系电话
    holder.sixLayout.setVisibility(View.VISIBLE);
    // Contact name and phone come from the property link fields and are set directly, instead of
    // through the helper the type 10 row uses.
    holder.contactPersonText.setText(LbStrUtil.toValidStr(itemData.getPropertyLinkName()));
    holder.contactPhoneText.setText(LbStrUtil.toValidStr(itemData.getPropertyLinkTel()));
    //13.检验单位
    ApplyUtilAdapter.changeDeptShow(holder.sevenLayout, holder.jxdeptText, itemData);
    //14.区域行
    ApplyUtilAdapter.changeAreaShow(holder.eightLayout, holder.areaText, itemData);
    // Attached only when a listener exists. The click goes through onApplyFormSscClick with the
    // position captured at bind time.
    if (itemClickListener != null) {
      holder.itemLayout.setOnClickListener(v -> onApplyFormSscClick(position, itemData, v));
    }
  }

  /**
   * Holder for type 20 check-plan rows, the layout for species 1 and for any species without its
   * own layout. Fields follow the numbered sections of bmp_comm_item_check_task_list.
   */
  public class CheckTaskViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemLayout;//1.内容区
    private RelativeLayout tagLayout;//2.标签区
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout deviceNumArea;//3.设备编码列表
    private LinearLayout witnessInfoLayout;//4.签字区域
    private LinearLayout deviceNumLayout;//5.注册代码/设备编号
    private TextView deviceNumText;
    private LinearLayout reformStatusLayout;//6.整改状态
    private ImageView reformStatusIcon;
    private TextView reformStatusText;
    private LinearLayout videoRecordLayout;//7.视频记录
    private TextView videoRecordText;
    private ImageView videoRecordIcon;
    private LinearLayout chooseLayout;//8.选中区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//9.内容区
    private LinearLayout oneLayout;//10.检验提示行
    private LinearLayout tipsLayout;
    private ImageView tipsIcon;
    private TextView tipsText;
    private LinearLayout eightLayout;//11.联网信息错误信息
    private TextView verifyTipsText;
    private LinearLayout twoLayout;//12.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout deleteLayout;//13.删除按钮区域
    private ImageView deleteIcon;
    private LinearLayout threeLayout;//14.小区/村信息
    private LinearLayout villageLayout;
    private TextView villageText;
    private LinearLayout fourLayout;//15.产品编号
    private LinearLayout productNoLayout;
    private TextView productNoText;
    private TextView productNoCopyText;
    private LinearLayout timeLayout;//16.任务时间区域
    private TextView timeDescText;
    private TextView timeText;
    private LinearLayout fiveLayout;//17.使用地点(或单位所在地区)
    private LinearLayout addressLayout;
    private TextView addressText;
    private LinearLayout sixLayout;//18.厂内编号
    private LinearLayout inCompanyNoLayout;
    private TextView inCompanyNoTitleText;
    private TextView inCompanyNoText;
    private LinearLayout deviceTypeLayout;//19.设备类型
    private TextView deviceTypeText;
    private LinearLayout sevenLayout;//20.设备代码
    private LinearLayout deviceCodeLayout;
    private TextView deviceCodeText;
    private TextView deviceCodeCopyText;
    private LinearLayout naviLayout;//21.导航区域
    private LinearLayout operateLayout;//22.操作按钮行
    private TextView operateStartText;
    private TextView operateEditText;
    private TextView operateCancelText;
    private TextView operateCallbackText;
    private TextView operateViewText;

    /**
     * Uses bmp_comm_ictl ids only. The species-specific holders reuse several of these ids for
     * shared parts such as the item, witness, video, choose, delete, copy and operate views.
     */
    public CheckTaskViewHolder(View view) {
      super(view);
      itemLayout = view.findViewById(R.id.bmp_comm_ictl_item_layout);//1.内容区
      tagLayout = view.findViewById(R.id.bmp_comm_ictl_tag_layout);//2.标签区
      tagText = view.findViewById(R.id.bmp_comm_ictl_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_ictl_check_type);
      deviceNumArea = view.findViewById(R.id.bmp_comm_ictl_device_num_area);//3.设备编码列表
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);//4.签字区域
      deviceNumLayout = view.findViewById(R.id.bmp_comm_ictl_device_num_layout);//5.注册代码/设备编号
      deviceNumText = view.findViewById(R.id.bmp_comm_ictl_device_num);
      reformStatusLayout = view.findViewById(R.id.bmp_comm_ictl_reform_status_layout);//6.整改状态
      reformStatusIcon = view.findViewById(R.id.bmp_comm_ictl_reform_status_img);
      reformStatusText = view.findViewById(R.id.bmp_comm_ictl_reform_status);
      videoRecordLayout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);//7.视频记录
      videoRecordText = view.findViewById(R.id.bmp_comm_ictl_video_record);
      videoRecordIcon = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
      chooseLayout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);//8.选中区域
      chooseIcon = view.findViewById(R.id.bmp_comm_ictl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_ictl_content_layout);//9.内容区
      oneLayout = view.findViewById(R.id.bmp_comm_ictl_one_layout);//10.检验提示行
      tipsLayout = view.findViewById(R.id.bmp_comm_ictl_tips_layout);
      tipsIcon = view.findViewById(R.id.bmp_comm_ictl_tips_img);
      tipsText = view.findViewById(R.id.bmp_comm_ictl_tips);
      eightLayout = view.findViewById(R.id.bmp_comm_ictl_eight_layout);//11.联网信息错误信息
      verifyTipsText = view.findViewById(R.id.bmp_comm_ictl_verify_tips);
      twoLayout = view.findViewById(R.id.bmp_comm_ictl_two_layout);//12.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_ictl_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_ictl_use_company);
      deleteLayout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);//13.删除按钮区域
      deleteIcon = view.findViewById(R.id.bmp_comm_ictl_delete);
      threeLayout = view.findViewById(R.id.bmp_comm_ictl_three_layout);//14.小区/村信息
      villageLayout = view.findViewById(R.id.bmp_comm_ictl_village_layout);
      villageText = view.findViewById(R.id.bmp_comm_ictl_village);
      fourLayout = view.findViewById(R.id.bmp_comm_ictl_four_layout);//15.产品编号
      productNoLayout = view.findViewById(R.id.bmp_comm_ictl_product_no_layout);
      productNoText = view.findViewById(R.id.bmp_comm_ictl_product_no);
      productNoCopyText = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
      timeLayout = view.findViewById(R.id.bmp_comm_ictl_time_layout);//16.任务时间区域
      timeDescText = view.findViewById(R.id.bmp_comm_ictl_time_desc);
      timeText = view.findViewById(R.id.bmp_comm_ictl_time);
      fiveLayout = view.findViewById(R.id.bmp_comm_ictl_five_layout);//17.使用地点(或单位所在地区)
      addressLayout = view.findViewById(R.id.bmp_comm_ictl_address_layout);
      addressText = view.findViewById(R.id.bmp_comm_ictl_address);
      sixLayout = view.findViewById(R.id.bmp_comm_ictl_six_layout);//18.厂内编号
      inCompanyNoLayout = view.findViewById(R.id.bmp_comm_ictl_in_company_no_layout);
      inCompanyNoTitleText = view.findViewById(R.id.bmp_comm_ictl_in_company_no_title);
      inCompanyNoText = view.findViewById(R.id.bmp_comm_ictl_in_company_no);
      deviceTypeLayout = view.findViewById(R.id.bmp_comm_ictl_device_type_layout);//19.设备类型
      deviceTypeText = view.findViewById(R.id.bmp_comm_ictl_device_type);
      sevenLayout = view.findViewById(R.id.bmp_comm_ictl_seven_layout);//20.设备代码
      deviceCodeLayout = view.findViewById(R.id.bmp_comm_ictl_device_code_layout);
      deviceCodeText = view.findViewById(R.id.bmp_comm_ictl_device_code);
      deviceCodeCopyText = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
      naviLayout = view.findViewById(R.id.bmp_comm_ictl_navi_layout);//21.导航区域
      operateLayout = view.findViewById(R.id.bmp_comm_ictl_operate_layout);//22.操作按钮行
      operateStartText = view.findViewById(R.id.bmp_comm_ictl_operate_start);
      operateEditText = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
      operateCancelText = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
      operateCallbackText = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
      operateViewText = view.findViewById(R.id.bmp_comm_ictl_operate_view);
    }
  }

  /**
   * Fills a type 20 row. There is no null guard, but getItemViewType only returns 20 for a
   * non-null check plan, so itemData is non-null here. The tag gets an empty first label and the
   * check-type dictionary value as the second. Most sections go to CheckTaskAdapterUtil and
   * BaseAdapterUtil; the rest are set directly, with visibility set on each bind.
   */
  private void bindCheckTaskViewHolder(final CheckTaskViewHolder holder, final int position, final AL_CheckPlanPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, "",
        holder.checkTypeText,
        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //3.设备编号
    holder.deviceNumLayout.setVisibility(LbStrUtil.isNotBlank(itemData.getDeviceNumber()) ? View.VISIBLE : View.GONE);
    // The device number row is shown only for a non-blank number. The text is set either way, so a
    // hidden row still holds the current entry's value.
    holder.deviceNumText.setText(LbStrUtil.toValidStr(itemData.getDeviceNumber()));
    //4.整改状态
    CheckTaskAdapterUtil.changeReformStatusShow(holder.reformStatusLayout, holder.reformStatusText, holder.reformStatusIcon, false, itemData);
    //5.视频记录
    CheckTaskAdapterUtil.changeVideoRecordShow(holder.videoRecordLayout, holder.videoRecordText, holder.videoRecordIcon, "", null);
    //6.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //7.检验提示行
    CheckTaskAdapterUtil.changeTipsShow(holder.oneLayout, holder.tipsIcon, holder.tipsText, itemData);
    //8.联网信息错误信息
    CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eightLayout, holder.verifyTipsText, itemData);
    //9.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    // Company name and village are shown through BL_StringUtil.toValidString, with their rows
    // forced visible.
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //10.删除按钮区域
    CheckTaskAdapterUtil.changeDeleteShow(holder.deleteLayout, holder.deleteIcon, showAddButton, position, itemData, itemClickListener);
    //11.小区/村信息
    holder.threeLayout.setVisibility(View.VISIBLE);
    holder.villageText.setText(BL_StringUtil.toValidString(itemData.getVillageName()));
    //12.产品编号
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.productNoLayout.setVisibility(View.VISIBLE);
    holder.productNoText.setText(BL_StringUtil.toValidString(itemData.getProductNo()));
    // A new lambda replaces the previous one on every bind. On a recycled holder the copy
    // therefore always takes the product number of the entry bound last, followed by a short toast
    // on the activity.
    holder.productNoCopyText.setOnClickListener(v -> {
      BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getProductNo()));
      Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    });
    //13.任务时间区域
    CheckTaskAdapterUtil.changeCheckTimeShow(holder.timeLayout, holder.timeDescText, holder.timeText, itemData);
    //14.使用地点(或单位所在地区)
    CheckTaskAdapterUtil.changeAddressShow(activity, false, holder.fiveLayout, holder.naviLayout, holder.addressText,
        BL_StringUtil.toValidString(itemData.getPropertyCompanyAddr()));
    //15.厂内编号
    holder.sixLayout.setVisibility(View.VISIBLE);
    holder.inCompanyNoText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    //16.设备类型
    String deviceTypeName = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", itemData.getDeviceType(), itemData.getTenantId());
    // The device type code is resolved through the device_type dictionary with the entry's tenant
    // id, then wrapped with toValidString before display.
    holder.deviceTypeText.setText(BL_StringUtil.toValidString(deviceTypeName));
    //17.设备代码
    holder.sevenLayout.setVisibility(View.VISIBLE);
    holder.deviceCodeText.setText(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    // Inline copy of the device code. copyDeviceCodeFromPlan does the same for the species 4 and 5
    // layouts.
    holder.deviceCodeCopyText.setOnClickListener(v -> {
      BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getDeviceCode()));
      Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    });
    //18.操作按钮行
    CheckTaskAdapterUtil.changeOperateShow(activity,
        false, false,
        holder.operateLayout,
        holder.operateStartText,
        holder.operateEditText,
        holder.operateCancelText,
        holder.operateCallbackText,
        holder.operateViewText,
        position, itemData, itemClickListener);
  }

  /**
   * Holder for species 2 check plans (type 21). Its layout replaces use company, village and
   * in-company number with project name, property right number and a combined producer/product
   * line. It mixes bmp_comm_ictll ids with shared bmp_comm_ictl ids for the item, witness, video,
   * choose, delete, copy and operate views.
   */
  public class CheckTaskLgdViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemLayout;//1.内容区
    private RelativeLayout tagLayout;//2.标签区
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout systemNoArea;//3.任务编号列表
    private LinearLayout witnessInfoLayout;//4.签字区域
    private LinearLayout systemNoLayout;//5.任务编号
    private TextView systemNoText;
    private LinearLayout videoRecordLayout;//6.视频记录
    private TextView videoRecordText;
    private ImageView videoRecordIcon;
    private LinearLayout chooseLayout;//7.选中区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//8.内容区
    private LinearLayout oneLayout;//9.检验提示行
    private LinearLayout tipsLayout;
    private ImageView tipsIcon;
    private TextView tipsText;
    private LinearLayout eightLayout;//10.联网信息错误信息
    private TextView verifyTipsText;
    private LinearLayout tenLayout;//11.工程名称行
    private TextView projectNameText;
    private LinearLayout deleteLayout;//12.删除按钮区域
    private ImageView deleteIcon;
    private LinearLayout fourLayout;//13.不动产权利证号
    private LinearLayout propertyRightNoLayout;
    private TextView propertyRightNoText;
    private LinearLayout timeLayout;//14.任务时间区域
    private TextView timeDescText;
    private TextView timeText;
    private LinearLayout fiveLayout;//15.使用地点(或单位所在地区)
    private LinearLayout addressLayout;
    private TextView addressText;
    private LinearLayout sixLayout;//16.制造商/产品编号
    private LinearLayout producerProductNoLayout;
    private TextView producerProductNoText;
    private TextView productNoCopyText;
    private LinearLayout sevenLayout;//17.设备编号
    private LinearLayout deviceCodeLayout;
    private TextView deviceCodeText;
    private TextView deviceCodeCopyText;
    private LinearLayout deviceTypeLayout;//18.设备类型
    private TextView deviceTypeText;
    private LinearLayout naviLayout;//19.导航区域
    private LinearLayout operateLayout;//20.operate操作区域
    private TextView operateStartText;
    private TextView operateEditText;
    private TextView operateCancelText;
    private TextView operateCallbackText;
    private TextView operateViewText;

    /**
     * If a view moves between the shared and the species-specific id set, the lookup here must
     * change with it, since findViewById only searches this holder's inflated view and returns
     * null for absent ids.
     */
    public CheckTaskLgdViewHolder(View view) {
      super(view);
      itemLayout = view.findViewById(R.id.bmp_comm_ictl_item_layout);//1.内容区
      tagLayout = view.findViewById(R.id.bmp_comm_ictll_tag_layout);//2.标签区
      tagText = view.findViewById(R.id.bmp_comm_ictll_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_ictll_check_type);
      systemNoArea = view.findViewById(R.id.bmp_comm_ictll_system_no_area);//3.任务编号列表
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);//4.签字区域
      systemNoLayout = view.findViewById(R.id.bmp_comm_ictll_system_no_layout);//5.任务编号
      systemNoText = view.findViewById(R.id.bmp_comm_ictll_system_no);
      videoRecordLayout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);//6.视频记录
      videoRecordText = view.findViewById(R.id.bmp_comm_ictl_video_record);
      videoRecordIcon = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
      chooseLayout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);//7.选中区域
      chooseIcon = view.findViewById(R.id.bmp_comm_ictl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_ictll_content_layout);//8.内容区
      oneLayout = view.findViewById(R.id.bmp_comm_ictll_one_layout);//9.检验提示行
      tipsLayout = view.findViewById(R.id.bmp_comm_ictll_tips_layout);
      tipsIcon = view.findViewById(R.id.bmp_comm_ictll_tips_img);
      tipsText = view.findViewById(R.id.bmp_comm_ictll_tips);
      eightLayout = view.findViewById(R.id.bmp_comm_ictll_eight_layout);//10.联网信息错误信息
      verifyTipsText = view.findViewById(R.id.bmp_comm_ictll_verify_tips);
      tenLayout = view.findViewById(R.id.bmp_comm_ictll_ten_layout);//11.工程名称行
      projectNameText = view.findViewById(R.id.bmp_comm_ictll_project_name);
      deleteLayout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);//12.删除按钮区域
      deleteIcon = view.findViewById(R.id.bmp_comm_ictl_delete);
      fourLayout = view.findViewById(R.id.bmp_comm_ictll_four_layout);//13.不动产权利证号
      propertyRightNoLayout = view.findViewById(R.id.bmp_comm_ictll_property_right_no_layout);
      propertyRightNoText = view.findViewById(R.id.bmp_comm_ictll_property_right_no);
      timeLayout = view.findViewById(R.id.bmp_comm_ictll_time_layout);//14.任务时间区域
      timeDescText = view.findViewById(R.id.bmp_comm_ictll_time_desc);
      timeText = view.findViewById(R.id.bmp_comm_ictll_time);
      fiveLayout = view.findViewById(R.id.bmp_comm_ictll_five_layout);//15.使用地点(或单位所在地区)
      addressLayout = view.findViewById(R.id.bmp_comm_ictll_address_layout);
      addressText = view.findViewById(R.id.bmp_comm_ictll_address);
      sixLayout = view.findViewById(R.id.bmp_comm_ictll_six_layout);//16.制造商/产品编号
      producerProductNoLayout = view.findViewById(R.id.bmp_comm_ictll_producer_product_no_layout);
      producerProductNoText = view.findViewById(R.id.bmp_comm_ictll_producer_product_no);
      productNoCopyText = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
      sevenLayout = view.findViewById(R.id.bmp_comm_ictll_seven_layout);//17.设备编号
      deviceCodeLayout = view.findViewById(R.id.bmp_comm_ictll_device_code_layout);
      deviceCodeText = view.findViewById(R.id.bmp_comm_ictll_device_code);
      deviceCodeCopyText = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
      deviceTypeLayout = view.findViewById(R.id.bmp_comm_ictll_device_type_layout);//18.设备类型
      deviceTypeText = view.findViewById(R.id.bmp_comm_ictll_device_type);
      naviLayout = view.findViewById(R.id.bmp_comm_ictll_navi_layout);//19.导航区域
      operateLayout = view.findViewById(R.id.bmp_comm_ictll_operate_layout);//20.operate操作区域
      operateStartText = view.findViewById(R.id.bmp_comm_ictl_operate_start);
      operateEditText = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
      operateCancelText = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
      operateCallbackText = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
      operateViewText = view.findViewById(R.id.bmp_comm_ictl_operate_view);
    }
  }

  /**
   * Fills a type 21 row. Calling getDeviceSpecies().toString() cannot meet null, because type 21
   * is only returned when the species equalled 2. The address row uses the project address instead
   * of the company address, and the row has no device number or reform status section.
   */
  private void bindCheckTaskLgdViewHolder(CheckTaskLgdViewHolder holder, final int position, final AL_CheckPlanPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", itemData.getDeviceSpecies().toString(), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //3.任务编号
    CheckTaskAdapterUtil.changeSystemNoShow(holder.systemNoLayout, holder.systemNoText, itemData);
    //4.视频记录
    CheckTaskAdapterUtil.changeVideoRecordShow(holder.videoRecordLayout, holder.videoRecordText, holder.videoRecordIcon, "", null);
    //5.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //6.检验提示行
    CheckTaskAdapterUtil.changeTipsShow(holder.oneLayout, holder.tipsIcon, holder.tipsText, itemData);
    //7.联网信息错误信息
    CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eightLayout, holder.verifyTipsText, itemData);
    //8.工程名称行
    holder.tenLayout.setVisibility(View.VISIBLE);
    // Project name fills the place that the use-company row takes in the type 20 layout.
    holder.projectNameText.setText(BL_StringUtil.toValidString(itemData.getProjectName()));
    //9.删除按钮区域
    CheckTaskAdapterUtil.changeDeleteShow(holder.deleteLayout, holder.deleteIcon, showAddButton, position, itemData, itemClickListener);
    //10.不动产权利证号
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.propertyRightNoLayout.setVisibility(View.VISIBLE);
    // The property right number is shown through toValidString, with both its outer and inner rows
    // forced visible.
    holder.propertyRightNoText.setText(BL_StringUtil.toValidString(itemData.getPropertyRightNo()));
    //11.任务时间区域
    CheckTaskAdapterUtil.changeCheckTimeShow(holder.timeLayout, holder.timeDescText, holder.timeText, itemData);
    //12.使用地点(或单位所在地区)
    CheckTaskAdapterUtil.changeAddressShow(activity, false, holder.fiveLayout, holder.naviLayout, holder.addressText,
        BL_StringUtil.toValidString(itemData.getProjectAddr()));
    //13.制造商/产品编号
    holder.sixLayout.setVisibility(View.VISIBLE);
    // Shows producer and product numbers as "producer/product", putting "-" in place of any part
    // that BL_StringUtil.isValidString rejects. Example: producer "P9" and a rejected product give
    // "P9/-".
    holder.producerProductNoText.setText(
        String.format("%s/%s",
            BL_StringUtil.isValidString(itemData.getProducerNo())?itemData.getProducerNo():"-",
            BL_StringUtil.isValidString(itemData.getProductNo())?itemData.getProductNo():"-"));
    // copyProducerAndProductNo builds the same combined string from the entry, so the clipboard
    // matches what the row shows.
    holder.productNoCopyText.setOnClickListener(v -> copyProducerAndProductNo(itemData, v));
    //14.设备编号
    holder.sevenLayout.setVisibility(View.VISIBLE);
    holder.deviceCodeText.setText(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    // copyDeviceCodeFromSystemPlan copies the same device code value as the inline copy in the
    // type 20 row.
    holder.deviceCodeCopyText.setOnClickListener(v -> copyDeviceCodeFromSystemPlan(itemData, v));
    //15.设备类型
    holder.deviceTypeText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
        "device_type", itemData.getDeviceType(), itemData.getTenantId())
    ));
    //16.operate操作区域
    CheckTaskAdapterUtil.changeOperateShow(activity,
        false, false,
        holder.operateLayout,
        holder.operateStartText,
        holder.operateEditText,
        holder.operateCancelText,
        holder.operateCallbackText,
        holder.operateViewText,
        position, itemData, itemClickListener);
  }

  /**
   * Holder for species 4 check plans (type 22). Compared with the type 20 holder it has no device
   * number, reform status or village rows, and adds inspection basis and template rows. Ids mix
   * bmp_comm_ictlgo with the shared bmp_comm_ictl ones.
   */
  public class CheckTaskGyogdViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemLayout;//1.内容区
    private RelativeLayout tagLayout;//2.标签区
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout placeholderArea;//3.设备编号列表(占位区域)
    private LinearLayout witnessInfoLayout;//4.签字区域
    private LinearLayout videoRecordLayout;//5.视频记录
    private TextView videoRecordText;
    private ImageView videoRecordIcon;
    private LinearLayout chooseLayout;//6.选中区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//7.内容区
    private LinearLayout oneLayout;//8.检验提示行
    private LinearLayout tipsLayout;
    private ImageView tipsIcon;
    private TextView tipsText;
    private LinearLayout eightLayout;//9.联网信息错误信息
    private TextView verifyTipsText;
    private LinearLayout twoLayout;//10.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout deleteLayout;//11.删除按钮区域
    private ImageView deleteIcon;
    private LinearLayout fourLayout;//12.产品编号
    private LinearLayout productNoLayout;
    private TextView productNoText;
    private TextView productNoCopyText;
    private LinearLayout timeLayout;//13.任务时间区域
    private TextView timeDescText;
    private TextView timeText;
    private LinearLayout fiveLayout;//14.使用地点(或单位所在地区)
    private LinearLayout addressLayout;
    private TextView addressText;
    private LinearLayout sixLayout;//15.厂内编号
    private LinearLayout inCompanyNoLayout;
    private TextView inCompanyNoTitleText;
    private TextView inCompanyNoText;
    private LinearLayout deviceTypeLayout;//16.设备类型
    private TextView deviceTypeText;
    private LinearLayout sevenLayout;//17.设备代码
    private LinearLayout deviceCodeLayout;
    private TextView deviceCodeText;
    private TextView deviceCodeCopyText;
    private LinearLayout elevenLayout;//18.检验依据
    private LinearLayout checkProofLayout;
    private TextView checkProofTitleText;
    private TextView checkProofText;
    private ImageView checkProofChooseIcon;
    private LinearLayout twelveLayout;//19.检验模板
    private TextView checkTemplateText;
    private LinearLayout naviLayout;//20.导航区域
    private LinearLayout operateLayout;//21.操作按钮行
    private TextView operateStartText;
    private TextView operateEditText;
    private TextView operateCancelText;
    private TextView operateCallbackText;
    private TextView operateViewText;

    /**
     * Shared ids such as the copy and operate views exist in several layouts. Each lookup only
     * searches this holder's own inflated view, so rows never pick up each other's views.
     */
    public CheckTaskGyogdViewHolder(View view) {
      super(view);
      itemLayout = view.findViewById(R.id.bmp_comm_ictl_item_layout);//1.内容区
      tagLayout = view.findViewById(R.id.bmp_comm_ictlgo_tag_layout);//2.标签区
      tagText = view.findViewById(R.id.bmp_comm_ictlgo_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_ictlgo_check_type);
      placeholderArea = view.findViewById(R.id.bmp_comm_ictlgo_placeholder_area);//3.设备编号列表(占位区域)
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);//4.签字区域
      videoRecordLayout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);//5.视频记录
      videoRecordText = view.findViewById(R.id.bmp_comm_ictl_video_record);
      videoRecordIcon = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
      chooseLayout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);//6.选中区域
      chooseIcon = view.findViewById(R.id.bmp_comm_ictl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_ictlgo_content_layout);//7.内容区
      oneLayout = view.findViewById(R.id.bmp_comm_ictlgo_one_layout);//8.检验提示行
      tipsLayout = view.findViewById(R.id.bmp_comm_ictlgo_tips_layout);
      tipsIcon = view.findViewById(R.id.bmp_comm_ictlgo_tips_img);
      tipsText = view.findViewById(R.id.bmp_comm_ictlgo_tips);
      eightLayout = view.findViewById(R.id.bmp_comm_ictlgo_eight_layout);//9.联网信息错误信息
      verifyTipsText = view.findViewById(R.id.bmp_comm_ictlgo_verify_tips);
      twoLayout = view.findViewById(R.id.bmp_comm_ictlgo_two_layout);//10.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_ictlgo_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_ictlgo_use_company);
      deleteLayout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);//11.删除按钮区域
      deleteIcon = view.findViewById(R.id.bmp_comm_ictl_delete);
      fourLayout = view.findViewById(R.id.bmp_comm_ictlgo_four_layout);//12.产品编号
      productNoLayout = view.findViewById(R.id.bmp_comm_ictlgo_product_no_layout);
      productNoText = view.findViewById(R.id.bmp_comm_ictlgo_product_no);
      productNoCopyText = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
      timeLayout = view.findViewById(R.id.bmp_comm_ictlgo_time_layout);//13.任务时间区域
      timeDescText = view.findViewById(R.id.bmp_comm_ictlgo_time_desc);
      timeText = view.findViewById(R.id.bmp_comm_ictlgo_time);
      fiveLayout = view.findViewById(R.id.bmp_comm_ictlgo_five_layout);//14.使用地点(或单位所在地区)
      addressLayout = view.findViewById(R.id.bmp_comm_ictlgo_address_layout);
      addressText = view.findViewById(R.id.bmp_comm_ictlgo_address);
      sixLayout = view.findViewById(R.id.bmp_comm_ictlgo_six_layout);//15.厂内编号
      inCompanyNoLayout = view.findViewById(R.id.bmp_comm_ictlgo_in_company_no_layout);
      inCompanyNoTitleText = view.findViewById(R.id.bmp_comm_ictlgo_in_company_no_title);
      inCompanyNoText = view.findViewById(R.id.bmp_comm_ictlgo_in_company_no);
      deviceTypeLayout = view.findViewById(R.id.bmp_comm_ictlgo_device_type_layout);//16.设备类型
      deviceTypeText = view.findViewById(R.id.bmp_comm_ictlgo_device_type);
      sevenLayout = view.findViewById(R.id.bmp_comm_ictlgo_seven_layout);//17.设备代码
      deviceCodeLayout = view.findViewById(R.id.bmp_comm_ictlgo_device_code_layout);
      deviceCodeText = view.findViewById(R.id.bmp_comm_ictlgo_device_code);
      deviceCodeCopyText = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
      elevenLayout = view.findViewById(R.id.bmp_comm_ictlgo_eleven_layout);//18.检验依据
      checkProofLayout = view.findViewById(R.id.bmp_comm_ictlgo_check_proof_layout);
      checkProofTitleText = view.findViewById(R.id.bmp_comm_ictlgo_check_proof_title);
      checkProofText = view.findViewById(R.id.bmp_comm_ictlgo_check_proof);
      checkProofChooseIcon = view.findViewById(R.id.bmp_comm_ictlgo_check_proof_choose);
      twelveLayout = view.findViewById(R.id.bmp_comm_ictlgo_twelve_layout);//19.检验模板
      checkTemplateText = view.findViewById(R.id.bmp_comm_ictlgo_check_template);
      naviLayout = view.findViewById(R.id.bmp_comm_ictlgo_navi_layout);//20.导航区域
      operateLayout = view.findViewById(R.id.bmp_comm_ictlgo_operate_layout);//21.operate操作区域
      operateStartText = view.findViewById(R.id.bmp_comm_ictl_operate_start);
      operateEditText = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
      operateCancelText = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
      operateCallbackText = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
      operateViewText = view.findViewById(R.id.bmp_comm_ictl_operate_view);
    }
  }

  /**
   * Holder for species 5 check plans (type 23). Field for field it matches the species 4 holder,
   * bound to the bmp_comm_ictlge ids of its own layout.
   */
  public class CheckTaskGyegdViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemLayout;//1.内容区
    private RelativeLayout tagLayout;//2.标签区
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout placeholderArea;//3.设备编号列表(占位区域)
    private LinearLayout witnessInfoLayout;//4.签字区域
    private LinearLayout videoRecordLayout;//5.视频记录
    private TextView videoRecordText;
    private ImageView videoRecordIcon;
    private LinearLayout chooseLayout;//6.选中区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//7.内容区
    private LinearLayout oneLayout;//8.检验提示行
    private LinearLayout tipsLayout;
    private ImageView tipsIcon;
    private TextView tipsText;
    private LinearLayout eightLayout;//9.联网信息错误信息
    private TextView verifyTipsText;
    private LinearLayout twoLayout;//10.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout deleteLayout;//11.删除按钮区域
    private ImageView deleteIcon;
    private LinearLayout fourLayout;//12.产品编号
    private LinearLayout productNoLayout;
    private TextView productNoText;
    private TextView productNoCopyText;
    private LinearLayout timeLayout;//13.任务时间区域
    private TextView timeDescText;
    private TextView timeText;
    private LinearLayout fiveLayout;//14.使用地点(或单位所在地区)
    private LinearLayout addressLayout;
    private TextView addressText;
    private LinearLayout sixLayout;//15.厂内编号
    private LinearLayout inCompanyNoLayout;
    private TextView inCompanyNoTitleText;
    private TextView inCompanyNoText;
    private LinearLayout deviceTypeLayout;//16.设备类型
    private TextView deviceTypeText;
    private LinearLayout sevenLayout;//17.设备代码
    private LinearLayout deviceCodeLayout;
    private TextView deviceCodeText;
    private TextView deviceCodeCopyText;
    private LinearLayout elevenLayout;//18.检验依据
    private LinearLayout checkProofLayout;
    private TextView checkProofTitleText;
    private TextView checkProofText;
    private ImageView checkProofChooseIcon;
    private LinearLayout twelveLayout;//19.检验模板
    private TextView checkTemplateText;
    private LinearLayout naviLayout;//20.导航区域
    private LinearLayout operateLayout;//21.操作按钮行
    private TextView operateStartText;
    private TextView operateEditText;
    private TextView operateCancelText;
    private TextView operateCallbackText;
    private TextView operateViewText;

    /**
     * Keep in step with CheckTaskGyogdViewHolder. Both are filled by near-identical bind methods,
     * so a field renamed in one needs the same change in its bind.
     */
    public CheckTaskGyegdViewHolder(View view) {
      super(view);
      itemLayout = view.findViewById(R.id.bmp_comm_ictl_item_layout);//1.内容区
      tagLayout = view.findViewById(R.id.bmp_comm_ictlge_tag_layout);//2.标签区
      tagText = view.findViewById(R.id.bmp_comm_ictlge_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_ictlge_check_type);
      placeholderArea = view.findViewById(R.id.bmp_comm_ictlge_placeholder_area);//3.设备编号列表(占位区域)
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);//4.签字区域
      videoRecordLayout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);//5.视频记录
      videoRecordText = view.findViewById(R.id.bmp_comm_ictl_video_record);
      videoRecordIcon = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
      chooseLayout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);//6.选中区域
      chooseIcon = view.findViewById(R.id.bmp_comm_ictl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_ictlge_content_layout);//7.内容区
      oneLayout = view.findViewById(R.id.bmp_comm_ictlge_one_layout);//8.检验提示行
      tipsLayout = view.findViewById(R.id.bmp_comm_ictlge_tips_layout);
      tipsIcon = view.findViewById(R.id.bmp_comm_ictlge_tips_img);
      tipsText = view.findViewById(R.id.bmp_comm_ictlge_tips);
      eightLayout = view.findViewById(R.id.bmp_comm_ictlge_eight_layout);//9.联网信息错误信息
      verifyTipsText = view.findViewById(R.id.bmp_comm_ictlge_verify_tips);
      twoLayout = view.findViewById(R.id.bmp_comm_ictlge_two_layout);//10.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_ictlge_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_ictlge_use_company);
      deleteLayout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);//11.删除按钮区域
      deleteIcon = view.findViewById(R.id.bmp_comm_ictl_delete);
      fourLayout = view.findViewById(R.id.bmp_comm_ictlge_four_layout);//12.产品编号
      productNoLayout = view.findViewById(R.id.bmp_comm_ictlge_product_no_layout);
      productNoText = view.findViewById(R.id.bmp_comm_ictlge_product_no);
      productNoCopyText = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
      timeLayout = view.findViewById(R.id.bmp_comm_ictlge_time_layout);//13.任务时间区域
      timeDescText = view.findViewById(R.id.bmp_comm_ictlge_time_desc);
      timeText = view.findViewById(R.id.bmp_comm_ictlge_time);
      fiveLayout = view.findViewById(R.id.bmp_comm_ictlge_five_layout);//14.使用地点(或单位所在地区)
      addressLayout = view.findViewById(R.id.bmp_comm_ictlge_address_layout);
      addressText = view.findViewById(R.id.bmp_comm_ictlge_address);
      sixLayout = view.findViewById(R.id.bmp_comm_ictlge_six_layout);//15.厂内编号
      inCompanyNoLayout = view.findViewById(R.id.bmp_comm_ictlge_in_company_no_layout);
      inCompanyNoTitleText = view.findViewById(R.id.bmp_comm_ictlge_in_company_no_title);
      inCompanyNoText = view.findViewById(R.id.bmp_comm_ictlge_in_company_no);
      deviceTypeLayout = view.findViewById(R.id.bmp_comm_ictlge_device_type_layout);//16.设备类型
      deviceTypeText = view.findViewById(R.id.bmp_comm_ictlge_device_type);
      sevenLayout = view.findViewById(R.id.bmp_comm_ictlge_seven_layout);//17.设备代码
      deviceCodeLayout = view.findViewById(R.id.bmp_comm_ictlge_device_code_layout);
      deviceCodeText = view.findViewById(R.id.bmp_comm_ictlge_device_code);
      deviceCodeCopyText = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
      elevenLayout = view.findViewById(R.id.bmp_comm_ictlge_eleven_layout);//18.检验依据
      checkProofLayout = view.findViewById(R.id.bmp_comm_ictlge_check_proof_layout);
      checkProofTitleText = view.findViewById(R.id.bmp_comm_ictlge_check_proof_title);
      checkProofText = view.findViewById(R.id.bmp_comm_ictlge_check_proof);
      checkProofChooseIcon = view.findViewById(R.id.bmp_comm_ictlge_check_proof_choose);
      twelveLayout = view.findViewById(R.id.bmp_comm_ictlge_twelve_layout);//19.检验模板
      checkTemplateText = view.findViewById(R.id.bmp_comm_ictlge_check_template);
      naviLayout = view.findViewById(R.id.bmp_comm_ictlge_navi_layout);//20.导航区域
      operateLayout = view.findViewById(R.id.bmp_comm_ictlge_operate_layout);//21.operate操作区域
      operateStartText = view.findViewById(R.id.bmp_comm_ictl_operate_start);
      operateEditText = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
      operateCancelText = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
      operateCallbackText = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
      operateViewText = view.findViewById(R.id.bmp_comm_ictl_operate_view);
    }
  }

  /**
   * Holder for species 6 check plans (type 24). It has the same fields as the species 4 and 5
   * holders, with bmp_comm_ictly ids for its own layout.
   */
  public class CheckTaskYlrqViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemLayout;//1.内容区
    private RelativeLayout tagLayout;//2.标签区
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout placeholderArea;//3.设备编号列表(占位区域)
    private LinearLayout witnessInfoLayout;//4.签字区域
    private LinearLayout videoRecordLayout;//5.视频记录
    private TextView videoRecordText;
    private ImageView videoRecordIcon;
    private LinearLayout chooseLayout;//6.选中区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//7.内容区
    private LinearLayout oneLayout;//8.检验提示行
    private LinearLayout tipsLayout;
    private ImageView tipsIcon;
    private TextView tipsText;
    private LinearLayout eightLayout;//9.联网信息错误信息
    private TextView verifyTipsText;
    private LinearLayout twoLayout;//10.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout deleteLayout;//11.删除按钮区域
    private ImageView deleteIcon;
    private LinearLayout fourLayout;//12.产品编号
    private LinearLayout productNoLayout;
    private TextView productNoText;
    private TextView productNoCopyText;
    private LinearLayout timeLayout;//13.任务时间区域
    private TextView timeDescText;
    private TextView timeText;
    private LinearLayout fiveLayout;//14.使用地点(或单位所在地区)
    private LinearLayout addressLayout;
    private TextView addressText;
    private LinearLayout sixLayout;//15.厂内编号
    private LinearLayout inCompanyNoLayout;
    private TextView inCompanyNoTitleText;
    private TextView inCompanyNoText;
    private LinearLayout deviceTypeLayout;//16.设备类型
    private TextView deviceTypeText;
    private LinearLayout sevenLayout;//17.设备代码
    private LinearLayout deviceCodeLayout;
    private TextView deviceCodeText;
    private TextView deviceCodeCopyText;
    private LinearLayout elevenLayout;//18.检验依据
    private TextView checkProofTitleText;
    private LinearLayout checkProofLayout;
    private TextView checkProofText;
    private ImageView checkProofChooseIcon;
    private LinearLayout twelveLayout;//19.检验模板
    private TextView checkTemplateText;
    private LinearLayout naviLayout;//20.导航区域
    private LinearLayout operateLayout;//21.操作按钮行
    private TextView operateStartText;
    private TextView operateEditText;
    private TextView operateCancelText;
    private TextView operateCallbackText;
    private TextView operateViewText;

    /**
     * Same lookup pattern as the other species holders. An id absent from
     * bmp_comm_item_check_task_list_ylrq leaves a null field that only fails when
     * bindCheckTaskYlrqViewHolder uses it, not at inflation.
     */
    public CheckTaskYlrqViewHolder(View view) {
      super(view);
      itemLayout = view.findViewById(R.id.bmp_comm_ictl_item_layout);//1.内容区
      tagLayout = view.findViewById(R.id.bmp_comm_ictly_tag_layout);//2.标签区
      tagText = view.findViewById(R.id.bmp_comm_ictly_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_ictly_check_type);
      placeholderArea = view.findViewById(R.id.bmp_comm_ictly_placeholder_area);//3.设备编号列表(占位区域)
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_ictl_witness_info_layout);//4.签字区域
      videoRecordLayout = view.findViewById(R.id.bmp_comm_ictl_video_record_layout);//5.视频记录
      videoRecordText = view.findViewById(R.id.bmp_comm_ictl_video_record);
      videoRecordIcon = view.findViewById(R.id.bmp_comm_ictl_video_record_img);
      chooseLayout = view.findViewById(R.id.bmp_comm_ictl_choose_layout);//6.选中区域
      chooseIcon = view.findViewById(R.id.bmp_comm_ictl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_ictly_content_layout);//7.内容区
      oneLayout = view.findViewById(R.id.bmp_comm_ictly_one_layout);//8.检验提示行
      tipsLayout = view.findViewById(R.id.bmp_comm_ictly_tips_layout);
      tipsIcon = view.findViewById(R.id.bmp_comm_ictly_tips_img);
      tipsText = view.findViewById(R.id.bmp_comm_ictly_tips);
      eightLayout = view.findViewById(R.id.bmp_comm_ictly_eight_layout);//9.联网信息错误信息
      verifyTipsText = view.findViewById(R.id.bmp_comm_ictly_verify_tips);
      twoLayout = view.findViewById(R.id.bmp_comm_ictly_two_layout);//10.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_ictly_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_ictly_use_company);
      deleteLayout = view.findViewById(R.id.bmp_comm_ictl_delete_layout);//11.删除按钮区域
      deleteIcon = view.findViewById(R.id.bmp_comm_ictl_delete);
      fourLayout = view.findViewById(R.id.bmp_comm_ictly_four_layout);//12.产品编号
      productNoLayout = view.findViewById(R.id.bmp_comm_ictly_product_no_layout);
      productNoText = view.findViewById(R.id.bmp_comm_ictly_product_no);
      productNoCopyText = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
      timeLayout = view.findViewById(R.id.bmp_comm_ictly_time_layout);//13.任务时间区域
      timeDescText = view.findViewById(R.id.bmp_comm_ictly_time_desc);
      timeText = view.findViewById(R.id.bmp_comm_ictly_time);
      fiveLayout = view.findViewById(R.id.bmp_comm_ictly_five_layout);//14.使用地点(或单位所在地区)
      addressLayout = view.findViewById(R.id.bmp_comm_ictly_address_layout);
      addressText = view.findViewById(R.id.bmp_comm_ictly_address);
      sixLayout = view.findViewById(R.id.bmp_comm_ictly_six_layout);//15.厂内编号
      inCompanyNoLayout = view.findViewById(R.id.bmp_comm_ictly_in_company_no_layout);
      inCompanyNoTitleText = view.findViewById(R.id.bmp_comm_ictly_in_company_no_title);
      inCompanyNoText = view.findViewById(R.id.bmp_comm_ictly_in_company_no);
      deviceTypeLayout = view.findViewById(R.id.bmp_comm_ictly_device_type_layout);//16.设备类型
      deviceTypeText = view.findViewById(R.id.bmp_comm_ictly_device_type);
      sevenLayout = view.findViewById(R.id.bmp_comm_ictly_seven_layout);//17.设备代码
      deviceCodeLayout = view.findViewById(R.id.bmp_comm_ictly_device_code_layout);
      deviceCodeText = view.findViewById(R.id.bmp_comm_ictly_device_code);
      deviceCodeCopyText = view.findViewById(R.id.bmp_comm_ictl_device_code_copy);
      elevenLayout = view.findViewById(R.id.bmp_comm_ictly_eleven_layout);//18.检验依据
      checkProofTitleText = view.findViewById(R.id.bmp_comm_ictly_check_proof_title);
      checkProofLayout = view.findViewById(R.id.bmp_comm_ictly_check_proof_layout);
      checkProofText = view.findViewById(R.id.bmp_comm_ictly_check_proof);
      checkProofChooseIcon = view.findViewById(R.id.bmp_comm_ictly_check_proof_choose);
      twelveLayout = view.findViewById(R.id.bmp_comm_ictly_twelve_layout);//19.检验模板
      checkTemplateText = view.findViewById(R.id.bmp_comm_ictly_check_template);
      naviLayout = view.findViewById(R.id.bmp_comm_ictly_navi_layout);//20.导航区域
      operateLayout = view.findViewById(R.id.bmp_comm_ictly_operate_layout);//21.操作按钮行
      operateStartText = view.findViewById(R.id.bmp_comm_ictl_operate_start);
      operateEditText = view.findViewById(R.id.bmp_comm_ictl_operate_edit);
      operateCancelText = view.findViewById(R.id.bmp_comm_ictl_operate_cancle);
      operateCallbackText = view.findViewById(R.id.bmp_comm_ictl_operate_callback);
      operateViewText = view.findViewById(R.id.bmp_comm_ictl_operate_view);
    }
  }

  /**
   * Fills a type 22 row. The species is non-null because this type is only chosen when it equalled
   * 4, so toString() on it cannot throw. Compared with type 20 it drops device number and reform
   * status and adds the inspection basis and template rows.
   */
  private void bindCheckTaskGyogdViewHolder(CheckTaskGyogdViewHolder holder, final int position, final AL_CheckPlanPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", itemData.getDeviceSpecies().toString(), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //3.视频记录
    CheckTaskAdapterUtil.changeVideoRecordShow(holder.videoRecordLayout, holder.videoRecordText, holder.videoRecordIcon, "", null);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.检验提示行
    CheckTaskAdapterUtil.changeTipsShow(holder.oneLayout, holder.tipsIcon, holder.tipsText, itemData);
    //6.联网信息错误信息
    CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eightLayout, holder.verifyTipsText, itemData);
    //7.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    // Use-company row, forced visible and filled through toValidString like the type 20 row.
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //8.删除按钮区域
    CheckTaskAdapterUtil.changeDeleteShow(holder.deleteLayout, holder.deleteIcon, showAddButton, position, itemData, itemClickListener);
    //9.检验依据
    holder.elevenLayout.setVisibility(View.VISIBLE);
    // The proof helper gets the activity and false as its second argument, like the other
    // check-plan binds. Title, layout, text and choose icon are all passed in, so what shows
    // inside the forced-visible row is decided by the helper.
    CheckTaskAdapterUtil.changeProofLayoutShow(activity, false, holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText, holder.checkProofChooseIcon, itemData);
    //10.检验模板
    holder.twelveLayout.setVisibility(View.VISIBLE);
    // Template name, wrapped by toValidString, in a row forced visible on each bind.
    holder.checkTemplateText.setText(BL_StringUtil.toValidString(itemData.getTemplateName()));
    //11.产品编号
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.productNoLayout.setVisibility(View.VISIBLE);
    holder.productNoText.setText(BL_StringUtil.toValidString(itemData.getProductNo()));
    // Inline copy of the product number with the same toast text as the helper methods. Rebinding
    // replaces this listener, so the captured entry is always the current one.
    holder.productNoCopyText.setOnClickListener(v -> {
      BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getProductNo()));
      Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    });
    //12.任务时间区域
    CheckTaskAdapterUtil.changeCheckTimeShow(holder.timeLayout, holder.timeDescText, holder.timeText, itemData);
    //13.使用地点(或单位所在地区)
    CheckTaskAdapterUtil.changeAddressShow(activity, false, holder.fiveLayout, holder.naviLayout, holder.addressText,
        BL_StringUtil.toValidString(itemData.getPropertyCompanyAddr()));
    //14.厂内编号
    holder.sixLayout.setVisibility(View.VISIBLE);
    holder.inCompanyNoText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    //15.设备类型
    String deviceTypeName = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", itemData.getDeviceType(), itemData.getTenantId());
    // Same device_type lookup as the other check-plan rows, scoped by the entry's tenant.
    holder.deviceTypeText.setText(BL_StringUtil.toValidString(deviceTypeName));
    //16.设备代码
    holder.sevenLayout.setVisibility(View.VISIBLE);
    holder.deviceCodeText.setText(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    // Goes through copyDeviceCodeFromPlan, which the species 5 bind also uses.
    holder.deviceCodeCopyText.setOnClickListener(v -> copyDeviceCodeFromPlan(itemData, v));
    //17.operate操作区域
    CheckTaskAdapterUtil.changeOperateShow(activity,
        false, false,
        holder.operateLayout,
        holder.operateStartText,
        holder.operateEditText,
        holder.operateCancelText,
        holder.operateCallbackText,
        holder.operateViewText,
        position, itemData, itemClickListener);
  }

  /**
   * Fills a type 23 row with the same steps as bindCheckTaskGyogdViewHolder. The species is
   * non-null because type 23 requires it to equal 5. Keep the two methods in step when changing
   * either.
   */
  private void bindCheckTaskGyegdViewHolder(CheckTaskGyegdViewHolder holder, final int position, final AL_CheckPlanPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", itemData.getDeviceSpecies().toString(), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //3.视频记录
    CheckTaskAdapterUtil.changeVideoRecordShow(holder.videoRecordLayout, holder.videoRecordText, holder.videoRecordIcon, "", null);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.检验提示行
    CheckTaskAdapterUtil.changeTipsShow(holder.oneLayout, holder.tipsIcon, holder.tipsText, itemData);
    //6.联网信息错误信息
    CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eightLayout, holder.verifyTipsText, itemData);
    //7.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    // Same use-company row as the species 4 bind.
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //8.删除按钮区域
    CheckTaskAdapterUtil.changeDeleteShow(holder.deleteLayout, holder.deleteIcon, showAddButton, position, itemData, itemClickListener);
    //9.检验依据
    holder.elevenLayout.setVisibility(View.VISIBLE);
    // Same proof helper call, with false as the second argument, as the type 22 row.
    CheckTaskAdapterUtil.changeProofLayoutShow(activity, false, holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText, holder.checkProofChooseIcon, itemData);
    //10.检验模板
    holder.twelveLayout.setVisibility(View.VISIBLE);
    holder.checkTemplateText.setText(BL_StringUtil.toValidString(itemData.getTemplateName()));
    //11.产品编号
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.productNoLayout.setVisibility(View.VISIBLE);
    holder.productNoText.setText(BL_StringUtil.toValidString(itemData.getProductNo()));
    // Product number copy, inlined again. The holder's productNoCopyText comes from the shared
    // bmp_comm_ictl id.
    holder.productNoCopyText.setOnClickListener(v -> {
      BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getProductNo()));
      Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    });
    //12.任务时间区域
    CheckTaskAdapterUtil.changeCheckTimeShow(holder.timeLayout, holder.timeDescText, holder.timeText, itemData);
    //13.使用地点(或单位所在地区)
    CheckTaskAdapterUtil.changeAddressShow(activity, false, holder.fiveLayout, holder.naviLayout, holder.addressText,
        BL_StringUtil.toValidString(itemData.getPropertyCompanyAddr()));
    //14.厂内编号
    holder.sixLayout.setVisibility(View.VISIBLE);
    holder.inCompanyNoText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    //15.设备类型
    String deviceTypeName = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", itemData.getDeviceType(), itemData.getTenantId());
    // Device type label from the tenant-scoped device_type dictionary.
    holder.deviceTypeText.setText(BL_StringUtil.toValidString(deviceTypeName));
    //16.设备代码
    holder.sevenLayout.setVisibility(View.VISIBLE);
    holder.deviceCodeText.setText(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    // Uses copyDeviceCodeFromPlan, like the species 4 row.
    holder.deviceCodeCopyText.setOnClickListener(v -> copyDeviceCodeFromPlan(itemData, v));
    //17.operate操作区域
    CheckTaskAdapterUtil.changeOperateShow(activity,
        false, false,
        holder.operateLayout,
        holder.operateStartText,
        holder.operateEditText,
        holder.operateCancelText,
        holder.operateCallbackText,
        holder.operateViewText,
        position, itemData, itemClickListener);
  }

  /**
   * Fills a type 24 row with the same steps as the species 4 and 5 binds. The species equalled 6
   * for this type, so toString() cannot meet null. Only the name of the device-code copy helper
   * differs.
   */
  private void bindCheckTaskYlrqViewHolder(CheckTaskYlrqViewHolder holder, final int position, final AL_CheckPlanPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", itemData.getDeviceSpecies().toString(), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //3.视频记录
    CheckTaskAdapterUtil.changeVideoRecordShow(holder.videoRecordLayout, holder.videoRecordText, holder.videoRecordIcon, "", null);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.检验提示行
    CheckTaskAdapterUtil.changeTipsShow(holder.oneLayout, holder.tipsIcon, holder.tipsText, itemData);
    //6.联网信息错误信息
    CheckTaskAdapterUtil.changeVerifyTipsShow(holder.eightLayout, holder.verifyTipsText, itemData);
    //7.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //8.删除按钮区域
    CheckTaskAdapterUtil.changeDeleteShow(holder.deleteLayout, holder.deleteIcon, showAddButton, position, itemData, itemClickListener);
    //9.检验依据
    holder.elevenLayout.setVisibility(View.VISIBLE);
    // Every check-plan species passes false as the proof helper's second argument. The species 6
    // report row is the one that passes true.
    CheckTaskAdapterUtil.changeProofLayoutShow(activity, false, holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText, holder.checkProofChooseIcon, itemData);
    //10.检验模板
    holder.twelveLayout.setVisibility(View.VISIBLE);
    holder.checkTemplateText.setText(BL_StringUtil.toValidString(itemData.getTemplateName()));
    //11.产品编号
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.productNoLayout.setVisibility(View.VISIBLE);
    holder.productNoText.setText(BL_StringUtil.toValidString(itemData.getProductNo()));
    // Product number copy with a toast; the lambda is replaced on each bind, like the other copy
    // listeners.
    holder.productNoCopyText.setOnClickListener(v -> {
      BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getProductNo()));
      Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    });
    //12.任务时间区域
    CheckTaskAdapterUtil.changeCheckTimeShow(holder.timeLayout, holder.timeDescText, holder.timeText, itemData);
    //13.使用地点(或单位所在地区)
    CheckTaskAdapterUtil.changeAddressShow(activity, false, holder.fiveLayout, holder.naviLayout, holder.addressText,
        BL_StringUtil.toValidString(itemData.getPropertyCompanyAddr()));
    //14.厂内编号
    holder.sixLayout.setVisibility(View.VISIBLE);
    holder.inCompanyNoText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    //15.设备类型
    String deviceTypeName = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", itemData.getDeviceType(), itemData.getTenantId());
    holder.deviceTypeText.setText(BL_StringUtil.toValidString(deviceTypeName));
    //16.设备代码
    holder.sevenLayout.setVisibility(View.VISIBLE);
    holder.deviceCodeText.setText(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    // copyDeviceCodeFromTask copies the same device code value as copyDeviceCodeFromPlan.
    holder.deviceCodeCopyText.setOnClickListener(v -> copyDeviceCodeFromTask(itemData, v));
    //17.operate操作区域
    CheckTaskAdapterUtil.changeOperateShow(activity,
        false, false,
        holder.operateLayout,
        holder.operateStartText,
        holder.operateEditText,
        holder.operateCancelText,
        holder.operateCallbackText,
        holder.operateViewText,
        position, itemData, itemClickListener);
  }

  /**
   * Holder for type 30 report rows, used for species 1 and for unmatched species. It carries
   * village, generation and rectification dates, in-company code, report status, approval record
   * and specified audit rows, plus delete and approval operate buttons.
   */
  public class ReportViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout tagLayout;//1.标签区域
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout deviceNumLayout;//2.设备编号
    private TextView deviceNumText;
    private LinearLayout itemLayout;//3.内容区域
    private LinearLayout chooseLayout;//4.选择区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//5.内容区
    private LinearLayout zeroLayout;//6.0行
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private LinearLayout witnessInfoLayout;//7.签字区域
    private LinearLayout oneLayout;//8.报告编号行
    private LinearLayout reportNoLayout;
    private TextView reportNoText;
    private TextView reportNoCopyText;
    private LinearLayout deleteLayout;//9.删除行
    private ImageView deleteIcon;
    private LinearLayout twoLayout;//10.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout threeLayout;//11.小区/村行
    private LinearLayout villageLayout;
    private TextView villageText;
    private LinearLayout fourLayout;//12.生成日期/整改日期
    private LinearLayout generateDateLayout;
    private TextView generateDateText;
    private LinearLayout reformDateLayout;
    private TextView reformDateText;
    private LinearLayout fiveLayout;//12.企业编码/报告状态
    private LinearLayout incompanyCodeLayout;
    private TextView incompanyCodeText;
    private LinearLayout reportStatusLayout;
    private TextView reportStatusText;
    private LinearLayout sixLayout;//13.审核记录/查看详情
    private LinearLayout approvalRecordLayout;
    private TextView approvalRecordText;
    private TextView approvalRecordDetailText;
    private LinearLayout sevenLayout;//14.指定审核
    private LinearLayout specifyAuditLayout;
    private TextView specifyAuditText;
    private LinearLayout operateLayout;//15.操作行
    private TextView operateDeleteText;
    private TextView operateApprovalText;

    /**
     * All ids are bmp_comm_irl ones. The species-specific report holders reuse several of them,
     * such as the item, choose, witness, copy, delete, approval detail and operate ids.
     */
    public ReportViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_irl_tag_layout);//1.标签区域
      tagText = view.findViewById(R.id.bmp_comm_irl_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_irl_check_type);
      deviceNumLayout = view.findViewById(R.id.bmp_comm_irl_device_num_layout);//2.设备编号
      deviceNumText = view.findViewById(R.id.bmp_comm_irl_device_num);
      itemLayout = view.findViewById(R.id.bmp_comm_irl_item_layout);//3.内容区域
      chooseLayout = view.findViewById(R.id.bmp_comm_irl_choose_layout);//4.选择区域
      chooseIcon = view.findViewById(R.id.bmp_comm_irl_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_irl_content_layout);//5.内容区
      zeroLayout = view.findViewById(R.id.bmp_comm_irl_zero_layout);//6.0行
      tipsLayout = view.findViewById(R.id.bmp_comm_irl_tips_layout);
      tipsText = view.findViewById(R.id.bmp_comm_irl_tips);
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_irl_witness_info_layout);//7.签字区域
      oneLayout = view.findViewById(R.id.bmp_comm_irl_one_layout);//8.报告编号行
      reportNoLayout = view.findViewById(R.id.bmp_comm_irl_report_no_layout);
      reportNoText = view.findViewById(R.id.bmp_comm_irl_report_no);
      reportNoCopyText = view.findViewById(R.id.bmp_comm_irl_report_no_copy);
      deleteLayout = view.findViewById(R.id.bmp_comm_irl_delete_layout);//9.删除行
      deleteIcon = view.findViewById(R.id.bmp_comm_irl_delete);
      twoLayout = view.findViewById(R.id.bmp_comm_irl_two_layout);//10.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_irl_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_irl_use_company);
      threeLayout = view.findViewById(R.id.bmp_comm_irl_three_layout);//11.小区/村行
      villageLayout = view.findViewById(R.id.bmp_comm_irl_village_layout);
      villageText = view.findViewById(R.id.bmp_comm_irl_village);
      fourLayout = view.findViewById(R.id.bmp_comm_irl_four_layout);//12.生成日期/整改日期
      generateDateLayout = view.findViewById(R.id.bmp_comm_irl_generate_date_layout);
      generateDateText = view.findViewById(R.id.bmp_comm_irl_generate_date);
      reformDateLayout = view.findViewById(R.id.bmp_comm_irl_reform_date_layout);
      reformDateText = view.findViewById(R.id.bmp_comm_irl_reform_date);
      fiveLayout = view.findViewById(R.id.bmp_comm_irl_five_layout);//12.企业编码/报告状态
      incompanyCodeLayout = view.findViewById(R.id.bmp_comm_irl_incompany_code_layout);
      incompanyCodeText = view.findViewById(R.id.bmp_comm_irl_incompany_code);
      reportStatusLayout = view.findViewById(R.id.bmp_comm_irl_report_status_layout);
      reportStatusText = view.findViewById(R.id.bmp_comm_irl_report_status);
      sixLayout = view.findViewById(R.id.bmp_comm_irl_six_layout);//13.审核记录/查看详情
      approvalRecordLayout = view.findViewById(R.id.bmp_comm_irl_approval_record_layout);
      approvalRecordText = view.findViewById(R.id.bmp_comm_irl_approval_record);
      approvalRecordDetailText = view.findViewById(R.id.bmp_comm_irl_approval_record_detail);
      sevenLayout = view.findViewById(R.id.bmp_comm_irl_seven_layout);//14.指定审核
      specifyAuditLayout = view.findViewById(R.id.bmp_comm_irl_specify_audit_layout);
      specifyAuditText = view.findViewById(R.id.bmp_comm_irl_specify_audit);
      operateLayout = view.findViewById(R.id.bmp_comm_irl_operate_layout);//15.操作行
      operateDeleteText = view.findViewById(R.id.bmp_comm_irl_operate_delete);
      operateApprovalText = view.findViewById(R.id.bmp_comm_irl_operate_approval);
    }
  }

  /**
   * Fills a type 30 row. itemData is non-null because getItemViewType only returns 30 for a
   * non-null report. As in the type 20 row, the tag gets an empty first label and the check-type
   * value. The report-specific parts go through ReportAdapterUtil.
   */
  private void bindReportViewHolder(ReportViewHolder holder, final int position, final AL_CheckReportListPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText, "",
        holder.checkTypeText,
        AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //3.设备编号列表
    holder.deviceNumLayout.setVisibility(LbStrUtil.isNotBlank(itemData.getDeviceNumber()) ? View.VISIBLE : View.GONE);
    // The device number row follows the same non-blank rule as the type 20 check-plan row, and its
    // text is set whether or not the row shows.
    holder.deviceNumText.setText(LbStrUtil.toValidStr(itemData.getDeviceNumber()));
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.提示行
    ReportAdapterUtil.changeTipsShow(holder.zeroLayout, holder.tipsText, false, false, itemData);
    //6.报告编号行
    holder.oneLayout.setVisibility(View.VISIBLE);
    holder.reportNoText.setText(BL_StringUtil.toValidString(itemData.getReportNo()));
    // Rebinding replaces this listener, so the copied report number always belongs to the entry
    // bound last.
    holder.reportNoCopyText.setOnClickListener(v -> copyReportNoFromReport(itemData, v));
    //7.删除按钮区域
    ReportAdapterUtil.changeDeleteShow(holder.deleteLayout, position, showAddButton, itemData, itemClickListener);
    //8.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //9.小区/村行
    holder.threeLayout.setVisibility(View.VISIBLE);
    holder.villageText.setText(BL_StringUtil.toValidString(itemData.getVillageName()));
    //10.生成日期/整改日期
    holder.fourLayout.setVisibility(View.VISIBLE);
    // The generation date is shown as the raw string from getReportDate, while the rectification
    // date below is formatted from its own value.
    holder.generateDateText.setText(BL_StringUtil.toValidString(itemData.getReportDate()));
    // The rectification date appears only when the suggestion key is non-blank and not "1".
    // Example: "2" shows it, while "1" or a blank key hides it. The && means equals runs only
    // after isNotBlank has passed.
    holder.reformDateLayout.setVisibility(LbStrUtil.isNotBlank(itemData.getSuggestionKey())
        && !itemData.getSuggestionKey().equals("1") ? View.VISIBLE : View.GONE);
    // The text is set even while its row is hidden, formatted to a date-only pattern by
    // BL_DateUtil.formatDateTime.
    holder.reformDateText.setText(BL_DateUtil.formatDateTime(itemData.getRectifyEndDate(), "yyyy-MM-dd"));
    //12.企业编码/报告状态
    holder.fiveLayout.setVisibility(View.VISIBLE);
    holder.incompanyCodeText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    // Report status comes from the report_status dictionary with the tenant id, wrapped by
    // toValidString.
    holder.reportStatusText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", itemData.getReportStatus(), itemData.getTenantId())));
    //13.审核记录
    ReportAdapterUtil.changeApprovalRecordShow(holder.sixLayout, holder.approvalRecordText, false, holder.approvalRecordDetailText, position, itemData, itemClickListener);
    //14.指定审核
    ReportAdapterUtil.changeSpecifyAuditShow(holder.sevenLayout, holder.specifyAuditText, false, itemData);
    //15.操作区域
    ReportAdapterUtil.changeOperateShow(holder.operateLayout, false, true, holder.operateDeleteText, false, holder.operateApprovalText, position, itemData, itemClickListener);
  }

  /**
   * Holder for species 4 reports (type 32). Village and rectification rows are replaced by a task
   * code, an inspection basis row (tenLayout) and a template row (eleven).
   */
  public class ReportGyogdViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout tagLayout;//1.标签区域
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout itemLayout;//2.内容区域
    private LinearLayout chooseLayout;//3.选择区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//4.内容区
    private LinearLayout zeroLayout;//5.0行
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private LinearLayout witnessInfoLayout;//6.签字区域
    private LinearLayout oneLayout;//7.报告编号行
    private LinearLayout reportNoLayout;
    private TextView reportNoText;
    private TextView reportNoCopyText;
    private LinearLayout deleteLayout;//8.删除行
    private ImageView deleteIcon;
    private LinearLayout twoLayout;//9.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout fourLayout;//10.生成日期/报告状态
    private LinearLayout generateDateLayout;
    private TextView generateDateText;
    private LinearLayout reportStatusLayout;
    private TextView reportStatusText;
    private LinearLayout fiveLayout;//11.企业编码/任务编码
    private LinearLayout incompanyCodeLayout;
    private TextView incompanyCodeText;
    private LinearLayout taskCodeLayout;
    private TextView taskCodeText;
    private LinearLayout sixLayout;//12.审核记录/查看详情
    private LinearLayout approvalRecordLayout;
    private TextView approvalRecordText;
    private TextView approvalRecordDetailText;
    private LinearLayout sevenLayout;//13.指定审核
    private LinearLayout specifyAuditLayout;
    private TextView specifyAuditText;
    private LinearLayout tenLayout;//检验依据
    private LinearLayout checkProofLayout;
    private TextView checkProofTitleText;
    private TextView checkProofText;
    private ImageView checkProofChooseIcon;
    private LinearLayout eleven;//检测模板
    private TextView checkTemplateText;
    private LinearLayout operateLayout;//14.操作删除审核
    private TextView operateDeleteText;
    private TextView operateApprovalText;

    /**
     * Mixes bmp_comm_irlgo ids with the shared bmp_comm_irl ones. chooseLayout and chooseIcon come
     * from different id sets, so both must exist in this layout.
     */
    public ReportGyogdViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_irlgo_tag_layout);//1.标签区域
      tagText = view.findViewById(R.id.bmp_comm_irlgo_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_irlgo_check_type);
      itemLayout = view.findViewById(R.id.bmp_comm_irl_item_layout);//2.内容区域
      chooseLayout = view.findViewById(R.id.bmp_comm_irl_choose_layout);//3.选择区域
      chooseIcon = view.findViewById(R.id.bmp_comm_irlgo_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_irlgo_content_layout);//4.内容区
      zeroLayout = view.findViewById(R.id.bmp_comm_irlgo_zero_layout);//5.0行
      tipsLayout = view.findViewById(R.id.bmp_comm_irlgo_tips_layout);
      tipsText = view.findViewById(R.id.bmp_comm_irlgo_tips);
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_irl_witness_info_layout);//6.签字区域
      oneLayout = view.findViewById(R.id.bmp_comm_irlgo_one_layout);//7.报告编号行
      reportNoLayout = view.findViewById(R.id.bmp_comm_irlgo_report_no_layout);
      reportNoText = view.findViewById(R.id.bmp_comm_irlgo_report_no);
      reportNoCopyText = view.findViewById(R.id.bmp_comm_irl_report_no_copy);
      deleteLayout = view.findViewById(R.id.bmp_comm_irl_delete_layout);//8.删除行
      deleteIcon = view.findViewById(R.id.bmp_comm_irlgo_delete);
      twoLayout = view.findViewById(R.id.bmp_comm_irlgo_two_layout);//9.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_irlgo_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_irlgo_use_company);
      fourLayout = view.findViewById(R.id.bmp_comm_irlgo_four_layout);//10.生成日期/报告状态
      generateDateLayout = view.findViewById(R.id.bmp_comm_irlgo_generate_date_layout);
      generateDateText = view.findViewById(R.id.bmp_comm_irlgo_generate_date);
      reportStatusLayout = view.findViewById(R.id.bmp_comm_irlgo_report_status_layout);
      reportStatusText = view.findViewById(R.id.bmp_comm_irlgo_report_status);
      fiveLayout = view.findViewById(R.id.bmp_comm_irlgo_five_layout);//11.企业编码/任务编码
      incompanyCodeLayout = view.findViewById(R.id.bmp_comm_irlgo_incompany_code_layout);
      incompanyCodeText = view.findViewById(R.id.bmp_comm_irlgo_incompany_code);
      taskCodeLayout = view.findViewById(R.id.bmp_comm_irlgo_task_code_layout);
      taskCodeText = view.findViewById(R.id.bmp_comm_irlgo_task_code);
      sixLayout = view.findViewById(R.id.bmp_comm_irlgo_six_layout);//12.审核记录/查看详情
      approvalRecordLayout = view.findViewById(R.id.bmp_comm_irlgo_approval_record_layout);
      approvalRecordText = view.findViewById(R.id.bmp_comm_irlgo_approval_record);
      approvalRecordDetailText = view.findViewById(R.id.bmp_comm_irl_approval_record_detail);
      sevenLayout = view.findViewById(R.id.bmp_comm_irlgo_seven_layout);//13.指定审核
      specifyAuditLayout = view.findViewById(R.id.bmp_comm_irlgo_specify_audit_layout);
      specifyAuditText = view.findViewById(R.id.bmp_comm_irlgo_specify_audit);
      tenLayout = view.findViewById(R.id.bmp_comm_irlgo_ten_layout);//10.检验依据
      checkProofLayout = view.findViewById(R.id.bmp_comm_irlgo_check_proof_layout);
      checkProofTitleText = view.findViewById(R.id.bmp_comm_irlgo_check_proof_title);
      checkProofText = view.findViewById(R.id.bmp_comm_irlgo_check_proof);
      checkProofChooseIcon = view.findViewById(R.id.bmp_comm_irlgo_check_proof_choose);
      eleven = view.findViewById(R.id.bmp_comm_irlgo_eleven_layout);//11.检测模板
      checkTemplateText = view.findViewById(R.id.bmp_comm_irlgo_check_template);
      operateLayout = view.findViewById(R.id.bmp_comm_irlgo_operate_layout);//14.操作删除审核
      operateDeleteText = view.findViewById(R.id.bmp_comm_irl_operate_delete);
      operateApprovalText = view.findViewById(R.id.bmp_comm_irl_operate_approval);
    }
  }

  /**
   * Fills a type 32 row. For reports the species is a string, so it goes through toValidString
   * before the business_scope lookup. This row has no device number section.
   */
  private void bindReportGyogdViewHolder(ReportGyogdViewHolder holder, final int position, final AL_CheckReportListPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", BL_StringUtil.toValidString(itemData.getDeviceSpecies()), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.提示行
    ReportAdapterUtil.changeTipsShow(holder.zeroLayout, holder.tipsText, false, false, itemData);
    //6.报告编号行
    holder.oneLayout.setVisibility(View.VISIBLE);
    holder.reportNoText.setText(BL_StringUtil.toValidString(itemData.getReportNo()));
    // Copies through copyReportNoFromReportGyogd. Each report kind has its own helper, and all of
    // them copy the report number the same way.
    holder.reportNoCopyText.setOnClickListener(v -> copyReportNoFromReportGyogd(itemData, v));
    //7.删除按钮区域
    ReportAdapterUtil.changeDeleteShow(holder.deleteLayout, position, showAddButton, itemData, itemClickListener);
    //8.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //9.检验依据
    holder.tenLayout.setVisibility(View.VISIBLE);
    // Report proof rows use ReportAdapterUtil rather than the check-plan helper. This kind passes
    // false, as do all report kinds except species 6.
    ReportAdapterUtil.changeProofLayoutShow(activity, false, holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText, holder.checkProofChooseIcon, itemData);
    //10.检验模板
    holder.eleven.setVisibility(View.VISIBLE);
    holder.checkTemplateText.setText(BL_StringUtil.toValidString(itemData.getTemplateName()));
    //11.生成日期/报告状态
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.generateDateText.setText(BL_StringUtil.toValidString(itemData.getReportDate()));
    // Status label from the report_status dictionary, scoped by the entry's tenant.
    holder.reportStatusText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", itemData.getReportStatus(), itemData.getTenantId())));
    //12.企业编码/任务编码
    holder.fiveLayout.setVisibility(View.VISIBLE);
    holder.incompanyCodeText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    // The task code cell shows getFileNo.
    holder.taskCodeText.setText(BL_StringUtil.toValidString(itemData.getFileNo()));
    //13.审核记录
    ReportAdapterUtil.changeApprovalRecordShow(holder.sixLayout, holder.approvalRecordText, false, holder.approvalRecordDetailText, position, itemData, itemClickListener);
    //14.指定审核
    ReportAdapterUtil.changeSpecifyAuditShow(holder.sevenLayout, holder.specifyAuditText, false, itemData);
    //15.操作区域
    ReportAdapterUtil.changeOperateShow(holder.operateLayout, false, true, holder.operateDeleteText, false, holder.operateApprovalText, position, itemData, itemClickListener);
  }

  /**
   * Holder for species 5 reports (type 33). It has the same fields as the species 4 report holder,
   * with bmp_comm_irlge ids.
   */
  public class ReportGyegdViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout tagLayout;//1.标签区域
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout itemLayout;//2.内容区域
    private LinearLayout chooseLayout;//3.选择区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//4.内容区
    private LinearLayout zeroLayout;//5.0行
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private LinearLayout witnessInfoLayout;//6.签字区域
    private LinearLayout oneLayout;//7.报告编号行
    private LinearLayout reportNoLayout;
    private TextView reportNoText;
    private TextView reportNoCopyText;
    private LinearLayout deleteLayout;//8.删除行
    private ImageView deleteIcon;
    private LinearLayout twoLayout;//9.使用单位行
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout fourLayout;//10.生成日期/报告状态
    private LinearLayout generateDateLayout;
    private TextView generateDateText;
    private LinearLayout reportStatusLayout;
    private TextView reportStatusText;
    private LinearLayout fiveLayout;//11.企业编码/任务编码
    private LinearLayout incompanyCodeLayout;
    private TextView incompanyCodeText;
    private LinearLayout taskCodeLayout;
    private TextView taskCodeText;
    private LinearLayout sixLayout;//12.审核记录/查看详情
    private LinearLayout approvalRecordLayout;
    private TextView approvalRecordText;
    private TextView approvalRecordDetailText;
    private LinearLayout sevenLayout;//13.指定审核
    private LinearLayout specifyAuditLayout;
    private TextView specifyAuditText;
    private LinearLayout tenLayout;//10.检验依据
    private LinearLayout checkProofLayout;
    private TextView checkProofTitleText;
    private TextView checkProofText;
    private ImageView checkProofChooseIcon;
    private LinearLayout eleven;//11.检测模板
    private TextView checkTemplateText;
    private LinearLayout operateLayout;//14.操作删除审核
    private TextView operateDeleteText;
    private TextView operateApprovalText;

    /**
     * Keep in step with ReportGyogdViewHolder, because the two bind methods mirror each other line
     * for line.
     */
    public ReportGyegdViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_irlge_tag_layout);//1.标签区域
      tagText = view.findViewById(R.id.bmp_comm_irlge_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_irlge_check_type);
      itemLayout = view.findViewById(R.id.bmp_comm_irl_item_layout);//2.内容区域
      chooseLayout = view.findViewById(R.id.bmp_comm_irl_choose_layout);//3.选择区域
      chooseIcon = view.findViewById(R.id.bmp_comm_irlge_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_irlge_content_layout);//4.内容区
      zeroLayout = view.findViewById(R.id.bmp_comm_irlge_zero_layout);//5.0行
      tipsLayout = view.findViewById(R.id.bmp_comm_irlge_tips_layout);
      tipsText = view.findViewById(R.id.bmp_comm_irlge_tips);
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_irl_witness_info_layout);//6.签字区域
      oneLayout = view.findViewById(R.id.bmp_comm_irlge_one_layout);//7.报告编号行
      reportNoLayout = view.findViewById(R.id.bmp_comm_irlge_report_no_layout);
      reportNoText = view.findViewById(R.id.bmp_comm_irlge_report_no);
      reportNoCopyText = view.findViewById(R.id.bmp_comm_irl_report_no_copy);
      deleteLayout = view.findViewById(R.id.bmp_comm_irl_delete_layout);//8.删除行
      deleteIcon = view.findViewById(R.id.bmp_comm_irlge_delete);
      twoLayout = view.findViewById(R.id.bmp_comm_irlge_two_layout);//9.使用单位行
      useCompanyLayout = view.findViewById(R.id.bmp_comm_irlge_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_irlge_use_company);
      fourLayout = view.findViewById(R.id.bmp_comm_irlge_four_layout);//10.生成日期/报告状态
      generateDateLayout = view.findViewById(R.id.bmp_comm_irlge_generate_date_layout);
      generateDateText = view.findViewById(R.id.bmp_comm_irlge_generate_date);
      reportStatusLayout = view.findViewById(R.id.bmp_comm_irlge_report_status_layout);
      reportStatusText = view.findViewById(R.id.bmp_comm_irlge_report_status);
      fiveLayout = view.findViewById(R.id.bmp_comm_irlge_five_layout);//11.企业编码/任务编码
      incompanyCodeLayout = view.findViewById(R.id.bmp_comm_irlge_incompany_code_layout);
      incompanyCodeText = view.findViewById(R.id.bmp_comm_irlge_incompany_code);
      taskCodeLayout = view.findViewById(R.id.bmp_comm_irlge_task_code_layout);
      taskCodeText = view.findViewById(R.id.bmp_comm_irlge_task_code);
      sixLayout = view.findViewById(R.id.bmp_comm_irlge_six_layout);//12.审核记录/查看详情
      approvalRecordLayout = view.findViewById(R.id.bmp_comm_irlge_approval_record_layout);
      approvalRecordText = view.findViewById(R.id.bmp_comm_irlge_approval_record);
      approvalRecordDetailText = view.findViewById(R.id.bmp_comm_irl_approval_record_detail);
      sevenLayout = view.findViewById(R.id.bmp_comm_irlge_seven_layout);//13.指定审核
      specifyAuditLayout = view.findViewById(R.id.bmp_comm_irlge_specify_audit_layout);
      specifyAuditText = view.findViewById(R.id.bmp_comm_irlge_specify_audit);
      tenLayout = view.findViewById(R.id.bmp_comm_irlge_ten_layout);//10.检验依据
      checkProofLayout = view.findViewById(R.id.bmp_comm_irlge_check_proof_layout);
      checkProofTitleText = view.findViewById(R.id.bmp_comm_irlge_check_proof_title);
      checkProofText = view.findViewById(R.id.bmp_comm_irlge_check_proof);
      checkProofChooseIcon = view.findViewById(R.id.bmp_comm_irlge_check_proof_choose);
      eleven = view.findViewById(R.id.bmp_comm_irlge_eleven_layout);//11.检测模板
      checkTemplateText = view.findViewById(R.id.bmp_comm_irlge_check_template);
      operateLayout = view.findViewById(R.id.bmp_comm_irlge_operate_layout);//14.操作删除审核
      operateDeleteText = view.findViewById(R.id.bmp_comm_irl_operate_delete);
      operateApprovalText = view.findViewById(R.id.bmp_comm_irl_operate_approval);
    }
  }

  /**
   * Fills a type 33 row with the same steps as bindReportGyogdViewHolder. Only the copy helper's
   * name and the holder's ids differ.
   */
  private void bindReportGyegdViewHolder(ReportGyegdViewHolder holder, final int position, final AL_CheckReportListPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", BL_StringUtil.toValidString(itemData.getDeviceSpecies()), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.提示行
    ReportAdapterUtil.changeTipsShow(holder.zeroLayout, holder.tipsText, false, false, itemData);
    //6.报告编号行
    holder.oneLayout.setVisibility(View.VISIBLE);
    holder.reportNoText.setText(BL_StringUtil.toValidString(itemData.getReportNo()));
    // copyReportNoFromReportGyegd copies the report number exactly as the other report copy
    // helpers do.
    holder.reportNoCopyText.setOnClickListener(v -> copyReportNoFromReportGyegd(itemData, v));
    //7.删除按钮区域
    ReportAdapterUtil.changeDeleteShow(holder.deleteLayout, position, showAddButton, itemData, itemClickListener);
    //8.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //9.检验依据
    holder.tenLayout.setVisibility(View.VISIBLE);
    // false as the second proof argument, matching the species 4 report.
    ReportAdapterUtil.changeProofLayoutShow(activity, false, holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText, holder.checkProofChooseIcon, itemData);
    //10.检验模板
    holder.eleven.setVisibility(View.VISIBLE);
    holder.checkTemplateText.setText(BL_StringUtil.toValidString(itemData.getTemplateName()));
    //11.生成日期/报告状态
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.generateDateText.setText(BL_StringUtil.toValidString(itemData.getReportDate()));
    // Report status label, resolved the same way as in the other report rows.
    holder.reportStatusText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", itemData.getReportStatus(), itemData.getTenantId())));
    //12.企业编码/任务编码
    holder.fiveLayout.setVisibility(View.VISIBLE);
    holder.incompanyCodeText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    holder.taskCodeText.setText(BL_StringUtil.toValidString(itemData.getFileNo()));
    //13.审核记录
    ReportAdapterUtil.changeApprovalRecordShow(holder.sixLayout, holder.approvalRecordText, false, holder.approvalRecordDetailText, position, itemData, itemClickListener);
    //14.指定审核
    ReportAdapterUtil.changeSpecifyAuditShow(holder.sevenLayout, holder.specifyAuditText, false, itemData);
    //15.操作区域
    ReportAdapterUtil.changeOperateShow(holder.operateLayout, false, true, holder.operateDeleteText, false, holder.operateApprovalText, position, itemData, itemClickListener);
  }

  /**
   * Holder for species 2 reports (type 31). It shows project name, property right number and a
   * combined producer/product line instead of use company and in-company codes. productNoCopyText
   * is looked up with the bmp_comm_ictl id shared with the check-plan layouts, so that id must
   * also exist in bmp_comm_item_report_list_lgd.
   */
  public class ReportLgdViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout tagLayout;//1.标签区域
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout itemLayout;//2.内容区域
    private LinearLayout chooseLayout;//3.选择区域
    private ImageView chooseIcon;
    private LinearLayout contentLayout;//4.内容区
    private LinearLayout zeroLayout;//5.0行
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private LinearLayout witnessInfoLayout;//6.签字区域
    private LinearLayout oneLayout;//7.报告编号行
    private LinearLayout reportNoLayout;
    private TextView reportNoText;
    private TextView reportNoCopyText;
    private LinearLayout deleteLayout;//8.删除行
    private ImageView deleteIcon;
    private LinearLayout threeLayout;//9.不动产权利证号
    private LinearLayout propertyRightNoLayout;
    private TextView propertyRightNoText;
    private LinearLayout fourLayout;//10.生成日期/报告状态
    private LinearLayout generateDateLayout;
    private TextView generateDateText;
    private LinearLayout reportStatusLayout;
    private TextView reportStatusText;
    private LinearLayout fiveLayout;//11.制造商/产品编号
    private LinearLayout producerProductNoLayout;
    private TextView producerProductNoText;
    private TextView productNoCopyText;
    private LinearLayout sixLayout;//12.审核记录/查看详情
    private LinearLayout approvalRecordLayout;
    private TextView approvalRecordText;
    private TextView approvalRecordDetailText;
    private LinearLayout sevenLayout;//13.指定审核
    private LinearLayout specifyAuditLayout;
    private TextView specifyAuditText;
    private LinearLayout nineLayout;//14.工程名称行
    private TextView projectNameText;
    private LinearLayout operateLayout;//14.操作删除审核
    private TextView operateDeleteText;
    private TextView operateApprovalText;

    /**
     * Lookups mix bmp_comm_irll ids with shared bmp_comm_irl and bmp_comm_ictl ids. All are
     * searched only within this row's inflated view.
     */
    public ReportLgdViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_irll_tag_layout);//1.标签区域
      tagText = view.findViewById(R.id.bmp_comm_irll_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_irll_check_type);
      itemLayout = view.findViewById(R.id.bmp_comm_irl_item_layout);//2.内容区域
      chooseLayout = view.findViewById(R.id.bmp_comm_irl_choose_layout);//3.选择区域
      chooseIcon = view.findViewById(R.id.bmp_comm_irll_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_irll_content_layout);//4.内容区
      zeroLayout = view.findViewById(R.id.bmp_comm_irll_zero_layout);//5.0行
      tipsLayout = view.findViewById(R.id.bmp_comm_irll_tips_layout);
      tipsText = view.findViewById(R.id.bmp_comm_irll_tips);
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_irl_witness_info_layout);//6.签字区域
      oneLayout = view.findViewById(R.id.bmp_comm_irll_one_layout);//7.报告编号行
      reportNoLayout = view.findViewById(R.id.bmp_comm_irll_report_no_layout);
      reportNoText = view.findViewById(R.id.bmp_comm_irll_report_no);
      reportNoCopyText = view.findViewById(R.id.bmp_comm_irl_report_no_copy);
      deleteLayout = view.findViewById(R.id.bmp_comm_irl_delete_layout);//8.删除行
      deleteIcon = view.findViewById(R.id.bmp_comm_irll_delete);
      threeLayout = view.findViewById(R.id.bmp_comm_irll_three_layout);//9.不动产权利证号
      propertyRightNoLayout = view.findViewById(R.id.bmp_comm_irll_property_right_no_layout);
      propertyRightNoText = view.findViewById(R.id.bmp_comm_irll_property_right_no);
      fourLayout = view.findViewById(R.id.bmp_comm_irll_four_layout);//10.生成日期/报告状态
      generateDateLayout = view.findViewById(R.id.bmp_comm_irll_generate_date_layout);
      generateDateText = view.findViewById(R.id.bmp_comm_irll_generate_date);
      reportStatusLayout = view.findViewById(R.id.bmp_comm_irll_report_status_layout);
      reportStatusText = view.findViewById(R.id.bmp_comm_irll_report_status);
      fiveLayout = view.findViewById(R.id.bmp_comm_irll_five_layout);//11.制造商/产品编号
      producerProductNoLayout = view.findViewById(R.id.bmp_comm_irll_producer_product_no_layout);
      producerProductNoText = view.findViewById(R.id.bmp_comm_irll_producer_product_no);
      productNoCopyText = view.findViewById(R.id.bmp_comm_ictl_product_no_copy);
      sixLayout = view.findViewById(R.id.bmp_comm_irll_six_layout);//12.审核记录/查看详情
      approvalRecordLayout = view.findViewById(R.id.bmp_comm_irll_approval_record_layout);
      approvalRecordText = view.findViewById(R.id.bmp_comm_irll_approval_record);
      approvalRecordDetailText = view.findViewById(R.id.bmp_comm_irl_approval_record_detail);
      sevenLayout = view.findViewById(R.id.bmp_comm_irll_seven_layout);//13.指定审核
      specifyAuditLayout = view.findViewById(R.id.bmp_comm_irll_specify_audit_layout);
      specifyAuditText = view.findViewById(R.id.bmp_comm_irll_specify_audit);
      nineLayout = view.findViewById(R.id.bmp_comm_irll_nine_layout);//14.工程名称行
      projectNameText = view.findViewById(R.id.bmp_comm_irll_project_name);
      operateLayout = view.findViewById(R.id.bmp_comm_irll_operate_layout);//15.操作删除审核
      operateDeleteText = view.findViewById(R.id.bmp_comm_irl_operate_delete);
      operateApprovalText = view.findViewById(R.id.bmp_comm_irl_operate_approval);
    }
  }

  /**
   * Fills a type 31 row. After the delete area come the project name, property right number, date
   * and status, and the producer/product line, whose copy helper rebuilds the same combined
   * string.
   */
  private void bindReportLgdViewHolder(ReportLgdViewHolder holder, final int position, final AL_CheckReportListPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", BL_StringUtil.toValidString(itemData.getDeviceSpecies()), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.提示行
    ReportAdapterUtil.changeTipsShow(holder.zeroLayout, holder.tipsText, false, false, itemData);
    //6.报告编号行
    holder.oneLayout.setVisibility(View.VISIBLE);
    holder.reportNoText.setText(BL_StringUtil.toValidString(itemData.getReportNo()));
    holder.reportNoCopyText.setOnClickListener(v -> copyReportNoFromReportLgd(itemData, v));
    //7.删除按钮区域
    ReportAdapterUtil.changeDeleteShow(holder.deleteLayout, position, showAddButton, itemData, itemClickListener);
    //8.工程名称行
    holder.nineLayout.setVisibility(View.VISIBLE);
    // Project name, forced visible, in the place the use-company row takes in other report
    // layouts.
    holder.projectNameText.setText(BL_StringUtil.toValidString(itemData.getProjectName()));
    //9.不动产权利证号
    holder.threeLayout.setVisibility(View.VISIBLE);
    holder.propertyRightNoLayout.setVisibility(View.VISIBLE);
    holder.propertyRightNoText.setText(BL_StringUtil.toValidString(itemData.getPropertyRightNo()));
    //10.生成日期/报告状态
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.generateDateText.setText(BL_StringUtil.toValidString(itemData.getReportDate()));
    holder.reportStatusText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", itemData.getReportStatus(), itemData.getTenantId())));
    //11.制造商/产品编号
    holder.fiveLayout.setVisibility(View.VISIBLE);
    // Same "producer/product" format with "-" fallbacks as the species 2 check-plan row.
    holder.producerProductNoText.setText(
        String.format("%s/%s",
            BL_StringUtil.isValidString(itemData.getProducerNo())?itemData.getProducerNo():"-",
            BL_StringUtil.isValidString(itemData.getProductNo())?itemData.getProductNo():"-"));
    // copyProducerAndProductNoFromReport rebuilds the string from the entry, so the clipboard
    // matches the displayed text.
    holder.productNoCopyText.setOnClickListener(v -> copyProducerAndProductNoFromReport(itemData, v));
    //12.审核记录
    ReportAdapterUtil.changeApprovalRecordShow(holder.sixLayout, holder.approvalRecordText, false, holder.approvalRecordDetailText, position, itemData, itemClickListener);
    //14.指定审核
    ReportAdapterUtil.changeSpecifyAuditShow(holder.sevenLayout, holder.specifyAuditText, false, itemData);
    //15.操作区域
    ReportAdapterUtil.changeOperateShow(holder.operateLayout, false, true, holder.operateDeleteText, false, holder.operateApprovalText, position, itemData, itemClickListener);
  }

  /**
   * Holder for species 6 reports (type 34). It has the species 4 report field set, except that the
   * template row is elevenLayout; its own ids use bmp_comm_irly.
   */
  public class ReportYlrqViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout tagLayout;
    private TextView tagText;
    private TextView checkTypeText;
    private LinearLayout itemLayout;
    private LinearLayout chooseLayout;
    private ImageView chooseIcon;
    private LinearLayout contentLayout;
    private LinearLayout zeroLayout;
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private LinearLayout witnessInfoLayout;
    private LinearLayout oneLayout;
    private LinearLayout reportNoLayout;
    private TextView reportNoText;
    private TextView reportNoCopyText;
    private LinearLayout deleteLayout;
    private ImageView deleteIcon;
    private LinearLayout twoLayout;
    private LinearLayout useCompanyLayout;
    private TextView useCompanyText;
    private LinearLayout fourLayout;
    private LinearLayout generateDateLayout;
    private TextView generateDateText;
    private LinearLayout reportStatusLayout;
    private TextView reportStatusText;
    private LinearLayout fiveLayout;
    private LinearLayout incompanyCodeLayout;
    private TextView incompanyCodeText;
    private LinearLayout taskCodeLayout;
    private TextView taskCodeText;
    private LinearLayout sixLayout;
    private LinearLayout approvalRecordLayout;
    private TextView approvalRecordText;
    private TextView approvalRecordDetailText;
    private LinearLayout sevenLayout;
    private LinearLayout specifyAuditLayout;
    private TextView specifyAuditText;
    private LinearLayout tenLayout;
    private LinearLayout checkProofLayout;
    private TextView checkProofTitleText;
    private TextView checkProofText;
    private ImageView checkProofChooseIcon;
    private LinearLayout elevenLayout;
    private TextView checkTemplateText;
    private LinearLayout operateLayout;
    private TextView operateDeleteText;
    private TextView operateApprovalText;

    /**
     * Shares the item, choose, witness, copy, delete, approval detail and operate ids with the
     * other report layouts; everything else comes from bmp_comm_irly.
     */
    public ReportYlrqViewHolder(View view) {
      super(view);
      tagLayout = view.findViewById(R.id.bmp_comm_irly_tag_layout);
      tagText = view.findViewById(R.id.bmp_comm_irly_tag);
      checkTypeText = view.findViewById(R.id.bmp_comm_irly_check_type);
      itemLayout = view.findViewById(R.id.bmp_comm_irl_item_layout);
      chooseLayout = view.findViewById(R.id.bmp_comm_irl_choose_layout);
      chooseIcon = view.findViewById(R.id.bmp_comm_irly_choose);
      contentLayout = view.findViewById(R.id.bmp_comm_irly_content_layout);
      zeroLayout = view.findViewById(R.id.bmp_comm_irly_zero_layout);
      tipsLayout = view.findViewById(R.id.bmp_comm_irly_tips_layout);
      tipsText = view.findViewById(R.id.bmp_comm_irly_tips);
      witnessInfoLayout = view.findViewById(R.id.bmp_comm_irl_witness_info_layout);
      oneLayout = view.findViewById(R.id.bmp_comm_irly_one_layout);
      reportNoLayout = view.findViewById(R.id.bmp_comm_irly_report_no_layout);
      reportNoText = view.findViewById(R.id.bmp_comm_irly_report_no);
      reportNoCopyText = view.findViewById(R.id.bmp_comm_irl_report_no_copy);
      deleteLayout = view.findViewById(R.id.bmp_comm_irl_delete_layout);
      deleteIcon = view.findViewById(R.id.bmp_comm_irly_delete);
      twoLayout = view.findViewById(R.id.bmp_comm_irly_two_layout);
      useCompanyLayout = view.findViewById(R.id.bmp_comm_irly_use_company_layout);
      useCompanyText = view.findViewById(R.id.bmp_comm_irly_use_company);
      fourLayout = view.findViewById(R.id.bmp_comm_irly_four_layout);
      generateDateLayout = view.findViewById(R.id.bmp_comm_irly_generate_date_layout);
      generateDateText = view.findViewById(R.id.bmp_comm_irly_generate_date);
      reportStatusLayout = view.findViewById(R.id.bmp_comm_irly_report_status_layout);
      reportStatusText = view.findViewById(R.id.bmp_comm_irly_report_status);
      fiveLayout = view.findViewById(R.id.bmp_comm_irly_five_layout);
      incompanyCodeLayout = view.findViewById(R.id.bmp_comm_irly_incompany_code_layout);
      incompanyCodeText = view.findViewById(R.id.bmp_comm_irly_incompany_code);
      taskCodeLayout = view.findViewById(R.id.bmp_comm_irly_task_code_layout);
      taskCodeText = view.findViewById(R.id.bmp_comm_irly_task_code);
      sixLayout = view.findViewById(R.id.bmp_comm_irly_six_layout);
      approvalRecordLayout = view.findViewById(R.id.bmp_comm_irly_approval_record_layout);
      approvalRecordText = view.findViewById(R.id.bmp_comm_irly_approval_record);
      approvalRecordDetailText = view.findViewById(R.id.bmp_comm_irl_approval_record_detail);
      sevenLayout = view.findViewById(R.id.bmp_comm_irly_seven_layout);
      specifyAuditLayout = view.findViewById(R.id.bmp_comm_irly_specify_audit_layout);
      specifyAuditText = view.findViewById(R.id.bmp_comm_irly_specify_audit);
      tenLayout = view.findViewById(R.id.bmp_comm_irly_ten_layout);
      checkProofLayout = view.findViewById(R.id.bmp_comm_irly_check_proof_layout);
      checkProofTitleText = view.findViewById(R.id.bmp_comm_irly_check_proof_title);
      checkProofText = view.findViewById(R.id.bmp_comm_irly_check_proof);
      checkProofChooseIcon = view.findViewById(R.id.bmp_comm_irly_check_proof_choose);
      elevenLayout = view.findViewById(R.id.bmp_comm_irly_eleven_layout);
      checkTemplateText = view.findViewById(R.id.bmp_comm_irly_check_template);
      operateLayout = view.findViewById(R.id.bmp_comm_irly_operate_layout);
      operateDeleteText = view.findViewById(R.id.bmp_comm_irl_operate_delete);
      operateApprovalText = view.findViewById(R.id.bmp_comm_irl_operate_approval);
    }
  }

  /**
   * Fills a type 34 row with the species 4 report steps. The only argument that differs is true
   * for the proof helper.
   */
  private void bindReportYlrqViewHolder(ReportYlrqViewHolder holder, final int position, final AL_CheckReportListPojo itemData) {
    //1.内容区区域
    BaseAdapterUtil.commChangeItemLayoutShow(holder.itemLayout, position, itemData, true, null, itemClickListener);
    //2.标签区域
    BaseAdapterUtil.commChangeTagShow(holder.tagLayout, holder.tagText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("business_scope", BL_StringUtil.toValidString(itemData.getDeviceSpecies()), itemData.getTenantId()),
        holder.checkTypeText,
        AL_DictDataUtil.getInstance()
            .getDictValueByKeyWithTenant("check_type", itemData.getCheckType(), itemData.getTenantId()),
        true);
    //4.选中区域
    BaseAdapterUtil.commChangeChooseLayoutShow(holder.chooseLayout, holder.chooseIcon, position, itemData, false, itemClickListener);
    //5.提示行
    ReportAdapterUtil.changeTipsShow(holder.zeroLayout, holder.tipsText, false, false, itemData);
    //6.报告编号行
    holder.oneLayout.setVisibility(View.VISIBLE);
    holder.reportNoText.setText(BL_StringUtil.toValidString(itemData.getReportNo()));
    // copyReportNoFromReportYlrq copies the report number like the other report copy helpers.
    holder.reportNoCopyText.setOnClickListener(v -> copyReportNoFromReportYlrq(itemData, v));
    //7.删除按钮区域
    ReportAdapterUtil.changeDeleteShow(holder.deleteLayout, position, showAddButton, itemData, itemClickListener);
    //8.使用单位行
    holder.twoLayout.setVisibility(View.VISIBLE);
    holder.useCompanyText.setText(BL_StringUtil.toValidString(itemData.getPropertyCompanyName()));
    //9.检验依据
    holder.tenLayout.setVisibility(View.VISIBLE);
    // The one proof call in this adapter that passes true as its second argument; every other
    // proof call passes false.
    ReportAdapterUtil.changeProofLayoutShow(activity, true, holder.checkProofTitleText, holder.checkProofLayout, holder.checkProofText, holder.checkProofChooseIcon, itemData);
    //10.检验模板
    holder.elevenLayout.setVisibility(View.VISIBLE);
    holder.checkTemplateText.setText(BL_StringUtil.toValidString(itemData.getTemplateName()));
    //11.生成日期/报告状态
    holder.fourLayout.setVisibility(View.VISIBLE);
    holder.generateDateText.setText(BL_StringUtil.toValidString(itemData.getReportDate()));
    // Report status label, resolved with the tenant-scoped report_status dictionary.
    holder.reportStatusText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_status", itemData.getReportStatus(), itemData.getTenantId())));
    //12.企业编码/任务编码
    holder.fiveLayout.setVisibility(View.VISIBLE);
    holder.incompanyCodeText.setText(BL_StringUtil.toValidString(itemData.getInCompanyNo()));
    holder.taskCodeText.setText(BL_StringUtil.toValidString(itemData.getFileNo()));
    //13.审核记录
    ReportAdapterUtil.changeApprovalRecordShow(holder.sixLayout, holder.approvalRecordText, false, holder.approvalRecordDetailText, position, itemData, itemClickListener);
    //14.指定审核
    ReportAdapterUtil.changeSpecifyAuditShow(holder.sevenLayout, holder.specifyAuditText, false, itemData);
    //15.操作区域
    ReportAdapterUtil.changeOperateShow(holder.operateLayout, false, true, holder.operateDeleteText, false, holder.operateApprovalText, position, itemData, itemClickListener);
  }


  /**
   * Opens navigation to the entry's address string, wrapped by toValidStr, through
   * AL_AppUtil.navigation on the adapter's activity.
   */
  private void navigateToAddress(AL_ApplyFormListBean itemData, View view) {
    AL_AppUtil.navigation(activity, 18
        , LbStrUtil.toValidStr(itemData.getAddrStr()));
  }

  /**
   * Forwards a type 10 row click with the position and entry captured at bind time. It reads
   * itemClickListener at click time, so the field must still be non-null then; the bind only
   * attaches this when it was non-null.
   */
  private void onApplyFormClick(int position, AL_ApplyFormListBean itemData, View view) {
    itemClickListener.onClick(view, position, itemData);
  }

  /**
   * Same forwarding for type 11 rows, with the same need for the listener to still be set at click
   * time.
   */
  private void onApplyFormSscClick(int position, AL_ApplyFormListBean itemData, View view) {
    itemClickListener.onClick(view, position, itemData);
  }

  /*复制 item function*/
  private void copyDeviceCodeFromPlan(AL_CheckPlanPojo itemData, View v){
    // Copies the device code, wrapped by toValidString, then confirms with a short toast on the
    // activity.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyDeviceCodeFromSystemPlan(AL_CheckPlanPojo itemData, View v){
    // Same copy and toast as copyDeviceCodeFromPlan; it serves the species 2 check-plan row.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyProducerAndProductNo(AL_CheckPlanPojo itemData, View v){
    // Builds the clipboard text with the same "producer/product" and "-" rules as the species 2
    // row's display, so what is copied matches what is shown.
    BL_AppUtil.clipContentToBoard(
        String.format("%s/%s",
            BL_StringUtil.isValidString(itemData.getProducerNo())?itemData.getProducerNo():"-",
            BL_StringUtil.isValidString(itemData.getProductNo())?itemData.getProductNo():"-"));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyReportNoFromReport(AL_CheckReportListPojo itemData, View v){
    // Copies the report number of a type 30 row, wrapped by toValidString, and confirms with a
    // toast.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getReportNo()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyProducerAndProductNoFromReport(AL_CheckReportListPojo itemData, View v){
    // Report counterpart of copyProducerAndProductNo, matching the type 31 display string.
    BL_AppUtil.clipContentToBoard(
        String.format("%s/%s",
            BL_StringUtil.isValidString(itemData.getProducerNo())?itemData.getProducerNo():"-",
            BL_StringUtil.isValidString(itemData.getProductNo())?itemData.getProductNo():"-"));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyDeviceCodeFromTask(AL_CheckPlanPojo itemData, View v){
    // Copies the device code for the species 6 check-plan row, the same value and toast as the
    // other device-code helpers.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getDeviceCode()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyReportNoFromReportLgd(AL_CheckReportListPojo itemData, View v){
    // Report number copy for the species 2 report row.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getReportNo()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyReportNoFromReportGyogd(AL_CheckReportListPojo itemData, View v){
    // Report number copy for the species 4 report row.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getReportNo()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyReportNoFromReportGyegd(AL_CheckReportListPojo itemData, View v){
    // Report number copy for the species 5 report row.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getReportNo()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void copyReportNoFromReportYlrq(AL_CheckReportListPojo itemData, View v){
    // Report number copy for the species 6 report row.
    BL_AppUtil.clipContentToBoard(BL_StringUtil.toValidString(itemData.getReportNo()));
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
  }

  /**
   * Wires the add row. The listener receives null as the data, so a receiver can tell the add row
   * apart from entry rows. Without a listener this method attaches nothing.
   */
  private void bindAddViewHolder(AddViewHolder holder, final int position) {
    if (itemClickListener != null) {
      holder.itemLayout.setOnClickListener(v -> itemClickListener.onClick(v, position, null));
    }
  }

  /**
   * Stores the listener used by every later bind. Rows already bound keep the listener they were
   * given until they are bound again, so it should be set before the list is shown or followed by
   * a notify call.
   */
  public void setOnItemViewClickListener(OnItemViewClickListenerComm<IChooseData> onItemViewClickListener) {
    this.itemClickListener = onItemViewClickListener;
  }

}
