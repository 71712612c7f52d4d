package io.gitee.yeningx.tools.web.ext;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 请求说明
 *
 * @see ControllerAdvice4OtherRequestDocs
 */
@Data
@Accessors(fluent = true)
public class RequestDoc  {

    /**
     * URL<br>
     * 可以为空，为空时则不显示URL<br>
     * 如果填写了，则Method默认为POST，如果有变化，自行填写
     */
    private String url;
    /**
     * 描述
     */
    private String description;
    /**
     * 参数，描述示例：<pre>{
     *   "id": "ID",
     *   "type": "TYPE"
     * }</pre>
     */
    private String params;
    /**
     * 参数说明，描述示例：<pre>{
     *   "xxx": "xxx",
     *   "xxxxxx": "xxxxxx"
     * }</pre>
     */
    private String paramsDescription;
    /**
     * Method<br>
     *     当URL不为空且没填本Method时，默认POST
     */
    private String method;
    /**
     * 常量说明key<br>
     * 本请求说明指定The type(数据类型)时使用
     */
    private String constDescription;
    /**
     * 常量内容<br>
     * 本请求说明指定The type(数据类型)时使用
     */
    private String constContent;
    /**
     * 常量数据类型<br>
     * 如不写本参数，则默认为string类型
     */
    private String constDataType;

}
