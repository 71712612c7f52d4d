/*
 * Shared constants: one Jackson ObjectMapper, the two return-type values for yn.web.type, and HTTP
 * method names.
 */
package io.gitee.yeningx.tools.web;

import com.fasterxml.jackson.databind.ObjectMapper;

public interface WebConst {
    ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    interface ReturnType{
        String Simple = "simple";
        String Self = "self";
    }

    interface Method{

        String POST = "POST";

        String GET = "GET";
    }
}
