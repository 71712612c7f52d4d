/*
 * Drives the example controllers through MockMvc with default yn.web settings and checks each
 * body. Successes come back as code 0 with data, IgnoreWrapper paths and the OpenAPI document come
 * back bare, and each error path maps to its own code and message. The tests only send requests,
 * sharing nothing beyond the application context.
 */
package com.example.yntools;

import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import io.gitee.yeningx.tools.valid.DefaultErrorCode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The example's controllers under the default yn.web settings.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {

    @Autowired
    MockMvc mvc;

    @Test
    void responsesAreWrappedInOneBody() throws Exception {
        // Strict match: the User sits under data beside code 0 and the default success message.
        mvc.perform(get("/user"))
                .andExpect(content().json("{\"code\":0,\"message\":\"操作成功\",\"data\":{\"name\":\"Tom\",\"age\":20}}", true));
        // Compared as exact text, so the key order code, message, data is fixed too.
        mvc.perform(get("/hello"))
                .andExpect(content().string("{\"code\":0,\"message\":\"操作成功\",\"data\":\"hello world\"}"));
        mvc.perform(get("/r"))
                .andExpect(content().json("{\"code\":0,\"message\":\"made by the controller\",\"data\":1}", true));
        // formatOtherRequestDocs output is the data array, read here by its map keys.
        mvc.perform(get("/docs"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data[1]['请求URI']").value("/hello"))
                .andExpect(jsonPath("$.data[1]['请求方式']").value("GET"));
    }

    @Test
    void ignoreWrapperLeavesTheBody() throws Exception {
        mvc.perform(get("/ignored")).andExpect(content().json("{\"name\":\"Tom\",\"age\":20}", true));
        mvc.perform(get("/plain")).andExpect(content().json("{\"plain\":\"yes\"}", true));
        // The OpenAPI document must stay bare, with no code field added.
        mvc.perform(get("/v3/api-docs")).andExpect(jsonPath("$.openapi").exists()).andExpect(jsonPath("$.code").doesNotExist());
    }

    @Test
    void errorsMapToTheBody() throws Exception {
        // The body lacks name, so Add-group validation fails with code 1002 and the field's
        // message.
        mvc.perform(post("/users").contentType(MediaType.APPLICATION_JSON).content("{\"age\":3}"))
                .andExpect(jsonPath("$.code").value(1002)).andExpect(jsonPath("$.message").value("name is required"));
        mvc.perform(get("/age").param("age", "0"))
                .andExpect(jsonPath("$.code").value(1002)).andExpect(jsonPath("$.message").value("age must be at least 1"));
        // No name parameter, so Assert fails with 1001 and its own message.
        mvc.perform(get("/assert"))
                .andExpect(jsonPath("$.code").value(1001)).andExpect(jsonPath("$.message").value("name must not be empty"));
        // The exception's own text is replaced by CommonParamError's stored message.
        mvc.perform(get("/illegal"))
                .andExpect(jsonPath("$.code").value(1002))
                .andExpect(jsonPath("$.message").value(DefaultErrorCode.CommonParamError.getMessage()));
        // The catch-all gives code 1 and must not leak the exception text.
        mvc.perform(get("/fail"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(content().string(not(containsString("internal detail"))));
    }

    @Test
    void othersListsTheDocsUnwrapped() throws Exception {
        // The array is the root here, so /others is not wrapped; the first entry's unset method
        // shows as POST.
        mvc.perform(get("/others"))
                .andExpect(jsonPath("$[0]['接口URI']").value("/users"))
                .andExpect(jsonPath("$[0]['接口Method']").value("POST"))
                .andExpect(jsonPath("$[1]['接口Method']").value("GET"));
    }
}
