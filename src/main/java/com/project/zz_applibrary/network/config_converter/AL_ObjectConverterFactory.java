/*
 * Retrofit converter factory that hands out AL_NormalPojoResultConverter only for responses
 * declared exactly as AL_NormalPojoResult. Every converter it creates shares one Gson instance.
 * Both create methods go through the private constructor, which uses a default Gson when given
 * null.
 */
package com.project.zz_applibrary.network.config_converter;

import com.google.gson.Gson;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

// 格式转换器
public class AL_ObjectConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static AL_ObjectConverterFactory create() {
        return create(new Gson());
    }

    public static AL_ObjectConverterFactory create(Gson gson) {
        return new AL_ObjectConverterFactory(gson);
    }

    private AL_ObjectConverterFactory(Gson gson) {
        if (gson == null) {
            this.gson = new Gson();
        } else {
            this.gson = gson;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The check is identity on the class object, so generic or subclass types do not match.
        if (type == AL_NormalPojoResult.class) {
            return new AL_NormalPojoResultConverter(gson);
        } else {
            // Returning null lets Retrofit try the next registered converter factory for any other
            // response type.
            return null;
        }
    }

}
