/*
 * Retrofit converter factory that sits in front of whichever response-body converter follows it in
 * the chain and filters out zero-length bodies.
 */
package com.norrilio.gevx2016.di.providers;

import retrofit2.Converter;
import retrofit2.Retrofit;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public class NullOnEmptyConverterFactory extends Converter.Factory
{
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and returns the next registered converter
        // for the same type and annotations. This factory must therefore be added before the one
        // that does the real parsing.
        final Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Empty bodies yield null instead of being handed to the next converter.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(final ResponseBody body) throws IOException {
                // Only a contentLength of exactly 0 counts as empty. An unknown length is reported
                // as -1, so such bodies still go to the delegate.
                return (body.contentLength() == 0L) ? null : delegate.convert(body);
            }
        };
    }
}
