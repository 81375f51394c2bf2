/*
 * Routes device reads, writes and new-object creation to one of seven typed DAOs or entity classes
 * chosen by an integer device species. Species 1, 2, 3, 4, 5, 6 and 9 each have their own type,
 * and every other value falls back to the LaDeviceLfn type. One shared instance, built lazily,
 * creates all seven DAOs from the application context up front. Static helpers map a species to
 * its entity class and to a comma-separated list of field names shown for pending uploads. They
 * also maintain each device's comma-separated list of fields marked for clearing, which a
 * submitted save empties.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.device.LaDeviceBoiDao;
import com.project.zz_applibrary.db.dao.device.LaDeviceFcDao;
import com.project.zz_applibrary.db.dao.device.LaDeviceLfnDao;
import com.project.zz_applibrary.db.dao.device.LaDeviceLfsDao;
import com.project.zz_applibrary.db.dao.device.LaDevicePpiDao;
import com.project.zz_applibrary.db.dao.device.LaDevicePppDao;
import com.project.zz_applibrary.db.dao.device.LaDeviceVpsDao;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.db.impl.device.LaDeviceBoiImpl;
import com.project.zz_applibrary.db.impl.device.LaDeviceFcImpl;
import com.project.zz_applibrary.db.impl.device.LaDeviceLfnImpl;
import com.project.zz_applibrary.db.impl.device.LaDeviceLfsImpl;
import com.project.zz_applibrary.db.impl.device.LaDevicePpiImpl;
import com.project.zz_applibrary.db.impl.device.LaDevicePppImpl;
import com.project.zz_applibrary.db.impl.device.LaDeviceVpsImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class LaDeviceUtil {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile LaDeviceUtil instance;
    private LaDeviceLfnDao deviceLfnDao;
    private LaDeviceLfsDao deviceLfsDao;
    private LaDeviceBoiDao deviceBoiDao;
    private LaDevicePppDao devicePppDao;
    private LaDevicePpiDao devicePpiDao;
    private LaDeviceVpsDao deviceVpsDao;
    private LaDeviceFcDao deviceFcDao;

    /**
     * All seven DAOs are created together here, so each later call only picks one by species.
     */
    private LaDeviceUtil() {
        deviceLfnDao = new LaDeviceLfnImpl(BL_Application.getApplication().getApplicationContext());
        deviceLfsDao = new LaDeviceLfsImpl(BL_Application.getApplication().getApplicationContext());
        deviceBoiDao = new LaDeviceBoiImpl(BL_Application.getApplication().getApplicationContext());
        devicePppDao = new LaDevicePppImpl(BL_Application.getApplication().getApplicationContext());
        devicePpiDao = new LaDevicePpiImpl(BL_Application.getApplication().getApplicationContext());
        deviceVpsDao = new LaDeviceVpsImpl(BL_Application.getApplication().getApplicationContext());
        deviceFcDao = new LaDeviceFcImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Same species-to-type table as the lookups below; e.g. species 9 gives LaDeviceFc, while 7, 8
     * or 0 give LaDeviceLfn.
     */
    public final static Class getDeviceClazz(int deviceSpecies){
        return
                deviceSpecies == 1 ? LaDeviceLfn.class :
                        deviceSpecies == 2 ? LaDeviceLfs.class :
                                deviceSpecies == 3 ? LaDeviceBoi.class :
                                        deviceSpecies == 4 ? LaDevicePpp.class :
                                                deviceSpecies == 5 ? LaDevicePpi.class :
                                                        deviceSpecies == 6 ? LaDeviceVps.class :
                                                                deviceSpecies == 9 ? LaDeviceFc.class :
                                                                        LaDeviceLfn.class;
    }

    public static LaDeviceUtil getInstance() {
        if (instance == null) {
            synchronized (LaDeviceUtil.class) {
                if (instance == null) {
                    instance = new LaDeviceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 清除设备里执行了清空操作的字段
     * @param fieldName  [deviceCode]
     * @param isDelete true removes the field name, false appends it
     */
    public final static <T extends LaDeviceBase> void refreshNeedClearFields(T base, String fieldName, boolean isDelete){
        // A null device or a blank field name leaves the list untouched.
        if(base == null || LbStrUtil.isBlank(fieldName)){
            return;
        }
        // The comma-separated field list is rebuilt through the LbStrUtil merge helpers, either
        // dropping the given name or adding it.
        base.setNeedClearFields(
                isDelete ?
                        LbStrUtil.mergeStrRemove(base.getNeedClearFields(),  ",", fieldName)
                        :
                        LbStrUtil.mergeStrAppend(base.getNeedClearFields(),  ",", fieldName)
        );
    }

    public List<LaDeviceBase> getDeviceList(String custId, int deviceSpecies){
        // The tenant comes from the current AL_UserUtil instance and is passed to the DAO with the
        // customer id.
        String tenantId = AL_UserUtil.getInstance().getTenantId();
        List<? extends LaDeviceBase> list = null;
        // Unknown species read from the LaDeviceLfn table, the same fallback used by
        // getDeviceClazz.
        if (deviceSpecies == 1) {
            list = deviceLfnDao.getDeviceList(custId, tenantId);
        } else if (deviceSpecies == 2) {
            list = deviceLfsDao.getDeviceList(custId, tenantId);
        } else if (deviceSpecies == 3) {
            list = deviceBoiDao.getDeviceList(custId, tenantId);
        } else if (deviceSpecies == 4) {
            list = devicePppDao.getDeviceList(custId, tenantId);
        } else if (deviceSpecies == 5) {
            list = devicePpiDao.getDeviceList(custId, tenantId);
        } else if (deviceSpecies == 6) {
            list = deviceVpsDao.getDeviceList(custId, tenantId);
        } else if (deviceSpecies == 9) {
            list = deviceFcDao.getDeviceList(custId, tenantId);
        } else {
            list = deviceLfnDao.getDeviceList(custId, tenantId);
        }
        List<LaDeviceBase> devList = new ArrayList<>();
        // Copied into a list of the base type so callers get one element type for every species; a
        // null DAO result becomes an empty list.
        if(list != null){
            devList.addAll(list);
        }
        return devList;
    }


    public LaDeviceBase getDevicePojo(String id, int deviceSpecies){
        LaDeviceBase base = null;
        // Returns whatever the chosen DAO's query gives for the id, with the same species fallback
        // as getDeviceList.
        if (deviceSpecies == 1) {
            base = deviceLfnDao.query(id);
        } else if (deviceSpecies == 2) {
            base = deviceLfsDao.query(id);
        } else if (deviceSpecies == 3) {
            base = deviceBoiDao.query(id);
        } else if (deviceSpecies == 4) {
            base = devicePppDao.query(id);
        } else if (deviceSpecies == 5) {
            base = devicePpiDao.query(id);
        } else if (deviceSpecies == 6) {
            base = deviceVpsDao.query(id);
        } else if (deviceSpecies == 9) {
            base = deviceFcDao.query(id);
        } else {
            base = deviceLfnDao.query(id);
        }
        return base;
    }

    public LaDeviceBase getNewDevicePojo(int deviceSpecies){
        LaDeviceBase base = null;
        if (deviceSpecies == 1) {
            base = new LaDeviceLfn();
        } else if (deviceSpecies == 2) {
            // Species 2 is built through the entity's getNewInstance factory rather than its
            // constructor; the rest use plain constructors.
            base = LaDeviceLfs.getNewInstance();
        } else if (deviceSpecies == 3) {
            base = new LaDeviceBoi();
        } else if (deviceSpecies == 4) {
            base = new LaDevicePpp();
        } else if (deviceSpecies == 5) {
            base = new LaDevicePpi();
        } else if (deviceSpecies == 6) {
            base = new LaDeviceVps();
        } else if (deviceSpecies == 9) {
            base = new LaDeviceFc();
        } else {
            base = new LaDeviceLfn();
        }
        return base;
    }


    public void saveDeviceList(List<? extends LaDeviceBase> list, boolean isSubmit){
        if(list == null || list.isEmpty()){
            return;
        }

        // The primitive flag is boxed, so every device saved through here has its submit flag set,
        // unlike the single-argument saveDevicePojo.
        for(int index = 0; index < list.size(); index++){
            saveDevicePojo(list.get(index), isSubmit);
        }
    }


    public void saveDevicePojo(LaDeviceBase pojo){
        // Passing null keeps the device's submit flag and clear-field list as they are.
        saveDevicePojo(pojo, null);
    }


    public void saveDevicePojo(LaDeviceBase pojo, Boolean isSubmit){
        if(pojo == null){
            return;
        }


        // true sets isSubmit to 1 and empties the clear-field list; false sets 0 and keeps the
        // list; null changes neither.
        if(isSubmit != null){
            pojo.setIsSubmit(isSubmit ? 1 : 0); //上传完清空需清除字段信息
            if(isSubmit){
                pojo.setNeedClearFields("");
            }
        }

        // Both the species number and the runtime class must match to use a typed DAO, since the
        // cast would throw on a mismatched class.
        if(pojo.getDeviceSpecies() == 1 && pojo instanceof LaDeviceLfn){
            deviceLfnDao.putDevicePojoInSqlite((LaDeviceLfn) pojo);
        }else if(pojo.getDeviceSpecies() == 2 && pojo instanceof LaDeviceLfs){
            deviceLfsDao.putDevicePojoInSqlite((LaDeviceLfs) pojo);
        }else if(pojo.getDeviceSpecies() == 3 && pojo instanceof LaDeviceBoi){
            deviceBoiDao.putDevicePojoInSqlite((LaDeviceBoi) pojo);
        } else if(pojo.getDeviceSpecies() == 4 && pojo instanceof LaDevicePpp){
            devicePppDao.putDevicePojoInSqlite((LaDevicePpp) pojo);
        }else if(pojo.getDeviceSpecies() == 5 && pojo instanceof LaDevicePpi){
            devicePpiDao.putDevicePojoInSqlite((LaDevicePpi) pojo);
        }else if(pojo.getDeviceSpecies() == 6 && pojo instanceof LaDeviceVps){
            deviceVpsDao.putDevicePojoInSqlite((LaDeviceVps) pojo);
        }else if(pojo.getDeviceSpecies() == 9 && pojo instanceof LaDeviceFc){
            deviceFcDao.putDevicePojoInSqlite((LaDeviceFc) pojo);
        }else{
            // Any mismatch ends here and is stored only when the object is an LaDeviceLfn. For
            // example, species 2 on an LaDeviceLfn object goes to the LaDeviceLfn DAO, while
            // species 3 on an LaDeviceLfs object is not written at all.
            if(pojo instanceof LaDeviceLfn){
                deviceLfnDao.putDevicePojoInSqlite((LaDeviceLfn) pojo);
            }
        }
    }

    /**
     * 根据设备类型显示在需要上传的数据展示的简略字段
     */
    public final static String getFieldStrShowInTask(int deviceSpecies){
        // Species 1, 2, 3, 9 and any unlisted value return an empty string; only 4, 5 and 6 name
        // fields.
        if (deviceSpecies == 1) {
            return "";
        } else if (deviceSpecies == 2) {
            return "";
        } else if (deviceSpecies == 4) {
            // Field names are listed as one comma-separated string; species 5 shares most of
            // species 4's duct fields and adds ductDiameter and ductWallThickness.
            return "deviceType,deviceVariety,ductName,ductNo,useRegisterNo,ductLevel,ductStandard,ductLength,ductTexture,ductLayingWay,startLocation,endLocation";
        } else if (deviceSpecies == 5) {
            return "deviceType,deviceVariety,ductName,ductNo,useRegisterNo,ductLevel,ductStandard,ductLength,ductDiameter,ductWallThickness,ductTexture,ductLayingWay,enhetsnamn";
        } else if (deviceSpecies == 6) {
            // Species 6 lists device fields such as deviceCode, volume and vesselInnerDiameter
            // instead of the duct fields used by species 4 and 5.
            return "deviceType,deviceVariety,deviceName,deviceCode,productNo,useRegisterNo,inCompanyNo,volume,vesselInnerDiameter,growTall,heatExchangeArea";
        } else {
            return "";
        }

    }
}
