/*
 * Puts one stack frame on each line, with every line after the first indented by a tab and a dash;
 * null or empty input gives an empty string.
 */
package lib.log.core.format.message.stack;

/**
 * 调用栈格式化：每一帧一行，后面的帧缩进
 */
public class StackTraceFormatter {

    public String format(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        if (stackTrace == null || stackTrace.length == 0) {
            return builder.toString();
        }
        for (int i = 0; i < stackTrace.length; i++) {
            if (i > 0) {
                builder.append('\n').append("\t─ ");
            }
            builder.append(stackTrace[i].toString());
        }
        return builder.toString();
    }
}
