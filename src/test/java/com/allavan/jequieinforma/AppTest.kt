package com.allavan.jequieinforma

import android.content.Intent
import android.os.Looper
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

/**
 * Base of the app's tests: the server stand-in on loopback with RetrofitClient pointed at it, the
 * app started as a launcher would, and the process-wide singletons dropped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = NewsServer()
    val app = RuntimeEnvironment.getApplication()!!
    val db: AppDatabase by lazy { AppDatabase.getInstance(app, AppExecutors()) }

    init {
        System.setProperty("robotic.api.url", server.url())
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
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun count(sql: String): Int = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @After
    fun reset() {
        server.stop()
        AppDatabase.getInstance()?.close()
        AppDatabase.setInstance(null)
        SiteRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
