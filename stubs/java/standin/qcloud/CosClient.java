package standin.qcloud;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Stands in for the Tencent cloud object storage (COS) client that QCloudUtil uploads videos
 * with: putObject copies the file into a local bucket directory under its object key, reporting
 * the bytes done as it goes, and answers the object's link (a file: URL of the stored copy).
 * The bucket directory is the system property {@code standin.cos.dir}, else
 * {@code <java.io.tmpdir>/standin-cos/<bucket>}.
 */
public final class CosClient {

    /** Bytes copied so far of the whole file */
    public interface ProgressListener {
        void onProgress(long complete, long target);
    }

    private static final int CHUNK = 64 * 1024;

    private final File bucketDir;

    public CosClient(String bucket) {
        String dir = System.getProperty("standin.cos.dir");
        bucketDir = dir != null && !dir.isEmpty()
                ? new File(dir)
                : new File(new File(System.getProperty("java.io.tmpdir"), "standin-cos"), bucket);
    }

    /** The stored copy of an object, or null when the bucket has no such key */
    public File getObject(String key) {
        File file = new File(bucketDir, key);
        return file.isFile() ? file : null;
    }

    public String putObject(String key, File source, ProgressListener listener) throws IOException {
        if (key == null || key.isEmpty() || key.startsWith("/") || key.contains("..")) {
            throw new IOException("Invalid object key: " + key);
        }
        if (source == null || !source.isFile()) {
            throw new IOException("No such file: " + source);
        }
        File target = new File(bucketDir, key);
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        long total = source.length();
        long done = 0L;
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = Files.newInputStream(source.toPath());
             OutputStream out = Files.newOutputStream(target.toPath())) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                done += read;
                if (listener != null) {
                    listener.onProgress(done, total);
                }
            }
        }
        return target.toURI().toString();
    }
}
