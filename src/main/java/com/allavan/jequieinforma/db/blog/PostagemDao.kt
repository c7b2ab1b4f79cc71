package com.allavan.jequieinforma.db.blog

import com.allavan.jequieinforma.db.model.Post

/**
 * Postagem table access; PostagemDaoImpl implements it. A post is stored once it is opened or
 * notified, and favourites are stored posts with favorito set.
 */
interface PostagemDao {
    /** The stored copy of a post, found by title and blog id; the newest one if there are several. */
    suspend fun findLatest(title: String, blogId: Int): Post?

    suspend fun save(post: Post)

    suspend fun update(post: Post)

    /** Marks the stored post a favourite at the given time. */
    suspend fun setFavorite(link: String, blogId: Int, time: Int)

    /** Clears the stored post's favourite flag; the row stays. */
    suspend fun clearFavorite(link: String, blogId: Int)

    /** The favourite posts. */
    suspend fun getAll(): MutableList<Post>
}
