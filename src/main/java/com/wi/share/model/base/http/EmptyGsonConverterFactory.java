/*
 * Wraps each response converter of the delegate so that a blank body is swapped before parsing;
 * request conversion passes straight through unchanged.
 */
package com.wi.share.model.base.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands on to a GsonConverterFactory, reading an empty answer body as "{}".
 */
public class EmptyGsonConverterFactory extends Converter.Factory {

    private final GsonConverterFactory delegate;

    public EmptyGsonConverterFactory(GsonConverterFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The delegate's converter is looked up once here, then used for every body this wrapper
        // converts.
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // string() reads the whole body and closes it, so a new body is built from the
                // text for the delegate.
                String text = body.string();
                // Only an empty body or one made of white space counts as blank. The content type
                // is kept, so the delegate decodes the text the same way.
                return converter.convert(ResponseBody.create(body.contentType(), text.trim().isEmpty() ? "{}" : text));
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
