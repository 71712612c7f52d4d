/*
 * Runtime exception with an int code; WebExceptionHandler returns that code and the message.
 */
package io.gitee.yeningx.tools.base;

import lombok.Getter;

/**
 * 业务异常，带错误码
 */
@Getter
public class BusinessException extends RuntimeException {

    private final int code;

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }
}
