/*
 * Tests CommFileUtil's upload form and document naming, and LaLuBanUtil's size-bounded
 * compression. The form's text parts are read back through an okio Buffer. Its file part is
 * written into a MultipartBody the way a part map writes it, to see the file name arrive in the
 * Content-Disposition header. The naming test traces getCtFileName over type codes "1", "2", "3"
 * and "32", getFileTag over "1", "2", "3" and "9", and getInvoiceFileName with an empty first
 * argument.
 */
package com.project.bmp_z_comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.project.zz_applibrary.util.LaLuBanUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Files of a task: the upload form (type, busId, appUuid and one part per existing file, named
 * by the file), the names a task's documents are saved under, and the view tag of a document type.
 */
@RunWith(RobolectricTestRunner.class)
public class CommFileUtilTest {

    @Test
    public void theUploadFormCarriesOnlyExistingFilesUnderTheirNames() throws Exception {
        // A 3-byte temp file, so the file part's length can be checked exactly.
        File photo = File.createTempFile("scene", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Never created, so the form must leave it out.
        File missing = new File(photo.getParentFile(), "missing.jpg");
        Map<String, RequestBody> form = CommFileUtil.getMultipartBodyMap("88", "uuid-1", "5", photo, missing);
        // Four entries: type, busId and appUuid, plus one part for the existing file; the missing
        // file adds nothing.
        assertEquals(4, form.size());
        assertEquals("88", text(form.get("busId")));
        assertEquals("5", text(form.get("type")));
        RequestBody part = form.get("fileName\"; filename=\"" + photo.getName());
        // 3, the number of bytes written to the photo.
        assertEquals(3, part.contentLength());
        // as Retrofit's @PartMap writes it: the key becomes the part's name and file name
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(okhttp3.Headers.of("Content-Disposition", "form-data; name=\"fileName\"; filename=\"" + photo.getName() + "\""), part)
                .build();
        Buffer written = new Buffer();
        body.writeTo(written);
        assertTrue(written.readUtf8().contains("filename=\"" + photo.getName() + "\""));
        // With only a missing file the whole map is empty, so the text fields are dropped too, not
        // only the file part.
        assertTrue(CommFileUtil.getMultipartBodyMap("88", "uuid-1", "5", missing).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoAboveTheCallersLimitIsCompressedBelowIt() throws Exception {
        // a noisy photo of about 170 KB: above a 150 KB limit, below the 200 KB default
        int[] pixels = new int[240 * 240];
        // The fixed seed makes the noise, and so the PNG size, the same on every run. Noise hardly
        // compresses, which puts the 240×240 image inside the 150–200 KB range checked below.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing with 0xFF000000 forces every pixel fully opaque, while the low 24 bits stay
            // random.
            pixels[i] = 0xFF000000 | random.nextInt();
        }
        File photo = File.createTempFile("scene", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Checks the premise: the photo is above the caller's limit but within the 200 KB default.
        assertTrue(photo.length() > 150 * 1024 && photo.length() <= 200 * 1024);
        // The limit is passed as 150, and the result is checked against 150 × 1024 bytes.
        LbResultPojo<String> compressed = LaLuBanUtil.compressSync(photo.getPath(), 150d);
        assertTrue(compressed.isSuccess());
        assertTrue(new File(compressed.getData()).length() <= 150 * 1024);
    }

    @Test
    public void documentsAreNamedAndTaggedByTheirType() {
        // Type "2" joins the first and second arguments with a fixed suffix. When the second is
        // empty, the fourth takes its place.
        assertEquals("N1-S1-原始记录.pdf", CommFileUtil.getCtFileName("2", "N1", "S1", "样品", "客户"));
        assertEquals("N1-样品-原始记录.pdf", CommFileUtil.getCtFileName("2", "N1", "", "样品", "客户"));
        // Type "3" keeps only the second argument and drops the first. Type "32" uses another
        // fixed suffix. Type "1" uses the fifth argument as the suffix; every name ends in .pdf.
        assertEquals("S1-报告.pdf", CommFileUtil.getCtFileName("3", "N1", "S1", "样品", "客户"));
        assertEquals("N1-S1-意见通知书.pdf", CommFileUtil.getCtFileName("32", "N1", "S1", "样品", "客户"));
        assertEquals("N1-S1-客户.pdf", CommFileUtil.getCtFileName("1", "N1", "S1", "样品", "客户"));
        assertEquals("N1-样品-客户.pdf", CommFileUtil.getCtFileName("1", "N1", "", "样品", "客户"));
        // Only "3", "2" and "9" map to a tag constant; "1" gives the empty string.
        assertEquals(CommFileUtil.FILE_TAG_REPORT, CommFileUtil.getFileTag("3"));
        assertEquals(CommFileUtil.FILE_TAG_ORIGIN, CommFileUtil.getFileTag("2"));
        assertEquals(CommFileUtil.FILE_TAG_GYB, CommFileUtil.getFileTag("9"));
        assertEquals("", CommFileUtil.getFileTag("1"));
        // An empty first argument is written as a fixed word, and the name ends in .png even
        // though the third argument is "OFD".
        assertEquals("未知-X-发票.png", CommFileUtil.getInvoiceFileName("", "X", "OFD"));
    }

    /**
     * Writes the body into a Buffer and reads it back as UTF-8. This works for the text parts
     * checked with it.
     */
    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
