/*
 * Declares one hook that receives a response body with Spring's return type, selected content
 * type, converter class, request and response, and returns an object.
 */
package io.gitee.yeningx.tools.web.api;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.lang.Nullable;

public interface WebResponseWrapper {
	Object beforeWriter(@Nullable Object body, MethodParameter returnType, MediaType selectedContentType, Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request, ServerHttpResponse response);
}
