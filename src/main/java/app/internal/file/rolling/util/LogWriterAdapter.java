/*
 * Lets a cleaning policy act as a rolling policy: the wrapped policy decides when to rotate, and
 * every index maps to one backup name, so each rotation replaces the previous backup.
 */
package app.internal.file.rolling.util;

import app.logging.file.policy.FileCleanPolicy;
import app.logging.file.policy.RollingFileNamer;

import java.io.File;

/**
 * 把只判断是否切分的 FileCleanPolicy 当作滚动策略使用：只保留一个备份 "文件名.bak"
 */
public class LogWriterAdapter implements RollingFileNamer {

    private final FileCleanPolicy policy;

    public LogWriterAdapter(FileCleanPolicy policy) {
        this.policy = policy;
    }

    @Override
    public boolean shouldRotate(File logFile) {
        // A null policy never rotates.
        return policy != null && policy.shouldRotate(logFile);
    }

    @Override
    public String buildName(String baseFileName, int index) {
        // The index is ignored, so 'app.log' gives 'app.log.bak' for any index.
        return baseFileName + ".bak";
    }

    @Override
    public int getMaxFiles() {
        return 1;
    }
}
