/*
 * Runs the main screen against the local NewsServer and checks one blog's post list. The first
 * test loads a first page of three posts, then the remaining two after a fling to the end. It then
 * checks that a click opens PostActivity and marks the row read, and that the article HTML has
 * been through the blog's rules. The second test makes the blog's pages answer 404 to check the
 * error message and the retry button. The third holds the server's lock so a page load stays
 * pending while a refresh arrives, then pages the ViewPager2 away and back.
 */
package com.allavan.jequieinforma

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.allavan.jequieinforma.activity.PostActivity
import com.allavan.jequieinforma.db.PreferenceStore
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.fragment.BlogTab
import com.allavan.jequieinforma.util.RetrofitClient
import com.google.gson.Gson
import newsserver.NewsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PostsTest : AppTest() {
    /**
     * The five post titles in list order; NewsServer serves three posts per page, so the first
     * page shows take(3) and the second adds the two from drop(3).
     */
    private val titles = listOf("Prefeitura anuncia nova praça no centro", "Feira livre muda de horário", "Time local vence o clássico",
        "Chuva forte atinge a região", "Campanha de vacinação começa")

    @Test
    fun postsLoadPageByPageAndAnOpenedPostShowsItsArticle() {
        useServerBlogs(1)
        val main = launch().get()
        // postList can still be null before the tab exists, hence the safe calls inside the
        // condition.
        waitFor("the first page") { postList(main)?.adapter?.itemCount == 3 }
        val list = postList(main)!!
        assertEquals(titles.take(3), (0..2).map { title(row(list, it)).text.toString() })
        assertEquals("Redação Jequié Reporter", row(list, 0).findViewById<TextView>(R.id.tv_editor1).text.toString())

        // Scrolling to the end loads the next page after them
        list.fling(0, 8000)
        // Five rows means exactly one more page: NewsServer's page 1 of five posts carries an
        // a.proxima link because 1 * 3 < 5, and page 2 has none.
        waitFor("the second page") { list.adapter!!.itemCount == 5 }
        assertEquals(titles.drop(3), (3..4).map { title(row(list, it)).text.toString() })

        // Row 1 is the second post, whose link the intent below shows ends in post/4.
        row(list, 1).performClick()
        // The started activity is only peeked here so that nextStartedActivity on the next line
        // can still consume it.
        waitFor("the post") { shadowOf(main).peekNextStartedActivity()?.component?.className == PostActivity::class.java.name }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(server.url() + "blog/1/post/4", intent.getStringExtra("link"))
        assertEquals(1, intent.getIntExtra("blog_id", 0))
        // Only the clicked row switches to colorLidas; the row after it keeps colorNaoLidas.
        waitFor("the read colour") { title(row(list, 1)).currentTextColor == ContextCompat.getColor(app, R.color.colorLidas) }
        assertEquals(ContextCompat.getColor(app, R.color.colorNaoLidas), title(row(list, 2)).currentTextColor)

        // Robolectric records started activities without launching them, so the captured intent is
        // replayed into a PostActivity built here.
        val post = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val page = shadowOf(post.findViewById<WebView>(R.id.wv_postagem))
        // The shadow records the last loadDataWithBaseURL call, which stays null until the article
        // has been fetched and processed.
        waitFor("the article") { page.lastLoadDataWithBaseURL != null }
        val html = page.lastLoadDataWithBaseURL.data
        // The blog's rules: remove div.publicidade, img width 100%, h1 -> h3
        assertTrue(html, html.contains("<h3>Feira livre muda de horário</h3>") && html.contains("A feira abre às seis."))
        // NewsServer's article page has a div.publicidade holding "Anúncio" and an h1 title, so
        // both must be gone from the result.
        assertFalse(html, html.contains("Anúncio") || html.contains("<h1>"))
        assertTrue(html, html.contains("width=\"100%\""))
    }

    @Test
    fun aFailingSiteShowsTheMessageAndRetryLoadsItOnceItIsBack() {
        useServerBlogs(1)
        // NewsServer answers 404 to listing and article pages of any blog in failing.
        server.failing.add(1)
        val main = launch().get()
        waitFor("the blog tab") { postList(main) != null }
        val tab = main.supportFragmentManager.fragments.first().requireView()
        waitFor("the message") { tab.findViewById<View>(R.id.ll_error).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.internal_problem), tab.findViewById<TextView>(R.id.tv_carregar).text.toString())
        // The share button stays hidden while the error shows and becomes visible again once posts
        // load.
        assertEquals(View.GONE, main.findViewById<View>(R.id.fab_share).visibility)

        server.failing.remove(1)
        // The click sits inside the condition so the retry is repeated on each poll until the list
        // has three rows.
        waitFor("the retry button") { tab.findViewById<View>(R.id.bt_carregar).performClick(); postList(main)?.adapter?.itemCount == 3 }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.ll_error).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fab_share).visibility)
    }

    @Test
    fun aRefreshDuringAPageLoadIsDroppedAndATabPagedAwayAndBackListsAgain() {
        // Three more blogs with the first one's pages after it, so that paging away drops the first
        // tab's view; the blog list is up to date, so the tabs stay those made at the start
        val blog = Gson().toJsonTree(useServerBlogs(1)[0]).asJsonObject.apply { addProperty("medal", 1) }
        // deepCopy gives each id its own object, so the three inserted blogs don't share one
        // mutated template.
        io { db.blogDao.insertAll((31..33).map { id -> Gson().fromJson(blog.deepCopy().apply { addProperty("id", id) }, Blog::class.java) }) }
        io { (31..33).forEach { db.blogDao.setSelected(it, true) }; db.configuracaoDao.insert(RetrofitClient.instance.getNewsService(app).getConfiguration(NewsServer.TOKEN).execute().body()!!) }
        PreferenceStore(app).setBoolean("versao42", true)
        val main = launch().get()
        waitFor("the first page") { postList(main)?.adapter?.itemCount == 3 }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BlogTab>().single()
        val list = postList(main)!!

        // The server answers nothing while the test holds it, so the next page stays on its way
        synchronized(server) {
            list.fling(0, 8000)
            // The bottom progress bar showing means the next page's request is outstanding.
            waitFor("the next page's load") { tab.requireView().findViewById<View>(R.id.pb_carregar_mais).visibility == View.VISIBLE }
            val swipe = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        waitFor("the second page") { list.adapter!!.itemCount == 5 }
        // All five titles in order, with no reset to three rows and no repeated page, show the
        // refresh was dropped.
        assertEquals(titles, (0..4).map { title(row(list, it)).text.toString() })

        val pager = main.findViewById<ViewPager2>(R.id.viewpager)
        // Moving one tab at a time through tabs 1 to 4 takes the first tab far enough away for its
        // view to be destroyed.
        for (page in 1..4) { pager.setCurrentItem(page, false); settle() }
        waitFor("the tab's view dropped") { tab.view == null }
        pager.setCurrentItem(0, false)
        waitFor("the tab's new view") { tab.view != null }
        // The recreated view has a new RecyclerView, which must page from the start again.
        val again = tab.requireView().findViewById<RecyclerView>(R.id.rv_postagens)
        waitFor("its first page") { again.adapter?.itemCount == 3 }
        again.fling(0, 8000)
        waitFor("its second page") { again.adapter!!.itemCount == 5 }
    }
}
