package com.example.yntools;

import io.gitee.yeningx.tools.web.api.WebResponseWrapper;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;

/**
 * Used with yn.web.type=self and yn.web.self-wrapper=com.example.yntools.ExampleWrapper:
 * the body becomes {"ok": true, "result": body}. A String body is written by the string
 * converter, so it stays a String.
 */
public class ExampleWrapper implements WebResponseWrapper {

    @Override
    public Object beforeWriter(Object body, MethodParameter returnType, MediaType selectedContentType,
                               Class<? extends HttpMessageConverter<?>> selectedConverterType,
                               ServerHttpRequest request, ServerHttpResponse response) {
        if (body instanceof String) {
            return "ok: " + body;
        }
        Map<String, Object> wrapped = new HashMap<>();
        wrapped.put("ok", true);
        wrapped.put("result", body);
        return wrapped;
    }
}
