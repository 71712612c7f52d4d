/*
 * Immutable code and message pair; R.code(Error) copies both into the response.
 */
package io.gitee.yeningx.tools.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 错误码：编码与提示信息
 *
 * @see io.gitee.yeningx.tools.valid.DefaultErrorCode
 */
@Getter
@AllArgsConstructor
public class Error {

    private final int code;

    private final String message;
}
