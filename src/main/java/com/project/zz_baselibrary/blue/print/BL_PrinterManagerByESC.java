/*
 * Drives an ESC/POS printer over a caller-supplied stream. The constructor wraps the stream in a
 * writer of the given charset and sends ESC @, so each instance starts from reset printer
 * settings. Text, line feeds, separator lines and alignment go through the writer and are flushed
 * at once. Images are scaled by compressPic, turned by draw2PxPoint (which samples each pixel with
 * px2Byte) into 24-dot raster bands, and written straight to the raw stream.
 */
package com.project.zz_baselibrary.blue.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class BL_PrinterManagerByESC implements BL_PrinterManager {

    private OutputStreamWriter writer = null;
    private OutputStream outputStream = null;

    public BL_PrinterManagerByESC(OutputStream outputStream, String charsetName) throws IOException {
        this.writer = new OutputStreamWriter(outputStream, charsetName);
        this.outputStream = outputStream;
        initPrinter();
    }

    private int RGB2Gray(int r, int g, int b) {
        // Weighted luminance with the 0.299/0.587/0.114 coefficients; pure red 255,0,0 gives 76,
        // which px2Byte treats as dark.
        int gray = (int) ((double) r * 0.299 + (double) g * 0.587 + (double) b * 0.114);
        return gray;
    }

    //等比压缩
    public static Bitmap compressPic(Bitmap bgimage, int newWidth) {
        // 得到图片的宽，高

        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        // Integer division truncates before Math.round, so the new height rounds down; a
        // zero-width source throws ArithmeticException.
        int newHeight = Math.round(height * newWidth / width);

        Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // The white fill makes transparent pixels white; left as zero they would give gray 0 in
        // px2Byte and print as dots.
        canvas.drawColor(Color.WHITE);

        Rect dst = new Rect(0, 0, newWidth, newHeight);

        Rect src = new Rect(0, 0, width, height);

        canvas.drawBitmap(bgimage, src, dst, null);

        return bitmap;
    }

    /***************************************************************************************
     * 功 能：根据图片生成ESC点阵打印数据
     * 输 入：Bitmap对象，每24行像素为一个打印行
     * 返 回：点阵数据
     ****************************************************************************************/
    private byte[] draw2PxPoint(Bitmap bmp) {
        byte tmp;
        // Capacity is 3 bytes per column per 24-row band, plus 6 per band (5-byte ESC * header and
        // the line feed) and 5 for the ESC 3 0 prefix and ESC 2 suffix; a 384x50 image has 3 bands
        // and needs 384*3*3 + 18 + 5 = 3479 bytes.
        byte[] bitmapArray = new byte[bmp.getWidth() * (int) Math.ceil(bmp.getHeight() / 24f) * 3 + ((int) Math.ceil(bmp.getHeight() / 24f) * 6 + 5)];

        bitmapArray[0] = 0x1b;
        bitmapArray[1] = 0x33;
        // ESC 3 0 sets line spacing to 0 dots so consecutive 24-dot bands touch without gaps.
        bitmapArray[2] = 0x0;    // 设置行距为0的点

        int offset = 3;

        // Comparing against a float runs ceil(height / 24) bands, so a 50-pixel image gives three,
        // and px2Byte pads the last one with white rows.
        for (int j = 0; j < (bmp.getHeight() / 24f); j++) {

            bitmapArray[offset++] = 0x1b;
            bitmapArray[offset++] = 0x2a;   // 0x1b 2a 表示图片打印指令
            // Mode 33 selects 24-dot double-density columns of 3 bytes each; nL and nH split the
            // width, so 384 becomes 128 and 1.
            bitmapArray[offset++] = 33;    // m
            bitmapArray[offset++] = (byte) (bmp.getWidth() % 256);   // nL
            bitmapArray[offset++] = (byte) (bmp.getWidth() / 256);   // nH

            for (int i = 0; i < bmp.getWidth(); i++) {
                for (int m = 0; m < 3; m++) {
                    for (int k = 0; k < 8; k++) {
                        tmp = px2Byte(i, j * 24 + m * 8 + k, bmp);
                        // Adding the byte to itself doubles it, a left shift by one, then the new
                        // bit enters at the bottom, so the top pixel of each 8-row slice lands in
                        // the most significant bit.
                        bitmapArray[offset] += bitmapArray[offset] + tmp;//左移一位后加上当前像素
                    }
                    offset++;
                }
            }
            bitmapArray[offset++] = 10;// 换行
        }


        bitmapArray[offset++] = 0x1b;
        // ESC 2 restores the default line spacing for the text that follows.
        bitmapArray[offset++] = 0x32;

        byte[] bitmapArray1 = new byte[offset];

        System.arraycopy(bitmapArray, 0, bitmapArray1, 0, offset);

        return bitmapArray1;
    }

    private byte px2Byte(int x, int y, Bitmap bitmap) {
        byte b;
        int pixel;
        int color;

        int red = 0;
        int greed = 0;
        int blue = 0;


        // Coordinates outside the bitmap yield 0, so rows past the height print white; the shifts
        // take red, green and blue from the ARGB int and ignore alpha.
        if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
            pixel = bitmap.getPixel(x, y);
            red = (0xff & (pixel >> 16));
            greed = (0xff & (pixel >> 8));
            blue = (0xff & pixel);

            color = RGB2Gray(red, greed, blue);
            int result = 0;
            // Dark pixels (gray below 128) give bit 1, which ESC * prints as a dot.
            if (color < 128) {
                result = 1;
            }
            b = (byte) result;
        } else {
            b = 0;
        }
        return b;

    }


    /****************************************************************************************/
    /****************************************************************************************
     * 功 能：刷新写入的文本
     ****************************************************************************************/
    public void completeFlush() throws IOException {
        this.writer.flush();
    }

    public byte[] getGbkStr(String mapingStr) {
        byte[] path = null;
        try {
            // Returns null when the runtime lacks GBK, after printing the stack trace.
            path = mapingStr.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

    /****************************************************************************************/
    /****************************************************************************************
     * 功 能：初始化打印机（ESC @）
     ****************************************************************************************/
    protected void initPrinter() throws IOException {
        // ESC @ resets the printer; these values are written as chars, so they pass through the
        // writer's charset on the way to the stream.
        writer.write(0x1B);
        writer.write(0x40);
        completeFlush();
    }

    private void printBytes(byte[] bytes) {
        try {
            outputStream.write(bytes);
            outputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /****************************************************************************************/
    /****************************************************************************************
     * 功 能：按指定宽度等比缩放后打印图像
     * 输 入：data 图像，newWidth 缩放后的宽度
     ****************************************************************************************/
    public void printBitmap(Bitmap data, int newWidth) throws IOException {
        // The image skips the writer, but every method that writes through the writer flushes it,
        // so earlier text reaches the stream before these bytes.
        Bitmap newdata = BL_PrinterManagerByESC.compressPic(data, newWidth);
        byte[] outData = draw2PxPoint(newdata);

        outputStream.write(outData);
        outputStream.flush();
    }


    public void printNextLine(int row) {
        try {
            for (int i = 0; i < row; i++) {
                // Each row sends one LF; a row count of 0 or less only flushes.
                this.writer.write("\n");
            }
            this.writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印分隔线
     *
     * @param width 分隔线宽度
     */
    public void printSeparateLine(int width) {
        int sizeNum = 12;
        // Integer division makes Math.round a no-op: 384 gives 32 dashes plus a newline, and any
        // width below 12 prints nothing.
        int count = Math.round(width / sizeNum);
        String first = "";
        for (int i = 0; i < count; i++) {
            first += "-";
            if (i == count - 1) {
                first += "\n";
            }
        }
        printString(first);
    }


    /**
     * Describe：打印文本（可设置位置）
     *
     * @param info
     */
    @Override
    public void printStrWithAlign(String info, int alignType) {
        try {
            // 设置打印格式
            writer.write(0x1B);
            writer.write(0x61);
            writer.write(alignType);

            writer.write(info);
            writer.write("\n");
            completeFlush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void printString(String d) {
        try {
            this.writer.write(d);
            this.completeFlush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
