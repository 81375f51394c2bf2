/*
 * Copies data from a check document (CheckDocInfoPojo) into client records of several kinds. Each
 * public getter creates a fresh client object of one concrete type and returns it blank when the
 * document is null. Otherwise it first fills the shared fields through initClientBasePojo, then
 * the fields of that type through the matching private init method. transformToClientPojo does the
 * same for a type chosen at run time from docType, using instanceof to pick the type-specific
 * init. The class holds no state; every call works only on the objects it creates or is given.
 */
package com.project.bmp_z_comm.util;

import com.project.bmp_z_comm.pojo.CheckDocInfoPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * 公用工具类
 *      客户相关
 */
public class CommClientUtil {
    public CommClientUtil() {
    }

    /**
     * 从单据中获取到用户信息
     * 单据参数为null则返回空的数据
     * 1.客户信息初始化
     * 2.各类客户 特有信息初始化
     */
    public static AL_ClientGyegdPojo getClientGyegdPojoFromCheckDocInfo(CheckDocInfoPojo docInfo){
        // The object is created before the null check, so callers get a non-null object even for a
        // null document.
        AL_ClientGyegdPojo clientGyegdPojo = new AL_ClientGyegdPojo();
        if (docInfo == null) {
            return clientGyegdPojo;
        }
        /*客户-公用属性-初始化*/
        initClientBasePojo(docInfo,clientGyegdPojo);
        /*客户-工业锅炉-初始化*/
        initClientGyegdPojo(docInfo,clientGyegdPojo);
        return clientGyegdPojo;
    }

    /**
     * 从单据中获取到用户信息
     * 单据参数为null则返回空的数据
     * 1.客户信息初始化
     * 2.各类客户 特有信息初始化
     */
    public static AL_ClientGyogdPojo getClientGyogdPojoFromCheckDocInfo(CheckDocInfoPojo docInfo){
        // Same flow as the Gyegd getter; the two init methods are identical apart from the target
        // type.
        AL_ClientGyogdPojo clientGyogdPojo = new AL_ClientGyogdPojo();
        if (docInfo == null) {
            return clientGyogdPojo;
        }
        /*客户-公用属性-初始化*/
        initClientBasePojo(docInfo,clientGyogdPojo);
        /*客户-工业锅炉-初始化*/
        initClientGyogdPojo(docInfo,clientGyogdPojo);
        return clientGyogdPojo;
    }

    /**
     * 从单据中获取到用户信息
     * 单据参数为null则返回空的数据
     * 1.客户信息初始化
     * 2.各类客户 特有信息初始化
     */
    public static AL_ClientLgdPojo getClientLgdPojoFromCheckDocInfo(CheckDocInfoPojo docInfo){
        // Unlike the other types, this one copies the document's own useCompany value rather than
        // its property company name.
        AL_ClientLgdPojo clientLgdPojo = new AL_ClientLgdPojo();
        if (docInfo == null) {
            return clientLgdPojo;
        }
        /*客户-公用属性-初始化*/
        initClientBasePojo(docInfo,clientLgdPojo);
        /*客户-燃气锅炉-初始化*/
        initClientLgdPojo(docInfo,clientLgdPojo);
        return clientLgdPojo;
    }

    /**
     * 从单据中获取到用户信息
     * 单据参数为null则返回空的数据
     * 1.客户信息初始化
     * 2.各类客户 特有信息初始化
     */
    public static AL_ClientPojo getClientPojoFromCheckDocInfo(CheckDocInfoPojo docInfo){
        // Only this type copies the invoice fields and custNo; a document that carries these
        // values loses them if converted through another getter.
        AL_ClientPojo clientPojo = new AL_ClientPojo();
        if (docInfo == null) {
            return clientPojo;
        }
        /*客户-公用属性-初始化*/
        initClientBasePojo(docInfo,clientPojo);
        /*客户-气瓶-初始化*/
        initClientPojo(docInfo,clientPojo);
        return clientPojo;
    }

    /**
     * 从单据中获取到用户信息
     * 单据参数为null则返回空的数据
     * 1.客户信息初始化
     * 2.各类客户 特有信息初始化
     */
    public static AL_ClientYlrqPojo getClientYlrqPojoFromCheckDocInfo(CheckDocInfoPojo docInfo){
        // Besides useCompany, this type also receives the running status and the put-into-use
        // date.
        AL_ClientYlrqPojo ylrqPojo = new AL_ClientYlrqPojo();
        if (docInfo == null) {
            return ylrqPojo;
        }
        /*客户-公用属性-初始化*/
        initClientBasePojo(docInfo,ylrqPojo);
        /*客户-用能热气-初始化*/
        initClientYlrqPojo(docInfo,ylrqPojo);
        return ylrqPojo;
    }

