/*
 * Tests how FileLogPrinter names and rolls its files. fileNames compares DateFileNamer with the
 * day of the same timestamp and checks that only DateFileNamer reports a changeable name.
 * sizePolicyRollsFileOver writes three long lines to a fixed app.log under a 100-byte
 * SizeLimitCleanPolicy in a temporary folder. Because the printer writes on its own thread, the
 * test polls until the last line appears before it reads either file.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.logging.file.FileLogPrinter;
import app.logging.file.filter.KeepAllFilter;
import app.logging.file.naming.FixedFileNamer;
import app.logging.file.policy.SizeLimitCleanPolicy;
import app.logging.file.writer.PlainFileLogWriter;

import lib.log.core.pattern.TaskSyncMapper;
import lib.log.core.printer.file.naming.DateFileNamer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log files: named per day or fixed, and rolled over by size.
 */
public class LogFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileNames() {
        long time = new Date().getTime();
        DateFileNamer dateNamer = new DateFileNamer();
        // The expected name formats the same instant with a US-locale yyyy-MM-dd pattern, so a day
        // change between the two calls is not possible.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time)), dateNamer.generateFileName(Log.ERROR, time));
        assertTrue(dateNamer.isFileNameChangeable());
        FixedFileNamer fixedNamer = new FixedFileNamer("app.log");
        assertEquals("app.log", fixedNamer.generateFileName(Log.DEBUG, time));
        assertFalse(fixedNamer.isFileNameChangeable());
    }

    @Test
    public void sizePolicyRollsFileOver() throws Exception {
        File dir = folder.newFolder("logs");
        FileLogPrinter printer = new FileLogPrinter.Builder(dir.getPath())
                .setFileNamer(new FixedFileNamer("app.log"))
                .setRollingPolicy(new SizeLimitCleanPolicy(100))
                .setDeleteFilter(new KeepAllFilter())
                .setFormatter(new TaskSyncMapper("{l}|{t}|{m}"))
                .setWriter(new PlainFileLogWriter())
                .build();
        // Each formatted entry is INFO|T| plus a 47-character message, 54 bytes before any line
        // ending, so two entries already pass the 100-byte limit.
        for (int i = 0; i < 3; i++) {
            printer.log(Log.INFO, "T", "line " + i + " 0123456789012345678901234567890123456789");
        }
        File log = new File(dir, "app.log");
        File backup = new File(dir, "app.log.bak");
        // Waiting for the third line also means the rollover has run, so the backup can be read
        // right after.
        waitFor(log, "line 2");
        // The first two lines (> 100 bytes) were moved to the backup before the third was written.
        String backupText = new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8);
        assertTrue(backupText, backupText.startsWith("INFO|T|line 0"));
        assertTrue(backupText, backupText.contains("line 1"));
        assertTrue(read(log).startsWith("INFO|T|line 2"));
    }

    private static String read(File file) throws Exception {
        // A file that does not exist yet reads as empty, so waitFor keeps polling instead of
        // throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /**
     * The file printer writes on its own thread
     */
    private static String waitFor(File file, String text) throws Exception {
        // Polls at most 100 times 20 ms, about two seconds; the assert after the loop fails with
        // the file content as its message if the text never came.
        for (int i = 0; i < 100 && !read(file).contains(text); i++) {
            Thread.sleep(20);
        }
        String content = read(file);
        assertTrue(content, content.contains(text));
        return content;
    }
}
