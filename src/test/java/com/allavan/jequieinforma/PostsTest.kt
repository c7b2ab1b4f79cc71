package com.allavan.jequieinforma

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allavan.jequieinforma.activity.PostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PostsTest : AppTest() {
    private val titles = listOf("Prefeitura anuncia nova praça no centro", "Feira livre muda de horário", "Time local vence o clássico",
        "Chuva forte atinge a região", "Campanha de vacinação começa")

    @Test
    fun postsLoadPageByPageAndAnOpenedPostShowsItsArticle() {
        useServerBlogs(1)
        val main = launch().get()
        waitFor("the first page") { postList(main)?.adapter?.itemCount == 3 }
        val list = postList(main)!!
        assertEquals(titles.take(3), (0..2).map { title(row(list, it)).text.toString() })
        assertEquals("Redação Jequié Reporter", row(list, 0).findViewById<TextView>(R.id.tv_editor1).text.toString())

        // Scrolling to the end loads the next page after them
        list.fling(0, 8000)
        waitFor("the second page") { list.adapter!!.itemCount == 5 }
        assertEquals(titles.drop(3), (3..4).map { title(row(list, it)).text.toString() })

        row(list, 1).performClick()
        waitFor("the post") { shadowOf(main).peekNextStartedActivity()?.component?.className == PostActivity::class.java.name }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(server.url() + "blog/1/post/4", intent.getStringExtra("link"))
        assertEquals(1, intent.getIntExtra("blog_id", 0))
        waitFor("the read colour") { title(row(list, 1)).currentTextColor == ContextCompat.getColor(app, R.color.colorLidas) }
        assertEquals(ContextCompat.getColor(app, R.color.colorNaoLidas), title(row(list, 2)).currentTextColor)

        val post = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val page = shadowOf(post.findViewById<WebView>(R.id.wv_postagem))
        waitFor("the article") { page.lastLoadDataWithBaseURL != null }
        val html = page.lastLoadDataWithBaseURL.data
        // The blog's rules: remove div.publicidade, img width 100%, h1 -> h3
        assertTrue(html, html.contains("<h3>Feira livre muda de horário</h3>") && html.contains("A feira abre às seis."))
        assertFalse(html, html.contains("Anúncio") || html.contains("<h1>"))
        assertTrue(html, html.contains("width=\"100%\""))
    }

    @Test
    fun aFailingSiteShowsTheMessageAndRetryLoadsItOnceItIsBack() {
        useServerBlogs(1)
        server.failing.add(1)
        val main = launch().get()
        waitFor("the blog tab") { postList(main) != null }
        val tab = main.supportFragmentManager.fragments.first().requireView()
        waitFor("the message") { tab.findViewById<View>(R.id.ll_error).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.internal_problem), tab.findViewById<TextView>(R.id.tv_carregar).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.fab_share).visibility)

        server.failing.remove(1)
        waitFor("the retry button") { tab.findViewById<View>(R.id.bt_carregar).performClick(); postList(main)?.adapter?.itemCount == 3 }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.ll_error).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fab_share).visibility)
    }
}
