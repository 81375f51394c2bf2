package app.logging.file.policy;

import java.io.File;

/**
 * 日志文件切分策略：写入前检查当前文件，需要时把它转存为备份
 */
public interface FileCleanPolicy {
    /**
     * @param logFile 当前打开的日志文件
     * @return 返回true时当前文件被转存，之后重新打开同名的新文件
     */
    boolean shouldRotate(File logFile);
}
