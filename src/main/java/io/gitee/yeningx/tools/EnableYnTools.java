package io.gitee.yeningx.tools;

import io.gitee.yeningx.tools.web.YntoolsWebAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 启用组件集合的Web自动配置
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
@Import(YntoolsWebAutoConfiguration.class)
public @interface EnableYnTools {
}
