/*
 * Sets yn.web.type=self with ExampleWrapper as the wrapper and checks the /user body is exactly
 * what that wrapper builds.
 */
package com.example.yntools;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = {"yn.web.type=self", "yn.web.self-wrapper=com.example.yntools.ExampleWrapper"})
@AutoConfigureMockMvc
class SelfWrapperTests {

    @Autowired
    MockMvc mvc;

    @Test
    void bodyIsTheWrappersResult() throws Exception {
        // Strict match: only ok and result, with no code, message or data from the default
        // wrapping.
        mvc.perform(get("/user"))
                .andExpect(content().json("{\"ok\":true,\"result\":{\"name\":\"Tom\",\"age\":20}}", true));
    }
}
