package com.allavan.jequieinforma.service;

import com.allavan.jequieinforma.db.model.Blog;
import com.allavan.jequieinforma.db.model.Configuration;
import com.allavan.jequieinforma.db.model.Notification;

import l.b;
import l.q.d_2;
import l.q.p;

/**
 * Each method names a path relative to the client's base URL. Every call passes token as one of
 * its annotated parameters.
 */
public interface NewsService {
    @d_2("api/blogs")
    b<java.util.List<Blog>> getBlogs(@p("token") String token);

    @d_2("api/store/mensagem")
    b<Object> postMessage(@p("mensagem") String mensagem, @p("tipo") int tipo,  @p("token") String token);

    @d_2("api/configuracao")
    b<Configuration> getConfiguration(@p("token") String token);

    @d_2("api/notificacoes")
    b<java.util.List<Notification>> getNotifications(@p("token") String token);
}
