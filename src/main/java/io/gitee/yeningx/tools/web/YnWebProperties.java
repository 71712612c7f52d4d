package io.gitee.yeningx.tools.web;

import io.gitee.yeningx.tools.web.api.WebResponseConvertor;
import io.gitee.yeningx.tools.web.api.WebResponseWrapper;

import lombok.Data;
import lombok.ToString;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ToString
@ConfigurationProperties("yn.web")
public class YnWebProperties {
    /**
     * 返回值包装类型：simple 或 self
     */
    private String type = WebConst.ReturnType.Simple;

    /**
     * Bound from yn.web properties and null by default. WebCache instantiates each one that is set at
     * startup.
     */
    private Class<? extends WebResponseWrapper> selfWrapper = null;

    private Class<? extends WebResponseConvertor> selfConvertor = null;
}
