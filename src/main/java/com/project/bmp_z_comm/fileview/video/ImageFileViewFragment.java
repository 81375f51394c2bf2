/*
 * Displays one image file full screen and, in add or edit mode, shows an edit button that hands
 * the local file to the image editor. The file and mode come from setFileAndMode. updateViews
 * reads them at initData and again on a refresh-all event, loading the image and setting the
 * button's visibility. The FollowView callbacks do the work: onSaveSuccess loads the image,
 * preferring the local path over the download URL, and onSaveFailure launches the editor or
 * reports a missing local file.
 */
package com.project.bmp_z_comm.fileview.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.FollowView;
import com.project.bmp_z_comm.di.component.FileViewBaseComponentImpl;
import com.project.bmp_z_comm.mvp.presenter.FileViewBasePresenter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.widget.pictureview.LbPhotoView;
import com.project.zz_image_edit.IMGEditActivity;
import com.project.zz_baselibrary.common.BL_Configure;

public class ImageFileViewFragment extends BL_Fragment<FileViewBasePresenter> implements FollowView {

    private LbPhotoView photoView;
    private TextView editButton;
    /**
     * File to display, assigned only by setFileAndMode. It must be set before the edit button is
     * clicked, since onClick and onSaveFailure read it without a null check.
     */
    LaFilePojo filePojo;

    /**
     * Only "bl_page_add" and "bl_page_edit" show the edit button. Any other value, including the
     * default "bl_page_view", hides it.
     */
    private String pageMode = "bl_page_view";

    private void bindListeners() {
        // A tap on the photo closes the host activity, and edit clicks go to this fragment's
        // onClick.
        photoView.setOnViewTapListener(this::onPhotoTap);
        editButton.setOnClickListener(this);
    }

    private void onPhotoTap(View view, float v, float v1) {
        // The tap coordinates are unused.
        getBindActivity().finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_fragment_file_view_img;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Wires the listeners, then shows the image and the button state.
        bindListeners();
        updateViews();
    }

    @Override
    protected void initView(View view) {
        photoView = (LbPhotoView) view.findViewById(R.id.bmp_comm_ffvi_photoview);
        editButton = (TextView) view.findViewById(R.id.bmp_comm_ffvi_operate_edit);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bmp_comm_ffvi_operate_edit) {
            // A valid local copy goes straight to the editor through onSaveFailure. Without one,
            // the file goes to the presenter's openFile instead.
            if (filePojo.isFileLocalValid()) {
                onSaveFailure();
            } else {
                mPresenter.openFile(filePojo, 1, false);
            }
        }
    }

    /**
     * The null checks let this run safely before the views are found. The photo itself is
     * (re)loaded through onSaveSuccess.
     */
    private void updateViews() {
        if (editButton != null) {
            editButton.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        }
        if (photoView != null) {
            onSaveSuccess();
        }
    }

    private boolean isEditable() {
        // Example: "bl_page_edit" gives true, "bl_page_view" gives false.
        return LbStrUtil.isNotBlank(pageMode) && (pageMode.equals("bl_page_add") || pageMode.equals("bl_page_edit"));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Refreshes the image and button only when the view exists and the event is the
        // refresh-all message; anything else is ignored.
        if (rootView == null) return;
        if (data == null) return;
        if (data instanceof BL_MessageEvent) {
            if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                updateViews();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the file view component with this fragment as its view and injects it.
        FileViewBaseComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onSaveSuccess() {
        // Source order is a valid local path first, then the download URL, else the bl_image_none
        // placeholder. For example, a file with both a local copy and a URL loads from disk, and a
        // null filePojo gets the placeholder.
        String uri = "";
        if (filePojo != null && filePojo.isFileLocalValid()) {
            uri = filePojo.getFileLocalPath();
        } else if (filePojo != null && filePojo.isFileNetValid()) {
            uri = filePojo.getFileDownUrl();
        }
        if (LbStrUtil.isNotBlank(uri)) {
            Glide.with(getBindActivity()).load(uri).into(photoView);
        } else {
            Glide.with(getBindActivity()).load(R.drawable.bl_image_none).into(photoView);
        }
    }

    @Override
    public void onSaveFailure() {
        // The editor only ever receives a file whose local copy is valid. Otherwise a message is
        // shown and this screen stays open.
        if (!filePojo.isFileLocalValid()) {
            showMessage("本地文件不存在!");
            return;
        }
        Intent intent = new Intent(getBindActivity(), IMGEditActivity.class);
        intent.putExtra("IMAGE_IN_PATH", filePojo.getFileLocalPath());
        intent.putExtra("IMAGE_INDEX", filePojo.getIndexInList());
        // The save path is named from the current time in milliseconds with a .png suffix, so each
        // edit gets a new file name. This screen finishes right after launching the editor.
        intent.putExtra("IMAGE_SAVE_PATH", AL_FileUtil.getImgEditFile(System.currentTimeMillis() + ".png", true));
        startActivity(intent);
        getBindActivity().finish();
    }

    /**
     * Fluent setter returning this so it can be chained at creation. It does not refresh the
     * views; a later change takes effect only when updateViews runs, at initData or on a
     * refresh-all event.
     */
    public ImageFileViewFragment setFileAndMode(LaFilePojo laFilePojo, String str) {
        filePojo = laFilePojo;
        pageMode = str;
        return this;
    }
}
