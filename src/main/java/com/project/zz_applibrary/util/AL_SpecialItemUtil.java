/*
 * Parses placeholder tokens of the form ${prefix:code} and turns each into a special item pojo.
 * splitSpecialStr pulls the tokens out of a longer text. initSpecialItemPojo reads the prefix and
 * picks the item kind by its leading word: date, num, radio, check or txt, with a plain input item
 * for anything else. Tags inside the prefix such as <format>, <dictType>, <dataValue> and <hint>
 * then fill in the options. The two public builders bind the item either to a check log pojo or to
 * a dynamic parameter value pojo, and every tag reader returns empty text or an empty list rather
 * than null when its tag is missing.
 */
package com.project.zz_applibrary.util;

import android.text.InputType;

import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SIChoosePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SIDatePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SIInputPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SITxtPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.List;

// 特殊item 处理 util
public class AL_SpecialItemUtil {


    /**
     * 特殊参数 - 日期 格式化
     * @param srcStr    参数 特殊str值
     * @return          参数 "yyyy-MM-dd"
     */
    private static final String getFormatStrFromPrefix(String srcStr){
        // Reads the text between the first <format> and the first </format>, so
        // "date<format>yyyy-MM-dd</format>" gives "yyyy-MM-dd". Missing input or a missing tag
        // gives an empty string, which callers treat as no format given.
        if(!BL_StringUtil.isValidString(srcStr)){
            return "";
        }
        if(!srcStr.contains("<format>")){
            return "";
        }
        if(!srcStr.contains("</format>")){
            return "";
        }

        // 8 is the length of "<format>", so the result starts right after the opening tag.
        return srcStr.substring(srcStr.indexOf("<format>")+8, srcStr.indexOf("</format>"));
    }


    /**
     * 特殊参数 - 特殊编码 获取
     * @param srcStr    参数 特殊str值
     * @return          参数 AAAA
     */
    public static final String getSpecialCodeStr(String srcStr){
        // The split is at the last ':' before the first '}'.
        // "${date<format>yyyy-MM-dd</format>:AAAA}" gives "AAAA"; with no ':', "${AAAA}" also
        // gives "AAAA".
        if(!isSpecialStr(srcStr)){
            return "";
        }

        String firstKey = "${";
        String lastKey = "}";
        if(!srcStr.contains(":")){
            return srcStr.substring(srcStr.indexOf(firstKey)+2, srcStr.indexOf(lastKey));
        }

        String splitKey = ":";
        // Searching back from the first '}' makes a ':' inside the prefix harmless:
        // "${date<format>HH:mm</format>:AAAA}" still yields "AAAA".
        return srcStr.substring(srcStr.lastIndexOf(splitKey, srcStr.indexOf(lastKey))+1, srcStr.indexOf(lastKey));
    }


    /**
     * 特殊参数 - 特殊前缀 获取
     * @param srcStr    参数 特殊str值
     * @return          参数 "${" 与 ":" 之间的前缀
     */
    public static final String getSpecialPrefixStr(String srcStr){
        // Returns the text between "${" and the last ':' before the first '}', the counterpart of
        // getSpecialCodeStr, so "${num<format>10/2</format>:AAAA}" gives
        // "num<format>10/2</format>". A token without ':' has no prefix and yields an empty
        // string, which later selects the default input item.
        if(!isSpecialStr(srcStr)){
            return "";
        }

        String firstKey = "${";
        String splitKey = ":";
        if(!srcStr.contains(splitKey)){
            return "";
        }

        return srcStr.substring(srcStr.indexOf(firstKey)+2, srcStr.lastIndexOf(splitKey, srcStr.indexOf("}")));
    }


    /**
     * 特殊参数 - <dictType></dictType> - 字典类型标识
     * @param srcStr    参数 特殊str值
     * @return          参数 字典类型
     */
    private static final String getDictTypeStrFromPrefix(String srcStr){
        // Uses the same tag extraction as the format reader, where 10 is the length of
        // "<dictType>". The result is the code passed to the dictionary lookup in
        // initSIChoosePojo.
        if(!BL_StringUtil.isValidString(srcStr)){
            return "";
        }
        if(!srcStr.contains("<dictType>")){
            return "";
        }
        if(!srcStr.contains("</dictType>")){
            return "";
        }

        return srcStr.substring(srcStr.indexOf("<dictType>")+10, srcStr.indexOf("</dictType>"));
    }


