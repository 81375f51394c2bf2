/*
 * Exercises LaPIUtil's marker definitions, reference replacement and range check. The markers come
 * from define:…end; entries in the code string, with braces as the default. Replacement runs on
 * its own thread with a time limit. The range message is built from a list of page items, inputs
 * and otherwise.
 */
package com.project.zz_applibrary.util;

import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Field rules of the dynamic forms: the reference markers a field definition may redefine, and the
 * message listing inputs that break their range before a save.
 */
@RunWith(RobolectricTestRunner.class)
public class LaPIUtilTest {

    @Test
    public void definitionsRedefineTheReferenceMarkersAndAreCutFromTheCode() {
        // The two define:…end; entries set the start marker to << and the end marker to >>;
        // clearDefineStr drops them and leaves the expression.
        String code = "define:{=<<end;define:}=>>end;<<speed.value>>*2";
        assertEquals("<<", LaPIUtil.getDefineStartStr(code));
        assertEquals(">>", LaPIUtil.getDefineEndStr(code));
        assertEquals("<<speed.value>>*2", LaPIUtil.clearDefineStr(code));
        // without a definition the braces stay and the code is untouched
        assertEquals("{", LaPIUtil.getDefineStartStr("{a.b}+1"));
        // A definition of something other than the markers leaves the default end marker }.
        assertEquals("}", LaPIUtil.getDefineEndStr("define:x=1end;{a}"));
        assertEquals("{a.b}+1", LaPIUtil.clearDefineStr("{a.b}+1"));
    }

    /** A bound object of the script's reference pool. */
    static class Dev {
        /**
         * The value the reference dev.speed resolves to.
         */
        String speed = "2.5";
    }

    @Test
    public void aReferenceWithSpacesInsideItsMarkersIsReplaced() throws Exception {
        String[] result = new String[1];
        // Runs on a daemon thread joined for at most ten seconds, so a hang fails the assertion
        // with null instead of stalling the run; the map binds dev to a Dev object.
        Thread replace = new Thread(() -> result[0] = LaPIUtil.<Object>initJspStr("{ dev.speed }*2",
                Collections.<String, Object>singletonMap("dev", new Dev()), null, 30300));
        replace.setDaemon(true);
        replace.start();
        replace.join(10000);
        assertEquals("2.5*2", result[0]);
    }

    @Test
    public void limitJudgeListsOnlyTheInputsOutOfRange() {
        List<AL_PageItemPojo<Object>> items = new ArrayList<>(Arrays.asList(
                input("额定载重", 100f, 2000f, "50"),
                input("速度", null, 2.5f, "3"),
                input("层数", 2f, null, "1"),
                input("跨度", 1f, 9f, "5"),
                input("备注", null, null, "x"),
                new AL_PITxtPojo<>()));
        // Breaches are numbered in list order; min alone reads 不低于, max alone 不超过, both give a
        // range, and in-range, unlimited or non-input items (跨度 5 in 1 to 9, 备注, the text item)
        // are left out; limits print as floats, so 100 shows as 100.0.
        assertEquals("【1】额定载重的值应在范围内:(100.0,2000.0)；当前为:50\n"
                + "【2】速度的值应不超过:2.5；当前为:3\n"
                + "【3】层数的值应不低于:2.0；当前为:1", LaPIUtil.limitJudge(items));

        // past ten breaches the list is cut
        List<AL_PageItemPojo<Object>> many = new ArrayList<>();
        // Twelve breaches: only v0 to v9 are listed, then a last line ...等.
        for (int i = 0; i < 12; i++) {
            many.add(input("v" + i, null, 1f, "2"));
        }
        assertTrue(LaPIUtil.limitJudge(many).endsWith("【10】v9的值应不超过:1.0；当前为:2\n...等"));
        // An empty list gives an empty message.
        assertEquals("", LaPIUtil.limitJudge(new ArrayList<>()));
    }

    private static AL_PIInputPojo<Object> input(String title, Float min, Float max, String value) {
        AL_PIInputPojo<Object> pojo = new AL_PIInputPojo<>();
        pojo.setTitleStr(title);
        pojo.setInputMinMax(min, max);
        pojo.setContentStr(value);
        return pojo;
    }
}
