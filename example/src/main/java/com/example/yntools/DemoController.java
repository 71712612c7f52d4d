/*
 * Demo endpoints, each showing one library behavior under the default response wrapping: plain
 * results, a ready-made R, request docs, opting out with IgnoreWrapper, and errors from Assert,
 * validation and thrown exceptions. hello reaches DemoService through the inherited baseService
 * field. ExampleApplicationTests calls each path and checks the body.
 */
package com.example.yntools;

import io.gitee.yeningx.tools.base.BaseController;
import io.gitee.yeningx.tools.valid.Assert;
import io.gitee.yeningx.tools.valid.ValidatorGroup;
import io.gitee.yeningx.tools.web.IgnoreWrapper;
import io.gitee.yeningx.tools.web.R;
import io.gitee.yeningx.tools.web.RequestInfo;
import io.gitee.yeningx.tools.web.ext.ControllerAdvice4OtherRequestDocs;
import io.gitee.yeningx.tools.web.ext.RequestDoc;
import io.gitee.yeningx.tools.web.ext.RequestDocs;

import jakarta.validation.constraints.Min;

import java.util.List;
import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
public class DemoController extends BaseController<DemoService> implements ControllerAdvice4OtherRequestDocs {

    /**
     * With no name given, the data becomes "hello world".
     */
    @GetMapping("/hello")
    public String hello(@RequestParam(defaultValue = "world") String name) {
        return baseService.hello(name);
    }

    @GetMapping("/user")
    public User user() {
        User user = new User();
        user.setName("Tom");
        user.setAge(20);
        return user;
    }

    /**
     * This R keeps its own message and data; the test expects no second wrap around it.
     */
    @GetMapping("/r")
    public R r() {
        return R.success().message("made by the controller").data(1);
    }

    /**
     * The first entry sets no method, so the default, POST in BaseControllerTest, fills it; the
     * second sets GET.
     */
    @GetMapping("/docs")
    public List<Map<String, String>> docs() {
        return formatOtherRequestDocs(List.of(
                new RequestInfo().url("/users").remark("add a user").params("{\"name\":\"Tom\"}"),
                new RequestInfo().url("/hello").remark("say hello").method("GET")));
    }

    @IgnoreWrapper
    @GetMapping("/ignored")
    public User ignored() {
        return user();
    }

    /**
     * required=false lets a missing name arrive as null, so Assert throws code 1001 with this
     * message; an empty string fails too.
     */
    @GetMapping("/assert")
    public String assertName(@RequestParam(required = false) String name) {
        Assert.notNull("name must not be empty", name);
        return name;
    }

    /**
     * Only Add-group constraints run here, so a body without name fails as code 1002 with "name is
     * required".
     */
    @PostMapping("/users")
    public User add(@RequestBody @Validated(ValidatorGroup.Add.class) User user) {
        return user;
    }

    @GetMapping("/age")
    public Integer age(@RequestParam @Min(value = 1, message = "age must be at least 1") Integer age) {
        return age;
    }

    /**
     * The handler answers code 1002 with the stored parameter-error message, so "bad argument" is
     * never sent.
     */
    @GetMapping("/illegal")
    public String illegal() {
        throw new IllegalArgumentException("bad argument");
    }

    @GetMapping("/fail")
    public String fail() {
        throw new IllegalStateException("internal detail");
    }

    /**
     * The tests read these from /others, where the first entry's unset method shows as POST.
     */
    @Override
    public List<RequestDocs> docs4OtherRequest() {
        return List.of(new RequestDocs().docs(List.of(
                new RequestDoc().url("/users").description("add a user").params("{\"name\":\"Tom\"}"),
                new RequestDoc().url("/hello").method("GET").description("say hello"))));
    }
}
