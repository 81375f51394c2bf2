/*
 * Checks the string helpers of LbStrUtil and BL_StringUtil one rule at a time with literal inputs.
 */
package com.project.zz_baselibrary.common.util;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The string rules of LbStrUtil and BL_StringUtil: "null" text counts as blank, comma-merged
 * strings match whole items, parsing falls back to defaults.
 */
public class LbStrUtilTest {

    @Test
    public void blankRulesTreatNullTextAsBlank() {
        // Surrounding spaces are trimmed before the text is compared with null text, yet
        // toValidStr returns valid text untrimmed.
        assertTrue(LbStrUtil.isBlank(" null "));
        assertTrue(LbStrUtil.isBlank("   "));
        assertEquals(" a ", LbStrUtil.toValidStr(" a "));
        assertEquals("", LbStrUtil.toValidStr("null"));
        assertFalse(BL_StringUtil.isValidString("null"));
        assertEquals("暂无", BL_StringUtil.toShowText(" "));
    }

    @Test
    public void mergedStringsMatchWholeItemsAndKeepNoDuplicates() {
        // Empty and null items are skipped both when merging and when splitting.
        assertEquals("a,b", LbStrUtil.mergeStr(Arrays.asList("a", "", null, "b")));
        assertEquals(Arrays.asList("a", "b"), LbStrUtil.splitToList("a,,b,null"));
        // Membership compares whole comma items, so ab is not found inside abc.
        assertFalse(LbStrUtil.isInMergeStr("abc,d", "ab"));
        assertTrue(LbStrUtil.isInMergeStr("abc,d", "d"));
        assertEquals("a,b", LbStrUtil.mergeStrAppend("a,b", "b"));
        assertEquals("a,b,c", LbStrUtil.mergeStrAppend("a,b", "c"));
        // Removing a drops every equal item and the empty item, which leaves only ab.
        assertEquals("ab", LbStrUtil.mergeStrRemove("a,ab,,a", "a"));
    }

    @Test
    public void numbersFallBackToDefaults() {
        // Decimal text is truncated for an int, but for a long the test expects the default 9
        // rather than 12.
        assertEquals(12, LbStrUtil.getIntFromStr("12.9"));
        assertEquals(7, LbStrUtil.getIntFromStr("x", 7));
        assertEquals(3.5f, LbStrUtil.getFloatFromStr("null", 3.5f), 0f);
        // The first signed number in the text is taken and the trailing 3 is ignored.
        assertEquals(-12.5, LbStrUtil.extractNumFromStr("abc-12.5kg3"), 0);
        assertEquals(9L, LbStrUtil.getLongFromStr("12.5", 9L));
    }

    @Test
    public void passwordNeedsThreeKindsOfCharacters() {
        // Lower case, upper case and digits together pass, and two kinds fail. aB1 also fails
        // although it has all three kinds, so a minimum length applies too.
        assertTrue(BL_StringUtil.isValidPassWord("abcD1234"));
        assertFalse(BL_StringUtil.isValidPassWord("abcd1234"));
        assertFalse(BL_StringUtil.isValidPassWord("aB1"));
        // Parts compare as numbers, so 10 beats 9; equal versions give false.
        assertTrue(BL_StringUtil.versionCompare("1.10.0", "1.9.9"));
        assertFalse(BL_StringUtil.versionCompare("1.9.9", "1.9.9"));
    }
}
