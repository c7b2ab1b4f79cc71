/*
 * Shows the posts returned by postagemDao.getAll, newest first, and lets the user share them or
 * change their favorite state. onCreate sets up the toolbar and list first. A background coroutine
 * then loads and sorts the posts, builds PostFavoritesAdapter with this activity passed as its
 * callbacks, and switches between the list and an empty-state message. The favorite and unfavorite
 * suspend methods write straight to the post DAO.
 */
package com.allavan.jequieinforma.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.adapter.PostFavoritesAdapter
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.db.model.Post
import com.allavan.jequieinforma.service.ItemClickListener
import com.allavan.jequieinforma.service.RemoteDataSource
import com.allavan.jequieinforma.util.AnalyticsHelper
import com.allavan.jequieinforma.util.FontManager
import com.allavan.jequieinforma.util.UiHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavoritoActivity : AppCompatActivity(), RemoteDataSource, ItemClickListener {

    /**
     * Stays null until the loading coroutine builds it, so onResume's safe call skips the refresh
     * until then.
     */
    private var adapter: PostFavoritesAdapter? = null

    /**
     * The post is identified by link plus blogId. The current time in milliseconds is converted
     * with toInt, which keeps only its low 32 bits.
     */
    override suspend fun favoritePost(link: String, blogId: Int) {
        AppDatabase.getInstance(this, AppExecutors()).postagemDao.setFavorite(link, blogId, System.currentTimeMillis().toInt())
    }

    /**
     * Can be called from the loading coroutine, hence runOnUiThread. Each branch flips both views,
     * so exactly one of the message and the list is visible.
     */
    override fun onFavoriteCount(itemCount: Int) {

        runOnUiThread{
            // Show the "nothing found" message when there are no favorites
            if(itemCount == 0) {


                val linearLayout: LinearLayout = findViewById(R.id.ll_favorito_nao_encontrado)
                linearLayout.visibility = View.VISIBLE
                val recyclerView: RecyclerView = findViewById(R.id.rv_favorito_postagens)
                recyclerView.visibility = View.GONE

            }else{

                val linearLayout: LinearLayout = findViewById(R.id.ll_favorito_nao_encontrado)
                linearLayout.visibility = View.GONE
                val recyclerView: RecyclerView = findViewById(R.id.rv_favorito_postagens)
                recyclerView.visibility = View.VISIBLE
            }
        }

    }

    override fun sharePost(blog: Blog, postUrl: String) {


        // Keeps at most the last 40 characters for analytics. A 100-character URL gives start 60,
        // so 40 characters are logged; a 25-character URL gives -15, which is clamped to 0, so the
        // whole URL is logged.
        var start: Int = postUrl.length -40

        if(start< 0){

            start = 0
        }


        AnalyticsHelper.companion.logShareById(this, blog.id.toString(), blog.name!!, postUrl.substring(start))



        // Plain-text share wrapped in a chooser, so the user picks the target app each time.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Via aplicativo Robotic News: " + postUrl)
        startActivity(Intent.createChooser(shareIntent, "Compartilhar"))



    }



    /**
     * Clears the favorite for the post matching both link and blogId.
     */
    override suspend fun unfavoritePost(link: String, blogId: Int) {
        AppDatabase.getInstance(this, AppExecutors()).postagemDao.clearFavorite(link, blogId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_favorito)



            // UI setup is synchronous and comes before the background load, so the list view
            // exists when the coroutine looks it up.
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            val geosansLight = FontManager.instance.loadTypeface(assets, FontManager.instance.geosansLightFont)

            toolbar.title = UiHelper.instance
                .createStyledText("Postagens que você favoritou", geosansLight)

            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }




            val recyclerView = findViewById<RecyclerView>(R.id.rv_favorito_postagens)
            recyclerView?.setHasFixedSize(true)
            recyclerView?.layoutManager = LinearLayoutManager(this)




        // The database read runs in GlobalScope rather than on the main thread.
        GlobalScope.launch {


            val posts: MutableList<Post> =
                AppDatabase.getInstance(applicationContext, AppExecutors()).postagemDao.getAll()



            // Newest favorites first
            if(posts.size>1) posts.sortWith(Comparator { o1, o2 -> compareValues(o2.time, o1.time) })

            // The activity is passed in three argument positions. onFavoriteCount and the adapter
            // attachment are both posted to the UI thread in that order, so the visibility switch
            // runs first.
            adapter = PostFavoritesAdapter(posts, this@FavoritoActivity, this@FavoritoActivity,this@FavoritoActivity)
            onFavoriteCount(posts.size)

            // Attaching the adapter is a view change, so it must happen on the UI thread.
            runOnUiThread{

                val recyclerView = findViewById<RecyclerView>(R.id.rv_favorito_postagens)
                recyclerView.setAdapter(adapter)
            }



        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the existing list without querying the database again.
        adapter?.notifyDataSetChanged()
    }
}
