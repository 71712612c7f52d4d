/*
 * Sets up the web tool defaults. YnWebProperties is bound as a configuration properties bean. The
 * exception handler, operation handler and WebCache beans are each created only when the context
 * holds no bean of that type yet. WebCache later looks YnWebProperties up from the context, so it
 * depends on this binding.
 */
package io.gitee.yeningx.tools.web;

import io.gitee.yeningx.tools.web.handler.WebExceptionHandler;
import io.gitee.yeningx.tools.web.handler.WebOperationHandler;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Web工具自动配置
 */
@Configuration
@EnableConfigurationProperties(YnWebProperties.class)
public class YntoolsWebAutoConfiguration {

    /**
     * 缺失`WebExceptionHandler`这个Bean时加载
     */
    @ConditionalOnMissingBean(WebExceptionHandler.class)
    @Bean
    public WebExceptionHandler ynToolsWebExceptionHandler() {
        return new WebExceptionHandler();
    }

    /**
     * 缺失`WebOperationHandler`这个Bean时加载
     */
    @ConditionalOnMissingBean(WebOperationHandler.class)
    @Bean
    public WebOperationHandler ynToolsWebResponseHandler() {
        return new WebOperationHandler();
    }

    /**
     * 缺失`WebCache`这个Bean时加载<br>
     * Web缓存
     */
    @ConditionalOnMissingBean(WebCache.class)
    @Bean
    public WebCache ynToolsWebCache() {
        // Being an ApplicationRunner, the returned WebCache runs its loading once the context has
        // started.
        return new WebCache();
    }
}
