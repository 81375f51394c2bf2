/*
 * Uploads a temp video through QCloudUtil.upload with callbacks for the link, a failure message
 * and progress, then waits by pumping the main looper. A system property names a fresh temp
 * directory before the upload. The returned link is read as a file URI, and its bytes are compared
 * with the source. A second upload with an empty address checks the failure message.
 */
package com.project.bmp_z_comm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task video goes to the cloud storage under its address: progress runs up to the whole file,
 * the result is the stored object's link; a missing file or address fails with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class QCloudUtilTest {

    @Test
    public void theVideoIsStoredUnderItsAddress() throws Exception {
        File video = File.createTempFile("1001_20240102030405000", ".mp4");
        // 200 000 bytes with one nonzero byte at index 7, so a zero-filled copy would not compare
        // equal.
        byte[] bytes = new byte[200_000];
        bytes[7] = 7;
        Files.write(video.toPath(), bytes);
        System.setProperty("standin.cos.dir", Files.createTempDirectory("cos").toString());
        LaVideoUploadPojo pojo = new LaVideoUploadPojo();
        pojo.setVideoLocalPath(video.getAbsolutePath());
        // The address ends in the file's own name.
        pojo.setAddress("video/100001/20240102/" + video.getName());

        AtomicReference<Object> link = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        List<Float> progress = new ArrayList<>();
        QCloudUtil.upload(pojo, link::set, failure::set, progress::add, 0);
        await(link, failure);
        assertNotNull(link.get());
        assertArrayEquals(bytes, Files.readAllBytes(new File(new URI(link.get().toString())).toPath()));
        // The last progress value is exactly 1.0, the whole file, and the recorded upload size
        // equals the 200 000 bytes.
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        assertEquals(bytes.length, pojo.getVideoUploadSize());

        // link still holds the first link, so the wait is given a fresh reference and returns only
        // when the failure message arrives.
        pojo.setAddress("");
        QCloudUtil.upload(pojo, link::set, failure::set, progress::add, 0);
        await(new AtomicReference<>(), failure);
        assertEquals("视频云端地址为空", failure.get());
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 s, ending as soon as
     * either reference is set. On timeout it just returns and the assertions fail.
     */
    private static void await(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        for (int i = 0; i < 200 && a.get() == null && b.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
