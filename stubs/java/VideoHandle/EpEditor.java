// Stand-in for the EpMedia video editor (an FFmpeg engine). It has no encoder: exec writes the
// input video unchanged to the output path, on a worker thread, and reports the share copied as
// progress; the listener is called on the main thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.config.EpConfigOutput;
import VideoHandle.config.EpVideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fails when the input file is missing or is the output path itself, and deletes a partial output
 * after an I/O error; progress is the share of bytes copied, reported in steps of at least one
 * percent.
 */
public class EpEditor {
    private static final EpEditor INSTANCE = new EpEditor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EpEditor() {
    }

    public static EpEditor getInstance() {
        return INSTANCE;
    }

    public void exec(EpVideo video, EpConfigOutput output, OnEditorListener listener) {
        new Thread(() -> {
            File in = new File(video.getVideoPath());
            File out = new File(output.getOutPath());
            boolean ok = false;
            try {
                if (in.isFile() && !in.getCanonicalPath().equals(out.getCanonicalPath())) {
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    long total = Math.max(1L, in.length());
                    long done = 0;
                    float reported = 0f;
                    try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[64 * 1024];
                        int read;
                        while ((read = is.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                            done += read;
                            float progress = Math.min(1f, done / (float) total);
                            if (progress - reported >= 0.01f || progress >= 1f) {
                                reported = progress;
                                mainHandler.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                    ok = true;
                }
            } catch (Exception e) {
                out.delete();
            }
            boolean success = ok;
            mainHandler.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }, "EpEditor").start();
    }
}
