package com.allavan.jequieinforma

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allavan.jequieinforma.activity.SelecionarBlogsActivity
import com.allavan.jequieinforma.fragment.BlogTab
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.util.RetrofitClient
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.SiteRepository
import newsserver.NewsServer
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import okhttp3.OkHttpClient
import java.time.Duration

/**
 * Base of the app's tests: the server stand-in on loopback with RetrofitClient pointed at it, the
 * app started as a launcher would, and the process-wide singletons dropped after each test, once
 * the app's work under way has ended.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = NewsServer()
    val app = RuntimeEnvironment.getApplication()!!
    val db: AppDatabase get() = AppDatabase.getInstance(app, AppExecutors())

    init {
        System.setProperty("robotic.api.url", server.url())
        // The app runs in its default process, where WorkManager runs work at once
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
    }

    /** Starts the app's providers, as the system does, then MainActivity from the launcher intent. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.allavan.jequieinforma.androidx-startup")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent ?: launcher).setup()
    }

    /** Runs the main looper until the condition holds, while the app's background threads work. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets the app's background work that is under way reach the main thread. */
    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** Runs DAO calls off the main thread, as the app does. */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Opens the database, which seeds the catalogue on a first run, and waits for the seed. */
    fun seeded() = waitFor("the catalogue") { count("SELECT count(*) FROM blog") >= 22 && db.invalidated.value == true }

    /** Stores the server's blog list (its blogs' pages are on the stand-in) and follows the given ones. */
    fun useServerBlogs(vararg follow: Int): List<Blog> {
        seeded()
        val blogs = RetrofitClient.instance.getNewsService(app).getBlogs(NewsServer.TOKEN).execute().body()!!
        io { db.blogDao.insertAll(blogs); follow.forEach { db.blogDao.setSelected(it, true) } }
        return blogs
    }

    /** Whether the toast and the blog selector that the app shows from a background thread, with no blog followed, are there. */
    fun selectorOpened(main: MainActivity) = ShadowToast.getTextOfLatestToast() == "Selecione pelo menos 1 blog." &&
        shadowOf(main).peekNextStartedActivity()?.component?.className == SelecionarBlogsActivity::class.java.name

    fun tabTitles(main: MainActivity): List<String> =
        main.findViewById<TabLayout>(R.id.tabs).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    /** The post list of the blog tab in front, once the tab list has brought that tab. */
    fun postList(main: MainActivity): RecyclerView? =
        main.supportFragmentManager.fragments.filterIsInstance<BlogTab>().firstOrNull()?.view?.findViewById(R.id.rv_postagens)

    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun title(row: View): TextView = row.findViewById(R.id.tv_nome_post1)

    fun count(sql: String): Int = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Waits until the app's calls (their callbacks and retries included, on the dispatcher that
     * RetrofitClient's clients share) are done and none of the app's threads has been at work for
     * ten checks in a row, so that no leftover work builds a singleton again for the next test.
     */
    private fun awaitAppWork() {
        val calls = (RetrofitClient::class.java.getDeclaredField("httpClientBuilder").apply { isAccessible = true }.get(null) as OkHttpClient.Builder).build().dispatcher()
        val main = Thread.currentThread()
        var quiet = 0
        waitFor("the app's work to end") {
            val working = calls.runningCallsCount() + calls.queuedCallsCount() > 0 || Thread.getAllStackTraces().keys.any {
                it != main && it.threadGroup == main.threadGroup && (it.state == Thread.State.RUNNABLE || it.state == Thread.State.BLOCKED)
            }
            quiet = if (working) 0 else quiet + 1
            quiet == 10
        }
    }

    @After
    fun reset() {
        server.stop()
        awaitAppWork()
        AppDatabase.setInstance(null)
        SiteRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
