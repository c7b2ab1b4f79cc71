/*
 * Retrofit interface for the news backend, where each call sends the token as a query parameter
 * and each path resolves against the base URL set in RetrofitClient.
 */
package com.allavan.jequieinforma.service;

import com.allavan.jequieinforma.db.model.Blog;
import com.allavan.jequieinforma.db.model.Configuration;
import com.allavan.jequieinforma.db.model.Notification;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsService {
    @GET("api/blogs")
    Call<java.util.List<Blog>> getBlogs(@Query("token") String token);

    /**
     * The message and its type travel as query parameters of a GET, and the response body is left
     * untyped as Object.
     */
    @GET("api/store/mensagem")
    Call<Object> postMessage(@Query("mensagem") String mensagem, @Query("tipo") int tipo,  @Query("token") String token);

    @GET("api/configuracao")
    Call<Configuration> getConfiguration(@Query("token") String token);

    @GET("api/notificacoes")
    Call<java.util.List<Notification>> getNotifications(@Query("token") String token);
}
