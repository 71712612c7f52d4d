/*
 * Loads the example with ExampleConvertor as yn.web.self-convertor and checks that the wrapped
 * body still carries code 0 while data holds the convertor's output.
 */
package com.example.yntools;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = "yn.web.self-convertor=com.example.yntools.ExampleConvertor")
@AutoConfigureMockMvc
class SelfConvertorTests {

    @Autowired
    MockMvc mvc;

    @Test
    void dataIsTheConvertorsResult() throws Exception {
        // The User appears at data.value, the key ExampleConvertor puts it under.
        mvc.perform(get("/user"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.value.name").value("Tom"));
    }
}
