/*
 * Receives the Retrofit result of a blog-list request, saves each returned blog in the local
 * database, and then stores the given configuration and a preference flag. onResponse does the
 * database work inside a GlobalScope coroutine so it runs off the main thread. onFailure asks
 * MainActivity to reload with the same configuration and counts the attempts in the activity's
 * blogListRetries field.
 */
package com.allavan.jequieinforma

import android.util.Log
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.PreferenceStore
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.db.model.Configuration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BlogListCallback(private val activity: MainActivity, private val configuration: Configuration) : Callback<List<Blog>> {

    override fun onResponse(call: Call<List<Blog>>, response: Response<List<Blog>>) {
        val blogs = response.body()
        // A null body, such as one from a non-2xx response, skips everything, so neither the
        // configuration nor the preference flag is written.
        if (blogs != null) {
            Log.i("novosBlogs",blogs.toString())
            GlobalScope.launch {
                Log.i("novosBlogs2","incluindo" + blogs.toString())
                // Insert blogs that are not stored yet, update the ones that already exist
                for(entidade: Blog in blogs){
                    // A lookup by id decides between insert and update. The id and every field
                    // marked with !! below must be non-null; a null throws, which ends the
                    // coroutine before the configuration is saved.
                    val blog: Blog? =
                        AppDatabase.getInstance(activity.applicationContext, AppExecutors()).blogDao.getById(entidade.id!!)
                    if(blog==null)
                    {
                        Log.i("novosBlogs","incluindo"+entidade.name)
                        AppDatabase.getInstance(activity.applicationContext, AppExecutors()).blogDao.insert(entidade)
                    }else{
                        Log.i("novosBlogs","atualizando"+entidade.name)
                        AppDatabase.getInstance(activity.applicationContext, AppExecutors()).blogDao.update(
                            entidade.id!!,
                            entidade.name!!,
                            entidade.site!!,
                            entidade.container!!,
                            entidade.title!!,
                            entidade.link!!,
                            entidade.date!!,
                            entidade.author!!,
                            entidade.start!!,
                            entidade.skip!!,
                            entidade.inactive!!,
                            entidade.materiaContainer,
                            entidade.remove,
                            entidade.changeAttr,
                            entidade.replace,
                            entidade.medal,
                            entidade.tags,
                            entidade.type,
                            entidade.nextLink,
                            entidade.tagNextLink,
                            entidade.img!!)
                    }
                }

                // These writes run only after every blog in the list has been handled, so they
                // mark a finished import.
                AppDatabase.getInstance(activity, AppExecutors()).configuracaoDao.insert(configuration)
                PreferenceStore(activity).setBoolean("versao42", true)
            }
        }
    }

    override fun onFailure(call: Call<List<Blog>>, t: Throwable) {
        Log.i("novosBlogs2",call.toString())
        // Retry the request up to 30 times
        if(activity.blogListRetries < 30) {
            activity.loadBlogs(configuration)
            activity.blogListRetries = activity.blogListRetries +1
        }
    }
}
