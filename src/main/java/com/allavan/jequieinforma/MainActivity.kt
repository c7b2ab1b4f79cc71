/*
 * Builds the main screen and starts its background work. A BlogViewModel LiveData of followed
 * blogs drives a ViewPager2 of BlogTab pages. Each emission appends a trailing entry, rebuilds the
 * adapter's entries and swaps in a fresh TabLayoutMediator. onCreate also enqueues the
 * configuration and messages requests and schedules NotificationWorker. When the database counts
 * no followed blog, it runs SelectBlogsRunnable. refreshInfoUi reads the uncleared messages on a
 * coroutine and redraws the menu icon and the message rows on the UI thread.
 */
package com.allavan.jequieinforma

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.allavan.jequieinforma.activity.FavoritoActivity
import com.allavan.jequieinforma.activity.PostActivity
import com.allavan.jequieinforma.activity.SelecionarBlogsActivity
import com.allavan.jequieinforma.adapter.BlogPagerAdapter
import com.allavan.jequieinforma.data.BlogEntry
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.db.model.Configuration
import com.allavan.jequieinforma.db.viewmodel.BlogViewModel
import com.allavan.jequieinforma.fragment.BlogTab
import com.allavan.jequieinforma.service.ProgressListener
import com.allavan.jequieinforma.service.RemoteDataSource
import com.allavan.jequieinforma.util.AnalyticsHelper
import com.allavan.jequieinforma.util.RetrofitClient
import com.allavan.jequieinforma.util.SecurityProviderInstaller
import com.allavan.jequieinforma.util.UiHelper
import com.allavan.jequieinforma.works.NotificationWorker
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Main screen: one tab per followed blog and the contact tab last, the server's messages behind
 * action_informacao. It is the RemoteDataSource and ProgressListener of the BlogTab pages.
 */
class MainActivity : AppCompatActivity(), RemoteDataSource, ProgressListener {

    /** Retries of the configuration request (ConfigurationCallback). */
    var configurationRetries = 0

    /** Retries of the blog-list request (BlogListCallback). */
    var blogListRetries = 0

    /**
     * Null until onCreateOptionsMenu runs; refreshInfoUi skips the icon while it is null but still
     * rebuilds the list.
     */
    private var menu: Menu? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached on the next
     * blog-list emission.
     */
    private var mediator: TabLayoutMediator? = null
    private lateinit var pagerAdapter: BlogPagerAdapter

