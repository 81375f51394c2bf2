/*
 * Keeps attachment rows keyed by tenant, business id, business type, file type and user id. The
 * read and the delete take the same five values, so one delete marks exactly the set the read
 * would return, by setting state to -1.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface LaAttachmentDao extends BL_BaseDao<LaAttachmentPojo> {

    //表名LaAttachmentPojo 租户id 附件对应业务id 附件业务类型 附件类型 用户id
    @Transaction
    @Query("SELECT * FROM LaAttachmentPojo where tenantId==:tenantId and la_attachment_businessId==:businessId and la_attachment_businessType==:businessType and la_attachment_fileType==:fileType and la_attachment_userId==:userId and state == 1")
    List<LaAttachmentPojo> getAttachmentList(String tenantId, String businessId, String businessType, String fileType, String userId);

    /**
     * Every one of the five values must match, and rows already at state -1 are simply marked
     * again.
     */
    @Transaction
    @Query("update LaAttachmentPojo set state = -1 where tenantId==:tenantId and la_attachment_businessId==:businessId and la_attachment_businessType==:businessType and la_attachment_fileType==:fileType and la_attachment_userId==:userId")
    void deleteAttachment(String tenantId, String businessId, String businessType, String fileType, String userId);

    /**
     * Writes one attachment through the inherited replace call inside a Room transaction.
     */
    @Transaction
    default void saveAttachment(final LaAttachmentPojo laAttachmentPojo) {
        replace(laAttachmentPojo);
    }
}
