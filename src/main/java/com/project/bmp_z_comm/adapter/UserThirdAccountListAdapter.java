/*
 * Lists third-party account entries, optionally followed by one add row at the end. getItemCount
 * adds that row when showAdd is set, and getItemViewType gives the add type to the position equal
 * to the data size. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches by holder class. Content rows show the platform type looked up in the
 * third_platform_type dictionary, the account, the password in an EditText with a show/hide
 * toggle, a role name from ThirdAccountUtil, and a delete area only when showDelete is set. Row,
 * delete and add taps all go to one listener, and the add row passes a null item.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.bmp_z_comm.util.ThirdAccountUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/** 
 * 三方账号列表适配器
 */
public class UserThirdAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/** 内容项 */
	private static final int ITEM_TYPE_NORMAL = 14041;
	/** 新增项 */
	private static final int ITEM_TYPE_ADD = 14042;
	/** 上下文 */
	private Context mContext;
	/** 数据源 */
	private List<LaUserThirdAccountPojo> mData;
	/** 点击事件 */
	private OnItemViewClickListenerComm<LaUserThirdAccountPojo> mListener;
	/** 是否显示删除(默认false) */
	private boolean showDelete = false;
	/** 是否显示新增(默认false) */
	private boolean showAdd = false;

	/** ViewHolder */
	public class UserThirdAccountListViewHolder extends RecyclerView.ViewHolder{
		
		/**
		 * Views of one content row, found once in the constructor; each bind resets their
		 * visibility, text and handlers.
		 */
		private LinearLayout item_layout;
		private LinearLayout one_layout;
		private LinearLayout platform_type_layout;
		private TextView platform_type;
		private LinearLayout delete_layout;
		private ImageView delete;
		private LinearLayout two_layout;
		private LinearLayout account_layout;
		private TextView account;
		private LinearLayout pwd_layout;
		private EditText pwd;
		private ImageView pwd_change;
		private LinearLayout three_layout;
		private LinearLayout role_layout;
		private TextView role;

		public UserThirdAccountListViewHolder(View itemView) {
			super(itemView);
			
			item_layout = itemView.findViewById(R.id.bmp_comm_iutal_item_layout);
            one_layout = itemView.findViewById(R.id.bmp_comm_iutal_one_layout);
            platform_type_layout = itemView.findViewById(R.id.bmp_comm_iutal_platform_type_layout);
            platform_type = itemView.findViewById(R.id.bmp_comm_iutal_platform_type);
            delete_layout = itemView.findViewById(R.id.bmp_comm_iutal_delete_layout);
            delete = itemView.findViewById(R.id.bmp_comm_iutal_delete);
            two_layout = itemView.findViewById(R.id.bmp_comm_iutal_two_layout);
            account_layout = itemView.findViewById(R.id.bmp_comm_iutal_account_layout);
            account = itemView.findViewById(R.id.bmp_comm_iutal_account);
            pwd_layout = itemView.findViewById(R.id.bmp_comm_iutal_pwd_layout);
            pwd = itemView.findViewById(R.id.bmp_comm_iutal_pwd);
            pwd_change = itemView.findViewById(R.id.bmp_comm_iutal_pwd_change);
            three_layout = itemView.findViewById(R.id.bmp_comm_iutal_three_layout);
            role_layout = itemView.findViewById(R.id.bmp_comm_iutal_role_layout);
            role = itemView.findViewById(R.id.bmp_comm_iutal_role);
		}
	}

	/** AddViewHolder */
	public class UserThirdAccountListAddViewHolder extends RecyclerView.ViewHolder{

	    LinearLayout item_layout;

	    public UserThirdAccountListAddViewHolder(View itemView) {
	        super(itemView);

	        item_layout = itemView.findViewById(R.id.bmp_comm_ia_item_layout);
	    }
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param data
	 */
	public UserThirdAccountListAdapter(Context context,List<LaUserThirdAccountPojo> data) {
		// The list is kept by reference, so edits to it only show after the caller notifies the
		// adapter.
		this.mContext 	= context;
		this.mData 		= data;
	}
	
	@Override
	public int getItemCount() {
		// A null list counts as zero content rows. With showAdd the add row comes last; for
		// example, 3 accounts give 4 rows, and position 3 is the add row.
		return (mData!=null?mData.size():0)+(showAdd?1:0);
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// Only the position equal to the list size is the add type, and that position exists only
		// when showAdd makes the count one larger.
		if(position == mData.size())
		{
			return ITEM_TYPE_ADD;
		}
		return ITEM_TYPE_NORMAL;
	}
	
	/**
	 * 绑定添加项数据
	 * @param holder
	 * @param position
	 */
	private void bindAddViewHolder(UserThirdAccountListAddViewHolder holder,final int position)
	{	
		// 新增项点击事件
		holder.item_layout.setOnClickListener((view)-> {

			// The listener is read at click time, so one set after binding still receives add
			// taps. The item passed is null, unlike the item from content-row taps.
			if (mListener != null) {
				mListener.onClick(view, position, null);
			}
		});
	}

	/**
	 * 绑定内容项数据
	 * @param holder
	 * @param position
	 */
	private void bindContentViewHolder(UserThirdAccountListViewHolder holder,final int position)
	{
		// 值无效处理
		if (position < 0 || position > mData.size()-1) return;
		// 取得当前值
		if (mData.get(position) == null) return;
		// 取得当前Pojo
		final LaUserThirdAccountPojo pojo = mData.get(position);

		//item_layout(点击事件)
		holder.item_layout.setOnClickListener((view)->{
			//点击事件
			if(mListener != null)
			{
				// A row tap and a delete tap make the same onClick call with the same position and
				// account; only the view argument differs.
				mListener.onClick(view, position,pojo);
			}
		});

        // one_layout
        holder.one_layout.setVisibility(View.VISIBLE);
        // platform_type_layout
        holder.platform_type_layout.setVisibility(View.VISIBLE);
        // platform_type
        holder.platform_type.setText(AL_DictDataUtil.getInstance().getDictValueByKey("third_platform_type", LbStrUtil.toValidStr(pojo.getThirdPlatformType())));
        // delete_layout
        holder.delete_layout.setVisibility(showDelete?View.VISIBLE:View.GONE);
        // delete(点击事件)
        holder.delete_layout.setOnClickListener((view)->{

            //点击事件
            if(mListener != null) {
                // Here the view argument is delete_layout. Because the layout is GONE when
                // showDelete is false, this handler cannot be reached then.
                mListener.onClick(view, position,pojo);
            }
        });
        // two_layout
        holder.two_layout.setVisibility(View.VISIBLE);
        // account_layout
        holder.account_layout.setVisibility(View.VISIBLE);
        // account
        holder.account.setText(LbStrUtil.toValidStr(pojo.getThirdPlatformAccount()));
        // pwd_layout
        holder.pwd_layout.setVisibility(View.VISIBLE);
        // pwd
        holder.pwd.setText(LbStrUtil.toValidStr(pojo.getThirdPlatformPwd()));
        // pwd_change
        holder.pwd_change.setImageResource(BL_AppUtil.isPassWordShow(holder.pwd)?R.drawable.bl_vector_pwd_hide_black:R.drawable.bl_vector_pwd_show_black);
        // A reused holder keeps its EditText's show state, so the icon is read from the EditText
        // at bind and again after each toggle. It shows the hide icon while the password is
        // hidden and the show icon while it is visible.
        holder.pwd_change.setOnClickListener((view)-> {
            // 切换
            BL_AppUtil.changePassWordShow(holder.pwd);
            holder.pwd_change.setImageResource(BL_AppUtil.isPassWordShow(holder.pwd)?R.drawable.bl_vector_pwd_hide_black:R.drawable.bl_vector_pwd_show_black);
        });
        // three_layout
        holder.three_layout.setVisibility(View.VISIBLE);
        // role_layout
        holder.role_layout.setVisibility(View.VISIBLE);
        // role
        holder.role.setText(ThirdAccountUtil.getRoleName(pojo.getRole()));
	}
		
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{	
		// Dispatch is by holder class, so each holder goes to the bind method that matches the
		// layout it was created with.
		if(holder instanceof UserThirdAccountListAddViewHolder)
		{
			bindAddViewHolder((UserThirdAccountListAddViewHolder)holder, position);
		}
		else if(holder instanceof UserThirdAccountListViewHolder)
		{
			bindContentViewHolder((UserThirdAccountListViewHolder)holder, position);
		}
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder
			(@NonNull ViewGroup parent, int viewType)
	{
		// Any type other than ITEM_TYPE_ADD gets the content layout.
		if (viewType == ITEM_TYPE_ADD)
		{
			View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_add, parent, false);
			return new UserThirdAccountListAdapter.UserThirdAccountListAddViewHolder(view);
		}

		View view = LayoutInflater.from(mContext).inflate(R.layout.bmp_comm_item_user_third_account_list, parent, false);
		return new UserThirdAccountListViewHolder(view);
	}

	/**
	 * 设置是否显示添加项
	 * @param showAdd
	 * @return
	 */
	public UserThirdAccountListAdapter setShowAdd(boolean showAdd) {
		// This changes the item count, so the add row appears or disappears only after the caller
		// notifies the adapter.
		this.showAdd = showAdd;
		return this;
	}
	
	/**
	 * 设置是否显示删除
	 * @param showDelete
	 * @return
	 */
	public UserThirdAccountListAdapter setShowDelete(boolean showDelete) {
		// This is read at bind time, so rows already bound keep their delete visibility until they
		// are rebound.
		this.showDelete = showDelete;
		return this;
	}
	
	/**
	 * 设置点击事件
	 * @param mListener
	 * @return
	 */
	public UserThirdAccountListAdapter setOnItemViewClickListener(OnItemViewClickListenerComm<LaUserThirdAccountPojo> mListener) {
		// Every handler reads mListener when clicked, so a new listener applies to rows already
		// bound without rebinding them.
		this.mListener = mListener;
		return this;
	}
}
