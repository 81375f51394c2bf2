/*
 * Holds four file permission flags: access, copy, share and picture sharing. They are Boolean
 * objects with no initial value, so each is null until set, and unboxing a null result, as in if
 * (getShare()), throws NullPointerException.
 */
package com.project.zz_applibrary.pojo;

import java.io.Serializable;

/**
 * 文件权限
 */
public class LaFilePmInfoPojo implements Serializable {
    private Boolean hasPermission;                                   // 是否拥有访问权限
    private Boolean isAllowCopy;                                        // 是否拥有拷贝权限
    private Boolean isShare;                                            // 是否拥有分享权限
    private Boolean isSharePic;                                         // 是否可以分享图片


    /**
     * Accessor names drop the "is" prefix, so under bean naming the properties read as allowCopy,
     * share and sharePic.
     */
    public Boolean getAllowCopy() {
        return isAllowCopy;
    }

    public Boolean getHasPermission() {
        return hasPermission;
    }

    public Boolean getShare() {
        return isShare;
    }

    public Boolean getSharePic() {
        return isSharePic;
    }

    public void setAllowCopy(Boolean allowCopy) {
        isAllowCopy = allowCopy;
    }

    public void setHasPermission(Boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setShare(Boolean share) {
        isShare = share;
    }

    public void setSharePic(Boolean sharePic) {
        isSharePic = sharePic;
    }

}
