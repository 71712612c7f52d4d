package io.gitee.yeningx.tools.valid;

import io.gitee.yeningx.tools.base.BusinessException;
import io.gitee.yeningx.tools.base.Error;
import io.gitee.yeningx.tools.utils.ObjectUtils;

/**
 * <h1>数据校验与处理</h1>
 *
 */

public class Assert {

    /**
     * 校验必填项是否为空
     *
     */
    public static void notNull(String message, Object... obj) {
        // No values at all fails with CommonCheckError. Each empty value, as ObjectUtils defines
        // empty, fails with CommonParamNotNull: the first empty value throws, and every value
        // shares one message.
        if (obj == null || obj.length == 0) {
            isTrue(false, message);
        }
        for (Object data : obj) {
            isTrue(ObjectUtils.isNotEmpty(data), DefaultErrorCode.CommonParamNotNull.getCode(), message);
        }
    }

    /**
     * <h2>如果表达式不成立的话，抛出默认业务异常</h2>
     *
     */
    public static void isTrue(boolean expression, String message) {
        isTrue(expression, DefaultErrorCode.CommonCheckError.getCode(), message);
    }

    /**
     * <h2>如果表达式不成立的话，抛出指定业务异常</h2>
     *
     */
    public static void isTrue(boolean expression, Error rc) {
        isTrue(expression, rc, rc.getMessage());
    }

    /**
     * <h2>如果表达式不成立的话，抛出指定业务异常</h2>
     *
     */
    public static void isTrue(boolean expression, Error rc, String message) {
        // The given message replaces the message stored in rc.
        isTrue(expression, rc.getCode(), message);
    }

    /**
     * 如果表达式不成立的话，抛出指定业务异常
     *
     */
    public static void isTrue(boolean expression, int code, String message) {
        // Every isTrue overload ends here and throws BusinessException with the given code and message.
        if (!expression) {
            throw new BusinessException(code, message);
        }
    }

}
