/*
 * Writes log entries to files in one directory on a background thread. log() stamps each entry
 * with the current time, puts it on an unbounded queue and starts the worker thread if it is not
 * running; the worker takes the entries in order and calls writeLog. writeLog picks the file
 * through the namer, closes the writer and deletes files matched by the delete filter when the
 * name changes, backs up and reopens the file when the rolling policy asks for rotation, then
 * formats and appends the entry. Builder fills defaults for any collaborator left unset.
 */
package app.logging.file;

import app.format.LogFormatter;
import app.internal.DefaultLoggers;
import app.internal.LoggerFactory;
import app.internal.file.rolling.util.LogFileRotator;
import app.internal.file.rolling.util.LogWriterAdapter;
import app.logging.LogPrinter;
import app.logging.file.filter.FileDeleteFilter;
import app.logging.file.naming.LogFileNamer;
import app.logging.file.policy.FileCleanPolicy;
import app.logging.file.policy.RollingFileNamer;
import app.logging.file.writer.LogWriter;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * <p>日志文件输出</p>
 */
public class FileLogPrinter implements LogPrinter {

    private final String logDir;
    private final LogFileNamer fileNamer;
    private final RollingFileNamer rollingPolicy;
    private final FileDeleteFilter deleteFilter;

    private LogFormatter formatter;
    private LogWriter writer;

    private volatile LogWorker worker; //写日志的后台线程

    private class LogWorker implements Runnable {

        private BlockingQueue<LogEntry> queue = new LinkedBlockingQueue<LogEntry>();

        private volatile boolean running;

        void enqueue(LogEntry log) {
            try {
                // If the calling thread is interrupted, the entry is still queued and the interrupt
                // status is kept.
                queue.put(log);
            } catch (InterruptedException e) {
                queue.offer(log);
                Thread.currentThread().interrupt();
            }
        }

        boolean isRunning() {
            synchronized (this) {
                return running;
            }
        }

        /**
         * running is read and written only under the worker's own monitor, so the check here and
         * the isRunning check in log() let concurrent first calls start at most one thread.
         */
        void start2() {
            synchronized (this) {
                if (running) {
                    return;
                }

                new Thread(this).start();
                running = true;
            }
        }

        @Override
        public void run() {

            try {
                for (; ; ) {
                    LogEntry log = queue.take();
                    if (log == null) {
                        break;
                    }

                    writeLog(log.timestamp, log.level, log.tag, log.message);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {
                    running = false;
                }
            }

        }

    }


    /**
     * The log directory is created here, before any entry is written; the worker thread starts
     * only on the first log() call.
     */
    FileLogPrinter(Builder builder) {
        this.logDir = builder.logDir;

        this.fileNamer = builder.fileNamer;
        this.rollingPolicy = builder.rollingPolicy;
        this.deleteFilter = builder.deleteFilter;
        this.formatter = builder.formatter;
        this.writer = builder.writer;

        this.worker = new LogWorker();

        ensureLogDir();
    }


