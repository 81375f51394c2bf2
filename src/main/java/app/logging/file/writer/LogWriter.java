/*
 * Declares the open, append and close operations of a file writer, plus queries about the file it
 * has open.
 */
package app.logging.file.writer;

import java.io.File;

/**
 * 日志文件写入器，由 FileLogPrinter 的后台线程调用
 */
public abstract class LogWriter {

    public abstract boolean open(File logFile);

    public abstract boolean isOpened();

    public abstract File getOpenedFile();

    public abstract String getOpenedFileName();

    public abstract void appendLog(String data);

    public abstract boolean close();
}
