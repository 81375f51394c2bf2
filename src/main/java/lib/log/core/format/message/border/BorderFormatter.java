/*
 * Draws a text box: a top line, each non-empty segment's lines prefixed with LINE_START, a divider
 * between segments and a bottom line.
 */
package lib.log.core.format.message.border;

/**
 * 边框格式化：各段之间用分隔线隔开，整体加上上下边框
 */
public class BorderFormatter {

    private static final String TOP = "╔═══════════════════════════════════════════════════════════";
    private static final String DIVIDER = "╟───────────────────────────────────────────────────────────";
    private static final String BOTTOM = "╚═══════════════════════════════════════════════════════════";
    private static final String LINE_START = "║ ";

    /**
     * @param segments 各段内容，空段被跳过
     */
    public String format(String[] segments) {
        StringBuilder builder = new StringBuilder(TOP);
        // Tracks whether a divider is due, so skipped empty segments never cause two dividers in a
        // row.
        boolean first = true;
        for (String segment : segments) {
            if (segment == null || segment.length() == 0) {
                continue;
            }
            if (!first) {
                builder.append('\n').append(DIVIDER);
            }
            first = false;
            // split drops trailing empty strings, so a trailing newline adds no empty bordered
            // line; ["a", "", "b\nc"] gives top, a, divider, b, c, bottom.
            for (String line : segment.split("\n")) {
                builder.append('\n').append(LINE_START).append(line);
            }
        }
        // With no usable segments only the top and bottom lines remain.
        builder.append('\n').append(BOTTOM);
        return builder.toString();
    }
}
