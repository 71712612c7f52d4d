package io.gitee.yeningx.tools.valid;

import io.gitee.yeningx.tools.exception.BusinessException;
import io.gitee.yeningx.tools.exception.DefaultErrorCode;
import io.gitee.yeningx.tools.exception.Error;
import io.gitee.yeningx.tools.utils.ObjectUtils;

import java.util.Arrays;

public class Assert {

    /**
     * With null or no arguments, this fails with the CommonCheckError code. Otherwise the first
     * empty argument throws with the CommonParamNotNull code, and every argument shares one
     * message.
     */
    public static void notNull(String message,Object... obj) {
        if(obj == null || obj.length == 0) {
            isTrue(false,message);
        }
        Arrays.stream(obj).forEach((data) -> {
            isTrue(ObjectUtils.isNotEmpty(data),DefaultErrorCode.CommonParamNotNull.getCode(),message);
        });

    }
    
    public static void isTrue(boolean expression,String message){
        isTrue(expression,DefaultErrorCode.CommonCheckError.getCode(),message);
    }
    public static void isTrue(boolean expression, Error rc) {
        isTrue(expression, rc, rc.getMessage());
    }

    public static void isTrue(boolean expression, Error rc, String message) {
        isTrue(expression,rc.getCode(),message);
    }

    /**
     * Every overload ends here and throws BusinessException with the given code and message.
     */
    public static void isTrue(boolean expression, int code, String message) {
        if (!expression) {
            throw new BusinessException(code,message);
        }
    }
}
