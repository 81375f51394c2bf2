/*
 * Checks which fields DevicePiUtil's page-item builders put on the device detail page and which
 * area ids CommDeviceUtil's fill methods report. Each builder gets an edit flag, a number, a
 * check-type list and a rectify list. The count helper tallies items by bind property, so a
 * field's presence or removal can be checked by name. CommDeviceUtil's methods are called again
 * and again on the same two sets, ids and valued; each call replaces their contents, so each
 * assertion reflects only the latest call.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Which device fields the device detail page shows: the page-item lists of DevicePiUtil (a field
 * named in the check type's limit list, else in the rectify list, is left out) and the shown and
 * filled area ids of CommDeviceUtil.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFieldsTest {

    @Test
    public void pageItemsLeaveOutTheFieldsTheCheckTypeOrElseTheRectifyListNames() {
        // With the flag true and both lists empty, the full list has each of the three fields
        // exactly once. Every item follows the flag and is editable.
        List<AL_PageItemPojo<LaDeviceBase>> all = DevicePiUtil.initDeviceDetailManagePiListVps(true, 6, "", "");
        assertTrue(count(all, "useCompany") == 1 && count(all, "deviceName") == 1 && count(all, "productNo") == 1);
        for (AL_PageItemPojo<LaDeviceBase> item : all) {
            assertTrue(item.isEdit());
        }

        // the check type's list wins: the rectify list is not read then
        List<AL_PageItemPojo<LaDeviceBase>> byCheckType = DevicePiUtil.initDeviceDetailManagePiListVps(false, 6, "useCompany,deviceName", "productNo");
        assertEquals(all.size() - 2, byCheckType.size());
        assertEquals(0, count(byCheckType, "useCompany") + count(byCheckType, "deviceName"));
        assertEquals(1, count(byCheckType, "productNo"));
        for (AL_PageItemPojo<LaDeviceBase> item : byCheckType) {
            assertFalse(item.isEdit());
        }

        // without a check type the rectify list limits
        List<AL_PageItemPojo<LaDeviceBase>> byRectify = DevicePiUtil.initDeviceDetailManagePiListVps(true, 6, "", "productNo");
        assertEquals(all.size() - 1, byRectify.size());
        assertEquals(0, count(byRectify, "productNo"));

        // the lift list keys some fields by their area id
        List<AL_PageItemPojo<LaDeviceBase>> lift = DevicePiUtil.initDeviceDetailManagePiListLfn(true, 1, "", "");
        List<AL_PageItemPojo<LaDeviceBase>> liftNoLoad = DevicePiUtil.initDeviceDetailManagePiListLfn(true, 1, "bmp_adti_rated_load_area", "");
        assertEquals(1, count(lift, "ratedLoad"));
        assertEquals(0, count(liftNoLoad, "ratedLoad"));
        assertEquals(lift.size() - 1, liftNoLoad.size());
    }

    @Test
    public void areaIdsAreShownUnlessHiddenAndFilledOnlyWithAValue() {
        // ids collects the area ids shown; valued collects those whose field has a value.
        Set<String> ids = new HashSet<>();
        Set<String> valued = new HashSet<>();
        AL_DevicePojo lift = new AL_DevicePojo();
        lift.setRatedLoad("1000");
        lift.setDoorDirection("左开");
        // The hide list ends in a comma. Rated load is hidden even though its value is set, so it
        // is in neither set. Door direction is shown and valued, rated speed is shown without a
        // value.
        CommDeviceUtil.initDeviceTechnologyInfoIdsExceptHide(ids, valued, "bmp_adti_rated_load_area,", lift);
        assertFalse(ids.contains("bmp_adti_rated_load_area"));
        assertFalse(valued.contains("bmp_adti_rated_load_area"));
        assertTrue(ids.contains("bmp_adti_open_door_direction_area") && valued.contains("bmp_adti_open_door_direction_area"));
        assertTrue(ids.contains("bmp_adti_rated_speed_area"));
        assertFalse(valued.contains("bmp_adti_rated_speed_area"));
        int shown = ids.size();

        // a new call replaces both sets; no record means nothing is filled
        CommDeviceUtil.initDeviceTechnologyInfoIdsExceptHide(ids, valued, "", null);
        assertEquals(shown + 1, ids.size());
        assertTrue(valued.isEmpty());

        // the site-lift variant lists what to show; blank shows all, ",,," shows none
        AL_DeviceLgdPojo site = new AL_DeviceLgdPojo();
        site.setProjectName("一期");
        // For the Lgd variant the list names what to show. Only projectName is listed, and it is
        // valued because the record sets it.
        CommDeviceUtil.initDeviceLgdInfoIdsByShow(ids, valued, "projectName", site);
        assertEquals(1, ids.size());
        assertTrue(valued.contains("projectName"));
        // A blank list shows every field, including propertyCompanyName. valued still holds only
        // projectName, the one value the record has.
        CommDeviceUtil.initDeviceLgdInfoIdsByShow(ids, valued, "", site);
        assertTrue(ids.contains("propertyCompanyName") && ids.size() > 1);
        assertEquals(1, valued.size());
        // ",,," names no field, so nothing is shown.
        CommDeviceUtil.initDeviceLgdInfoIdsByShow(ids, valued, ",,,", site);
        assertTrue(ids.isEmpty());

        // each field is filled by its own value
        AL_DeviceLgdPojo hoist = new AL_DeviceLgdPojo();
        hoist.setHoistNumber("2");
        hoist.setInstallDirector("王");
        // All three listed ids are shown, but only the two with values set are valued; capacity
        // has none.
        CommDeviceUtil.initDeviceLgdInfoIdsByShow(ids, valued, "hoistNumber,capacity,installDirector", hoist);
        assertEquals(3, ids.size());
        assertTrue(valued.contains("hoistNumber") && valued.contains("installDirector"));
        assertFalse(valued.contains("capacity"));
    }

    @Test
    public void theIndustrialPipePageTitlesEachFieldByItsOwnName() {
        // Each field's title is checked against its own bind property, and installCompany must
        // appear exactly once.
        List<AL_PageItemPojo<LaDeviceBase>> items = DevicePiUtil.initDeviceDetailManagePiListPpi(true, 6, "", "");
        for (AL_PageItemPojo<LaDeviceBase> item : items) {
            if ("installCompany".equals(item.getBindProperty())) {
                assertEquals("安装单位:", item.getTitleStr());
            }
            if ("designUnit".equals(item.getBindProperty())) {
                assertEquals("设计单位:", item.getTitleStr());
            }
        }
        assertEquals(1, count(items, "installCompany"));
    }

    /**
     * Counts the items bound to the property; gives 0 when none is.
     */
    private static int count(List<AL_PageItemPojo<LaDeviceBase>> items, String property) {
        int n = 0;
        for (AL_PageItemPojo<LaDeviceBase> item : items) {
            if (property.equals(item.getBindProperty())) {
                n++;
            }
        }
        return n;
    }
}
