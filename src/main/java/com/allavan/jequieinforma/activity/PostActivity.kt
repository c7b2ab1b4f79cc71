/*
 * Loads one post into a WebView. The link extra is required, and without it the screen stays
 * empty; a missing blog_id reads as 0. The blog lookup and ContentScraper.fetchContent run on
 * Dispatchers.IO, and only the title and the WebView are touched on the UI thread.
 */
package com.allavan.jequieinforma.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.scraper.ContentScraper
import com.allavan.jequieinforma.util.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shows one post (extras link and blog_id): the article that ContentScraper makes with the blog's
 * rules, fetched off the main thread.
 */
class PostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        val link = intent.getStringExtra("link") ?: return
        val blogId = intent.getIntExtra("blog_id", 0)
        GlobalScope.launch(Dispatchers.IO) {
            val blog = AppDatabase.getInstance(applicationContext, AppExecutors()).blogDao.getById(blogId)
            // When no blog has that id, the internal_problem text is shown as the page instead.
            val content = blog?.let { ContentScraper.fetchContent(link, it) }
                ?: UiHelper.instance.getStringResource(this@PostActivity, R.string.internal_problem)
            runOnUiThread {
                title = blog?.name
                // The post link as base URL makes relative links and images in the scraped HTML
                // resolve against the post's site.
                findViewById<WebView>(R.id.wv_postagem).loadDataWithBaseURL(link, content, "text/html", "UTF-8", null)
            }
        }
    }
}
