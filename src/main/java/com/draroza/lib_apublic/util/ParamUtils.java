package com.draroza.lib_apublic.util;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ParamUtils {

    /** The parameters as a url-encoded form body (empty for none). */
    public static RequestBody buildParams(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            builder.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.build();
    }
}
