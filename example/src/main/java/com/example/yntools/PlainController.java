package com.example.yntools;

import io.gitee.yeningx.tools.web.IgnoreWrapper;

import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Not @Validated: a proxied class is cached under its proxy's name, and the class-level
 * IgnoreWrapper would then not match.
 */
@RestController
@IgnoreWrapper
public class PlainController {

    @GetMapping("/plain")
    public Map<String, String> plain() {
        return Map.of("plain", "yes");
    }
}
