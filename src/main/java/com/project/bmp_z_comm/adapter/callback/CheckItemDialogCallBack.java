/*
 * Callbacks a check-item dialog uses to hand work back to its host. They cover confirming a check
 * with the item, detail and backup detail entities, adding attachments from camera or album,
 * viewing an attachment list at a position, and updating who checked.
 */
package com.project.bmp_z_comm.adapter.callback;

import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;

import java.util.List;

public interface CheckItemDialogCallBack {

    void onSureBtnClick(int autoSelectIndex, int epIndex, AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailPojo checkLogDetailPojo, AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo);

    void addAttachmentByCamera();

    void addAttachmentByAlbum();

    void viewAttachmentPojo(List<LaFilePojo> laFilePojoList, int position);

    void updateDetailCheckBy(String checkBy, String checkByName);
}
