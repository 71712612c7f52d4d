package io.gitee.yeningx.tools.base;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 所有接入的Controller都继承该类
 */

public class BaseController<S> {

    /* * <h2>服务实现类</h2>
     */
    @Autowired
    protected S baseService;
}
