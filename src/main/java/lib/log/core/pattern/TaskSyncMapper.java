/*
 * Builds each log line by scanning the pattern with a regex for {d ...}, {l}, {t} and {m}
 * placeholders and copying the text between matches verbatim. The pattern is fixed at
 * construction, while a Matcher and any SimpleDateFormat are created per call because neither is
 * thread-safe.
 */
package lib.log.core.pattern;

import app.format.LogFormatter;
import app.internal.DefaultLoggers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按模式格式化日志，例如 "{d yyyy-MM-dd HH:mm:ss} || {l} || {t}:{m}"。
 * {d 日期格式} 为时间（省略格式时用 yyyy-MM-dd HH:mm:ss.SSS），{l} 级别，{t} 标签，{m} 日志信息；
 * 其他文字原样保留。
 */
public class TaskSyncMapper implements LogFormatter {

    /**
     * Group 1 is the placeholder name, group 2 the optional date pattern after "d "; braces
     * holding anything else do not match and stay as text.
     */
    private static final Pattern PARAMETER = Pattern.compile("\\{(d(?: ([^}]+))?|l|t|m)\\}");
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private final String pattern;

    public TaskSyncMapper(String pattern) {
        // A null pattern is rejected at once; an empty pattern yields an empty line.
        if (pattern == null) {
            throw new IllegalArgumentException("pattern should not be null");
        }
        this.pattern = pattern;
    }

    @Override
    public CharSequence format(long timestamp, int level, String tag, String message) {
        Matcher matcher = PARAMETER.matcher(pattern);
        StringBuilder builder = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            builder.append(pattern, last, matcher.start());
            String name = matcher.group(1);
            if (name.startsWith("d")) {
                String datePattern = matcher.group(2) != null ? matcher.group(2) : DEFAULT_DATE_PATTERN;
                // Locale.US keeps digits and names fixed; an invalid date pattern throws
                // IllegalArgumentException only when a line is formatted.
                builder.append(new SimpleDateFormat(datePattern, Locale.US).format(new Date(timestamp)));
            } else if (name.equals("l")) {
                builder.append(DefaultLoggers.levelName(level));
            } else if (name.equals("t")) {
                builder.append(tag);
            } else {
                // Only m is left, as the regex allows just d, l, t and m.
                builder.append(message);
            }
            last = matcher.end();
        }
        builder.append(pattern, last, pattern.length());
        // With pattern "{l}|{t}:{m}", tag "A" and message "x", the result is the level name
        // followed by "|A:x".
        return builder;
    }
}
