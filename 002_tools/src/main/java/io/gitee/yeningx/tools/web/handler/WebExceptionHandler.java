package io.gitee.yeningx.tools.web.handler;

import io.gitee.yeningx.tools.exception.BusinessException;
import io.gitee.yeningx.tools.exception.DefaultErrorCode;
import io.gitee.yeningx.tools.web.R;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice(annotations = {Controller.class, RestController.class})
public class WebExceptionHandler {

	private static final Logger log = LoggerFactory.getLogger(WebExceptionHandler.class);

	@ExceptionHandler({BindException.class})
	@ResponseBody
	public R argsExceptionHandler1(BindException e) {
		// Messages are joined with no separator, so several errors run together in one string.
		String message = e.getBindingResult().getAllErrors().stream().map(DefaultMessageSourceResolvable::getDefaultMessage).collect(Collectors.joining());
		return R.error().code(DefaultErrorCode.CommonParamError).message(message);
	}
	
	@ExceptionHandler(ConstraintViolationException.class)
	public R argsExceptionHandler2(ConstraintViolationException e) {
		String message = e.getConstraintViolations().stream().map(ConstraintViolation::getMessage).collect(Collectors.joining());
		return R.error().code(DefaultErrorCode.CommonParamError).message(message);
	}

	@ExceptionHandler(MethodArgumentNotValidException.class)
	public R argsExceptionHandler3(MethodArgumentNotValidException e) {
		BindingResult bindingResult = e.getBindingResult();
		
		List<FieldError> errorList = bindingResult.getFieldErrors();
		
		// Field messages are comma-separated here. Global (non-field) errors are not included.
		String message = String.join(",", errorList.stream().map(FieldError::getDefaultMessage).collect(Collectors.toList()));
		return R.error().code(DefaultErrorCode.CommonParamError).message(message);
	}

	@ExceptionHandler({BusinessException.class, Exception.class})
	public R exceptionHandler(Exception e) {
		// Listing Exception.class makes this the fallback for anything not matched above.
		// IllegalArgumentException gets the parameter error code but no message.
		if(e instanceof IllegalArgumentException) {
			return R.error().code(DefaultErrorCode.CommonParamError);
		}else if(e instanceof BusinessException) {
			BusinessException biz = (BusinessException) e;
			return R.error().code(biz.getCode()).message(biz.getMessage());
		}
		
		// Only unexpected exceptions reach this point, so only they are printed and logged.
		// Business and argument errors return without logging.
		e.printStackTrace();
		log.error(e.getMessage());
		return R.error().code(DefaultErrorCode.Fail).message(e.getMessage());
	}
}
