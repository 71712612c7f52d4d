package io.gitee.yeningx.tools.web;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 缓存排除统一处理注解
 */
@Component
public class WebCache implements ApplicationRunner {


    /**
     * Holds runtime class names of controller beans whose class carries IgnoreWrapper. It is
     * filled only in run at startup, and method-level use is not recorded here.
     */
    public static Set<String> ignoreWrapperCache = new HashSet<>();

    public static Map<String,Object> WebR = new HashMap<>();

    @Resource
    private ApplicationContext applicationContext;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // A bean found by both lookups is added once, since the cache is a set.
        setIgnoreWrapperCache(applicationContext.getBeansWithAnnotation(Controller.class));

        setIgnoreWrapperCache(applicationContext.getBeansWithAnnotation(RestController.class));


        final YnWebProperties ynWebProperties = applicationContext.getBean(YnWebProperties.class);
        // selfWrapper and selfConvertor must both be set to classes with a no-arg constructor. A
        // null class or a failing constructor throws here and aborts startup.
        WebR.put(WebRType.Wrapper,ynWebProperties.getSelfWrapper().getDeclaredConstructor().newInstance());
        WebR.put(WebRType.Convertor,ynWebProperties.getSelfConvertor().getDeclaredConstructor().newInstance());
    }


    private void setIgnoreWrapperCache(Map<String,Object> beansWithAnnotation) {
        for (Map.Entry<String, Object> beanEntry : beansWithAnnotation.entrySet()) {
            Object bean = beanEntry.getValue();
            // findAnnotation also searches superclasses. The stored name is still the bean's
            // runtime class, which for a subclass proxy differs from the declared one.
            IgnoreWrapper customAnnotation = AnnotationUtils.findAnnotation(bean.getClass(), IgnoreWrapper.class);
            if (Objects.isNull(customAnnotation)) {
                continue;
            }
            ignoreWrapperCache.add(bean.getClass().getName());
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
