/*
 * Writes a message to the Android log in pieces: one piece per line, or pieces of at most
 * chunkSize characters (4000 by default) cut back to the last newline inside the piece when there
 * is one.
 */
package app.logging;

import android.util.Log;

public class LineSplittingLogPrinter implements LogPrinter {

    private boolean splitOnNewlines;
    private int chunkSize;


    public LineSplittingLogPrinter(boolean splitOnNewlines) {
        this(splitOnNewlines, 4 * 1000);
    }


    public LineSplittingLogPrinter(boolean splitOnNewlines, int lineLength) {
        this.splitOnNewlines = splitOnNewlines;
        this.chunkSize = lineLength;
    }

    static int findLineBreak(String data, int start, int end) {
        if (end == data.length()) {
            return end;
        } else if (data.charAt(end) == '\n') {
            return end;
        }

        // With start 0 and end 4000, a newline at 3500 ends the piece at 3500; end is kept when it
        // is the text's end, when the character there is a newline, or when no newline lies
        // between.
        for (int i = end - 1; start < i; i--) {
            if (data.charAt(i) == '\n') {
                return i;
            }
        }

        return end;
    }

    @Override
    public void log(int priority, String tag, String text) {
        int dataLength = text.length();
        for (int i = 0; i < dataLength; ) {
            // A piece stops before its newline, and the next pass skips that newline here; empty
            // text prints nothing.
            if (text.charAt(i) == '\n') {
                i++;
                continue;
            }
            int nextIndex = Math.min(i + chunkSize, dataLength);

            // In line mode a line longer than chunkSize is printed whole; chunkSize bounds only
            // text after the last newline.
            if (splitOnNewlines) {
                int lineBreak = text.indexOf('\n', i);
                if (lineBreak != -1) {
                    nextIndex = lineBreak;
                }
            } else {
                nextIndex = findLineBreak(text, i, nextIndex);
            }

            String line = text.substring(i, nextIndex);

            printChunk(priority, tag, line);

            i = nextIndex;
        }
    }

    void printChunk(int priority, String tag, String text) {
        Log.println(priority, tag, text);
    }
}
