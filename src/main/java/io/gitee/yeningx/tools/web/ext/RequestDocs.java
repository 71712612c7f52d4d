package io.gitee.yeningx.tools.web.ext;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 请求说明集合（含分组）
 *
 * @see ControllerAdvice4OtherRequestDocs
 */
@Data
@Accessors(fluent = true)
public class RequestDocs {
    /**
     * 字段分组名
     *
     */
    private String group = "默认分组";
    /**
     * 字段列表
     */
    private List<RequestDoc> docs = new ArrayList<>();

}
