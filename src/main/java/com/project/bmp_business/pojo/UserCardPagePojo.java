/*
 * Holds the state of a user card page: one user record and three image slots (front, back and
 * check card), each kept as an original path and a compressed path. All members are plain getters
 * and setters with no checks, so any value, null included, is stored as given.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.entity.AL_UserPojo;

import java.io.Serializable;

public class UserCardPagePojo implements Serializable
{
    /**
     * Starts null and is set only through setUserPojo, so getUserPojo may return null.
     */
    private AL_UserPojo userPojo            = null;
    
    /**
     * Original paths start null while compressed paths start empty, so a missing value must be
     * tested as null for the first and as empty for the second.
     */
    private String      idCardFrontPath     = null;
    private String      idCardFrontCompressPath     = "";
    
    private String      idCardBackPath      = null;
    private String      idCardBackCompressPath      = "";
    
    private String      checkCardPath       = null;
    private String      checkCardCompressPath       = "";
    
    public String getCheckCardCompressPath()
    {
        return checkCardCompressPath;
    }
    
    public String getCheckCardPath()
    {
        return checkCardPath;
    }
    
    public String getIdCardBackCompressPath()
    {
        return idCardBackCompressPath;
    }
    
    public String getIdCardBackPath()
    {
        return idCardBackPath;
    }
    
    public String getIdCardFrontCompressPath()
    {
        return idCardFrontCompressPath;
    }
    
    public String getIdCardFrontPath()
    {
        return idCardFrontPath;
    }
    
    public AL_UserPojo getUserPojo()
    {
        return userPojo;
    }
    
    public void setCheckCardCompressPath(String checkCardCompressPath)
    {
        this.checkCardCompressPath = checkCardCompressPath;
    }
    
    public void setCheckCardPath(String checkCardPath)
    {
        this.checkCardPath = checkCardPath;
    }
    
    public void setIdCardBackCompressPath(String idCardBackCompressPath)
    {
        this.idCardBackCompressPath = idCardBackCompressPath;
    }
    
    public void setIdCardBackPath(String idCardBackPath)
    {
        this.idCardBackPath = idCardBackPath;
    }
    
    public void setIdCardFrontCompressPath(String idCardFrontCompressPath)
    {
        this.idCardFrontCompressPath = idCardFrontCompressPath;
    }
    
    public void setIdCardFrontPath(String idCardFrontPath)
    {
        this.idCardFrontPath = idCardFrontPath;
    }
    
    public void setUserPojo(AL_UserPojo userPojo)
    {
        this.userPojo = userPojo;
    }
}
