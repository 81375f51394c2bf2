/*
 * Appends log lines to one text file at a time through a BufferedWriter opened in append mode.
 * open() records the target, creates missing parent directories and the file, and writes a header
 * only for a file it has just created; close() resets all three fields, so isOpened() and the
 * getters then report no file.
 */
package app.logging.file.writer;

import app.internal.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * 平面的文本日志输出器。
 */
public class PlainFileLogWriter extends LogWriter {

    private BufferedWriter bufferedWriter;
    private String currentName;
    private File currentFile;

    @Override
    public void appendLog(String data) {
        try {
            bufferedWriter.write(data);
            bufferedWriter.newLine();
            // Each line is flushed at once. Any failure, including a call while nothing is open,
            // is logged and the line is lost.
            bufferedWriter.flush();
        } catch (Exception e) {
            LoggerFactory.get().error("append log failed: " + e.getMessage());
        }
    }

    @Override
    public boolean close() {
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bufferedWriter = null;
        currentName = null;
        currentFile = null;
        return true;
    }

    @Override
    public File getOpenedFile() {
        return currentFile;
    }

    @Override
    public String getOpenedFileName() {
        return currentName;
    }


    @Override
    public boolean isOpened() {
        // A file deleted from outside while open makes this false, which FileLogPrinter takes as a
        // reason to reopen.
        return bufferedWriter != null && currentFile.exists();
    }

    @Override
    public boolean open(File logFile) {
        //更新当前日志文件名
        currentName = logFile.getName();
        currentFile = logFile;

        boolean isNew = false;
        if (!logFile.exists()) {
            try {
                //先创建目录
                File parent = currentFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                currentFile.createNewFile(); //创建文件！
                isNew = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Name and file are recorded before any check, so on either failure close() clears
                // them again before open returns false.
                close();
                return false;
            }
        }

        try {
            bufferedWriter = new BufferedWriter(new FileWriter(currentFile, true));

            //写入文件的头部
            if (isNew) {
                writeHeader(currentFile);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            close();
            return false;
        }

    }

    public void writeHeader(File file) { // to override

    }

}
