/*
 * Checks how ControllerAdvice4OtherRequestDocs turns groups of RequestDoc into a list of maps. No
 * groups give one placeholder entry, one group gives a flat list of per-doc maps, and several
 * groups give one map per group keyed by its bracketed name.
 */
package io.gitee.yeningx.tools.web.ext;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class OtherRequestDocsTest {

    private static List<Map<String, Object>> describe(RequestDocs... groups) {
        // A lambda suffices because the advice's only abstract method supplies the groups.
        ControllerAdvice4OtherRequestDocs advice = () -> Arrays.asList(groups);
        return advice.getOtherRequestDescription();
    }

    private static RequestDocs group(String name, RequestDoc... docs) {
        return new RequestDocs().group(name).docs(new ArrayList<>(Arrays.asList(docs)));
    }

    @Test
    void noDocsGiveTheOneEmptyPageEntry() {
        assertEquals(List.of(Map.of("说明", "本页面暂无其他待说明接口")), describe());
    }

    @Test
    void oneGroupGivesAFlatListWithPostForAUrlAlone() {
        List<Map<String, Object>> list = describe(group("g",
                new RequestDoc().url("/sync").description("sync data"),
                new RequestDoc().url("/ping").method("GET")));
        // The first doc sets no method yet expects POST, and unset fields such as the second doc's
        // description leave no key.
        assertEquals(List.of(Map.of("接口URI", "/sync", "接口说明", "sync data", "接口Method", "POST"),
                Map.of("接口URI", "/ping", "接口Method", "GET")), list);
    }

    @Test
    void twoGroupsGiveOneMapEach() {
        List<Map<String, Object>> list = describe(group("a", new RequestDoc().description("first")),
                group("b", new RequestDoc().constDescription("status").constContent("1/on")));
        // A constant doc maps its constDescription to a string built from a fixed type and its
        // constContent.
        assertEquals(List.of(Map.of("〖 a 〗", List.of(Map.of("接口说明", "first"))),
                Map.of("〖 b 〗", List.of(Map.of("status", "【数据类型】string ， 【可选值(key/value)】1/on")))), list);
    }
}
