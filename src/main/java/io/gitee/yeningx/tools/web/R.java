package io.gitee.yeningx.tools.web;

import io.gitee.yeningx.tools.base.Error;
import io.gitee.yeningx.tools.valid.DefaultErrorCode;

import lombok.Getter;

/**
 * 统一响应体：code、message、data
 */
@Getter
public class R {

    private int code;

    private String message;

    private Object data;

    public static R success() {
        return new R().code(DefaultErrorCode.Success);
    }

    public static R error() {
        return new R().code(DefaultErrorCode.Fail);
    }

    /**
     * 使用错误码的编码与提示信息
     */
    public R code(Error error) {
        return code(error.getCode()).message(error.getMessage());
    }

    public R code(int code) {
        this.code = code;
        return this;
    }

    public R message(String message) {
        this.message = message;
        return this;
    }

    public R data(Object data) {
        this.data = data;
        return this;
    }
}
