/*
 * Routes client records to one of six DAOs by device species code, so callers read, create and
 * store clients without knowing the concrete entity or table. Codes 1, 2, 4, 5, 6 and 9 each have
 * their own DAO and pojo class, and any other code uses the DAO and class of code 1. Reads are
 * limited to the tenant id from AL_UserUtil. Writes pick the DAO from the pojo's own species
 * together with its runtime class. One lazily built instance holds all six DAOs, each made from
 * the application context.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.client.AL_ClientDao;
import com.project.zz_applibrary.db.dao.client.AL_ClientFcDao;
import com.project.zz_applibrary.db.dao.client.AL_ClientGyegdDao;
import com.project.zz_applibrary.db.dao.client.AL_ClientGyogdDao;
import com.project.zz_applibrary.db.dao.client.AL_ClientLgdDao;
import com.project.zz_applibrary.db.dao.client.AL_ClientYlrqDao;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.db.impl.client.AL_ClientFcImpl;
import com.project.zz_applibrary.db.impl.client.AL_ClientGyegdImpl;
import com.project.zz_applibrary.db.impl.client.AL_ClientGyogdImpl;
import com.project.zz_applibrary.db.impl.client.AL_ClientImpl;
import com.project.zz_applibrary.db.impl.client.AL_ClientLgdImpl;
import com.project.zz_applibrary.db.impl.client.AL_ClientYlrqImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;

import java.util.ArrayList;
import java.util.List;

public class AL_ClientUtil {
    /**
     * volatile lets the double-checked locking in getInstance hand every thread a fully
     * constructed instance.
     */
    private volatile static AL_ClientUtil instance;
    private AL_ClientDao clientDao;
    private AL_ClientLgdDao clientLgdDao;
    private AL_ClientGyogdDao clientGyogdDao;
    private AL_ClientGyegdDao clientGyegdDao;
    private AL_ClientYlrqDao clientYlrqDao;
    private AL_ClientFcDao clientFcDao;

    private AL_ClientUtil() {
        super();
        // Each DAO takes the application context, so the constructor would throw a
        // NullPointerException if BL_Application.getApplication() returned null.
        clientDao = new AL_ClientImpl(BL_Application.getApplication().getApplicationContext());
        clientLgdDao = new AL_ClientLgdImpl(BL_Application.getApplication().getApplicationContext());
        clientGyogdDao = new AL_ClientGyogdImpl(BL_Application.getApplication().getApplicationContext());
        clientGyegdDao = new AL_ClientGyegdImpl(BL_Application.getApplication().getApplicationContext());
        clientYlrqDao = new AL_ClientYlrqImpl(BL_Application.getApplication().getApplicationContext());
        clientFcDao = new AL_ClientFcImpl(BL_Application.getApplication().getApplicationContext());
    }

    public static AL_ClientUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops a thread
        // that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (AL_ClientUtil.class) {
                if (instance == null) {
                    instance = new AL_ClientUtil();
                }
            }
        }
        return instance;
    }

    
    
    /**
     * 添加客户列表
     * 
     */
    public void addClientList(List<? extends AL_ClientBasePojo> clientList) {
        // 把数据保存到本地
        if (clientList != null && clientList.size() > 0) {
            // Each element is routed by its own species, so one list may mix client types; a null
            // or empty list writes nothing.
            for (int i = 0; i < clientList.size(); i++) {
                saveClientPojo(clientList.get(i));
            }
        }
    }

    /**
     * 获取客户列表
     * 
     * @return
     */
    public List<AL_ClientBasePojo> getClientList(int deviceSpecies) {
        List<? extends AL_ClientBasePojo> clientList = null;
        //获取租户id
        String tenantId = AL_UserUtil.getInstance().getTenantId();
        // Every branch passes the same tenant id, so only the current tenant's clients are read
        // whichever DAO is chosen.
        if (deviceSpecies == 1) { // 液体物理（台湾）
            clientList = clientDao.getClientList(tenantId);
        } else if (deviceSpecies == 2) { // 滤芯物理（韩国）
            clientList = clientLgdDao.getClientList(tenantId);
        }
        else if (deviceSpecies == 4) { // 工业餐具
            clientList = clientGyogdDao.getClientList(tenantId);
        } 
        else if (deviceSpecies == 5) { // 工业餐饮
            clientList = clientGyegdDao.getClientList(tenantId);
        }
        else if (deviceSpecies == 6) { // 药液容器
            clientList = clientYlrqDao.getClientList(tenantId);
        }
        else if (deviceSpecies == 9) { // 分测设备
            clientList = clientFcDao.getClientList(tenantId);
        }
        else { // 其它客户还是用台湾的
            // Codes outside 1, 2, 4, 5, 6 and 9, e.g. 3, read from the same DAO as code 1.
            clientList = clientDao.getClientList(tenantId);
        }

        // The subtype list is copied into a base-type list; a null result from the DAO becomes an
        // empty list, so this method does not return null.
        List<AL_ClientBasePojo> list = new ArrayList<>();
        if (clientList != null){
            list.addAll(clientList);
        }
        
        return list;
    }

    /**
     * Returns whatever the chosen DAO's query gives for this client number, with the same fallback
     * to the code-1 DAO for unknown codes.
     */
    public AL_ClientBasePojo getClientPojo(String clientNo, int deviceSpecies) {
        if (deviceSpecies == 1) { // 液体物理（台湾）
            return clientDao.query(clientNo);
        } else if (deviceSpecies == 2) { // 滤芯物理（韩国）
            return clientLgdDao.query(clientNo);
        }
        else if (deviceSpecies == 4) { // 工业餐具
            return clientGyogdDao.query(clientNo);
        }
        else if (deviceSpecies == 5) { // 工业餐饮
            return clientGyegdDao.query(clientNo);
        }
        else if (deviceSpecies == 6) { // 药液容器
            return clientYlrqDao.query(clientNo);
        }
        else if (deviceSpecies == 9) { // 分测设备
            return clientFcDao.query(clientNo);
        }
        else { // 其它客户还是用台湾的
            return clientDao .query(clientNo);
        }
    }

    /**
     * 获取一个新的客户信息
     * 
     * @return
     */
    public AL_ClientBasePojo getNewClientPojo(int deviceSpecies) {
        // For each code this returns the class that saveClientPojo's matching branch casts to, so
        // a pojo from here whose species is set to the same code reaches its own DAO.
        if (deviceSpecies == 1) { // 液体物理（台湾）
            return new AL_ClientPojo();
        } else if (deviceSpecies == 2) { // 滤芯物理（韩国）
            return new AL_ClientLgdPojo();
        }
        else if (deviceSpecies == 4) { // 工业餐具
            return new AL_ClientGyogdPojo();
        }
        else if (deviceSpecies == 5) { // 工业餐饮
            return new AL_ClientGyegdPojo();
        }
        else if (deviceSpecies == 6) { // 药液容器
            return new AL_ClientYlrqPojo();
        }
        else if (deviceSpecies == 9) { // 分测设备
            return new AL_ClientFcPojo();
        }
        else { // 其它客户还是用台湾的
            return new AL_ClientPojo();
        }
    }

    /**
     * 保存新的客户信息
     * 
     */
    public void saveClientPojo(AL_ClientBasePojo clientPojo) {
        if (clientPojo == null) {
            return;
        }

        // The species code and the runtime class must both match for a branch to be taken; e.g. a
        // pojo whose species is 3 matches no branch and reaches the last one.
        if ((clientPojo.getDeviceSpecies() == 1) && clientPojo instanceof AL_ClientPojo) { // 液体物理（台湾）
            clientDao.putClientPojoInSqlite((AL_ClientPojo) clientPojo);
        } else if ((clientPojo.getDeviceSpecies() == 2) && clientPojo instanceof AL_ClientLgdPojo) { // 滤芯物理（韩国）
            clientLgdDao.putClientPojoInSqlite((AL_ClientLgdPojo) clientPojo);
        } 
        else if ((clientPojo.getDeviceSpecies() == 4) && clientPojo instanceof AL_ClientGyogdPojo) { // 工业餐具
            clientGyogdDao.putClientPojoInSqlite((AL_ClientGyogdPojo) clientPojo);
        } 
        else if ((clientPojo.getDeviceSpecies() == 5) && clientPojo instanceof AL_ClientGyegdPojo) { // 工业餐饮
            clientGyegdDao.putClientPojoInSqlite((AL_ClientGyegdPojo) clientPojo);
        } 
        else if ((clientPojo.getDeviceSpecies() == 6) && clientPojo instanceof AL_ClientYlrqPojo) { // 药液容器
            clientYlrqDao.putClientPojoInSqlite((AL_ClientYlrqPojo) clientPojo);
        } 
        else if ((clientPojo.getDeviceSpecies() == 9) && clientPojo instanceof AL_ClientFcPojo) { // 分测设备
            clientFcDao.putClientPojoInSqlite((AL_ClientFcPojo) clientPojo);
        } 
        else { // 其它客户暂时还是用台湾的
            // Here only an AL_ClientPojo is stored, through the code-1 DAO; a pojo of any other
            // class that reaches this branch is not written and no error is raised.
            if (clientPojo instanceof AL_ClientPojo) {
                clientDao.putClientPojoInSqlite((AL_ClientPojo) clientPojo);
            }
        }
    }
}
