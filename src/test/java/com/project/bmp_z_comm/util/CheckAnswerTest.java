/*
 * Tests CheckTaskUtil's rules for a check item's answer and for the results derived from it, under
 * Robolectric so that the AL_ utilities save and read real records. The answer helper puts the
 * same string into both the NG marker and the answer text, so "1=1" and "1=0" pick the qualified
 * and NG branches directly. dataChangeWhenCheckItemAnswerChange is called in turn with an NG
 * answer, a qualified one and null on the same detail, item and backup, so each call has to
 * overwrite what the previous one left. reInitCheckResult is fed NG details saved by ngDetail,
 * whose plan details point at an item of check type 1 or 2.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanDetailUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Check item answers and the results they give: an answer "a=b" is qualified when a equals b,
 * the detail and item take the result (with the only NG reason picked), and the log's result
 * fails on any B-level NG, or on five C-level NGs (one in a complex task).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAnswerTest {

    @Test
    public void answersAreQualifiedNotQualifiedOrNotApplicable() {
        // Answer id 1 with marker "1=1": the two sides match, so it counts as qualified and not as
        // NG.
        assertTrue(CheckTaskUtil.isAnswerResultYes(answer(1, "1=1")));
        assertFalse(CheckTaskUtil.isResultNoQualified(answer(1, "1=1")));
        assertTrue(CheckTaskUtil.isResultNoQualified(answer(2, "1=0")));
        assertFalse(CheckTaskUtil.isAnswerResultYes(answer(2, "1=0")));
        // A "NULL" marker with a nonzero id counts as not applicable.
        assertTrue(CheckTaskUtil.isAnswerResultNone(answer(3, "NULL")));
        // without an answer id it is neither
        assertFalse(CheckTaskUtil.isAnswerResultYes(answer(0, "1=1")) || CheckTaskUtil.isResultNoQualified(answer(0, "1=0")));
    }

    @Test
    public void anAnswerSetsTheResultOfTheDetailAndItem() {
        AL_CheckItemPojo item = new AL_CheckItemPojo();
        AL_CheckLogDetailPojo detail = new AL_CheckLogDetailPojo();
        detail.setCheckPlanDetailId(501);
        detail.setCheckLogId(90);
        AL_CheckLogDetailBackUpPojo backup = new AL_CheckLogDetailBackUpPojo();
        List<BL_PickerPojo> reasons = Collections.singletonList(new BL_PickerPojo("33", "制动器磨损"));

        // An NG answer with a single reason picks that reason: result 2, reason id 33 parsed from
        // the picker's "33", the reason text copied, and item status 3.
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(item, answer(2, "1=0"), reasons, null, detail, backup, false, false);
        assertEquals(2L, detail.getResult());
        assertEquals(33L, detail.getNgReasonId());
        assertEquals("制动器磨损", detail.getNgReason());
        assertEquals(3, item.getStatus());
        // The detail is also saved, so looking it up by plan detail id "501", passed as a string,
        // returns the same result 2.
        assertEquals(2L, AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId("501").getResult());

        // The qualified answer on the same objects gives result 1 and status 2, and clears the NG
        // reason to "" instead of leaving the earlier one in place.
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(item, answer(1, "1=1"), reasons, null, detail, backup, false, false);
        assertEquals(1L, detail.getResult());
        assertEquals("", detail.getNgReason());
        assertEquals(2, item.getStatus());
        // The reform date becomes today's date formatted "yyyy-MM-dd" in the China locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), backup.getReformDate());

        // A null answer resets everything: result 0, status 0 and an empty reform date.
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(item, null, reasons, null, detail, backup, false, false);
        assertEquals(0L, detail.getResult());
        assertEquals(0, item.getStatus());
        assertEquals("", backup.getReformDate());
    }

    @Test
    public void theLogFailsOnABLevelNgOrOnFiveCLevelOnes() {
        // Log id 0 gives null, not a result.
        assertNull(CheckTaskUtil.reInitCheckResult(0, false));
        List<AL_CheckItemPojo> items = new ArrayList<>();
        items.add(item(1, 1));
        items.add(item(2, 2));
        // Item 1 has check type 1 and item 2 has check type 2; the NG details below reach them
        // through their plan details.
        AL_CheckItemUtil.getInstance().saveCheckItemList(items, 8001L);
        long detailId = 700;
        // Four NG details of item 2 in log 91. Because detailId is pre-incremented from 700, their
        // ids are 701 to 704.
        for (int i = 0; i < 4; i++) {
            ngDetail(++detailId, 2, 91);
        }
        // Four type-2 NGs: a normal task still gets result 1, while the complex flag gives 2,
        // since there one is enough.
        assertEquals(Integer.valueOf(1), CheckTaskUtil.reInitCheckResult(91, false));
        assertEquals(Integer.valueOf(2), CheckTaskUtil.reInitCheckResult(91, true));
        // The fifth type-2 NG (id 705) reaches five, so log 91 now fails even without the complex
        // flag.
        ngDetail(++detailId, 2, 91);
        assertEquals(Integer.valueOf(2), CheckTaskUtil.reInitCheckResult(91, false));
        // A single NG of item 1 (type 1) in a separate log, 92, fails that log on its own.
        ngDetail(++detailId, 1, 92);
        assertEquals(Integer.valueOf(2), CheckTaskUtil.reInitCheckResult(92, false));
    }

    /**
     * The plan detail carries the item id, so the NG detail's item, and with it the check type,
     * can be found from the plan detail id both records share.
     */
    private static void ngDetail(long id, long itemId, long checkLogId) {
        AL_CheckPlanDetailPojo planDetail = new AL_CheckPlanDetailPojo();
        planDetail.setCheckPlanDetailId(id);
        planDetail.setItemId(itemId);
        AL_CheckPlanDetailUtil.getInstance().saveCheckPlanDetailPojo(planDetail);
        AL_CheckLogDetailPojo detail = new AL_CheckLogDetailPojo();
        detail.setCheckPlanDetailId(id);
        detail.setCheckLogId(checkLogId);
        detail.setResult(2);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(detail, false);
    }

    private static AL_CheckItemPojo item(long id, long checkType) {
        AL_CheckItemPojo item = new AL_CheckItemPojo();
        item.setItemId(id);
        item.setCheckType(checkType);
        return item;
    }

    /**
     * The same string is used for the NG marker and the answer text.
     */
    private static AL_CheckItemAnswerPojo answer(int id, String ng) {
        AL_CheckItemAnswerPojo answer = new AL_CheckItemAnswerPojo();
        answer.setItemAnswerId(id);
        answer.setIsNgAnswer(ng);
        answer.setAnswer(ng);
        return answer;
    }
}