    /**
     * 特殊参数 - <dataValue></dataValue> - 数据值标识
     * @param srcStr    参数 特殊str值
     * @return          参数 数据值列表
     */
    private static final List<String> getDataValueListFromPrefix(String srcStr){
        // Always returns a list, empty when the tag is missing or holds nothing.
        List<String> contentList = new ArrayList<>();
        String contentStr = "";
        if(BL_StringUtil.isValidString(srcStr)){
            if(srcStr.contains("<dataValue>") && srcStr.contains("</dataValue>")){
                // 11 is the length of "<dataValue>".
                contentStr = srcStr.substring(srcStr.indexOf("<dataValue>")+11, srcStr.indexOf("</dataValue>"));
            }
        }
        // 字符串分割 放置于 list
        if(BL_StringUtil.isValidString(contentStr)){
            contentStr = BL_StringUtil.toValidString(contentStr);
            String splitStr = "#@#";
            // "#@#" has no regex metacharacters, so String.split treats it literally: "A#@#B#@#C"
            // gives A, B and C, and split drops trailing empty pieces.
            String[] splitContent = contentStr.split(splitStr);
            for (int i = 0; i < splitContent.length; i++) {
                contentList.add(splitContent[i]);
            }
        }
        return contentList;
    }

    /**
     * 特殊参数 - <hint></hint> - 提示语标识
     * @param srcStr    参数 特殊str值
     * @return          参数 提示语
     */
    private static final String getHintStrFromPrefix(String srcStr){
        // Extracts the text between <hint> and </hint>, where 6 is the length of "<hint>". Each
        // item builder applies it only when it is non-empty and otherwise leaves the pojo's own
        // hint.
        if(!BL_StringUtil.isValidString(srcStr)){
            return "";
        }
        if(!srcStr.contains("<hint>")){
            return "";
        }
        if(!srcStr.contains("</hint>")){
            return "";
        }
        return srcStr.substring(srcStr.indexOf("<hint>")+6, srcStr.indexOf("</hint>"));
    }

    public static final List<String> splitSpecialStr(String srcStr){
        // Collects each ${...} token in the text once, in order of first appearance. A string that
        // is not special gives an empty list.
        List<String> resultList = new ArrayList<>();
        if (!isSpecialStr(srcStr)) {
            return resultList;
        }
        while (isSpecialStr(srcStr)) {
            // Each pass cuts from the first "${" to the first '}' after it; searching from
            // startIndex skips any '}' that comes earlier in the text.
            int startIndex = srcStr.indexOf("${");
            int endIndex = srcStr.indexOf("}", startIndex);
            // A "${" with no '}' after it ends the loop, which also covers text where isSpecialStr
            // only saw a '}' before the "${".
            if (endIndex < 0) {
                break;
            }
            String specialStr = srcStr.substring(startIndex, endIndex+1);
            // replace removes every copy of the token, so "a${x}b${y}${x}" yields "${x}" then
            // "${y}". The text shrinks on each pass until no token is left.
            srcStr = srcStr.replace(specialStr, "");
            resultList.add(specialStr);
        }
        return resultList;
    }


    /**
     * 特殊通用 - 是否是特殊item字符串
     */
    public static final boolean isSpecialStr(String srcStr){
        // Only checks that "${" and "}" both occur somewhere, not their order or pairing, so "}${"
        // also passes.
        if(BL_StringUtil.isValidString(srcStr)){
            String firstKey = "${";
            String lastKey = "}";
            boolean containFirstKey = srcStr.contains(firstKey);
            boolean containLastKey = srcStr.contains(lastKey);
            if(containFirstKey && containLastKey){
                return true;
            }
        }
        return false;
    }


    /**
     * 是否可以触发点击
     */
    public static final boolean isSpecialItemClickEnabled(String srcStr){
        // Every prefix except one starting with "txt" is clickable, including unknown prefixes,
        // which build a plain input item.
        AL_SpecialItemPojo specialItemPojo = initSpecialItemPojo(srcStr);
        if(specialItemPojo == null){
            return false;
        }else if(specialItemPojo instanceof AL_SITxtPojo){
            return false;
        }
        return true;
    }




    /**
     * 构造 - AL_SpecialItemPojo
     */
    private static final AL_SpecialItemPojo initSpecialItemPojo(String srcStr){
        // Matches the start of the prefix case-insensitively, and the first match wins:
        // "Date<format>..." is a date item, "number" is a num input and "checkbox" a multi choice.
        // An empty prefix (a token without ':') or any other word falls to the default input item.
        String specialPrefixStr = getSpecialPrefixStr(srcStr);
        if(BL_StringUtil.isValidString(specialPrefixStr) && specialPrefixStr.toLowerCase().startsWith("date")){
            return initSIDatePojo(srcStr, specialPrefixStr);
        }else if(BL_StringUtil.isValidString(specialPrefixStr) && specialPrefixStr.toLowerCase().startsWith("num")){
            return initSIInputPojo(srcStr, specialPrefixStr);
        }else if(BL_StringUtil.isValidString(specialPrefixStr) && specialPrefixStr.toLowerCase().startsWith("radio")){
            return initSIChoosePojo(srcStr, specialPrefixStr, false);
        }else if(BL_StringUtil.isValidString(specialPrefixStr) && specialPrefixStr.toLowerCase().startsWith("check")){
            return initSIChoosePojo(srcStr, specialPrefixStr, true);
        }else if(BL_StringUtil.isValidString(specialPrefixStr) && specialPrefixStr.toLowerCase().startsWith("txt")){
            return initSITxtPojo(srcStr, specialPrefixStr);
        }else{
            return initSIDefaultPojo(srcStr, specialPrefixStr);
        }
    }


