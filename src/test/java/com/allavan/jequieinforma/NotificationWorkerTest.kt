/*
 * Checks NotificationWorker through WorkManager against the server's blog 1. While the
 * notificacaoInicial preference is true, the first run marks the newest post as notified without
 * posting anything. Later runs notify each newer post once. The notification's content intent is
 * fed to MainActivity, which must start PostActivity with the post's link and blog id. The second
 * test clears the preference first and expects the start's run to notify at once.
 */
package com.allavan.jequieinforma

import android.app.Notification
import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.allavan.jequieinforma.activity.PostActivity
import com.allavan.jequieinforma.db.PreferenceStore
import com.allavan.jequieinforma.works.NotificationWorker
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationWorkerTest : AppTest() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun text(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** A further run of the worker through WorkManager, whose stored posts are there once it reports success. */
    private fun runWorker(stored: Int) {
        val request = OneTimeWorkRequest.from(NotificationWorker::class.java)
        val state = { WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state }
        // The server answers nothing while the test holds it, so the run is not over
        synchronized(server) {
            WorkManager.getInstance(app).enqueue(request)
            waitFor("the run") { state() != WorkInfo.State.ENQUEUED }
            // Gives the run time to move past the server call. Reading RUNNING afterwards shows it
            // is held there rather than finished.
            Thread.sleep(300)
            assertEquals(WorkInfo.State.RUNNING, state())
        }
        waitFor("the run's end") { state() == WorkInfo.State.SUCCEEDED }
        // For example, 2 once post 6 is added to the post the first run marked.
        assertEquals(stored, count("SELECT count(*) FROM postagem WHERE notificou = 1"))
    }

    @Test
    fun aNewPostIsNotifiedAfterTheFirstRunAndItsNotificationOpensIt() {
        useServerBlogs(1)
        // The start schedules the worker once, and WorkManager makes its first run
        launch()
        // A second start still leaves one entry under notificacao, so scheduling at start does not
        // add a duplicate.
        launch()
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("notificacao").get().size)
        waitFor("the first run") { count("SELECT count(*) FROM postagem WHERE notificou = 1") == 1 && !PreferenceStore(app).getBoolean("notificacaoInicial", true) }
        // Gives a late notification from the first run time to appear before checking that none
        // was posted.
        Thread.sleep(500)
        waitFor("a silent first run") { notifications.isEmpty() }

        server.posts[1]!!.add(0, JsonObject().apply {
            addProperty("id", 6); addProperty("titulo", "Nova ponte é inaugurada"); addProperty("data", "17/12/2026"); addProperty("texto", "A ponte liga os bairros.")
        })
        runWorker(2)
        waitFor("the notification") { notifications.size == 1 }
        val notification = notifications[0]
        assertEquals("10001", notification.channelId)
        assertEquals("Jequié Reporter", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Nova ponte é inaugurada", text(notification))

        val main = launch(shadowOf(notification.contentIntent).savedIntent).get()
        val post = shadowOf(main).nextStartedActivity
        assertEquals(PostActivity::class.java.name, post.component!!.className)
        assertEquals(server.url() + "blog/1/post/6", post.getStringExtra("link"))
        assertEquals(1, post.getIntExtra("blog_id", 0))

        // With nothing new on the server, the count stays at 2 and no further notification
        // appears.
        runWorker(2)
        waitFor("no further notification") { notifications.size == 1 }
    }

    @Test
    fun aRunAfterTheFirstNotifiesANewPostAtOnce() {
        useServerBlogs(1)
        // With the preference already false, the run made at start is not a silent first run, so
        // the newest post is notified at once.
        PreferenceStore(app).setBoolean("notificacaoInicial", false)
        launch()
        waitFor("the notification") { notifications.size == 1 }
        assertEquals("Prefeitura anuncia nova praça no centro", text(notifications[0]))
    }
}
