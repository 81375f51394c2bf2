package com.project.zz_applibrary.adapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputBtnPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputSearchPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * BP is the type of the bound pojo. Callbacks cast getBindPojo() to BP unchecked, so every page
 * item given to this adapter must be bound to a BP.
 */
public class AL_PageItemAdapter<BP> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region 成员变量

    private AppCompatActivity activity;

    /** 值改变回调接口类 */
    private ValueChangeCallBack<BP> mVcCb;

    /** 文件项改变回调接口类 */
    private FileEditCallBack<BP> mFeCb;

    //endregion

    //region 内部类

    public interface ValueChangeCallBack<P> {
        /**
         * Fired after the bound property has been written, with the page item position and its
         * bound pojo.
         */
        void onValueChange(int position, P p); //值改变回调
    }

    public interface FileEditCallBack<P> {
        /**
         * Fired when a file's operate button is pressed. It receives the parent item position, and
         * the list is not changed before the call.
         */
        void gotoOperateFile(int position, AL_PIFilePojo<P> pageItemPojo, LaFilePojo fileInfoPojo); //文件操作回调
    }

    /** 输入搜索项ViewHolder */
    public static class AL_PIInputSearchViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView title;
        ImageView help;
        LinearLayout content_layout;
        EditText value;
        TextView unit;
        ImageView search;

        /**
         * All views are looked up once here. The text-change handlers use title, content_layout,
         * value, unit and search to switch the layout without rebinding.
         */
        public AL_PIInputSearchViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.al_ipisr_item_layout);
            title = itemView.findViewById(R.id.al_ipisr_title);
            help = itemView.findViewById(R.id.al_ipisr_help);
            content_layout = itemView.findViewById(R.id.al_ipisr_content_layout);
            value = itemView.findViewById(R.id.al_ipisr_value);
            unit = itemView.findViewById(R.id.al_ipisr_unit);
            search = itemView.findViewById(R.id.al_ipisr_search);

        }
    }

    //endregion

    //region ItemClick响应

    //region 选择项

    private void onChooseLayoutPicked(AL_PIChoosePojo<BP> pojo, int position, AL_ChooseListPojo chooseListPojo) {
        // A pick with no code or a blank code is dropped before the edit check, so it never
        // touches the map.
        if (chooseListPojo == null || LbStrUtil.isBlank(chooseListPojo.getCode())) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果和原来的一致，不处理后续逻辑
        if (LbStrUtil.toValidStr(chooseListPojo.getCode()).equals(pojo.getValue())) {
            return;
        }

        //先清空原来的选择列表，再设值
        pojo.getChooseMap().clear(); //清空原来的选择列表
        pojo.getChooseMap().put(chooseListPojo.getCode(), chooseListPojo); //加入新的选择

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        //传递到界面变化
        if (mVcCb != null){
            // The cast is unchecked. A bound pojo of another type fails only where the listener
            // uses it.
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 选择项点击响应
     */
    private void onChooseLayoutClick(AL_PIChoosePojo<BP> pojo, int position, View view) {
        // The picker reports back through this consumer. Position and pojo are captured now, and
        // the edit check runs only when a pick arrives.
        LbConsumer<AL_ChooseListPojo> consumer = chooseListPojo -> onChooseLayoutPicked(pojo, position, chooseListPojo);

        //从对象设置属性选择列表,确保选择情况
        initPIChooseListData(pojo); //计算好数据再去选择

        // The filter flag only chooses which picker dialog is used. Both pass the same list and
        // consumer.
        if (pojo.isFilter()){
            //弹出选择列表
            AL_DialogUtil.showPojoPickerFilter(activity, pojo.getDataList(), consumer);
        }else {
            //弹出选择列表
            AL_DialogUtil.showPojoPicker(activity, pojo.getDataList(), consumer);
        }

    }

    /**
     * 选择项清空按钮点击响应
     */
    private void onChooseLayoutClear(AL_PIChoosePojo<BP> pojo, int position, View view) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        // Clearing an already blank value returns early, so no redraw or callback fires.
        if (LbStrUtil.isBlank(pojo.getValue())) {
            return;
        }

        //清空原来的选择列表
        pojo.getChooseMap().clear(); //清空原来的选择列表
        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 选择项列表子项点击响应
     *
     * @param view                 点击触发对应view
     * @param position             页面项位置
     * @param chooseListPojo       触发子项对应数据
     *                             <p>
     *                             |♦ 该点击事件参与设置PageItemPojo pojo的Choose相关
     *                             |♦ 该点击事件修改PageItemPojo pojo的Value
     *                             |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onChooseListHorizontalPicked(AL_PIChoosePojo<BP> pojo,
                                              AL_ChooseCbListAdapter adapter,
                                              int position, View view, AL_ChooseListPojo chooseListPojo) {
        // A child with a blank code can't be keyed in the choose map, so it is ignored.
        if (chooseListPojo == null || LbStrUtil.isBlank(chooseListPojo.getCode())) {
            return;
        }

        //做空判断，不做用
        if (pojo == null) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //先记录原始值，以作对比结果
        String originValue = LbStrUtil.toValidStr(pojo.getValue());

        //变更选择
        if (chooseListPojo.isMultiple()) { //是多选，切换选择状态
            chooseListPojo.setChoose(!chooseListPojo.isChoose());
            if (chooseListPojo.isChoose()) {
                pojo.getChooseMap().put(chooseListPojo.getCode(), chooseListPojo);
            } else {
                pojo.getChooseMap().remove(chooseListPojo.getCode());
            }
        } else { //非多选，只能选一个
            //触发项最终的选择状态：允许取消且已选中时，再次点击即取消
            boolean toChoose = true;
            // In single-choice mode a click on an already chosen entry unchecks it only when
            // isNotNullChange() is false. When it is true the entry stays chosen, so the value can
            // never be cleared this way. Example: entry "A" is chosen and clicked again; with
            // isNotNullChange() false it ends unchosen, with true it stays chosen.
            if (!pojo.isNotNullChange() && chooseListPojo.isChoose()) {
                toChoose = false;
            }
            AL_ChooseListPojo chooseListPojoKick = null; //记录触发的那一个
            // A null data list is handled as empty. No entry is then recorded as clicked, and
            // nothing is put into the map.
            for (AL_ChooseListPojo chooseListPojoNew : pojo.getDataList() != null ? pojo.getDataList() : new ArrayList<AL_ChooseListPojo>()) {
                if (chooseListPojoNew == null || LbStrUtil.isBlank(chooseListPojoNew.getCode())) {//过虑异常值
                    continue;
                }

                // The entry that gets chosen is the matching instance from the data list, not the
                // object passed in. If two entries share a code, the last one in list order wins.
                if (LbStrUtil.toValidStr(chooseListPojo.getCode()).equals(chooseListPojoNew.getCode())) { //当前选择项
                    chooseListPojoKick = chooseListPojoNew; //记录触发的那一个
                }
                // Multiple-choice entries keep their flag and map entry when a single-choice entry
                // is clicked. Only single-choice entries are reset before the clicked one is set.
                if (chooseListPojoNew.isMultiple()) { //多选项不干预机制
                    continue;
                }
                //清除单选项的选择状态
                chooseListPojoNew.setChoose(false);
                pojo.getChooseMap().remove(chooseListPojoNew.getCode());
            }
            if (chooseListPojoKick != null && LbStrUtil.isNotBlank(chooseListPojoKick.getCode())) { //确定下当前选择状态
                chooseListPojoKick.setChoose(toChoose);
                if (toChoose) {//选中,更新到对象
                    pojo.getChooseMap().put(chooseListPojoKick.getCode(), chooseListPojoKick);
                }
            }
        }

        // The child list is redrawn even when the value ends up unchanged, because the choose
        // flags may still have changed. This method does not call notifyItemChanged for the page
        // item.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        //如果和原来的一致，不处理后续逻辑
        if (LbChooseUtil.isSame(originValue, LbStrUtil.toValidStr(pojo.getValue()))) {
            return;
        }

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 选择列表子项点击响应
     *
     * @param view                 点击触发对应view
     * @param position             页面项位置
     * @param chooseListPojo       触发子项对应数据
     *                             <p>
     *                             |♦ 该点击事件参与设置PageItemPojo pojo的Choose相关
     *                             |♦ 该点击事件修改PageItemPojo pojo的Value
     *                             |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onChooseListVerticalPicked(AL_PIChoosePojo<BP> pojo,
                                            AL_ChooseCbListAdapter adapter,
                                            int position, View view, AL_ChooseListPojo chooseListPojo) {
        if (chooseListPojo == null || LbStrUtil.isBlank(chooseListPojo.getCode())) {
            return;
        }

        //做空判断，不做用
        if (pojo == null) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //先记录原始值，以作对比结果
        String originValue = LbStrUtil.toValidStr(pojo.getValue());

        //变更选择
        if (chooseListPojo.isMultiple()) { //是多选，切换选择状态
            chooseListPojo.setChoose(!chooseListPojo.isChoose());
            if (chooseListPojo.isChoose()) {
                pojo.getChooseMap().put(chooseListPojo.getCode(), chooseListPojo);
            } else {
                pojo.getChooseMap().remove(chooseListPojo.getCode());
            }

        } else { //非多选，只能选一个
            //触发项最终的选择状态：允许取消且已选中时，再次点击即取消
            boolean toChoose = true;
            // Same rule as the horizontal list: a repeated click unchecks a single-choice entry
            // only when isNotNullChange() is false.
            if (!pojo.isNotNullChange() && chooseListPojo.isChoose()) {
                toChoose = false;
            }
            AL_ChooseListPojo chooseListPojoKick = null; //记录触发的那一个
            for (AL_ChooseListPojo chooseListPojoNew : pojo.getDataList() != null ? pojo.getDataList() : new ArrayList<AL_ChooseListPojo>()) {
                if (chooseListPojoNew == null || LbStrUtil.isBlank(chooseListPojoNew.getCode())) {//过虑异常值
                    continue;
                }

                if (LbStrUtil.toValidStr(chooseListPojo.getCode()).equals(chooseListPojoNew.getCode())) { //当前选择项
                    chooseListPojoKick = chooseListPojoNew; //记录触发的那一个
                }
                if (chooseListPojoNew.isMultiple()) { //多选项不干预机制
                    continue;
                }
                //清除单选项的选择状态
                chooseListPojoNew.setChoose(false);
                pojo.getChooseMap().remove(chooseListPojoNew.getCode());
            }
            if (chooseListPojoKick != null && LbStrUtil.isNotBlank(chooseListPojoKick.getCode())) { //确定下当前选择状态
                chooseListPojoKick.setChoose(toChoose);
                if (toChoose) {//选中,更新到对象
                    pojo.getChooseMap().put(chooseListPojoKick.getCode(), chooseListPojoKick);
                }
            }

        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        //如果和原来的一致，不处理后续逻辑
        if (LbChooseUtil.isSame(originValue, LbStrUtil.toValidStr(pojo.getValue()))) {
            return;
        }

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    //endregion

    //region 日期项

    /**
     * 日期项选择Dialog确定点击后的点击响应
     * @param pojo
     * @param furtherCheck 为true时，即使日期值未变也刷新并通知（日期格式已变更）
     * @param position
     * @param chosedDate
     */
    private void onDatePicked(AL_PIDatePojo pojo, Boolean furtherCheck, int position, Date chosedDate) {
        // furtherCheck is true only when the date format was changed just before this dialog. In
        // that case an unchanged date still has to refresh and notify, because the stored string
        // was reformatted.
        if (!pojo.isEdit()) {
            return;
        }

        //chosedDate有值，去修改日期项,没有值，则认为值没有改变
        if (chosedDate != null) {
            //按值的日期格式转换
            String dateString = BL_DateUtil.formatDateTime(chosedDate, pojo.getValueDateFormat());
            //如果值一样，不处理后续逻辑
            if (LbStrUtil.toValidStr(dateString).equals(pojo.getValue())) {
                // The date string is the same, but a format change still has to reach the view and
                // the listeners.
                if (furtherCheck != null && furtherCheck) {
                    notifyItemChanged(position); //通知指定数据项做修改,且是日期格式的改变
                    if (mVcCb != null){
                        mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
                    }
                    onInterLockRefresh(position);
                }
                return;
            }

            // The content is set before the property write, because setProperty reads the value
            // back through getValue().
            pojo.setContentStr(dateString);

            //设值到指定属性中
            LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
            notifyItemChanged(position); //通知指定数据项做修改
            if (mVcCb != null){
                mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
            }
            //通知关联更新
            onInterLockRefresh(position);

        }
    }

    /**
     * 日期项选择Dialog弹出
     *
     * @param pojo
     * @param position
     * @param chosedDate
     */
    private void onDateDialogShow(AL_PIDatePojo pojo, int position, Boolean chosedDate) {
        // The dialog opens on the current time unless the stored value parses as a date.
        Date showDate = new Date();
        if (BL_DateUtil.isValidDateString(pojo.getValue())){
            showDate = BL_DateUtil.dateStringToDate(pojo.getValue());
        }
        // The Boolean passed in here is the format-changed flag. It is handed to onDatePicked as
        // furtherCheck.
        AL_DialogUtil.showDateChooseDialog(activity, LbStrUtil.getResStr(R.string.bl_choose_title), pojo.getShowDateFormat(),
                null, showDate, null, false, currChose -> onDatePicked(pojo, chosedDate, position, currChose));
    }

    /**
     * 日期项选择响应
     *
     * @param view
     * @param position
     */
    private void onDateClick(AL_PIDatePojo pojo, int position, View view) {
        LbConsumer<Boolean> consumer = furtherCheck -> onDateDialogShow(pojo, position, furtherCheck);

        //有日期格式辅助属性时，先选日期格式
        if (LbStrUtil.isNotBlank(pojo.getHelpProperty())) {

            AL_DialogUtil.showDateTypeChooseDialog(activity,
                    currChose -> {
                        boolean furtherCheck = false;
                        // With a help property, the date format is stored on the bound pojo under
                        // that property. Otherwise it is stored on the page item itself. Either
                        // way the value is re-derived before the date dialog opens.
                        if (!LbStrUtil.toValidStr(LaReflexUtil.getPropertyStr(pojo.getBindPojo(),
                                pojo.getHelpProperty())).equals(currChose)) {
                            //需要再次检查
                            furtherCheck = true;
                            //变更pojo对应的日期格式
                            LaReflexUtil.setProperty(pojo.getBindPojo(),
                                    pojo.getHelpProperty(), currChose);
                            //日期变更后，根据格式重新给日期字段值设置
                            LaPIUtil.refreshPageItemValue(pojo);
                        }
                        consumer.onAccept(furtherCheck);
                    });
        } else if (pojo.isDateFormatDefine()) { //能进行日期格式变换,先选日期格式

            AL_DialogUtil.showDateTypeChooseDialog(activity,
                    currChose -> {
                        boolean furtherCheck = false;
                        if (!LbStrUtil.toValidStr(pojo.getDateFormatType()).equals(currChose)) {
                            //需要再次检查
                            furtherCheck = true;
                            //变更pojo对应的日期格式
                            pojo.setDateFormatType(currChose);
                            //日期变更后，根据格式重新给日期字段值设置
                            LaPIUtil.refreshPageItemValue(pojo);
                        }
                        consumer.onAccept(furtherCheck);
                    });
        } else {
            // No format choice is offered, so the dialog opens with furtherCheck false.
            consumer.onAccept(false);
        }
    }

    /**
     * 日期项的Clear响应
     *
     * @param view
     * @param position
     */
    private void onDateClearClick(AL_PIDatePojo pojo, int position, View view) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        if (LbStrUtil.isBlank(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(""); //置空值

        //设值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 日期项不详Check响应
     *
     * @param view
     * @param position
     */
    private void onDateUnknownClick(AL_PIDatePojo pojo,
                                    AL_PIDateViewHolder holder,
                                    int position, View view) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        // Only two values ever come out of this: an empty string or "不详", chosen by the checkbox
        // state when the click is handled.
        String strDate = holder.unknown.isChecked() ? "" : "不详"; //不外乎这两种值
        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(strDate).equals(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(strDate);

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(  ), pojo.getValue());
        notifyItemChanged(position); //通知指定数据项做修改
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        onInterLockRefresh(position);
    }

    //endregion

    //region 文件项

    /**
     * 文件项子项的操作响应：删除或文件操作
     *
     * @param pojo 文件列表父项
     * @param fileEditAdapter 文件列表父项对应的适配器
     * @param parentPosition 文件列表父项所在位置
     * @param view 触发View
     * @param filePosition 触发View所在子项位置
     * @param filePojo  触发View所在子项的LaFilePojo
     */
    private void onFileItemAction(AL_PIFilePojo pojo,
                                  LaFileEditAdapter fileEditAdapter,
                                  int parentPosition, View view,
                                  int filePosition, LaFilePojo filePojo) {
        //空判断
        if (filePojo == null || pojo == null) {
            return;
        }

        //判断子项按钮按键类型(删除、操作)
        if (view.getId() == R.id.al_ife_file_delete) { //文件删除
            //删除选择文件
            pojo.getDataList().remove(filePojo);
            AL_FileUtil.changeFileList(pojo.isEdit(), pojo.getMaxLimit(), pojo.getDataList());
            pojo.setContentStr(pojo.getDataValue());
            //设置值到指定属性中
            LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
            // Only the file child list is redrawn here, not the page item.
            fileEditAdapter.notifyDataSetChanged(); //通知指定数据项做修改

            if (mVcCb != null){
                mVcCb.onValueChange(parentPosition, (BP) pojo.getBindPojo()); //通知到界面改变
            }
            //通知关联更新
            onInterLockRefresh(parentPosition);
        } else if (view.getId() == R.id.al_ife_file_cutdown) { //文件操作
            // The file operation is only passed on to the callback. The value does not change
            // here, so no property write or refresh happens.
            if (mFeCb != null) { //有文件操作接口回调时
                mFeCb.gotoOperateFile(parentPosition, pojo, filePojo);
            }
        }
    }

    //endregion

    //region 输入项

    /**
     * 输入项文本变化响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputMultipleTextChanged(AL_PIInputPojo pojo, int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入项文本变化响应（带按钮项）
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputBtnTextChanged(AL_PIInputBtnPojo pojo,AL_PIInputBtnViewHolder holder,
            int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        // Because the item is not rebound, the title, content and unit layout are switched
        // directly from the new value.
        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入项文本变化响应（带按钮项）
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputBtnTextChangedSecond(AL_PIInputBtnPojo pojo,AL_PIInputBtnViewHolder holder,
                                       int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入列表项子项文本变化响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         页面项位置
     * @param subPosition      输入列表子项位置
     * @param strEditable      文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputListItemChanged(AL_PIInputListPojo pojo, int position, int subPosition,
                                        String strEditable, Object subPojo) {
        if (pojo == null) {
            return;
        }

        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        if (pojo.getDataList() == null) {
            return;
        }

        //删除带来的TextChange改变可能导致子项位置有变化
        if (subPosition < 0 || subPosition > pojo.getDataList().size() - 1) {
            return;
        }

        //删除带来的TextChange改变可能导致子项位置对应值为空
        if (pojo.getDataList().get(subPosition) == null) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(strEditable).equals(
                LbStrUtil.toValidStr(((AL_TableInputPojo) pojo.getDataList().get(subPosition)).getValueStr()))) {
            return;
        }

        ((AL_TableInputPojo) pojo.getDataList().get(subPosition)).setValueStr(LbStrUtil.toValidStr(strEditable));

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    //endregion

    //region 输入搜索项

    /**
     * 输入搜索项文本变化响应（去除首尾空白）
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputSearchTextChanged(AL_PIInputSearchPojo pojo,AL_PIInputSearchViewHolder holder,
                                          int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        String currValue = editable.toString().trim();
        if (LbStrUtil.toValidStr(currValue).equals(pojo.getValue().trim())) {
            return;
        }

        pojo.setContentStr(currValue);

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, holder.search,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入搜索项文本变化响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param editable         文本内容
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputSearchTextChangedAlt(AL_PIInputSearchPojo pojo,AL_PIInputSearchViewHolder holder,
                                             int position, Editable editable) {
        //如果不可编辑，不进行编辑操作
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        if (LbStrUtil.toValidStr(editable.toString()).equals(pojo.getValue())) {
            return;
        }

        pojo.setContentStr(editable.toString());

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());

        LbUiUtil.changeEditLayoutShow(holder.title, holder.content_layout, holder.value, holder.unit, holder.search,
                pojo.isEdit(), LbStrUtil.isNotBlank(pojo.getValue()), pojo.limitQualify());

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入搜索项搜索后的响应函数
     * @param pojo
     * @param position
     * @param lastValue
     */
    private void onInputSearchResult(AL_PIInputSearchPojo pojo, int position, String lastValue) {
        if (!pojo.isEdit()) {
            return;
        }

        //如果值一样，不处理后续逻辑
        String currValue = lastValue.trim();
        if (LbStrUtil.toValidStr(currValue).equals(pojo.getValue().trim())) {
            return;
        }

        pojo.setContentStr(currValue);

        //设置值到指定属性中
        LaReflexUtil.setProperty(pojo.getBindPojo(), pojo.getBindProperty(), pojo.getValue());
        // The search result did not come from typing, so the item must be rebound for the EditText
        // to show it.
        notifyItemChanged(position); //通知指定数据项做修改

        //传递到界面变化
        if (mVcCb != null){
            mVcCb.onValueChange(position, (BP) pojo.getBindPojo()); //通知到界面改变
        }
        //通知关联更新
        onInterLockRefresh(position);
    }

    /**
     * 输入项搜索点击响应
     *
     * @param pojo             页面输入项功能实体
     * @param position         触发子项位置
     * @param view             点击触发对应view
     *                         <p>
     *                         |♦ 该点击事件修改PageItemPojo pojo的Value
     *                         |♦ 该点击事件修改BP pojo对应property的对应值
     */
    private void onInputSearchClick(AL_PIInputSearchPojo pojo, int position, View view) {
        //清除EditText焦点
        clearEtFocus();

        // getSearchCb() must be set for searchable items. The result comes back through
        // onInputSearchResult, which applies the edit check and the change test again.
        pojo.getSearchCb().goSearch(pojo.getValue(), lastValue -> onInputSearchResult(pojo, position, lastValue));
    }

    //endregion

    //endregion
}
