/*
 * Binds a list of AL_ChooseListPojo entries into rows, each with a radio button that mirrors the
 * entry's choose flag, its value text, and a drill-down area. The chained setters store edit, add
 * and unified-payment flags that onBindViewHolder reads at bind time, so they must be set before
 * rows are bound or be followed by a refresh. isDownValid decides both the drill-down text colour
 * and whether a tap on that area reaches the listener or only shows a toast. Taps on the row and
 * on the drill-down area both go to one shared listener, with the position and the entry.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class UserMaterialListAdapter extends RecyclerView.Adapter<UserMaterialListAdapter.UserMaterialListViewHolder>{
	
	private Context context;
	private boolean isEdit = false;// 是否可编辑
	private boolean isAdd = false;// 是否是新增(新增时不显示下查)
	private boolean isUnifiedPayment = false;// 是否是合并支付去校验下查显示
	private List<AL_ChooseListPojo> data;
	private OnItemViewClickListenerComm<AL_ChooseListPojo> listener;
	
	public class UserMaterialListViewHolder extends RecyclerView.ViewHolder{
		
		LinearLayout item_layout;
		RadioButton item_choose;
		TextView item_show;
		LinearLayout item_down_layout;
		TextView item_down;
		
		public UserMaterialListViewHolder(View itemView) {
			super(itemView);
			
			item_layout = itemView.findViewById(R.id.bmp_comm_iuml_item_layout);
			item_choose = itemView.findViewById(R.id.bmp_comm_iuml_item_choose);
			item_show = itemView.findViewById(R.id.bmp_comm_iuml_item_show);
			item_down_layout = itemView.findViewById(R.id.bmp_comm_iuml_item_down_layout);
			item_down = itemView.findViewById(R.id.bmp_comm_iuml_item_down);
		}
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param data
	 */
	public UserMaterialListAdapter(Context context,List<AL_ChooseListPojo> data){
		this.context = context;
		this.data = data;
	}
	
	/**
	 * 下查是否有效
	 * @param pojo
	 * @return
	 */
	private boolean isDownValid(AL_ChooseListPojo pojo)
	{
		// In add mode the drill-down is never valid, which matches the bind step that hides its
		// layout.
		if(isAdd)
		{
			return false;
		}
		
		// A null entry, or one whose value BL_StringUtil rejects, is not drillable, and the
		// contains checks below are then skipped.
		if(pojo==null || !BL_StringUtil.isValidString(pojo.getValue()))
		{
			return false;
		}
		
		if(!isUnifiedPayment)
		{
			return true;
		}
		
		// Under unified payment, a value that mentions 缴费 passes only if it also mentions 合并. For
		// example, a value with 缴费 but no 合并 gives false, and a value with neither gives true.
		return !pojo.getValue().contains("缴费") || pojo.getValue().contains("合并");
	}
	
	@Override
	public int getItemCount() {
		// A null entry still takes a row; onBindViewHolder returns early for it and leaves the
		// views unbound.
		return data.size();
	}
	
	/**
	 * 设置是否是新增
	 * @param isAdd
	 * @return
	 */
	public UserMaterialListAdapter setAdd(boolean isAdd)
	{
		this.isAdd = isAdd;
		return this;
	}
	
	/**
	 * 设置是否可编辑
	 * @param isEdit
	 * @return
	 */
	public UserMaterialListAdapter setEdit(boolean isEdit) {
		this.isEdit = isEdit;
		return this;
	}
	
	/**
	 * 设置点击事件
	 * @param listener
	 * @return
	 */
	public UserMaterialListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<AL_ChooseListPojo> listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * 设置是否是合并支付
	 * @param isUnifiedPayment
	 * @return
	 */
	public UserMaterialListAdapter setUnifiedPayment(boolean isUnifiedPayment) {
		this.isUnifiedPayment = isUnifiedPayment;
		return this;
	}
	
	@Override
	public void onBindViewHolder(@NonNull UserMaterialListViewHolder holder, int position)
	{
		// An out-of-range position or a null entry returns before any view is touched, so a
		// recycled row keeps its previous content.
		if(data == null) return;
		
		if (position < 0 || position > data.size()-1) return;
		
		if(data.get(position) == null) return;
		
		//取出数据
		final AL_ChooseListPojo pojo = data.get(position);
		
		//设置值
		holder.item_choose.setChecked(pojo.isChoose());
		holder.item_show.setText(BL_StringUtil.toValidString(pojo.getValue()));
		
		// The radio button only mirrors pojo.isChoose(). Taps are handled by item_layout, and
		// while isEdit is false that disabled layout does not deliver clicks.
		holder.item_choose.setClickable(false);
		holder.item_layout.setEnabled(isEdit);
		
		// The drill-down area is hidden in add mode and shown otherwise. Its text is blue when
		// isDownValid passes and black when it fails.
		holder.item_down_layout.setVisibility(isAdd?View.GONE:View.VISIBLE);
		holder.item_down.setTextColor(BL_ColorUtil.getResColor(isDownValid(pojo) ? R.color.bl_tc_blue : R.color.bl_tc_black));
		
		//设置点击事件
		if(listener != null) {
			// The drill-down tap rechecks isDownValid at click time, so flag changes made after
			// binding apply. A failing entry shows the toast and does not reach the listener.
			holder.item_down_layout.setOnClickListener((v)->{
				
				if(!isDownValid(pojo))
				{
					AL_DialogUtil.showToast("该申请单已关联合并支付,不允许独立支付!");
					return;
				}
				
				// The position passed is the one captured when this row was last bound.
				listener.onClick(v, position, pojo);
			});
			
			holder.item_layout.setOnClickListener((v)->{
				listener.onClick(v, position, pojo);
			});
		}
	}
	
	@Override
	@NonNull
	public UserMaterialListViewHolder onCreateViewHolder(
		@NonNull ViewGroup parent, int viewType)
	{
		// The row is inflated against parent without attaching it, so its layout params come from
		// parent and RecyclerView adds the view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_user_material_list, parent,false);
		return new UserMaterialListViewHolder(view);
	}
}
