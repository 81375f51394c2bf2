/*
 * Turns a page bitmap into printer packets: createImageData packs each row into bits, merges runs
 * of blank or identical rows when compressing, and groups packets into bands; parsePageImage first
 * trims blank rows at the top and bottom. buildPageImage and createLineBytes produce the same
 * band, line and byte structure from packets built elsewhere, and every packet goes through one
 * framing routine.
 */
package com.melbebex.www.jcprintersdk.printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图像数据分包：把一页的像素按行编码成打印数据包，再按段（band）分组。
 * <p>
 * Pixels come one byte each, row by row; a byte of 0 is a printed dot (the reverse with invert).
 * A row is sent as 0x55 0x55 0x85, length, row number (2 bytes), the dot counts of the row's
 * three thirds, repeat count, the row's dots packed 8 per byte from the left (maxWidth dots
 * wide), XOR, 0xAA 0xAA. Blank rows are sent as 0x55 0x55 0x84, 3, row number (2 bytes), count of
 * blank rows, XOR, 0xAA 0xAA.
 */
public class PacketFactory {

    public static final int CMD_ROW = 0x85;
    public static final int CMD_BLANK_ROWS = 0x84;

    /**
     * 生成一页的打印数据
     *
     * @param data       像素数据，width × height 字节
     * @param width      图像宽度（点）
     * @param height     图像高度（点）
     * @param bandHeight 每段的行数，每段发送完后等待打印机确认
     * @param maxWidth   打印头宽度（点）
     * @param invert     为true时非0字节为打印点
     * @param compress   为true时连续空白行合并为一个包，连续相同的行用重复次数发送
     */
    public static PageImageData createImageData(byte[] data, int width, int height, int bandHeight, int maxWidth, boolean invert, boolean compress) {
        // Bytes per packed row, rounded up: a 384-dot head gives 48 bytes and a 390-dot head gives
        // 49.
        int rowBytes = (maxWidth + 7) / 8;
        List<PageImageData.BandData> bands = new ArrayList<>();
        // bandHeight must be positive, or bandStart never advances; 100 rows with bandHeight 40
        // give bands 0-39, 40-79 and 80-99.
        for (int bandStart = 0; bandStart < height; bandStart += bandHeight) {
            int bandEnd = Math.min(height, bandStart + bandHeight);
            List<byte[]> lines = new ArrayList<>();
            int y = bandStart;
            while (y < bandEnd) {
                byte[] row = packRow(data, width, y, rowBytes, invert);
                int count = 1;
                if (isBlank(row)) {
                    if (compress) {
                        // Runs stop at the band end, so a packet never spans two bands, and at 255
                        // because the count is sent in one byte.
                        while (y + count < bandEnd && count < 255 && isBlank(packRow(data, width, y + count, rowBytes, invert))) {
                            count++;
                        }
                    }
                    lines.add(blankRowsPacket(y, count));
                } else {
                    if (compress) {
                        // Rows are compared after packing, so pixels beyond maxWidth do not break
                        // a run of identical rows.
                        while (y + count < bandEnd && count < 255 && Arrays.equals(row, packRow(data, width, y + count, rowBytes, invert))) {
                            count++;
                        }
                    }
                    lines.add(rowPacket(y, count, row));
                }
                y += count;
            }
            PageImageData.BandData band = new PageImageData.BandData();
            band.lines = new PageImageData.LineData[lines.size()];
            for (int i = 0; i < lines.size(); i++) {
                band.lines[i] = new PageImageData.LineData();
                band.lines[i].lineBytes = lines.get(i);
            }
            bands.add(band);
        }
        PageImageData imageData = new PageImageData();
        imageData.width = width;
        imageData.height = height;
        imageData.bands = bands.toArray(new PageImageData.BandData[0]);
        return imageData;
    }

    /**
     * 生成去掉首尾空白行的打印数据；空白行由打印机按页头大小走纸
     *
     * @param needHeader 为true时去掉开头的空白行
     * @param needFooter 为true时去掉结尾的空白行
     */
    public static PageImageData parsePageImage(byte[] data, int width, int height, int bandHeight, int maxWidth, boolean needHeader, boolean needFooter) {
        // Edge sizes are measured over data.length / width rows, which matches height only when
        // data holds exactly width × height bytes.
        int first = needHeader ? computeHeaderSize(data, width) : 0;
        int last = needFooter ? height - computeFooterSize(data, width) : height;
        // An all-blank page gives header and footer both equal to height, so last is 0 and the
        // result has height 0 and no bands.
        if (last <= first) {
            return createImageData(new byte[0], width, 0, bandHeight, maxWidth, false, true);
        }
        // Only kept rows are copied, so row numbers in the packets count from the first kept row,
        // not from the top of the page.
        byte[] rows = Arrays.copyOfRange(data, first * width, last * width);
        // Trimmed pages are always packed with zero bytes as dots and with compression on.
        return createImageData(rows, width, last - first, bandHeight, maxWidth, false, true);
    }

