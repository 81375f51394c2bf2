/*
 * Immutable logging settings made through Builder. The constructor copies the builder's fields and
 * replaces each formatter left unset with a new default instance, so no formatter field is ever
 * null. The setters return the builder for chaining, and the enable methods can only turn the
 * thread, stack and border flags on. AppRoot reads the level, tag, flags and the thread, stack and
 * border formatters; the object, array and intent formatters are simply carried along.
 */
package lib.log.core;

import lib.log.core.format.array.ArrayFormatter;
import lib.log.core.format.intent.IntentFormatter;
import lib.log.core.format.message.border.BorderFormatter;
import lib.log.core.format.message.stack.StackTraceFormatter;
import lib.log.core.format.message.thread.ThreadInfoFormatter;
import lib.log.core.format.object.ObjectFormatter;

/**
 * AppRoot 的日志配置：最低级别、标签，以及每条日志附加的线程信息、调用栈和边框
 */
public class LogConfig {

    /**
     * Compared against android.util.Log level values; messages below it are dropped.
     */
    public final int minLevel;
    public final String tag;
    public final boolean threadInfo;
    public final boolean stackTrace;
    public final boolean border;
    /**
     * These formatters are never null once built; unset ones get default instances.
     */
    public final ThreadInfoFormatter threadFormatter;
    public final StackTraceFormatter stackFormatter;
    public final BorderFormatter borderFormatter;
    public final ObjectFormatter objectFormatter;
    public final ArrayFormatter arrayFormatter;
    public final IntentFormatter intentFormatter;

    /**
     * Package-private, so code outside lib.log.core gets instances only through Builder.build.
     */
    LogConfig(Builder builder) {
        minLevel = builder.minLevel;
        tag = builder.tag;
        threadInfo = builder.threadInfo;
        stackTrace = builder.stackTrace;
        border = builder.border;
        // Passing null to a setter therefore restores the default formatter.
        threadFormatter = builder.threadFormatter != null ? builder.threadFormatter : new ThreadInfoFormatter();
        stackFormatter = builder.stackFormatter != null ? builder.stackFormatter : new StackTraceFormatter();
        borderFormatter = builder.borderFormatter != null ? builder.borderFormatter : new BorderFormatter();
        objectFormatter = builder.objectFormatter != null ? builder.objectFormatter : new ObjectFormatter();
        arrayFormatter = builder.arrayFormatter != null ? builder.arrayFormatter : new ArrayFormatter();
        intentFormatter = builder.intentFormatter != null ? builder.intentFormatter : new IntentFormatter();
    }

    public static class Builder {
        /**
         * MIN_VALUE is below every Log level, so by default nothing is filtered.
         */
        private int minLevel = Integer.MIN_VALUE;
        private String tag = "AppLog";
        /**
         * All three flags start false and can only be set to true, so a builder cannot switch them
         * back off.
         */
        private boolean threadInfo;
        private boolean stackTrace;
        private boolean border;
        private ThreadInfoFormatter threadFormatter;
        private StackTraceFormatter stackFormatter;
        private BorderFormatter borderFormatter;
        private ObjectFormatter objectFormatter;
        private ArrayFormatter arrayFormatter;
        private IntentFormatter intentFormatter;

        /**
         * 低于该级别（android.util.Log 的级别数值）的日志不输出
         */
        public Builder setMinLevel(int minLevel) {
            this.minLevel = minLevel;
            return this;
        }

        public Builder setTag(String tag) {
            // Stored as given, including null.
            this.tag = tag;
            return this;
        }

        public Builder enableThreadInfo() {
            this.threadInfo = true;
            return this;
        }

        public Builder enableStackTrace() {
            this.stackTrace = true;
            return this;
        }

        public Builder enableBorder() {
            this.border = true;
            return this;
        }

        public Builder setThreadFormatter(ThreadInfoFormatter threadFormatter) {
            // Null means the default formatter is used.
            this.threadFormatter = threadFormatter;
            return this;
        }

        public Builder setStackFormatter(StackTraceFormatter stackFormatter) {
            this.stackFormatter = stackFormatter;
            return this;
        }

        public Builder setBorderFormatter(BorderFormatter borderFormatter) {
            this.borderFormatter = borderFormatter;
            return this;
        }

        public Builder setObjectFormatter(ObjectFormatter objectFormatter) {
            this.objectFormatter = objectFormatter;
            return this;
        }

        public Builder setArrayFormatter(ArrayFormatter arrayFormatter) {
            this.arrayFormatter = arrayFormatter;
            return this;
        }

        public Builder setIntentFormatter(IntentFormatter intentFormatter) {
            this.intentFormatter = intentFormatter;
            return this;
        }

        public LogConfig build() {
            // Each call copies the current fields into a new config, so later setter calls do not
            // change configs already built, though formatter instances are shared.
            return new LogConfig(this);
        }
    }
}
