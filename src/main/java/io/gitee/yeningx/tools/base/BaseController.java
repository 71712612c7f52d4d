/*
 * Base for controllers: Spring injects a service of type S into each subclass, and the helper
 * turns RequestInfo descriptions into a list of maps keyed by Chinese labels, one map per
 * description in input order.
 */
package io.gitee.yeningx.tools.base;

import io.gitee.yeningx.tools.utils.ObjectUtils;
import io.gitee.yeningx.tools.web.RequestInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Controller基类<br>
 * 所有接入的Controller都继承该类
 */
public class BaseController<S> {

    /** <h2>服务实现类</h2>
     */
    @Autowired
    protected S baseService;


    /**
     * 格式化接口说明
     *  @param docList
     * @return {@link List}<{@link Map}<{@link String}, {@link String}>>
     */
    public List<Map<String, String>> formatOtherRequestDocs(List<RequestInfo> docList) {
        if (ObjectUtils.isEmpty(docList)) {
            // Empty input yields a fixed-size empty list, so callers cannot add entries to it.
            return Arrays.asList();
        }
        List<Map<String, String>> retList = new ArrayList<>();
        List<RequestInfo> dataList = Optional.ofNullable(docList).orElse(Arrays.asList());
        for (RequestInfo reqInfo : dataList) {
            Map<String, String> mp = new HashMap<>();
            // Parameter entries are added only when non-empty, and params defaults to a
            // placeholder text, so that key is usually present; the URI, remark and method keys
            // are always put, even when their values are null.
            if (ObjectUtils.isNotEmpty(reqInfo.params())) {
                mp.put("请求参数", reqInfo.params());
            }
            if (ObjectUtils.isNotEmpty(reqInfo.paramsRemark())) {
                mp.put("请求参数说明", reqInfo.paramsRemark());
            }
            mp.put("请求URI", reqInfo.url());
            mp.put("接口说明", reqInfo.remark());
            mp.put("请求方式", reqInfo.method());
            retList.add(mp);
        }
        return retList;
    }
}
