/*
 * Sets yn.web.type=self without naming a wrapper and checks that a request then fails as a check
 * error instead of returning the user.
 */
package com.example.yntools;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = "yn.web.type=self")
@AutoConfigureMockMvc
class SelfWithoutWrapperTests {

    @Autowired
    MockMvc mvc;

    @Test
    void missingWrapperIsACheckError() throws Exception {
        // Code 1003 with the library's fixed message for a missing self wrapper.
        mvc.perform(get("/user"))
                .andExpect(jsonPath("$.code").value(1003))
                .andExpect(jsonPath("$.message").value("yn.web.type=self后，需实现WebWrapper接口，并且接口被Spring进行管理"));
    }
}
