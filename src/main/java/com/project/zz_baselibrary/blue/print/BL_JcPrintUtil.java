/*
 * Builds label pages for a printer and runs print jobs through one PrinterApiFacade held by a
 * lazily created singleton. Each notice layout starts a page with setPageSize. It then stacks
 * title, QR code, text, separator and image elements top to bottom, passing each helper the bottom
 * coordinate the previous one returned. Finally it captures the page bytes and a JSON info string
 * into two parallel lists. The public print methods reset shared state, build those lists, record
 * page count and last quantity in the shared BL_JcPrintConfigure, and start printLabelAsync. The
 * job's callback sends pages on each onBufferFree request, stops on error or pause, and calls
 * endJob and the caller's success callback once the last page and quantity are reported.
 */
package com.project.zz_baselibrary.blue.print;

import android.graphics.Bitmap;
import android.util.Log;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.callback.BL_CallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbBitmapUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import printer.task.PrinterApiFacade;
import printer.listener.PrinterStatusListener;
import printer.listener.PrintJobCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签打印工具(单例)
 */
public class BL_JcPrintUtil {

    /**
     * Log tag used by every job callback below, so all jobs' progress, error and cancel messages
     * share one filter.
     */
    private static final String TAG = "BL_JcPrintUtil";

    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference before the constructor has finished connecting the
     * facade.
     */
    private static volatile BL_JcPrintUtil instance;

    //默认的打印配置
    private BL_JcPrintConfigure mPrintConfigure;
    /**
     * The one facade shared by every job; page building, drawing and job control all go through
     * it, so two jobs started back to back operate on the same printer session.
     */
    private PrinterApiFacade api;

    /**
     * Set by either onError handler of the running job and read by onBufferFree to stop sending
     * pages; it stays set until the next print method calls resetPrint, and it is shared by all
     * jobs because the class is a singleton.
     */
    private boolean isError = false;
    /**
     * Set by onPause together with api.cancelJob; like isError it blocks further onBufferFree
     * sends and is cleared only by resetPrint.
     */
    private boolean isCancel = false;

    /**
     * Listener handed to the facade in the constructor for connection, heartbeat, cover, paper and
     * electricity events.
     */
    private PrinterStatusListener mCallback = new PrinterStatusListener() {

        @Override
        public void onHeartDisConnect() {

        }

        @Override
        public void onConnectSuccess(String s) {

        }

        @Override
        public void onDisConnect() {

        }

        @Override
        public void onCoverStatus(int i) {

        }

        @Override
        public void onPaperStatus(int i) {

        }

        @Override
        public void onElectricityChange(int i) {

        }
    };

