/*
 * Builds a NewsService backed by Retrofit. Each getNewsService call reads the base URL from the
 * system property robotic.api.url and falls back to a fixed host when the property is unset. It
 * sets one-minute read and connect timeouts on a shared OkHttp builder, then builds a fresh client
 * and Retrofit instance, with Gson converting the JSON bodies.
 */
package com.allavan.jequieinforma.util;

import android.content.Context;

import com.allavan.jequieinforma.service.NewsService;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    private static final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    private RetrofitClient() {
    }

    private final Retrofit.Builder createRetrofitBuilder(Context context, String url) {
        // The timeouts go on the static builder, so every client built from it carries them.
        httpClientBuilder.readTimeout(1,TimeUnit.MINUTES);
        httpClientBuilder.connectTimeout(1,TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClientBuilder.build());
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder;
    }

    public final NewsService getNewsService(Context c) {
        // Retrofit requires the base URL to end in a slash; relative paths such as api/blogs then
        // resolve beneath it.
        Retrofit retrofit = createRetrofitBuilder(c, System.getProperty("robotic.api.url", "https://api-host.example/")).build();
        return retrofit.create(NewsService.class);
    }
}