    /**
     * 开头连续空白行的行数
     */
    public static int computeHeaderSize(byte[] data, int width) {
        // A non-positive width gives 0 rows instead of dividing by zero.
        int height = width <= 0 ? 0 : data.length / width;
        int rows = 0;
        // Rows 0 and 1 blank and row 2 with a dot give 2.
        while (rows < height && isBlankRow(data, width, rows)) {
            rows++;
        }
        return rows;
    }

    /**
     * 结尾连续空白行的行数
     */
    public static int computeFooterSize(byte[] data, int width) {
        int height = width <= 0 ? 0 : data.length / width;
        int rows = 0;
        while (rows < height && isBlankRow(data, width, height - 1 - rows)) {
            rows++;
        }
        return rows;
    }

    /**
     * 空白行数据包
     *
     * @param count  空白行数
     * @param rowHigh 起始行号高字节
     * @param rowLow  起始行号低字节
     */
    public static List<Byte> createLineBytes(int count, byte rowHigh, byte rowLow) {
        // The two bytes rebuild the row number, so 0x01 and 0x2C give row 300; masking stops a
        // negative byte from sign-extending.
        byte[] packet = blankRowsPacket(((rowHigh & 0xFF) << 8) | (rowLow & 0xFF), count);
        List<Byte> bytes = new ArrayList<>(packet.length);
        for (byte b : packet) {
            bytes.add(b);
        }
        return bytes;
    }

    /**
     * 由已编码的数据包组成一页：段 → 行 → 字节
     */
    public static PageImageData buildPageImage(List<List<List<Byte>>> bandList) {
        // Width and height are not set here and stay 0.
        PageImageData imageData = new PageImageData();
        imageData.bands = new PageImageData.BandData[bandList.size()];
        for (int b = 0; b < bandList.size(); b++) {
            List<List<Byte>> lines = bandList.get(b);
            PageImageData.BandData band = new PageImageData.BandData();
            band.lines = new PageImageData.LineData[lines.size()];
            for (int l = 0; l < lines.size(); l++) {
                List<Byte> line = lines.get(l);
                byte[] bytes = new byte[line.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = line.get(i);
                }
                band.lines[l] = new PageImageData.LineData();
                band.lines[l].lineBytes = bytes;
            }
            imageData.bands[b] = band;
        }
        return imageData;
    }

    private static boolean isDot(byte value, boolean invert) {
        // With invert false a zero byte is a dot; with invert true any non-zero byte is.
        return (value == 0) != invert;
    }

    private static boolean isBlankRow(byte[] data, int width, int y) {
        for (int x = 0; x < width; x++) {
            if (isDot(data[y * width + x], false)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] packRow(byte[] data, int width, int y, int rowBytes, boolean invert) {
        byte[] row = new byte[rowBytes];
        // Pixels past the head width are dropped, and a narrower image leaves the trailing bits 0,
        // meaning no dot.
        int dots = Math.min(width, rowBytes * 8);
        for (int x = 0; x < dots; x++) {
            if (isDot(data[y * width + x], invert)) {
                // The leftmost dot goes in the high bit: x = 10 sets 0x20 in byte 1.
                row[x >> 3] |= (byte) (0x80 >> (x & 7));
            }
        }
        return row;
    }

    private static boolean isBlank(byte[] row) {
        for (byte b : row) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Row number, the dots in each third of the row (at most 255 each), repeat count, row bytes.
     */
    private static byte[] rowPacket(int y, int count, byte[] row) {
        byte[] body = new byte[6 + row.length];
        body[0] = (byte) (y >> 8);
        body[1] = (byte) y;
        // Thirds are rounded up, so 48 bytes split 16/16/16 and 50 bytes split 17/17/16.
        int third = (row.length + 2) / 3;
        for (int part = 0; part < 3; part++) {
            int dots = 0;
            for (int i = part * third; i < Math.min(row.length, (part + 1) * third); i++) {
                dots += Integer.bitCount(row[i] & 0xFF);
            }
            // A third can hold up to 8 × third dots, so the count is capped to fit one byte.
            body[2 + part] = (byte) Math.min(dots, 255);
        }
        body[5] = (byte) count;
        System.arraycopy(row, 0, body, 6, row.length);
        return packet(CMD_ROW, body);
    }

    private static byte[] blankRowsPacket(int y, int count) {
        return packet(CMD_BLANK_ROWS, new byte[]{(byte) (y >> 8), (byte) y, (byte) count});
    }

    private static byte[] packet(int command, byte[] body) {
        // Framing adds seven bytes: two header bytes, command, length, checksum and two tail
        // bytes, so a blank-row packet is 10 bytes.
        byte[] packet = new byte[body.length + 7];
        packet[0] = 0x55;
        packet[1] = 0x55;
        packet[2] = (byte) command;
        packet[3] = (byte) body.length;
        // The checksum is the XOR of the command, the length and each body byte; the 0x55 header
        // and 0xAA tail are left out.
        byte checksum = (byte) (command ^ body.length);
        for (int i = 0; i < body.length; i++) {
            packet[4 + i] = body[i];
            checksum ^= body[i];
        }
        packet[4 + body.length] = checksum;
        packet[5 + body.length] = (byte) 0xAA;
        packet[6 + body.length] = (byte) 0xAA;
        return packet;
    }
}
