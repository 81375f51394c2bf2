/*
 * Keeps one list of device records shared by every instance of the class and, separately, works
 * out for several kinds of device record which display-area ids a form should list and which of
 * those have a value to show. Each init method turns a comma-separated id string into a lookup
 * set, empties the two sets the caller passes in, then walks a fixed sequence of ids. An id goes
 * into the first set unless the string excludes it (or, in the show variant, fails to include it),
 * and also into the second set when the matching field of the record passes a string check. The
 * second set therefore ends each call as a subset of the first, and neither keeps anything from an
 * earlier call. The list methods all read and write the single static list, and getData hands out
 * that same list rather than a copy, so any change to it is visible through every instance.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据工具类
 */
public class CommDeviceUtil {
    /**
     * Created on the first getInstance call and reused afterwards. The constructor is public, so
     * code can also build more instances with new. Those instances still share mListData, because
     * it is static, so no instance owns a private copy of the stored records.
     */
    private static CommDeviceUtil instance;
    /**
     * The single list behind clear, setData, addData and getData, created when the class loads.
     * Every method that touches it first replaces a null with a new empty ArrayList, so each of
     * them works on a non-null list even if the field has been set to null.
     */
    private static List<AL_DeviceBasePojo> mListData = new ArrayList<>();

    /**
     * Only guards the shared static list and does not clear it. Building a new instance therefore
     * keeps whatever records earlier calls stored. On a freshly loaded class the branch is
     * skipped, because the field initializer has already created the list.
     */
    public CommDeviceUtil() {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
    }

    /**
     * The class-level lock makes the null test and the assignment one step, so two threads calling
     * this for the first time at the same moment get the same object. Only this method takes the
     * lock. The list methods below run without it, so callers on different threads share the list
     * with no ordering between their changes.
     */
    public static synchronized CommDeviceUtil getInstance() {
        if (instance == null) {
            instance = new CommDeviceUtil();
        }
        return instance;
    }

    /**
     * Empties the shared list in place instead of swapping in a new one. A reference a caller got
     * earlier from getData is the same object, so it becomes empty too. For example, a screen
     * holding the getData result with three records sees zero records after clear.
     */
    public void clear() {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        mListData.clear();
    }

    /**
     * Replaces the stored records with the elements of listData, keeping their order. Example:
     * stored [A, B], then setData([C]) leaves [C]; setData(null) or setData of an empty list
     * leaves []. The list object itself is kept, so earlier getData results follow the change.
     * Passing the very list getData returned empties it, because the clear below runs on that same
     * object before addAll reads it.
     */
    public void setData(List<? extends AL_DeviceBasePojo> listData) {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        // Clearing before adding is what makes this a replace rather than an append; addData is
        // the appending form, which leaves current records in place.
        mListData.clear();
        // A null argument ends the call with the list already cleared, so setData(null) has the
        // same effect as clear.
        if (listData != null) {
            mListData.addAll(listData);
        }
    }


    /**
     * Appends every element of listData after the current ones. Nothing is removed and duplicates
     * are kept, so stored [A] plus [A, B] gives [A, A, B]. A null list changes nothing. Passing
     * the list from getData itself doubles it, [A, B] becoming [A, B, A, B], since
     * ArrayList.addAll copies its argument to an array before adding.
     */
    public void addData(List<? extends AL_DeviceBasePojo> listData) {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }

