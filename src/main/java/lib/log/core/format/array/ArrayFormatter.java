package lib.log.core.format.array;

import java.util.Arrays;

/**
 * 数组格式化，支持基本类型数组与多维数组
 */
public class ArrayFormatter {

    public String format(Object array) {
        // Wrapped so that primitive arrays go through deepToString too; the outer brackets are cut.
        String text = Arrays.deepToString(new Object[]{array});
        return text.substring(1, text.length() - 1);
    }
}
