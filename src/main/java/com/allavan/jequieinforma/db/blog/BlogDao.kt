/*
 * Declares the blog-table operations: LiveData reads for observers, suspend calls for one-shot
 * reads and writes, and a blocking insertAll. Of the shown screens, PostActivity uses getById, the
 * blog selector uses setSelected and MainActivity uses countSelected.
 */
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

    suspend fun setSelected(id: Int, selected: Boolean)

    suspend fun insert(blog: Blog)

    suspend fun getSelected(): List<Blog>

    fun insertAll(blogList: List<Blog>)

    fun getSelectedLive(): LiveData<List<Blog>>

    suspend fun setNotify(id: Int, notify: Boolean)

    /**
     * Nullable; MainActivity runs its selector only when the count is exactly 0.
     */
    suspend fun countSelected(): Int?

    suspend fun getToNotify(): List<Blog>
}