    /**
     * 客户-公用属性-初始化
     * @param docInfo        单据参数数据
     * @param clientBasePojo 要初始化的客户信息
     */
    private static void initClientBasePojo(CheckDocInfoPojo docInfo, AL_ClientBasePojo clientBasePojo) {
        // Returns without writing when either argument is null, so the public callers may pass a
        // document after their own null check with no extra guard.
        if (docInfo == null || clientBasePojo == null) {
            return;
        }
        //租户id	            String
        clientBasePojo.setTenantId(docInfo.getTenantId());
        //创建人	            String
        clientBasePojo.setCreateUser(docInfo.getCreateUser());
        //创建部门	            String
        clientBasePojo.setCreateDept(docInfo.getCreateDept());
        //创建时间	            Str
        clientBasePojo.setCreateTime(docInfo.getCreateTime());
        //更新时间	            Str
        clientBasePojo.setUpdateTime(docInfo.getUpdateTime());
        //更新人	            String
        clientBasePojo.setUpdateUser(docInfo.getUpdateUser());
        //是否已删除	        Str
        clientBasePojo.setIsDeleted(BL_StringUtil.getIntFromString(docInfo.getIsDeleted()));
        //状态	            String
        clientBasePojo.setStatus(docInfo.getStatus());
        //客户ID	            Long
        clientBasePojo.setCustId(BL_StringUtil.getLongFromString(docInfo.getCustId()));
        //省编码	            String
        clientBasePojo.setProvinceCode(docInfo.getProvinceCode());
        //市编码	            String
        clientBasePojo.setCityCode(docInfo.getCityCode());
        //区县编码	            String
        clientBasePojo.setAreaCode(docInfo.getAreaCode());
        //物业负责人姓名	    String
        clientBasePojo.setPropertyLinkName(docInfo.getPropertyLinkName());
        //物业负责人电话	    String
        clientBasePojo.setPropertyLinkTel(docInfo.getPropertyLinkTel());
        //物业公司统一社会信用代码	    String
        clientBasePojo.setPropertyCompanyCreditCode(docInfo.getPropertyCompanyCreditCode());
        //物业岗位	            String
        clientBasePojo.setUnitPost(docInfo.getUnitPost());
        //物业公司地址	    String
        clientBasePojo.setPropertyCompanyAddr(docInfo.getPropertyCompanyAddr());
        //安全管理员	        String
        clientBasePojo.setSafeManager(docInfo.getSafeManager());
        //安全管理员电话	    String
        clientBasePojo.setSafeManagerTel(docInfo.getSafeManagerTel());
        //使用单位巡检号	    String
        clientBasePojo.setUseCompanyNo(docInfo.getUseCompanyNo());
    }

    /**
     * 客户-工业锅炉-初始化
     * @param docInfo            单据参数数据
     * @param clientPojoGyegdPojo 要初始化的客户信息
     */
    private static void initClientGyegdPojo(CheckDocInfoPojo docInfo, AL_ClientGyegdPojo clientPojoGyegdPojo) {
        if (docInfo == null || clientPojoGyegdPojo == null) {
            return;
        }
        //使用单位		String
        clientPojoGyegdPojo.setUseCompany(docInfo.getPropertyCompanyName());
    }

    /**
     * 客户-工业锅炉-初始化
     * @param docInfo         单据参数数据
     * @param gyogdPojo 要初始化的客户信息
     */
    private static void initClientGyogdPojo(CheckDocInfoPojo docInfo, AL_ClientGyogdPojo gyogdPojo) {
        if (docInfo == null || gyogdPojo == null) {
            return;
        }
        //使用单位		String
        gyogdPojo.setUseCompany(docInfo.getPropertyCompanyName());
    }


    /**
     * 客户-燃气锅炉-初始化
     * @param docInfo         单据参数数据
     * @param lgdPojo 要初始化的客户信息
     */
    private static void initClientLgdPojo(CheckDocInfoPojo docInfo, AL_ClientLgdPojo lgdPojo) {
        if (docInfo == null || lgdPojo == null) {
            return;
        }
        //项目名称		String
        lgdPojo.setProjectName(docInfo.getProjectName());
        //使用单位		String
        lgdPojo.setUseCompany(docInfo.getUseCompany());
        //安装单位	String
        lgdPojo.setInstallCompany(docInfo.getInstallCompany());
        //安监单位	String
        lgdPojo.setSupervisionUnit(docInfo.getSupervisionUnit());
        //作业地点	String
        lgdPojo.setJobLocation(docInfo.getJobLocation());
        //客户签字	String
        lgdPojo.setCustomerSign(docInfo.getCustomerSign());
    }

