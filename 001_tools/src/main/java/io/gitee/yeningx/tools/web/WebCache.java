package io.gitee.yeningx.tools.web;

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
 */
public class WebCache implements ApplicationRunner {
    /**
     * 忽略响应包装的Controller集合
     */
    public static Set<String> IgnoreWrapperClzCache = new HashSet<>();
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
    }

    private void setIgnoreWrapperCache(Map<String, Object> beansWithAnnotation) {
        for (Map.Entry<String, Object> beanEntry : beansWithAnnotation.entrySet()) {
            Object bean = beanEntry.getValue();
            // findAnnotation also searches superclasses and interfaces, so an inherited
            // IgnoreWrapper counts. The stored name is the bean's runtime class.
            IgnoreWrapper customAnnotation = AnnotationUtils.findAnnotation(bean.getClass(), IgnoreWrapper.class);
            if (customAnnotation != null) {
                IgnoreWrapperClzCache.add(bean.getClass().getName());
            }
        }
    }
}
