/*
 * Retrofit converter factory that hands every request body and most response types to the standard
 * Gson factory. A response declared as String instead goes to GsonResponseBodyConverterToString,
 * which tries to parse the body as JSON and falls back to the raw text.
 */
package org.openapitools.client;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

class GsonCustomConverterFactory extends Converter.Factory {
    private final GsonConverterFactory gsonConverterFactory;
    private final Gson gson;

    private GsonCustomConverterFactory(Gson gson) {
        // Rejects a null Gson when the factory is created rather than at the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
        this.gsonConverterFactory = GsonConverterFactory.create(gson);
    }

    public static GsonCustomConverterFactory create(Gson gson) {
        return new GsonCustomConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String type takes the custom path; every other type, including generic
        // ones, uses the plain Gson converter.
        if (type.equals(String.class))
            return new GsonResponseBodyConverterToString<Object>(gson, type);
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
