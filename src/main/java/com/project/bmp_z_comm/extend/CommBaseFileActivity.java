/*
 * Base activity that opens a list of files for viewing or editing and turns the EventBus edit
 * result back into one callback. viewFile asks for the external-storage permission, then saves the
 * list, start index and request code in fields and hands off to CommFileUtil.goToViewFile. When an
 * LbFileEvent with the image-edit id arrives, onEbResultStrEvent finds the edited entry by index
 * in the saved list. It then calls onFileEditResult with RESULT_OK and the updated pojo, or with
 * RESULT_CANCELED and null.
 */
package com.project.bmp_z_comm.extend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.BL_Constant;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.eventbus.LbFileEvent;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class CommBaseFileActivity<P extends IPresenter> extends LaBaseFileActivity<P>  {
    /**
     * Keeps its last value, so a position outside the new list leaves the earlier index in place
     * (0 at first).
     */
    private int openIndex = 0;
    /**
     * -1 means no request code; only positive values count, both when launching the viewer and
     * when matching an edit event.
     */
    private int requestCodeViewFile = -1;
    private List<LaFilePojo> fileList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscriber method receive LbFileEvent posts for the whole
        // life of the activity; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent activityComponent);




    @Subscriber
    public void onEbResultStrEvent(LbFileEvent event) {
        // Only image-edit events (BL_EB_FILE_IMG_EDIT) are handled. All other events are ignored without any
        // callback.
        if (event != null && !LbStrUtil.isBlank(event.getMessageId()) && event.getMessageId().equals(BL_Constant.BL_EB_FILE_IMG_EDIT)) {
            boolean isMatch;
            // A match needs a positive request code, a non-blank path and an index that points at
            // a non-null entry of fileList; with 2 files, index 2 fails because 2 > 2 - 1.
            if ( requestCodeViewFile <= 0 || !LbStrUtil.isNotBlank(event.getFilePath()) || event.getIndexInList() < 0
            || event.getIndexInList() > fileList.size() - 1 || fileList.get(event.getIndexInList()) == null) {
                isMatch = false;
            } else {
                isMatch = true;
            }
            if (isMatch) {
                // resetLocalInfo is called on the saved pojo with the new path, and its return
                // value is what the callback receives.
                onFileEditResult(requestCodeViewFile, RESULT_OK, fileList.get(event.getIndexInList()).resetLocalInfo(event.getFilePath()));
            } else {
                // A request code of -1 still reaches the callback here, with RESULT_CANCELED and a
                // null pojo.
                onFileEditResult(requestCodeViewFile, RESULT_CANCELED, null);
            }
        }
    }

    /**
     *  最后对于返回值得处理
     */
    protected abstract void onFileEditResult(int requestCode, int resultCode, LaFilePojo filePojo);


    /**
     * 以下为查看（编辑）文件方法的实现
     */
    public void viewFile(List<LaFilePojo> list) {
        // Opens at index 0 with no request code, so an edit callback would report -1.
        viewFile(list, 0, null);
    }

    public void viewFile(List<LaFilePojo> list, @Nullable Integer requestCode) {
        viewFile(list, 0, requestCode);
    }


    public void viewFile(List<LaFilePojo> list, int position, @Nullable Integer requestCode) {
        // A null or empty list stops here with a toast, before any permission request or change to
        // a field.
        if(list == null || list.isEmpty()) {
            showToast("查看文件失败,对应文件为空");
            return;
        }
        // Fields are set inside the callback given to askPm, not before it, so the previous list,
        // index and request code stay in effect until askPm invokes that callback.
        askPm(LbPmUtil.PM_EXTERNAL,
                7013,
                new LbPmTips("文件预览", "存储"),
                reqNum -> {
                    EventBus.getDefault().register(this);
                    this.fileList = list;
                    if (position >= 0 && position <= list.size() - 1) {
                        this.openIndex = position;
                    }
                    // A null request code becomes -1. Zero or negative values are stored as they
                    // are but are treated like -1 below and in onEbResultStrEvent.
                    this.requestCodeViewFile = requestCode == null ? -1 : requestCode;
                    // A non-positive code is sent as null; for example, requestCode 0 is stored as
                    // 0 but passed as null.
                    CommFileUtil.goToViewFile(getBindActivity(), fileList,
                            openIndex,
                            requestCodeViewFile > 0 ? requestCodeViewFile : null   /*如果为-1则相当于空*/);
                }
        );
    }
}
