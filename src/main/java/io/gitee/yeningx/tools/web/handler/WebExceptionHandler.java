/*
 * Turns exceptions thrown by Controller or RestController handlers into an error R response
 * instead of a raw failure. Spring sends each exception to the handler whose declared type is the
 * closest match. The three validation handlers each join constraint messages under
 * DefaultErrorCode.CommonParamError. The catch-all handler maps business and argument errors to
 * codes and returns a plain error for anything else.
 */
package io.gitee.yeningx.tools.web.handler;

import io.gitee.yeningx.tools.base.BusinessException;
import io.gitee.yeningx.tools.valid.DefaultErrorCode;
import io.gitee.yeningx.tools.web.R;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * The order sits just above the lowest precedence, so advice beans with a higher priority get the
 * first chance to handle an exception.
 */
@RestControllerAdvice(annotations = {Controller.class, RestController.class})
@Order(Ordered.LOWEST_PRECEDENCE - 100)
public class WebExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(WebExceptionHandler.class);

    /**
     * Bean 数据校验
     * <p>
     * 通常在入参的vo对象属性上添加注解来进行数据校验
     * <p>
     * @param e BindException
     * @return R
     */
    @ExceptionHandler(value = BindException.class)
    @ResponseBody
    public R argsExceptionHandler1(BindException e) {
        // Collects every error, global and field, and joins their default messages with no
        // separator, so "a" and "b" become "ab".
        String message = e.getBindingResult().getAllErrors().stream()
                .map(DefaultMessageSourceResolvable::getDefaultMessage).collect(Collectors.joining());
        return R.error().code(DefaultErrorCode.CommonParamError).message(message);
    }

    /**
     * Param 数据校验
     * <p>
     * 在某个自定义方法中，使用注解的方式，将传参转换为校验规则加以约束
     * <p>
     * @param e ConstraintViolationException
     * @return R
     */
    @ExceptionHandler(value = ConstraintViolationException.class)
    public R argsExceptionHandler2(ConstraintViolationException e) {
        // A null violation set counts as empty, which yields an empty message. The order of the
        // joined messages follows the set's iteration order.
        String message = Optional.ofNullable(e.getConstraintViolations()).orElse(new HashSet<>()).stream()
                .map(ConstraintViolation::getMessage).collect(Collectors.joining());
        return R.error().code(DefaultErrorCode.CommonParamError).message(message);
    }

    /**
     * Controller方法参数无效异常（MethodArgumentNotValidException）<br/>
     * <p>
     * 方法参数校验失败时抛出 org.springframework.web.bind.MethodArgumentNotValidException异常，
     * 这里将各字段的错误信息以逗号拼接后返回。
     *
     * @param e MethodArgumentNotValidException
     * @return R
     */
    @ExceptionHandler(value = MethodArgumentNotValidException.class)
    public R argsExceptionHandler3(MethodArgumentNotValidException e) {
        BindingResult bindingResult = e.getBindingResult();
        // 校验失败的字段信息,可以循环输出
        List<FieldError> errorList = bindingResult.getFieldErrors();
        // Only field errors are kept, so object-level errors are dropped. For example, "name
        // required" and "age too small" give "name required,age too small".
        String message = String.join(",", errorList.stream().map(err -> err.getDefaultMessage()).collect(Collectors.toList()));
        return R.error().code(DefaultErrorCode.CommonParamError).message(message);
    }

    // Because Exception is listed, any exception without a more specific handler lands here.
    @ExceptionHandler(value = {BusinessException.class, Exception.class})
    public R exceptionHandler(Exception e) {
        if (e instanceof IllegalArgumentException) {
            // This returns the parameter-error code without the exception's message.
            return R.error().code(DefaultErrorCode.CommonParamError);
        }

        if (e instanceof BusinessException) {
            BusinessException biz = (BusinessException) e;
            // The response carries the code and message the business exception was created with.
            return R.error().code(biz.getCode()).message(biz.getMessage());
        }

        // Any other exception is printed to standard error and answered with a bare error.
        e.printStackTrace();
        return R.error();
    }

}
