/*
 * Delegates to Spring's ObjectUtils.isEmpty, so Assert and BaseController treat empty strings,
 * collections and arrays like null.
 */
package io.gitee.yeningx.tools.utils;

/**
 * 对象判空工具
 * <p>
 * null、空字符串、空集合、空Map、空数组均视为空，交由Spring的ObjectUtils判断
 */
public class ObjectUtils {

    public static boolean isEmpty(Object obj) {
        return org.springframework.util.ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
