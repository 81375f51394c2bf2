/*
 * Builds most of the app's server addresses from one environment code kept in the key-value store.
 * getEnvCode reads that code on every call, and each builder switches on it to pick a host prefix,
 * then formats a host under platform.example with a fixed path; saveEnvCode and resetEnvCode write
 * the code, so a change shows up in the next URL built. The build-type switches isAppTypePro and
 * isAppTypeTest set the default code, filter disallowed codes, and decide which choices
 * getEnvChangeList offers. reInitLinkUrl rewrites links aimed at the production host to the
 * current environment's host.
 */
package com.project.zz_applibrary.common;

import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.LaEnvPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaConfig implements Serializable {

    /**
     * Paths appended to getBaseUrlFile(): getDownUrl uses the first, getDownUrlSkipAuth the second
     * and getImageUrlSkipAuth the third.
     */
    public static final String FILE_DOWN_URL = "/api/elev-file/download/file";
    public static final String FILE_DOWN_URL_SKIP_AUTH = "/api/elev-file/skip-auth/download/file";
    public static final String FILE_IMAGE_URL_SKIP_AUTH = "/api/elev-file/skip-auth/download/image";

    /**
     * The help, training-video and protocol addresses are fixed and ignore the environment code,
     * unlike the builders below.
     */
    public static final String getHelpUrl() {
        return "https://app.platform.example/help/app";
    }

    /**
     * Codes held in the key-value store; each maps to a host prefix in the URL builders and to a
     * label in getEnvName. A code matching no case keeps each method's default value.
     */
    private static final int ENV_CODE_PRO = 36510;
    private static final int ENV_CODE_PRE = 36511; // 预发布
    private static final int ENV_CODE_BLUE_GREEN = 36520; // 蓝绿
    private static final int ENV_CODE_TEST = 36521; // 测试
    private static final int ENV_CODE_TEST_1 = 36522; // 测试
    private static final int ENV_CODE_TEST_2 = 36523; // 测试
    private static final int ENV_CODE_TEST_3 = 36524; // 测试
    private static final int ENV_CODE_TEST_4 = 36525; // 测试
    private static final int ENV_CODE_TEST_5 = 36526; // 测试
    private static final int ENV_CODE_TEST_6 = 36527; // 测试
    private static final int ENV_CODE_TEST_7 = 36528; // 测试

    /**
     * As written this build is production: isAppTypePro() is true and isAppTypeTest() is false, so
     * the test-build branches below never run.
     */
    protected static final boolean isAppTypePro() {
        return true;
    }

    protected static final boolean isAppTypeTest() {
        return false;
    }

    public static final String getTrainUrl() {
        return "http://jc.platform.example:1818/#/showVideoList";
    }

    public static final String getProtocolUrl(){
        return "https://jc.platform.example/userPrivate.html";
    }

    public static final int getEnvCode() {
        // With nothing stored the default is ENV_CODE_PRO, because isAppTypePro() returns true.
        int envCode = AL_SpUtil.getInt(AL_Configure.AL_SP_ENV_CODE, isAppTypePro() ? ENV_CODE_PRO : ENV_CODE_TEST);
        // In a test build a stored production or pre-release code is read back as ENV_CODE_TEST,
        // so no builder targets those hosts; saveEnvCode applies the same rule on write.
        if (isAppTypeTest() && (envCode == ENV_CODE_PRO || envCode == ENV_CODE_PRE)) {
            envCode = ENV_CODE_TEST;
        }
        return envCode;
    }

    public static final String getBaseUrl() {
        // Unlike the web-page builders below, production and unknown codes map to the prefix "app"
        // here, while the other codes share their prefixes with those builders.
        String env = "app";
        switch (getEnvCode()) {
            case ENV_CODE_PRO:
                env = "app";
                break;
            case ENV_CODE_PRE:
                env = "pre-jc"; // 预发布
                break;
            case ENV_CODE_BLUE_GREEN:
                env = "bluegreen-jc"; // 蓝绿
                break;
            case ENV_CODE_TEST:
                env = "jc-test"; // 测试
                break;
            case ENV_CODE_TEST_1:
                env = "jc-test1";
                break;
            case ENV_CODE_TEST_2:
                env = "jc-test2";
                break;
            case ENV_CODE_TEST_3:
                env = "jc-test3";
                break;
            case ENV_CODE_TEST_4:
                env = "jc-test4";
                break;
            case ENV_CODE_TEST_5:
                env = "jc-test5";
                break;
            case ENV_CODE_TEST_6:
                env = "jc-test6";
                break;
            case ENV_CODE_TEST_7:
                env = "jc-test7";
                break;
        }
        return String.format("https://%s.platform.example", env);
    }

    public static final String getBaseUrlFile() {
        // Returns exactly getBaseUrl(), and the three file builders below go through it, so file
        // requests use the same host as the API.
        return getBaseUrl();
    }

    public static String getDownUrl(String busId, String type, String isReGen) {
        return getBaseUrlFile()
                + FILE_DOWN_URL
                + "?isReGen=" + isReGen
                + "&type=" + type
                + "&busId=" + busId;
    }

    public static String getDownUrlSkipAuth(String busId, String type, String isReGen) {
        return getBaseUrlFile()
                + FILE_DOWN_URL_SKIP_AUTH
                + "?isReGen=" + isReGen
                + "&type=" + type
                + "&busId=" + busId;
    }

    public static String getImageUrlSkipAuth(String sourceId) {
        // sourceId is appended right after the path with no separator, so the caller supplies any
        // leading slash or query part.
        return getBaseUrlFile() + FILE_IMAGE_URL_SKIP_AUTH + sourceId;
    }

    //扫码签名的接口地址
    public static final String getSignUrl() {
        // Same code-to-prefix mapping as getBaseUrl, except that production and unknown codes use
        // "jc". getStudyInfoUrl, getToolUrl, getPrintUrl and reInitLinkUrl repeat this switch, so
        // a new environment code has to be added to each of them, to getBaseUrl and to getEnvName.
        String tempEnv = "jc";
        switch (getEnvCode()) {
            case ENV_CODE_PRO:
                tempEnv = "jc";
                break;
            case ENV_CODE_PRE:
                tempEnv = "pre-jc"; // 预发布
                break;
            case ENV_CODE_BLUE_GREEN:
                tempEnv = "bluegreen-jc"; // 蓝绿
                break;
            case ENV_CODE_TEST:
                tempEnv = "jc-test"; // 测试
                break;
            case ENV_CODE_TEST_1:
                tempEnv = "jc-test1";
                break;
            case ENV_CODE_TEST_2:
                tempEnv = "jc-test2";
                break;
            case ENV_CODE_TEST_3:
                tempEnv = "jc-test3";
                break;
            case ENV_CODE_TEST_4:
                tempEnv = "jc-test4";
                break;
            case ENV_CODE_TEST_5:
                tempEnv = "jc-test5";
                break;
            case ENV_CODE_TEST_6:
                tempEnv = "jc-test6";
                break;
            case ENV_CODE_TEST_7:
                tempEnv = "jc-test7";
                break;
        }
        return String.format("https://%s.platform.example/online-signature/#/signature", tempEnv);
    }

    //培训学习的地址
    public static final String getStudyInfoUrl() {
        String tempEnv = "jc";
        switch (getEnvCode()) {
            case ENV_CODE_PRO:
                tempEnv = "jc";
                break;
            case ENV_CODE_PRE:
                tempEnv = "pre-jc"; // 预发布
                break;
            case ENV_CODE_BLUE_GREEN:
                tempEnv = "bluegreen-jc"; // 蓝绿
                break;
            case ENV_CODE_TEST:
                tempEnv = "jc-test"; // 测试
                break;
            case ENV_CODE_TEST_1:
                tempEnv = "jc-test1";
                break;
            case ENV_CODE_TEST_2:
                tempEnv = "jc-test2";
                break;
            case ENV_CODE_TEST_3:
                tempEnv = "jc-test3";
                break;
            case ENV_CODE_TEST_4:
                tempEnv = "jc-test4";
                break;
            case ENV_CODE_TEST_5:
                tempEnv = "jc-test5";
                break;
            case ENV_CODE_TEST_6:
                tempEnv = "jc-test6";
                break;
            case ENV_CODE_TEST_7:
                tempEnv = "jc-test7";
                break;
        }
        // Only the host varies by environment; the part after '#' is a fixed route, here /training
        // and in getToolUrl /tool.
        return String.format("https://%s.platform.example/train/#/training", tempEnv);
    }

    //工具箱的地址
    public static final String getToolUrl() {
        String tempEnv = "jc";
        switch (getEnvCode()) {
            case ENV_CODE_PRO:
                tempEnv = "jc";
                break;
            case ENV_CODE_PRE:
                tempEnv = "pre-jc"; // 预发布
                break;
            case ENV_CODE_BLUE_GREEN:
                tempEnv = "bluegreen-jc"; // 蓝绿
                break;
            case ENV_CODE_TEST:
                tempEnv = "jc-test"; // 测试
                break;
            case ENV_CODE_TEST_1:
                tempEnv = "jc-test1";
                break;
            case ENV_CODE_TEST_2:
                tempEnv = "jc-test2";
                break;
            case ENV_CODE_TEST_3:
                tempEnv = "jc-test3";
                break;
            case ENV_CODE_TEST_4:
                tempEnv = "jc-test4";
                break;
            case ENV_CODE_TEST_5:
                tempEnv = "jc-test5";
                break;
            case ENV_CODE_TEST_6:
                tempEnv = "jc-test6";
                break;
            case ENV_CODE_TEST_7:
                tempEnv = "jc-test7";
                break;
        }
        return String.format("https://%s.platform.example/train/#/tool", tempEnv);
    }

    //扫码打印
    public static final String getPrintUrl() {
        String tempEnv = "jc";
        switch (getEnvCode()) {
            case ENV_CODE_PRO:
                tempEnv = "jc";
                break;
            case ENV_CODE_PRE:
                tempEnv = "pre-jc"; // 预发布
                break;
            case ENV_CODE_BLUE_GREEN:
                tempEnv = "bluegreen-jc"; // 蓝绿
                break;
            case ENV_CODE_TEST:
                tempEnv = "jc-test"; // 测试
                break;
            case ENV_CODE_TEST_1:
                tempEnv = "jc-test1";
                break;
            case ENV_CODE_TEST_2:
                tempEnv = "jc-test2";
                break;
            case ENV_CODE_TEST_3:
                tempEnv = "jc-test3";
                break;
            case ENV_CODE_TEST_4:
                tempEnv = "jc-test4";
                break;
            case ENV_CODE_TEST_5:
                tempEnv = "jc-test5";
                break;
            case ENV_CODE_TEST_6:
                tempEnv = "jc-test6";
                break;
            case ENV_CODE_TEST_7:
                tempEnv = "jc-test7";
                break;
        }
        return String.format("https://%s.platform.example/#/app/checkInformQrPrint", tempEnv);
    }

    public static final boolean saveEnvCode(int envCode) {
        // Returns whatever AL_SpUtil.putInt reports. In a production build the code is stored as
        // given, and a code matching no case then yields each builder's default host.
        if (isAppTypePro()) {
            return AL_SpUtil.putInt(AL_Configure.AL_SP_ENV_CODE, envCode);
        } else {
            // Mirrors the rewrite in getEnvCode, storing ENV_CODE_TEST in place of a production or
            // pre-release code.
            if (isAppTypeTest() && (envCode == ENV_CODE_PRO || envCode == ENV_CODE_PRE)) {
                return AL_SpUtil.putInt(AL_Configure.AL_SP_ENV_CODE, ENV_CODE_TEST);
            }
            return AL_SpUtil.putInt(AL_Configure.AL_SP_ENV_CODE, envCode);
        }
    }

    public static final boolean resetEnvCode() {
        // Restores the build's default code through saveEnvCode, so the same filtering applies.
        int envCode = isAppTypePro() ? ENV_CODE_PRO : ENV_CODE_TEST;
        return saveEnvCode(envCode);
    }

    public static List<LaEnvPojo> getEnvChangeList(boolean isShowTestEnv) {
        List<LaEnvPojo> envList = new ArrayList<>();
        // Order is fixed: production and pre-release first in a production build, then blue-green
        // and the eight test codes. With the current switches, false gives 2 entries and true
        // gives 11.
        if (isAppTypePro()) {
            envList.add(new LaEnvPojo(ENV_CODE_PRO));
            envList.add(new LaEnvPojo(ENV_CODE_PRE));
        }

        if (isAppTypeTest() || isShowTestEnv) {
            envList.add(new LaEnvPojo(ENV_CODE_BLUE_GREEN));
            envList.add(new LaEnvPojo(ENV_CODE_TEST));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_1));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_2));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_3));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_4));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_5));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_6));
            envList.add(new LaEnvPojo(ENV_CODE_TEST_7));


        }

        return envList;
    }

    public static final boolean showEnvName() {
        int envCode = getEnvCode();
        // With isAppTypePro() true this reduces to envCode != ENV_CODE_PRO: false for 36510, true
        // for 36522.
        return !isAppTypePro() || envCode != ENV_CODE_PRO;
    }

    public static final String getEnvName(int envCode) {
        // Any code with no case, such as 0, keeps the default label.
        String envName = "未知";
        switch (envCode) {
            case ENV_CODE_PRO:
                envName = "正式";
                break;
            case ENV_CODE_PRE:
                envName = "预发布";
                break;
            case ENV_CODE_BLUE_GREEN:
                envName = "蓝绿";
                break;
            case ENV_CODE_TEST:
                envName = "测试";
                break;
            case ENV_CODE_TEST_1:
                envName = "测试-1";
                break;
            case ENV_CODE_TEST_2:
                envName = "测试-2";
                break;
            case ENV_CODE_TEST_3:
                envName = "测试-3";
                break;
            case ENV_CODE_TEST_4:
                envName = "测试-4";
                break;
            case ENV_CODE_TEST_5:
                envName = "测试-5";
                break;
            case ENV_CODE_TEST_6:
                envName = "测试-6";
                break;
            case ENV_CODE_TEST_7:
                envName = "测试-7";
                break;
        }

        return envName;
    }

    public static final  boolean isCheckItemCombine(){
        // A value stored under the key wins; the tenant's isEnabledCheckItemCombine() decides only
        // when none is stored. That setting is still evaluated on every call, because it is passed
        // as the default argument.
        return AL_SpUtil.getBoolean(AL_Configure.AL_SP_IS_CHECK_ITEM_COMBINE, AL_TenantUtil.getInstance().isEnabledCheckItemCombine());
    }

    // 将链接中的正式环境域名替换为当前环境的域名
    public final static String reInitLinkUrl(final String link){
        // Blank links are returned unchanged before any substring checks run.
        if (LbStrUtil.isBlank(link))
            return link;

        String tempEnv = "jc";
        switch (getEnvCode()) {
            case ENV_CODE_PRO:
                tempEnv = "jc";
                break;
            case ENV_CODE_PRE:
                // For pre-release, a link already on a pre-release host keeps "jc", so myEnv
                // becomes jc.platform.example; since "pre-jc.platform.example" contains that text,
                // the link is left as it is.
                tempEnv = link.contains("pre.jc") || link.contains("pre-jc") ? tempEnv : "pre-jc"; // 预发布
                break;
            case ENV_CODE_BLUE_GREEN:
                tempEnv = "bluegreen-jc"; // 蓝绿
                break;
            case ENV_CODE_TEST:
                tempEnv = "jc-test"; // 测试
                break;
            case ENV_CODE_TEST_1:
                tempEnv = "jc-test1";
                break;
            case ENV_CODE_TEST_2:
                tempEnv = "jc-test2";
                break;
            case ENV_CODE_TEST_3:
                tempEnv = "jc-test3";
                break;
            case ENV_CODE_TEST_4:
                tempEnv = "jc-test4";
                break;
            case ENV_CODE_TEST_5:
                tempEnv = "jc-test5";
                break;
            case ENV_CODE_TEST_6:
                tempEnv = "jc-test6";
                break;
            case ENV_CODE_TEST_7:
                tempEnv = "jc-test7";
                break;
        }

        String myEnv = String.format("%s.platform.example", tempEnv);

        String tempMainUrl = link;

        if (!link.contains(myEnv) && link.contains("jc.platform.example")){
            tempMainUrl = link.replaceAll("jc.platform.example", myEnv);
        }

        return tempMainUrl;
    }
}
