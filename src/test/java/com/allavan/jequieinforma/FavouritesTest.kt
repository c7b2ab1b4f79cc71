/*
 * Drives favouriting and sharing through each post row's long-press menu, then checks the
 * favourites screen. The server's blog 1 is followed and its three posts are listed. The first two
 * are opened so that they are stored, and the test waits for each title to turn the read colour
 * before going on. Adapter observers record, for each change and removal, whether it reached the
 * adapter on the main thread. The favourites screen is built from the intent that the main menu
 * item starts.
 */
package com.allavan.jequieinforma

import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allavan.jequieinforma.activity.FavoritoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu

class FavouritesTest : AppTest() {
    /** The entry of a row's long-press menu, once the row's stored copy is read. */
    private fun entry(row: View, item: Int): MenuItem {
        // The long press is repeated on each poll, because a menu built before the row's stored
        // copy is read has no entry to find.
        waitFor("the menu entry") { row.performLongClick(); ShadowPopupMenu.getLatestPopupMenu().menu.findItem(item) != null }
        return ShadowPopupMenu.getLatestPopupMenu().menu.findItem(item)
    }

    private fun choose(row: View, item: Int): String {
        val entry = entry(row, item)
        // Invokes the popup's listener with the entry, the path a tap would take. The title
        // returned is the one the entry had when chosen, for example Favoritar for a post not yet
        // favourited.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(entry)
        return entry.title.toString()
    }

    /** For each change or removal the adapter is told of, whether it came on the main thread. */
    private fun onMainThread(adapter: RecyclerView.Adapter<*>) = mutableListOf<Boolean>().also { seen ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { seen.add(Looper.myLooper() == Looper.getMainLooper()) }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { seen.add(Looper.myLooper() == Looper.getMainLooper()) }
        })
    }

    private fun marked(row: View) = row.findViewById<View>(R.id.ll_favorito).visibility == View.VISIBLE

    @Test
    fun openedPostsAreFavouritedSharedAndListedNewestFirst() {
        useServerBlogs(1)
        val main = launch().get()
        waitFor("the posts") { postList(main)?.adapter?.itemCount == 3 }
        val list = postList(main)!!
        // A post never opened offers neither entry
        row(list, 2).performLongClick()
        // Position 2 was never clicked, so it has no stored copy and its menu lacks the favourite
        // entry.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.action_favoritar_postagem))

        for (position in 0..1) {
            row(list, position).performClick()
            waitFor("post $position stored") { title(row(list, position)).currentTextColor == ContextCompat.getColor(app, R.color.colorLidas) }
        }
        // Registered after the opens, so only the two favourite updates are recorded. The expected
        // list of two trues means each came on the main thread.
        val changes = onMainThread(list.adapter!!)
        assertEquals("Favoritar", choose(row(list, 0), R.id.action_favoritar_postagem))
        waitFor("the first marker") { marked(row(list, 0)) }
        // Keeps the two favourites from being made within the same millisecond, so the
        // newest-first order on the favourites screen is decided.
        Thread.sleep(5)
        choose(row(list, 1), R.id.action_favoritar_postagem)
        waitFor("the second marker") { marked(row(list, 1)) }
        assertEquals("Desfavoritar", entry(row(list, 1), R.id.action_favoritar_postagem).title)
        assertEquals(listOf(true, true), changes)

        ShadowLog.clear()
        choose(row(list, 0), R.id.action_compartilhar_postagem)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the server address of post 5, the post in row 0.
        assertEquals("Via aplicativo Robotic News: ${server.url()}blog/1/post/5", share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("share") })

        // The favourites screen, from the main menu
        shadowOf(main).clickMenuItem(R.id.action_favoritos)
        val favourites = Robolectric.buildActivity(FavoritoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = favourites.findViewById<RecyclerView>(R.id.rv_favorito_postagens)
        waitFor("two favourites") { rows.adapter?.itemCount == 2 }
        // Newest first: the post favourited second heads the list.
        assertEquals("Feira livre muda de horário", title(row(rows, 0)).text.toString())
        val removals = onMainThread(rows.adapter!!)

        assertEquals("Desfavoritar", choose(row(rows, 0), R.id.action_favoritar_postagem))
        waitFor("one favourite") { rows.adapter!!.itemCount == 1 }
        assertEquals("Prefeitura anuncia nova praça no centro", title(row(rows, 0)).text.toString())
        choose(row(rows, 0), R.id.action_favoritar_postagem)
        waitFor("the empty view") { favourites.findViewById<View>(R.id.ll_favorito_nao_encontrado).visibility == View.VISIBLE }
        // Both favourites are undone. The post that was never opened has no stored row, so two
        // rows remain with favorito 0.
        assertEquals(2, count("SELECT count(*) FROM postagem WHERE favorito = 0"))
        assertEquals(listOf(true, true), removals)
    }
}
