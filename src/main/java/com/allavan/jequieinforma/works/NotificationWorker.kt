/*
 * Runs as a WorkManager job that checks each blog marked for notification for a new post and shows
 * at most one notification per run. For every blog it scrapes the first page and compares the
 * newest post with the stored posts. It then saves or updates that post with its notified flag
 * set, and queues it unless the stored flag notificacaoInicial is still true. One queued post is
 * picked at random, its blog is loaded, and showNotificationFor posts the notification, vibrates
 * and plays a sound. The flag is cleared at the end of every run, so the first run only records
 * posts without notifying.
 */
package com.allavan.jequieinforma.works

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.allavan.jequieinforma.MainActivity
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.scraper.SiteScraper
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.PreferenceStore
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.db.model.Post

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NotificationWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        // Kept for the process, so that each notification gets its own id
        private var notificationId: Int = 0
    }
    override fun doWork(): Result {
        val valor = inputData.getString("value")
        val hora = inputData.getString("time")
        // The run reports success only once its work, notification included, is done.
        runBlocking {

            val preferenceStore = PreferenceStore(applicationContext)

            val blogs = AppDatabase.getInstance(context, AppExecutors()).blogDao.getToNotify()
            Log.i("notification", "value = " + valor + ". time = " + hora)

            val todosPost = mutableListOf<Post>()

            for (blog in blogs) {
                //tentar criar o paginador com blog
                val paginador = SiteScraper(blog)
                
                //pegar as postagens com paginador
                val postList = paginador.fetchPage()

                // A null result or an empty first page skips the blog; only the first post of the
                // page is ever compared.
                postList?.run {
                    if (this.isNotEmpty()) {
                        val primeiroPost = this[0]
                        //verificar se o primeiro item atingiu do banco de postagens
                        val dao = AppDatabase.getInstance(context, AppExecutors()).postagemDao
                        // The lookup matches on title and blog id, so a post counts as already
                        // seen when a stored post of the same blog has the same title; a null
                        // title or blog id makes the !! throw.
                        val postSalvo = dao.findLatest(primeiroPost.title!!, blog.id!!)

                        if (postSalvo == null) {
                            //se o primeiro item & null - o primeiroPost (atual) não foi salvo no Banco
                            primeiroPost.isNotified = true
                            dao.save(primeiroPost)
                            // On the first run the flag still defaults to true, so existing posts
                            // are recorded as notified without being shown.
                            if(!preferenceStore.getBoolean("notificacaoInicial", true)){
                                todosPost.add(primeiroPost)
                            }
                        } else {
                            // A stored post is queued only when it is neither notified nor opened;
                            // a post the user already opened is left unchanged.
                            if(!postSalvo.isNotified!!){
                                if(!postSalvo.isOpen!!){
                                    postSalvo.isNotified = true
                                    dao.update(postSalvo)
                                    if(!preferenceStore.getBoolean("notificacaoInicial", true))
                                        // The freshly scraped post is queued, not the stored row,
                                        // so the notification uses the scraped title and link.
                                        todosPost.add(primeiroPost)

                                }
                            }
                        }
                    }
                }
            }

            todosPost.forEach { post ->
                post.title?.let { Log.i("totall", it) }
            }

            //pegar um post aleatório para exibir na notificação!
            if (todosPost.isNotEmpty()){
                // With three blogs each yielding a new post, one of the three is picked at random
                // and the other two stay marked notified without being shown.
                val postRecente = todosPost.random()

                //pegar o blog relacionado
                launch {
                    // A post without a blog id ends the coroutine quietly, and an id with no
                    // stored blog shows nothing.
                    val blogId = postRecente.blogId ?: return@launch
                    AppDatabase.getInstance(context, AppExecutors()).blogDao
                        .getById(blogId).run {
                            Log.i("totallSorte",postRecente.title.toString())
                            if (this != null) {
                                showNotificationFor(postRecente, this)
                            }
                        }
                }
            }
            // Cleared even when nothing was found, so only the very first run is silent.
            preferenceStore.setBoolean("notificacaoInicial", false)
        }
        return Result.success()
    }

    /**
     * Buzzes once for 200 ms.
     */
    private fun vibrate() {
        val mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // vibrate phone
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // for newer api versions.
        {
            // VibrationEffect exists only from API 26; older devices use the millisecond overload.
            mVibrator.vibrate(VibrationEffect.createOneShot(
                200,
                VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            mVibrator.vibrate(200)
        }
    }

    private fun showNotificationFor(post: Post, blog: Blog) {
        val intent = Intent(context, MainActivity::class.java)

        intent.putExtra("link", post.link)
        intent.putExtra("titulo", post.title)
        intent.putExtra("blog_id", blog.id)
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Using notificationId as the request code gives each notification its own PendingIntent;
        // a repeated code with FLAG_UPDATE_CURRENT would replace the extras of the earlier one.
        val contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationBuilder = NotificationCompat.Builder(context, "10001")
        notificationBuilder.setContentInfo(blog.name)
        notificationBuilder.setContentTitle(blog.name)
        notificationBuilder.setContentText(post.title)
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)
        notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL)

        notificationBuilder.setContentIntent(contentIntent)
        val inboxStyle = NotificationCompat.InboxStyle()
        // The inbox style holds a single line, the post title.
        val lines = arrayOf(post.title)
        for (aLine in lines) {
            inboxStyle.addLine(aLine)
        }
        notificationBuilder.setStyle(inboxStyle)
        // Channels are needed from API 26, and the channel id here must match the one given to the
        // builder; creating a channel whose id already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel("10001", "Robotic News", importance)
            notificationBuilder.setChannelId("10001")
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        val notification = notificationBuilder.build()

        val preferenceStore = PreferenceStore(context)
        // Vibration is on unless the vibrar preference was set to false.
        if (preferenceStore.getBoolean("vibrar", true)) {
            vibrate()
        }

        // Auto-cancel makes a tap on the notification also dismiss it.
        notification.flags =  Notification.FLAG_AUTO_CANCEL
        mNotificationManager.notify(notificationId, notification)
        // Incremented after posting, so the next notification neither replaces this one nor shares
        // its PendingIntent.
        notificationId++

        // efetuar som
        try {
            // Any exception while playing the sound is caught and dropped, so the notification
            // already posted stays in place.
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The sound is skipped in silent mode but still plays in vibrate mode.
            if (audio.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                val mp = MediaPlayer.create(context, R.raw.song_app)
                // The stored volume is applied equally to the left and right channels, and the
                // player releases itself once playback ends.
                val v = preferenceStore.getFloat("volume")
                mp.setVolume(v, v)
                mp.setOnCompletionListener { it.release() }
                mp.start()
            }
        } catch (e: Exception) {
        }
    }
}
