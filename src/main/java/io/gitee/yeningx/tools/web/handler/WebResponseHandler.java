package io.gitee.yeningx.tools.web.handler;

import com.fasterxml.jackson.core.JsonProcessingException;

import io.gitee.yeningx.tools.web.IgnoreWrapper;
import io.gitee.yeningx.tools.web.R;
import io.gitee.yeningx.tools.web.WebCache;
import io.gitee.yeningx.tools.web.WebConst;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * Lowest precedence, so this runs after other body advice with a higher order.
 */
@RestControllerAdvice(annotations = {Controller.class, RestController.class})
@Order(Ordered.LOWEST_PRECEDENCE)
public class WebResponseHandler implements ResponseBodyAdvice<Object> {
    private static final Logger log = LoggerFactory.getLogger(WebResponseHandler.class);

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> aClass) {
        // Class-level opt-out, matched by fully qualified class name.
        if (WebCache.ignoreWrapperCache.contains(returnType.getDeclaringClass().getName())) {
            return false;
        }
        if (returnType.getMethodAnnotation(IgnoreWrapper.class) != null) {
            return false;
        }

        // Matches by method name alone, so any controller method named openapiJson goes unwrapped.
        if (swagger3IgnoreList.contains(returnType.getMethod().getName())) {
            return false;
        }

        // Compared with the full generic type name, so the string must match exactly, including
        // type arguments.
        if (returnType.getGenericParameterType() != null && swagger2IgnoreList.contains(returnType.getGenericParameterType().getTypeName())) {
            return false;
        }

        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType mediaType, Class<? extends HttpMessageConverter<?>> aClass, ServerHttpRequest request, ServerHttpResponse response) {
        // A String return is written by the string converter, so the wrapper is serialized to JSON
        // here. If serialization fails, the R object itself is returned below.
        if (String.class.equals(returnType.getGenericParameterType())) {
            try {
                return WebConst.OBJECT_MAPPER.writeValueAsString(R.success().data(body));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
        // Prevents wrapping an R twice.
        if (body instanceof R) {
            return body;
        }
        // A null body is also wrapped as a success with null data.
        return R.success().data(body);
    }

    private static List<String> swagger2IgnoreList = new ArrayList<>();
    private static List<String> swagger3IgnoreList = null;

    static {
        swagger2IgnoreList.add("org.springframework.http.ResponseEntity<java.util.List<springfox.documentation.swagger.web.SwaggerResource>>");
        swagger2IgnoreList.add("org.springframework.http.ResponseEntity<springfox.documentation.spring.web.json.Json>");
        swagger2IgnoreList.add("org.springframework.http.ResponseEntity<springfox.documentation.swagger.web.UiConfiguration>");

        swagger3IgnoreList = new ArrayList<>();
        swagger3IgnoreList.add("openapiJson");
    }
}