        if (listData != null) {
            // Elements are appended in the argument's own order and the references are shared, so
            // a record changed later through the caller's list also looks changed here.
            mListData.addAll(listData);
        }
    }


    /**
     * Appends one record at the end. A null record is skipped, so this overload never puts a null
     * element into the list. The list-taking overloads copy any nulls that are inside the lists
     * they receive.
     */
    public void addData(AL_DeviceBasePojo data) {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        if (data != null) {
            mListData.add(data);
        }
    }

    /**
     * Returns the shared list itself, never a copy and never null. Adding, removing or sorting
     * through the returned reference changes the data that every instance and every later getData
     * call sees. A later clear or setData likewise changes what this reference shows.
     */
    public List<AL_DeviceBasePojo> getData() {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        return mListData;
    }

    /**
     * 初始化电梯设备数据映射容器-技术参数区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceTechnologyInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DevicePojo data) {
        // Builds the ids for the technical-parameter area of an AL_DevicePojo. The hide string
        // becomes checkIdsSet first, and each id below is then tested against it, so an id named
        // there reaches neither output set. Example: needHideIds
        // "bmp_adti_tilt_angle_area,carDoorPosition" with every field filled leaves those two out,
        // and lists and marks as valued the remaining 15 of the 17 ids this method can add.
        Set<String> checkIdsSet = new HashSet<>();
        if (BL_StringUtil.isValidString(needHideIds)) {
            // String.split drops trailing empty pieces but keeps empty ones at the start or in the
            // middle. So "a,,b," gives ["a", "", "b"], ",a" gives ["", "a"], and "," or ",," gives
            // an empty array. Pieces are not trimmed, so "a, b" yields " b", which will not match
            // the id "b".
            String[] idsStrings = needHideIds.split(",");
            // split never returns null, so only the length test matters. The length is zero when
            // needHideIds consists of commas alone; then the set stays empty and nothing is
            // hidden.
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    // Each piece must pass the BL_StringUtil check to enter the hide set, and a
                    // piece the check rejects is simply not hidden. The later lookup is an exact,
                    // case-sensitive Set.contains, so a piece has to be spelled exactly like the
                    // id it should hide.
                    if (BL_StringUtil.isValidString(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }

        // Reassigning the parameter only changes the local variable. A caller that passed null
        // still holds null and never sees the ids gathered here. Results reach the caller only
        // through sets it passed in, so a caller that wants the output must supply both sets.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        // The caller's set is emptied first so that the result reflects only this call. A set
        // reused across records would otherwise keep ids from the previous record, for example an
        // id that is hidden this time.
        idsArray.clear();

        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        // Emptied for the same reason. An id is only ever added here right after it was added to
        // idsArray, so every id in this set is also in idsArray when the method returns.
        valuedIdsArray.clear();


        /**额定载重量**/
        if (!checkIdsSet.contains("bmp_adti_rated_load_area")) {
            // An id is listed whenever it is not hidden, even if data is null or its field is
            // empty; the second set tells those cases apart. Example: with data null and nothing
            // hidden, this id is in idsArray and not in valuedIdsArray.
            idsArray.add("bmp_adti_rated_load_area");
            // data is tested for null before its getter is called, so a null record is never
            // dereferenced. With data null, every block still fills idsArray, giving all 17 ids
            // here and none valued.
            if (data != null && BL_StringUtil.isValidString(data.getRatedLoad())) {
                valuedIdsArray.add("bmp_adti_rated_load_area");
            }
        }
        /**开门方向**/
        if (!checkIdsSet.contains("bmp_adti_open_door_direction_area")) {
            idsArray.add("bmp_adti_open_door_direction_area");
            // Whether this id is marked depends only on getDoorDirection passing the check. The
            // blocks are independent, so an empty field here has no effect on any other id.
            if (data != null && BL_StringUtil.isValidString(data.getDoorDirection())) {
                valuedIdsArray.add("bmp_adti_open_door_direction_area");
            }
        }
        /**速度 m/s**/
        if (!checkIdsSet.contains("bmp_adti_rated_speed_area")) {
            idsArray.add("bmp_adti_rated_speed_area");
            // The same getRatedSpeed value also decides the id bmp_device_hide_22 in
            // initDeviceUserInfoIdsExceptHide. One filled speed can therefore mark an id in both
            // areas when both methods are called for the same record.
            if (data != null && BL_StringUtil.isValidString(data.getRatedSpeed())) {
                valuedIdsArray.add("bmp_adti_rated_speed_area");
            }
        }
        /**名义速度**/
        if (!checkIdsSet.contains("bmp_adti_nominal_speed_area")) {
            idsArray.add("bmp_adti_nominal_speed_area");
            // The rated speed above and this nominal speed come from two getters and have two ids;
            // hiding bmp_adti_rated_speed_area leaves this id listed.
            if (data != null && BL_StringUtil.isValidString(data.getNominalSpeed())) {
                valuedIdsArray.add("bmp_adti_nominal_speed_area");
            }
        }
        /**名义宽度**/
        if (!checkIdsSet.contains("bmp_adti_nominal_width_area")) {
            idsArray.add("bmp_adti_nominal_width_area");
            // In every block of this method the hide key and the added id are the same string,
            // except the layer, station and door group at the end.
            if (data != null && BL_StringUtil.isValidString(data.getNominalWidth())) {
                valuedIdsArray.add("bmp_adti_nominal_width_area");
            }
        }
        /**倾斜角**/
        if (!checkIdsSet.contains("bmp_adti_tilt_angle_area")) {
            idsArray.add("bmp_adti_tilt_angle_area");
            // The block order only fixes the order of the add calls. Iteration order then depends
            // on the Set the caller passes; a HashSet does not keep this order.
            if (data != null && BL_StringUtil.isValidString(data.getTiltAngle())) {
                valuedIdsArray.add("bmp_adti_tilt_angle_area");
            }
        }
        /**输送能力**/
        if (!checkIdsSet.contains("bmp_adti_conveying_capacity_area")) {
            idsArray.add("bmp_adti_conveying_capacity_area");
            if (data != null && BL_StringUtil.isValidString(data.getConveyingCapacity())) {
                valuedIdsArray.add("bmp_adti_conveying_capacity_area");
            }
        }
        /**提升高度m**/
        if (!checkIdsSet.contains("bmp_adti_lifting_height_area")) {
            idsArray.add("bmp_adti_lifting_height_area");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingHeight())) {
                valuedIdsArray.add("bmp_adti_lifting_height_area");
            }
        }
        /**使用区段长度**/
        if (!checkIdsSet.contains("bmp_adti_use_section_length_area")) {
            idsArray.add("bmp_adti_use_section_length_area");
            if (data != null && BL_StringUtil.isValidString(data.getUseSegmentLength())) {
                valuedIdsArray.add("bmp_adti_use_section_length_area");
            }
        }
        /**控制方式**/
        if (!checkIdsSet.contains("bmp_adti_control_mode_area")) {
            idsArray.add("bmp_adti_control_mode_area");
            if (data != null && BL_StringUtil.isValidString(data.getControlMode())) {
                valuedIdsArray.add("bmp_adti_control_mode_area");
            }
        }
        /**驱动方式**/
        if (!checkIdsSet.contains("bmp_adti_drive_method_area")) {
            idsArray.add("bmp_adti_drive_method_area");
            // Drive method here and the drive-main method below are separate ids over separate
            // fields; hiding one leaves the other listed.
            if (data != null && BL_StringUtil.isValidString(data.getDriveMethod())) {
                valuedIdsArray.add("bmp_adti_drive_method_area");
            }
        }
        /**机房**/
        if (!checkIdsSet.contains("bmp_adti_engine_room_area")) {
            idsArray.add("bmp_adti_engine_room_area");
            if (data != null && BL_StringUtil.isValidString(data.getEngineRoom())) {
                valuedIdsArray.add("bmp_adti_engine_room_area");
            }
        }
        /**主机驱动方式**/
        if (!checkIdsSet.contains("bmp_adti_drive_main_method_area")) {
            idsArray.add("bmp_adti_drive_main_method_area");
            if (data != null && BL_StringUtil.isValidString(data.getDriveMainMethod())) {
                valuedIdsArray.add("bmp_adti_drive_main_method_area");
            }
        }
        /**轿门位置**/
        if (!checkIdsSet.contains("carDoorPosition")) {
            // This id is camel case while the others in this method carry the bmp_adti prefix.
            // Because contains is an exact match, the hide string must name carDoorPosition with
            // this capitalisation for the id to be left out.
            idsArray.add("carDoorPosition");
            if (data != null && BL_StringUtil.isValidString(data.getCarDoorPosition())) {
                valuedIdsArray.add("carDoorPosition");
            }
        }
        /**层/站/门**/
        if (!checkIdsSet.contains("bmp_adti_floor_station_door_num_area")) {
            // One hide key guards three ids, and that key is not itself added. Hiding
            // bmp_adti_floor_station_door_num_area removes layer, station and door together.
            // Putting layer alone in the hide string has no effect here, because layer is never
            // looked up in checkIdsSet.
            idsArray.add("layer");
            if (data != null && BL_StringUtil.isValidString(data.getLayer())) {
                // Each of the three ids is marked on its own field. Example: layer "12", station
                // "12" and door empty marks layer and station as valued, while door stays listed
                // but unvalued.
                valuedIdsArray.add("layer");
            }
            idsArray.add("station");
            if (data != null && BL_StringUtil.isValidString(data.getStation())) {
                valuedIdsArray.add("station");
            }
            idsArray.add("door");
            if (data != null && BL_StringUtil.isValidString(data.getDoor())) {
                valuedIdsArray.add("door");
            }
        }
    }


    /**
     * 初始化电梯设备数据映射容器-基础数据区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceUserInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DevicePojo data) {
        // Builds the ids for the basic-data area of an AL_DevicePojo with the same hide-then-mark
        // steps as the technical area. The ids mix numbered keys such as bmp_device_hide_05, area
        // and layout ids, and camel-case field names, each matched exactly against the hide
        // string. No id added here is also added by the technical-area method, so both areas can
        // be filled for one record without overlap.
        Set<String> checkIdsSet = new HashSet<>();
        // A null needHideIds, or one the check rejects, skips parsing. checkIdsSet then stays
        // empty and every id below is listed.
        if (BL_StringUtil.isValidString(needHideIds)) {
            String[] idsStrings = needHideIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    // Example: "bmp_device_hide_06, bmp_device_hide_07" gives "bmp_device_hide_06"
                    // and " bmp_device_hide_07". The second keeps its leading space, so whether or
                    // not the check accepts it, only bmp_device_hide_06 ends up hidden.
                    if (BL_StringUtil.isValidString(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }

        // Same local-only fallback as in the technical method: a null argument is replaced inside
        // this call only, so passing null discards this method's output for that set.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        // Clearing happens after the hide set is built and before any id is added. An add placed
        // above this line would be wiped out by it.
        idsArray.clear();

        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        // Cleared so that a field that was filled for the previous record but is empty now is not
        // still reported as valued.
        valuedIdsArray.clear();

        /**设备编号**/
        if (!checkIdsSet.contains("bmp_device_hide_01")) {
            // The numbered keys do not show which field they stand for; only the getter in each
            // block does, here getDeviceCode. When a field changes, follow the getter to find its
            // key.
            idsArray.add("bmp_device_hide_01");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceCode())) {
                valuedIdsArray.add("bmp_device_hide_01");
            }
        }

        /**产品编号**/
        if (!checkIdsSet.contains("bmp_device_hide_02")) {
            idsArray.add("bmp_device_hide_02");
            if (data != null && BL_StringUtil.isValidString(data.getProductNo())) {
                valuedIdsArray.add("bmp_device_hide_02");
            }
        }
        /**注册编号**/
        if (!checkIdsSet.contains("deviceRegCode")) {
            // deviceRegCode is also an id in initDeviceFcUserInfoIdsExceptHide and
            // initDeviceLgdInfoIdsByShow. Each call only touches the sets passed to it, so the
            // same string in different sets does not clash.
            idsArray.add("deviceRegCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceRegCode())) {
                valuedIdsArray.add("deviceRegCode");
            }
        }
        /**设备类别**/
        if (!checkIdsSet.contains("bmp_device_hide_03")) {
            idsArray.add("bmp_device_hide_03");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceType())) {
                valuedIdsArray.add("bmp_device_hide_03");
            }
        }
        /**品种**/
        if (!checkIdsSet.contains("bmp_device_hide_04")) {
            idsArray.add("bmp_device_hide_04");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceVariety())) {
                valuedIdsArray.add("bmp_device_hide_04");
            }
        }
        /**执行标准**/
        if (!checkIdsSet.contains("bmp_adui_executive_standard_layout")) {
            idsArray.add("bmp_adui_executive_standard_layout");
            if (data != null && BL_StringUtil.isValidString(data.getExecutiveStandard())) {
                valuedIdsArray.add("bmp_adui_executive_standard_layout");
            }
        }
        /**制造日期**/
        if (!checkIdsSet.contains("bmp_adui_manufacture_date_layout")) {
            idsArray.add("bmp_adui_manufacture_date_layout");
            // Dates go through the same string check as text fields and are never parsed here, so
            // any text the check accepts marks the date as valued.
            if (data != null && BL_StringUtil.isValidString(data.getProductDate())) {
                valuedIdsArray.add("bmp_adui_manufacture_date_layout");
            }
        }
        /**监检验 日期**/
        if (!checkIdsSet.contains("bmp_adui_supervision_check_date_layout")) {
            idsArray.add("bmp_adui_supervision_check_date_layout");
            // The check date and the check type below have separate ids and fields. A filled date
            // with an empty type lists both ids but marks only the date.
            if (data != null && BL_StringUtil.isValidString(data.getSupervisionCheckDate())) {
                valuedIdsArray.add("bmp_adui_supervision_check_date_layout");
            }
        }
        /**监检验 类型**/
        if (!checkIdsSet.contains("bmp_adui_supervision_check_type_layout")) {
            idsArray.add("bmp_adui_supervision_check_type_layout");
            if (data != null && BL_StringUtil.isValidString(data.getSupervisionCheckDateType())) {
                valuedIdsArray.add("bmp_adui_supervision_check_type_layout");
            }
        }
        /**整机制造单位**/
        if (!checkIdsSet.contains("bmp_device_hide_05")) {
            idsArray.add("bmp_device_hide_05");
            if (data != null && BL_StringUtil.isValidString(data.getProducer())) {
                valuedIdsArray.add("bmp_device_hide_05");
            }
        }
        /**使用单位**/
        if (!checkIdsSet.contains("bmp_device_hide_06")) {
            idsArray.add("bmp_device_hide_06");
            // Company name, address, company number and register number each have their own
            // numbered key, so a hide string can drop any of them alone, e.g. "bmp_device_hide_07"
            // hides only the address id.
            if (data != null && BL_StringUtil.isValidString(data.getUseCompany())) {
                valuedIdsArray.add("bmp_device_hide_06");
            }
        }
        /**使用地点**/
        if (!checkIdsSet.contains("bmp_device_hide_07")) {
            idsArray.add("bmp_device_hide_07");
            if (data != null && BL_StringUtil.isValidString(data.getUseAddr())) {
                valuedIdsArray.add("bmp_device_hide_07");
            }
        }

        /**使用单位代码**/
        if (!checkIdsSet.contains("bmp_device_hide_08")) {
            idsArray.add("bmp_device_hide_08");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompanyNo())) {
                valuedIdsArray.add("bmp_device_hide_08");
            }
        }
        /**使用单位注册号**/
        if (!checkIdsSet.contains("bmp_device_hide_09")) {
            idsArray.add("bmp_device_hide_09");
            if (data != null && BL_StringUtil.isValidString(data.getUseRegisterNo())) {
                valuedIdsArray.add("bmp_device_hide_09");
            }
        }
        /**注册机关**/
        if (!checkIdsSet.contains("bmp_device_hide_010")) {
            // This key ends in _010 rather than _10. Since matching is exact, a hide string
            // containing bmp_device_hide_10 does not remove it.
            idsArray.add("bmp_device_hide_010");
            if (data != null && BL_StringUtil.isValidString(data.getRegisterOrg())) {
                valuedIdsArray.add("bmp_device_hide_010");
            }
        }
        /**设备型号**/
        if (!checkIdsSet.contains("bmp_device_hide_11")) {
            idsArray.add("bmp_device_hide_11");
            if (data != null && BL_StringUtil.isValidString(data.getModel())) {
                valuedIdsArray.add("bmp_device_hide_11");
            }
        }
        /**救援单位电话**/
        if (!checkIdsSet.contains("bmp_device_hide_12")) {
            idsArray.add("bmp_device_hide_12");
            if (data != null && BL_StringUtil.isValidString(data.getHelpTel())) {
                valuedIdsArray.add("bmp_device_hide_12");
            }
        }
        /**单位内编号**/
        if (!checkIdsSet.contains("bmp_device_hide_13")) {
            idsArray.add("bmp_device_hide_13");
            if (data != null && BL_StringUtil.isValidString(data.getInCompanyNo())) {
                valuedIdsArray.add("bmp_device_hide_13");
            }
        }
        /**安全管理员**/
        if (!checkIdsSet.contains("bmp_device_hide_14")) {
            idsArray.add("bmp_device_hide_14");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManager())) {
                valuedIdsArray.add("bmp_device_hide_14");
            }
        }
        /**安全管理员电话**/
        if (!checkIdsSet.contains("bmp_adui_safety_manage_tel_area")) {
            idsArray.add("bmp_adui_safety_manage_tel_area");
            // This telephone id uses the bmp_adui area form while the safety manager name above
            // uses a numbered key, so hiding one does not hide the other.
            if (data != null && BL_StringUtil.isValidString(data.getSafeManagerTel())) {
                valuedIdsArray.add("bmp_adui_safety_manage_tel_area");
            }
        }
        /**再制造日期**/
        if (!checkIdsSet.contains("bmp_adui_remake_date_layout")) {
            idsArray.add("bmp_adui_remake_date_layout");
            if (data != null && BL_StringUtil.isValidString(data.getRemakeDate())) {
                valuedIdsArray.add("bmp_adui_remake_date_layout");
            }
        }
        /**再制造受理监检机构**/
        if (!checkIdsSet.contains("conorgname")) {
            // The id is lower case as written; the hide key must match it letter for letter.
            idsArray.add("conorgname");
            if (data != null && BL_StringUtil.isValidString(data.getConorgname())) {
                valuedIdsArray.add("conorgname");
            }
        }
        /**大修日期**/
        if (!checkIdsSet.contains("bmp_adui_major_repair_date_layout")) {
            idsArray.add("bmp_adui_major_repair_date_layout");
            if (data != null && BL_StringUtil.isValidString(data.getMajorRepairDate())) {
                valuedIdsArray.add("bmp_adui_major_repair_date_layout");
            }
        }
        /**再制造单位**/
        if (!checkIdsSet.contains("bmp_device_hide_15")) {
            idsArray.add("bmp_device_hide_15");
            if (data != null && BL_StringUtil.isValidString(data.getRemakeCompanyName())) {
                valuedIdsArray.add("bmp_device_hide_15");
            }
        }
        /**维保单位**/
        if (!checkIdsSet.contains("bmp_device_hide_16")) {
            idsArray.add("bmp_device_hide_16");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyName())) {
                valuedIdsArray.add("bmp_device_hide_16");
            }
        }
        /**电动机型号**/
        if (!checkIdsSet.contains("bmp_device_hide_17")) {
            idsArray.add("bmp_device_hide_17");
            if (data != null && BL_StringUtil.isValidString(data.getMotorModel())) {
                valuedIdsArray.add("bmp_device_hide_17");
            }
        }
        /**轿厢尺寸（宽）/mm**/
        if (!checkIdsSet.contains("bmp_device_hide_18")) {
            idsArray.add("bmp_device_hide_18");
            // Width, depth and height are three ids over three fields. A record with only the
            // width filled lists all three and marks just bmp_device_hide_18.
            if (data != null && BL_StringUtil.isValidString(data.getCarSizeWidth())) {
                valuedIdsArray.add("bmp_device_hide_18");
            }
        }
        /**轿厢尺寸（深）/mm**/
        if (!checkIdsSet.contains("bmp_device_hide_19")) {
            idsArray.add("bmp_device_hide_19");
            if (data != null && BL_StringUtil.isValidString(data.getCarSizeDeep())) {
                valuedIdsArray.add("bmp_device_hide_19");
            }
        }
        /**轿厢尺寸（高）/mm**/
        if (!checkIdsSet.contains("bmp_device_hide_20")) {
            idsArray.add("bmp_device_hide_20");
            if (data != null && BL_StringUtil.isValidString(data.getCarSizeHeight())) {
                valuedIdsArray.add("bmp_device_hide_20");
            }
        }
        /**液压泵站型号**/
        if (!checkIdsSet.contains("bmp_device_hide_21")) {
            idsArray.add("bmp_device_hide_21");
            if (data != null && BL_StringUtil.isValidString(data.getHydraulicPumpStationModel())) {
                valuedIdsArray.add("bmp_device_hide_21");
            }
        }
        /**预置压力**/
        if (!checkIdsSet.contains("bmp_device_hide_26")) {
            idsArray.add("bmp_device_hide_26");
            if (data != null && BL_StringUtil.isValidString(data.getPresetPressure())) {
                valuedIdsArray.add("bmp_device_hide_26");
            }
        }
        /**额定速度（驱动主机）/额定速度（单油缸）**/
        if (!checkIdsSet.contains("bmp_device_hide_22")) {
            idsArray.add("bmp_device_hide_22");
            // Reads getRatedSpeed, the same field that marks bmp_adti_rated_speed_area in the
            // technical method, so one filled value can mark ids in both areas.
            if (data != null && BL_StringUtil.isValidString(data.getRatedSpeed())) {
                valuedIdsArray.add("bmp_device_hide_22");
            }
        }
        /**额定速度（曳引轮/滚筒）**/
        if (!checkIdsSet.contains("ratedSpeedDrag")) {
            idsArray.add("ratedSpeedDrag");
            // Reads a different field from the id above; either can be filled without the other,
            // so the two ids are marked independently.
            if (data != null && BL_StringUtil.isValidString(data.getRatedSpeedDrag())) {
                valuedIdsArray.add("ratedSpeedDrag");
            }
        }
        /**额定载重量/额定转矩(双油缸)**/
        if (!checkIdsSet.contains("bmp_device_hide_23")) {
            idsArray.add("bmp_device_hide_23");
            if (data != null && BL_StringUtil.isValidString(data.getRatedSpeed2())) {
                valuedIdsArray.add("bmp_device_hide_23");
            }
        }
        /**油缸数量**/
        if (!checkIdsSet.contains("bmp_device_hide_24")) {
            idsArray.add("bmp_device_hide_24");
            if (data != null && BL_StringUtil.isValidString(data.getCylindersNum())) {
                valuedIdsArray.add("bmp_device_hide_24");
            }
        }
        /**满载压力**/
        if (!checkIdsSet.contains("bmp_device_hide_25")) {
            idsArray.add("bmp_device_hide_25");
            if (data != null && BL_StringUtil.isValidString(data.getFullyLoadedPressure())) {
                valuedIdsArray.add("bmp_device_hide_25");
            }
        }
        /**建造单位**/
        if (!checkIdsSet.contains("bmp_adui_build_company_area")) {
            idsArray.add("bmp_adui_build_company_area");
            if (data != null && BL_StringUtil.isValidString(data.getBuildCompany())) {
                valuedIdsArray.add("bmp_adui_build_company_area");
            }
        }
        /**顶站子**/
        if (!checkIdsSet.contains("bmp_adui_top_station_area")) {
            idsArray.add("bmp_adui_top_station_area");
            if (data != null && BL_StringUtil.isValidString(data.getTopStation())) {
                valuedIdsArray.add("bmp_adui_top_station_area");
            }
        }
        /**底站子**/
        if (!checkIdsSet.contains("bmp_adui_bottom_station_area")) {
            idsArray.add("bmp_adui_bottom_station_area");
            if (data != null && BL_StringUtil.isValidString(data.getBottomStation())) {
                valuedIdsArray.add("bmp_adui_bottom_station_area");
            }
        }
        /**基站子**/
        if (!checkIdsSet.contains("bmp_adui_base_station_area")) {
            idsArray.add("bmp_adui_base_station_area");
            if (data != null && BL_StringUtil.isValidString(data.getBaseStation())) {
                valuedIdsArray.add("bmp_adui_base_station_area");
            }
        }
        /**悬挂装置规格**/
        if (!checkIdsSet.contains("bmp_adui_suspension_device_specification_area")) {
            // The specification and count of the suspension device are separate ids; hiding the
            // specification key leaves bmp_adui_suspension_device_num_area listed.
            idsArray.add("bmp_adui_suspension_device_specification_area");
            if (data != null && BL_StringUtil.isValidString(data.getSuspensionDeviceSpecification())) {
                valuedIdsArray.add("bmp_adui_suspension_device_specification_area");
            }
        }
        /**悬挂装置数量**/
        if (!checkIdsSet.contains("bmp_adui_suspension_device_num_area")) {
            idsArray.add("bmp_adui_suspension_device_num_area");
            if (data != null && BL_StringUtil.isValidString(data.getSuspensionDeviceNum())) {
                valuedIdsArray.add("bmp_adui_suspension_device_num_area");
            }
        }
        /**危害等级**/
        if (!checkIdsSet.contains("bmp_adui_hazardous_rating_area")) {
            idsArray.add("bmp_adui_hazardous_rating_area");
            if (data != null && BL_StringUtil.isValidString(data.getHazardousRating())) {
                valuedIdsArray.add("bmp_adui_hazardous_rating_area");
            }
        }
        /**内置爆炸材料**/
        if (!checkIdsSet.contains("bmp_adui_blast_matter_area")) {
            idsArray.add("bmp_adui_blast_matter_area");
            if (data != null && BL_StringUtil.isValidString(data.getBlastMatter())) {
                valuedIdsArray.add("bmp_adui_blast_matter_area");
            }
        }
        // Blocks without a label behave exactly like the labelled ones: listed unless hidden, and
        // marked only when their own field passes the check.
        if (!checkIdsSet.contains("bmp_adui_zjfbbz_area")) {
            idsArray.add("bmp_adui_zjfbbz_area");
            if (data != null && BL_StringUtil.isValidString(data.getZjfbbz())) {
                valuedIdsArray.add("bmp_adui_zjfbbz_area");
            }
        }
        /**驱动主机型号**/
        if (!checkIdsSet.contains("driveHostModel")) {
            // From here the ids are plain camel-case names that match their getters, unlike the
            // numbered keys earlier; the hide string must use these names exactly.
            idsArray.add("driveHostModel");
            if (data != null && BL_StringUtil.isValidString(data.getDriveHostModel())) {
                valuedIdsArray.add("driveHostModel");
            }
        }
        /**驱动主机编号**/
        if (!checkIdsSet.contains("driveHostNo")) {
            idsArray.add("driveHostNo");
            if (data != null && BL_StringUtil.isValidString(data.getDriveHostNo())) {
                valuedIdsArray.add("driveHostNo");
            }
        }
        /**控制柜型号**/
        if (!checkIdsSet.contains("controlCabinetModel")) {
            idsArray.add("controlCabinetModel");
            if (data != null && BL_StringUtil.isValidString(data.getControlCabinetModel())) {
                valuedIdsArray.add("controlCabinetModel");
            }
        }
        /**控制柜编号**/
        if (!checkIdsSet.contains("controlCabinetNo")) {
            idsArray.add("controlCabinetNo");
            if (data != null && BL_StringUtil.isValidString(data.getControlCabinetNo())) {
                // Model and number ids come in pairs for the drive host, control cabinet and both
                // speed limiters. Each member of a pair is hidden and marked on its own, so a hide
                // string needs both names to drop a pair.
                valuedIdsArray.add("controlCabinetNo");
            }
        }
        /**轿厢限速器型号**/
        if (!checkIdsSet.contains("carSpeedLimiterModel")) {
            idsArray.add("carSpeedLimiterModel");
            if (data != null && BL_StringUtil.isValidString(data.getCarSpeedLimiterModel())) {
                valuedIdsArray.add("carSpeedLimiterModel");
            }
        }
        /**轿厢限速器编号**/
        if (!checkIdsSet.contains("carSpeedLimiterNo")) {
            idsArray.add("carSpeedLimiterNo");
            if (data != null && BL_StringUtil.isValidString(data.getCarSpeedLimiterNo())) {
                valuedIdsArray.add("carSpeedLimiterNo");
            }
        }
        /**对重限速器型号**/
        if (!checkIdsSet.contains("counterweightSpeedLimiterModel")) {
            idsArray.add("counterweightSpeedLimiterModel");
            if (data != null && BL_StringUtil.isValidString(data.getCounterweightSpeedLimiterModel())) {
                valuedIdsArray.add("counterweightSpeedLimiterModel");
            }
        }
        /**对重限速器编号**/
        if (!checkIdsSet.contains("counterweightSpeedLimiterNo")) {
            idsArray.add("counterweightSpeedLimiterNo");
            if (data != null && BL_StringUtil.isValidString(data.getCounterweightSpeedLimiterNo())) {
                valuedIdsArray.add("counterweightSpeedLimiterNo");
            }
        }
        /**监督检验依据**/
        if (!checkIdsSet.contains("supervisionInspectionBasis")) {
            idsArray.add("supervisionInspectionBasis");
            if (data != null && BL_StringUtil.isValidString(data.getSupervisionInspectionBasis())) {
                valuedIdsArray.add("supervisionInspectionBasis");
            }
        }
        /**上次检验日期**/
        if (!checkIdsSet.contains("lastInspectionDate")) {
            idsArray.add("lastInspectionDate");
            if (data != null && BL_StringUtil.isValidString(data.getLastInspectionDate())) {
                valuedIdsArray.add("lastInspectionDate");
            }
        }
        /**设备区域代码**/
        if (!checkIdsSet.contains("deviceAreaCode")) {
            idsArray.add("deviceAreaCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceAreaCode())) {
                valuedIdsArray.add("deviceAreaCode");
            }
        }
        /**产权单位地址**/
        if (!checkIdsSet.contains("propertyAddress")) {
            idsArray.add("propertyAddress");
            if (data != null && BL_StringUtil.isValidString(data.getPropertyAddress())) {
                // Property and branch names and addresses are four separate ids. Example: hiding
                // "branchName,branchAddress" leaves propertyAddress and propertyUnitName listed.
                valuedIdsArray.add("propertyAddress");
            }
        }
        /**分支机构名称**/
        if (!checkIdsSet.contains("branchName")) {
            idsArray.add("branchName");
            if (data != null && BL_StringUtil.isValidString(data.getBranchName())) {
                valuedIdsArray.add("branchName");
            }
        }
        /**分支机构地址**/
        if (!checkIdsSet.contains("branchAddress")) {
            idsArray.add("branchAddress");
            if (data != null && BL_StringUtil.isValidString(data.getBranchAddress())) {
                valuedIdsArray.add("branchAddress");
            }
        }
        /**产权单位名称**/
        if (!checkIdsSet.contains("propertyUnitName")) {
            idsArray.add("propertyUnitName");
            if (data != null && BL_StringUtil.isValidString(data.getPropertyUnitName())) {
                valuedIdsArray.add("propertyUnitName");
            }
        }
        /**安装单位名称**/
        if (!checkIdsSet.contains("installationUnitName")) {
            idsArray.add("installationUnitName");
            if (data != null && BL_StringUtil.isValidString(data.getInstallationUnitName())) {
                valuedIdsArray.add("installationUnitName");
            }
        }
        // A run of unlabelled blocks, importCircumstance, rectificaConfirmationPeriod and
        // publicTransportType, each handled alone by the same rule.
        if (!checkIdsSet.contains("importCircumstance")) {
            idsArray.add("importCircumstance");
            if (data != null && BL_StringUtil.isValidString(data.getImportCircumstance())) {
                valuedIdsArray.add("importCircumstance");
            }
        }
        if (!checkIdsSet.contains("rectificaConfirmationPeriod")) {
            idsArray.add("rectificaConfirmationPeriod");
            if (data != null && BL_StringUtil.isValidString(data.getRectificaConfirmationPeriod())) {
                valuedIdsArray.add("rectificaConfirmationPeriod");
            }
        }
        if (!checkIdsSet.contains("publicTransportType")) {
            idsArray.add("publicTransportType");
            if (data != null && BL_StringUtil.isValidString(data.getPublicTransportType())) {
                valuedIdsArray.add("publicTransportType");
            }
        }
        /**液压泵编号**/
        if (!checkIdsSet.contains("hydraulicPumpNo")) {
            idsArray.add("hydraulicPumpNo");
            if (data != null && BL_StringUtil.isValidString(data.getHydraulicPumpNo())) {
                valuedIdsArray.add("hydraulicPumpNo");
            }
        }
        /**液压泵功率**/
        if (!checkIdsSet.contains("hydraulicPumpPower")) {
            idsArray.add("hydraulicPumpPower");
            if (data != null && BL_StringUtil.isValidString(data.getHydraulicPumpPower())) {
                valuedIdsArray.add("hydraulicPumpPower");
            }
        }
        /**液压泵流量**/
        if (!checkIdsSet.contains("hydraulicPumpFlow")) {
            idsArray.add("hydraulicPumpFlow");
            if (data != null && BL_StringUtil.isValidString(data.getHydraulicPumpFlow())) {
                valuedIdsArray.add("hydraulicPumpFlow");
            }
        }
        /**油缸形式**/
        if (!checkIdsSet.contains("cylindersType")) {
            idsArray.add("cylindersType");
            if (data != null && BL_StringUtil.isValidString(data.getCylindersType())) {
                valuedIdsArray.add("cylindersType");
            }
        }
        /**悬挂钢丝绳直径**/
        if (!checkIdsSet.contains("suspensionWireRopeDiam")) {
            idsArray.add("suspensionWireRopeDiam");
            if (data != null && BL_StringUtil.isValidString(data.getSuspensionWireRopeDiam())) {
                valuedIdsArray.add("suspensionWireRopeDiam");
            }
        }
        /**使用场所**/
        if (!checkIdsSet.contains("usePlace")) {
            // usePlace and hasAdditionalDevice are tested with the same check; for the yes-or-no
            // style field, any value the check accepts counts as valued, whatever it says.
            idsArray.add("usePlace");
            if (data != null && BL_StringUtil.isValidString(data.getUsePlace())) {
                valuedIdsArray.add("usePlace");
            }
        }
        /**是否有附加装置**/
        if (!checkIdsSet.contains("hasAdditionalDevice")) {
            idsArray.add("hasAdditionalDevice");
            if (data != null && BL_StringUtil.isValidString(data.getHasAdditionalDevice())) {
                valuedIdsArray.add("hasAdditionalDevice");
            }
        }
        // counterWbNum, counterWbHeight and zdsyDate follow without labels and are used as they
        // stand, both as hide keys and as ids.
        if (!checkIdsSet.contains("counterWbNum")) {
            idsArray.add("counterWbNum");
            if (data != null && BL_StringUtil.isValidString(data.getCounterWbNum())) {
                valuedIdsArray.add("counterWbNum");
            }
        }
        if (!checkIdsSet.contains("counterWbHeight")) {
            idsArray.add("counterWbHeight");
            if (data != null && BL_StringUtil.isValidString(data.getCounterWbHeight())) {
                valuedIdsArray.add("counterWbHeight");
            }
        }
        if (!checkIdsSet.contains("zdsyDate")) {
            idsArray.add("zdsyDate");
            if (data != null && BL_StringUtil.isValidString(data.getZdsyDate())) {
                valuedIdsArray.add("zdsyDate");
            }
        }
        /**产权单位联系电话**/
        if (!checkIdsSet.contains("propertyLinkTel")) {
            idsArray.add("propertyLinkTel");
            if (data != null && BL_StringUtil.isValidString(data.getPropertyLinkTel())) {
                valuedIdsArray.add("propertyLinkTel");
            }
        }
        /**缓冲器形式**/
        if (!checkIdsSet.contains("bmp_adui_buffer_type_layout")) {
            // The method ends with layout ids again. As before, block position only sets the order
            // of the add calls and has no effect on which ids end up in the sets.
            idsArray.add("bmp_adui_buffer_type_layout");
            if (data != null && BL_StringUtil.isValidString(data.getBufferType())) {
                valuedIdsArray.add("bmp_adui_buffer_type_layout");
            }
        }
        /**安全钳形式**/
        if (!checkIdsSet.contains("bmp_adui_safety_gear_type_layout")) {
            idsArray.add("bmp_adui_safety_gear_type_layout");
            if (data != null && BL_StringUtil.isValidString(data.getSafetyGearType())) {
                valuedIdsArray.add("bmp_adui_safety_gear_type_layout");
            }
        }
        /**拖动方式**/
        if (!checkIdsSet.contains("bmp_adui_drag_mode_layout")) {
            idsArray.add("bmp_adui_drag_mode_layout");
            if (data != null && BL_StringUtil.isValidString(data.getDragMode())) {
                valuedIdsArray.add("bmp_adui_drag_mode_layout");
            }
        }
        /**制动器形式**/
        if (!checkIdsSet.contains("bmp_adui_brake_form_layout")) {
            idsArray.add("bmp_adui_brake_form_layout");
            if (data != null && BL_StringUtil.isValidString(data.getBrakeForm())) {
                valuedIdsArray.add("bmp_adui_brake_form_layout");
            }
        }
        /**悬挂装置**/
        if (!checkIdsSet.contains("bmp_adui_suspension_device_layout")) {
            idsArray.add("bmp_adui_suspension_device_layout");
            if (data != null && BL_StringUtil.isValidString(data.getSuspensionDevice())) {
                valuedIdsArray.add("bmp_adui_suspension_device_layout");
            }
        }
        /**顶升形式**/
        if (!checkIdsSet.contains("bmp_adui_jacking_form_layout")) {
            idsArray.add("bmp_adui_jacking_form_layout");
            if (data != null && BL_StringUtil.isValidString(data.getJackingForm())) {
                valuedIdsArray.add("bmp_adui_jacking_form_layout");
            }
        }
        /**开门方式**/
        if (!checkIdsSet.contains("bmp_adui_door_way_layout")) {
            // The last id of this method. On return, idsArray holds every non-hidden id and
            // valuedIdsArray those among them whose field passed the check.
            idsArray.add("bmp_adui_door_way_layout");
            if (data != null && BL_StringUtil.isValidString(data.getDoorWay())) {
                valuedIdsArray.add("bmp_adui_door_way_layout");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-技术参数区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceFcTechnologyInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DeviceFcPojo data) {
        // Builds the technical-area ids for an AL_DeviceFcPojo. Unlike the AL_DevicePojo methods,
        // both the hide string and every field are tested with LbStrUtil.isNotBlank, so what
        // counts as hidden or valued follows that helper. There are 26 blocks; with nothing
        // hidden, a null record yields 26 listed ids and none valued.
        Set<String> checkIdsSet = new HashSet<>();
        // The whole string is tested before splitting. A string the helper rejects leaves
        // checkIdsSet empty, and all 26 ids are listed.
        if (LbStrUtil.isNotBlank(needHideIds)) {
            String[] idsStrings = needHideIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    // Pieces are kept untrimmed, so " deadLoad" can never equal deadLoad, and that
                    // id stays listed whatever the helper says about the piece.
                    if (LbStrUtil.isNotBlank(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }
        // Same local-only fallback for null sets as in the other methods; a caller must pass real
        // sets to receive the result.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        // Emptied after the hide set is ready and before the first add, so ids from a previous
        // record do not survive.
        idsArray.clear();
        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        /**设备名称**/
        if (!checkIdsSet.contains("deviceName")) {
            // Ids in this method are the record's field names, so the hide key, the added id and
            // the getter line up, e.g. deviceName with getDeviceName.
            idsArray.add("deviceName");
            // data is null-tested in every block, so a null record still produces the full listed
            // set with nothing valued.
            if (data != null && LbStrUtil.isNotBlank(data.getDeviceName())) {
                valuedIdsArray.add("deviceName");
            }
        }
        /**牌照号**/
        if (!checkIdsSet.contains("licensePlateNumber")) {
            idsArray.add("licensePlateNumber");
            if (data != null && LbStrUtil.isNotBlank(data.getLicensePlateNumber())) {
                valuedIdsArray.add("licensePlateNumber");
            }
        }
        /**再制造单位**/
        if (!checkIdsSet.contains("remakeCompanyName")) {
            idsArray.add("remakeCompanyName");
            if (data != null && LbStrUtil.isNotBlank(data.getRemakeCompanyName())) {
                valuedIdsArray.add("remakeCompanyName");
            }
        }
        /**额定起重量/t**/
        if (!checkIdsSet.contains("ratedLiftWeight")) {
            idsArray.add("ratedLiftWeight");
            if (data != null && LbStrUtil.isNotBlank(data.getRatedLiftWeight())) {
                valuedIdsArray.add("ratedLiftWeight");
            }
        }
        /**动力方式**/
        if (!checkIdsSet.contains("powerMode")) {
            idsArray.add("powerMode");
            if (data != null && LbStrUtil.isNotBlank(data.getPowerMode())) {
                valuedIdsArray.add("powerMode");
            }
        }
        /**允许提升高度**/
        if (!checkIdsSet.contains("maxLiftingHeightNoload")) {
            idsArray.add("maxLiftingHeightNoload");
            if (data != null && LbStrUtil.isNotBlank(data.getMaxLiftingHeightNoload())) {
                valuedIdsArray.add("maxLiftingHeightNoload");
            }
        }
        /**车辆识别代号**/
        if (!checkIdsSet.contains("frameNumber")) {
            idsArray.add("frameNumber");
            if (data != null && LbStrUtil.isNotBlank(data.getFrameNumber())) {
                valuedIdsArray.add("frameNumber");
            }
        }
        /**发动机编号**/
        if (!checkIdsSet.contains("engineNumber")) {
            idsArray.add("engineNumber");
            if (data != null && LbStrUtil.isNotBlank(data.getEngineNumber())) {
                valuedIdsArray.add("engineNumber");
            }
        }
        /**传动形式**/
        if (!checkIdsSet.contains("transmissionMode")) {
            idsArray.add("transmissionMode");
            if (data != null && LbStrUtil.isNotBlank(data.getTransmissionMode())) {
                valuedIdsArray.add("transmissionMode");
            }
        }
        /**车体结构**/
        if (!checkIdsSet.contains("frameStructure")) {
            idsArray.add("frameStructure");
            if (data != null && LbStrUtil.isNotBlank(data.getFrameStructure())) {
                valuedIdsArray.add("frameStructure");
            }
        }
        /**自重/t**/
        if (!checkIdsSet.contains("deadLoad")) {
            idsArray.add("deadLoad");
            if (data != null && LbStrUtil.isNotBlank(data.getDeadLoad())) {
                valuedIdsArray.add("deadLoad");
            }
        }
        /**驱动方式**/
        if (!checkIdsSet.contains("drivingMode")) {
            idsArray.add("drivingMode");
            if (data != null && LbStrUtil.isNotBlank(data.getDrivingMode())) {
                valuedIdsArray.add("drivingMode");
            }
        }
        /**最大行驶速度/km/h**/
        if (!checkIdsSet.contains("maxRunSpeedNoload")) {
            // maxRunSpeedNoload and maxRunSpeed further down are separate ids over separate
            // fields; each is hidden and marked on its own.
            idsArray.add("maxRunSpeedNoload");
            if (data != null && LbStrUtil.isNotBlank(data.getMaxRunSpeedNoload())) {
                valuedIdsArray.add("maxRunSpeedNoload");
            }
        }
        /**防护等级**/
        if (!checkIdsSet.contains("protectLevel")) {
            idsArray.add("protectLevel");
            if (data != null && LbStrUtil.isNotBlank(data.getProtectLevel())) {
                valuedIdsArray.add("protectLevel");
            }
        }
        /**气体类别**/
        if (!checkIdsSet.contains("gasClass")) {
            idsArray.add("gasClass");
            if (data != null && LbStrUtil.isNotBlank(data.getGasClass())) {
                valuedIdsArray.add("gasClass");
            }
        }
        /**温度组别/级别**/
        if (!checkIdsSet.contains("temperatureClass")) {
            idsArray.add("temperatureClass");
            if (data != null && LbStrUtil.isNotBlank(data.getTemperatureClass())) {
                valuedIdsArray.add("temperatureClass");
            }
        }
        /**额定载客量**/
        if (!checkIdsSet.contains("ratedCapacity")) {
            idsArray.add("ratedCapacity");
            if (data != null && LbStrUtil.isNotBlank(data.getRatedCapacity())) {
                valuedIdsArray.add("ratedCapacity");
            }
        }
        /**最大行驶坡度/%**/
        if (!checkIdsSet.contains("maxDrivingSlope")) {
            idsArray.add("maxDrivingSlope");
            if (data != null && LbStrUtil.isNotBlank(data.getMaxDrivingSlope())) {
                valuedIdsArray.add("maxDrivingSlope");
            }
        }
        /**轴距**/
        if (!checkIdsSet.contains("wheelBase")) {
            // Wheel base and the front and rear treads are three ids. Example: hiding
            // "frontTread,rearTread" leaves wheelBase listed and still marked when filled.
            idsArray.add("wheelBase");
            if (data != null && LbStrUtil.isNotBlank(data.getWheelBase())) {
                valuedIdsArray.add("wheelBase");
            }
        }
        /**前轮距**/
        if (!checkIdsSet.contains("frontTread")) {
            idsArray.add("frontTread");
            if (data != null && LbStrUtil.isNotBlank(data.getFrontTread())) {
                valuedIdsArray.add("frontTread");
            }
        }
        /**后轮距**/
        if (!checkIdsSet.contains("rearTread")) {
            idsArray.add("rearTread");
            if (data != null && LbStrUtil.isNotBlank(data.getRearTread())) {
                valuedIdsArray.add("rearTread");
            }
        }
        /**最大行驶速度**/
        if (!checkIdsSet.contains("maxRunSpeed")) {
            idsArray.add("maxRunSpeed");
            if (data != null && LbStrUtil.isNotBlank(data.getMaxRunSpeed())) {
                valuedIdsArray.add("maxRunSpeed");
            }
        }
        /**整备质量**/
        if (!checkIdsSet.contains("vehicleCurbWeight")) {
            idsArray.add("vehicleCurbWeight");
            if (data != null && LbStrUtil.isNotBlank(data.getVehicleCurbWeight())) {
                valuedIdsArray.add("vehicleCurbWeight");
            }
        }
        /**车厢数量/辆**/
        if (!checkIdsSet.contains("trainCarriageNumber")) {
            // The carriage count, carriage seats and tractor seats each need their own hide key,
            // so leaving out one of the three keeps the other two listed.
            idsArray.add("trainCarriageNumber");
            if (data != null && LbStrUtil.isNotBlank(data.getTrainCarriageNumber())) {
                valuedIdsArray.add("trainCarriageNumber");
            }
        }
        /**车厢额定座位/人**/
        if (!checkIdsSet.contains("trainCarriageSeatsNumber")) {
            idsArray.add("trainCarriageSeatsNumber");
            if (data != null && LbStrUtil.isNotBlank(data.getTrainCarriageSeatsNumber())) {
                valuedIdsArray.add("trainCarriageSeatsNumber");
            }
        }
        /**牵引车额定座位/人**/
        if (!checkIdsSet.contains("trainTractorSeatsNumber")) {
            idsArray.add("trainTractorSeatsNumber");
            if (data != null && LbStrUtil.isNotBlank(data.getTrainTractorSeatsNumber())) {
                // The last of the 26 ids. The valued set can only hold ids that were listed before
                // it, never more.
                valuedIdsArray.add("trainTractorSeatsNumber");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-基础数据区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceFcUserInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DeviceFcPojo data) {
        // Builds the basic-data ids for an AL_DeviceFcPojo using the same LbStrUtil checks. There
        // are 16 ids, and none of them is also added by the Fc technical method, so the two Fc
        // areas list no id in common.
        Set<String> checkIdsSet = new HashSet<>();
        // One hide string can serve both Fc methods: a key that names a technical id is ignored
        // here, since only the ids below are looked up.
        if (LbStrUtil.isNotBlank(needHideIds)) {
            String[] idsStrings = needHideIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    if (LbStrUtil.isNotBlank(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        idsArray.clear();
        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        /**使用单位**/
        if (!checkIdsSet.contains("useCompany")) {
            // Example: hide string "useCompany" and a record whose getUseCompany is filled; the id
            // enters neither set, so the value is not reported even though it exists.
            idsArray.add("useCompany");
            if (data != null && LbStrUtil.isNotBlank(data.getUseCompany())) {
                valuedIdsArray.add("useCompany");
            }
        }
        /**设备编号**/
        if (!checkIdsSet.contains("deviceCode")) {
            idsArray.add("deviceCode");
            if (data != null && LbStrUtil.isNotBlank(data.getDeviceCode())) {
                valuedIdsArray.add("deviceCode");
            }
        }
        /**设备类别**/
        if (!checkIdsSet.contains("deviceType")) {
            idsArray.add("deviceType");
            if (data != null && LbStrUtil.isNotBlank(data.getDeviceType())) {
                valuedIdsArray.add("deviceType");
            }
        }
        /**设备品种**/
        if (!checkIdsSet.contains("deviceVariety")) {
            idsArray.add("deviceVariety");
            if (data != null && LbStrUtil.isNotBlank(data.getDeviceVariety())) {
                valuedIdsArray.add("deviceVariety");
            }
        }

        /**型号**/
        if (!checkIdsSet.contains("model")) {
            // model, productNo and inCompanyNo follow the same rule; hiding model does nothing to
            // productNo, because every block checks only its own key.
            idsArray.add("model");
            if (data != null && LbStrUtil.isNotBlank(data.getModel())) {
                valuedIdsArray.add("model");
            }
        }

        /**产品编号**/
        if (!checkIdsSet.contains("productNo")) {
            idsArray.add("productNo");
            if (data != null && LbStrUtil.isNotBlank(data.getProductNo())) {
                valuedIdsArray.add("productNo");
            }
        }
        /**单位内编号**/
        if (!checkIdsSet.contains("inCompanyNo")) {
            idsArray.add("inCompanyNo");
            if (data != null && LbStrUtil.isNotBlank(data.getInCompanyNo())) {
                valuedIdsArray.add("inCompanyNo");
            }
        }
        /**注册编号**/
        if (!checkIdsSet.contains("deviceRegCode")) {
            // The same id string as in the AL_DevicePojo basic method. The two methods read
            // different record types, so the caller chooses which applies.
            idsArray.add("deviceRegCode");
            if (data != null && LbStrUtil.isNotBlank(data.getDeviceRegCode())) {
                valuedIdsArray.add("deviceRegCode");
            }
        }
        /**使用登记证编号**/
        if (!checkIdsSet.contains("useRegisterNo")) {
            idsArray.add("useRegisterNo");
            if (data != null && LbStrUtil.isNotBlank(data.getUseRegisterNo())) {
                valuedIdsArray.add("useRegisterNo");
            }
        }
        /**制造单位**/
        if (!checkIdsSet.contains("producer")) {
            idsArray.add("producer");
            if (data != null && LbStrUtil.isNotBlank(data.getProducer())) {
                valuedIdsArray.add("producer");
            }
        }
        /**制造日期**/
        if (!checkIdsSet.contains("productDate")) {
            // productDate here, but producerDate in the Ylrq and Lgd methods. Each method reads
            // its own getter, and a hide string must use the id of the method actually called.
            idsArray.add("productDate");
            if (data != null && LbStrUtil.isNotBlank(data.getProductDate())) {
                valuedIdsArray.add("productDate");
            }
        }
        /**委托单位**/
        if (!checkIdsSet.contains("entrustingUnit")) {
            idsArray.add("entrustingUnit");
            if (data != null && LbStrUtil.isNotBlank(data.getEntrustingUnit())) {
                valuedIdsArray.add("entrustingUnit");
            }
        }
        /**注册机关**/
        if (!checkIdsSet.contains("registerOrg")) {
            idsArray.add("registerOrg");
            if (data != null && LbStrUtil.isNotBlank(data.getRegisterOrg())) {
                valuedIdsArray.add("registerOrg");
            }
        }
        /**使用地点**/
        if (!checkIdsSet.contains("useAddr")) {
            idsArray.add("useAddr");
            if (data != null && LbStrUtil.isNotBlank(data.getUseAddr())) {
                valuedIdsArray.add("useAddr");
            }
        }
        /**安全管理员**/
        if (!checkIdsSet.contains("safeManager")) {
            idsArray.add("safeManager");
            if (data != null && LbStrUtil.isNotBlank(data.getSafeManager())) {
                valuedIdsArray.add("safeManager");
            }
        }
        /**安全管理员电话**/
        if (!checkIdsSet.contains("safeManagerTel")) {
            idsArray.add("safeManagerTel");
            if (data != null && LbStrUtil.isNotBlank(data.getSafeManagerTel())) {
                // The last Fc basic id; afterwards valuedIdsArray holds at most 16 ids.
                valuedIdsArray.add("safeManagerTel");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-基础数据区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceGyegdInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DeviceGyegdPojo data) {
        // Builds the basic-data ids for an AL_DeviceGyegdPojo. The blocks carry no label comments
        // but follow the same rule: skip the id if hidden, otherwise list it and mark it valued
        // when its field passes the BL_StringUtil check.
        Set<String> checkIdsSet = new HashSet<>();
        if (BL_StringUtil.isValidString(needHideIds)) {
            String[] idsStrings = needHideIds.split(",");
            // Example: "ductName,ductNo" hides the two duct ids below, while every later id is
            // still listed.
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    if (BL_StringUtil.isValidString(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }
        // A null set is swapped for a local one the caller cannot see, so the caller must pass
        // both sets in.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        idsArray.clear();
        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        // enhetsnamn is used as it stands, both as the hide key and as the id, and must be written
        // identically in the hide string.
        if (!checkIdsSet.contains("enhetsnamn")) {
            idsArray.add("enhetsnamn");
            if (data != null && BL_StringUtil.isValidString(data.getEnhetsnamn())) {
                valuedIdsArray.add("enhetsnamn");
            }
        }
        if (!checkIdsSet.contains("ductName")) {
            idsArray.add("ductName");
            if (data != null && BL_StringUtil.isValidString(data.getDuctName())) {
                valuedIdsArray.add("ductName");
            }
        }
        if (!checkIdsSet.contains("ductNo")) {
            idsArray.add("ductNo");
            if (data != null && BL_StringUtil.isValidString(data.getDuctNo())) {
                valuedIdsArray.add("ductNo");
            }
        }
        // deviceType, deviceVariety, useCompany and several later ids also occur in the Gyogd,
        // Ylrq and Lgd methods. Each call fills only the sets handed to it. Reusing one pair of
        // sets for two methods keeps only the second call's ids, because of the clears at the top.
        if (!checkIdsSet.contains("deviceType")) {
            idsArray.add("deviceType");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceType())) {
                valuedIdsArray.add("deviceType");
            }
        }
        if (!checkIdsSet.contains("deviceVariety")) {
            idsArray.add("deviceVariety");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceVariety())) {
                valuedIdsArray.add("deviceVariety");
            }
        }
        if (!checkIdsSet.contains("ductLevel")) {
            idsArray.add("ductLevel");
            if (data != null && BL_StringUtil.isValidString(data.getDuctLevel())) {
                valuedIdsArray.add("ductLevel");
            }
        }
        if (!checkIdsSet.contains("useCompany")) {
            idsArray.add("useCompany");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompany())) {
                valuedIdsArray.add("useCompany");
            }
        }
        if (!checkIdsSet.contains("useCompanyNo")) {
            idsArray.add("useCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompanyNo())) {
                valuedIdsArray.add("useCompanyNo");
            }
        }
        if (!checkIdsSet.contains("useRegisterNo")) {
            idsArray.add("useRegisterNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseRegisterNo())) {
                valuedIdsArray.add("useRegisterNo");
            }
        }
        if (!checkIdsSet.contains("safeManager")) {
            idsArray.add("safeManager");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManager())) {
                valuedIdsArray.add("safeManager");
            }
        }
        if (!checkIdsSet.contains("safeManagerTel")) {
            idsArray.add("safeManagerTel");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManagerTel())) {
                valuedIdsArray.add("safeManagerTel");
            }
        }
        // deviceCode comes after the safety manager ids here, while other methods list it earlier.
        // Position changes only the order of add calls, not membership.
        if (!checkIdsSet.contains("deviceCode")) {
            idsArray.add("deviceCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceCode())) {
                valuedIdsArray.add("deviceCode");
            }
        }
        if (!checkIdsSet.contains("deviceInfo")) {
            idsArray.add("deviceInfo");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceInfo())) {
                valuedIdsArray.add("deviceInfo");
            }
        }
        // The design and working temperature and pressure ids are independent. Filling only
        // designPressure marks that one and leaves the other three listed without a value.
        if (!checkIdsSet.contains("designTemperature")) {
            idsArray.add("designTemperature");
            if (data != null && BL_StringUtil.isValidString(data.getDesignTemperature())) {
                valuedIdsArray.add("designTemperature");
            }
        }
        if (!checkIdsSet.contains("workTemperature")) {
            idsArray.add("workTemperature");
            if (data != null && BL_StringUtil.isValidString(data.getWorkTemperature())) {
                valuedIdsArray.add("workTemperature");
            }
        }
        if (!checkIdsSet.contains("designPressure")) {
            idsArray.add("designPressure");
            if (data != null && BL_StringUtil.isValidString(data.getDesignPressure())) {
                valuedIdsArray.add("designPressure");
            }
        }
        if (!checkIdsSet.contains("workPressure")) {
            idsArray.add("workPressure");
            if (data != null && BL_StringUtil.isValidString(data.getWorkPressure())) {
                valuedIdsArray.add("workPressure");
            }
        }
        if (!checkIdsSet.contains("workMedium")) {
            idsArray.add("workMedium");
            if (data != null && BL_StringUtil.isValidString(data.getWorkMedium())) {
                valuedIdsArray.add("workMedium");
            }
        }
        if (!checkIdsSet.contains("ductStandard")) {
            idsArray.add("ductStandard");
            if (data != null && BL_StringUtil.isValidString(data.getDuctStandard())) {
                valuedIdsArray.add("ductStandard");
            }
        }
        // Diameter, wall thickness and length are three ids. A record with only the diameter
        // filled lists all three and marks one.
        if (!checkIdsSet.contains("ductDiameter")) {
            idsArray.add("ductDiameter");
            if (data != null && BL_StringUtil.isValidString(data.getDuctDiameter())) {
                valuedIdsArray.add("ductDiameter");
            }
        }
        if (!checkIdsSet.contains("ductWallThickness")) {
            idsArray.add("ductWallThickness");
            if (data != null && BL_StringUtil.isValidString(data.getDuctWallThickness())) {
                valuedIdsArray.add("ductWallThickness");
            }
        }
        if (!checkIdsSet.contains("ductLength")) {
            idsArray.add("ductLength");
            if (data != null && BL_StringUtil.isValidString(data.getDuctLength())) {
                valuedIdsArray.add("ductLength");
            }
        }
        if (!checkIdsSet.contains("ductTexture")) {
            idsArray.add("ductTexture");
            if (data != null && BL_StringUtil.isValidString(data.getDuctTexture())) {
                valuedIdsArray.add("ductTexture");
            }
        }
        if (!checkIdsSet.contains("ductTextureNo")) {
            idsArray.add("ductTextureNo");
            if (data != null && BL_StringUtil.isValidString(data.getDuctTextureNo())) {
                valuedIdsArray.add("ductTextureNo");
            }
        }
        if (!checkIdsSet.contains("startLocation")) {
            idsArray.add("startLocation");
            if (data != null && BL_StringUtil.isValidString(data.getStartLocation())) {
                valuedIdsArray.add("startLocation");
            }
        }
        if (!checkIdsSet.contains("endLocation")) {
            idsArray.add("endLocation");
            if (data != null && BL_StringUtil.isValidString(data.getEndLocation())) {
                valuedIdsArray.add("endLocation");
            }
        }
        if (!checkIdsSet.contains("installCompany")) {
            idsArray.add("installCompany");
            if (data != null && BL_StringUtil.isValidString(data.getInstallCompany())) {
                valuedIdsArray.add("installCompany");
            }
        }
        if (!checkIdsSet.contains("installAcceptanceCheckStandard")) {
            idsArray.add("installAcceptanceCheckStandard");
            if (data != null && BL_StringUtil.isValidString(data.getInstallAcceptanceCheckStandard())) {
                valuedIdsArray.add("installAcceptanceCheckStandard");
            }
        }
        if (!checkIdsSet.contains("acceptanceCheckDate")) {
            idsArray.add("acceptanceCheckDate");
            if (data != null && BL_StringUtil.isValidString(data.getAcceptanceCheckDate())) {
                valuedIdsArray.add("acceptanceCheckDate");
            }
        }
        if (!checkIdsSet.contains("putIntoUseDate")) {
            idsArray.add("putIntoUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getPutIntoUseDate())) {
                valuedIdsArray.add("putIntoUseDate");
            }
        }
        if (!checkIdsSet.contains("designWorkingLife")) {
            idsArray.add("designWorkingLife");
            if (data != null && BL_StringUtil.isValidString(data.getDesignWorkingLife())) {
                valuedIdsArray.add("designWorkingLife");
            }
        }
        // actualUseDate, putIntoUseDate and acceptanceCheckDate are separate date ids, each marked
        // from its own field with no parsing or ordering between them.
        if (!checkIdsSet.contains("actualUseDate")) {
            idsArray.add("actualUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getActualUseDate())) {
                valuedIdsArray.add("actualUseDate");
            }
        }
        if (!checkIdsSet.contains("layWay")) {
            idsArray.add("layWay");
            if (data != null && BL_StringUtil.isValidString(data.getLayWay())) {
                valuedIdsArray.add("layWay");
            }
        }
        if (!checkIdsSet.contains("corrosionAllowance")) {
            idsArray.add("corrosionAllowance");
            if (data != null && BL_StringUtil.isValidString(data.getCorrosionAllowance())) {
                valuedIdsArray.add("corrosionAllowance");
            }
        }
        if (!checkIdsSet.contains("insulationMaterial")) {
            idsArray.add("insulationMaterial");
            if (data != null && BL_StringUtil.isValidString(data.getInsulationMaterial())) {
                valuedIdsArray.add("insulationMaterial");
            }
        }
        if (!checkIdsSet.contains("insulationThickness")) {
            idsArray.add("insulationThickness");
            if (data != null && BL_StringUtil.isValidString(data.getInsulationThickness())) {
                valuedIdsArray.add("insulationThickness");
            }
        }
        if (!checkIdsSet.contains("antisepticMaterial")) {
            idsArray.add("antisepticMaterial");
            if (data != null && BL_StringUtil.isValidString(data.getAntisepticMaterial())) {
                valuedIdsArray.add("antisepticMaterial");
            }
        }
        if (!checkIdsSet.contains("lastCheckDate")) {
            idsArray.add("lastCheckDate");
            if (data != null && BL_StringUtil.isValidString(data.getLastCheckDate())) {
                valuedIdsArray.add("lastCheckDate");
            }
        }
        if (!checkIdsSet.contains("lastCheckReportNo")) {
            idsArray.add("lastCheckReportNo");
            if (data != null && BL_StringUtil.isValidString(data.getLastCheckReportNo())) {
                valuedIdsArray.add("lastCheckReportNo");
            }
        }
        if (!checkIdsSet.contains("lastCheckUnit")) {
            idsArray.add("lastCheckUnit");
            if (data != null && BL_StringUtil.isValidString(data.getLastCheckUnit())) {
                // The last Gyegd id. lastCheckUnit has no block in the Gyogd method, which ends
                // with lastCheckReportNo.
                valuedIdsArray.add("lastCheckUnit");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-基础数据区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceGyogdInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DeviceGyogdPojo data) {
        // Builds the basic-data ids for an AL_DeviceGyogdPojo. Many ids repeat names from the
        // Gyegd method, such as ductName and designPressure, but this method reads the Gyogd
        // record's getters and has ids the other lacks, such as ductBurialDepth and
        // operatingPressure.
        Set<String> checkIdsSet = new HashSet<>();
        if (BL_StringUtil.isValidString(needHideIds)) {
            String[] idsStrings = needHideIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    if (BL_StringUtil.isValidString(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }
        // Output reaches the caller only through the sets passed in; a null argument is replaced
        // locally.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        idsArray.clear();
        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        // Unlike the Gyegd method this one starts at ductName with no enhetsnamn block, so that
        // key in a hide string has no effect here.
        if (!checkIdsSet.contains("ductName")) {
            idsArray.add("ductName");
            if (data != null && BL_StringUtil.isValidString(data.getDuctName())) {
                valuedIdsArray.add("ductName");
            }
        }
        if (!checkIdsSet.contains("ductNo")) {
            idsArray.add("ductNo");
            if (data != null && BL_StringUtil.isValidString(data.getDuctNo())) {
                valuedIdsArray.add("ductNo");
            }
        }
        if (!checkIdsSet.contains("deviceType")) {
            idsArray.add("deviceType");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceType())) {
                valuedIdsArray.add("deviceType");
            }
        }
        if (!checkIdsSet.contains("deviceVariety")) {
            idsArray.add("deviceVariety");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceVariety())) {
                valuedIdsArray.add("deviceVariety");
            }
        }
        if (!checkIdsSet.contains("ductLevel")) {
            idsArray.add("ductLevel");
            if (data != null && BL_StringUtil.isValidString(data.getDuctLevel())) {
                valuedIdsArray.add("ductLevel");
            }
        }
        if (!checkIdsSet.contains("useCompany")) {
            idsArray.add("useCompany");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompany())) {
                valuedIdsArray.add("useCompany");
            }
        }
        if (!checkIdsSet.contains("useCompanyNo")) {
            idsArray.add("useCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompanyNo())) {
                valuedIdsArray.add("useCompanyNo");
            }
        }
        if (!checkIdsSet.contains("useRegisterNo")) {
            idsArray.add("useRegisterNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseRegisterNo())) {
                valuedIdsArray.add("useRegisterNo");
            }
        }
        if (!checkIdsSet.contains("safeManager")) {
            idsArray.add("safeManager");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManager())) {
                valuedIdsArray.add("safeManager");
            }
        }
        if (!checkIdsSet.contains("safeManagerTel")) {
            idsArray.add("safeManagerTel");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManagerTel())) {
                valuedIdsArray.add("safeManagerTel");
            }
        }
        if (!checkIdsSet.contains("deviceCode")) {
            idsArray.add("deviceCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceCode())) {
                valuedIdsArray.add("deviceCode");
            }
        }
        // This method has standardExternal and standardWallThickness where the Gyegd method has
        // ductDiameter and ductWallThickness; a hide string written for one form does not carry
        // those ids over.
        if (!checkIdsSet.contains("ductLength")) {
            idsArray.add("ductLength");
            if (data != null && BL_StringUtil.isValidString(data.getDuctLength())) {
                valuedIdsArray.add("ductLength");
            }
        }
        if (!checkIdsSet.contains("startLocation")) {
            idsArray.add("startLocation");
            if (data != null && BL_StringUtil.isValidString(data.getStartLocation())) {
                valuedIdsArray.add("startLocation");
            }
        }
        if (!checkIdsSet.contains("endLocation")) {
            idsArray.add("endLocation");
            if (data != null && BL_StringUtil.isValidString(data.getEndLocation())) {
                valuedIdsArray.add("endLocation");
            }
        }
        if (!checkIdsSet.contains("ductBurialDepth")) {
            idsArray.add("ductBurialDepth");
            if (data != null && BL_StringUtil.isValidString(data.getDuctBurialDepth())) {
                valuedIdsArray.add("ductBurialDepth");
            }
        }
        if (!checkIdsSet.contains("standardExternal")) {
            idsArray.add("standardExternal");
            if (data != null && BL_StringUtil.isValidString(data.getStandardExternal())) {
                valuedIdsArray.add("standardExternal");
            }
        }
        if (!checkIdsSet.contains("standardWallThickness")) {
            idsArray.add("standardWallThickness");
            if (data != null && BL_StringUtil.isValidString(data.getStandardWallThickness())) {
                valuedIdsArray.add("standardWallThickness");
            }
        }
        if (!checkIdsSet.contains("designPressure")) {
            idsArray.add("designPressure");
            if (data != null && BL_StringUtil.isValidString(data.getDesignPressure())) {
                valuedIdsArray.add("designPressure");
            }
        }
        // This method has operatingPressure and operatingTemperature where Gyegd has workPressure
        // and workTemperature; a hide string must name the ids of the method actually called.
        if (!checkIdsSet.contains("operatingPressure")) {
            idsArray.add("operatingPressure");
            if (data != null && BL_StringUtil.isValidString(data.getOperatingPressure())) {
                valuedIdsArray.add("operatingPressure");
            }
        }
        if (!checkIdsSet.contains("designTemperature")) {
            idsArray.add("designTemperature");
            if (data != null && BL_StringUtil.isValidString(data.getDesignTemperature())) {
                valuedIdsArray.add("designTemperature");
            }
        }
        if (!checkIdsSet.contains("operatingTemperature")) {
            idsArray.add("operatingTemperature");
            if (data != null && BL_StringUtil.isValidString(data.getOperatingTemperature())) {
                valuedIdsArray.add("operatingTemperature");
            }
        }
        if (!checkIdsSet.contains("designMedium")) {
            idsArray.add("designMedium");
            if (data != null && BL_StringUtil.isValidString(data.getDesignMedium())) {
                valuedIdsArray.add("designMedium");
            }
        }
        if (!checkIdsSet.contains("ductStandard")) {
            idsArray.add("ductStandard");
            if (data != null && BL_StringUtil.isValidString(data.getDuctStandard())) {
                valuedIdsArray.add("ductStandard");
            }
        }
        if (!checkIdsSet.contains("ductTexture")) {
            idsArray.add("ductTexture");
            if (data != null && BL_StringUtil.isValidString(data.getDuctTexture())) {
                valuedIdsArray.add("ductTexture");
            }
        }
        if (!checkIdsSet.contains("designUnit")) {
            idsArray.add("designUnit");
            if (data != null && BL_StringUtil.isValidString(data.getDesignUnit())) {
                valuedIdsArray.add("designUnit");
            }
        }
        if (!checkIdsSet.contains("designStandard")) {
            idsArray.add("designStandard");
            if (data != null && BL_StringUtil.isValidString(data.getDesignStandard())) {
                valuedIdsArray.add("designStandard");
            }
        }
        if (!checkIdsSet.contains("installCompany")) {
            idsArray.add("installCompany");
            if (data != null && BL_StringUtil.isValidString(data.getInstallCompany())) {
                valuedIdsArray.add("installCompany");
            }
        }
        if (!checkIdsSet.contains("installAcceptanceCheckStandard")) {
            idsArray.add("installAcceptanceCheckStandard");
            if (data != null && BL_StringUtil.isValidString(data.getInstallAcceptanceCheckStandard())) {
                valuedIdsArray.add("installAcceptanceCheckStandard");
            }
        }
        if (!checkIdsSet.contains("acceptanceCheckDate")) {
            idsArray.add("acceptanceCheckDate");
            if (data != null && BL_StringUtil.isValidString(data.getAcceptanceCheckDate())) {
                valuedIdsArray.add("acceptanceCheckDate");
            }
        }
        if (!checkIdsSet.contains("putIntoUseDate")) {
            idsArray.add("putIntoUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getPutIntoUseDate())) {
                valuedIdsArray.add("putIntoUseDate");
            }
        }
        if (!checkIdsSet.contains("actualUseDate")) {
            idsArray.add("actualUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getActualUseDate())) {
                valuedIdsArray.add("actualUseDate");
            }
        }
        if (!checkIdsSet.contains("ductLayingWay")) {
            idsArray.add("ductLayingWay");
            if (data != null && BL_StringUtil.isValidString(data.getDuctLayingWay())) {
                valuedIdsArray.add("ductLayingWay");
            }
        }
        // antisepticWay and ductLayingWay here, next to layWay, are three separate ids; hiding
        // layWay leaves the other two listed.
        if (!checkIdsSet.contains("antisepticWay")) {
            idsArray.add("antisepticWay");
            if (data != null && BL_StringUtil.isValidString(data.getAntisepticWay())) {
                valuedIdsArray.add("antisepticWay");
            }
        }
        if (!checkIdsSet.contains("layWay")) {
            idsArray.add("layWay");
            if (data != null && BL_StringUtil.isValidString(data.getLayWay())) {
                valuedIdsArray.add("layWay");
            }
        }
        if (!checkIdsSet.contains("insulationMaterial")) {
            idsArray.add("insulationMaterial");
            if (data != null && BL_StringUtil.isValidString(data.getInsulationMaterial())) {
                valuedIdsArray.add("insulationMaterial");
            }
        }
        if (!checkIdsSet.contains("insulationThickness")) {
            idsArray.add("insulationThickness");
            if (data != null && BL_StringUtil.isValidString(data.getInsulationThickness())) {
                valuedIdsArray.add("insulationThickness");
            }
        }
        if (!checkIdsSet.contains("corrosionAllowance")) {
            idsArray.add("corrosionAllowance");
            if (data != null && BL_StringUtil.isValidString(data.getCorrosionAllowance())) {
                valuedIdsArray.add("corrosionAllowance");
            }
        }
        if (!checkIdsSet.contains("transmissionMedium")) {
            idsArray.add("transmissionMedium");
            if (data != null && BL_StringUtil.isValidString(data.getTransmissionMedium())) {
                valuedIdsArray.add("transmissionMedium");
            }
        }
        if (!checkIdsSet.contains("ductTextureNo")) {
            idsArray.add("ductTextureNo");
            if (data != null && BL_StringUtil.isValidString(data.getDuctTextureNo())) {
                valuedIdsArray.add("ductTextureNo");
            }
        }
        if (!checkIdsSet.contains("lastCheckDate")) {
            idsArray.add("lastCheckDate");
            if (data != null && BL_StringUtil.isValidString(data.getLastCheckDate())) {
                valuedIdsArray.add("lastCheckDate");
            }
        }
        // The last id; this method has no lastCheckUnit block.
        if (!checkIdsSet.contains("lastCheckReportNo")) {
            idsArray.add("lastCheckReportNo");
            if (data != null && BL_StringUtil.isValidString(data.getLastCheckReportNo())) {
                valuedIdsArray.add("lastCheckReportNo");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-只显示指定的区域（初始化的IDS数组），未指定时全部显示
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceLgdInfoIdsByShow(Set<String> idsArray, Set<String> valuedIdsArray, String canShowsIds, AL_DeviceLgdPojo data) {
        // Works the opposite way to the ExceptHide methods: canShowsIds is an allow-list. When it
        // fails the BL_StringUtil check every id below is listed; otherwise only the ids named in
        // it are. Example: "deviceCode,model" with both fields filled lists and marks exactly
        // those two, and every other id is left out even when its field holds a value.
        Set<String> showIds = new HashSet<>();
        if (BL_StringUtil.isValidString(canShowsIds)) {
            // Splitting follows the same rules as elsewhere: trailing empty pieces vanish and
            // pieces keep their spaces. So "deviceCode, model" names " model", which matches
            // nothing, and only deviceCode shows.
            String[] idsStrings = canShowsIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String showStr : idsStrings) {
                    if (BL_StringUtil.isValidString(showStr)) {
                        showIds.add(showStr);
                    }
                }
            }
        }
        // canShowAll depends only on the raw string, not on what survived splitting. A string that
        // passes the check but yields no usable piece, for instance one made only of commas, gives
        // canShowAll false with an empty showIds, and then no id is listed at all.
        boolean canShowAll = !BL_StringUtil.isValidString(canShowsIds);
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        // Cleared after the allow-list is built. The same caller-sets rule applies: a null
        // argument is replaced only locally.
        idsArray.clear();
        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        /**物业公司名称**/
        if (canShowAll || showIds.contains("propertyCompanyName")) {
            // Each block tests canShowAll first. When it is true, the contains lookup is skipped
            // by short-circuit evaluation and the id is listed regardless of showIds.
            idsArray.add("propertyCompanyName");
            // The value test is the same as in the hide-based methods: a null record or a rejected
            // field means the id is listed but not valued.
            if (data != null && BL_StringUtil.isValidString(data.getPropertyCompanyName())) {
                valuedIdsArray.add("propertyCompanyName");
            }
        }
        /**项目名称**/
        if (canShowAll || showIds.contains("projectName")) {
            idsArray.add("projectName");
            if (data != null && BL_StringUtil.isValidString(data.getProjectName())) {
                valuedIdsArray.add("projectName");
            }
        }
        /**项目地址**/
        if (canShowAll || showIds.contains("projectAddr")) {
            idsArray.add("projectAddr");
            if (data != null && BL_StringUtil.isValidString(data.getProjectAddr())) {
                valuedIdsArray.add("projectAddr");
            }
        }
        /**设备编号**/
        if (canShowAll || showIds.contains("deviceCode")) {
            // deviceCode is also in the instance method initDeviceLgdInfoIdsExceptHide for the
            // same record type. The two methods cover different ids, so switching a caller from
            // one to the other changes the listed set, not just the filtering rule.
            idsArray.add("deviceCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceCode())) {
                valuedIdsArray.add("deviceCode");
            }
        }
        /**出厂编号**/
        if (canShowAll || showIds.contains("productNo")) {
            idsArray.add("productNo");
            if (data != null && BL_StringUtil.isValidString(data.getProductNo())) {
                valuedIdsArray.add("productNo");
            }
        }
        /**制造编号**/
        if (canShowAll || showIds.contains("producerNo")) {
            idsArray.add("producerNo");
            if (data != null && BL_StringUtil.isValidString(data.getProducerNo())) {
                valuedIdsArray.add("producerNo");
            }
        }
        /**制造日期**/
        if (canShowAll || showIds.contains("producerDate")) {
            idsArray.add("producerDate");
            if (data != null && BL_StringUtil.isValidString(data.getProducerDate())) {
                valuedIdsArray.add("producerDate");
            }
        }
        /**内部使用编号**/
        if (canShowAll || showIds.contains("internalUseNo")) {
            idsArray.add("internalUseNo");
            if (data != null && BL_StringUtil.isValidString(data.getInternalUseNo())) {
                valuedIdsArray.add("internalUseNo");
            }
        }
        /**设备类别**/
        if (canShowAll || showIds.contains("deviceType")) {
            idsArray.add("deviceType");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceType())) {
                valuedIdsArray.add("deviceType");
            }
        }
        /**品种**/
        if (canShowAll || showIds.contains("deviceVariety")) {
            idsArray.add("deviceVariety");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceVariety())) {
                valuedIdsArray.add("deviceVariety");
            }
        }
        /**使用单位代码**/
        if (canShowAll || showIds.contains("useCompanyNo")) {
            // useCompanyNo and the next id, useUnitCode, carry the same label but are separate ids
            // read from separate getters; each must be named on its own in canShowsIds.
            idsArray.add("useCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompanyNo())) {
                valuedIdsArray.add("useCompanyNo");
            }
        }
        /**使用单位代码**/
        if (canShowAll || showIds.contains("useUnitCode")) {
            idsArray.add("useUnitCode");
            if (data != null && BL_StringUtil.isValidString(data.getUseUnitCode())) {
                valuedIdsArray.add("useUnitCode");
            }
        }
        /**安全管理员**/
        if (canShowAll || showIds.contains("safeManager")) {
            idsArray.add("safeManager");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManager())) {
                valuedIdsArray.add("safeManager");
            }
        }
        /**安全管理员电话**/
        if (canShowAll || showIds.contains("safeManagerTel")) {
            idsArray.add("safeManagerTel");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManagerTel())) {
                valuedIdsArray.add("safeManagerTel");
            }
        }
        /**职务**/
        if (canShowAll || showIds.contains("unitPost")) {
            idsArray.add("unitPost");
            if (data != null && BL_StringUtil.isValidString(data.getUnitPost())) {
                valuedIdsArray.add("unitPost");
            }
        }
        /**使用登记证编号**/
        if (canShowAll || showIds.contains("useRegisterNo")) {
            idsArray.add("useRegisterNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseRegisterNo())) {
                // Example: canShowsIds "useRegisterNo" with that field empty lists the id but
                // leaves valuedIdsArray empty, so the form shows an unfilled field instead of
                // hiding it.
                valuedIdsArray.add("useRegisterNo");
            }
        }
        /**制造单位**/
        if (canShowAll || showIds.contains("producerCompany")) {
            idsArray.add("producerCompany");
            if (data != null && BL_StringUtil.isValidString(data.getProducerCompany())) {
                valuedIdsArray.add("producerCompany");
            }
        }
        /**使用年限**/
        if (canShowAll || showIds.contains("useYaer")) {
            idsArray.add("useYaer");
            if (data != null && BL_StringUtil.isValidString(data.getUseYaer())) {
                valuedIdsArray.add("useYaer");
            }
        }
        /**作业位置**/
        if (canShowAll || showIds.contains("jobLocation")) {
            idsArray.add("jobLocation");
            if (data != null && BL_StringUtil.isValidString(data.getJobLocation())) {
                valuedIdsArray.add("jobLocation");
            }
        }
        /**单位内编号**/
        if (canShowAll || showIds.contains("inCompanyNo")) {
            idsArray.add("inCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getInCompanyNo())) {
                valuedIdsArray.add("inCompanyNo");
            }
        }
        /**制造许可证**/
        if (canShowAll || showIds.contains("makeLicense")) {
            idsArray.add("makeLicense");
            if (data != null && BL_StringUtil.isValidString(data.getMakeLicense())) {
                valuedIdsArray.add("makeLicense");
            }
        }
        /**使用地址**/
        if (canShowAll || showIds.contains("useAddr")) {
            idsArray.add("useAddr");
            if (data != null && BL_StringUtil.isValidString(data.getUseAddr())) {
                valuedIdsArray.add("useAddr");
            }
        }
        /**设备注册代码**/
        if (canShowAll || showIds.contains("deviceRegCode")) {
            idsArray.add("deviceRegCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceRegCode())) {
                valuedIdsArray.add("deviceRegCode");
            }
        }
        /**产权单位**/
        if (canShowAll || showIds.contains("propertyRightUnit")) {
            idsArray.add("propertyRightUnit");
            if (data != null && BL_StringUtil.isValidString(data.getPropertyRightUnit())) {
                valuedIdsArray.add("propertyRightUnit");
            }
        }
        /**产权编号**/
        if (canShowAll || showIds.contains("propertyRightNo")) {
            idsArray.add("propertyRightNo");
            if (data != null && BL_StringUtil.isValidString(data.getPropertyRightNo())) {
                valuedIdsArray.add("propertyRightNo");
            }
        }
        /**维保单位名称**/
        if (canShowAll || showIds.contains("maintainCompanyName")) {
            idsArray.add("maintainCompanyName");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyName())) {
                valuedIdsArray.add("maintainCompanyName");
            }
        }
        /**维保单位统一信用代码**/
        if (canShowAll || showIds.contains("maintainCompanyCreditCode")) {
            idsArray.add("maintainCompanyCreditCode");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyCreditCode())) {
                valuedIdsArray.add("maintainCompanyCreditCode");
            }
        }
        /**维保单位联系人**/
        if (canShowAll || showIds.contains("maintainCompanyLinkMan")) {
            idsArray.add("maintainCompanyLinkMan");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyLinkMan())) {
                valuedIdsArray.add("maintainCompanyLinkMan");
            }
        }
        /**维保单位联系电话**/
        if (canShowAll || showIds.contains("maintainCompanyLinkTel")) {
            idsArray.add("maintainCompanyLinkTel");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyLinkTel())) {
                valuedIdsArray.add("maintainCompanyLinkTel");
            }
        }
        /**再制造单位**/
        if (canShowAll || showIds.contains("remakeCompanyName")) {
            idsArray.add("remakeCompanyName");
            if (data != null && BL_StringUtil.isValidString(data.getRemakeCompanyName())) {
                valuedIdsArray.add("remakeCompanyName");
            }
        }
        /**监检单位**/
        if (canShowAll || showIds.contains("supervisionUnit")) {
            idsArray.add("supervisionUnit");
            if (data != null && BL_StringUtil.isValidString(data.getSupervisionUnit())) {
                valuedIdsArray.add("supervisionUnit");
            }
        }
        /**制造单位**/
        if (canShowAll || showIds.contains("producer")) {
            // producer and producerCompany both exist in this method, read from getProducer and
            // getProducerCompany; naming one in canShowsIds does not bring in the other.
            idsArray.add("producer");
            if (data != null && BL_StringUtil.isValidString(data.getProducer())) {
                valuedIdsArray.add("producer");
            }
        }
        /**制造日期**/
        if (canShowAll || showIds.contains("productDate")) {
            // productDate here and producerDate earlier are likewise distinct ids with distinct
            // fields.
            idsArray.add("productDate");
            if (data != null && BL_StringUtil.isValidString(data.getProductDate())) {
                valuedIdsArray.add("productDate");
            }
        }
        /**安装单位**/
        if (canShowAll || showIds.contains("installCompany")) {
            idsArray.add("installCompany");
            if (data != null && BL_StringUtil.isValidString(data.getInstallCompany())) {
                valuedIdsArray.add("installCompany");
            }
        }
        /**型号**/
        if (canShowAll || showIds.contains("model")) {
            idsArray.add("model");
            if (data != null && BL_StringUtil.isValidString(data.getModel())) {
                valuedIdsArray.add("model");
            }
        }
        /**检查塔机高度**/
        if (canShowAll || showIds.contains("checkingTowerHeight")) {
            idsArray.add("checkingTowerHeight");
            if (data != null && BL_StringUtil.isValidString(data.getCheckingTowerHeight())) {
                valuedIdsArray.add("checkingTowerHeight");
            }
        }
        /**检查安装高度**/
        if (canShowAll || showIds.contains("checkInstallHeight")) {
            idsArray.add("checkInstallHeight");
            if (data != null && BL_StringUtil.isValidString(data.getCheckInstallHeight())) {
                valuedIdsArray.add("checkInstallHeight");
            }
        }
        /**额定起重力矩 (t·m)**/
        if (canShowAll || showIds.contains("nominalLiftMoment")) {
            idsArray.add("nominalLiftMoment");
            if (data != null && BL_StringUtil.isValidString(data.getNominalLiftMoment())) {
                // Lift moment, the maximum and minimum rated lift weight, and the two amplitude
                // ids are each shown only when named. "maxAmplitude" alone shows that one id, not
                // installAmplitude.
                valuedIdsArray.add("nominalLiftMoment");
            }
        }
        /**最大额定起重量 t**/
        if (canShowAll || showIds.contains("maxRatedLiftWeight")) {
            idsArray.add("maxRatedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getMaxRatedLiftWeight())) {
                valuedIdsArray.add("maxRatedLiftWeight");
            }
        }
        /**最小额定起重量 t**/
        if (canShowAll || showIds.contains("minRatedLiftWeight")) {
            idsArray.add("minRatedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getMinRatedLiftWeight())) {
                valuedIdsArray.add("minRatedLiftWeight");
            }
        }
        /**最大幅度 m**/
        if (canShowAll || showIds.contains("maxAmplitude")) {
            idsArray.add("maxAmplitude");
            if (data != null && BL_StringUtil.isValidString(data.getMaxAmplitude())) {
                valuedIdsArray.add("maxAmplitude");
            }
        }
        /**安装幅度 m**/
        if (canShowAll || showIds.contains("installAmplitude")) {
            idsArray.add("installAmplitude");
            if (data != null && BL_StringUtil.isValidString(data.getInstallAmplitude())) {
                valuedIdsArray.add("installAmplitude");
            }
        }
        /**变幅方式**/
        if (canShowAll || showIds.contains("amplitudeMethod")) {
            idsArray.add("amplitudeMethod");
            if (data != null && BL_StringUtil.isValidString(data.getAmplitudeMethod())) {
                valuedIdsArray.add("amplitudeMethod");
            }
        }
        /**独立状态最大高度**/
        if (canShowAll || showIds.contains("maximumIndependentHeigh")) {
            idsArray.add("maximumIndependentHeigh");
            if (data != null && BL_StringUtil.isValidString(data.getMaximumIndependentHeigh())) {
                valuedIdsArray.add("maximumIndependentHeigh");
            }
        }

        /**检查安装附着数**/
        if (canShowAll || showIds.contains("checkMountAttachedNum")) {
            idsArray.add("checkMountAttachedNum");
            if (data != null && BL_StringUtil.isValidString(data.getCheckMountAttachedNum())) {
                valuedIdsArray.add("checkMountAttachedNum");
            }
        }
        /**起升高度 m**/
        if (canShowAll || showIds.contains("liftHeight")) {
            idsArray.add("liftHeight");
            if (data != null && BL_StringUtil.isValidString(data.getLiftHeight())) {
                valuedIdsArray.add("liftHeight");
            }
        }
        /**适用工作环境**/
        if (canShowAll || showIds.contains("workEnvironment")) {
            idsArray.add("workEnvironment");
            if (data != null && BL_StringUtil.isValidString(data.getWorkEnvironment())) {
                valuedIdsArray.add("workEnvironment");
            }
        }
        /**使用操作方法**/
        if (canShowAll || showIds.contains("manipulationMethod")) {
            idsArray.add("manipulationMethod");
            if (data != null && BL_StringUtil.isValidString(data.getManipulationMethod())) {
                valuedIdsArray.add("manipulationMethod");
            }
        }
        /**结构特征**/
        if (canShowAll || showIds.contains("structuralFeature")) {
            idsArray.add("structuralFeature");
            if (data != null && BL_StringUtil.isValidString(data.getStructuralFeature())) {
                valuedIdsArray.add("structuralFeature");
            }
        }
        /**主梁形式**/
        if (canShowAll || showIds.contains("mainGirderForm")) {
            idsArray.add("mainGirderForm");
            if (data != null && BL_StringUtil.isValidString(data.getMainGirderForm())) {
                valuedIdsArray.add("mainGirderForm");
            }
        }
        /**固定取物装置**/
        if (canShowAll || showIds.contains("fixedFetchDevice")) {
            idsArray.add("fixedFetchDevice");
            if (data != null && BL_StringUtil.isValidString(data.getFixedFetchDevice())) {
                valuedIdsArray.add("fixedFetchDevice");
            }
        }
        if (canShowAll || showIds.contains("minCatWay")) {
            idsArray.add("minCatWay");
            if (data != null && BL_StringUtil.isValidString(data.getMinCatWay())) {
                valuedIdsArray.add("minCatWay");
            }
        }
        if (canShowAll || showIds.contains("minCatConductiveWay")) {
            idsArray.add("minCatConductiveWay");
            if (data != null && BL_StringUtil.isValidString(data.getMinCatConductiveWay())) {
                valuedIdsArray.add("minCatConductiveWay");
            }
        }
        if (canShowAll || showIds.contains("maxCatConductiveWay")) {
            idsArray.add("maxCatConductiveWay");
            if (data != null && BL_StringUtil.isValidString(data.getMaxCatConductiveWay())) {
                valuedIdsArray.add("maxCatConductiveWay");
            }
        }
        /**导电方式**/
        if (canShowAll || showIds.contains("conductiveWay")) {
            idsArray.add("conductiveWay");
            if (data != null && BL_StringUtil.isValidString(data.getConductiveWay())) {
                valuedIdsArray.add("conductiveWay");
            }
        }
        /**是否起重量吊钢水包**/
        if (canShowAll || showIds.contains("isLiftMoltenMetal")) {
            idsArray.add("isLiftMoltenMetal");
            if (data != null && BL_StringUtil.isValidString(data.getIsLiftMoltenMetal())) {
                valuedIdsArray.add("isLiftMoltenMetal");
            }
        }
        /**起重力矩**/
        if (canShowAll || showIds.contains("liftMoment")) {
            idsArray.add("liftMoment");
            if (data != null && BL_StringUtil.isValidString(data.getLiftMoment())) {
                valuedIdsArray.add("liftMoment");
            }
        }
        /**是否重大类别**/
        if (canShowAll || showIds.contains("isHeavyLiftMachinery")) {
            idsArray.add("isHeavyLiftMachinery");
            if (data != null && BL_StringUtil.isValidString(data.getIsHeavyLiftMachinery())) {
                valuedIdsArray.add("isHeavyLiftMachinery");
            }
        }
        /**额定起重量**/
        if (canShowAll || showIds.contains("ratedLiftWeight")) {
            idsArray.add("ratedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLiftWeight())) {
                valuedIdsArray.add("ratedLiftWeight");
            }
        }
        /**额定起升力矩**/
        if (canShowAll || showIds.contains("ratedLiftTorque")) {
            idsArray.add("ratedLiftTorque");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLiftTorque())) {
                valuedIdsArray.add("ratedLiftTorque");
            }
        }
        /**最大额定起升力矩**/
        if (canShowAll || showIds.contains("maxTateLifeTorque")) {
            idsArray.add("maxTateLifeTorque");
            if (data != null && BL_StringUtil.isValidString(data.getMaxTateLifeTorque())) {
                valuedIdsArray.add("maxTateLifeTorque");
            }
        }
        /**额定起重容量**/
        if (canShowAll || showIds.contains("ratedLiftCapacity")) {
            idsArray.add("ratedLiftCapacity");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLiftCapacity())) {
                valuedIdsArray.add("ratedLiftCapacity");
            }
        }
        /**塔身结构**/
        if (canShowAll || showIds.contains("towerStructure")) {
            idsArray.add("towerStructure");
            if (data != null && BL_StringUtil.isValidString(data.getTowerStructure())) {
                valuedIdsArray.add("towerStructure");
            }
        }
        /**左安全锁上次日期**/
        if (canShowAll || showIds.contains("lfftSafetyLockLastDate")) {
            idsArray.add("lfftSafetyLockLastDate");
            if (data != null && BL_StringUtil.isValidString(data.getLfftSafetyLockLastDate())) {
                valuedIdsArray.add("lfftSafetyLockLastDate");
            }
        }
        /**右安全锁上次日期**/
        if (canShowAll || showIds.contains("rightSafetyLockLastDate")) {
            idsArray.add("rightSafetyLockLastDate");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyLockLastDate())) {
                valuedIdsArray.add("rightSafetyLockLastDate");
            }
        }
        if (canShowAll || showIds.contains("hoistType")) {
            idsArray.add("hoistType");
            if (data != null && BL_StringUtil.isValidString(data.getHoistType())) {
                valuedIdsArray.add("hoistType");
            }
        }
        /**额定荷重 t**/
        if (canShowAll || showIds.contains("ratedLoad")) {
            idsArray.add("ratedLoad");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLoad())) {
                valuedIdsArray.add("ratedLoad");
            }
        }
        if (canShowAll || showIds.contains("checkHeight")) {
            idsArray.add("checkHeight");
            if (data != null && BL_StringUtil.isValidString(data.getCheckHeight())) {
                valuedIdsArray.add("checkHeight");
            }
        }
        /**额定速度m/S**/
        if (canShowAll || showIds.contains("ratedSpeed")) {
            // ratedSpeed appears only in this one of the two Lgd methods;
            // initDeviceLgdInfoIdsExceptHide has no ratedSpeed block, so it never lists that id.
            idsArray.add("ratedSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getRatedSpeed())) {
                valuedIdsArray.add("ratedSpeed");
            }
        }
        /**起升额定速度**/
        if (canShowAll || showIds.contains("ratedLiftSpeed")) {
            idsArray.add("ratedLiftSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLiftSpeed())) {
                valuedIdsArray.add("ratedLiftSpeed");
            }
        }

        /**额定乘员 人 **/
        if (canShowAll || showIds.contains("ratedCrewNum")) {
            idsArray.add("ratedCrewNum");
            if (data != null && BL_StringUtil.isValidString(data.getRatedCrewNum())) {
                valuedIdsArray.add("ratedCrewNum");
            }
        }
        /**驱动方式**/
        if (canShowAll || showIds.contains("driveMethod")) {
            idsArray.add("driveMethod");
            if (data != null && BL_StringUtil.isValidString(data.getDriveMethod())) {
                valuedIdsArray.add("driveMethod");
            }
        }
        /**自由高度**/
        if (canShowAll || showIds.contains("freeHeight")) {
            idsArray.add("freeHeight");
            if (data != null && BL_StringUtil.isValidString(data.getFreeHeight())) {
                valuedIdsArray.add("freeHeight");
            }
        }
        /** 左边安全装置型号 **/
        if (canShowAll || showIds.contains("leftSafetyDeviceModel")) {
            idsArray.add("leftSafetyDeviceModel");
            if (data != null && BL_StringUtil.isValidString(data.getLeftSafetyDeviceModel())) {
                valuedIdsArray.add("leftSafetyDeviceModel");
            }
        }
        /**右边安全装置型号**/
        if (canShowAll || showIds.contains("rightSafetyDeviceModel")) {
            idsArray.add("rightSafetyDeviceModel");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyDeviceModel())) {
                valuedIdsArray.add("rightSafetyDeviceModel");
            }
        }
        /**左边安全装置数量**/
        if (canShowAll || showIds.contains("leftSafetyDeviceNum")) {
            idsArray.add("leftSafetyDeviceNum");
            if (data != null && BL_StringUtil.isValidString(data.getLeftSafetyDeviceNum())) {
                valuedIdsArray.add("leftSafetyDeviceNum");
            }
        }
        /**右边安全装置数量**/
        if (canShowAll || showIds.contains("rightSafetyDeviceNum")) {
            idsArray.add("rightSafetyDeviceNum");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyDeviceNum())) {
                valuedIdsArray.add("rightSafetyDeviceNum");
            }
        }
        /**左边动作速度**/
        if (canShowAll || showIds.contains("leftActionSpeed")) {
            idsArray.add("leftActionSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getLeftActionSpeed())) {
                valuedIdsArray.add("leftActionSpeed");
            }
        }
        /**右边动作速度**/
        if (canShowAll || showIds.contains("rightActionSpeed")) {
            idsArray.add("rightActionSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getRightActionSpeed())) {
                valuedIdsArray.add("rightActionSpeed");
            }
        }
        /**动力形式**/
        if (canShowAll || showIds.contains("powerForm")) {
            idsArray.add("powerForm");
            if (data != null && BL_StringUtil.isValidString(data.getPowerForm())) {
                valuedIdsArray.add("powerForm");
            }
        }
        /**架体宽度**/
        if (canShowAll || showIds.contains("frameWidth")) {
            idsArray.add("frameWidth");
            if (data != null && BL_StringUtil.isValidString(data.getFrameWidth())) {
                valuedIdsArray.add("frameWidth");
            }
        }
        /**架体最大跨度**/
        if (canShowAll || showIds.contains("frameMaxSpan")) {
            idsArray.add("frameMaxSpan");
            if (data != null && BL_StringUtil.isValidString(data.getFrameMaxSpan())) {
                valuedIdsArray.add("frameMaxSpan");
            }
        }
        /**提升速度**/
        if (canShowAll || showIds.contains("liftSpeed")) {
            idsArray.add("liftSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getLiftSpeed())) {
                valuedIdsArray.add("liftSpeed");
            }
        }
        /**架体高度**/
        if (canShowAll || showIds.contains("frameHeight")) {
            idsArray.add("frameHeight");
            if (data != null && BL_StringUtil.isValidString(data.getFrameHeight())) {
                valuedIdsArray.add("frameHeight");
            }
        }
        /**机具荷重**/
        if (canShowAll || showIds.contains("unitLoad")) {
            idsArray.add("unitLoad");
            if (data != null && BL_StringUtil.isValidString(data.getUnitLoad())) {
                valuedIdsArray.add("unitLoad");
            }
        }
        /**安全装置形式**/
        if (canShowAll || showIds.contains("safetyDeviceForm")) {
            idsArray.add("safetyDeviceForm");
            if (data != null && BL_StringUtil.isValidString(data.getSafetyDeviceForm())) {
                valuedIdsArray.add("safetyDeviceForm");
            }
        }
        // Unlabelled ids such as reservationNum behave like the rest: shown only when canShowAll
        // is true or the id is named.
        if (canShowAll || showIds.contains("reservationNum")) {
            idsArray.add("reservationNum");
            if (data != null && BL_StringUtil.isValidString(data.getReservationNum())) {
                valuedIdsArray.add("reservationNum");
            }
        }
        /**检验层**/
        if (canShowAll || showIds.contains("checkFloor")) {
            idsArray.add("checkFloor");
            if (data != null && BL_StringUtil.isValidString(data.getCheckFloor())) {
                valuedIdsArray.add("checkFloor");
            }
        }
        /**使用栋号**/
        if (canShowAll || showIds.contains("useDongNum")) {
            idsArray.add("useDongNum");
            if (data != null && BL_StringUtil.isValidString(data.getUseDongNum())) {
                valuedIdsArray.add("useDongNum");
            }
        }
        /**起用日期**/
        if (canShowAll || showIds.contains("deviceUseDate")) {
            idsArray.add("deviceUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceUseDate())) {
                valuedIdsArray.add("deviceUseDate");
            }
        }

        /**设计使用年限**/
        if (canShowAll || showIds.contains("designUseAge")) {
            idsArray.add("designUseAge");
            if (data != null && BL_StringUtil.isValidString(data.getDesignUseAge())) {
                valuedIdsArray.add("designUseAge");
            }
        }
        /**跨度**/
        if (canShowAll || showIds.contains("span")) {
            idsArray.add("span");
            if (data != null && BL_StringUtil.isValidString(data.getSpan())) {
                valuedIdsArray.add("span");
            }
        }
        /**工作级别**/
        if (canShowAll || showIds.contains("workLevel")) {
            idsArray.add("workLevel");
            if (data != null && BL_StringUtil.isValidString(data.getWorkLevel())) {
                valuedIdsArray.add("workLevel");
            }
        }

        /**工作幅度**/
        if (canShowAll || showIds.contains("workAmplitude")) {
            idsArray.add("workAmplitude");
            if (data != null && BL_StringUtil.isValidString(data.getWorkAmplitude())) {
                valuedIdsArray.add("workAmplitude");
            }
        }
        /**变幅速度**/
        if (canShowAll || showIds.contains("derrickingSpeed")) {
            idsArray.add("derrickingSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getDerrickingSpeed())) {
                valuedIdsArray.add("derrickingSpeed");
            }
        }
        /**轿厢最低工作速度**/
        if (canShowAll || showIds.contains("minCarRunSpeed")) {
            idsArray.add("minCarRunSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getMinCarRunSpeed())) {
                valuedIdsArray.add("minCarRunSpeed");
            }
        }
        /**轿厢最高工作速度**/
        if (canShowAll || showIds.contains("maxCarRunSpeed")) {
            idsArray.add("maxCarRunSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getMaxCarRunSpeed())) {
                valuedIdsArray.add("maxCarRunSpeed");
            }
        }
        /**运行速度**/
        if (canShowAll || showIds.contains("runSpeed")) {
            idsArray.add("runSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getRunSpeed())) {
                valuedIdsArray.add("runSpeed");
            }
        }
        /**回转速度**/
        if (canShowAll || showIds.contains("slewingSpeed")) {
            idsArray.add("slewingSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getSlewingSpeed())) {
                valuedIdsArray.add("slewingSpeed");
            }
        }
        /**生产率**/
        if (canShowAll || showIds.contains("productivity")) {
            idsArray.add("productivity");
            if (data != null && BL_StringUtil.isValidString(data.getProductivity())) {
                valuedIdsArray.add("productivity");
            }
        }
        /**提升速度**/
        if (canShowAll || showIds.contains("hoistingSpeed")) {
            idsArray.add("hoistingSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getHoistingSpeed())) {
                valuedIdsArray.add("hoistingSpeed");
            }
        }
        /**设备状态**/
        if (canShowAll || showIds.contains("checkDeviceState")) {
            idsArray.add("checkDeviceState");
            if (data != null && BL_StringUtil.isValidString(data.getCheckDeviceState())) {
                valuedIdsArray.add("checkDeviceState");
            }
        }
        /**传导侧 **/
        if (canShowAll || showIds.contains("conductionSide")) {
            idsArray.add("conductionSide");
            if (data != null && BL_StringUtil.isValidString(data.getConductionSide())) {
                valuedIdsArray.add("conductionSide");
            }
        }
        /**非传导侧**/
        if (canShowAll || showIds.contains("noConductionSide")) {
            idsArray.add("noConductionSide");
            if (data != null && BL_StringUtil.isValidString(data.getNoConductionSide())) {
                valuedIdsArray.add("noConductionSide");
            }
        }
        if (canShowAll || showIds.contains("deviceWay")) {
            idsArray.add("deviceWay");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceWay())) {
                valuedIdsArray.add("deviceWay");
            }
        }
        /**现状独立高度**/
        if (canShowAll || showIds.contains("maxFreeHeight")) {
            idsArray.add("maxFreeHeight");
            if (data != null && BL_StringUtil.isValidString(data.getMaxFreeHeight())) {
                valuedIdsArray.add("maxFreeHeight");
            }
        }
        /**首次安装告知日期**/
        if (canShowAll || showIds.contains("installToldDate")) {
            idsArray.add("installToldDate");
            if (data != null && BL_StringUtil.isValidString(data.getInstallToldDate())) {
                valuedIdsArray.add("installToldDate");
            }
        }
        /**使用寿命截至 日期**/
        if (canShowAll || showIds.contains("serviceLifeTo")) {
            idsArray.add("serviceLifeTo");
            if (data != null && BL_StringUtil.isValidString(data.getServiceLifeTo())) {
                valuedIdsArray.add("serviceLifeTo");
            }
        }
        /**标准规格**/
        if (canShowAll || showIds.contains("standardSpecification")) {
            idsArray.add("standardSpecification");
            if (data != null && BL_StringUtil.isValidString(data.getStandardSpecification())) {
                valuedIdsArray.add("standardSpecification");
            }
        }

        /**标准编号**/
        if (canShowAll || showIds.contains("standardNumber")) {
            idsArray.add("standardNumber");
            if (data != null && BL_StringUtil.isValidString(data.getStandardNumber())) {
                valuedIdsArray.add("standardNumber");
            }
        }

        /**轨距**/
        if (canShowAll || showIds.contains("gauge")) {
            idsArray.add("gauge");
            if (data != null && BL_StringUtil.isValidString(data.getGauge())) {
                valuedIdsArray.add("gauge");
            }
        }
        /**左安全锁**/
        if (canShowAll || showIds.contains("safetyLockTheLeft")) {
            idsArray.add("safetyLockTheLeft");
            if (data != null && BL_StringUtil.isValidString(data.getSafetyLockTheLeft())) {
                valuedIdsArray.add("safetyLockTheLeft");
            }
        }

        /**右安全锁**/
        if (canShowAll || showIds.contains("safetyLockTheRight")) {
            idsArray.add("safetyLockTheRight");
            if (data != null && BL_StringUtil.isValidString(data.getSafetyLockTheRight())) {
                valuedIdsArray.add("safetyLockTheRight");
            }
        }

        /**设施名称**/
        if (canShowAll || showIds.contains("facilityName")) {
            idsArray.add("facilityName");
            if (data != null && BL_StringUtil.isValidString(data.getFacilityName())) {
                valuedIdsArray.add("facilityName");
            }
        }
        // This id is used exactly as it stands, as both the show key and the added id.
        if (canShowAll || showIds.contains("xcbfdtjzdbfsd")) {
            idsArray.add("xcbfdtjzdbfsd");
            if (data != null && BL_StringUtil.isValidString(data.getXcbfdtjzdbfsd())) {
                valuedIdsArray.add("xcbfdtjzdbfsd");
            }
        }
        /**塔吊标识代号**/
        if (canShowAll || showIds.contains("cranePositionNo")) {
            idsArray.add("cranePositionNo");
            if (data != null && BL_StringUtil.isValidString(data.getCranePositionNo())) {
                valuedIdsArray.add("cranePositionNo");
            }
        }
        /** 设备名称**/
        if (canShowAll || showIds.contains("deviceName")) {
            // deviceName here and deviceNameString further down are separate ids; both can be
            // listed and marked for one record.
            idsArray.add("deviceName");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceName())) {
                valuedIdsArray.add("deviceName");
            }
        }
        /** 基本形式**/
        if (canShowAll || showIds.contains("basicForm")) {
            idsArray.add("basicForm");
            if (data != null && BL_StringUtil.isValidString(data.getBasicForm())) {
                valuedIdsArray.add("basicForm");
            }
        }
        /** 附着形式**/
        if (canShowAll || showIds.contains("attachmentForm")) {
            idsArray.add("attachmentForm");
            if (data != null && BL_StringUtil.isValidString(data.getAttachmentForm())) {
                valuedIdsArray.add("attachmentForm");
            }
        }
        /** 委托单位**/
        if (canShowAll || showIds.contains("entrustingUnit")) {
            idsArray.add("entrustingUnit");
            if (data != null && BL_StringUtil.isValidString(data.getEntrustingUnit())) {
                valuedIdsArray.add("entrustingUnit");
            }
        }
        /** 型式**/
        if (canShowAll || showIds.contains("section")) {
            idsArray.add("section");
            if (data != null && BL_StringUtil.isValidString(data.getSection())) {
                valuedIdsArray.add("section");
            }
        }
        /** 基础型式**/
        if (canShowAll || showIds.contains("basicSection")) {
            idsArray.add("basicSection");
            if (data != null && BL_StringUtil.isValidString(data.getBasicSection())) {
                valuedIdsArray.add("basicSection");
            }
        }
        /** 通用标准节型式**/
        if (canShowAll || showIds.contains("generalStandardSection")) {
            idsArray.add("generalStandardSection");
            if (data != null && BL_StringUtil.isValidString(data.getGeneralStandardSection())) {
                valuedIdsArray.add("generalStandardSection");
            }
        }
        /** 标准节型式**/
        if (canShowAll || showIds.contains("standardSection")) {
            idsArray.add("standardSection");
            if (data != null && BL_StringUtil.isValidString(data.getStandardSection())) {
                valuedIdsArray.add("standardSection");
            }
        }
        /** 证明标志符**/
        if (canShowAll || showIds.contains("proofSign")) {
            idsArray.add("proofSign");
            if (data != null && BL_StringUtil.isValidString(data.getProofSign())) {
                valuedIdsArray.add("proofSign");
            }
        }
        /**  起重能力**/
        if (canShowAll || showIds.contains("liftingCapacity")) {
            idsArray.add("liftingCapacity");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingCapacity())) {
                valuedIdsArray.add("liftingCapacity");
            }
        }
        /**  升降机构**/
        if (canShowAll || showIds.contains("liftingMechanism")) {
            idsArray.add("liftingMechanism");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingMechanism())) {
                valuedIdsArray.add("liftingMechanism");
            }
        }
        /**  设备联络人**/
        if (canShowAll || showIds.contains("deviceLinkMan")) {
            idsArray.add("deviceLinkMan");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceLinkMan())) {
                valuedIdsArray.add("deviceLinkMan");
            }
        }
        /**  设备联系电话**/
        if (canShowAll || showIds.contains("deviceLinkPhone")) {
            idsArray.add("deviceLinkPhone");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceLinkPhone())) {
                valuedIdsArray.add("deviceLinkPhone");
            }
        }
        /**  型式**/
        if (canShowAll || showIds.contains("frameType")) {
            idsArray.add("frameType");
            if (data != null && BL_StringUtil.isValidString(data.getFrameType())) {
                valuedIdsArray.add("frameType");
            }
        }
        /**专业安拆分包单位**/
        if (canShowAll || showIds.contains("professionalSubcontractors")) {
            idsArray.add("professionalSubcontractors");
            if (data != null && BL_StringUtil.isValidString(data.getProfessionalSubcontractors())) {
                valuedIdsArray.add("professionalSubcontractors");
            }
        }
        /** 专业总承包单位**/
        if (canShowAll || showIds.contains("professionalAllSubcontractors")) {
            idsArray.add("professionalAllSubcontractors");
            if (data != null && BL_StringUtil.isValidString(data.getProfessionalAllSubcontractors())) {
                valuedIdsArray.add("professionalAllSubcontractors");
            }
        }
        /**货架识别号**/
        if (canShowAll || showIds.contains("shelfIdentificationNo")) {
            // Example: canShowsIds "shelfIdentificationNo,shelvesDistributedFloors" with only the
            // first filled lists both and marks only shelfIdentificationNo.
            idsArray.add("shelfIdentificationNo");
            if (data != null && BL_StringUtil.isValidString(data.getShelfIdentificationNo())) {
                valuedIdsArray.add("shelfIdentificationNo");
            }
        }
        /**单体工程高度**/
        if (canShowAll || showIds.contains("monomerEngineeringHeight")) {
            idsArray.add("monomerEngineeringHeight");
            if (data != null && BL_StringUtil.isValidString(data.getMonomerEngineeringHeight())) {
                valuedIdsArray.add("monomerEngineeringHeight");
            }
        }
        /**货架分布层**/
        if (canShowAll || showIds.contains("shelvesDistributedFloors")) {
            idsArray.add("shelvesDistributedFloors");
            if (data != null && BL_StringUtil.isValidString(data.getShelvesDistributedFloors())) {
                valuedIdsArray.add("shelvesDistributedFloors");
            }
        }
        /**最大支撑间距**/
        if (canShowAll || showIds.contains("maximumSpanSupport")) {
            idsArray.add("maximumSpanSupport");
            if (data != null && BL_StringUtil.isValidString(data.getMaximumSpanSupport())) {
                valuedIdsArray.add("maximumSpanSupport");
            }
        }
        /**起重设备规格**/
        if (canShowAll || showIds.contains("liftingEquipmentCapacity")) {
            idsArray.add("liftingEquipmentCapacity");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingEquipmentCapacity())) {
                valuedIdsArray.add("liftingEquipmentCapacity");
            }
        }
        /**附属装置名称**/
        if (canShowAll || showIds.contains("attachedDeviceName")) {
            idsArray.add("attachedDeviceName");
            if (data != null && BL_StringUtil.isValidString(data.getAttachedDeviceName())) {
                valuedIdsArray.add("attachedDeviceName");
            }
        }
        /**轨上最大提升高度**/
        if (canShowAll || showIds.contains("liftingHeightOnRail")) {
            idsArray.add("liftingHeightOnRail");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingHeightOnRail())) {
                valuedIdsArray.add("liftingHeightOnRail");
            }
        }
        /**轨下最大提升高度**/
        if (canShowAll || showIds.contains("liftingHeightUnderRail")) {
            idsArray.add("liftingHeightUnderRail");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingHeightUnderRail())) {
                valuedIdsArray.add("liftingHeightUnderRail");
            }
        }
        /**平均变幅速度**/
        if (canShowAll || showIds.contains("averageLuffingSpeed")) {
            idsArray.add("averageLuffingSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getAverageLuffingSpeed())) {
                valuedIdsArray.add("averageLuffingSpeed");
            }
        }
        /**最大起升力矩**/
        if (canShowAll || showIds.contains("maxLiftingMoment")) {
            idsArray.add("maxLiftingMoment");
            if (data != null && BL_StringUtil.isValidString(data.getMaxLiftingMoment())) {
                valuedIdsArray.add("maxLiftingMoment");
            }
        }
        /**最大起重量**/
        if (canShowAll || showIds.contains("maxLiftingCapacity")) {
            idsArray.add("maxLiftingCapacity");
            if (data != null && BL_StringUtil.isValidString(data.getMaxLiftingCapacity())) {
                valuedIdsArray.add("maxLiftingCapacity");
            }
        }
        /**最大回转速度**/
        if (canShowAll || showIds.contains("maxRotationSpeed")) {
            idsArray.add("maxRotationSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getMaxRotationSpeed())) {
                valuedIdsArray.add("maxRotationSpeed");
            }
        }
        /**最大起升速度**/
        if (canShowAll || showIds.contains("maxLiftingSpeed")) {
            idsArray.add("maxLiftingSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getMaxLiftingSpeed())) {
                valuedIdsArray.add("maxLiftingSpeed");
            }
        }
        /**吊臂变幅时间**/
        if (canShowAll || showIds.contains("boomLuffingTime")) {
            idsArray.add("boomLuffingTime");
            if (data != null && BL_StringUtil.isValidString(data.getBoomLuffingTime())) {
                valuedIdsArray.add("boomLuffingTime");
            }
        }
        /**最大起升高度**/
        if (canShowAll || showIds.contains("maxLiftingHeight")) {
            idsArray.add("maxLiftingHeight");
            if (data != null && BL_StringUtil.isValidString(data.getMaxLiftingHeight())) {
                valuedIdsArray.add("maxLiftingHeight");
            }
        }
        /**行走速度**/
        if (canShowAll || showIds.contains("walkingSpeed")) {
            idsArray.add("walkingSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getWalkingSpeed())) {
                valuedIdsArray.add("walkingSpeed");
            }
        }
        /**转角**/
        if (canShowAll || showIds.contains("swingAngle")) {
            idsArray.add("swingAngle");
            if (data != null && BL_StringUtil.isValidString(data.getSwingAngle())) {
                valuedIdsArray.add("swingAngle");
            }
        }
        /**小车工作行程**/
        if (canShowAll || showIds.contains("carWorkingStroke")) {
            idsArray.add("carWorkingStroke");
            if (data != null && BL_StringUtil.isValidString(data.getCarWorkingStroke())) {
                valuedIdsArray.add("carWorkingStroke");
            }
        }
        /**安装形式**/
        if (canShowAll || showIds.contains("installForm")) {
            idsArray.add("installForm");
            if (data != null && BL_StringUtil.isValidString(data.getInstallForm())) {
                valuedIdsArray.add("installForm");
            }
        }
        /**站点编号**/
        if (canShowAll || showIds.contains("siteNo")) {
            idsArray.add("siteNo");
            if (data != null && BL_StringUtil.isValidString(data.getSiteNo())) {
                valuedIdsArray.add("siteNo");
            }
        }
        /**产品名称**/
        if (canShowAll || showIds.contains("productName")) {
            idsArray.add("productName");
            if (data != null && BL_StringUtil.isValidString(data.getProductName())) {
                valuedIdsArray.add("productName");
            }
        }
        /**设备名称**/
        if (canShowAll || showIds.contains("deviceNameString")) {
            idsArray.add("deviceNameString");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceNameString())) {
                valuedIdsArray.add("deviceNameString");
            }
        }
        /**标准节高度**/
        if (canShowAll || showIds.contains("standardFloorHeight")) {
            idsArray.add("standardFloorHeight");
            if (data != null && BL_StringUtil.isValidString(data.getStandardFloorHeight())) {
                valuedIdsArray.add("standardFloorHeight");
            }
        }
        /**跨度数**/
        if (canShowAll || showIds.contains("spanNum")) {
            idsArray.add("spanNum");
            if (data != null && BL_StringUtil.isValidString(data.getSpanNum())) {
                valuedIdsArray.add("spanNum");
            }
        }
        /**检验时机**/
        if (canShowAll || showIds.contains("checkOpportunity")) {
            idsArray.add("checkOpportunity");
            if (data != null && BL_StringUtil.isValidString(data.getCheckOpportunity())) {
                valuedIdsArray.add("checkOpportunity");
            }
        }
        /**所有权登记证号**/
        if (canShowAll || showIds.contains("ownerShipRegisterNo")) {
            idsArray.add("ownerShipRegisterNo");
            if (data != null && BL_StringUtil.isValidString(data.getOwnerShipRegisterNo())) {
                valuedIdsArray.add("ownerShipRegisterNo");
            }
        }
        /** 最大工作幅度**/
        if (canShowAll || showIds.contains("maxWorkRange")) {
            idsArray.add("maxWorkRange");
            if (data != null && BL_StringUtil.isValidString(data.getMaxWorkRange())) {
                valuedIdsArray.add("maxWorkRange");
            }
        }
        /** 最大工作幅度额定起重量**/
        if (canShowAll || showIds.contains("maxWorkRangeRatedLiftWeight")) {
            idsArray.add("maxWorkRangeRatedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getMaxWorkRangeRatedLiftWeight())) {
                valuedIdsArray.add("maxWorkRangeRatedLiftWeight");
            }
        }
        /**吊点**/
        if (canShowAll || showIds.contains("hangingPoint")) {
            idsArray.add("hangingPoint");
            if (data != null && BL_StringUtil.isValidString(data.getHangingPoint())) {
                valuedIdsArray.add("hangingPoint");
            }
        }
        /**主臂全伸最大单机起重量**/
        if (canShowAll || showIds.contains("mainArmFullyExtended")) {
            idsArray.add("mainArmFullyExtended");
            if (data != null && BL_StringUtil.isValidString(data.getMainArmFullyExtended())) {
                valuedIdsArray.add("mainArmFullyExtended");
            }
        }
        /**安装位置**/
        if (canShowAll || showIds.contains("installPosition")) {
            idsArray.add("installPosition");
            if (data != null && BL_StringUtil.isValidString(data.getInstallPosition())) {
                valuedIdsArray.add("installPosition");
            }
        }
        /**悬吊平台长度**/
        if (canShowAll || showIds.contains("suspensionPlatformLength")) {
            idsArray.add("suspensionPlatformLength");
            if (data != null && BL_StringUtil.isValidString(data.getSuspensionPlatformLength())) {
                valuedIdsArray.add("suspensionPlatformLength");
            }
        }
        /**悬吊机型号**/
        if (canShowAll || showIds.contains("suspensionMachineMode")) {
            idsArray.add("suspensionMachineMode");
            if (data != null && BL_StringUtil.isValidString(data.getSuspensionMachineMode())) {
                valuedIdsArray.add("suspensionMachineMode");
            }
        }
        /**坠砣个数**/
        if (canShowAll || showIds.contains("bobNum")) {
            idsArray.add("bobNum");
            if (data != null && BL_StringUtil.isValidString(data.getBobNum())) {
                valuedIdsArray.add("bobNum");
            }
        }
        /**坠砣总重量**/
        if (canShowAll || showIds.contains("bobWeight")) {
            idsArray.add("bobWeight");
            if (data != null && BL_StringUtil.isValidString(data.getBobWeight())) {
                valuedIdsArray.add("bobWeight");
            }
        }
        /**左安全锁数量**/
        if (canShowAll || showIds.contains("leftSafetyLockNum")) {
            idsArray.add("leftSafetyLockNum");
            if (data != null && BL_StringUtil.isValidString(data.getLeftSafetyLockNum())) {
                valuedIdsArray.add("leftSafetyLockNum");
            }
        }
        /** 右安全锁数量**/
        if (canShowAll || showIds.contains("rightSafetyLockNum")) {
            idsArray.add("rightSafetyLockNum");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyLockNum())) {
                valuedIdsArray.add("rightSafetyLockNum");
            }
        }
        /** 左侧标定周期**/
        if (canShowAll || showIds.contains("calibrationPeriodLeft")) {
            idsArray.add("calibrationPeriodLeft");
            if (data != null && BL_StringUtil.isValidString(data.getCalibrationPeriodLeft())) {
                valuedIdsArray.add("calibrationPeriodLeft");
            }
        }
        /**右侧标定周期**/
        if (canShowAll || showIds.contains("calibrationPeriodRight")) {
            idsArray.add("calibrationPeriodRight");
            if (data != null && BL_StringUtil.isValidString(data.getCalibrationPeriodRight())) {
                valuedIdsArray.add("calibrationPeriodRight");
            }
        }
        /** 左侧标定日期**/
        if (canShowAll || showIds.contains("leftCalibrationDate")) {
            idsArray.add("leftCalibrationDate");
            if (data != null && BL_StringUtil.isValidString(data.getLeftCalibrationDate())) {
                valuedIdsArray.add("leftCalibrationDate");
            }
        }
        /** 右侧标定日期**/
        if (canShowAll || showIds.contains("rightCalibrationDate")) {
            idsArray.add("rightCalibrationDate");
            if (data != null && BL_StringUtil.isValidString(data.getRightCalibrationDate())) {
                valuedIdsArray.add("rightCalibrationDate");
            }
        }
        /**检查周期1**/
        if (canShowAll || showIds.contains("checkPeriod1")) {
            // checkPeriod1 and checkPeriod2 are separate ids, so naming checkPeriod1 alone leaves
            // checkPeriod2 out.
            idsArray.add("checkPeriod1");
            if (data != null && BL_StringUtil.isValidString(data.getCheckPeriod1())) {
                valuedIdsArray.add("checkPeriod1");
            }
        }

        /**检查周期2**/
        if (canShowAll || showIds.contains("checkPeriod2")) {
            idsArray.add("checkPeriod2");
            if (data != null && BL_StringUtil.isValidString(data.getCheckPeriod2())) {
                valuedIdsArray.add("checkPeriod2");
            }
        }

        /**安装连墙件个数**/
        if (canShowAll || showIds.contains("installWallNum")) {
            idsArray.add("installWallNum");
            if (data != null && BL_StringUtil.isValidString(data.getInstallWallNum())) {
                valuedIdsArray.add("installWallNum");
            }
        }
        /**防坠器个数1**/
        if (canShowAll || showIds.contains("fallArrestorNumOne")) {
            idsArray.add("fallArrestorNumOne");
            if (data != null && BL_StringUtil.isValidString(data.getFallArrestorNumOne())) {
                valuedIdsArray.add("fallArrestorNumOne");
            }
        }
        /**防坠器个数2**/
        if (canShowAll || showIds.contains("fallArrestorNumTwo")) {
            idsArray.add("fallArrestorNumTwo");
            if (data != null && BL_StringUtil.isValidString(data.getFallArrestorNumTwo())) {
                valuedIdsArray.add("fallArrestorNumTwo");
            }
        }
        /**架体状态**/
        if (canShowAll || showIds.contains("frameState")) {
            idsArray.add("frameState");
            if (data != null && BL_StringUtil.isValidString(data.getFrameState())) {
                valuedIdsArray.add("frameState");
            }
        }
        /**配重质量**/
        if (canShowAll || showIds.contains("counterWeightMass")) {
            idsArray.add("counterWeightMass");
            if (data != null && BL_StringUtil.isValidString(data.getCounterWeightMass())) {
                valuedIdsArray.add("counterWeightMass");
            }
        }
        /**升降高度m**/
        if (canShowAll || showIds.contains("liftingHeight")) {
            idsArray.add("liftingHeight");
            if (data != null && BL_StringUtil.isValidString(data.getLiftingHeight())) {
                valuedIdsArray.add("liftingHeight");
            }
        }
        /**吊具种类**/
        if (canShowAll || showIds.contains("spreader")) {
            idsArray.add("spreader");
            if (data != null && BL_StringUtil.isValidString(data.getSpreader())) {
                valuedIdsArray.add("spreader");
            }
        }
        /**牌照号**/
        if (canShowAll || showIds.contains("licensePlateNumber")) {
            // licensePlateNumber is also an id in the Fc technical method, but there it is read
            // from AL_DeviceFcPojo, and here from the Lgd record.
            idsArray.add("licensePlateNumber");
            if (data != null && BL_StringUtil.isValidString(data.getLicensePlateNumber())) {
                valuedIdsArray.add("licensePlateNumber");
            }
        }
        /**附着墙形式**/
        if (canShowAll || showIds.contains("attachedWallForm")) {
            idsArray.add("attachedWallForm");
            if (data != null && BL_StringUtil.isValidString(data.getAttachedWallForm())) {
                valuedIdsArray.add("attachedWallForm");
            }
        }
        /**卷扬机个数**/
        if (canShowAll || showIds.contains("hoistNumber")) {
            idsArray.add("hoistNumber");
            if (data != null && BL_StringUtil.isValidString(data.getHoistNumber())) {
                valuedIdsArray.add("hoistNumber");
            }
        }
        /**卷扬机容量**/
        if (canShowAll || showIds.contains("capacity")) {
            // capacity is a short, generic id; any piece of canShowsIds spelled exactly "capacity"
            // shows it, so other methods' ids with a similar name do not trigger it.
            idsArray.add("capacity");
            if (data != null && BL_StringUtil.isValidString(data.getCapacity())) {
                valuedIdsArray.add("capacity");
            }
        }
        /**设备负责人**/
        if (canShowAll || showIds.contains("installDirector")) {
            idsArray.add("installDirector");
            if (data != null && BL_StringUtil.isValidString(data.getInstallDirector())) {
                valuedIdsArray.add("installDirector");
            }
        }
        /**其它主参数**/
        if (canShowAll || showIds.contains("otherMainParam")) {
            idsArray.add("otherMainParam");
            if (data != null && BL_StringUtil.isValidString(data.getOtherMainParam())) {
                valuedIdsArray.add("otherMainParam");
            }
        }
        /**层 **/
        if (canShowAll || showIds.contains("layer")) {
            // layer and station close this method. Unlike the AL_DevicePojo technical method, each
            // has its own show key, and there is no door id.
            idsArray.add("layer");
            if (data != null && BL_StringUtil.isValidString(data.getLayer())) {
                valuedIdsArray.add("layer");
            }
        }
        /**站 **/
        if (canShowAll || showIds.contains("station")) {
            // The last id. With canShowAll true and every field filled, valuedIdsArray ends equal
            // to idsArray.
            idsArray.add("station");
            if (data != null && BL_StringUtil.isValidString(data.getStation())) {
                valuedIdsArray.add("station");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-基础数据区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public void initDeviceLgdInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DeviceLgdPojo data) {
        // Hide-based counterpart for AL_DeviceLgdPojo, covering a smaller set of ids than the show
        // method. It is an instance method, so a caller needs an object such as the one from
        // getInstance, though it reads no instance field and leaves mListData untouched.
        Set<String> checkIdsSet = new HashSet<>();
        if (BL_StringUtil.isValidString(needHideIds)) {
            String[] idsStrings = needHideIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    // Here every split piece goes into the hide set without a per-piece check. An
                    // empty piece from input such as "a,,b" is stored as "", and since no id below
                    // is the empty string it hides nothing.
                    checkIdsSet.add(hideStr);
                }
            }
        }
        // Same local-only fallback: a null argument yields a set the caller never sees.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        idsArray.clear();
        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        // deviceSign opens this method and has no block in the show method, so this variant is the
        // only one of the two that can list it.
        if (!checkIdsSet.contains("deviceSign")) {
            idsArray.add("deviceSign");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceSign())) {
                valuedIdsArray.add("deviceSign");
            }
        }
        if (!checkIdsSet.contains("deviceCode")) {
            idsArray.add("deviceCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceCode())) {
                valuedIdsArray.add("deviceCode");
            }
        }
        if (!checkIdsSet.contains("deviceType")) {
            idsArray.add("deviceType");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceType())) {
                valuedIdsArray.add("deviceType");
            }
        }
        if (!checkIdsSet.contains("deviceVariety")) {
            idsArray.add("deviceVariety");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceVariety())) {
                valuedIdsArray.add("deviceVariety");
            }
        }
        if (!checkIdsSet.contains("useCompany")) {
            idsArray.add("useCompany");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompany())) {
                valuedIdsArray.add("useCompany");
            }
        }
        if (!checkIdsSet.contains("useRegisterNo")) {
            idsArray.add("useRegisterNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseRegisterNo())) {
                valuedIdsArray.add("useRegisterNo");
            }
        }
        if (!checkIdsSet.contains("producerCompany")) {
            idsArray.add("producerCompany");
            if (data != null && BL_StringUtil.isValidString(data.getProducerCompany())) {
                valuedIdsArray.add("producerCompany");
            }
        }
        if (!checkIdsSet.contains("producerNo")) {
            idsArray.add("producerNo");
            if (data != null && BL_StringUtil.isValidString(data.getProducerNo())) {
                valuedIdsArray.add("producerNo");
            }
        }
        if (!checkIdsSet.contains("producerDate")) {
            idsArray.add("producerDate");
            if (data != null && BL_StringUtil.isValidString(data.getProducerDate())) {
                valuedIdsArray.add("producerDate");
            }
        }
        if (!checkIdsSet.contains("useYaer")) {
            idsArray.add("useYaer");
            if (data != null && BL_StringUtil.isValidString(data.getUseYaer())) {
                valuedIdsArray.add("useYaer");
            }
        }
        if (!checkIdsSet.contains("inCompanyNo")) {
            idsArray.add("inCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getInCompanyNo())) {
                valuedIdsArray.add("inCompanyNo");
            }
        }
        if (!checkIdsSet.contains("makeLicense")) {
            idsArray.add("makeLicense");
            if (data != null && BL_StringUtil.isValidString(data.getMakeLicense())) {
                valuedIdsArray.add("makeLicense");
            }
        }
        if (!checkIdsSet.contains("useAddr")) {
            idsArray.add("useAddr");
            if (data != null && BL_StringUtil.isValidString(data.getUseAddr())) {
                valuedIdsArray.add("useAddr");
            }
        }
        if (!checkIdsSet.contains("propertyRightUnit")) {
            idsArray.add("propertyRightUnit");
            if (data != null && BL_StringUtil.isValidString(data.getPropertyRightUnit())) {
                valuedIdsArray.add("propertyRightUnit");
            }
        }
        if (!checkIdsSet.contains("maintainCompanyName")) {
            idsArray.add("maintainCompanyName");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyName())) {
                valuedIdsArray.add("maintainCompanyName");
            }
        }
        if (!checkIdsSet.contains("maintainCompanyCreditCode")) {
            idsArray.add("maintainCompanyCreditCode");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyCreditCode())) {
                valuedIdsArray.add("maintainCompanyCreditCode");
            }
        }
        if (!checkIdsSet.contains("maintainCompanyLinkMan")) {
            idsArray.add("maintainCompanyLinkMan");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyLinkMan())) {
                valuedIdsArray.add("maintainCompanyLinkMan");
            }
        }
        if (!checkIdsSet.contains("maintainCompanyLinkTel")) {
            idsArray.add("maintainCompanyLinkTel");
            if (data != null && BL_StringUtil.isValidString(data.getMaintainCompanyLinkTel())) {
                valuedIdsArray.add("maintainCompanyLinkTel");
            }
        }
        if (!checkIdsSet.contains("model")) {
            idsArray.add("model");
            if (data != null && BL_StringUtil.isValidString(data.getModel())) {
                valuedIdsArray.add("model");
            }
        }
        if (!checkIdsSet.contains("checkInstallHeight")) {
            idsArray.add("checkInstallHeight");
            if (data != null && BL_StringUtil.isValidString(data.getCheckInstallHeight())) {
                valuedIdsArray.add("checkInstallHeight");
            }
        }
        if (!checkIdsSet.contains("nominalLiftMoment")) {
            idsArray.add("nominalLiftMoment");
            if (data != null && BL_StringUtil.isValidString(data.getNominalLiftMoment())) {
                valuedIdsArray.add("nominalLiftMoment");
            }
        }
        if (!checkIdsSet.contains("maxRatedLiftWeight")) {
            idsArray.add("maxRatedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getMaxRatedLiftWeight())) {
                valuedIdsArray.add("maxRatedLiftWeight");
            }
        }
        if (!checkIdsSet.contains("minRatedLiftWeight")) {
            idsArray.add("minRatedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getMinRatedLiftWeight())) {
                valuedIdsArray.add("minRatedLiftWeight");
            }
        }
        if (!checkIdsSet.contains("maxAmplitude")) {
            idsArray.add("maxAmplitude");
            if (data != null && BL_StringUtil.isValidString(data.getMaxAmplitude())) {
                valuedIdsArray.add("maxAmplitude");
            }
        }
        if (!checkIdsSet.contains("installAmplitude")) {
            idsArray.add("installAmplitude");
            if (data != null && BL_StringUtil.isValidString(data.getInstallAmplitude())) {
                valuedIdsArray.add("installAmplitude");
            }
        }
        if (!checkIdsSet.contains("amplitudeMethod")) {
            idsArray.add("amplitudeMethod");
            if (data != null && BL_StringUtil.isValidString(data.getAmplitudeMethod())) {
                valuedIdsArray.add("amplitudeMethod");
            }
        }
        if (!checkIdsSet.contains("maximumIndependentHeigh")) {
            idsArray.add("maximumIndependentHeigh");
            if (data != null && BL_StringUtil.isValidString(data.getMaximumIndependentHeigh())) {
                valuedIdsArray.add("maximumIndependentHeigh");
            }
        }
        if (!checkIdsSet.contains("checkMountAttachedNum")) {
            idsArray.add("checkMountAttachedNum");
            if (data != null && BL_StringUtil.isValidString(data.getCheckMountAttachedNum())) {
                valuedIdsArray.add("checkMountAttachedNum");
            }
        }
        if (!checkIdsSet.contains("liftHeight")) {
            idsArray.add("liftHeight");
            if (data != null && BL_StringUtil.isValidString(data.getLiftHeight())) {
                valuedIdsArray.add("liftHeight");
            }
        }
        if (!checkIdsSet.contains("workEnvironment")) {
            idsArray.add("workEnvironment");
            if (data != null && BL_StringUtil.isValidString(data.getWorkEnvironment())) {
                valuedIdsArray.add("workEnvironment");
            }
        }
        if (!checkIdsSet.contains("manipulationMethod")) {
            idsArray.add("manipulationMethod");
            if (data != null && BL_StringUtil.isValidString(data.getManipulationMethod())) {
                valuedIdsArray.add("manipulationMethod");
            }
        }
        if (!checkIdsSet.contains("isLiftMoltenMetal")) {
            idsArray.add("isLiftMoltenMetal");
            if (data != null && BL_StringUtil.isValidString(data.getIsLiftMoltenMetal())) {
                valuedIdsArray.add("isLiftMoltenMetal");
            }
        }
        if (!checkIdsSet.contains("liftMoment")) {
            idsArray.add("liftMoment");
            if (data != null && BL_StringUtil.isValidString(data.getLiftMoment())) {
                valuedIdsArray.add("liftMoment");
            }
        }
        if (!checkIdsSet.contains("isHeavyLiftMachinery")) {
            idsArray.add("isHeavyLiftMachinery");
            if (data != null && BL_StringUtil.isValidString(data.getIsHeavyLiftMachinery())) {
                valuedIdsArray.add("isHeavyLiftMachinery");
            }
        }
        if (!checkIdsSet.contains("ratedLiftWeight")) {
            idsArray.add("ratedLiftWeight");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLiftWeight())) {
                valuedIdsArray.add("ratedLiftWeight");
            }
        }
        if (!checkIdsSet.contains("leftSafetyLockNum")) {
            idsArray.add("leftSafetyLockNum");
            if (data != null && BL_StringUtil.isValidString(data.getLeftSafetyLockNum())) {
                valuedIdsArray.add("leftSafetyLockNum");
            }
        }
        if (!checkIdsSet.contains("rightSafetyLockNum")) {
            idsArray.add("rightSafetyLockNum");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyLockNum())) {
                valuedIdsArray.add("rightSafetyLockNum");
            }
        }
        // The id is spelled lfftSafetyLockLastDate, as in the show method, and a hide string must
        // use that spelling to leave it out.
        if (!checkIdsSet.contains("lfftSafetyLockLastDate")) {
            idsArray.add("lfftSafetyLockLastDate");
            if (data != null && BL_StringUtil.isValidString(data.getLfftSafetyLockLastDate())) {
                valuedIdsArray.add("lfftSafetyLockLastDate");
            }
        }
        if (!checkIdsSet.contains("rightSafetyLockLastDate")) {
            idsArray.add("rightSafetyLockLastDate");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyLockLastDate())) {
                valuedIdsArray.add("rightSafetyLockLastDate");
            }
        }
        if (!checkIdsSet.contains("hoistType")) {
            idsArray.add("hoistType");
            if (data != null && BL_StringUtil.isValidString(data.getHoistType())) {
                valuedIdsArray.add("hoistType");
            }
        }
        if (!checkIdsSet.contains("checkHeight")) {
            idsArray.add("checkHeight");
            if (data != null && BL_StringUtil.isValidString(data.getCheckHeight())) {
                valuedIdsArray.add("checkHeight");
            }
        }
        if (!checkIdsSet.contains("ratedLiftSpeed")) {
            idsArray.add("ratedLiftSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getRatedLiftSpeed())) {
                valuedIdsArray.add("ratedLiftSpeed");
            }
        }
        if (!checkIdsSet.contains("ratedCrewNum")) {
            idsArray.add("ratedCrewNum");
            if (data != null && BL_StringUtil.isValidString(data.getRatedCrewNum())) {
                valuedIdsArray.add("ratedCrewNum");
            }
        }
        if (!checkIdsSet.contains("driveMethod")) {
            idsArray.add("driveMethod");
            if (data != null && BL_StringUtil.isValidString(data.getDriveMethod())) {
                valuedIdsArray.add("driveMethod");
            }
        }
        if (!checkIdsSet.contains("freeHeight")) {
            idsArray.add("freeHeight");
            if (data != null && BL_StringUtil.isValidString(data.getFreeHeight())) {
                valuedIdsArray.add("freeHeight");
            }
        }
        if (!checkIdsSet.contains("leftSafetyDeviceModel")) {
            idsArray.add("leftSafetyDeviceModel");
            if (data != null && BL_StringUtil.isValidString(data.getLeftSafetyDeviceModel())) {
                valuedIdsArray.add("leftSafetyDeviceModel");
            }
        }
        if (!checkIdsSet.contains("rightSafetyDeviceModel")) {
            idsArray.add("rightSafetyDeviceModel");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyDeviceModel())) {
                valuedIdsArray.add("rightSafetyDeviceModel");
            }
        }
        if (!checkIdsSet.contains("leftSafetyDeviceNum")) {
            idsArray.add("leftSafetyDeviceNum");
            if (data != null && BL_StringUtil.isValidString(data.getLeftSafetyDeviceNum())) {
                valuedIdsArray.add("leftSafetyDeviceNum");
            }
        }
        if (!checkIdsSet.contains("rightSafetyDeviceNum")) {
            idsArray.add("rightSafetyDeviceNum");
            if (data != null && BL_StringUtil.isValidString(data.getRightSafetyDeviceNum())) {
                valuedIdsArray.add("rightSafetyDeviceNum");
            }
        }
        if (!checkIdsSet.contains("leftActionSpeed")) {
            idsArray.add("leftActionSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getLeftActionSpeed())) {
                valuedIdsArray.add("leftActionSpeed");
            }
        }
        if (!checkIdsSet.contains("rightActionSpeed")) {
            idsArray.add("rightActionSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getRightActionSpeed())) {
                valuedIdsArray.add("rightActionSpeed");
            }
        }
        /**左上次标定日期**/
        if (!checkIdsSet.contains("leftCalibrationDate")) {
            idsArray.add("leftCalibrationDate");
            if (data != null && BL_StringUtil.isValidString(data.getLeftCalibrationDate())) {
                valuedIdsArray.add("leftCalibrationDate");
            }
        }
        /**右上次标定日期**/
        if (!checkIdsSet.contains("rightCalibrationDate")) {
            idsArray.add("rightCalibrationDate");
            if (data != null && BL_StringUtil.isValidString(data.getRightCalibrationDate())) {
                valuedIdsArray.add("rightCalibrationDate");
            }
        }
        // calibrationPeriodLeftType and calibrationPeriodRightType appear only in this Lgd method;
        // the show method has the period ids without the Type ones.
        if (!checkIdsSet.contains("calibrationPeriodLeftType")) {
            idsArray.add("calibrationPeriodLeftType");
            if (data != null && BL_StringUtil.isValidString(data.getCalibrationPeriodLeftType())) {
                valuedIdsArray.add("calibrationPeriodLeftType");
            }
        }
        if (!checkIdsSet.contains("calibrationPeriodLeft")) {
            idsArray.add("calibrationPeriodLeft");
            if (data != null && BL_StringUtil.isValidString(data.getCalibrationPeriodLeft())) {
                valuedIdsArray.add("calibrationPeriodLeft");
            }
        }
        if (!checkIdsSet.contains("calibrationPeriodRightType")) {
            idsArray.add("calibrationPeriodRightType");
            if (data != null && BL_StringUtil.isValidString(data.getCalibrationPeriodRightType())) {
                valuedIdsArray.add("calibrationPeriodRightType");
            }
        }
        if (!checkIdsSet.contains("calibrationPeriodRight")) {
            idsArray.add("calibrationPeriodRight");
            if (data != null && BL_StringUtil.isValidString(data.getCalibrationPeriodRight())) {
                valuedIdsArray.add("calibrationPeriodRight");
            }
        }
        if (!checkIdsSet.contains("checkPeriod1")) {
            idsArray.add("checkPeriod1");
            if (data != null && BL_StringUtil.isValidString(data.getCheckPeriod1())) {
                valuedIdsArray.add("checkPeriod1");
            }
        }
        if (!checkIdsSet.contains("checkPeriod2")) {
            idsArray.add("checkPeriod2");
            if (data != null && BL_StringUtil.isValidString(data.getCheckPeriod2())) {
                valuedIdsArray.add("checkPeriod2");
            }
        }
        if (!checkIdsSet.contains("powerForm")) {
            idsArray.add("powerForm");
            if (data != null && BL_StringUtil.isValidString(data.getPowerForm())) {
                valuedIdsArray.add("powerForm");
            }
        }
        if (!checkIdsSet.contains("frameWidth")) {
            idsArray.add("frameWidth");
            if (data != null && BL_StringUtil.isValidString(data.getFrameWidth())) {
                valuedIdsArray.add("frameWidth");
            }
        }
        if (!checkIdsSet.contains("frameMaxSpan")) {
            idsArray.add("frameMaxSpan");
            if (data != null && BL_StringUtil.isValidString(data.getFrameMaxSpan())) {
                valuedIdsArray.add("frameMaxSpan");
            }
        }
        if (!checkIdsSet.contains("liftSpeed")) {
            idsArray.add("liftSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getLiftSpeed())) {
                valuedIdsArray.add("liftSpeed");
            }
        }
        if (!checkIdsSet.contains("frameHeight")) {
            idsArray.add("frameHeight");
            if (data != null && BL_StringUtil.isValidString(data.getFrameHeight())) {
                valuedIdsArray.add("frameHeight");
            }
        }
        if (!checkIdsSet.contains("unitLoad")) {
            idsArray.add("unitLoad");
            if (data != null && BL_StringUtil.isValidString(data.getUnitLoad())) {
                valuedIdsArray.add("unitLoad");
            }
        }
        if (!checkIdsSet.contains("safetyDeviceForm")) {
            idsArray.add("safetyDeviceForm");
            if (data != null && BL_StringUtil.isValidString(data.getSafetyDeviceForm())) {
                valuedIdsArray.add("safetyDeviceForm");
            }
        }
        if (!checkIdsSet.contains("reservationNum")) {
            idsArray.add("reservationNum");
            if (data != null && BL_StringUtil.isValidString(data.getReservationNum())) {
                valuedIdsArray.add("reservationNum");
            }
        }
        if (!checkIdsSet.contains("checkFloor")) {
            idsArray.add("checkFloor");
            if (data != null && BL_StringUtil.isValidString(data.getCheckFloor())) {
                valuedIdsArray.add("checkFloor");
            }
        }
        if (!checkIdsSet.contains("useDongNum")) {
            idsArray.add("useDongNum");
            if (data != null && BL_StringUtil.isValidString(data.getUseDongNum())) {
                valuedIdsArray.add("useDongNum");
            }
        }
        if (!checkIdsSet.contains("deviceUseDate")) {
            idsArray.add("deviceUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceUseDate())) {
                valuedIdsArray.add("deviceUseDate");
            }
        }
        if (!checkIdsSet.contains("designUseAge")) {
            idsArray.add("designUseAge");
            if (data != null && BL_StringUtil.isValidString(data.getDesignUseAge())) {
                valuedIdsArray.add("designUseAge");
            }
        }
        if (!checkIdsSet.contains("span")) {
            idsArray.add("span");
            if (data != null && BL_StringUtil.isValidString(data.getSpan())) {
                valuedIdsArray.add("span");
            }
        }
        if (!checkIdsSet.contains("workLevel")) {
            idsArray.add("workLevel");
            if (data != null && BL_StringUtil.isValidString(data.getWorkLevel())) {
                valuedIdsArray.add("workLevel");
            }
        }
        if (!checkIdsSet.contains("minCarRunSpeed")) {
            idsArray.add("minCarRunSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getMinCarRunSpeed())) {
                valuedIdsArray.add("minCarRunSpeed");
            }
        }
        if (!checkIdsSet.contains("maxCarRunSpeed")) {
            idsArray.add("maxCarRunSpeed");
            if (data != null && BL_StringUtil.isValidString(data.getMaxCarRunSpeed())) {
                valuedIdsArray.add("maxCarRunSpeed");
            }
        }
        if (!checkIdsSet.contains("otherMainParam")) {
            idsArray.add("otherMainParam");
            if (data != null && BL_StringUtil.isValidString(data.getOtherMainParam())) {
                valuedIdsArray.add("otherMainParam");
            }
        }
        // layer and station each have their own hide key here, so hiding layer leaves station
        // listed.
        if (!checkIdsSet.contains("layer")) {
            idsArray.add("layer");
            if (data != null && BL_StringUtil.isValidString(data.getLayer())) {
                valuedIdsArray.add("layer");
            }
        }
        if (!checkIdsSet.contains("station")) {
            idsArray.add("station");
            if (data != null && BL_StringUtil.isValidString(data.getStation())) {
                valuedIdsArray.add("station");
            }
        }
    }


    /**
     * 初始化设备数据映射容器-基础数据区域（初始化的IDS数组）
     *
     * @param idsArray 显示区域IDS数据集合
     * @param data     设备数据
     */
    public static final void initDeviceYlrqInfoIdsExceptHide(Set<String> idsArray, Set<String> valuedIdsArray, String needHideIds, AL_DeviceYlrqPojo data) {
        // Builds the basic-data ids for an AL_DeviceYlrqPojo using the hide-then-mark rule and the
        // BL_StringUtil checks.
        Set<String> checkIdsSet = new HashSet<>();
        if (BL_StringUtil.isValidString(needHideIds)) {
            // Example: "designUnit,designDate" hides both design ids. A key such as door, which no
            // block here looks up, has no effect.
            String[] idsStrings = needHideIds.split(",");
            if (idsStrings != null && idsStrings.length > 0) {
                for (String hideStr : idsStrings) {
                    if (BL_StringUtil.isValidString(hideStr)) {
                        checkIdsSet.add(hideStr);
                    }
                }
            }
        }

        // A null set is replaced only inside this call; pass real sets to get the result.
        if (idsArray == null) {
            idsArray = new HashSet<>();
        }
        idsArray.clear();

        if (valuedIdsArray == null) {
            valuedIdsArray = new HashSet<>();
        }
        valuedIdsArray.clear();

        /**设备名称**/
        if (!checkIdsSet.contains("deviceName")) {
            // The first block follows the shared rule. With data null, the whole method lists
            // every non-hidden id and marks none.
            idsArray.add("deviceName");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceName())) {
                valuedIdsArray.add("deviceName");
            }
        }
        /**设备类别**/
        if (!checkIdsSet.contains("deviceType")) {
            idsArray.add("deviceType");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceType())) {
                valuedIdsArray.add("deviceType");
            }
        }
        /**品种**/
        if (!checkIdsSet.contains("deviceVariety")) {
            idsArray.add("deviceVariety");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceVariety())) {
                valuedIdsArray.add("deviceVariety");
            }
        }
        /**使用单位**/
        if (!checkIdsSet.contains("useCompany")) {
            idsArray.add("useCompany");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompany())) {
                valuedIdsArray.add("useCompany");
            }
        }
        /**使用单位代码**/
        if (!checkIdsSet.contains("useCompanyNo")) {
            idsArray.add("useCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseCompanyNo())) {
                valuedIdsArray.add("useCompanyNo");
            }
        }
        /**安全管理员**/
        if (!checkIdsSet.contains("safeManager")) {
            idsArray.add("safeManager");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManager())) {
                valuedIdsArray.add("safeManager");
            }
        }
        /**安全管理员电话**/
        if (!checkIdsSet.contains("safeManagerTel")) {
            idsArray.add("safeManagerTel");
            if (data != null && BL_StringUtil.isValidString(data.getSafeManagerTel())) {
                valuedIdsArray.add("safeManagerTel");
            }
        }
        /**产品编号**/
        if (!checkIdsSet.contains("productNo")) {
            idsArray.add("productNo");
            if (data != null && BL_StringUtil.isValidString(data.getProductNo())) {
                valuedIdsArray.add("productNo");
            }
        }
        /**单位内编号**/
        if (!checkIdsSet.contains("inCompanyNo")) {
            idsArray.add("inCompanyNo");
            if (data != null && BL_StringUtil.isValidString(data.getInCompanyNo())) {
                valuedIdsArray.add("inCompanyNo");
            }
        }
        /**设备编号**/
        if (!checkIdsSet.contains("deviceCode")) {
            idsArray.add("deviceCode");
            if (data != null && BL_StringUtil.isValidString(data.getDeviceCode())) {
                valuedIdsArray.add("deviceCode");
            }
        }
        /**使用登记证编号**/
        if (!checkIdsSet.contains("useRegisterNo")) {
            idsArray.add("useRegisterNo");
            if (data != null && BL_StringUtil.isValidString(data.getUseRegisterNo())) {
                valuedIdsArray.add("useRegisterNo");
            }
        }
        /**设计单位**/
        if (!checkIdsSet.contains("designUnit")) {
            idsArray.add("designUnit");
            if (data != null && BL_StringUtil.isValidString(data.getDesignUnit())) {
                valuedIdsArray.add("designUnit");
            }
        }
        /**设计日期**/
        if (!checkIdsSet.contains("designDate")) {
            // designDate and producerDate are separate date ids, each marked from its own field;
            // neither is parsed or compared with the other.
            idsArray.add("designDate");
            if (data != null && BL_StringUtil.isValidString(data.getDesignDate())) {
                valuedIdsArray.add("designDate");
            }
        }
        /**产品标准**/
        if (!checkIdsSet.contains("productStandard")) {
            idsArray.add("productStandard");
            if (data != null && BL_StringUtil.isValidString(data.getProductStandard())) {
                valuedIdsArray.add("productStandard");
            }
        }
        /**图号**/
        if (!checkIdsSet.contains("figureNumber")) {
            idsArray.add("figureNumber");
            if (data != null && BL_StringUtil.isValidString(data.getFigureNumber())) {
                valuedIdsArray.add("figureNumber");
            }
        }
        /**投用日期**/
        if (!checkIdsSet.contains("putIntoUseDate")) {
            idsArray.add("putIntoUseDate");
            if (data != null && BL_StringUtil.isValidString(data.getPutIntoUseDate())) {
                valuedIdsArray.add("putIntoUseDate");
            }
        }
        /**设计使用年限**/
        if (!checkIdsSet.contains("designWorkingLife")) {
            idsArray.add("designWorkingLife");
            if (data != null && BL_StringUtil.isValidString(data.getDesignWorkingLife())) {
                valuedIdsArray.add("designWorkingLife");
            }
        }
        /**制造单位**/
        if (!checkIdsSet.contains("producer")) {
            idsArray.add("producer");
            if (data != null && BL_StringUtil.isValidString(data.getProducer())) {
                valuedIdsArray.add("producer");
            }
        }
        /**制造日期**/
        if (!checkIdsSet.contains("producerDate")) {
            idsArray.add("producerDate");
            if (data != null && BL_StringUtil.isValidString(data.getProducerDate())) {
                valuedIdsArray.add("producerDate");
            }
        }

        /**上次检验日期**/
        if (!checkIdsSet.contains("lastCheckDate")) {
            idsArray.add("lastCheckDate");
            if (data != null && BL_StringUtil.isValidString(data.getLastCheckDate())) {
                valuedIdsArray.add("lastCheckDate");
            }
        }
        /**安装单位**/
        if (!checkIdsSet.contains("installCompany")) {
            idsArray.add("installCompany");
            if (data != null && BL_StringUtil.isValidString(data.getInstallCompany())) {
                valuedIdsArray.add("installCompany");
            }
        }
        /**主要结构形式**/
        if (!checkIdsSet.contains("mainStructuralForm")) {
            idsArray.add("mainStructuralForm");
            if (data != null && BL_StringUtil.isValidString(data.getMainStructuralForm())) {
                valuedIdsArray.add("mainStructuralForm");
            }
        }
        /**安装形式**/
        if (!checkIdsSet.contains("installForm")) {
            idsArray.add("installForm");
            if (data != null && BL_StringUtil.isValidString(data.getInstallForm())) {
                valuedIdsArray.add("installForm");
            }
        }
        /**支座形式**/
        if (!checkIdsSet.contains("adminiculaForm")) {
            idsArray.add("adminiculaForm");
            if (data != null && BL_StringUtil.isValidString(data.getAdminiculaForm())) {
                valuedIdsArray.add("adminiculaForm");
            }
        }
        /**隔热方式**/
        if (!checkIdsSet.contains("thermalInsulationWay")) {
            idsArray.add("thermalInsulationWay");
            if (data != null && BL_StringUtil.isValidString(data.getThermalInsulationWay())) {
                valuedIdsArray.add("thermalInsulationWay");
            }
        }
        /**容积**/
        if (!checkIdsSet.contains("volume")) {
            // volume, heatExchangeArea and vesselInnerDiameter are independent. A record with only
            // volume filled lists all three and marks one.
            idsArray.add("volume");
            if (data != null && BL_StringUtil.isValidString(data.getVolume())) {
                valuedIdsArray.add("volume");
            }
        }
        /**换热面积**/
        if (!checkIdsSet.contains("heatExchangeArea")) {
            idsArray.add("heatExchangeArea");
            if (data != null && BL_StringUtil.isValidString(data.getHeatExchangeArea())) {
                valuedIdsArray.add("heatExchangeArea");
            }
        }
        /**容器内径**/
        if (!checkIdsSet.contains("vesselInnerDiameter")) {
            idsArray.add("vesselInnerDiameter");
            if (data != null && BL_StringUtil.isValidString(data.getVesselInnerDiameter())) {
                valuedIdsArray.add("vesselInnerDiameter");
            }
        }
        /**容器高（长）**/
        if (!checkIdsSet.contains("growTall")) {
            idsArray.add("growTall");
            if (data != null && BL_StringUtil.isValidString(data.getGrowTall())) {
                valuedIdsArray.add("growTall");
            }
        }
        /**最大充装量**/
        if (!checkIdsSet.contains("maxFillingWeight")) {
            idsArray.add("maxFillingWeight");
            if (data != null && BL_StringUtil.isValidString(data.getMaxFillingWeight())) {
                valuedIdsArray.add("maxFillingWeight");
            }
        }

        // The blocks from here on have unlabelled, abbreviated ids. Each is hidden, listed and
        // marked on its own, and must be named exactly, case included, in needHideIds.
        if (!checkIdsSet.contains("sjylKtKc")) {
            idsArray.add("sjylKtKc");
            if (data != null && BL_StringUtil.isValidString(data.getSjylKtKc())) {
                valuedIdsArray.add("sjylKtKc");
            }
        }

        if (!checkIdsSet.contains("sjylJtGc")) {
            idsArray.add("sjylJtGc");
            if (data != null && BL_StringUtil.isValidString(data.getSjylJtGc())) {
                valuedIdsArray.add("sjylJtGc");
            }
        }

        if (!checkIdsSet.contains("gzylKtKc")) {
            idsArray.add("gzylKtKc");
            if (data != null && BL_StringUtil.isValidString(data.getGzylKtKc())) {
                valuedIdsArray.add("gzylKtKc");
            }
        }

        if (!checkIdsSet.contains("gzylJtGc")) {
            idsArray.add("gzylJtGc");
            if (data != null && BL_StringUtil.isValidString(data.getGzylJtGc())) {
                valuedIdsArray.add("gzylJtGc");
            }
        }

        if (!checkIdsSet.contains("sjwdKtKc")) {
            idsArray.add("sjwdKtKc");
            if (data != null && BL_StringUtil.isValidString(data.getSjwdKtKc())) {
                valuedIdsArray.add("sjwdKtKc");
            }
        }

        if (!checkIdsSet.contains("sjwdJtGc")) {
            idsArray.add("sjwdJtGc");
            if (data != null && BL_StringUtil.isValidString(data.getSjwdJtGc())) {
                valuedIdsArray.add("sjwdJtGc");
            }
        }

        if (!checkIdsSet.contains("gzwdKtKc")) {
            idsArray.add("gzwdKtKc");
            if (data != null && BL_StringUtil.isValidString(data.getGzwdKtKc())) {
                valuedIdsArray.add("gzwdKtKc");
            }
        }

        if (!checkIdsSet.contains("gzwdJtGc")) {
            idsArray.add("gzwdJtGc");
            if (data != null && BL_StringUtil.isValidString(data.getGzwdJtGc())) {
                valuedIdsArray.add("gzwdJtGc");
            }
        }

        if (!checkIdsSet.contains("fsydTt")) {
            idsArray.add("fsydTt");
            if (data != null && BL_StringUtil.isValidString(data.getFsydTt())) {
                valuedIdsArray.add("fsydTt");
            }
        }

        if (!checkIdsSet.contains("fsydFt")) {
            idsArray.add("fsydFt");
            if (data != null && BL_StringUtil.isValidString(data.getFsydFt())) {
                valuedIdsArray.add("fsydFt");
            }
        }

        if (!checkIdsSet.contains("jzKtKc")) {
            idsArray.add("jzKtKc");
            if (data != null && BL_StringUtil.isValidString(data.getJzKtKc())) {
                valuedIdsArray.add("jzKtKc");
            }
        }

        if (!checkIdsSet.contains("jzJtGc")) {
            idsArray.add("jzJtGc");
            if (data != null && BL_StringUtil.isValidString(data.getJzJtGc())) {
                valuedIdsArray.add("jzJtGc");
            }
        }

        if (!checkIdsSet.contains("czTt")) {
            idsArray.add("czTt");
            if (data != null && BL_StringUtil.isValidString(data.getCzTt())) {
                valuedIdsArray.add("czTt");
            }
        }

        if (!checkIdsSet.contains("czFt")) {
            idsArray.add("czFt");
            if (data != null && BL_StringUtil.isValidString(data.getCzFt())) {
                valuedIdsArray.add("czFt");
            }
        }

        if (!checkIdsSet.contains("czJtHrg")) {
            idsArray.add("czJtHrg");
            if (data != null && BL_StringUtil.isValidString(data.getCzJtHrg())) {
                valuedIdsArray.add("czJtHrg");
            }
        }

        if (!checkIdsSet.contains("czCl")) {
            idsArray.add("czCl");
            if (data != null && BL_StringUtil.isValidString(data.getCzCl())) {
                valuedIdsArray.add("czCl");
            }
        }

        if (!checkIdsSet.contains("hdTt")) {
            idsArray.add("hdTt");
            if (data != null && BL_StringUtil.isValidString(data.getHdTt())) {
                valuedIdsArray.add("hdTt");
            }
        }

        if (!checkIdsSet.contains("hdFt")) {
            idsArray.add("hdFt");
            if (data != null && BL_StringUtil.isValidString(data.getHdFt())) {
                valuedIdsArray.add("hdFt");
            }
        }

        if (!checkIdsSet.contains("hdJtHrg")) {
            idsArray.add("hdJtHrg");
            if (data != null && BL_StringUtil.isValidString(data.getHdJtHrg())) {
                valuedIdsArray.add("hdJtHrg");
            }
        }

        // The last block. No step follows it, so after this add the two sets are the complete
        // result for the record.
        if (!checkIdsSet.contains("hdCl")) {
            idsArray.add("hdCl");
            if (data != null && BL_StringUtil.isValidString(data.getHdCl())) {
                valuedIdsArray.add("hdCl");
            }
        }

    }
}
