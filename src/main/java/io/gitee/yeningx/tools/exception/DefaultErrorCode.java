/*
 * Shared Error constants pairing a numeric code with a message: 0 for success, 1 for a generic
 * failure, and 101 to 103 for parameter and check failures.
 */
package io.gitee.yeningx.tools.exception;

import io.gitee.yeningx.tools.base.Error;

public interface DefaultErrorCode {

    Error Success = new Error(0, "操作成功");

    Error Fail = new Error(1, "系统内部错误，请联系管理员");


    Error CommonParamNotNull = new Error(101, "请求参数不允许为空");

    Error CommonParamError = new Error(102, "请求参数异常");

    Error CommonCheckError = new Error(103, "指定内容校验失败");
}
