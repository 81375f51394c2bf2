package com.project.zz_applibrary.generate;

import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiIncPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiPicPojo;
import com.project.zz_applibrary.generate.pojo.generateItemPojo.LaGiRanPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The quick value generation of the table input: counting up, random values in a range on a step,
 * and random picks from entered values, the last two run through their dynamic expressions.
 */
@RunWith(RobolectricTestRunner.class)
public class LaGiRulesTest {

    @Test
    public void countsUpInTheChosenFormat() {
        LaGiIncPojo inc = new LaGiIncPojo("序号生成", 10401).setConfig(1D, 1D);
        inc.setFormatChoose(LaGiUtil.GI_DIGIT_ZERO);
        assertEquals(Arrays.asList("1", "2", "3"), inc.generateMul(3));
        // An unknown format code falls back to one decimal place.
        assertEquals(LaGiUtil.GI_DIGIT_ONE, inc.setFormatChoose(99999).getFormatChoose());
    }

    @Test
    public void randomValuesStayOnTheStepsAndPicksStayInTheEnteredValues() {
        LaGiRanPojo ran = new LaGiRanPojo("随机数", 10404);
        ran.setStart(1);
        ran.setEnd(5);
        ran.setStep(2);
        ran.setFormatChoose(LaGiUtil.GI_DIGIT_ZERO);
        assertEquals("AL_ExtraInputDefault.valueInScopeWithStep(1,5,2,#)", ran.getGiFormat());
        for (String value : ran.generateMul(30)) {
            assertTrue(value, Arrays.asList("1", "3", "5").contains(value));
        }

        LaGiPicPojo pic = new LaGiPicPojo("选择", 10405);
        pic.getData().addAll(Arrays.asList("√", "×", "/"));
        List<String> picked = pic.generateMul(30);
        assertEquals(30, picked.size());
        assertTrue(pic.getData().containsAll(picked));
    }
}
