/*
 * Checks ByteUtils conversions, PageBoundsUtils bound rules and PrintImageUtils crop offsets with
 * fixed numbers.
 */
package com.melbebex.www.jcprintersdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Byte conversions, page bounds and crop offsets the print tasks rely on.
 */
public class PrintUtilsTest {

    @Test
    public void bytesConvert() {
        // Bytes read big-endian: 0x01 0x02 is 1 × 256 + 2 = 258.
        assertEquals(258, ByteUtils.bytesToInt(new byte[]{0x01, 0x02}));
        // Only the last four bytes count.
        assertEquals(0x02030405, ByteUtils.bytesToInt(new byte[]{0x01, 0x02, 0x03, 0x04, 0x05}));
        assertEquals(0, ByteUtils.bytesToInt(null));
        assertEquals(255, ByteUtils.toUnsigned((byte) -1));
        assertArrayEquals(new byte[]{(byte) 0xAB, (byte) 0xCD}, ByteUtils.hexToBytes("abcd"));
    }

    @Test
    public void bytesFrom0x80UpConvertUnsigned() {
        assertEquals(255, ByteUtils.bytesToInt(new byte[]{(byte) 0xFF}));
        // Each byte counts unsigned, so 0x80 0xFF gives 0x80FF instead of a negative value.
        assertEquals(0x80FF, ByteUtils.bytesToInt(new byte[]{(byte) 0x80, (byte) 0xFF}));
    }

    @Test(expected = NumberFormatException.class)
    public void hexNeedsWholeWords() {
        // Two characters, the length of one byte, are refused here, while the four characters abcd
        // convert.
        ByteUtils.hexToBytes("ab");
    }

    @Test
    public void pageBoundsSwapAtRightAngles() {
        // A bitmap reaching the page edge already counts as out.
        assertTrue(PageBoundsUtils.isOutOfPageBounds(0, 0, 0, 100, 10, 50, 100));
        // The same bitmap one pixel narrower stays inside the page.
        assertFalse(PageBoundsUtils.isOutOfPageBounds(0, 0, 0, 99, 10, 50, 100));
        // At 90 degrees a 60 by 10 bitmap is out, as its sides are checked against the page sides
        // swapped.
        assertTrue(PageBoundsUtils.isOutOfPageBounds(90, 0, 0, 60, 10, 50, 100));
        // A negative x is out at 180 degrees.
        assertTrue(PageBoundsUtils.isOutOfPageBounds(180, -1, 0, 1, 1, 50, 100));
        // At 45 degrees even a 500 by 500 bitmap is not out, so only right angles are checked.
        assertFalse(PageBoundsUtils.isOutOfPageBounds(45, 0, 0, 500, 500, 50, 100));
    }

    @Test
    public void cropOffsetByAlignment() {
        // Center takes half the excess: (400 − 384) / 2 = 8, 17 / 2 gives 9, and a narrower page
        // gives (300 − 384) / 2 = −42.
        assertEquals(8, PrintImageUtils.computeCropOffset(0, 400, 0, PrintImageUtils.ALIGN_CENTER, 384));
        assertEquals(9, PrintImageUtils.computeCropOffset(0, 401, 0, PrintImageUtils.ALIGN_CENTER, 384));
        assertEquals(-42, PrintImageUtils.computeCropOffset(0, 300, 0, PrintImageUtils.ALIGN_CENTER, 384));
        // Right takes the whole excess, 16, but a narrower page gives 0 rather than a negative
        // offset.
        assertEquals(16, PrintImageUtils.computeCropOffset(0, 400, 0, PrintImageUtils.ALIGN_RIGHT, 384));
        assertEquals(0, PrintImageUtils.computeCropOffset(0, 300, 0, PrintImageUtils.ALIGN_RIGHT, 384));
        // At 90 and 270 degrees the page height is measured instead.
        assertEquals(16, PrintImageUtils.computeCropOffset(270, 0, 400, PrintImageUtils.ALIGN_LEFT, 384));
    }
}