    /**
     * 构造 - AL_SpecialItemPojo
     */
    private static final AL_SITxtPojo initSITxtPojo(String srcStr, String specialPrefixStr){
        // Text items take only a hint; no other tag is read.
        AL_SITxtPojo siTxtPojo = new AL_SITxtPojo(srcStr);
        String hintStrFromPrefix = getHintStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(hintStrFromPrefix)){
            siTxtPojo.setHintStr(hintStrFromPrefix);
        }
        return siTxtPojo;
    }


    /**
     * 构造 - AL_SpecialItemPojo
     */
    private static final AL_SIInputPojo initSIDefaultPojo(String srcStr, String specialPrefixStr){
        // Default items carry only the hint. Unlike initSIInputPojo, no input type, length or
        // format is set here, so the pojo keeps its own defaults.
        AL_SIInputPojo siInputPojo = new AL_SIInputPojo(srcStr);
        String hintStrFromPrefix = getHintStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(hintStrFromPrefix)){
            siInputPojo.setHintStr(hintStrFromPrefix);
        }
        return siInputPojo;
    }


    /**
     * 构造 - AL_SpecialItemPojo
     */
    private static final AL_SIDatePojo initSIDatePojo(String srcStr, String specialPrefixStr){
        AL_SIDatePojo siDatePojo = new AL_SIDatePojo(srcStr);

        // A format in the prefix sets both the display and the value pattern and locks them;
        // without one the format stays editable.
        String dateFormat = getFormatStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(dateFormat)){
            siDatePojo.setDateFormatEdit(false);
            siDatePojo.setShowDateFormat(dateFormat);
            siDatePojo.setValueDateFormat(dateFormat);
        }else{
            siDatePojo.setDateFormatEdit(true);
        }

        String hintStrFromPrefix = getHintStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(hintStrFromPrefix)){
            siDatePojo.setHintStr(hintStrFromPrefix);
        }

        return siDatePojo;
    }


    /**
     * 构造 - AL_SpecialItemPojo
     */
    private static final AL_SIChoosePojo initSIChoosePojo(String srcStr, String specialPrefixStr, boolean isMultiple){
        AL_SIChoosePojo siChoosePojo = new AL_SIChoosePojo(srcStr);
        // The flag is set on the item and on each choice below, so single (radio) and multi
        // (check) selection stay consistent.
        siChoosePojo.setMulChoose(isMultiple);
        // Cleared first so the list holds only the choices built here.
        siChoosePojo.getDataList().clear();
        String dictTypeStrFromPrefix = getDictTypeStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(dictTypeStrFromPrefix)) {
            // Dictionary entries are looked up with level "2" and become choices keyed by dictKey
            // with dictValue as the label; null entries are skipped.
            List<AL_DictDataPojo> dictDataList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(BL_Application.getApplication(), dictTypeStrFromPrefix, "2");
            if(dictDataList != null && dictDataList.size()>0){
                for (int i = 0; i < dictDataList.size(); i++) {
                    AL_DictDataPojo dictDataPojo = dictDataList.get(i);
                    if(dictDataPojo != null){
                        AL_ChooseListPojo<AL_DictDataPojo> chooseListPojo = new AL_ChooseListPojo<>(dictDataPojo.getDictKey()+"", BL_StringUtil.toValidString(dictDataPojo.getDictValue()));
                        chooseListPojo.setMultiple(isMultiple);
                        siChoosePojo.getDataList().add(chooseListPojo);
                    }
                }
            }
        }

        // Literal <dataValue> entries are appended after any dictionary entries, each using the
        // same text as key and label, so both sources can be combined in one prefix.
        List<String> dataValueListFromPrefix = getDataValueListFromPrefix(specialPrefixStr);
        if(dataValueListFromPrefix != null && dataValueListFromPrefix.size()>0){
            for (int i = 0; i < dataValueListFromPrefix.size(); i++) {
                AL_ChooseListPojo chooseListPojo = new AL_ChooseListPojo<>(BL_StringUtil.toValidString(dataValueListFromPrefix.get(i)), BL_StringUtil.toValidString(dataValueListFromPrefix.get(i)));
                chooseListPojo.setMultiple(isMultiple);
                siChoosePojo.getDataList().add(chooseListPojo);
            }
        }

        String hintStrFromPrefix = getHintStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(hintStrFromPrefix)){
            siChoosePojo.setHintStr(hintStrFromPrefix);
        }

        return siChoosePojo;
    }


    /**
     * 构造 - AL_SpecialItemPojo
     */
    private static final AL_SIInputPojo initSIInputPojo(String srcStr, String specialPrefixStr){
        AL_SIInputPojo siInputPojo = new AL_SIInputPojo(srcStr);

        // The format is read as "total/decimal": "10/2" gives total length 10, decimal length 2
        // and numeric decimal input. A part that is not numeric keeps its default of -1 for total
        // and 0 for decimal, so "5" or "x/2" gives total -1 and text input.
        String specialPrefixFormatStr = getFormatStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(specialPrefixFormatStr)){
            int totalLength = -1;
            if(specialPrefixFormatStr.contains("/")){
                String tempValue = specialPrefixFormatStr.substring(0, specialPrefixFormatStr.indexOf("/"));
                if(BL_StringUtil.isNumeric(tempValue)){
                    totalLength = BL_StringUtil.getIntFromString(tempValue);
                }
            }
            siInputPojo.setTotalLength(totalLength);

            int decimalLength = 0;
            if(specialPrefixFormatStr.contains("/")){
                String tempValue = specialPrefixFormatStr.substring(specialPrefixFormatStr.indexOf("/")+1);
                if(BL_StringUtil.isNumeric(tempValue)){
                    decimalLength = BL_StringUtil.getIntFromString(tempValue);
                }
            }
            siInputPojo.setDecimalLength(decimalLength);

        }
        // A total length of zero or more selects numeric decimal input, and a negative one selects
        // plain text. Without any <format> tag, the pojo's own total length decides.
        if(siInputPojo.getTotalLength() >= 0){
            siInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else{
            siInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        siInputPojo.setInputLength(Integer.MAX_VALUE);

        String hintStrFromPrefix = getHintStrFromPrefix(specialPrefixStr);
        if(BL_StringUtil.isValidString(hintStrFromPrefix)){
            siInputPojo.setHintStr(hintStrFromPrefix);
        }

        return siInputPojo;
    }



    /**
     * 构造 - AL_SpecialItemPojo
     */
    public static final AL_SpecialItemPojo initSpecialItemPojoByCheckLogPojo(String srcStr, AL_CheckLogPojo checkLogPojo){
        // Returns null only for text that is not a ${...} token; otherwise an item is returned,
        // but it is bound only when both a code and checkLogPojo are present.
        if(!isSpecialStr(srcStr)){
            return null;
        }

        AL_SpecialItemPojo specialItemPojo = initSpecialItemPojo(srcStr);
        if(specialItemPojo == null){
            return specialItemPojo;
        }
        String specialCodeStr = getSpecialCodeStr(srcStr);
        if(!BL_StringUtil.isValidString(specialCodeStr)){
            return specialItemPojo;
        }
        if(checkLogPojo == null){
            return specialItemPojo;
        }
        // 绑定额外属性 及 对应bindPojo
        specialItemPojo.setBindProperty(specialCodeStr);
        specialItemPojo.setBindPojo(checkLogPojo);
        // 特殊 初始化默认值
        specialItemPojo.setValue(specialItemPojo.getValue());
        return specialItemPojo;
    }



    /**
     * 构造 - AL_SpecialItemPojo
     */
    public static final AL_SpecialItemPojo initSpecialItemPojoByDynamicParam(String srcStr, String defaultValue){
        // Follows the same null rule as the check-log builder; an empty code returns the item
        // unbound.
        if(!isSpecialStr(srcStr)){
            return null;
        }

        AL_SpecialItemPojo specialItemPojo = initSpecialItemPojo(srcStr);
        if(specialItemPojo == null){
            return specialItemPojo;
        }
        String specialCodeStr = getSpecialCodeStr(srcStr);
        if(!BL_StringUtil.isValidString(specialCodeStr)){
            return specialItemPojo;
        }

        // Unlike the check-log variant, the code is not the bound property. It goes into a new
        // dynamic param value pojo together with defaultValue, and the item binds to that pojo's
        // "paramValue".
        AL_DynamicParamValuePojo dynamicParamValuePojo = LaPIUtil.initDynamicParamValuePojo(defaultValue, specialCodeStr);
        // 绑定额外属性值 及 对应bindPojo
        String bindProperty = "paramValue";
        specialItemPojo.setBindProperty(bindProperty);
        specialItemPojo.setBindPojo(dynamicParamValuePojo);
        String paramValue = dynamicParamValuePojo.getParamValue();
        // The item starts from the param pojo's value, passed through toValidString before it is
        // set.
        specialItemPojo.setValue(BL_StringUtil.toValidString(paramValue));
        return specialItemPojo;
    }

}
