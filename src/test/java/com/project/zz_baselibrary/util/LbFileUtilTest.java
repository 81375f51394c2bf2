/*
 * Checks LbFileUtil's path parsing on plain strings. It also checks its file tests, creation,
 * zipping and deletion on files written into a JUnit temporary folder that is removed after each
 * test.
 */
package com.project.zz_baselibrary.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * File rules of LbFileUtil: names and suffixes cut at the first dot, image/video by suffix,
 * create/delete/zip on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class LbFileUtilTest {

    /**
     * A fresh folder for each test; write puts its files here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void namesAndSuffixes() {
        assertEquals("c.mp4", LbFileUtil.getFileName("/a/b/c.mp4"));
        // The suffix starts at the first dot, so a.tar.gz yields tar.gz and the bare name a; an
        // empty path yields the fallback text.
        assertEquals("tar.gz", LbFileUtil.getFileSuf("/x/a.tar.gz"));
        assertEquals("a", LbFileUtil.getFileNameNoSuf("/x/a.tar.gz"));
        assertEquals("未知文件", LbFileUtil.getFileSuf(""));
    }

    @Test
    public void typesAreJudgedBySuffixOfExistingFiles() throws Exception {
        File photo = write("p.JPG", 10);
        File video = write("v.mov", 10);
        // An upper-case JPG suffix still counts as an image. A path with an image suffix but no
        // file behind it does not.
        assertTrue(LbFileUtil.isFileImage(photo.getPath()));
        assertFalse(LbFileUtil.isFileVideo(photo.getPath()));
        assertTrue(LbFileUtil.isFileVideo(video.getPath()));
        assertFalse(LbFileUtil.isFileImage(new File(tmp.getRoot(), "missing.png").getPath()));
        // The limit is in megabytes: exactly 1024 * 1024 bytes fits within 1, and one byte more
        // does not.
        assertTrue(LbFileUtil.isFileSizeInLimit(write("big.bin", 1024 * 1024).getPath(), 1f));
        assertFalse(LbFileUtil.isFileSizeInLimit(write("big2.bin", 1024 * 1024 + 1).getPath(), 1f));
    }

    @Test
    public void createDeleteAndZip() throws Exception {
        String path = new File(tmp.getRoot(), "d1/d2/f.txt").getPath();
        // The missing parent directories d1/d2 are created along with the file.
        assertTrue(LbFileUtil.createFile(path));
        assertTrue(LbFileUtil.isFileExist(path));

        File zip = new File(tmp.getRoot(), "out.zip");
        // The empty path in the list is skipped, so the archive holds two entries.
        LbFileUtil.zipFilePath(zip.getPath(), Arrays.asList(path, "", write("g.txt", 3).getPath()));
        try (ZipFile z = new ZipFile(zip)) {
            assertEquals(2, z.size());
        }

        // Deleting the only file with the parent flag also removes its now empty directory.
        LbFileUtil.deleteFile(path, true);
        assertFalse(new File(path).exists());
        assertFalse(new File(tmp.getRoot(), "d1/d2").exists());
        assertTrue(new File(tmp.getRoot(), "d1").exists());
    }

    /**
     * Writes size zero bytes, since only the name and length matter to these checks.
     */
    private File write(String name, int size) throws Exception {
        File f = new File(tmp.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }
}
