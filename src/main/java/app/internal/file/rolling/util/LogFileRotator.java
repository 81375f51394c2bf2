/*
 * Checks a RollingFileNamer before use and shifts a log file into its numbered backups on disk;
 * verify rejects an unusable policy, backup does the renames.
 */
package app.internal.file.rolling.util;

import app.logging.file.policy.RollingFileNamer;

import java.io.File;

/**
 * 滚动备份：当前文件成为第1个备份，原有备份依次后移，超过最大数量的最旧备份被删除
 */
public class LogFileRotator {

    /**
     * 检查滚动策略是否可用
     *
     * @throws IllegalArgumentException 最大数量小于1，或备份名与原文件名相同
     */
    public static void verify(RollingFileNamer policy) {
        int maxFiles = policy.getMaxFiles();
        if (maxFiles < 1) {
            throw new IllegalArgumentException("max files should be at least 1, but is " + maxFiles);
        }
        // Uses the name 'log' to ask whether any index maps a name back to itself, which would
        // make backup rename the file onto itself.
        String base = "log";
        for (int index = 1; index <= maxFiles; index++) {
            if (base.equals(policy.buildName(base, index))) {
                throw new IllegalArgumentException("backup name of index " + index + " equals the file name");
            }
        }
    }

    /**
     * 转存日志文件，调用前写入器需已关闭该文件
     *
     * @param logFile 当前日志文件
     * @param policy  滚动策略
     */
    public static void backup(File logFile, RollingFileNamer policy) {
        File dir = logFile.getParentFile();
        String name = logFile.getName();
        int maxFiles = policy.getMaxFiles();
        // The oldest slot is cleared first so the shifts below have a free target: with maxFiles
        // 3, backup 3 is deleted, 2 becomes 3, 1 becomes 2, then the file becomes 1.
        File oldest = new File(dir, policy.buildName(name, maxFiles));
        if (oldest.exists()) {
            oldest.delete();
        }
        // Counting down keeps each rename from landing on a backup that has not moved yet.
        for (int index = maxFiles - 1; index >= 1; index--) {
            File from = new File(dir, policy.buildName(name, index));
            if (from.exists()) {
                from.renameTo(new File(dir, policy.buildName(name, index + 1)));
            }
        }
        logFile.renameTo(new File(dir, policy.buildName(name, 1)));
    }
}
