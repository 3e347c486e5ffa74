package org.openapitools.client;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class GsonResponseBodyConverterToString <T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverterToString(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory, and it cannot be read again.
        String returned = value.string();
        try {
            // A body of "abc" in JSON quotes parses to abc. If parsing throws JsonParseException, the raw text is
            // returned unchanged, and other exceptions propagate.
            return gson.fromJson(returned, type);
        } catch (JsonParseException ignored) {}
        // fall back to the raw string
        return (T) returned;
    }
}
