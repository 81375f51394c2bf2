/*
 * Renders PDF pages into bitmaps with the platform PdfRenderer, and loads PDFs into a third-party
 * PDFView widget. pdfToBitmap renders every page, then stacks the pages top to bottom on one white
 * canvas. pdfToBitmapList instead composites each page onto white by itself through
 * initBitmapBgColor. Both rendering paths need Lollipop or later and open the file read-only in a
 * try-with-resources block. That block closes the renderer and descriptor once every page has been
 * copied. Failures are logged, not thrown.
 */
package com.project.zz_baselibrary.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.github.barteksc.pdfviewer.PDFView;
import com.project.zz_baselibrary.R;

import lib.log.core.AppRoot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： Pdf文件操作类
 */
public class BL_PdfUtil {

    /////////////////////////////////////Pdf文件操作类START///////////////////////////////////////////////////

    /**
     * 初始化PDF背景色方法
     */
    public static Bitmap initBitmapBgColor(Bitmap srcBitmap, int colorResId) {
        // A null source gives null, so callers that add the result to a list can add null entries.
        if (srcBitmap == null) {
            return null;
        }
        //【1】.创建一个bitmap
        Bitmap newBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        //【2】.创建画布
        Canvas canvas = new Canvas(newBitmap);
        //【3】.绘制背景色
        canvas.drawColor(colorResId);
        //【4】.绘制到画布上，并拿到bitmap
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        //【5】.返回结果
        return newBitmap;
    }

    /**
     * 将PDF的所有页纵向拼接为一张Bitmap
     *
     * @param pdfPath String PDF存放的路径
     * @return Bitmap 返回【背景为白色】的Bitmap
     */
    public static Bitmap pdfToBitmap(String pdfPath) {
        // An invalid path returns null at once. A path to a missing file also returns null.
        if (BL_StringUtil.isValidString(pdfPath) == false) {
            return null;
        }
        File file = new File(pdfPath);
        if (new File(pdfPath).exists() == false) {
            return null;
        }
        try {
            // Below Lollipop the block is skipped and the method returns null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                int iMaxWidth = 0, iMaxHeight = 0;
                List<Bitmap> list = new ArrayList<Bitmap>();
                // The renderer and descriptor close when this block ends. Every page has been
                // copied into a bitmap by then, so the stitching below no longer needs the file.
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(
                        new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int iPage = 0; iPage < renderer.getPageCount(); iPage++) {
                    PdfRenderer.Page page = renderer.openPage(iPage);
                    if (page == null) {
                        continue;
                    }
                    // The result is as wide as the widest page and as tall as all pages together.
                    // Pages of 600x800 and 500x900 give a 600x1700 bitmap.
                    if (iMaxWidth < page.getWidth()) {
                        iMaxWidth = page.getWidth();
                    }
                    iMaxHeight = iMaxHeight + page.getHeight();
                    Bitmap bmpPdfPage = Bitmap.createBitmap(
                            page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    // With null clip and transform, the page is scaled to fill the whole bitmap.
                    // Only the drawn content is painted, and the rest stays transparent.
                    page.render(bmpPdfPage, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                    list.add(bmpPdfPage);
                    // PdfRenderer allows only one open page at a time, so each page must close
                    // before the next openPage.
                    page.close();
                }
                }
                //======【S】======↓↓↓我们使用“page.render(bmpPdfPage,...)方法时”↓↓↓======
                //【SIMPLE1】.检查尺寸与页数
                if (iMaxWidth == 0 || iMaxHeight == 0) {
                    return null;
                }
                if (list.size() <= 0) {
                    return null;
                }
                //【SIMPLE2】.创建目的Bitmap
                Bitmap destBmpPdf = Bitmap.createBitmap(iMaxWidth, iMaxHeight, Bitmap.Config.ARGB_8888);
                //【SIMPLE3】.创建画布
                Canvas canvas = new Canvas(destBmpPdf);
                //【SIMPLE4】.绘制背景色，不绘制黑屏
                canvas.drawColor(Color.WHITE);
                //【SIMPLE5】.绘制
                int iHeightTmp = 0;
                for (int i = 0; i < list.size(); i++) {
                    Bitmap bmpPdfPageTmp = list.get(i);
                    if (bmpPdfPageTmp == null) {
                        continue;
                    }
                    // Pages are drawn left-aligned at the running offset, so in the 600x1700
                    // example the second page starts at y=800. Narrower pages leave a white strip
                    // on the right.
                    canvas.drawBitmap(bmpPdfPageTmp, 0, iHeightTmp, null);
                    iHeightTmp = iHeightTmp + bmpPdfPageTmp.getHeight();
                }
                //======【E】======↑↑↑我们使用“page.render(bmpPdfPage ...)方法时”↑↑↑======
                return destBmpPdf;
            }
        } catch (Exception e) {
            // Any rendering failure discards the pages gathered so far and returns null.
            AppRoot.logError("Pdf文件转Bitmap失败...", e);
        }
        return null;
    }

    /**
     * 将PDF的每一页转换为Bitmap
     *
     * @param pdfPath String PDF存放的路径
     * @return List 返回【背景为白色】的Bitmap列表
     */
    public static List<Bitmap> pdfToBitmapList(String pdfPath) {
        // The list is never null: invalid input, old platforms and failures all yield an empty
        // list or a partial one.
        List<Bitmap> list = new ArrayList<Bitmap>();
        if (BL_StringUtil.isValidString(pdfPath) == false) {
            return list;
        }
        File file = new File(pdfPath);
        if (new File(pdfPath).exists() == false) {
            return list;
        }
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(
                        new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int iPage = 0; iPage < renderer.getPageCount(); iPage++) {
                    PdfRenderer.Page page = renderer.openPage(iPage);
                    if (page == null) {
                        continue;
                    }
                    Bitmap bmpPdfPage = Bitmap.createBitmap(
                            page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bmpPdfPage, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                    // Each page is copied onto a white bitmap of the same size, so two bitmaps
                    // exist per page while this runs.
                    list.add(initBitmapBgColor(bmpPdfPage, Color.WHITE));
                    page.close();
                }
                }
            }
        } catch (Exception e) {
            // Pages rendered before the failure stay in the returned list.
            AppRoot.logError("Pdf文件转Bitmap失败...", e);
        }
        return list;
    }

    /**
     * 加载PDF文件方法
     */
    public static void pdfViewLoadPdfFile(PDFView pdfview, String pdfPath) {
        if (pdfview == null) {
            return;
        }
        if (BL_StringUtil.isValidString(pdfPath) == false) {
            return;
        }
        //设置背景色
        pdfview.setBackgroundResource(R.color.bl_bg_gray_small);
        // The file is not checked for existence here. Pages scroll vertically, with 4 units of
        // spacing between them.
        pdfview.fromFile(new File(pdfPath)).enableSwipe(true)
                .spacing(4)
                .swipeHorizontal(false)
                .load();
    }
/////////////////////////////////////Pdf文件操作类END///////////////////////////////////////////////
}
