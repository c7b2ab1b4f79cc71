package com.allavan.jequieinforma.service;

import com.allavan.jequieinforma.db.model.Blog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * fetchSettings and sendMessage are Kotlin suspend functions as seen from Java: they take a
 * Continuation and return Object.
 */
public interface RemoteDataSource {
    Object fetchSettings(String dataUrl, int defaultCacheAge, Continuation<? super Unit> $completion);

    Object sendMessage(String message,int tipo, Continuation<? super Unit> $completion);

    void saveBlog(Blog blog,  String dataUrl);
}
