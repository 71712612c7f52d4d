/*
 * Serves GET /others, a knife4j-documented endpoint listing hand-written descriptions of other
 * requests. The implementing class supplies grouped docs through docs4OtherRequest.
 * getOtherRequestDescription picks a layout by group count, and formatDocs0 turns each RequestDoc
 * into a label-to-text map. IgnoreWrapper marks the result to skip response wrapping.
 */
package io.gitee.yeningx.tools.web.ext;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.gitee.yeningx.tools.utils.ObjectUtils;
import io.gitee.yeningx.tools.web.IgnoreWrapper;
import io.gitee.yeningx.tools.web.WebConst;
import io.swagger.v3.oas.annotations.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.web.bind.annotation.GetMapping;

/**
 * 当想要在 knife4j 上面展示一些其它接口(Interface)的请求接口时<br>
 * <p>
 * 注意：请不要去重写<code>getOtherRequestDescription</code><br>
 * &nbsp;&nbsp;&nbsp;仅实现<code>docs4OtherRequest()</code>即可
 *
 */
public interface ControllerAdvice4OtherRequestDocs {

    /**
     * 在 knife4j 上面展示其它接口的请求接口<br>
     * <p>
     *     注意：
     * <ol>
     *     <li>
     *     order为999999，目的在于排序，让在最后位置
     *     </li>
     *     <li>
     *     返回的数据不做响应包装，见<code>&#064;IgnoreWrapper</code>注解的使用
     *     </li>
     * </ol>
     * </p>
     * <p>url：其它的接口url</p>
     * <p>params：其它的接口text参数</p>
     * <p>description：其它的接口文本参数说明</p>
     *
     * @return 格式化后的请求说明；只有1个分组时不按分组展示
     */
    @Operation(method = WebConst.Method.GET, summary = "其它接口", description = "其它已有接口的请求说明")
    @ApiOperationSupport(order = 999999)
    @GetMapping("/others")
    @IgnoreWrapper
    default List<Map<String, Object>> getOtherRequestDescription() {
        List<RequestDocs> docList = docs4OtherRequest();
        // An empty result, as ObjectUtils.isEmpty judges it, yields one placeholder row instead of
        // an empty array.
        if(ObjectUtils.isEmpty(docList)) {
            List<Map<String, Object>> dataList = new ArrayList<>();
            // 没有任何数据时，默认显示下
            Map<String, Object> mp = new HashMap<>();
            mp.put("说明", "本页面暂无其他待说明接口");
            dataList.add(mp);
            return dataList;
        }
        // With exactly one group, its name is dropped and its docs come back flat; one group of
        // three docs gives three maps.
        if(docList.size() == 1) {
            // 多个分组只有1个时，忽略分组展示
            return formatDocs0(docList.get(0).docs());
        }
        // 多个分组时，使用分组显示
        List<Map<String, Object>> dataList = new ArrayList<>();
        docList.forEach(item -> {
            Map<String, Object> map = new HashMap<>();
            // Each group becomes its own one-entry map keyed by the bracketed name, so groups with
            // equal names don't overwrite each other.
            map.put("〖 " + item.group() + " 〗", formatDocs0(item.docs()));
            dataList.add(map);
        });
        return dataList;
    }

    /**
     * 格式化请求说明（docs）
     *
     * @param dataList 源数据
     * @return 格式化后的请求说明
     */
    default List<Map<String, Object>> formatDocs0(List<RequestDoc> dataList) {
        List<Map<String, Object>> retList = new ArrayList<>();
        // A null docs list counts as empty, giving an empty list for that group.
        Optional.ofNullable(dataList).orElse(new ArrayList<>()).forEach(item -> {
            Map<String, Object> mp = new HashMap<>();
            if (ObjectUtils.isNotEmpty(item.constDescription())) {
                // For example, a null type and a content of 1/on give 【数据类型】string ，
                // 【可选值(key/value)】1/on. A null content leaves the trailing separator.
                mp.put(item.constDescription(), "【数据类型】"
                        + (item.constDataType() == null ? "string" : item.constDataType()) + " ， "
                        + (item.constContent() == null ? "" : "【可选值(key/value)】" + item.constContent())
                );
            }
            if (ObjectUtils.isNotEmpty(item.description())) {
                mp.put("接口说明", item.description());
            }
            if (ObjectUtils.isNotEmpty(item.params())) {
                mp.put("请求参数", item.params());
            }
            if (ObjectUtils.isNotEmpty(item.paramsDescription())) {
                mp.put("请求参数说明", item.paramsDescription());
            }
            if (ObjectUtils.isNotEmpty(item.method())) {
                mp.put("接口Method", item.method());
            }
            // Method is stored first, so an explicit method stays, and POST is filled in only for
            // a URL without a method.
            if (ObjectUtils.isNotEmpty(item.url())) {
                mp.put("接口URI", item.url());
                if (ObjectUtils.isEmpty(item.method())) {
                    // URL不为空，且Method为空，则默认请求Method为POST
                    mp.put("接口Method", WebConst.Method.POST);
                }
            }
            // A map is added even when every field is empty, keeping one row per RequestDoc.
            retList.add(mp);
        });
        return retList;
    }

    /**
     * 其它请求说明列表（含分组）<br>
     * <p>
     *     一个列表也是视作1个分组
     * </p>
     *
     * @return 其它请求说明列表（含分组）
     */
    List<RequestDocs> docs4OtherRequest();

}
