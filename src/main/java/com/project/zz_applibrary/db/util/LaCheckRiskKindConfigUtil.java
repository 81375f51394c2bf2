/*
 * Wraps one LaCheckRiskKindConfigDao to read risk-kind config rows by template and item or by id,
 * save them, and turn them into filter entries for a selection list.
 * getCheckRiskKindConfigListFilter runs the template/item query and labels each value from the
 * risk_kind_config dictionary through AL_DictDataUtil. saveCheckRiskKindConfigList stamps template
 * and item ids onto each row before storing it.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaCheckRiskKindConfigDao;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_applibrary.db.impl.LaCheckRiskKindConfigImpl;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;

import java.util.ArrayList;
import java.util.List;

public class LaCheckRiskKindConfigUtil {

    private static LaCheckRiskKindConfigUtil instance;
    private LaCheckRiskKindConfigDao checkRiskKindConfigDao;

    public LaCheckRiskKindConfigUtil() {
        checkRiskKindConfigDao = new LaCheckRiskKindConfigImpl(BL_Application.getApplication().getApplicationContext());
    }

    public static synchronized LaCheckRiskKindConfigUtil getInstance(){
        if(instance == null){
            instance = new LaCheckRiskKindConfigUtil();
        }
        return instance;
    }

    public void deleteCheckRiskKindConfig(String templateId){
        checkRiskKindConfigDao.deleteByTemplateId(templateId);
    }


    /**
     * Leaves the id filter null and narrows only by template and item.
     */
    public List<LaCheckRiskKindConfig> getCheckRiskKindConfigList(String templateId, String itemId){
        return checkRiskKindConfigDao.getCheckRiskKindConfigList(null, templateId, itemId);
    }

    public List<BL_FilterListPojo> getCheckRiskKindConfigListFilter(String reportTemplateId, String checkItemId, String targetConfigId){
        List<BL_FilterListPojo> filterList = new ArrayList<>();

        // Both ids are required; a blank one gives an empty list without touching the DAO.
        if(LbStrUtil.isBlank(reportTemplateId) || LbStrUtil.isBlank(checkItemId)){
            return filterList;
        }

        List<LaCheckRiskKindConfig> configList = getCheckRiskKindConfigList(reportTemplateId, checkItemId);
        configList = configList == null ? new ArrayList<LaCheckRiskKindConfig>() : configList;

        for(LaCheckRiskKindConfig config : configList){
            if(config == null || LbStrUtil.isBlank(config.getConfigValue())){
                continue;
            }
            BL_FilterListPojo pojo = new BL_FilterListPojo();
            // Marks the entry checked when the normalised target id equals the value, e.g. target
            // "2" over values "1" and "2" checks only the second.
            pojo.setCheckd(LbStrUtil.toValidStr(targetConfigId).equals(config.getConfigValue()));
            pojo.setCode(LbStrUtil.toValidStr(config.getConfigValue()));
            pojo.setName(AL_DictDataUtil.getInstance().getDictValueByKey("risk_kind_config", config.getConfigValue()));
            pojo.setPojo(config);
            filterList.add(pojo);
        }
        return filterList;
    }


    public LaCheckRiskKindConfig getCheckRiskKindConfigPojo(String id){
        // Queries by id alone and returns the first row, or null when nothing comes back.
        List<LaCheckRiskKindConfig> list = checkRiskKindConfigDao.getCheckRiskKindConfigList(id, null, null);
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }


    public void saveCheckRiskKindConfig(LaCheckRiskKindConfig checkRiskKindConfig){
        checkRiskKindConfigDao.saveCheckRiskKindConfig(checkRiskKindConfig);
    }



    public void saveCheckRiskKindConfigList(Long reportTemplateId, Long itemId, List<LaCheckRiskKindConfig> checkRiskKindConfigList){
        // Any null id, a null list or an empty list makes the whole call a no-op.
        if(reportTemplateId == null || itemId == null || checkRiskKindConfigList == null || checkRiskKindConfigList.isEmpty()){
            return;
        }

        for(LaCheckRiskKindConfig checkRiskKindConfig : checkRiskKindConfigList){
            if(checkRiskKindConfig == null){
                continue;
            }
            // Overwrites the caller's template and item ids on every non-null entry, so rows saved
            // here always carry the ids passed in; null entries are skipped.
            checkRiskKindConfig.setReportTemplateId(reportTemplateId);
            checkRiskKindConfig.setItemId(itemId);
            saveCheckRiskKindConfig(checkRiskKindConfig);
        }
    }
}