    private void ensureLogDir() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private void deleteExpiredFiles() {
        File dir = new File(logDir);
        // listFiles returns null when the directory is missing or unreadable; each file the filter
        // matches is deleted, and a failed delete is not reported.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (deleteFilter.matches(file)) {
                file.delete();
            }
        }
    }


    private void writeLog(long timestamp, int level, String tag, String message) {

        // A new name is generated when there is no name yet, when the writer reports itself not
        // open (PlainFileLogWriter also does so when its file was deleted), or on every entry when
        // the namer's names can change. The namer gets the entry's level but the current time, not
        // the entry's timestamp.
        String fileName = writer.getOpenedFileName();
        boolean needRecover = !writer.isOpened();

        //文件未打开
        //文件名成需要重新生成，因为每次日志写入都需要检查文件命名策略，例如文件需要按每天拆分，每次写入都需要时间，重新生成命名。
        if (fileName == null || needRecover || fileNamer.isFileNameChangeable()) {
            //从传入的实例对象里，按照策略生成文件名。如果返回的文件名不同，那么就意味着要对日志文件进行切割
            String newFileName = fileNamer.generateFileName(level, System.currentTimeMillis());
            // A blank name drops this entry after a warning.
            if (newFileName == null || newFileName.trim().length() == 0) {
                LoggerFactory.get().warn("File name should not be empty, ignore log: " + message);
                return;
            }
            //新生成的文件名跟当前打开的不同
            if (!newFileName.equals(fileName) || needRecover) {
                writer.close();
                // Expired files are deleted only at this switch to a new file name, not on every
                // write.
                deleteExpiredFiles();

                //关闭之前打开的文件，删除过期的文件。然后提供新的文件名。
                if (!writer.open(new File(logDir, newFileName))) {
                    // If the file cannot be opened the entry is dropped; with PlainFileLogWriter
                    // the writer is then closed, so the next entry tries to open it again.
                    return;
                }
                fileName = newFileName;
            }
        }

        // The rotation check runs on every entry, and after the backup a file with the same name
        // is opened again.
        File logFile = writer.getOpenedFile();
        //文件策略限制，检查文件大小。
        if (rollingPolicy.shouldRotate(logFile)) {
            writer.close();
            //如果符合策略，例如文件大小超过配置值，那么就需要切分文件
            LogFileRotator.backup(logFile, rollingPolicy);

            //切割日志文件后，就要重新打开。
            if (!writer.open(new File(logDir, fileName))) {
                return;
            }
        }
        //格式化日志后写入文件。
        String trunk = formatter.format(timestamp, level, tag, message).toString();
        writer.appendLog(trunk);
    }

    @Override
    public void log(int priority, String tag, String text) {
        long timestamp = System.currentTimeMillis();

        //日志在后台线程写入，而非当前线程。
        if (!worker.isRunning()) {
            worker.start2();
        }

        // The timestamp is taken on the calling thread, so the written time is the call time even
        // when the worker writes later.
        worker.enqueue(new LogEntry(timestamp, priority, tag, text));
    }


    public static class Builder {
        String logDir;

        LogFileNamer fileNamer;
        RollingFileNamer rollingPolicy;
        FileDeleteFilter deleteFilter;
        LogFormatter formatter;
        LogWriter writer;

        public Builder(String logDir) {
            this.logDir = logDir;
        }

        /**
         * 填写默认值
         */
        private void fillDefaults() {
            if (fileNamer == null) {
                fileNamer = DefaultLoggers.defaultFileNamer();
            }

            if (rollingPolicy == null) {
                rollingPolicy = DefaultLoggers.defaultRollingPolicy();
            }

            if (deleteFilter == null) {
                deleteFilter = DefaultLoggers.defaultDeleteFilter();
            }

            if (formatter == null) {
                formatter = DefaultLoggers.defaultFormatter();
            }

            if (writer == null) {
                writer = DefaultLoggers.defaultWriter();
            }
        }

        public Builder setRollingPolicy(FileCleanPolicy policy) {
            // A policy that is not a RollingFileNamer is wrapped in LogWriterAdapter, and
            // LogFileRotator.verify checks the result when it is set, not at build time.
            this.rollingPolicy = !(policy instanceof RollingFileNamer) ? new LogWriterAdapter(policy) : (RollingFileNamer) policy;
            LogFileRotator.verify(rollingPolicy);
            return this;
        }

        public Builder setDeleteFilter(FileDeleteFilter deleteFilter) {
            this.deleteFilter = deleteFilter;
            return this;
        }

        public Builder setFileNamer(LogFileNamer fileNamer) {
            this.fileNamer = fileNamer;
            return this;
        }

        public Builder setFormatter(LogFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setWriter(LogWriter writer) {
            this.writer = writer;
            return this;
        }

        /**
         * 创建文件日志输出器
         *
         * @return 得到一个日志输出器
         */
        public FileLogPrinter build() {
            // Each collaborator left unset, or set to null, gets its DefaultLoggers value before
            // the constructor runs.
            fillDefaults();

            return new FileLogPrinter(this); //创建


        }
    }

    /**
     * <p>日志实体</p>
     */
    private static class LogEntry {
        long timestamp;
        int level;
        String tag;
        String message;

        LogEntry(long timestamp, int level, String tag, String message) {
            this.timestamp = timestamp;
            this.level = level;
            this.tag = tag;
            this.message = message;
        }

    }

}
