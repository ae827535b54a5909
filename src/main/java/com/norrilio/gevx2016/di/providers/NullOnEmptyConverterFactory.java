package com.norrilio.gevx2016.di.providers;

import d.f;
import d.q;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ac;

/**
 * Converter factory that turns a zero-length response body into null and hands every other body to
 * the next converter for the same type.
 */
public class NullOnEmptyConverterFactory extends f.a_2
{
    @Override
    public f<ac, ?> a(final Type type, final Annotation[] annotations, final q retrofit) {
        // Passing this factory as the skip point makes the lookup return the next converter, not
        // this one again.
        final f delegate = retrofit.a(this, type, annotations);
        // Empty bodies yield null instead of being handed to the next converter.
        return new f<ac, Object>() {
            @Override
            public Object a(final ac body) throws IOException {
                return (body.b() == 0L) ? null : delegate.a(body);
            }
        };
    }
}
