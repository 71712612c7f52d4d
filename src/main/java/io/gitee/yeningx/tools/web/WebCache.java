package io.gitee.yeningx.tools.web;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

/**
 * Web缓存
 * <p>
 * 缓存排除统一处理注解
 */
public class WebCache implements ApplicationRunner {
    /**
     * 忽略响应包装的Controller集合
     * <p>
     * Holds runtime class names of controller beans whose class carries IgnoreWrapper. It is
     * filled only in run at startup, and method-level use is not recorded here.
     */
    public static Set<String> ignoreWrapperCache = new HashSet<>();

    public static Map<String,Object> WebR = new HashMap<>();

    @Autowired
    private ApplicationContext applicationContext;
    /**
     * Runs once after the context has started, so the set stays empty until then and is only
     * written here.
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {
        // 加载标注了`IgnoreWrapper`注解的Controller到缓存
        setIgnoreWrapperCache(applicationContext.getBeansWithAnnotation(Controller.class));
        // RestController beans may also be returned by the Controller lookup; adding the same
        // class name twice is harmless because the cache is a set.
        setIgnoreWrapperCache(applicationContext.getBeansWithAnnotation(RestController.class));


        final YnWebProperties ynWebProperties = applicationContext.getBean(YnWebProperties.class);
        // selfWrapper and selfConvertor are optional: each one that is set must be a class with a
        // no-arg constructor, and a failing constructor throws here and aborts startup.
        if (ynWebProperties.getSelfWrapper() != null) {
            WebR.put(WebRType.Wrapper,ynWebProperties.getSelfWrapper().getDeclaredConstructor().newInstance());
        }
        if (ynWebProperties.getSelfConvertor() != null) {
            WebR.put(WebRType.Convertor,ynWebProperties.getSelfConvertor().getDeclaredConstructor().newInstance());
        }
    }

    private void setIgnoreWrapperCache(Map<String, Object> beansWithAnnotation) {
        for (Map.Entry<String, Object> beanEntry : beansWithAnnotation.entrySet()) {
            Object bean = beanEntry.getValue();
            // findAnnotation also searches superclasses and interfaces, so an inherited
            // IgnoreWrapper counts. The stored name is the bean's runtime class, which for a
            // subclass proxy differs from the declared one.
            IgnoreWrapper customAnnotation = AnnotationUtils.findAnnotation(bean.getClass(), IgnoreWrapper.class);
            if (customAnnotation != null) {
                ignoreWrapperCache.add(bean.getClass().getName());
            }
        }
    }

    public interface WebRType{
        String Wrapper = "wrapper";
        /**
         * The stored key is "converter", unlike the constant name, so always look up through this
         * constant.
         */
        String Convertor = "converter";
    }
}
