/*
 * Boots the example with SpringApplication.run; each example test loads this context, three of
 * them after overriding yn.web properties.
 */
package com.example.yntools;

import io.gitee.yeningx.tools.EnableYnTools;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The library's one short caller: @EnableYnTools starts it.
 */
@SpringBootApplication
@EnableYnTools
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
