/*
 * Uses String.valueOf, so null prints as "null" and other objects use toString.
 */
package lib.log.core.format.object;

/**
 * 对象格式化
 */
public class ObjectFormatter {

    public String format(Object object) {
        return String.valueOf(object);
    }
}
