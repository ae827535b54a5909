/*
 * Supplies the networking pieces the factories wire together: the API base URL built from scheme
 * and subdomain, an OkHttp client with the HeaderInterceptor and optional body logging, a Retrofit
 * instance over that client, and the ApiService created from it. The subdomain and logging choices
 * come from comparing fixed string literals and dataset constants, so they are settled per build.
 */
package com.norrilio.gevx2016.engine.api;

import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.di.providers.NullOnEmptyConverterFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public HeaderInterceptor createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    /**
     * Plain TLS context with the platform's default key managers, trust managers and randomness.
     * Returns null when the context cannot be created or initialized.
     */
    SSLSocketFactory createSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // default key managers, trust managers and random source
            sslContext.init(null, null, null);
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return sSLSocketFactory;
    }

    OkHttpClient createOkHttpClient(HeaderInterceptor headerInterceptor, SSLSocketFactory sslSocketFactory,
                         String apiSubdomain) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The header interceptor is added first, so the logging interceptor added after it sees
        // the headers it inserts.
        builder.addInterceptor(headerInterceptor);

        // build type and dataset are fixed at build time
        if ("release".equalsIgnoreCase("staging")
                || "isca_pc_conf_2019".equalsIgnoreCase(Constants.actigageTestDataset)) {
            // The first literal comparison is false, so body logging is on only when
            // Constants.actigageTestDataset equals "isca_pc_conf_2019", ignoring case. BODY level
            // logs full headers and bodies, Authorization included.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(
                    HttpLoggingInterceptor.Level.BODY
            );
            builder.addInterceptor(logging);
        }



        // Both connecting and reading give up after 60 seconds.
        builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Retrofit consults converter factories in the order they were added, so the null-on-empty
     * factory gets the first chance at each body, before Gson.
     */
    Retrofit createRetrofit(OkHttpClient client,
                          GsonConverterFactory gsonConverterFactory,
                          NullOnEmptyConverterFactory nullOnEmptyConverterFactory,
                          String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(nullOnEmptyConverterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build();
    }

    public String buildBaseUrl(String scheme,
                                 String apiSubdomain) {
        // the system property app.api.baseUrl, when set, replaces the built URL (local backend stand-in)
        return System.getProperty("app.api.baseUrl", scheme + apiSubdomain + ".eventhub.example/");
    }

    /**
     * With these literals the result is "dev-api" when Constants.actigageTestDataset or
     * Constants.actigageTestDatasetAlias equals "isca_pc_conf_2019", ignoring case, and "api"
     * otherwise. The staging checks compare unequal strings, the build-type check sets "api", and
     * the dev-dataset override runs last.
     */
    public String resolveApiSubdomain() {
        String apiSubdomain = "api";

        boolean isDevDataset = false;

        // build type and dataset are fixed at build time
        if ("isca_pc_conf_2019".equalsIgnoreCase(Constants.actigageTestDataset)
                || "isca_pc_conf_2019".equalsIgnoreCase(Constants.actigageTestDatasetAlias)
                || "isca_pc_conf_2019".equalsIgnoreCase("gsi")
                || "isca_pc_conf_2019".equalsIgnoreCase("lmfasia")
                || "isca_pc_conf_2019".equalsIgnoreCase("actigage_events_dev")) {

            isDevDataset = true;
        }

        if ("isca_pc_conf_2019".equalsIgnoreCase("iesingapore")
            || "isca_pc_conf_2019".equalsIgnoreCase("gevme")
            || "isca_pc_conf_2019".equalsIgnoreCase("gsi")
            || "isca_pc_conf_2019".equalsIgnoreCase("international_rice_congress_2018")
            || "isca_pc_conf_2019".equalsIgnoreCase("gyss_stg")
            || "isca_pc_conf_2019".equalsIgnoreCase("actigage_events_stg")) {
            apiSubdomain = "staging-api";
        }

        if ("release".equalsIgnoreCase("staging")) {
            apiSubdomain = "staging-api";
        } else if ("release".equalsIgnoreCase("release")) {
            apiSubdomain = "api";
        }

        if (isDevDataset) {
            apiSubdomain = "dev-api";
        }

        return apiSubdomain;
    }

    /**
     * Scheme prefix that includes the "://" separator, so buildBaseUrl can join it directly to the
     * subdomain.
     */
    public String getScheme() {
        return "https://";
    }

}