    /**
     * 获取单例
     */
    public static BL_JcPrintUtil getInstance() {
        // First check without locking, so calls after creation skip the monitor entirely.
        if (instance == null) {
            synchronized (BL_JcPrintUtil.class) {
                // Second check inside the lock: two threads can both pass the first check, and
                // only the one that enters first may construct, otherwise the facade would be
                // initialized and connected twice.
                if (instance == null) {
                    instance = new BL_JcPrintUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 单例的构造器
     */
    private BL_JcPrintUtil(){
        // mCallback is a field initializer, so it is already set when the constructor body runs;
        // the facade never receives null here. It must be built before initialize and
        // connectPrinter, which both go through api.
        api = new PrinterApiFacade(mCallback);
        // The facade gets the application context before any connection or drawing call is made on
        // it.
        api.initialize(BL_Application.getApplication());
        // Connection is requested with two empty strings and its outcome is not read here; callers
        // learn the state later through isConnected.
        api.connectPrinter("","");
        // The configuration must exist before resetPrint on the next line, which writes
        // mLastQuantity and mPageCount into it; swapping these two lines would throw a
        // NullPointerException.
        mPrintConfigure = new BL_JcPrintConfigure();
        resetPrint();
    }


    /**
     * A facade state of 0 counts as connected; any other state value returns false.
     */
    public boolean isConnected(){
        return api.getState() == 0;
    }

    /**
     * Passes the address straight to queryPaperInfo and returns its integer result unchanged; no
     * field of this class is touched.
     */
    public int openPrinterByAddress(String address){
       return api.queryPaperInfo(address);
    }

    /**
     * 生成base64图片的打印数据
     */
    private void generateBase64ImgPagePrintData(final int printQuantity, String base64Image, ArrayList<String> printDataList, ArrayList<String> epcDataList) {
        // Page size comes from the shared configuration, so every page of a job has the same
        // canvas dimensions.
        float canvasWidth = mPrintConfigure.mCanvasWidth;
        float canvasHeight = mPrintConfigure.mCanvasHeight;
        // setPageSize starts a new page in the facade; the drawImage inside printFullImage and the
        // getPageData below both act on this page, so it must come first.
        api.setPageSize(canvasWidth, canvasHeight, 0, "");
        // The image fills the canvas inside the mMagX/mMagY margins, see printFullImage.
        printFullImage(base64Image);
        byte[] pageData = api.getPageData();
        // The page bytes are turned into a String with the platform default charset; its index in
        // printDataList is the page's index in the job.
        printDataList.add(new String(pageData));
        // Per-page info with zero margins and offsets and an empty epc field. Only printQuantity
        // and the canvas size vary; for example printQuantity 1 and a 50×30 canvas give
        // "printQuantity": 1, "width":50.0, "height":30.0.
        String epcInfo = "{  \"printerImageProcessingInfo\": {    \"orientation\":0," +
                "   \"margin\": [      0,      0,      0,      0    ]," +
                "    \"printQuantity\": " + printQuantity + "," +
                "  \"horizontalOffset\": 0,    \"verticalOffset\": 0,    \"width\":" + canvasWidth + "," +
                "   \"height\":" + canvasHeight + "," +
                "  \"epc\": \"\"  }}";
        // Added right after the page data, so index i of epcDataList describes index i of
        // printDataList; the subList calls in onBufferFree rely on this pairing.
        epcDataList.add(epcInfo);
        // Re-parsing the JSON yields printQuantity (0 if it did not parse); mLastQuantity ends up
        // holding the quantity of the last page generated, which onProgress compares with to
        // detect the end of the job.
        mPrintConfigure.mLastQuantity = getPrintQuantity(epcInfo);
    }

    /**
     * 生成告知书(Hb版式)打印页数据
     */
    private void generateHbClientNoticePagePrintData(int printQuantity, String qrcode, String publicDate, boolean isSscb, ArrayList<String> printDataList, ArrayList<String> epcDataList) {
        // Same page setup as the image page; all later coordinates are within this canvas.
        float canvasWidth  = mPrintConfigure.mCanvasWidth;
        float canvasHeight = mPrintConfigure.mCanvasHeight;
        api.setPageSize(canvasWidth, canvasHeight, 0, "");
        // isSscb picks the wording inside 《》; the same flag later picks the minimum public period.
        String topTitle = String.format("扫码查看《电梯%s》", isSscb ? "自行检测备忘录" : "检测情况告知书");
        // The top of the page is 0. Each helper returns the bottom of what it drew plus its bottom
        // padding, and that value becomes the next element's lastBottom, so the call order is the
        // vertical order on the label.
        float topHeight = printTitle(0, 1, topTitle, mPrintConfigure.mMagX * 2, 0, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f);
        // The same value is passed as both side paddings of the QR code, leaving a square of width
        // minus two fifths of the width; a 50-wide canvas gives paddings of 10 and a 30×30 code.
        float qrcodeSize = mPrintConfigure.mCanvasWidth / 5;
        float qrcodeHeight = printQrcode(topHeight, qrcode, qrcodeSize, 0, qrcodeSize, 0);
        // The period is "15日" when isSscb is true and "1个月" otherwise; publicDate is inserted as
        // given, with no date parsing.
        String contentText1 = String.format("公示期自%s起，应不小于%s。", publicDate, isSscb ? "15日" : "1个月");
        // One row at the base font size, with a small gap above and below.
        float content1Height = printContent(qrcodeHeight, 1, contentText1, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f);
        String contentText2 = String.format("若存在结果为不符合的检测项目，使用单位应及时采取措施，并将整改情况予以公示。", publicDate, isSscb ? "15日" : "1个月");
        // Two rows are reserved for the longer sentence, and a full mMagY gap is left beneath it
        // before the separator.
        float content2Height = printContent(content1Height, 2, contentText2, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f, mPrintConfigure.mMagX, mPrintConfigure.mMagY);
        // Separator across the canvas between mMagX side margins; its thickness comes from
        // mLineSize.
        float line2Height = printLine(content2Height, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Phone line with wider side margins than the body text.
        float phoneHeight = printContent(line2Height, 1, "报检电话：0000-00000001", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.15f);
        // The address uses the smaller tips font (0.7 of the base size).
        float addressHeight = printTips(phoneHeight, 1, "地址：示例地址一", mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.4f);
        float line3Height = printLine(addressHeight, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // The closing big title's returned bottom is not used, since nothing is drawn below it.
        printBigTitle(line3Height, 1, "示例单位一", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f);
        // Read after the last draw call, so it captures the whole page built since setPageSize.
        byte[] pageData = api.getPageData();
        printDataList.add(new String(pageData));
        String epcInfo = "{  \"printerImageProcessingInfo\": {    \"orientation\":0," +
                "   \"margin\": [      0,      0,      0,      0    ]," +
                "    \"printQuantity\": " + printQuantity + "," +
                "  \"horizontalOffset\": 0,    \"verticalOffset\": 0,    \"width\":" + canvasWidth + "," +
                "   \"height\":" + canvasHeight + "," +
                "  \"epc\": \"\"  }}";
        // Appended in the same order as the page bytes, keeping both lists the same length.
        epcDataList.add(epcInfo);
        // With printQuantity 1 from every caller, this sets mLastQuantity to 1.
        mPrintConfigure.mLastQuantity = getPrintQuantity(epcInfo);
    }

    /**
     * 生成告知书(Ta版式)打印页数据
     */
    private void generateTaClientNoticePagePrintData(int printQuantity, String qrcode, String publicDate, String serialCode, boolean isSscb, ArrayList<String> printDataList, ArrayList<String> epcDataList) {
        float canvasWidth  = mPrintConfigure.mCanvasWidth;
        float canvasHeight = mPrintConfigure.mCanvasHeight;
        // Starts the page for this layout, with the same canvas size as the other layouts.
        api.setPageSize(canvasWidth, canvasHeight, 0, "");
        String topTitle = String.format("扫码查看《电梯%s》", isSscb ? "自行检测备忘录" : "检测情况告知书");
        // Title in the small-title font with only half-margin sides, and half a margin gap below
        // it.
        float topHeight = printSmallTitle(0, 1, topTitle, mPrintConfigure.mMagX * 0.5f, 0, mPrintConfigure.mMagX * 0.5f, mPrintConfigure.mMagY * 0.5f);
        // A quarter of the width on each side leaves a square half the canvas wide; a 50-wide
        // canvas gives 12.5 paddings and a 25×25 code.
        float qrcodeSize = mPrintConfigure.mCanvasWidth / 4;
        float qrcodeHeight = printQrcode(topHeight, qrcode, qrcodeSize, 0, qrcodeSize, 0);
        String contentText = String.format("公示期自%s起，应不小于%s，结果为不符合的检测项目，使用单位应及时采取措施并予以公示。", publicDate, isSscb ? "15日" : "1个月");
        // Up to three rows at the base font size, horizontal alignment 0; the padding array is
        // ordered left, top, right, bottom.
        float content1Height = printTxt(qrcodeHeight, 3, contentText, mPrintConfigure.mFontSize, 0, new float[]{mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.5f, mPrintConfigure.mMagX, mPrintConfigure.mMagY});
        // Its return value is the top edge from which the logo and the side text column are
        // measured.
        float line2Height = printLine(content1Height, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Loads the layout's logo bitmap from resources on every page built.
        Bitmap logoSrc = LbBitmapUtil.getBitmap(R.mipmap.bl_print_logo_ta);
        // Vertical room left for the logo: canvas height minus four mMagY minus the separator's
        // bottom. For example, height 30, mMagY 1 and line2Height 20 leave 6.
        float logoWidth = canvasHeight - mPrintConfigure.mMagY * 2 - mPrintConfigure.mMagY * 2 - line2Height;
        // The drawn width is that height divided by LbBitmapUtil.getBitmapAspectRatio of the logo,
        // so the logo keeps its proportions within the available height.
        logoWidth = logoWidth / LbBitmapUtil.getBitmapAspectRatio(logoSrc);
        // The logo sits half a margin from the left edge, mMagY below the separator; its returned
        // bottom is unused because the text beside it is measured from line2Height.
        printImage(line2Height, logoSrc, logoWidth, canvasHeight - mPrintConfigure.mMagY * 2 - mPrintConfigure.mMagY * 2 - line2Height, mPrintConfigure.mMagX * 0.5f, mPrintConfigure.mMagY, mPrintConfigure.mMagX * 0.5f, mPrintConfigure.mMagY * 2);
        // Left edge of the text column to the right of the logo: half margin, logo width, half
        // margin. With mMagX 2 and logoWidth 10 the text starts at x = 12.
        float contentLeft = mPrintConfigure.mMagX * 0.5f + logoWidth + mPrintConfigure.mMagX * 0.5f;
        // When serialCode fails isValidString the line reads 未知(异常) instead.
        String serialCodeStr = String.format("设备代码：%s", BL_StringUtil.isValidString(serialCode) ? serialCode : "未知(异常)");
        // Text at 0.92 of the base font, starting at contentLeft and 1.5 mMagY below the
        // separator, one row tall.
        float serialCodeHeight = printTxt(line2Height, 1, serialCodeStr, mPrintConfigure.mFontSize * 0.92f, 0, new float[]{contentLeft, mPrintConfigure.mMagY * 1.5f, mPrintConfigure.mMagX * 0.5f, 0});
        // Chained from the serial line's bottom, with mMagY spacing.
        float phoneHeight = printTxt(serialCodeHeight, 1, "报检电话：0000-00000002/00000003", mPrintConfigure.mFontSize * 0.92f, 0, new float[]{contentLeft, mPrintConfigure.mMagY, mPrintConfigure.mMagX * 0.5f, 0});
        // Last line of the text column; its bottom is not needed.
        printTxt(phoneHeight, 1, "地址：示例地址二", mPrintConfigure.mFontSize * 0.92f, 0, new float[]{contentLeft, mPrintConfigure.mMagY, mPrintConfigure.mMagX * 0.5f, 0});
        // Captured after the logo and all three text lines have been drawn.
        byte[] pageData = api.getPageData();
        printDataList.add(new String(pageData));
        String epcInfo = "{  \"printerImageProcessingInfo\": {    \"orientation\":0," +
                "   \"margin\": [      0,      0,      0,      0    ]," +
                "    \"printQuantity\": " + printQuantity + "," +
                "  \"horizontalOffset\": 0,    \"verticalOffset\": 0,    \"width\":" + canvasWidth + "," +
                "   \"height\":" + canvasHeight + "," +
                "  \"epc\": \"\"  }}";
        // Keeps the page bytes and the info JSON at the same index.
        epcDataList.add(epcInfo);
        mPrintConfigure.mLastQuantity = getPrintQuantity(epcInfo);
    }

    /**
     * 生成告知书(Zjwq版式)打印页数据
     */
    private void generateZjwqClientNoticePagePrintData(int printQuantity, String qrcode, String publicDate, String serialCode, boolean isSscb, ArrayList<String> printDataList, ArrayList<String> epcDataList) {
        float canvasWidth  = mPrintConfigure.mCanvasWidth;
        float canvasHeight = mPrintConfigure.mCanvasHeight;
        // Starts the page for this layout.
        api.setPageSize(canvasWidth, canvasHeight, 0, "");
        String topTitle = String.format("扫码查看《电梯%s》", isSscb ? "自行检测备忘录" : "检测情况告知书");
        // The top title uses the small-title font with double side margins.
        float topHeight = printSmallTitle(0, 1, topTitle, mPrintConfigure.mMagX * 2, 0, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f);
        // Quarter-width paddings give a QR code half the canvas wide.
        float qrcodeSize = mPrintConfigure.mCanvasWidth / 4;
        float qrcodeHeight = printQrcode(topHeight, qrcode, qrcodeSize, 0, qrcodeSize, 0);
        String contentText1 = String.format("公示期自%s起，应不小于%s。", publicDate, isSscb ? "15日" : "1个月");
        // One row for the public-period sentence.
        float content1Height = printContent(qrcodeHeight, 1, contentText1, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f);
        String contentText2 = String.format("若存在结果为不符合的检测项目，使用单位应及时采取措施并予以公示。", publicDate, isSscb ? "15日" : "1个月");
        // Two rows for the second sentence, followed by a full mMagY gap.
        float content2Height = printContent(content1Height, 2, contentText2, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f, mPrintConfigure.mMagX, mPrintConfigure.mMagY);
        // The separator is drawn from the bottom of the second sentence.
        float line2Height = printLine(content2Height, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // The fallback text here depends on LbStrUtil.isNotBlank rather than
        // BL_StringUtil.isValidString.
        String serialCodeStr = String.format("设备代码：%s", LbStrUtil.isNotBlank(serialCode) ? serialCode : "未知(异常)");
        // The device code line sits directly under the separator with double side margins.
        float serialCodeHeight = printContent(line2Height, 1, serialCodeStr, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.15f);
        // Phone line chained from the serial code's bottom.
        float phoneHeight    = printContent(serialCodeHeight, 1, "报检电话：10000000005", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.15f);
        // Address in the tips font.
        float addressHeight  = printTips(phoneHeight, 1,       "地址：示例地址四", mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.4f);
        // Second separator, above the closing title.
        float line3Height    = printLine(addressHeight, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Closing title in the small-title font; nothing follows it.
        printSmallTitle(line3Height, 1, "示例单位四", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f);
        // Page bytes for this layout.
        byte[] pageData = api.getPageData();
        printDataList.add(new String(pageData));
        String epcInfo = "{  \"printerImageProcessingInfo\": {    \"orientation\":0," +
                "   \"margin\": [      0,      0,      0,      0    ]," +
                "    \"printQuantity\": " + printQuantity + "," +
                "  \"horizontalOffset\": 0,    \"verticalOffset\": 0,    \"width\":" + canvasWidth + "," +
                "   \"height\":" + canvasHeight + "," +
                "  \"epc\": \"\"  }}";
        // Index stays aligned with printDataList.
        epcDataList.add(epcInfo);
        mPrintConfigure.mLastQuantity = getPrintQuantity(epcInfo);
    }

    /**
     * 生成告知书(Zjcy版式)打印页数据
     */
    private void generateZjcyClientNoticePagePrintData(final int printQuantity, String qrcode, String publicDate, String serialCode, boolean isSscb, ArrayList<String> printDataList, ArrayList<String> epcDataList) {
        float canvasWidth  = mPrintConfigure.mCanvasWidth;
        float canvasHeight = mPrintConfigure.mCanvasHeight;
        // Starts the page for this layout.
        api.setPageSize(canvasWidth, canvasHeight, 0, "");
        String topTitle = String.format("扫码查看《电梯%s》", isSscb ? "自行检测备忘录" : "检测情况告知书");
        // Unlike the other layouts, the title gets a full mMagY gap above it.
        float topHeight = printSmallTitle(0, 1, topTitle, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.5f);
        float qrcodeSize = mPrintConfigure.mCanvasWidth / 4;
        // QR code half the canvas wide, with 0.5 mMagY above and 0.6 mMagY below.
        float qrcodeHeight = printQrcode(topHeight, qrcode, qrcodeSize, mPrintConfigure.mMagY * 0.5f, qrcodeSize, mPrintConfigure.mMagY * 0.6f);
        // In this layout the device code comes right after the QR code, before the notice
        // sentences.
        String content1 = String.format("设备代码：%s", LbStrUtil.isNotBlank(serialCode) ? serialCode : "未知(异常)");
        // One row with double side margins.
        float content1Height = printContent(qrcodeHeight, 1, content1, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.15f);
        String contentText1Str = String.format("公示期自%s起，应不小于%s。", publicDate, isSscb ? "15日" : "1个月");
        // Public-period sentence chained under the device code.
        float contentText1Height = printContent(content1Height, 1, contentText1Str, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f);
        String contentText2Str = String.format("若存在结果为不符合的检测项目，使用单位应及时采取措施并予以公示。", publicDate, isSscb ? "15日" : "1个月");
        // Two rows for the second sentence, then a full mMagY gap.
        float content2Height    = printContent(contentText1Height, 2, contentText2Str, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f, mPrintConfigure.mMagX, mPrintConfigure.mMagY);
        // The separator follows the second sentence.
        float line2Height    = printLine(content2Height, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Phone line under the separator.
        float phoneHeight    = printContent(line2Height, 1, "报检电话：10000000004", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.15f);
        // Address in the tips font.
        float addressHeight  = printTips(phoneHeight, 1,       "地址：示例地址三", mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.15f, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.4f);
        // Separator before the closing title.
        float line3Height    = printLine(addressHeight, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Closing title in the small-title font.
        printSmallTitle(line3Height, 1, "示例单位三", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.4f);
        // Page bytes after all draws.
        byte[] pageData = api.getPageData();
        printDataList.add(new String(pageData));
        String epcInfo = "{  \"printerImageProcessingInfo\": {    \"orientation\":0," +
                "   \"margin\": [      0,      0,      0,      0    ]," +
                "    \"printQuantity\": " + printQuantity + "," +
                "  \"horizontalOffset\": 0,    \"verticalOffset\": 0,    \"width\":" + canvasWidth + "," +
                "   \"height\":" + canvasHeight + "," +
                "  \"epc\": \"\"  }}";
        // Index stays aligned with printDataList.
        epcDataList.add(epcInfo);
        mPrintConfigure.mLastQuantity = getPrintQuantity(epcInfo);
    }

    /**
     * 生成告知书(Zt版式)打印页数据
     */
    private void generateZtClientNoticePagePrintData(int printQuantity, String qrcode, String publicDate, boolean isSscb, ArrayList<String> printDataList, ArrayList<String> epcDataList) {
        float canvasWidth  = mPrintConfigure.mCanvasWidth;
        float canvasHeight = mPrintConfigure.mCanvasHeight;
        // Starts the page for this layout.
        api.setPageSize(canvasWidth, canvasHeight, 0, "");
        String topTitle = String.format("扫码查看《电梯%s》", isSscb ? "自行检测备忘录" : "检测情况告知书");
        // Title at 1.2 of the base font, with half a margin below it.
        float topHeight = printTitle(0, 1, topTitle, mPrintConfigure.mMagX * 2, 0, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.5f);
        // One-fifth paddings on each side leave a QR code three fifths of the canvas wide.
        float qrcodeSize = mPrintConfigure.mCanvasWidth / 5;
        float qrcodeHeight = printQrcode(topHeight, qrcode, qrcodeSize, 0, qrcodeSize, 0);
        // Both notice sentences are joined into one string here.
        String contentText = String.format("公示期自%s起，应不小于%s结果为不符合的检测项目，使用单位应及时采取措施并予以公示", publicDate, isSscb ? "15日" : "1个月");
        // Three rows at the base font hold the combined sentence, with a full mMagY gap below.
        float contentHeight = printContent(qrcodeHeight, 3, contentText, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.5f, mPrintConfigure.mMagX, mPrintConfigure.mMagY);
        float line2Height = printLine(contentHeight, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Zero bottom padding here and zero top padding on the address keep the phone and address
        // lines tight together.
        float phoneHeight = printContent(line2Height, 1, "报检电话：0000-00000006", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.5f, mPrintConfigure.mMagX * 2, 0);
        // Address in the tips font with half a margin below it.
        float addressHeight = printTips(phoneHeight, 1, "地址：示例地址五", mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX, mPrintConfigure.mMagY * 0.5f);
        // Separator before the closing title.
        float line3Height = printLine(addressHeight, mPrintConfigure.mMagX, 0, mPrintConfigure.mMagX,0);
        // Closing title in the big-title font (1.3 of the base size).
        printBigTitle(line3Height, 1, "示例单位五", mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.5f, mPrintConfigure.mMagX * 2, mPrintConfigure.mMagY * 0.5f);
        // Page bytes after all draws.
        byte[] pageData = api.getPageData();
        printDataList.add(new String(pageData));
        String epcInfo = "{  \"printerImageProcessingInfo\": {    \"orientation\":0," +
                "   \"margin\": [      0,      0,      0,      0    ]," +
                "    \"printQuantity\": " + printQuantity + "," +
                "  \"horizontalOffset\": 0,    \"verticalOffset\": 0,    \"width\":" + canvasWidth + "," +
                "   \"height\":" + canvasHeight + "," +
                "  \"epc\": \"\"  }}";
        // Index stays aligned with printDataList.
        epcDataList.add(epcInfo);
        mPrintConfigure.mLastQuantity = getPrintQuantity(epcInfo);
    }

    /**
     * Reads printerImageProcessingInfo.printQuantity from an info string; "printQuantity": 1
     * yields 1. Malformed JSON, a missing key or a non-integer value throws JSONException and
     * yields 0.
     */
    private int getPrintQuantity(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            JSONObject printInfo = jsonObject.getJSONObject("printerImageProcessingInfo");
            return printInfo.getInt("printQuantity");
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * 打印大标题
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param maxRow 最大行数
     * @param content 打印内容
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printBigTitle(float lastBottom, int maxRow, String content, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        // x comes straight from paddingLeft; all text helpers position from the canvas's left
        // edge, not from any previous element.
        float left = paddingLeft;
        // lastBottom is the previous helper's return value, which already includes that element's
        // bottom padding, so the two gaps add up.
        float top  = lastBottom + paddingTop;
        // The big title is 1.3 times the base font; a base of 3 gives 3.9.
        float fontSize = mPrintConfigure.mFontSize * 1.3f;
        // The text box spans the canvas minus both paddings; nothing here checks that the paddings
        // fit, so too-large paddings give a zero or negative width.
        float width = mPrintConfigure.mCanvasWidth - left - paddingRight;
        // Each row reserves 1.2 times the font size; one row at 3.9 reserves 4.68, whatever the
        // text actually needs.
        float height = maxRow * fontSize * 1.2f;
        String fontFamly = mPrintConfigure.mFontFamily;
        int   hAlign = mPrintConfigure.mTextAlignHorizontal;
        int   vAlign = mPrintConfigure.mTextAlignVertical;
        int   lineModel = mPrintConfigure.mLineModel;
        float lWordSpace = mPrintConfigure.mLetterSpace;
        float lLineSpace = mPrintConfigure.mLineSpace;
        // The style array is cloned so that turning on the first flag affects only this call;
        // writing into mFontStyles directly would change every later text element.
        boolean[] fontStyle = mPrintConfigure.mFontStyles.clone();
        fontStyle[0] = true;
        // The text is drawn into the box computed above, with family, alignment, line mode and
        // spacing taken from the configuration.
        api.drawText(left, top, width, height, content, fontFamly, fontSize,
                0, hAlign, vAlign, lineModel, lWordSpace, lLineSpace, fontStyle);
        // Next element's lastBottom: lastBottom 10, paddingTop 1, height 4.68 and paddingBottom 1
        // give 16.68.
        return top + height + paddingBottom;
    }

    /**
     * 打印内容
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param maxRow 最大行数
     * @param content 打印内容
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printContent(float lastBottom, int maxRow, String content, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        float left = paddingLeft;
        // Stacks below the previous element's returned bottom.
        float top  = lastBottom + paddingTop;
        // Body text uses the base font size unchanged.
        float fontSize = mPrintConfigure.mFontSize;
        // Full width between the side paddings.
        float width = mPrintConfigure.mCanvasWidth - left - paddingRight;
        // Height is rows times 1.2 times the font; two rows at font 3 reserve 7.2.
        float height = maxRow * fontSize * 1.2f;
        String fontFamly = mPrintConfigure.mFontFamily;
        int   hAlign = mPrintConfigure.mTextAlignHorizontal;
        int   vAlign = mPrintConfigure.mTextAlignVertical;
        int   lineModel = mPrintConfigure.mLineModel;
        float lWordSpace = mPrintConfigure.mLetterSpace;
        float lLineSpace = mPrintConfigure.mLineSpace;
        // Cloned but not modified, so body text keeps the configured style flags.
        boolean[] fontStyle = mPrintConfigure.mFontStyles.clone();
        // Draws the body text with the configured family, alignment and spacing.
        api.drawText(left, top, width, height, content, fontFamly, fontSize,
                0, hAlign, vAlign, lineModel, lWordSpace, lLineSpace, fontStyle);
        // Returns the box bottom plus paddingBottom as the next element's starting point.
        return top + height + paddingBottom;

    }

    private void printFullImage(String base64Img) {
        // The image is inset by mMagX on both sides and mMagY at top and bottom.
        float left = mPrintConfigure.mMagX;
        float top  = mPrintConfigure.mMagY;
        float left2 = mPrintConfigure.mMagX;
        float top2  = mPrintConfigure.mMagY;
        // A 50×30 canvas with mMagX 2 and mMagY 1 gives a 46×28 area at (2, 1).
        float width = mPrintConfigure.mCanvasWidth - left - left2;
        float height = mPrintConfigure.mCanvasHeight - top - top2;
        // Sizing type and value for the image come from mImageProcessingType and
        // mImageProcessingValue in the configuration.
        int   sizeType = mPrintConfigure.mImageProcessingType;
        float widthDiff = mPrintConfigure.mImageProcessingValue;
        // The base64 string is passed to the facade as received.
        api.drawImage(base64Img, left, top, width, height, 0, sizeType, widthDiff);
    }

    /**
     * 打印图片
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param bitmap 图片对象
     * @param imgWidth 图片宽度
     * @param imgHeight 图片高度
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printImage(float lastBottom, Bitmap bitmap, float imgWidth, float imgHeight, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        // Stacks below the previous element like the text helpers.
        float top = lastBottom + paddingTop;
        // The bitmap is encoded to JPEG base64 at quality 100 because drawImage takes a base64
        // string, not a Bitmap.
        String base64Img = LbBitmapUtil.bitmapToJpegBase64(bitmap, 100);
        int sizeType = mPrintConfigure.mImageProcessingType;
        float widthDiff = mPrintConfigure.mImageProcessingValue;
        // x is paddingLeft and the size is exactly imgWidth × imgHeight as given by the caller, so
        // aspect handling is the caller's job.
        api.drawImage(base64Img, paddingLeft, top, imgWidth, imgHeight, 0, sizeType, widthDiff);
        // The bottom includes paddingBottom, matching the other helpers.
        return top + imgHeight + paddingBottom;
    }

    /**
     * 打印二维码
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param qrContent 二维码内容
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printQrcode(float lastBottom, String qrContent, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        // The square's left edge.
        float left = paddingLeft;
        // Stacks below the previous element.
        float top  = lastBottom + paddingTop;
        // The side length is the canvas width left between the two paddings, used for both width
        // and height; canvas 50 with paddings 12.5 gives 25.
        float size = mPrintConfigure.mCanvasWidth - left - paddingRight;
        // The QR code type comes from mQrcodeType in the configuration.
        int qrcodeType = mPrintConfigure.mQrcodeType;
        // The same size is passed as both width and height, so the code is square.
        api.drawQrcode(left, top, size, size, qrContent, qrcodeType, 0);
        // The returned bottom uses the side length as the height.
        return top + size + paddingBottom;
    }

    /**
     * 打印分隔线
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printLine(float lastBottom, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        float left = paddingLeft;
        // Stacks below the previous element.
        float top  = lastBottom + paddingTop;
        // The line spans the canvas between the side paddings.
        float width = mPrintConfigure.mCanvasWidth - left - paddingRight;
        // The line's thickness, mLineSize, is also its height in the layout, so the next element
        // starts just under it.
        float height = mPrintConfigure.mLineSize;
        // Line mode and dash widths come from the configuration.
        int mode = mPrintConfigure.mLineType;
        float[] dashArrays = mPrintConfigure.mDashWidth;
        // Draws the separator with the configured mode and dash pattern.
        api.drawLine(left, top, width, height, 0, mode, dashArrays);
        // Returns the bottom of the line plus paddingBottom.
        return top + height + paddingBottom;
    }

    /**
     * 打印小标题
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param maxRow 最大行数
     * @param content 打印内容
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printSmallTitle(float lastBottom, int maxRow, String content, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        float left = paddingLeft;
        // Stacks below the previous element.
        float top  = lastBottom + paddingTop;
        // The small title keeps the base font size; only the style flag differs from printContent.
        float fontSize = mPrintConfigure.mFontSize * 1.0f;
        // Full width between the side paddings.
        float width = mPrintConfigure.mCanvasWidth - left - paddingRight;
        // One row at font 3 reserves 3.6.
        float height = maxRow * fontSize * 1.2f;
        String fontFamly = mPrintConfigure.mFontFamily;
        int   hAlign = mPrintConfigure.mTextAlignHorizontal;
        int   vAlign = mPrintConfigure.mTextAlignVertical;
        int   lineModel = mPrintConfigure.mLineModel;
        float lWordSpace = mPrintConfigure.mLetterSpace;
        float lLineSpace = mPrintConfigure.mLineSpace;
        // Cloned before the first flag is set, so the shared configuration is left untouched.
        boolean[] fontStyle = mPrintConfigure.mFontStyles.clone();
        fontStyle[0] = true;
        // Draws the small title with the configured family, alignment and spacing.
        api.drawText(left, top, width, height, content, fontFamly, fontSize,
                0, hAlign, vAlign, lineModel, lWordSpace, lLineSpace, fontStyle);
        // Returns the box bottom plus paddingBottom.
        return top + height + paddingBottom;
    }

    /**
     * 打印提示文字
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param maxRow 最大行数
     * @param content 打印内容
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printTips(float lastBottom, int maxRow, String content, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        float left = paddingLeft;
        // Stacks below the previous element.
        float top  = lastBottom + paddingTop;
        // Tips text is 0.7 of the base font; a base of 3 gives 2.1 and one row reserves 2.52.
        float fontSize = mPrintConfigure.mFontSize * 0.7f;
        // Full width between the side paddings.
        float width = mPrintConfigure.mCanvasWidth - left - paddingRight;
        float height = maxRow * fontSize * 1.2f;
        String fontFamly = mPrintConfigure.mFontFamily;
        int   hAlign = mPrintConfigure.mTextAlignHorizontal;
        int   vAlign = mPrintConfigure.mTextAlignVertical;
        int   lineModel = mPrintConfigure.mLineModel;
        float lWordSpace = mPrintConfigure.mLetterSpace;
        float lLineSpace = mPrintConfigure.mLineSpace;
        // Cloned and left unmodified, so tips keep the configured style flags.
        boolean[] fontStyle = mPrintConfigure.mFontStyles.clone();
        // Draws the tips text with the configured family, alignment and spacing.
        api.drawText(left, top, width, height, content, fontFamly, fontSize,
                0, hAlign, vAlign, lineModel, lWordSpace, lLineSpace, fontStyle);
        // Returns the box bottom plus paddingBottom.
        return top + height + paddingBottom;
    }

    /**
     * 打印标题
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param maxRow 最大行数
     * @param content 打印内容
     * @param paddingLeft 打印区域的左内边距大小
     * @param paddingTop 打印区域的上内边距大小
     * @param paddingRight 打印区域的右内边距大小
     * @param paddingBottom 打印区域的下内边距大小
     * @return 返回底部
     */
    private float printTitle(float lastBottom, int maxRow, String content, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        float left = paddingLeft;
        // Stacks below the previous element.
        float top  = lastBottom + paddingTop;
        // The title font is 1.2 times the base; a base of 3 gives 3.6 and one row reserves 4.32.
        float fontSize = mPrintConfigure.mFontSize * 1.2f;
        // Full width between the side paddings.
        float width = mPrintConfigure.mCanvasWidth - left - paddingRight;
        float height = maxRow * fontSize * 1.2f;
        String fontFamly = mPrintConfigure.mFontFamily;
        int   hAlign = mPrintConfigure.mTextAlignHorizontal;
        int   vAlign = mPrintConfigure.mTextAlignVertical;
        int   lineModel = mPrintConfigure.mLineModel;
        float lWordSpace = mPrintConfigure.mLetterSpace;
        float lLineSpace = mPrintConfigure.mLineSpace;
        // Cloned before the first flag is set, as in the other title helpers.
        boolean[] fontStyle = mPrintConfigure.mFontStyles.clone();
        fontStyle[0] = true;
        // Draws the title with the configured family, alignment and spacing.
        api.drawText(left, top, width, height, content, fontFamly, fontSize,
                0, hAlign, vAlign, lineModel, lWordSpace, lLineSpace, fontStyle);
        // Returns the box bottom plus paddingBottom.
        return top + height + paddingBottom;
    }

    /**
     * 打印文字
     * @param lastBottom 打印区域中间最后一条内容的底部
     * @param maxRow 最大行数
     * @param content 要打印的内容
     * @param fontSize 文字大小
     * @param align 文字对齐方式
     * @param padding 打印区域左上右下的内边距大小
     * @return 返回底部
     */
    private float printTxt(float lastBottom, int maxRow, String content, float fontSize, int align , float[] padding ){
        // padding must hold at least four values, ordered left, top, right, bottom; a shorter
        // array throws ArrayIndexOutOfBoundsException here or below.
        float left = padding[0];
        float top  = lastBottom + padding[1];
        // Width is the canvas minus the left and right entries.
        float width = mPrintConfigure.mCanvasWidth - padding[0] - padding[2];
        // Uses the caller's font size rather than a multiple of mFontSize; three rows at 3 reserve
        // 10.8.
        float height = maxRow * fontSize * 1.2f;
        String fontFamly = mPrintConfigure.mFontFamily;
        // Horizontal alignment is the only alignment taken from the argument; vertical alignment
        // still comes from the configuration.
        int   hAlign = align;
        int   vAlign = mPrintConfigure.mTextAlignVertical;
        int   lineModel = mPrintConfigure.mLineModel;
        float lWordSpace = mPrintConfigure.mLetterSpace;
        float lLineSpace = mPrintConfigure.mLineSpace;
        // Cloned and left unmodified.
        boolean[] fontStyle =  mPrintConfigure.mFontStyles.clone();
        // Draws the text with the caller's font size and alignment.
        api.drawText(left, top, width, height, content, fontFamly, fontSize,
                0, hAlign, vAlign, lineModel, lWordSpace, lLineSpace, fontStyle);
        // Equals top + height + padding[3], the same bottom rule as the other helpers.
        return lastBottom + padding[1] + height + padding[3];
    }


    /**
     * 重置打印参数
     */
    private void resetPrint() {
        // One copy and one page are the defaults until a print method sets its own counts.
        mPrintConfigure.mLastQuantity = 1;
        mPrintConfigure.mPageCount = 1;
        // Clearing both flags is what lets a new job send pages after an earlier job errored or
        // was paused; each public print method calls this before starting.
        isError  = false;
        isCancel = false;
    }

    /**
     * 打印base64图片列表
     */
    public void printBase64Img(List<String> base64StrList, final BL_CallBack<String> callBack) {
        // An empty input is rejected through the callback before any shared state changes, and no
        // job is started.
        if(base64StrList == null || base64StrList.size() <=0 ){
            if(callBack != null){
                callBack.onError(new Throwable("打印内容为空！"));
            }
            return;
        }
        // Reset before building, so the flags left by a previous job cannot block this job's
        // onBufferFree.
        resetPrint();
        // The two lists are final because the job callback below reads them; they stay
        // index-aligned, one entry per page.
        final ArrayList<String> printDataList = new ArrayList<>();
        final ArrayList<String> epcDataList = new ArrayList<>();
        for (String content : base64StrList) {
            // Entries failing isValidString are skipped, so the page count can be lower than the
            // input size.
            if (!BL_StringUtil.isValidString(content)) continue;
            // Each page is built with a quantity of 1.
            generateBase64ImgPagePrintData(1, content, printDataList, epcDataList);
        }
        //此处就不校验pageCount与size的符合性了..
        mPrintConfigure.mPageCount    = epcDataList.size();
        // Sum of the quantities parsed back from each page's info; with quantity 1 per page it
        // equals the page count.
        int allQuantity = 0;
        for (int i = 0; i < mPrintConfigure.mPageCount; i++) {
            allQuantity += getPrintQuantity(epcDataList.get(i));
        }
        // The summed quantity is handed to setDensity before the job starts.
        api.setDensity(allQuantity);
        // Starts the asynchronous job with the configured density, paper type and print mode; from
        // here the facade drives everything through the callback.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        // Page and quantity are logged for every progress report.
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // The job counts as finished when the reported page equals mPageCount and
                        // the quantity equals mLastQuantity, both read from the shared
                        // configuration when the callback fires.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            // The success callback runs whether endJob returned true or false;
                            // only the log differs.
                            if(callBack != null){
                                callBack.onNext("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // The error is logged with its code.
                        Log.d(TAG, "测试:onError2: " + code);
                        // Marks the job failed so later buffer requests send nothing more.
                        isError = true;
                        if(callBack != null){
                            callBack.onError(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    // page is 1-based and quantity is how many pages the buffer can take. With 5
                    // pages, page 4 and quantity 3 send subList(3, 5), pages 4 and 5; the Math.min
                    // keeps the end inside the list.
                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // Once an error or pause has been seen, buffer requests are ignored.
                        if(isError || isCancel){
                            return;
                        }
                        // A request past the last page is ignored, so subList is never asked to
                        // start beyond the list.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        //发送从当前页起的一批页面数据
                        api.printWithEpcs(printDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())),
                                epcDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())));
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel notifications are only logged; the caller's callback is not
                        // invoked.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        // The page argument is logged.
                        Log.d(TAG, "测试:onError1: " + page);
                        isError = true;
                        if(callBack != null){
                            // The Throwable message carries the page argument, and isError stops
                            // further sends.
                            callBack.onError(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        // The pause is logged.
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob, so any buffer request arriving
                        // meanwhile sends nothing; the caller is not notified.
                        isCancel = true;
                        api.cancelJob();
                    }
        });

    }

    /**
     * 打印图片
     */
    public void printBitMap(Bitmap bitMap, final BL_CallBack<String> callBack) {
        // A null bitmap is reported through the callback and no job is started.
        if(bitMap == null){
            if(callBack != null){
                callBack.onError(new Throwable("打印内容为空！"));
            }
            return;
        }
        // Shared flags are cleared before the new job.
        resetPrint();
        // A single page with a single copy, so onProgress finishes on page 1 with quantity 1.
        mPrintConfigure.mPageCount = 1;
        mPrintConfigure.mLastQuantity = 1;
        // This path passes 1 to setDensity, matching its one copy.
        api.setDensity(1);
        // Starts the asynchronous job with the configured density, paper type and print mode.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // Completes on page 1 with quantity 1, then calls endJob.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            // The success callback runs regardless of endJob's result.
                            if(callBack != null){
                                callBack.onNext("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.d(TAG, "测试:onError2: " + code);
                        // Marks the job failed so no further bitmap sends happen.
                        isError = true;
                        if(callBack != null){
                            callBack.onError(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // Ignores buffer requests after an error or pause.
                        if(isError || isCancel){
                            return;
                        }
                        // Only page 1 exists, so any higher page is ignored.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        // The bitmap is sent directly rather than as prebuilt page data. Canvas
                        // sizes and margins are cast to int, so 50.8 becomes 50, and the margins
                        // go in the order mMagY, mMagX, mMagY, mMagX with mLastQuantity copies.
                        api.printBitmap(0, bitMap,
                                (int)mPrintConfigure.mCanvasWidth,
                                (int)mPrintConfigure.mCanvasHeight, mPrintConfigure.mLastQuantity,
                                (int)mPrintConfigure.mMagY,
                                (int) mPrintConfigure.mMagX,
                                (int) mPrintConfigure.mMagY,
                                (int) mPrintConfigure.mMagX,
                                "");
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel notifications are only logged.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        Log.d(TAG, "测试:onError1: " + page);
                        // Sets isError and reports the page argument in the message.
                        isError = true;
                        if(callBack != null){
                            callBack.onError(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob, blocking further sends.
                        isCancel = true;
                        api.cancelJob();
                    }
                });

    }

    /**
     * 打印告知书(Hb版式)
     * @param printDatas 打印数据集合,每项含 qrCode(二维码内容)、checkDate(检测日期)、checkType(检测类型)
     * @param sucCb 成功回调
     * @param errCb 失败回调
     */
    public void printHbClientNotice(List<Map<String, String>> printDatas, final LbConsumer sucCb, final LbConsumer<Throwable> errCb) {
        // printDatas must not be null: the for-each below would throw NullPointerException. There
        // is no empty check, so if no entry qualifies, mPageCount becomes 0 and the job still
        // starts.
        resetPrint();
        // Parallel, index-aligned page data and info lists, read later by onBufferFree.
        final ArrayList<String> printDataList = new ArrayList<>();
        final ArrayList<String> epcDataList = new ArrayList<>();
        for (Map<String, String> map : printDatas) {
            // Null maps are skipped.
            if(map != null){
                // Only maps with both qrCode and checkDate passing isValidString produce a page;
                // others are dropped silently, so pages can be fewer than maps.
                if(map.containsKey("qrCode") && BL_StringUtil.isValidString(map.get("qrCode")) &&
                   map.containsKey("checkDate") && BL_StringUtil.isValidString(map.get("checkDate"))){
                    String qrcodeText = map.get("qrCode");
                    String publicDate = map.get("checkDate");
                    // isSscb is true only when checkType is present and, after toValidStr, equals
                    // "2228"; it chooses the title and period wording.
                    boolean isSscb = map.containsKey("checkType") && LbStrUtil.toValidStr(map.get("checkType")).equals("2228");
                    // One copy of each notice page.
                    generateHbClientNoticePagePrintData(1, qrcodeText, publicDate, isSscb, printDataList, epcDataList);
                }
            }
        }
        // Page count is the number of pages actually built, not the size of printDatas.
        mPrintConfigure.mPageCount = epcDataList.size();
        // The summed quantities go to setDensity below.
        int allQuantity = 0;
        for (int i = 0; i < mPrintConfigure.mPageCount; i++) {
            allQuantity += getPrintQuantity(epcDataList.get(i));
        }
        api.setDensity(allQuantity);
        // Starts the asynchronous job; the callback below drives page transfer.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // Finishes when the last page and mLastQuantity (1) are reported; sucCb
                        // then receives 打印成功 whatever endJob returned.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            if(sucCb != null){
                                sucCb.onAccept("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.d(TAG, "测试:onError2: " + code);
                        // Marks the job failed; errCb gets the code in the message.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // No pages are sent after an error or pause.
                        if(isError || isCancel){
                            return;
                        }
                        // Requests beyond the last built page are ignored.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        //发送从当前页起的一批页面数据
                        api.printWithEpcs(printDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())),
                                epcDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())));
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel is only logged.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        Log.d(TAG, "测试:onError1: " + page);
                        // Sets isError; the message carries the page argument.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob, blocking further sends; no
                        // callback is invoked.
                        isCancel = true;
                        api.cancelJob();
                    }
                });

    }

    /**
     * 打印告知书(Ta版式)
     * @param printDatas 打印数据集合,每项含 qrCode(二维码内容)、checkDate(检测日期)、deviceCode(设备代码)、checkType(检测类型)
     * @param sucCb 成功回调
     * @param errCb 失败回调
     */
    public void printTaClientNotice(List<Map<String, String>> printDatas, final LbConsumer sucCb, final LbConsumer<Throwable> errCb) {
        // Same job flow as printHbClientNotice; printDatas must not be null, and an empty result
        // still starts the job.
        resetPrint();
        final ArrayList<String> printDataList = new ArrayList<>();
        final ArrayList<String> epcDataList = new ArrayList<>();
        // Each qualifying map becomes one page in this layout.
        for (Map<String, String> map : printDatas) {
            if(map != null){
                // Besides qrCode and checkDate, deviceCode must also pass isValidString or the
                // entry is dropped.
                if(map.containsKey("qrCode") && BL_StringUtil.isValidString(map.get("qrCode")) &&
                   map.containsKey("checkDate") && BL_StringUtil.isValidString(map.get("checkDate")) &&
                   BL_StringUtil.isValidString(map.get("deviceCode"))){
                    String qrcodeText = map.get("qrCode");
                    String publicDate = map.get("checkDate");
                    String serialCode = map.get("deviceCode");
                    // isSscb is set only for a checkType equal to "2228".
                    boolean isSscb = map.containsKey("checkType") && LbStrUtil.toValidStr(map.get("checkType")).equals("2228");
                    // One copy per page.
                    generateTaClientNoticePagePrintData(1, qrcodeText, publicDate, serialCode, isSscb, printDataList, epcDataList);
                }
            }
        }
        // Page count equals the pages actually built.
        mPrintConfigure.mPageCount = epcDataList.size();
        int allQuantity = 0;
        for (int i = 0; i < mPrintConfigure.mPageCount; i++) {
            allQuantity += getPrintQuantity(epcDataList.get(i));
        }
        // The summed quantities go to setDensity before the job starts.
        api.setDensity(allQuantity);
        // Starts the asynchronous job with the configured density, paper type and print mode.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // Completion check on last page and last quantity.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            // sucCb is called even when endJob returns false.
                            if(sucCb != null){
                                sucCb.onAccept("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.d(TAG, "测试:onError2: " + code);
                        // Stops further sends and reports the code through errCb.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // No sends after an error or pause.
                        if(isError || isCancel){
                            return;
                        }
                        // Requests beyond the last page are ignored.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        //发送从当前页起的一批页面数据
                        api.printWithEpcs(printDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())),
                                epcDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())));
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel is only logged.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        Log.d(TAG, "测试:onError1: " + page);
                        // Stops further sends; the message carries the page argument.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob, blocking further sends.
                        isCancel = true;
                        api.cancelJob();
                    }
                });

    }

    /**
     * 打印告知书(Zjcy版式)
     * @param printDatas 打印数据集合,每项含 qrCode(二维码内容)、checkDate(检测日期)、deviceCode(设备代码)、checkType(检测类型)
     * @param sucCb 成功回调
     * @param errCb 失败回调
     */
    public void printZjcyClientNotice(List<Map<String, String>> printDatas, final LbConsumer sucCb, final LbConsumer<Throwable> errCb) {
        // Same flow as the other notice methods; a null printDatas throws and an empty result
        // still starts a job.
        resetPrint();
        final ArrayList<String> printDataList = new ArrayList<>();
        final ArrayList<String> epcDataList = new ArrayList<>();
        // Each qualifying map becomes one page in this layout.
        for (Map<String, String> map : printDatas) {
            if(map != null){
                // qrCode, checkDate and deviceCode must all pass isValidString.
                if(map.containsKey("qrCode") && BL_StringUtil.isValidString(map.get("qrCode")) &&
                   map.containsKey("checkDate") && BL_StringUtil.isValidString(map.get("checkDate")) &&
                   BL_StringUtil.isValidString(map.get("deviceCode"))){
                    String qrcodeText = map.get("qrCode");
                    String publicDate = map.get("checkDate");
                    String serialCode = map.get("deviceCode");
                    // isSscb depends on checkType equal to "2228".
                    boolean isSscb = map.containsKey("checkType") && LbStrUtil.toValidStr(map.get("checkType")).equals("2228");
                    // One copy per page.
                    generateZjcyClientNoticePagePrintData(1, qrcodeText, publicDate, serialCode, isSscb, printDataList, epcDataList);
                }
            }
        }
        // Page count equals the pages actually built.
        mPrintConfigure.mPageCount = epcDataList.size();
        int allQuantity = 0;
        for (int i = 0; i < mPrintConfigure.mPageCount; i++) {
            allQuantity += getPrintQuantity(epcDataList.get(i));
        }
        // The summed quantities go to setDensity before the job starts.
        api.setDensity(allQuantity);
        // Starts the asynchronous job with the configured density, paper type and print mode.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // Completion check on last page and last quantity.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            // sucCb is called regardless of the endJob result.
                            if(sucCb != null){
                                sucCb.onAccept("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.d(TAG, "测试:onError2: " + code);
                        // Stops further sends.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // No sends after an error or pause.
                        if(isError || isCancel){
                            return;
                        }
                        // Requests beyond the last page are ignored.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        //发送从当前页起的一批页面数据
                        api.printWithEpcs(printDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())),
                                epcDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())));
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel is only logged.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        Log.d(TAG, "测试:onError1: " + page);
                        // Stops further sends; the page argument is reported.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob.
                        isCancel = true;
                        api.cancelJob();
                    }
                });

    }

    /**
     * 打印告知书(Zjwq版式)
     * @param printDatas 打印数据集合,每项含 qrCode(二维码内容)、checkDate(检测日期)、deviceCode(设备代码)、checkType(检测类型)
     * @param sucCb 成功回调
     * @param errCb 失败回调
     */
    public void printZjwqClientNotice(List<Map<String, String>> printDatas, final LbConsumer sucCb, final LbConsumer<Throwable> errCb) {
        // Same flow as the other notice methods; printDatas must not be null.
        resetPrint();
        final ArrayList<String> printDataList = new ArrayList<>();
        final ArrayList<String> epcDataList = new ArrayList<>();
        // Each qualifying map becomes one page in this layout.
        for (Map<String, String> map : printDatas) {
            if(map != null){
                // qrCode, checkDate and deviceCode must all pass isValidString.
                if(map.containsKey("qrCode") && BL_StringUtil.isValidString(map.get("qrCode")) &&
                   map.containsKey("checkDate") && BL_StringUtil.isValidString(map.get("checkDate")) &&
                   BL_StringUtil.isValidString(map.get("deviceCode"))){
                    String qrcodeText = map.get("qrCode");
                    String publicDate = map.get("checkDate");
                    String serialCode = map.get("deviceCode");
                    // isSscb depends on checkType equal to "2228".
                    boolean isSscb = map.containsKey("checkType") && LbStrUtil.toValidStr(map.get("checkType")).equals("2228");
                    // One copy per page.
                    generateZjwqClientNoticePagePrintData(1, qrcodeText, publicDate, serialCode, isSscb, printDataList, epcDataList);
                }
            }
        }
        // Page count equals the pages actually built.
        mPrintConfigure.mPageCount = epcDataList.size();
        int allQuantity = 0;
        for (int i = 0; i < mPrintConfigure.mPageCount; i++) {
            allQuantity += getPrintQuantity(epcDataList.get(i));
        }
        // The summed quantities go to setDensity before the job starts.
        api.setDensity(allQuantity);
        // Starts the asynchronous job with the configured density, paper type and print mode.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // Completion check on last page and last quantity.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            // sucCb is called regardless of the endJob result.
                            if(sucCb != null){
                                sucCb.onAccept("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.d(TAG, "测试:onError2: " + code);
                        // Stops further sends.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // No sends after an error or pause.
                        if(isError || isCancel){
                            return;
                        }
                        // Requests beyond the last page are ignored.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        //发送从当前页起的一批页面数据
                        api.printWithEpcs(printDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())),
                                epcDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())));
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel is only logged.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        Log.d(TAG, "测试:onError1: " + page);
                        // Stops further sends; the page argument is reported.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob.
                        isCancel = true;
                        api.cancelJob();
                    }
                });

    }

    /**
     * 打印告知书(Zt版式)
     * @param printDatas 打印数据集合,每项含 qrCode(二维码内容)、checkDate(检测日期)、checkType(检测类型)
     * @param sucCb 成功回调
     * @param errCb 失败回调
     */
    public void printZtClientNotice(List<Map<String, String>> printDatas, final LbConsumer sucCb, final LbConsumer<Throwable> errCb) {
        // Same flow as printHbClientNotice; no deviceCode is needed for this layout.
        resetPrint();
        final ArrayList<String> printDataList = new ArrayList<>();
        final ArrayList<String> epcDataList = new ArrayList<>();
        // Each qualifying map becomes one page in this layout.
        for (Map<String, String> map : printDatas) {
            if(map != null){
                // Only qrCode and checkDate must pass isValidString.
                if(map.containsKey("qrCode") && BL_StringUtil.isValidString(map.get("qrCode")) &&
                   map.containsKey("checkDate") && BL_StringUtil.isValidString(map.get("checkDate"))){
                    String qrcodeText = map.get("qrCode");
                    String publicDate = map.get("checkDate");
                    // isSscb depends on checkType equal to "2228".
                    boolean isSscb = map.containsKey("checkType") && LbStrUtil.toValidStr(map.get("checkType")).equals("2228");
                    // One copy per page.
                    generateZtClientNoticePagePrintData(1, qrcodeText, publicDate, isSscb, printDataList, epcDataList);
                }
            }
        }
        // Page count equals the pages actually built.
        mPrintConfigure.mPageCount = epcDataList.size();
        int allQuantity = 0;
        for (int i = 0; i < mPrintConfigure.mPageCount; i++) {
            allQuantity += getPrintQuantity(epcDataList.get(i));
        }
        // The summed quantities go to setDensity before the job starts.
        api.setDensity(allQuantity);
        // Starts the asynchronous job with the configured density, paper type and print mode.
        api.printLabelAsync(mPrintConfigure.mDensity, mPrintConfigure.mPaperType,
                mPrintConfigure.mPrintMode, new PrintJobCallback() {
                    @Override
                    public void onProgress(int page,int quantity, HashMap<String, Object> state) {
                        Log.d(TAG, "测试:onProgress: pageIndex" + page + ",quantityIndex:" + quantity);
                        // Completion check on last page and last quantity.
                        if(page == mPrintConfigure.mPageCount && quantity == mPrintConfigure.mLastQuantity){
                            boolean success = api.endJob();
                            if(success){
                                Log.d(TAG, "结束打印成功");
                            } else {
                                Log.d(TAG, "结束打印失败");
                            }
                            // sucCb is called regardless of the endJob result.
                            if(sucCb != null){
                                sucCb.onAccept("打印成功");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.d(TAG, "测试:onError2: " + code);
                        // Stops further sends.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+code));
                        }
                    }

                    @Override
                    public void onBufferFree(int page, int quantity) {
                        // No sends after an error or pause.
                        if(isError || isCancel){
                            return;
                        }
                        // Requests beyond the last page are ignored.
                        if(page > mPrintConfigure.mPageCount){
                            return;
                        }
                        //发送从当前页起的一批页面数据
                        api.printWithEpcs(printDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())),
                                epcDataList.subList(page - 1, Math.min(page - 1 + quantity, printDataList.size())));
                    }

                    @Override
                    public void onCancelJob(boolean fromUser) {
                        // Cancel is only logged.
                        Log.d(TAG, "测试:onCancelJob: ");
                    }

                    @Override
                    public void onError(int page, int code) {
                        Log.d(TAG, "测试:onError1: " + page);
                        // Stops further sends; the page argument is reported.
                        isError = true;
                        if(errCb != null){
                            errCb.onAccept(new Throwable("打印失败！错误码："+page));
                        }
                    }

                    @Override
                    public void onPause(boolean fromUser) {
                        Log.d(TAG, "测试:onPause: ");
                        // Marks the job cancelled before cancelJob.
                        isCancel = true;
                        api.cancelJob();
                    }
                });

    }
}
