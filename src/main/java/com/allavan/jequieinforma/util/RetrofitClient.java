package com.allavan.jequieinforma.util;

import android.content.Context;

import com.allavan.jequieinforma.service.NewsService;

import i.x;

import java.util.concurrent.TimeUnit;

import l.m;

public final class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    /**
     * One builder is shared by every call, so each createRetrofitBuilder reapplies the same
     * settings to it.
     */
    private static final x.b httpClientBuilder = new x.b();

    private RetrofitClient() {
    }

    private final m.b createRetrofitBuilder(Context context, String url) {
        x.b v = httpClientBuilder;
        v.b(1,TimeUnit.MINUTES);
        v.a(1,TimeUnit.MINUTES);
        m.b builder2 = new m.b();
        builder2.a(v.a());
        builder2.a(url);
        builder2.a(l.p.a.a.a());
        return builder2;
    }

    public final NewsService getNewsService(Context c) {
        // A new client is built on every call. The base URL ends in "/" so relative paths like
        // api/blogs resolve under it.
        m retrofit = createRetrofitBuilder(c, "https://api-host.example/").a();
        Object s = retrofit.a(NewsService.class);
        return (NewsService) s;
    }
}
