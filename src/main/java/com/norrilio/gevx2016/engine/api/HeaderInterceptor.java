/*
 * Holds mutable header and form-field maps and applies them to every request that passes through
 * the OkHttp chain. Callers set this state first through setHeaders, setAuthHeaders or
 * setUseStaticHeaders, and intercept reads it on each request. In static mode it uses the
 * AuthConstants header and token-parameter maps; otherwise it uses the stored maps. Because the
 * state lives on the interceptor, one setting affects all later requests until it is replaced.
 */
package com.norrilio.gevx2016.engine.api;

import com.norrilio.gevx2016.common.CachePrefs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header interceptor reads dynamically passed headers and form fields:
 * see {@link #setHeaders(Params.HeaderMap, Params.FieldMap)}
 * and inserts them into the request.
 *
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Replaced as a whole by setHeaders; null means no extra headers are added.
     */
    private Map<String,String> headers;

    private Map<String, String> bodyFields;

    /**
     * When true, intercept ignores headers and bodyFields.
     */
    private boolean useStaticHeaders;

    public void setUseStaticHeaders(boolean useStaticHeaders) {
        this.useStaticHeaders = useStaticHeaders;
    }

    /**
     * Builds Authorization from the cached access token. With userPrivileges and a stored Cognito
     * session, the session's JWT is added as the suffix. The field map is passed as null, so any
     * stored form fields are cleared.
     */
    public void setAuthHeaders(boolean userPrivileges) {
        if (userPrivileges) {
            if (CachePrefs.requireInstance().getCognitoSession() != null) {
                setHeaders(ApiHeaders.buildTokenHeadersWithSuffix(CachePrefs.requireInstance().getAccessToken(),
                        CachePrefs.requireInstance().getCognitoSession().getAccessToken().getJWTToken()),
                        null);
            } else {
                setHeaders(ApiHeaders.buildTokenHeaders(CachePrefs.requireInstance().getAccessToken()),
                        null);
            }
        } else {
            setHeaders(ApiHeaders.buildTokenHeaders(CachePrefs.requireInstance().getAccessToken()),
                    null);
        }
    }

    /**
     * Replaces both maps; a null argument clears the matching map instead of keeping the old one.
     * The maps are kept by reference, so later changes to them show up in following requests.
     */
    public void setHeaders(Params.HeaderMap headerMap, Params.FieldMap fieldMap) {

        if (headerMap != null) {
            headers = headerMap.getValues();
        } else {
            headers = null;
        }
        if (fieldMap != null) {
            bodyFields = fieldMap.getValues();
        } else {
            bodyFields = null;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();

        if (useStaticHeaders) {
            Map<String,String> staticHeaders = new Params.HeaderMap(AuthConstants.headers).getValues();
            Map<String,String> staticFields = new Params.FieldMap(AuthConstants.tokenParams).getValues();

            addHeaders(requestBuilder, staticHeaders);
            addFormFields(requestBuilder, staticFields);
        } else {
            addHeaders(requestBuilder, headers);
            addFormFields(requestBuilder, bodyFields);
        }

        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * addHeader appends, so if the original request already has a header with the same name, that
     * header ends up with two values.
     */
    private void addHeaders(Request.Builder requestBuilder, Map<String,String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A non-null map, even an empty one, sets a form-encoded POST body on the builder.
     */
    private void addFormFields(Request.Builder requestBuilder, Map<String,String> formFields) {

        if (formFields != null) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }

            requestBuilder.post(builder.build());
        }
    }

    /**
     * Returns a mutable map with grant_type set to password, so callers can add further fields.
     */
    public static Map<String, String> createPasswordGrantFields() {
        Map<String, String> fields = new HashMap<>();
        fields.put("grant_type", "password");
        return fields;
    }

    /**
     * Typed wrappers that keep header maps and form-field maps apart in setHeaders. Both reject a
     * null map with IllegalArgumentException, and getValues returns the wrapped map itself.
     */
    public static class Params {
        public static class HeaderMap {
            private Map<String,String> values;

            public HeaderMap(Map<String,String> values) {
                if (values == null) throw new IllegalArgumentException("content cannot be null");
                this.values = values;
            }

            public Map<String,String> getValues() {
                return values;
            }
        }

        public static class FieldMap {
            private Map<String,String> values;

            public FieldMap(Map<String,String> values) {
                if (values == null) throw new IllegalArgumentException("content cannot be null");
                this.values = values;
            }

            public Map<String,String> getValues() {
                return values;
            }
        }
    }
}