    /** A row of the messages list. */
    class NotificationItem(val view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        SecurityProviderInstaller(applicationContext).installSecurityProvider(this)
        MobileAds.initialize(this, AdsInitializationListener)

        val viewPager = findViewById<ViewPager2>(R.id.viewpager)
        pagerAdapter = BlogPagerAdapter(this)
        viewPager.adapter = pagerAdapter
        /**
         * Observed with the activity as lifecycle owner, so updates stop when it is destroyed;
         * each emission hands setBlogs the full list.
         */
        ViewModelProvider(this).get(BlogViewModel::class.java).blogs.observe(this) { blogs ->
            // The last entry stands for the contact tab.
            val tabs = blogs + Blog()
            // An entry with an id gets a BlogTab built from the id as text and that id as its item
            // id: id 7 gives BlogTab.newInstance("7") and 7L. A null id gets no page and item id
            // -1.
            pagerAdapter.setBlogs(tabs.map { BlogEntry(it, it.id?.let { id -> BlogTab.newInstance(id.toString()) }, (it.id ?: -1).toLong()) })
            // The old mediator is detached first so that only one mediator drives the TabLayout.
            mediator?.detach()
            // The listener receives the same tabs list as the pager, so tab positions and page
            // positions line up.
            mediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), viewPager, TabConfigListener(this, tabs)).also { it.attach() }
        }

        loadConfiguration()
        /**
         * Asynchronous: the callback receives this activity and runs when the response or failure
         * arrives.
         */
        RetrofitClient.instance.getNewsService(this).getNotifications(token()).enqueue(NotificationsCallback(this))
        /**
         * KEEP leaves an already scheduled "notificacao" request in place, so reopening the
         * activity does not restart the period. Fifteen minutes is WorkManager's minimum period.
         */
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork("notificacao", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(NotificationWorker::class.java, 15, TimeUnit.MINUTES).build())
        checkSelectedBlog()

        // Opened from a new-post notification: show that post.
        intent.getStringExtra("link")?.let { link ->
            startActivity(Intent(this, PostActivity::class.java).putExtra("link", link).putExtra("blog_id", intent.getIntExtra("blog_id", 0)))
        }
    }

    private fun token() = UiHelper.instance.getStringResource(this, R.string.token)

    fun loadConfiguration() {
        RetrofitClient.instance.getNewsService(this).getConfiguration(token()).enqueue(ConfigurationCallback(this))
    }

    fun loadBlogs(configuration: Configuration) {
        RetrofitClient.instance.getNewsService(this).getBlogs(token()).enqueue(BlogListCallback(this, configuration))
    }

    /** With no blog followed, the toast and the blog selector. */
    fun checkSelectedBlog() {
        // GlobalScope keeps the query off the main thread but ties it to no lifecycle, so it can
        // finish after the activity is gone.
        GlobalScope.launch {
            // A null count does not equal 0, so only an explicit zero runs the runnable.
            if (AppDatabase.getInstance(applicationContext, AppExecutors()).blogDao.countSelected() == 0) {
                // run() is called directly, so SelectBlogsRunnable executes on the coroutine's
                // thread.
                SelectBlogsRunnable(this@MainActivity).run()
            }
        }
    }

    fun openBlogSelector() {
        startActivity(Intent(this, SelecionarBlogsActivity::class.java))
    }

    /** Sets the receipt icon and lists the messages not cleared; callable from any thread. */
    fun refreshInfoUi() {
        GlobalScope.launch {
            val notifications = AppDatabase.getInstance(applicationContext, AppExecutors()).notificacaoDao.getNotCleared()
            runOnUiThread {
                menu?.let { (if (notifications.isEmpty()) ReceiptIconDefault(it) else ReceiptIconBlack(it)).run() }
                val list = findViewById<LinearLayout>(R.id.ll_notificacoes)
                // Cleared first so repeated refreshes do not stack duplicate rows.
                list.removeAllViews()
                for (notification in notifications) {
                    val item = NotificationItem(LayoutInflater.from(this@MainActivity).inflate(R.layout.item_notificacao, list, false))
                    item.view.findViewById<TextView>(R.id.tv_mensagem).text = notification.message
                    item.view.findViewById<View>(R.id.bt_dispensar).setOnClickListener {
                        // Each button captures its own message id; dismissNotification runs on a
                        // new background coroutine.
                        GlobalScope.launch { dismissNotification(this@MainActivity, notification.id) }
                    }
                    list.addView(item.view)
                    list.post(NotificationBounceRunnable(item))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        this.menu = menu
        // Called after menu is stored so the icon can be set on the first pass.
        refreshInfoUi()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_informacao -> {
                val panel = findViewById<View>(R.id.sv_notificacoes)
                panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                refreshInfoUi()
            }
            R.id.action_favoritos -> startActivity(Intent(this, FavoritoActivity::class.java))
            R.id.action_selecionar_blogs -> openBlogSelector()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun showLoading() {
        runOnUiThread { findViewById<View>(R.id.fab_share).visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        runOnUiThread { findViewById<View>(R.id.fab_share).visibility = View.GONE }
    }

    /** Favourites the stored post. */
    override suspend fun favoritePost(link: String, blogId: Int) {
        // Suspends on the caller's coroutine while the DAO runs the UPDATE matched on link and
        // blog id; the clock time goes into tempo.
        AppDatabase.getInstance(this, AppExecutors()).postagemDao.setFavorite(link, blogId, System.currentTimeMillis().toInt())
    }

    /** Unfavourites the stored post. */
    override suspend fun unfavoritePost(link: String, blogId: Int) {
        AppDatabase.getInstance(this, AppExecutors()).postagemDao.clearFavorite(link, blogId)
    }

    /** Shares the post's link. */
    override fun sharePost(blog: Blog, link: String) {
        // Logs only the last 40 characters of the link: a 100-character link logs characters 61 to
        // 100, and a shorter link is logged whole.
        AnalyticsHelper.companion.logShareById(this, blog.id.toString(), blog.name!!, link.takeLast(40))
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Via aplicativo Robotic News: $link")
        startActivity(Intent.createChooser(shareIntent, "Compartilhar"))
    }
}
