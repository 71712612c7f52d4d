/*
 * Calls formatOtherRequestDocs on a plain BaseController without a Spring context, since the
 * method reads no injected field.
 */
package io.gitee.yeningx.tools.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.gitee.yeningx.tools.web.RequestInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BaseControllerTest {

    private final BaseController<Object> controller = new BaseController<>();

    @Test
    void requestInfoBecomesAMap() {
        // params and method are left unset, so their defaults appear: the fixed params text and
        // POST.
        RequestInfo info = new RequestInfo().url("/user/add").remark("add a user").paramsRemark("name: user name");
        Map<String, String> expected = new HashMap<>();
        expected.put("请求参数", "不需要参数");
        expected.put("请求参数说明", "name: user name");
        expected.put("请求URI", "/user/add");
        expected.put("接口说明", "add a user");
        expected.put("请求方式", "POST");
        assertEquals(Arrays.asList(expected), controller.formatOtherRequestDocs(Arrays.asList(info)));
    }

    @Test
    void emptyListGivesEmptyList() {
        assertTrue(controller.formatOtherRequestDocs(new ArrayList<>()).isEmpty());
        // Both null and an empty list take the early return and give an empty list.
        assertTrue(controller.formatOtherRequestDocs(null).isEmpty());
    }
}
