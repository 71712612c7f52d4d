/*
 * Puts each result in a one-entry map under "value", so SelfConvertorTests finds the name at
 * data.value.name.
 */
package com.example.yntools;

import io.gitee.yeningx.tools.web.api.WebResponseConvertor;

import java.util.Collections;

/**
 * Used with yn.web.self-convertor=com.example.yntools.ExampleConvertor: data becomes {"value": result}.
 */
public class ExampleConvertor implements WebResponseConvertor {

    @Override
    public Object convert(Object result) {
        return Collections.singletonMap("value", result);
    }
}
