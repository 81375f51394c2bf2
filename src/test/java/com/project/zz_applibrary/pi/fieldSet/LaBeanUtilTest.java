/*
 * Checks the reflective field rules on a small Device record that extends Base. The ordering test
 * reads LaReflexUtil's field list. The diff test feeds two records to LaBeanUtil and applies each
 * returned LaFieldMatch to a third copy. The recognition tests build a match from a map keyed by
 * display name and apply it back to the record. Within each test the matches are applied in turn
 * to the same record, so later assertions see the values earlier applies wrote.
 */
package com.project.zz_applibrary.pi.fieldSet;

import com.project.zz_applibrary.pi.base.pojo.field.LaFieldMatchMerge;
import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaMerge;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaSort;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The field set rules: fields are listed in LaSort order with the parent's first, changes between
 * two records come out per annotated field (numbers compared in their format, merged fields as one),
 * and recognised text is split into the merged fields and written back.
 */
@RunWith(RobolectricTestRunner.class)
public class LaBeanUtilTest {

    /**
     * Parent class whose field has LaSort 9 against Device's 1, so the order test can show that
     * sort value decides ahead of parent-first declaration.
     */
    public static class Base {
        @LaSort(sort = 9)
        @LaFieldName(name = "编号")
        String code = "";
    }

    /**
     * Holds one sorted plain field, one number field compared by its format, and one merged field
     * whose value is split into width and height.
     */
    public static class Device extends Base {
        @LaSort(sort = 1)
        @LaFieldName(name = "名称")
        String name = "";
        @LaNum(format = "#.#")
        @LaFieldName(name = "载重")
        String load = "";
        /**
         * Marks, target fields and input types pair up by index; in the test below "2.50x4m" gives
         * width 2.5 and height 4.
         */
        @LaFieldName(name = "规格")
        @LaMerge(markArray = {"x", "m"}, fieldArray = {"width", "height"}, typeArray = {LaTypeInput.NUM_ONE, LaTypeInput.TEXT})
        String size = "";
        String width = "";
        String height = "";
    }

    /**
     * Fixes code and height, so two records from this helper differ only in the three arguments.
     */
    private static Device device(String name, String load, String width) {
        Device device = new Device();
        device.code = "D1";
        device.name = name;
        device.load = load;
        device.width = width;
        device.height = "3";
        return device;
    }

    @Test
    public void fieldsFollowSortThenParentFirstDeclarationOrder() {
        List<String> names = new ArrayList<>();
        for (Field field : LaReflexUtil.getClazzFieldList(Device.class)) {
            names.add(field.getName());
        }
        // name (sort 1) comes before code (sort 9) even though code is declared in the parent; for
        // the unsorted fields only their relative order is checked.
        assertEquals(names.indexOf("name"), 0);
        assertEquals(names.indexOf("code"), 1);
        assertTrue(names.indexOf("load") < names.indexOf("size"));
        assertTrue(names.indexOf("width") < names.indexOf("height"));

        Device device = new Device();
        LaReflexUtil.setProperty(device, "code", "D9");
        assertEquals("D9", LaReflexUtil.getPropertyStr(device, "code"));
        // Setting an unknown property is tolerated, and reading it back yields an empty string.
        LaReflexUtil.setProperty(device, "unknown", "x");
        assertEquals("", LaReflexUtil.getPropertyStr(device, "unknown"));
    }

    @Test
    public void diffReportsChangedFieldsAndAppliesThem() {
        Device before = device("曳引机", "2.00", "1.5");
        Device after = device("电梯", "2", "2.5");
        // The two records differ in name, in load only by trailing zeros, and in width, one of the
        // fields merged into size.
        List<LaFieldMatch> diff = LaBeanUtil.getFieldDiffListAll(before, after);
        List<String> codes = new ArrayList<>();
        for (LaFieldMatch match : diff) {
            codes.add(match.getFieldCode());
        }
        // The load is the same number in its format, so only the name and the merged size changed.
        Collections.sort(codes);
        // Width's change is reported under size, not as its own entry.
        assertEquals("[name, size]", codes.toString());

        // Applying the diff to a fresh copy of before must reproduce after: each apply returns
        // true, and the merged change writes width while height keeps the helper's 3.
        Device target = device("曳引机", "2.00", "1.5");
        for (LaFieldMatch match : diff) {
            assertTrue(match.applyResult(target));
        }
        assertEquals("电梯", target.name);
        assertEquals("2.5", target.width);
        assertEquals("3", target.height);
    }

    @Test
    public void recognisedTextIsSplitIntoMergedFields() {
        Device device = device("电梯", "2", "1.5");
        // Recognised text is looked up by the field's LaFieldName, so the map key is the display
        // name 规格, not the field code.
        LaFieldMatch match = LaBeanUtil.getFieldMatchPojo(device, "size",
                Collections.singletonMap("规格", "2.50x4m"));
        assertTrue(match instanceof LaFieldMatchMerge);
        assertTrue(match.isHasMatched());
        assertTrue(match.applyResult(device));
        assertEquals("2.5", device.width);
        assertEquals("4", device.height);

        // Text with neither mark cannot be split: no hit, a tip, and a refused apply that leaves
        // width at the 2.5 set above.
        LaFieldMatch failed = LaBeanUtil.getFieldMatchPojo(device, "size",
                Collections.singletonMap("规格", "无法识别"));
        assertFalse(failed.isHasMatched());
        assertEquals("信息未匹配", failed.getMatchTips());
        assertFalse(failed.applyResult(device));
        assertEquals("2.5", device.width);
    }

    @Test
    public void recognisedZeroAndNegativeNumbersAreTaken() {
        Device device = device("电梯", "2", "1.5");
        LaFieldMatch zero = LaBeanUtil.getFieldMatchPojo(device, "load",
                Collections.singletonMap("载重", "0"));
        // The tip is the assertion message, so a failure shows why the zero was rejected.
        assertTrue(zero.getMatchTips(), zero.isHasMatched());
        assertTrue(zero.applyResult(device));
        assertEquals("0", device.load);

        // no min on the annotation: the range has no lower bound
        LaFieldMatch negative = LaBeanUtil.getFieldMatchPojo(device, "load",
                Collections.singletonMap("载重", "-1.5"));
        assertTrue(negative.getMatchTips(), negative.isHasMatched());
        assertTrue(negative.applyResult(device));
        assertEquals("-1.5", device.load);
    }
}
