package com.allavan.jequieinforma.service

import com.allavan.jequieinforma.db.model.Blog

/**
 * unfavoritePost and favoritePost are suspend functions: Kotlin implementers override them as such,
 * and callers run them in a coroutine.
 */
interface RemoteDataSource {
    suspend fun unfavoritePost(link: String, blogId: Int)

    suspend fun favoritePost(link: String, blogId: Int)

    fun sharePost(blog: Blog, link: String)
}
