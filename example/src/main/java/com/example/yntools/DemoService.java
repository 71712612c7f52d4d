/*
 * Builds the greeting by prefixing "hello " to the given name.
 */
package com.example.yntools;

import org.springframework.stereotype.Service;

@Service
public class DemoService {

    public String hello(String name) {
        return "hello " + name;
    }
}
