/*
 * Holds the apply form and two device lists, the full set and the displayed subset, for one
 * pre-check receive detail page. Getters recreate a null field as an empty object, so they never
 * return null. The list setters copy elements into the list already held rather than swapping the
 * reference. Waiting-device, catalog and choose-button queries are derived from these lists on
 * each call.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @PackageName: com.project.bmp_business.pojo
 * @ClassName: CheckReceiveDetailPagePojo
 * @Description: 预初验接收详情 实体类信息 。包括申请单信息 ，和当前申请单下的 所有设备信息
 */
public class CheckReceiveDetailPagePojo  implements Serializable {


    //申请单实体类
    private AL_ApplyFormListBean applyInfoPojo = new AL_ApplyFormListBean();


    //总的设备集合 ，通过 get set 方法 来进行设定变化 以及提供 各类型集合数据
    private ArrayList<AL_DeviceBasePojo> deviceTotalList = new ArrayList<>();

    //展示的设备集合
    private ArrayList<AL_DeviceBasePojo> deviceShowList = new ArrayList<>();



    public CheckReceiveDetailPagePojo() {

    }




    public AL_ApplyFormListBean getApplyInfoPojo() {
        if(applyInfoPojo==null){
            // A null field is replaced by an empty bean here, so callers can use the result
            // without a null check.
            applyInfoPojo = new AL_ApplyFormListBean();
        }
        return applyInfoPojo;
    }






    /*** 根据条件等 获取 设备集合数据 ***/
    public ArrayList<AL_DeviceBasePojo> getDeviceShowList() {
        if (deviceShowList == null) {
            deviceShowList = new ArrayList<>();
        }
        return deviceShowList;
    }

    public ArrayList<AL_DeviceBasePojo> getDeviceTotalList() {
        if (deviceTotalList == null) {
            deviceTotalList = new ArrayList<>();
        }
        return deviceTotalList;
    }



    //获取总设备集合中 未初验 且 选中为true的待接收设备
    public ArrayList<AL_DeviceBasePojo> getDeviceWaitReceiveList() {
        // Example: total list holds a checked device, an unchosen unchecked one and a chosen
        // unchecked one; only the third is returned.
        ArrayList<AL_DeviceBasePojo> selectedDeviceList = new ArrayList<>();
        if (deviceTotalList == null) {
            return selectedDeviceList;
        }

        for (AL_DeviceBasePojo devicePojo : deviceTotalList) {
            // Entries that are null or have a null device id are skipped, not reported.
            if (devicePojo != null && devicePojo.getDeviceId()!=null) {
                //不添加已初验设备
                if(!devicePojo.hasStartCheck()){
                    //只添加选中的设备
                    if(devicePojo.isChoose()){
                        selectedDeviceList.add(devicePojo);
                    }
                }
            }
        }


        return selectedDeviceList;
    }









    /**
     * @Description  检查待接收设备中的设备是否都已选择验收目录
     * @return 返回布尔值，true 代表已经都有验收目录了。false 代表还存在待选择验收目录的设备
     */
    public boolean  isChooseDeviceHasCatalog () {

        // Starts true, so an empty wait list counts as fully catalogued.
        boolean result=true;

        ArrayList<AL_DeviceBasePojo> devicePojoList = getDeviceWaitReceiveList();
        if(devicePojoList!=null&&devicePojoList.size()>0){

            for (AL_DeviceBasePojo devicePojo : devicePojoList) {
                if (devicePojo != null) {
                    // Null entries are ignored; the first device without a chosen catalog ends the
                    // scan with false.
                    if (devicePojo.isCatalogHasChoose()){

                    }else {
                        result=false;
                        return result;
                    }
                }
            }
        }


        return result;
    }



    /*** 根据条件等 获取 设备集合数据 ***/

    //是否展示选择按钮
    //初始为true ，当显示的设备列表中有未初验且未选择的设备时 返回 false
    public boolean isShowDeviceChoose() {

        //0.显示设为空
        if(getDeviceShowList()==null){
            // A null or empty shown list is treated as all chosen, giving true.
            return true;
        }

        //1.长度为0
        if(getDeviceShowList().size()<=0){
            return true;
        }

        //2. 有一个不是已初验 且选择状态为false
        for (AL_DeviceBasePojo devicePojo : getDeviceShowList()) {
            if (devicePojo != null && devicePojo.getDeviceId()!=null) {
                // Devices already in checking are excluded from the choose test.
                if(devicePojo.hasStartCheck()){
                    continue;
                }
                if(devicePojo.isChoose()){
                    continue;
                }
                // Reaching this line means the device is unchosen, so this always returns false.
                return devicePojo.isChoose();
            }
        }

        //3. 去除为空、已初验的设备后 ，剩下的全都为选择状态
        return true;
    }







    /*** 实体类set方法调用 */

    public void setApplyInfoPojo(AL_ApplyFormListBean applyInfoPojo) {
        // A null argument is ignored and the previous bean is kept.
        if(applyInfoPojo!=null){
            this.applyInfoPojo = applyInfoPojo;
        }
    }



    //设置当前显示的设备集合
    public void setDeviceShowList(ArrayList<AL_DeviceBasePojo> list) {
        if(deviceShowList==null){
            deviceShowList = new ArrayList<>();
        }
        // Without this check, clear() would empty the argument itself before addAll, leaving the
        // list empty.
        if(deviceShowList==list){
            return;
        }
        // The field keeps its own list instance, so later changes to the argument list do not show
        // here.
        deviceShowList.clear();
        if(list!=null){
            deviceShowList.addAll(list);
        }
    }

    //设置 设备集合总数据
    public void setDeviceTotalList(ArrayList<AL_DeviceBasePojo> deviceList) {

        if(deviceTotalList==null){
            deviceTotalList = new ArrayList<>();
        }
        // Same self-assignment guard as the shown list; clearing first would wipe the passed list.
        if(deviceTotalList==deviceList){
            return;
        }
        deviceTotalList.clear();
        if(deviceList!=null){
            deviceTotalList.addAll(deviceList);
        }
    }


}
