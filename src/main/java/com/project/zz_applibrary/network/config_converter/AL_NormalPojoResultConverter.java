/*
 * Turns a raw HTTP response body into an AL_NormalPojoResult with Gson. Before parsing, it
 * rewrites a "data" field that arrives as an empty string or null into an empty JSON object. The
 * body is read fully once, and a null parse result becomes a fresh empty instance.
 */
package com.project.zz_applibrary.network.config_converter;

import com.google.gson.Gson;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 通用POJO实体（AL_NormalPojoResult）的转换器
 */
public class AL_NormalPojoResultConverter implements Converter<ResponseBody, AL_NormalPojoResult> {

    // "data" 有时返回空字符串，有时返回null，这里统一替换为空对象

    private Gson gson;

    public AL_NormalPojoResultConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public AL_NormalPojoResult convert(ResponseBody value) throws IOException {
        String response = value.string();
        // This is plain text replacement, so it only matches when there is no whitespace around
        // the colon, and it also rewrites nested fields named data; e.g. {"code":0,"data":null}
        // becomes {"code":0,"data":{}}.
        response = response.replace("\"data\":\"\"", "\"data\":{}");
        response = response.replace("\"data\":null", "\"data\":{}");
        AL_NormalPojoResult result = gson.fromJson(response, AL_NormalPojoResult.class);
        if (result != null) {
            return result;
        } else {
            // Gson yields null for an empty body, so callers get an empty result object instead of
            // null.
            return new AL_NormalPojoResult();
        }
    }

}
