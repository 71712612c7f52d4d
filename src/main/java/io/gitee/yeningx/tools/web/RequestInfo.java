package io.gitee.yeningx.tools.web;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description 接口说明
 */
@Data
@Accessors(fluent = true)
@ToString
public class RequestInfo {
    /**
     * 请求地址
     */
    private String url;
    /**
     * 接口说明
     */
    private String remark;

    /**
     * 请求参数
     */
    private String params = "不需要参数";

    /**
     * 请求参数备注
     */
    private String paramsRemark;

    /**
     * 请求类型
     */
    private String method = WebConst.Method.POST;

}
