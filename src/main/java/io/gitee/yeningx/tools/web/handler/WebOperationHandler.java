package io.gitee.yeningx.tools.web.handler;

import com.fasterxml.jackson.core.JsonProcessingException;

import io.gitee.yeningx.tools.valid.Assert;
import io.gitee.yeningx.tools.web.IgnoreWrapper;
import io.gitee.yeningx.tools.web.R;
import io.gitee.yeningx.tools.web.WebCache;
import io.gitee.yeningx.tools.web.WebConst;
import io.gitee.yeningx.tools.web.YnWebProperties;
import io.gitee.yeningx.tools.web.api.WebResponseConvertor;
import io.gitee.yeningx.tools.web.api.WebResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import jakarta.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

@RestControllerAdvice(annotations = {Controller.class, RestController.class})
@EnableConfigurationProperties(YnWebProperties.class)
public class WebOperationHandler implements ResponseBodyAdvice<Object> {

	private static final Logger log = LoggerFactory.getLogger(WebOperationHandler.class);

	@Resource
	private YnWebProperties ynWebProperties;

	// Returning false leaves the body untouched. That covers classes in the ignore cache, methods
	// marked @IgnoreWrapper, and the swagger endpoints listed below.
	public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
		return !(WebCache.ignoreWrapperCache.contains(returnType.getDeclaringClass().getName()) ||
					returnType.getMethodAnnotation(IgnoreWrapper.class) != null ||
					// 强行忽略swagger接口相关
					swagger3IgnoreList.contains(returnType.getMethod().getName()) ||
					(returnType.getGenericParameterType() != null &&
							swagger2IgnoreList.contains(returnType.getGenericParameterType().getTypeName())));
	}

	public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType, Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request, ServerHttpResponse response) {
		// Any type other than "simple" hands the whole body to the registered wrapper.
		if(WebConst.ReturnType.Simple.equals(ynWebProperties.getType())) {
			// 注意：body的格式有时和方法的返回结果关系不大，会有跳变（例如方法返回String）
			if(String.class.equals(returnType.getGenericParameterType())) {
				try {
					// A String return is written by the string converter, so the R wrapper is
					// serialized to JSON text here. If serialization fails, execution falls
					// through to the object wrapping below.
					return WebConst.OBJECT_MAPPER.writeValueAsString(R.success().data(body));
				} catch (JsonProcessingException e) {
					e.printStackTrace();
				}
			}
			
			// The body is already an R and is returned as is, so it is not wrapped twice.
			if(body instanceof R) {
				return body;
			}else {
				Object webConvertor = WebCache.WebR.get(WebCache.WebRType.Convertor);
				if(webConvertor == null) {
					return R.success().data(body);
				}else {
					return R.success().data(((WebResponseConvertor)webConvertor).convert(body));
				}
			}
		}else {
			Object webWrapper = WebCache.WebR.get(WebCache.WebRType.Wrapper);
			// Stops with an assertion failure when no wrapper is registered, rather than writing
			// the body unwrapped.
			Assert.isTrue(webWrapper != null, "yn.web.type=self后，需实现WebWrapper接口，并且接口被Spring进行管理");

			return ((WebResponseWrapper)webWrapper).beforeWriter(body, returnType, selectedContentType, selectedConverterType, request, response);
		}
	}

	// 强行忽略swagger2接口相关
	private static List<String> swagger2IgnoreList = new ArrayList<>();

	private static List<String> swagger3IgnoreList;

	static {
		// Compared against the full generic return type name, so each entry must match that text
		// exactly.
		swagger2IgnoreList.add("org.springframework.http.ResponseEntity<java.util.List<springfox.documentation.swagger.web.SwaggerResource>>");
		swagger2IgnoreList.add("org.springframework.http.ResponseEntity<springfox.documentation.spring.web.json.Json>");
		swagger2IgnoreList.add("org.springframework.http.ResponseEntity<springfox.documentation.swagger.web.UiConfiguration>");

		swagger3IgnoreList = new ArrayList<>();
		// Compared against the handler method name only, not its class.
		swagger3IgnoreList.add("openapiJson");
	}
}
