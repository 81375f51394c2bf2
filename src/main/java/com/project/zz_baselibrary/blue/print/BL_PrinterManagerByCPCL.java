/*
 * Drives a CPCL printer over a caller-supplied stream in two ways. Label commands collect in a
 * StringBuffer: beginInstruction resets it and writes the header, printCPCLString and printImage
 * append TEXT and EG commands, and endInstructionFlush or endPrintForStr appends PRINT and writes
 * the whole buffer straight to the stream. Plain text skips the buffer and goes through an
 * OutputStreamWriter in the given charset. Each method that writes through the writer flushes it
 * at once, so its bytes reach the stream before any later label.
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

/**
 * Describe:CPCL打印机指令
 */
public class BL_PrinterManagerByCPCL implements BL_PrinterManager {

    private OutputStreamWriter writer = null;
    private OutputStream outputStream = null;
    /**
     * Resolution text placed twice in the CPCL header, as the horizontal and vertical dots per
     * inch.
     */
    private String dpi;

    /**
     * Pending label commands; only endInstructionFlush and endPrintForStr send it, and
     * beginInstruction throws away whatever it holds.
     */
    private StringBuffer buffer;


    public BL_PrinterManagerByCPCL(OutputStream outputStream, String charsetName, String dpi) throws IOException {
        this.writer = new OutputStreamWriter(outputStream, charsetName);
        this.outputStream = outputStream;
        this.dpi = dpi;
        this.buffer = new StringBuffer("");
    }

    /**
     * Two-digit hex for one EG byte: 10 gives "a", which becomes "0a"; printImage passes at most
     * 255, so the result never has more than two digits.
     */
    private String IntegerToHexString(int a) {
        String s = Integer.toHexString(a);
        if (s.length() < 2)
            s = "0" + s;

        return s;
    }

    //等比压缩
    public static Bitmap compressPic(Bitmap bgimage, int newWidth) {
        // 得到图片的宽，高
        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        // height * newWidth / width is integer division before Math.round, so the height is
        // truncated: 600x401 scaled to 384 wide gives 153984 / 600 = 256; a zero-width source
        // throws ArithmeticException.
        int newHeight = Math.round(height * newWidth / width);

        Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first makes transparent source pixels come out white rather than as the
        // all-zero color, which printImage would read as fully dark.
        canvas.drawColor(Color.WHITE);
        Rect dst = new Rect(0, 0, newWidth, newHeight);
        Rect src = new Rect(0, 0, width, height);
        canvas.drawBitmap(bgimage, src, dst, null);

        return bitmap;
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
     * 功 能：启动打印任务
     * 输 入：startHeight 初始化打印缓冲区，这里输入打印内容的高度
     ****************************************************************************************/
    public void beginInstruction(int startHeight)
            throws IOException {
        this.buffer = new StringBuffer("");
        // CPCL header: offset 0, horizontal and vertical resolution, label height in dots,
        // quantity 1; dpi "200" with height 24 gives "! 0 200 200 24 1".
        String ensdbuff = "! 0 " + dpi + " " + dpi + " " + startHeight + " 1" + "\r\n";
        this.buffer.append(ensdbuff);
        // 开始请求打印
    }

    /****************************************************************************************/
    /****************************************************************************************
     * 功 能：刷新写入的文本
     ****************************************************************************************/
    public void completeFlush() throws IOException {
        this.writer.flush();
    }

    /****************************************************************************************/
    /****************************************************************************************
     * 功 能：完成打印任务
     ****************************************************************************************/
    public void endInstructionFlush() throws IOException {
        // FORM then PRINT close the label; the buffer is encoded with the platform default charset
        // here, whereas endPrintForStr uses GBK.
        this.buffer.append("FORM\r\n");
        this.buffer.append("PRINT\r\n");
        byte[] s = this.buffer.toString().getBytes();
        this.outputStream.write(s);
        this.outputStream.flush();
    }

    /****************************************************************************************/
    /****************************************************************************************
     * 功 能：完成打印文本的任务
     ****************************************************************************************/
    public void endPrintForStr() throws IOException {
        // Appends PRINT only and sends the buffer as GBK bytes; the buffer is not cleared here,
        // and the next beginInstruction resets it.
        this.buffer.append("PRINT\r\n");
        byte[] s = this.buffer.toString().getBytes("GBK");
        this.outputStream.write(s);
        this.outputStream.flush();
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

    public void printCPCLString(String data) throws IOException {
        // Font 1, size 0, placed at x 0, y 0, with the data appended unchanged.
        String s = "TEXT 1 0" + " 0 0 " + data + "\r\n";
        this.buffer.append(s);
    }

    public void printImage(Bitmap data) {
        // EG rows are whole bytes, so the width is rounded up to a multiple of 8: width 13 gives
        // mod 5 and plus 16, two bytes per row, and the three extra bits stay 0 (white).
        int mod = data.getWidth() % 8;

        int plus = 0;

        if (mod == 0) {
            plus = data.getWidth();
        } else {
            plus = data.getWidth() + (8 - mod);
        }
        this.buffer.append("EG " + plus / 8 + " " + data.getHeight() + " 0 0 ");

        for (int i = 0; i < data.getHeight(); i++) {
            int result = 0;
            int j = 0;
            for (int shift = 7; j < plus; shift--) {
                int pixValue = 0;

                if (j < data.getWidth()) {
                    int pix = data.getPixel(j, i);
                    int colorRed = Color.red(pix);
                    int colorGreen = Color.green(pix);
                    int colorBlue = Color.blue(pix);
                    pixValue = colorRed + colorGreen + colorBlue;
                    // Darkness is 255 minus the channel average, so a pixel whose average is below
                    // 128 sets its bit; RGB 100,100,100 gives 155 and prints black.
                    int gray = 255 - (pixValue / 3);
                    pixValue = gray;
                } else {
                    pixValue = 0;
                }

                if (pixValue >= 128) { //黑色
                    result |= (1 << shift);
                }
                j++;
                // After the eighth bit the byte is emitted and shift is set to 8, which the loop's
                // shift-- turns back into 7 for the next byte's most significant bit.
                if (shift == 0) {
                    String hexSsstring = IntegerToHexString(result);
                    this.buffer.append(hexSsstring.toUpperCase() + " ");//CPCL中16进制一定要大写
                    result = 0;
                    shift = 8;
                }
            }
        }
        this.buffer.append("\r\n");

    }

    /**
     * Each row sends one CRLF through the writer; a row count of 0 or less only flushes.
     */
    public void printNextLine(int row) {
        try {
            for (int i = 0; i < row; i++) {
                this.writer.write("\r\n");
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
        // width / sizeNum is integer division, so Math.round changes nothing: 384 gives 32 dashes
        // plus a newline, and any width below 12 prints an empty string.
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
            // Only centering uses a CPCL label: a 24-dot-high job with CENTER justification, built
            // and sent at once, so beginInstruction discards any commands already buffered.
            if (BL_JcPrintConfigure.TXT_ALIGN_HOR_CENTER == alignType) {
                beginInstruction(24);
                buffer.append("CENTER\r\n");
                printCPCLString(info);
                endPrintForStr();
            } else {
                // Left, right and any other value print as plain writer text with no alignment
                // command.
                writer.write(info);
                writer.write("\n");
                completeFlush();
            }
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
