/*
 * Zips a directory tree into one file. compress checks that the source is a directory, opens the
 * zip stream with try-with-resources, which finishes and closes the archive even on failure, and
 * hands the walk to addDir. addDir recurses into subdirectories, building entry names relative to
 * the source with "/" separators and copying each file's bytes into its entry.
 */
package lib.log.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把日志目录压缩成 zip
 */
public class ZipUtil {

    /**
     * @param srcDirPath 要压缩的目录，子目录以相对路径保存
     * @param zipPath    生成的 zip 文件，已存在时被覆盖
     * @throws IOException 目录不存在或读写失败
     */
    public static void compress(String srcDirPath, String zipPath) throws IOException {
        File srcDir = new File(srcDirPath);
        if (!srcDir.isDirectory()) {
            throw new IOException("not a directory: " + srcDirPath);
        }
        // FileOutputStream creates the zip or truncates an existing file.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addDir(zos, srcDir, "");
        }
    }

    private static void addDir(ZipOutputStream zos, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory, and that directory is then skipped
        // without error.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                // Directories get no entry of their own, so empty directories leave no trace in
                // the archive.
                addDir(zos, file, prefix + file.getName() + "/");
                continue;
            }
            // A file a.log in subdirectory sub is stored as sub/a.log.
            zos.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                int read;
                // read returns -1 at end of file, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    zos.write(buffer, 0, read);
                }
            }
            // Each entry is closed before the next one is started.
            zos.closeEntry();
        }
    }
}
