/*
 * Produces filtered stack frame arrays and stack trace text for the logging code. filterStackTrace
 * first drops every frame up to and including the highest-indexed frame whose class is in the
 * AppRoot package or starts with a given prefix, then caps the number of frames left.
 * getStackTraceString prints a throwable and its trace into a string, but gives an empty string
 * for null or when an UnknownHostException appears anywhere in its cause chain.
 */
package app.diagnostics;

import lib.log.core.AppRoot;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 堆栈字符串构造
 */
public class StackTraces {

    /**
     * Package name of AppRoot with its trailing dot, "lib.log.core.", so the logging frames there
     * count as internal frames.
     */
    private static final String PACKAGE_PREFIX = AppRoot.class.getName().substring(0, AppRoot.class.getName().lastIndexOf('.') + 1);

    /**
     * Returns a copy of the first maxCount frames, or of all frames when maxCount is zero or
     * negative; for 10 frames, maxCount 3 gives frames 0 to 2 and maxCount 0 gives all 10.
     */
    private static StackTraceElement[] trimStackTrace(
            final StackTraceElement[] stackTrace, final int maxCount) {

        int size = stackTrace.length;

        if (maxCount > 0) {
            size = Math.min(maxCount, size);
        }

        StackTraceElement[] elements = new StackTraceElement[size];

        System.arraycopy(stackTrace, 0, elements, 0, elements.length);

        return elements;
    }


    /**
     * 过滤StackTraceElement中不相关的内容
     *
     * @param stackTraceElements 原始StackTraceElements
     * @param extraPrefix        额外前缀
     * @param maxSize            最多保留的调用
     * @return 过滤后的StackTraceElements
     * @see #stripInternalFrames(StackTraceElement[], String)
     * @see #trimStackTrace(StackTraceElement[], int)
     */
    public static StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElements,
                                                       String extraPrefix,
                                                       int maxSize) {

        // Stripping runs before trimming, so the cap counts only the frames left after the
        // internal ones are removed.
        return trimStackTrace(
                stripInternalFrames(stackTraceElements, extraPrefix), maxSize);

    }

    /**
     * 过滤StackTrace中不相关的内容，只保留最后一个内部调用之后的部分
     *
     * @param fullStackTrace 原始StackTraceElements
     * @param extraPrefix    额外前缀
     * @return 过滤后的StackTraceElements
     */
    private static StackTraceElement[] stripInternalFrames(StackTraceElement[] fullStackTrace, String extraPrefix) {

        int length = fullStackTrace.length;
        // Scans from the last element, the oldest caller, toward index 0 and stops at the first
        // match; a null extraPrefix checks only PACKAGE_PREFIX.
        int i = length - 1;
        for (; 0 <= i; i--) {

            final String className = fullStackTrace[i].getClassName();
            boolean matches = className.startsWith(PACKAGE_PREFIX);

            if (extraPrefix != null) {
                matches = matches || className.startsWith(extraPrefix);
            }

            if (matches) {
                break;
            }
        }


        // Keeps only the frames after the match: with 6 frames and a match at index 2, i becomes 3
        // and frames 3 to 5 are copied. With no match the loop ends at -1, i becomes 0 and the
        // whole trace is kept.
        i++;
        length = length - i;

        final StackTraceElement[] elements = new StackTraceElement[length];

        System.arraycopy(fullStackTrace, i, elements, 0, length);

        return elements;
    }


    /**
     * 获得一个异常详细信息的字符串
     *
     * @param throwable 异常
     * @return 返回一个堆栈一场
     */
    public static String getStackTraceString(Throwable throwable) {

        if (throwable == null) {
            return "";
        }

        Throwable cause = throwable;

        // The walk starts at the throwable itself, and one UnknownHostException at any depth
        // suppresses the whole output.
        for (; cause != null; cause = cause.getCause()) {
            if (UnknownHostException.class.isInstance(cause)) {
                return "";
            }
        }

        StringWriter out = new StringWriter();
        PrintWriter pout = new PrintWriter(out);
        throwable.printStackTrace(pout);
        // The flush moves text buffered in the PrintWriter into the StringWriter before it is
        // read.
        pout.flush();
        return out.toString();
    }

}