    /**
     * 客户-气瓶-初始化
     * @param docInfo         单据参数数据
     * @param clientPojo 要初始化的客户信息
     */
    private static void initClientPojo(CheckDocInfoPojo docInfo, AL_ClientPojo clientPojo) {
        if (docInfo == null || clientPojo == null) {
            return;
        }
        //客户编号		String
        clientPojo.setCustNo(docInfo.getCustNo());
        //物业公司名称	String
        clientPojo.setPropertyCompanyName(docInfo.getPropertyCompanyName());
        //小区名称	String
        clientPojo.setVillageName(docInfo.getVillageName());
        //办公电话		String
        clientPojo.setOfficeTel(docInfo.getOfficeTel());
        //发票单位名称	String
        clientPojo.setBillCompanyName(docInfo.getBillCompanyName());
        //发票单位税号	String
        clientPojo.setTaxNo(docInfo.getTaxNo());
        //发票单位电话	String
        clientPojo.setBillTel(docInfo.getBillTel());
        //发票单位开户行	String
        clientPojo.setBillBank(docInfo.getBillBank());
        //发票单位地址	String
        clientPojo.setBillAddr(docInfo.getBillAddr());
        //发票单位银行账号	String
        clientPojo.setBillAccount(docInfo.getBillAccount());
        //开票类型		String
        clientPojo.setBillType(docInfo.getBillType());
        //客户帮扶电话	String
        clientPojo.setHelpTel(docInfo.getHelpTel());
        //开票备注		String
        clientPojo.setBillRemark(docInfo.getBillRemark());
        //统一社会信用代码	String
        clientPojo.setUseorgancode(docInfo.getUseorgancode());
        //联系人电话	String
        clientPojo.setPhone(docInfo.getPhone());
    }

    /**
     * 客户-用能热气-初始化
     * @param docInfo         单据参数数据
     * @param ylrqPojo 要初始化的客户信息
     */
    private static void initClientYlrqPojo(CheckDocInfoPojo docInfo, AL_ClientYlrqPojo ylrqPojo) {
        if (docInfo == null || ylrqPojo == null) {
            return;
        }
        //使用单位		String
        ylrqPojo.setUseCompany(docInfo.getPropertyCompanyName());
        //运行状态	String
        ylrqPojo.setRunningStatus(docInfo.getRunningStatus());
        //投入使用日期	String
        ylrqPojo.setPutIntoUseDate(docInfo.getPutIntoUseDate());
    }

    /**
     * 数据转化为客户信息
     * @param docType 单据类型
     * @return 数据
     */
    public static AL_ClientBasePojo transformToClientPojo(CheckDocInfoPojo checkDocInfo,int docType){
        // getNewInstance picks the concrete subtype from docType. Because it is called before the
        // null check, a null document still returns an instance of the chosen type.
        AL_ClientBasePojo basePojo = AL_ClientBasePojo.getNewInstance(docType);
        if (checkDocInfo == null) {
            return basePojo;
        }
        /*客户-公用属性-初始化*/
        initClientBasePojo(checkDocInfo,basePojo);
        // The else-if chain stops at the first matching type, so if one of these classes extended
        // another, the branch order would decide which init runs. An instance that matches none of
        // the five receives only the shared fields.
        if (basePojo instanceof AL_ClientPojo) {
            /*客户-气瓶-初始化*/
            initClientPojo(checkDocInfo,(AL_ClientPojo)basePojo);
        }
        else if (basePojo instanceof AL_ClientLgdPojo) {
            /*客户-燃气锅炉-初始化*/
            initClientLgdPojo(checkDocInfo,(AL_ClientLgdPojo)basePojo);
        }
        else if (basePojo instanceof AL_ClientGyogdPojo) {
            /*客户-工业锅炉-初始化*/
            initClientGyogdPojo(checkDocInfo,(AL_ClientGyogdPojo)basePojo);
        }
        else if (basePojo instanceof AL_ClientGyegdPojo) {
            /*客户-工业锅炉(二期)-初始化*/
            initClientGyegdPojo(checkDocInfo,(AL_ClientGyegdPojo)basePojo);
        }
        else if (basePojo instanceof AL_ClientYlrqPojo) {
            /*客户-用能热气-初始化*/
            initClientYlrqPojo(checkDocInfo,(AL_ClientYlrqPojo)basePojo);
        }
        // The declared type is the base class; callers that need subtype fields must cast
        // according to the docType they passed.
        return basePojo;
    }


}
