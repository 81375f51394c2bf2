// Stand-in for the Tencent X5 (TBS) document reader view. X5 renders office documents with its
// own kernel; this stand-in shows what the system can draw by itself: plain text files as text,
// images as a picture and PDF files page by page through android.graphics.pdf.PdfRenderer.
// preOpen refuses the other types.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows a local file inside a ScrollView, chosen by its suffix: text, an image or PDF pages, or
 * else a message text. The callback is stored but never called here, whereas X5's reader reports
 * its actions through it.
 */
public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TEXT_TYPES = Arrays.asList("txt", "log", "csv", "json", "xml", "ini", "md");
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif", "webp");
    private static final String PDF_TYPE = "pdf";

    private final ReaderCallback callback;
    private ParcelFileDescriptor pdfDescriptor;
    private PdfRenderer pdfRenderer;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Tells whether a file of this type (its suffix, with or without the dot) can be shown.
     */
    public boolean preOpen(String fileType, boolean unused) {
        // The second argument is ignored here.
        String type = normalize(fileType);
        return TEXT_TYPES.contains(type) || IMAGE_TYPES.contains(type) || PDF_TYPE.equals(type);
    }

    /**
     * Shows the file named by the bundle's "filePath".
     */
    public void openFile(Bundle bundle) {
        onStop();
        removeAllViews();
        // Only "filePath" is read; a "tempPath" entry, which X5's reader takes as its working
        // folder, is ignored.
        String path = bundle == null ? null : bundle.getString("filePath");
        if (path == null || !new File(path).isFile()) {
            showText("文件不存在");
            return;
        }
        String name = new File(path).getName();
        String type = normalize(name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        try {
            if (TEXT_TYPES.contains(type)) {
                showText(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            } else if (IMAGE_TYPES.contains(type)) {
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                addScrolling(imageView);
            } else if (PDF_TYPE.equals(type)) {
                showPdf(new File(path));
            } else {
                showText("不支持的文件类型");
            }
        } catch (Exception e) {
            onStop();
            removeAllViews();
            showText("文件打开失败: " + e.getMessage());
        }
    }

    private void showPdf(File file) throws Exception {
        pdfDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        pdfRenderer = new PdfRenderer(pdfDescriptor);
        LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
            PdfRenderer.Page page = pdfRenderer.openPage(i);
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(bitmap);
            pages.addView(imageView);
        }
        addScrolling(pages);
    }

    private void showText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addScrolling(textView);
    }

    private void addScrolling(android.view.View content) {
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Closes the open document.
     */
    public void onStop() {
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (pdfDescriptor != null) {
                pdfDescriptor.close();
            }
        } catch (Exception ignored) {
        }
        pdfRenderer = null;
        pdfDescriptor = null;
    }

    private static String normalize(String fileType) {
        String type = fileType == null ? "" : fileType.trim().toLowerCase(Locale.ROOT);
        return type.startsWith(".") ? type.substring(1) : type;
    }
}
