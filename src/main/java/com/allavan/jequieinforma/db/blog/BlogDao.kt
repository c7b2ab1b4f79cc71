package com.allavan.jequieinforma.db.blog

import androidx.lifecycle.LiveData
import com.allavan.jequieinforma.db.model.Blog

/**
 * Blog table access; BlogDaoImpl implements it. The suspend members are called from coroutines.
 */
interface BlogDao {
    fun getAllLive(): LiveData<List<Blog>>

    suspend fun getById(id: Int): Blog?

    suspend fun update(
        id: Int,
        name: String,
        site: String,
        container: String,
        title: String,
        link: String,
        date: String,
        author: String,
        start: Int,
        skip: Int,
        inactive: Int,
        materiaContainer: String?,
        remove: String?,
        changeAttr: String?,
        replace: String?,
        medal: Int?,
        tags: String?,
        type: Int?,
        nextLink: String?,
        tagsNextLink: String?,
        img: Int)

    suspend fun setRead(id: Int, read: Boolean)

    suspend fun insert(blog: Blog)

    suspend fun getAll(): List<Blog>

    fun insertAll(blogList: List<Blog>)

    fun getLiveRecent(): LiveData<List<Blog>>

    suspend fun setStarred(id: Int, starred: Boolean)

    suspend fun countSelected(): Int?

    suspend fun getAllSnapshot(): List<Blog>
}
