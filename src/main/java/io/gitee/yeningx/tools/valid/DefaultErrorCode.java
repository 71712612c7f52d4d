/*
 * Shared Error constants, each pairing a numeric code with a message; Assert takes the
 * CommonParamNotNull and CommonCheckError codes when it throws BusinessException.
 */
package io.gitee.yeningx.tools.valid;

import io.gitee.yeningx.tools.base.Error;

/**
 * <h1>常用错误码，以成功的相关状态码的错误码</h1>
 *
 */

public interface DefaultErrorCode {

    Error Success = new Error(0, "\u64cd\u4f5c\u6210\u529f");

    Error Fail = new Error(1, "\u7cfb\u7edf\u5185\u90e8\u9519\u8bef\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
    Error CommonParamNotNull = new Error(1001, "\u8bf7\u6c42\u53c2\u6570\u4e0d\u5141\u8bb8\u4e3a\u7a7a");
    Error CommonParamError = new Error(1002, "\u8bf7\u6c42\u53c2\u6570\u5f02\u5e38");
    Error CommonCheckError = new Error(1003, "\u6307\u5b9a\u5185\u5bb9\u6821\u9a8c\u5931\u8d25");
}
