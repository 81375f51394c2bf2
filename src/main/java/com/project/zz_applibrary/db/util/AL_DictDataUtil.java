/*
 * Reads and writes dictionary entries through one DAO built from the application context, with a
 * shared instance created on first getInstance call. Most public lookups fetch the current tenant
 * from AL_UserUtil and delegate to a few tenant-taking methods, which call
 * dictDataDao.getDictDataList with positional filters in the order code, key, value, parentId,
 * level, tenantId, checkTypeText, classType. List lookups flatten each returned node and all its
 * descendants depth-first through addDictDataIntoList, while single-object lookups keep only the
 * first row. Key-to-value lookups are memoized in the static CACHE map, which only clearCache
 * empties; deleteAll and addDictDataList leave it untouched.
 */
package com.project.zz_applibrary.db.util;

import android.content.Context;

import com.project.zz_applibrary.db.dao.AL_DictDataDao;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.impl.AL_DictDataImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据字典操作工具类
 */

public class AL_DictDataUtil {

    /**
     * Shared instance, created lazily inside the synchronized getInstance.
     */
    private static AL_DictDataUtil instance;

    //缓存map数据
    private static Map<String, String> CACHE = new HashMap<>();
    /**
     * The DAO every query and write in this class goes through.
     */
    private  AL_DictDataDao dictDataDao;
    /**
     * Needs BL_Application to already hold its application object, because the DAO is built from
     * its context here.
     */
    public AL_DictDataUtil() {
        dictDataDao = new AL_DictDataImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each
     * construct an instance.
     */
    public static synchronized AL_DictDataUtil getInstance() {
        if (instance == null) {
            instance = new AL_DictDataUtil();
        }
        return instance;
    }

    /**
     * 新增到集合（递归加入子节点）
     * @param dataList
     * @param pojo
     */
    private void addDictDataIntoList(List<AL_DictDataPojo> dataList,AL_DictDataPojo pojo){
        // A null node adds nothing, not even children.
        if(null == pojo){
            return;
        }
        if(null == dataList){
            dataList = new ArrayList<>();
        }
        // The parent is added before its children, so the order is pre-order: root A with children
        // B (which has child C) and D yields A, B, C, D.
        dataList.add(pojo);
        // Recurses into every child, so nesting of any depth ends up in the one flat list.
        if(null != pojo.getChildren() && pojo.getChildren().size() >0){
            for(int index = 0,isize = pojo.getChildren().size(); index < isize ; ++index){
                addDictDataIntoList(dataList,pojo.getChildren().get(index));
            }
        }
    }

    /**
     * Linear search over an in-memory list with no database access. It returns the first entry
     * whose numeric dictKey, turned into text, equals keyItem: "3" matches key 3, but "03" does
     * not. A null or empty list, or a blank key, gives null.
     */
    public static final AL_DictDataPojo getDictInListByKey(String keyItem, List<AL_DictDataPojo> data){
        if(null != data && !data.isEmpty()){
            if(LbStrUtil.isBlank(keyItem)){
                return null;
            }
            for(AL_DictDataPojo childPojo : data){
                // Null entries in the list are skipped instead of failing.
                if(null != childPojo && keyItem.equals(""+ childPojo.getDictKey())){
                    return childPojo;
                }
            }
        }
        return null;
    }

    /**
     * Same search as getDictInListByValue's key twin, but it compares dictValue with a
     * case-sensitive exact equals.
     */
    public static final AL_DictDataPojo getDictInListByValue(String value, List<AL_DictDataPojo> data){
        if(null != data && !data.isEmpty()){
            if(LbStrUtil.isBlank(value)){
                return null;
            }
            for(AL_DictDataPojo childPojo : data){
                if(null != childPojo && value.equals(childPojo.getDictValue())){
                    return childPojo;
                }
            }
        }
        return null;
    }

    /**
     * 新增数据字典到数据库
     *
     * @param dictDataPojo
     */
    public boolean addDictDataList(List<AL_DictDataPojo> dictDataPojo) {
        // A null or empty input returns false without calling the DAO.
        if (null != dictDataPojo && dictDataPojo.size() > 0) {
            // Nested children are flattened so that each node reaches addAll as its own element,
            // not only the top-level entries.
            ArrayList<AL_DictDataPojo> pojoList = new ArrayList<AL_DictDataPojo>();
            //遍历集合
            for (int i = 0; i < dictDataPojo.size(); i++) {
                addDictDataIntoList(pojoList,dictDataPojo.get(i));
            }
            // The boolean result of the DAO's addAll is returned as is. CACHE is not cleared here,
            // so values cached before the insert stay until clearCache.
            return dictDataDao.addAll(pojoList);
        }
        return false;
    }


    /**
     * 清除缓存
     */

    public void clearCache() {
        if (null != CACHE) {
            // The only place the memoized key-to-value results are dropped.
            CACHE.clear();
        }
    }

    /**
     * 删除所有数据字典
     */
    public void deleteAll() {
        // Only the stored rows are removed. CACHE keeps its entries, so getDictValueByKey can
        // still return old values until clearCache is called.
        dictDataDao.deleteAll();
    }

    /**
     * 根据字典dict,字典值value
     *
     * @param dict
     * @param value
     */
    public AL_DictDataPojo getDictByValue(String dict,String value) {
        // Uses the current user's tenant, and through the next overload no classType filter.
        return getDictByValueWithTenant(dict,value,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据字典dict,字典值value
     *
     * @param dict
     */
    public AL_DictDataPojo getDictByValueWithTenant(String dict, String value,String tenantId) {
        // A null classType is passed to the four-argument overload.
        return getDictByValueWithTenant(dict,value,null,tenantId);
    }


    /**
     * 根据类型code，key，父节点，等级 level获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param key          字典key
     * @param parentId     父节点id
     * @param level        等级
     * @param checkTypeText    排除class_type的值
     * @param classType    层级
     */
    public List<AL_DictDataPojo> getDictDataList(Context context,String code,String key,String parentId,String level,String checkTypeText,Integer classType){
        // Resolves the current tenant and uses the full filter set. The result includes the
        // descendants of every matching node.
        return getDictDataListWithTenant(code,key,parentId,level,checkTypeText,classType,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    等级
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevel(String code, String level){
        // key and parentId are passed as empty strings and classType as null.
        return getDictDataListWithTenant(code,"","",level,"",null,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level,checkTypeText获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    等级
     * @param checkTypeText    排除class_type的值
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelAndCheckType(String code, String level,String checkTypeText){
        // Same as the two-argument version, plus checkTypeText forwarded as the exclusion filter.
        return getDictDataListWithTenant(code,"","",level,checkTypeText,null,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level
     * @param code   类型
     * @param level  显示等级
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelWithTenant(Context context,String code, String level,String tenantId){
        // Takes an explicit tenantId instead of the current user's.
        return getDictDataListWithTenant(code,"","",level,"",null,tenantId);
    }

    /**
     * 根据类型code，等级 level,checkTypeText获取数据字典的集合
     * @param code         类型
     * @param level    等级
     * @param checkTypeText    排除class_type的值
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelAndCheckTypeWithTenant(Context context, String code, String level,String checkTypeText,String tenantId){
        return getDictDataListWithTenant(code,"","",level,checkTypeText,null,tenantId);
    }


    /**
     * 根据父节点id获取数据字典的集合
     * @param parentId 父节点id
     */
    public List<AL_DictDataPojo> getDictDataListByParentId(String parentId){
        // Only parentId is filled in, with the current tenant. Because the central query flattens,
        // the children of each returned node also appear in the list.
        return getDictDataListWithTenant("","",parentId,"","",null,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据父节点id获取数据字典的集合
     * @param parentId 父节点id
     * @param tenantId 租户id
     */
    public List<AL_DictDataPojo> getDictDataListByParentIdWithTenant(Context context, String parentId, String tenantId){
        return getDictDataListWithTenant("","",parentId,"","",null,tenantId);
    }

    /**
     * 根据字典获取等级为2的数据字典的集合
     * @param code 字典
     * @param tenantId 租户id
     */
    public List<AL_DictDataPojo> getDictDataListWithTenant(String code, String tenantId){
        // The level is fixed at "2" for this overload.
        return getDictDataListWithTenant(code,"","","2","",null,tenantId);
    }


    /**
     * 根据字典，等级获取数据字典的集合
     * @param code 字典
     * @param level 显示等级
     * @param tenantId 租户id
     */
    public List<AL_DictDataPojo> getDictDataListWithTenant(String code, String level,String tenantId){
        return getDictDataListWithTenant(code,"","",level,"",null,tenantId);
    }


    /**
     * 根据类型code，等级 level获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    显示等级
     * @param classType 层级
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevel(String code, String level,Integer classType){
        // Forwards classType as the last filter, with no checkTypeText.
        return getDictDataListWithTenant(code,"","",level,"",classType,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    显示等级
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevel(Context context, String code, String level){
        return getDictDataListWithTenant(code,"","",level,"",null,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    显示等级
     * @param classType 层级
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevel(Context context, String code, String level,Integer classType){
        return getDictDataListWithTenant(code,"","",level,"",classType,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level,checkTypeText获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    等级
     * @param checkTypeText    排除class_type的值
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelAndCheckType(Context context, String code, String level,String checkTypeText){
        return getDictDataListWithTenant(code,"","",level,checkTypeText,null,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level,checkTypeText获取数据字典的集合，
     * 不改变实例的tenantId参数
     * @param code         类型
     * @param level    等级
     * @param classType    排除class_type的值
     * @param parentType   层级
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelAndCheckType(Context context, String code, String level,String classType,Integer parentType){
        // Here the String argument named classType goes into the checkTypeText slot and the
        // Integer parentType into the classType slot.
        return getDictDataListWithTenant(code,"","",level,classType,parentType,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据类型code，等级 level
     * @param code   类型
     * @param level  显示等级
     * @param classType  层级
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelWithTenant(Context context,String code, String level,Integer classType,String tenantId){
        return getDictDataListWithTenant(code,"","",level,"",classType,tenantId);
    }



    /**
     * 根据类型code，等级 level,checkTypeText获取数据字典的集合
     * @param code         类型
     * @param level    等级
     * @param classType    排除class_type的值
     * @param parentType   层级
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelAndCheckTypeWithTenant(Context context, String code, String level,String classType,Integer parentType,String tenantId){
        return getDictDataListWithTenant(code,"","",level,classType,parentType,tenantId);
    }



    /**
     * 根据字典，等级，层级获取数据字典的集合
     * @param code 字典
     * @param level 显示等级
     * @param classType 层级
     * @param tenantId 租户id
     */
    public List<AL_DictDataPojo> getDictDataListByCodeWithLevelWithTenant(String code, String level,Integer classType,String tenantId){
        return getDictDataListWithTenant(code,"","",level,"",classType,tenantId);
    }


    /**
     * 根据父节点id获取数据字典的集合
     * @param parentId 父节点id
     */
    public List<AL_DictDataPojo> getDictDataListByParentId(Context context, String parentId){
        return getDictDataListWithTenant("","",parentId,"","",null,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据父节点id和层级获取数据字典的集合
     * @param parentId 父节点id
     * @param classType 层级
     */
    public List<AL_DictDataPojo> getDictDataListByParentId(Context context, String parentId, Integer classType){
        // Adds a classType filter to the parent-id query.
        return getDictDataListWithTenant("","",parentId,"","",classType,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据父节点id和层级获取数据字典的集合
     * @param parentId 父节点id
     * @param classType 层级
     * @param tenantId 租户id
     */
    public List<AL_DictDataPojo> getDictDataListByParentIdWithTenant(Context context, String parentId, Integer classType, String tenantId){
        return getDictDataListWithTenant("","",parentId,"","",classType,tenantId);
    }



    /**
     * 根据字典code和字典值key字典
     *
     * @param code
     * @param key
     */
    public String getDictIdByKey(String code, String key) {
        // Passes the application object as the context, which only has to be non-null for
        // getDictIdByKeyWithTenant to run its query.
        return getDictIdByKeyWithTenant(BL_Application.getApplication(),code,key,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据字典code和字典值key字典
     *
     * @param code
     * @param key
     */
    public String getDictIdByKey(Context context, String code, String key) {
        return getDictIdByKeyWithTenant(context,code,key,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据字典code和字典值value
     *
     * @param code
     * @param value
     */
    public String getDictIdByValue(String code, String value) {
        // Same pattern as getDictIdByKey, resolving by value instead of by key.
        return getDictIdByValueWithTenant(BL_Application.getApplication(),code,value,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据字典code和字典值value
     *
     * @param code
     * @param value
     */
    public String getDictIdByValue(Context context, String code, String value) {
        return getDictIdByValueWithTenant(context,code,value,AL_UserUtil.getInstance().getTenantId());
    }


    /**
     * 根据字典value获取字典key
     *
     * @param dict   字典code
     * @param value 字典value
     */
    public String getDictKeyByValue(String dict,String value) {
        // Delegates with the current tenant. A key of zero or less comes back as an empty string.
        return getDictKeyByValueWithTenant(dict,value,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据字典code和key字符串，dict=key-value字典
     *
     * @param code
     * @param keyStr
     * @param specialStr
     */
    public List<AL_DictDataPojo> getDictListByKeyWithTenant(String code, String keyStr, String specialStr) {
        // specialStr is the separator for keyStr. It defaults to a comma when blank.
        return getDictListByKeyWithTenant(code,keyStr,specialStr,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictListByKeyWithTenant(final String code, String keyStr,String specialStr,final String tenantId) {
        // A blank code or blank key string gives a new empty list, never null.
        if(LbStrUtil.isBlank(code)){
            return new ArrayList<>();
        }
        if(LbStrUtil.isBlank(keyStr)){
            return new ArrayList<>();
        }
        // String.split treats the separator as a regular expression, so a separator such as "|" or
        // "." matches differently than as plain text. "1,,3" splits into "1", "", "3".
        String[] keyArray = keyStr.split(LbStrUtil.isBlank(specialStr) ? "," : specialStr);

        List<AL_DictDataPojo> result = new ArrayList<>();
        List<AL_DictDataPojo>  sourceList = null;
        for(String childSub : keyArray){
            // Empty pieces, such as the one between doubled separators, are skipped.
            if(LbStrUtil.isBlank(childSub)){
                continue;
            }
            // One DAO query per key, and only the first row of each is kept. Keys with no match
            // are dropped, so the result follows key order but can be shorter than the key list.
            sourceList = dictDataDao.getDictDataList(code,childSub,"","","",tenantId,"",null);
            if(null == sourceList || sourceList.isEmpty()){
                continue;
            }
            result.add(sourceList.get(0));
        }
        return result;
    }

    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param keys
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictListByKeyWithTenant(final String code, Collection<String> keys, final String tenantId) {
        // Same per-key lookup as the string overload, but it takes the keys directly as a
        // collection, so no splitting is involved.
        if(LbStrUtil.isBlank(code)){
            return new ArrayList<>();
        }
        if(null == keys || keys.isEmpty()){
            return new ArrayList<>();
        }

        List<AL_DictDataPojo> result = new ArrayList<>();
        List<AL_DictDataPojo>  sourceList = null;
        for(String childSub : keys){
            if(LbStrUtil.isBlank(childSub)){
                continue;
            }
            sourceList = dictDataDao.getDictDataList(code,childSub,"","","",tenantId,"",null);
            if(null == sourceList || sourceList.isEmpty()){
                continue;
            }
            result.add(sourceList.get(0));
        }
        return result;
    }


    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param key
     */
    public AL_DictDataPojo getDictPojoByKey(String code, String key) {
        // Delegates with the current user's tenant.
        return getDictPojoByKeyWithTenant(code,key,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 获取根据父节点，字典key，分类的唯一对象
     *
     * @param code
     * @param parentId
     * @param key
     */
    public AL_DictDataPojo getDictPojoByKeyAndParentId(String code, String key, String parentId) {
        // A blank code gives null before any query.
        if (LbStrUtil.isBlank(code)) {
            return null;
        }
        // Without a parentId, the key must be read by getIntFromStr as zero or more. With a
        // parentId, any key passes on to the query.
        if (LbStrUtil.isBlank(parentId) && LbStrUtil.getIntFromStr(key) < 0) {
            return null;
        }
        // Filters by code, key and parent under the current tenant, and returns only the first
        // row.
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code, key, "", parentId, "", AL_UserUtil.getInstance().getTenantId(), "", null);
        if (null == sourceList || sourceList.isEmpty()) {
            return null;
        }
        return sourceList.get(0);
    }


    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param key
     * @param tenantId
     */
    public AL_DictDataPojo getDictPojoByKeyWithTenant(String code, String key, String tenantId) {
        // Both code and key must be non-blank.
        if (LbStrUtil.isBlank(code) || LbStrUtil.isBlank(key)) {
            return null;
        }
        // A key that getIntFromStr reads as negative gives null without a query.
        if (LbStrUtil.getIntFromStr(key) < 0) {
            return null;
        }
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code, key, "", "", "", tenantId, "", null);
        if (null == sourceList || sourceList.isEmpty()) {
            return null;
        }
        return sourceList.get(0);
    }

    /**
     * 获取根据字典，字典值，分类的唯一对象
     *
     * @param code
     * @param dictValue
     */
    public AL_DictDataPojo getDictPojoByName(String code, String dictValue) {
        // Delegates with the current user's tenant.
        return getDictPojoByNameWithTenant(code,dictValue,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 获取根据父节点，字典值，分类的唯一对象
     *
     * @param code
     * @param parentId
     * @param dictValue
     */
    public AL_DictDataPojo getDictPojoByNameAndParentId(String code, String dictValue, String parentId) {
        // A blank code gives null before any query.
        if (LbStrUtil.isBlank(code)) {
            return null;
        }
        // At least one of parentId and dictValue must be non-blank.
        if (LbStrUtil.isBlank(parentId) && LbStrUtil.isBlank(dictValue)) {
            return null;
        }
        // Filters by code, value and parent under the current tenant, and returns only the first
        // row.
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code, "", dictValue, parentId, "", AL_UserUtil.getInstance().getTenantId(), "", null);
        if (null == sourceList || sourceList.isEmpty()) {
            return null;
        }
        return sourceList.get(0);
    }


    /**
     * 根据字典code和tenantId，dict=value唯一对象
     *
     * @param code
     * @param dictValue
     * @param tenantId
     */
    public AL_DictDataPojo getDictPojoByNameWithTenant(String code, String dictValue, String tenantId) {
        // Both code and dictValue must be non-blank before the query runs.
        if (LbStrUtil.isBlank(code) || LbStrUtil.isBlank(dictValue)) {
            return null;
        }
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code, "", dictValue, "", "", tenantId, "", null);
        if (null == sourceList || sourceList.isEmpty()) {
            return null;
        }
        return sourceList.get(0);
    }

    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param key
     */
    public String getDictValueByKey(String code, String key) {
        // Goes through the cached getDictValueByKeyWithTenant, using the current tenant.
        return getDictValueByKeyWithTenant(code,key,AL_UserUtil.getInstance().getTenantId());
    }

    /**
     * 根据字典code和key字符串数组(逗号分隔)，获取对应的value数组字符串,不提供特殊分隔，默认以逗号分隔
     *
     * @param code
     * @param keyStr
     * @param specialStr
     */
    public String getDictValueByKeyArray(String code, String specialStr, String keyStr) {
        // The parameter order here is code, separator, keys, unlike getDictListByKeyWithTenant,
        // which takes code, keys, separator.
        if (LbStrUtil.isBlank(code)) {
            return "";
        }
        if (LbStrUtil.isBlank(keyStr)) {
            return "";
        }

        // Splits with String.split, so the separator is a regular expression. A blank separator
        // falls back to a comma.
        String[] keyArray = keyStr.split(LbStrUtil.isBlank(specialStr) ? "," : specialStr);

        List<String> result = new ArrayList<>();
        for (String keyItem : keyArray) {
            if (LbStrUtil.isBlank(keyItem)) {
                continue;
            }
            // Each key goes through the cached getDictValueByKey with the current tenant. A key
            // with no entry adds an empty string, so positions in the output still line up with
            // the non-blank keys.
            result.add(getDictValueByKey(code, keyItem));
        }


        // Joins the values with the same separator used for splitting. For example, keys "1,2"
        // whose values are A and B give A and B joined by a comma.
        return LbStrUtil.mergeStr(LbStrUtil.isBlank(specialStr) ? "," : specialStr, true, result);
    }

    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param key
     * @param tenantId
     */
    public String getDictValueByKeyWithTenant(String code, String key, String tenantId) {
        // An invalid key returns an empty string without touching the cache.
        if(!BL_StringUtil.isValidString(key)){
            return "";
        }
        // A key that getIntFromString reads as negative is also rejected before the cache is read.
        if(BL_StringUtil.getIntFromString(key) < 0){
            return "";
        }

        // Checked before the database. A cached empty string is not null, so an earlier miss is
        // answered from the cache as well.
        if(null != CACHE.get(code + key)){
            return CACHE.get(code + key);
        }

        // Looks up by code and key only. Value, parent and level filters are left empty.
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code,key,"","","",tenantId,"",null);
        if(null != sourceList && sourceList.size() > 0 && null != sourceList.get(0)){
            // Stores the first row's value after toValidString, then returns it from the map.
            CACHE.put(code+key,BL_StringUtil.toValidString(sourceList.get(0).getDictValue()));
            return CACHE.get(code+key);
        } else {
            // Misses are cached as empty strings, so later lookups for an absent key skip the DAO
            // until clearCache.
            CACHE.put(code+key,"");
        }
        return "";
    }

    /**
     * 根据字典code和tenantId，dict=key-value字典
     *
     * @param code
     * @param key
     * @param tenantId
     */
    public String getDictIdByKeyWithTenant(Context context, String code, String key, String tenantId) {
    	// The context is only checked for null and is not used otherwise.
    	if(null == context){
    		return "";
    	}
        // Only the key is validated, and it must not read as a negative number.
        if (BL_StringUtil.isValidString(key)) {
            if (BL_StringUtil.getIntFromString(key) < 0) {
                return "";
            }

            // Unlike the value lookup by key, this id lookup is not cached and queries the DAO on
            // every call.
            List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code, key, "", "", "", tenantId, "", null);
            // A null list from the DAO gives an empty string.
            if (null == sourceList) {
                return "";
            }
            if (sourceList.size() > 0 && null != sourceList.get(0)) {
                // Returns the first row's id turned into text.
                return BL_StringUtil.toValidString(sourceList.get(0).getId()+"");
            }
        }
        return "";
    }

    /**
     * 根据字典code和tenantId，根据字典value唯一对象
     *
     * @param code  字典
     * @param value 字典value
     * @param tenantId
     */
    public String getDictIdByValueWithTenant(Context context, String code, String value, String tenantId) {
    	// The context is only checked for null, as in getDictIdByKeyWithTenant.
    	if(null == context){
    		return "";
    	}
        // Only blank or invalid values are rejected here. There is no negative-number check as
        // there is for keys.
        if (BL_StringUtil.isValidString(value)) {
            // Filters by code and value under the given tenant.
            List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code, "", value, "", "", tenantId, "", null);
            if (null == sourceList) {
                return "";
            }
            if (sourceList.size() > 0 && null != sourceList.get(0)) {
                return BL_StringUtil.toValidString(sourceList.get(0).getId()+"");
            }
        }
        return "";
    }

    /**
     * 根据字典value获取字典key
     *
     * @param dict   字典code
     * @param value 字典value
     * @param tenantId
     */
    public String getDictKeyByValueWithTenant(String dict,String value,String tenantId) {
        // A blank value gives an empty string before any query.
        if(LbStrUtil.isBlank(value)){
            return "";
        }
        // Resolves through the value lookup with no classType filter.
        AL_DictDataPojo dataPojo = getDictByValueWithTenant(dict,value,tenantId);
        // A dictKey of zero or less counts as no key, so an entry with key 0 yields an empty
        // string.
        if(null == dataPojo || dataPojo.getDictKey() <= 0){
            return "";
        }
        // The numeric key is turned into text.
        return ""+dataPojo.getDictKey();
    }

    /**
     * 根据字典dict,字典值value,层级classType
     *
     * @param dict
     * @param value
     */
    public AL_DictDataPojo getDictByValueWithTenant(String dict, String value,Integer classType,String tenantId) {

        // An invalid value gives null before any query.
        if (!BL_StringUtil.isValidString(value)) {
            return null;
        }

        // The key filter is empty here, and classType is the only extra filter.
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(dict,"",value,"","",tenantId,"",classType);
        if(null == sourceList){
            return null;
        }
        // Only the first row is returned. A null first element gives null.
        if(sourceList.size() > 0 && null != sourceList.get(0)){
            return sourceList.get(0);
        }
        return null;
    }


    /**
     * 根据类型code，key，父节点，等级 level,checkTypeText获取数据字典的集合（含子节点）
     *
     * @param code         类型
     * @param key          字典key
     * @param parentId     父节点id
     * @param level        等级
     * @param checkTypeText    排除class_type的值
     * @param classType    层级
     * @param tenantId
     */
    public List<AL_DictDataPojo> getDictDataListWithTenant(String code, String key,String parentId,String level,String checkTypeText,Integer classType,String tenantId){
        // The central list query that every list overload ends in. The value filter is always
        // empty here.
        List<AL_DictDataPojo> sourceList = dictDataDao.getDictDataList(code,key,"",parentId,level,tenantId,checkTypeText,classType);
        // A null list from the DAO becomes a new empty list, so callers never get null.
        if(null == sourceList){
            return new ArrayList<>();
        }
        ArrayList<AL_DictDataPojo> dataList = new ArrayList<>();
        // Each returned node is followed by all its descendants. A DAO result of A (children B and
        // C) and D becomes A, B, C, D.
        for(int index = 0,isize = sourceList.size(); index < isize ; ++index){
            addDictDataIntoList(dataList,sourceList.get(index));
        }

        return dataList;
    }


}
