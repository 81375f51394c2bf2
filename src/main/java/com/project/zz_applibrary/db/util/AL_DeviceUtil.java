/*
 * Routes device records to one of six DAOs by device species code, in the same way as the client
 * routing. Codes 1, 2, 4, 5, 6 and 9 have their own DAO and pojo class, and any other code uses
 * those of code 1. Reads pass a filter string and the tenant id from AL_UserUtil. Writes go
 * through saveDevicePojo, which can first set the submit flag and reset the needClearFields list
 * before picking a DAO from the pojo's species and class. refreshNeedClearFields edits that
 * comma-separated list on a pojo in memory only, so nothing is written until the pojo is saved.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.device.AL_DeviceDao;
import com.project.zz_applibrary.db.dao.device.AL_DeviceFcDao;
import com.project.zz_applibrary.db.dao.device.AL_DeviceGyegdDao;
import com.project.zz_applibrary.db.dao.device.AL_DeviceGyogdDao;
import com.project.zz_applibrary.db.dao.device.AL_DeviceLgdDao;
import com.project.zz_applibrary.db.dao.device.AL_DeviceYlrqDao;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.impl.device.AL_DeviceFcImpl;
import com.project.zz_applibrary.db.impl.device.AL_DeviceGyegdImpl;
import com.project.zz_applibrary.db.impl.device.AL_DeviceGyogdImpl;
import com.project.zz_applibrary.db.impl.device.AL_DeviceImpl;
import com.project.zz_applibrary.db.impl.device.AL_DeviceLgdImpl;
import com.project.zz_applibrary.db.impl.device.AL_DeviceYlrqImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class AL_DeviceUtil {
	/**
	 * volatile lets the double-checked locking in getInstance hand every thread a fully
	 * constructed instance.
	 */
	private volatile static AL_DeviceUtil instance;
	private AL_DeviceDao deviceDao;
	private AL_DeviceLgdDao deviceLgdDao;
	private AL_DeviceGyogdDao deviceGyogdDao;
	private AL_DeviceGyegdDao deviceGyegdDao;
	private AL_DeviceYlrqDao deviceYlrqDao;
	private AL_DeviceFcDao deviceFcDao;

	private AL_DeviceUtil() {
		super();
		deviceDao = new AL_DeviceImpl(BL_Application.getApplication()
				.getApplicationContext());
		deviceLgdDao = new AL_DeviceLgdImpl(BL_Application.getApplication()
				.getApplicationContext());
		deviceGyogdDao = new AL_DeviceGyogdImpl(BL_Application.getApplication()
				.getApplicationContext());
		deviceGyegdDao = new AL_DeviceGyegdImpl(BL_Application.getApplication()
				.getApplicationContext());
		deviceYlrqDao = new AL_DeviceYlrqImpl(BL_Application.getApplication()
				.getApplicationContext());
		deviceFcDao = new AL_DeviceFcImpl(BL_Application.getApplication()
				.getApplicationContext());
	}

	/**
	 * The outer check avoids the lock after first creation; the inner check stops a thread that
	 * waited on the lock from creating another instance.
	 */
	public static AL_DeviceUtil getInstance() {
		if (instance == null) {
			synchronized (AL_DeviceUtil.class) {
				if (instance == null) {
					instance = new AL_DeviceUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 更新需要清除的字段的记录
	 * @param pojo
	 * @param fieldsName
	 * @param isDelete
	 */
	public static final <T extends AL_DeviceBasePojo> void refreshNeedClearFields(
			T pojo,String fieldsName,boolean isDelete) {
		// A null pojo or a blank field name leaves the pojo's list as it is.
		if(pojo == null || LbStrUtil.isBlank(fieldsName)){
			return;
		}
		
		String oldFields = pojo.getNeedClearFields();
		String newFields;
		// isDelete chooses between LbStrUtil's remove and append helpers, both given ',' as the
		// separator between field names.
		if(isDelete){
			newFields = LbStrUtil.mergeStrRemove(oldFields, ",", fieldsName);
		}else{
			newFields = LbStrUtil.mergeStrAppend(oldFields, ",", fieldsName);
		}
		
		pojo.setNeedClearFields(newFields);
	}
	
	/**
	 * 获取设备列表
	 * 
	 * @param filterStr
	 * @param deviceSpecies
	 * @return
	 */
	public List<AL_DeviceBasePojo> getDeviceList(String filterStr,
			int deviceSpecies) {
		List<? extends AL_DeviceBasePojo> deviceList = null;
		//获取租户id
		String tenantId = AL_UserUtil.getInstance().getTenantId();
		// Every branch passes the filter string and the same tenant id, so results stay limited to
		// the current tenant.
		if (deviceSpecies == 1) { // 液体物理（台湾）
			deviceList = deviceDao.getDeviceList(filterStr,tenantId);
		} else if (deviceSpecies == 2) { // 滤芯物理（韩国）
			deviceList = deviceLgdDao.getDeviceList(filterStr,tenantId);
		} else if (deviceSpecies == 4) { // 工业餐具
			deviceList = deviceGyogdDao.getDeviceList(filterStr,tenantId);
		}
		else if (deviceSpecies == 5) { // 工业餐饮
			deviceList = deviceGyegdDao.getDeviceList(filterStr,tenantId);
		}
		else if (deviceSpecies == 6) { // 药液容器
			deviceList = deviceYlrqDao.getDeviceList(filterStr,tenantId);
		}
		else if (deviceSpecies == 9) { // 分测设备
			deviceList = deviceFcDao.getDeviceList(filterStr,tenantId);
		}
		else { // 其它设备暂时还是用台湾的
			deviceList = deviceDao.getDeviceList(filterStr,tenantId);
		}

		// A null list from the DAO becomes an empty list, so callers get a non-null result for any
		// code.
		List<AL_DeviceBasePojo> list = new ArrayList<>();
		if (deviceList != null){
			list.addAll(deviceList);
		}
		
		return list;
	}

	/**
	 * Returns the chosen DAO's query result for this box device number; unknown codes use the
	 * code-1 DAO.
	 */
	public AL_DeviceBasePojo getDevicePojo(String boxDeviceNum, int deviceSpecies) {
		if (deviceSpecies == 1) { // 液体物理（台湾）
			return deviceDao.query(boxDeviceNum);
		} else if (deviceSpecies == 2) { // 滤芯物理（韩国）
			return deviceLgdDao.query(boxDeviceNum);
		}
		else if (deviceSpecies == 4) { // 工业餐具
			return deviceGyogdDao.query(boxDeviceNum);
		}
		else if (deviceSpecies == 5) { // 工业餐饮
			return deviceGyegdDao.query(boxDeviceNum);
		}
		else if (deviceSpecies == 6) { // 药液容器
			return deviceYlrqDao.query(boxDeviceNum);
		}
		else if (deviceSpecies == 9) { // 分测设备
			return deviceFcDao.query(boxDeviceNum);
		}
		else { // 其它设备暂时还是用台湾的
			return deviceDao .query(boxDeviceNum);
		}
	}

	/**
	 * 获取一个新的设备信息
	 * 
	 * @return
	 */
	public AL_DeviceBasePojo getNewDevicePojo(int deviceSpecies) {
		if (deviceSpecies == 1) { // 液体物理（台湾）
			return new AL_DevicePojo();
		} else if (deviceSpecies == 2) { // 滤芯物理（韩国）
			// Code 2 gets its pojo from the class's getNewInstance factory, while the other
			// branches call a constructor.
			return AL_DeviceLgdPojo.getNewInstance();
		}
		else if (deviceSpecies == 4) { // 工业餐具
			return new AL_DeviceGyogdPojo();
		}
		else if (deviceSpecies == 5) { // 工业餐饮
			return new AL_DeviceGyegdPojo();
		}
		else if (deviceSpecies == 6) { // 药液容器
			return new AL_DeviceYlrqPojo();
		}
		else if (deviceSpecies == 9) { // 分测设备
			return new AL_DeviceFcPojo();
		}
		else { // 其它设备还是用台湾的
			return new AL_DevicePojo();
		}
	}

	/**
	 * 把设备列表信息保存到本地
	 * 
	 * @param deviceList
	 * @param isSubmit
	 */
	public void saveDeviceList(List<? extends AL_DeviceBasePojo> deviceList,boolean isSubmit) {
		// 把数据保存到本地
		if (deviceList != null && deviceList.size() > 0) {
			// The primitive flag is boxed into a non-null Boolean, so every device in the list
			// gets its submit flag set before storing.
			for (int i = 0; i < deviceList.size(); i++) {
				saveDevicePojo(deviceList.get(i),isSubmit);
			}
		}
	}

	/**
	 * 保存新的设备信息
	 * 
	 * @param devicePojo
	 */
	public void saveDevicePojo(AL_DeviceBasePojo devicePojo) {
		// Passing null leaves the pojo's submit flag and needClearFields untouched before storing.
		saveDevicePojo(devicePojo, null);
	}
	
	public void saveDevicePojo(AL_DeviceBasePojo devicePojo,Boolean isSubmit) {
		if (devicePojo == null) {
			return;
		}
		
		// true sets isSubmit to 1 and empties needClearFields; false sets 0 and keeps the list as
		// it is.
		if(isSubmit != null){			
			devicePojo.setIsSubmit(isSubmit?1:0);
			if(isSubmit){
				//如果是完成：需要上传，则清除字段重置为空
				devicePojo.setNeedClearFields("");
			}
		}

		// The species code and the runtime class must both match for a branch to be taken; e.g. a
		// pojo whose species is 3 matches none and reaches the last branch.
		if ((devicePojo.getDeviceSpecies() == 1)
				&& devicePojo instanceof AL_DevicePojo) { // 液体物理（台湾）
			deviceDao.putDevicePojoInSqlite((AL_DevicePojo) devicePojo);
		} else if ((devicePojo.getDeviceSpecies() == 2)
				&& devicePojo instanceof AL_DeviceLgdPojo) { // 滤芯物理（韩国）
			deviceLgdDao.putDevicePojoInSqlite((AL_DeviceLgdPojo) devicePojo);
		} 
		else if ((devicePojo.getDeviceSpecies() == 4)
				&& devicePojo instanceof AL_DeviceGyogdPojo) { // 工业餐具
			deviceGyogdDao.putDevicePojoInSqlite((AL_DeviceGyogdPojo) devicePojo);
		} 
		else if ((devicePojo.getDeviceSpecies() == 5)
				&& devicePojo instanceof AL_DeviceGyegdPojo) { // 工业餐饮
			deviceGyegdDao.putDevicePojoInSqlite((AL_DeviceGyegdPojo) devicePojo);
		} 
		else if ((devicePojo.getDeviceSpecies() == 6)
				&& devicePojo instanceof AL_DeviceYlrqPojo) { // 药液容器
			deviceYlrqDao.putDevicePojoInSqlite((AL_DeviceYlrqPojo) devicePojo);
		} 
		else if ((devicePojo.getDeviceSpecies() == 9)
				&& devicePojo instanceof AL_DeviceFcPojo) { // 分测设备
			deviceFcDao.putDevicePojoInSqlite((AL_DeviceFcPojo) devicePojo);
		} 
		else { // 其它设备还是用台湾的
			// Only an AL_DevicePojo is stored here; a pojo of another class that reaches this
			// branch is not written and no error is raised.
			if (devicePojo instanceof AL_DevicePojo) {
				deviceDao.putDevicePojoInSqlite((AL_DevicePojo) devicePojo);
			}
		}
	}
}
