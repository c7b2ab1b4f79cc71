package com.allavan.jequieinforma.service

import com.allavan.jequieinforma.db.model.Blog

/**
 * fetchSettings and sendMessage are suspend functions: Kotlin implementers override them as such,
 * and callers run them in a coroutine.
 */
interface RemoteDataSource {
    suspend fun fetchSettings(dataUrl: String, defaultCacheAge: Int)

    suspend fun sendMessage(message: String, tipo: Int)

    fun saveBlog(blog: Blog, dataUrl: String)
}
