/*
 * Checks pojo behaviour directly, with no screens. LaFilePojo builds its download address from
 * busId and type or parses them out of a given link, and allows an upload only with both keys and
 * an existing local file. Person entries compare by id, and plan people lists survive being set
 * back from their own getters.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the pojos that the file and assignment screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LaPojoRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileDownloadAddressAndUploadState() throws Exception {
        // With a busId and type, the download URL is built from them; getFileDownUrl(true) adds
        // isReGen=1.
        LaFilePojo built = new LaFilePojo().resetNetInfo("12", "doc");
        assertTrue(built.isFileNetValid());
        assertTrue(built.getFileDownUrl().endsWith("/api/elev-file/download/file?busId=12&type=doc"));
        assertTrue(built.getFileDownUrl(true).endsWith("&isReGen=1"));

        // A given link wins, and its busId and type fill the missing keys.
        LaFilePojo linked = new LaFilePojo().resetNetInfo("http://host/file/a.pdf?busId=7&type=report");
        // From a full link, busId and type come from its query and the file name from the last
        // path segment.
        assertEquals("7", linked.getFileBusId());
        assertEquals("report", linked.getFileBusType());
        assertEquals("a.pdf", linked.getFileName());

        // Upload needs both keys and a local file that exists.
        File local = folder.newFile("photo.jpg");
        // A local path alone cannot upload; adding busId and type allows it, and deleting the file
        // blocks it again, so existence is checked on each call.
        LaFilePojo upload = new LaFilePojo().resetLocalInfo(local.getPath());
        assertFalse(upload.isFileNetUpload());
        upload.setFileBusId("12").setFileBusType("doc");
        assertTrue(upload.isFileNetUpload());
        assertTrue(local.delete());
        assertFalse(upload.isFileNetUpload());
    }

    @Test
    public void reloadedPersonsMatchTheChosenOnesById() {
        AL_CheckPersonListPojo chosen = new AL_CheckPersonListPojo();
        chosen.setId("1001");
        chosen.setChoose(true);
        AL_CheckPersonListPojo reloaded = new AL_CheckPersonListPojo();
        reloaded.setId("1001");
        AL_CheckPersonListPojo other = new AL_CheckPersonListPojo();
        other.setId("1002");
        List<AL_CheckPersonListPojo> kept = new ArrayList<>(Arrays.asList(chosen));
        // contains uses equals, so the reloaded entry with the same id matches the chosen one even
        // though only the chosen one has the choose flag set.
        assertTrue(kept.contains(reloaded));
        assertFalse(kept.contains(other));
        // Only an explicit "0" refuses assignment.
        assertTrue(reloaded.isAllowAssign());
    }

    @Test
    public void aPlansOwnPeopleListSetBackKeepsItsPeople() {
        AL_CheckTaskDetailBean.AL_CheckPlan plan = new AL_CheckTaskDetailBean.AL_CheckPlan();
        plan.getOtherByList().add(new AL_CheckPersonPojo());
        // Setting a list back from its own getter must keep its one entry, both on the plan bean
        // and on AL_CheckPlanPojo.
        plan.setOtherByList(plan.getOtherByList());
        assertEquals(1, plan.getOtherByList().size());

        AL_CheckPlanPojo planPojo = new AL_CheckPlanPojo();
        planPojo.setPlanOtherByList(plan.getOtherByList());
        planPojo.setPlanOtherByList(planPojo.getPlanOtherByList());
        assertEquals(1, planPojo.getPlanOtherByList().size());
    }
}
