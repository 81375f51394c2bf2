/*
 * Turns a label template JSON into a print bitmap and holds the job state that pause and cancel
 * change. buildPrintCommand calls buildImageParams, which parses the JSON and checks and converts
 * margins through applyMargin. It then converts the page size with toPixels and writes imageCrop
 * and printMultiple back into the printerImageProcessingInfo object, and the changed JSON is
 * serialized and handed to PrintImageUtils.generatePrintBitmap. Subclasses supply unit conversion,
 * print multiple and crop rectangle through the three abstract methods. state and cancelled are
 * public fields, with stateLock as the monitor used when pauseTask writes state.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melbebex.www.jcprintersdk.util.PrintImageUtils;

import printer.protocol.PrinterImageProcessor;
import printer.listener.PrintJobCallback;

import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  @Description: 打印基础任务
 */
public abstract class PrintJobTask implements PrinterImageProcessor {

    /**
     * Only cancel() sets this, always to true; nothing in this class resets it.
     */
    public boolean cancelled = false;

    public int printerHandle = 0;

    public PrintJobCallback callback;
    /**
     * Raw job state as a plain int; the only value written in this class is 2, which pauseTask
     * uses for paused.
     */
    public int state = 0;

    public final Object stateLock = new Object();

    /**
     * Read by buildImageParams as the density passed to computeCropRect.
     */
    public int printDensity = 1;

    /**
     * Bound to the main thread's Looper, so anything posted through it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public void reportError(int errorCode) {
        // Reads callback once into a local, so a change to the field between the null check and
        // the call cannot hand onError a null.
        PrintJobCallback cb = callback;
        if (cb != null) {
            cb.onError(errorCode);
        }
    }

    /**
     * 准备完成 待发送sdk
     *
     * @param typeName 模板json当前名称
     * @param jsonInfo 模板列表json数据
     */
    @Override
    public Object buildPrintCommand(String typeName, String jsonInfo, int printDensity) {
        // A null result means buildImageParams caught a PrinterException and reported it, so no
        // bitmap is built.
        JSONObject documentEntity = buildImageParams(typeName, jsonInfo);
        if (documentEntity == null) {
            return null;
        }
        return PrintImageUtils.generatePrintBitmap(typeName, documentEntity.toString());
    }


    @Nullable
    public JSONObject buildImageParams(@NonNull String typeName, @NonNull String jsonInfo) {
        // Returns the same parsed object it changed. A JSON error leaves as PrinterException 1540,
        // because an exception thrown inside a catch block is not caught by the following catch. A
        // PrinterException from applyMargin or a subclass method goes to callback.onError and
        // yields null.
        try {
            JSONObject documentEntity = new JSONObject(jsonInfo);
            JSONObject printerImageProcessingInfo = documentEntity.getJSONObject("printerImageProcessingInfo");
            int pageWidth = printerImageProcessingInfo.getInt("width");
            int pageHeight = printerImageProcessingInfo.getInt("height");
            // Orientation defaults to 0 here, and applyMargin applies the same default.
            int orientation = printerImageProcessingInfo.has("orientation") ? printerImageProcessingInfo.getInt("orientation") : 0;
            //处理边距
            applyMargin(printerImageProcessingInfo, pageWidth, pageHeight);

            // Conversion happens only after applyMargin, so applyMargin receives width and height
            // as they appear in the JSON.
            pageWidth = toPixels(pageWidth);
            pageHeight = toPixels(pageHeight);

            //选择标签上某一长方形图像进行处理
            int[] crop = computeCropRect(orientation, pageWidth, pageHeight, printDensity);
            printerImageProcessingInfo.put("imageCrop", new JSONArray(crop));

            //打印倍数
            printerImageProcessingInfo.put("printMultiple", getPrintMultiple());
            // The caller gets the input document itself, with margin converted and imageCrop and
            // printMultiple added.
            return documentEntity;

        } catch (JSONException e) {
            e.printStackTrace();
            throw new JCPrinter.PrinterException(1540);
        } catch (JCPrinter.PrinterException e) {
            callback.onError(e.errorCode);
        }
        return null;
    }

    /**
     * Takes the margin as an array of exactly four non-negative numbers, converts each with
     * toPixels and checks that they leave room on the page. Any failed rule throws
     * PrinterException 5376.
     */
    public void applyMargin(JSONObject printerImageProcessingInfo, int pageWidth, int pageHeight) throws JSONException {
        if (printerImageProcessingInfo.has("margin")) {
            JSONArray jsonArray = printerImageProcessingInfo.getJSONArray("margin");
            int orientation = printerImageProcessingInfo.has("orientation") ? printerImageProcessingInfo.getInt("orientation") : 0;
            if (jsonArray.length() != 4) {
                throw new JCPrinter.PrinterException(5376);
            }
            float[] margin = new float[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                double m = jsonArray.getDouble(i);
                if (m < 0) {
                    throw new JCPrinter.PrinterException(5376);
                }
                margin[i] = toPixels(m);
            }
            // Example: height 30 with a print multiple of 8 gives 240, so for orientation 0 or
            // 180, entries 0 and 2 summing to 240 or more fail. For 90 and 270 the two sums are
            // checked against width and height swapped.
            int pageHeightMode = pageHeight * getPrintMultiple();
            int pageWidthMode = pageWidth * getPrintMultiple();
            if (orientation == 0 || orientation == 180) {
                if ((pageHeightMode <= margin[0] + margin[2]) || (pageWidthMode <= margin[1] + margin[3])) {
                    throw new JCPrinter.PrinterException(5376);
                }
            } else {
                if ((pageWidthMode <= margin[0] + margin[2]) || (pageHeightMode <= margin[1] + margin[3])) {
                    throw new JCPrinter.PrinterException(5376);
                }
            }
            //添加像素边距
            for (int i = 0; i < jsonArray.length(); i++) {
                // Overwrites the array in place with the converted values, so the serialized JSON
                // carries pixel margins.
                jsonArray.put(i, margin[i]);
            }
        } else {
            // With no margin key, a four-zero margin is added, so every processed document carries
            // one.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0).put(0).put(0).put(0);
            printerImageProcessingInfo.put("margin", jsonArray);
        }
    }


    /**
     * Scales the page size in the margin check and is stored as printMultiple.
     */
    public abstract int getPrintMultiple();

    /**
     * Converts template units to pixels; it is applied to each margin entry and to page width and
     * height.
     */
    public abstract int toPixels(double dimension);

    /**
     * Receives the page size already in pixels; the returned array is stored as imageCrop.
     */
    public abstract int[] computeCropRect(int orientation, int pageWidth, int pageHeight, int mPrintDensity);


    /**
     * 取消
     *
     * @return 是否取消成功
     */
    public boolean cancel() {
        // Only raises the flag and reports success; no printer command or stream is touched.
        cancelled = true;
        return true;
    }

    @Override
    public void setPrintDensity(int printDensity) {
    }
    /**
     * 暂停任务
     */
    public void pauseTask() {
        // In state 4 the state changes without taking stateLock. Both paths report onPause(true).
        if (state == 4) {
            //状态转为暂停
            state = 2;
            //回调暂停
            if (callback != null) {
                callback.onPause(true);
            }
        } else {
            synchronized (stateLock) {
                //状态转为暂停
                state = 2;
            }
            //回调暂停
            if (callback != null) {
                callback.onPause(true);
            }
        }
    }


    /**
     * 暂停当前任务
     */
    @Override
    public void transferImage(InputStream inputStream, OutputStream outputStream) {
        // Ignores both streams; the only effect is pauseTask.
        pauseTask();
    }

}
