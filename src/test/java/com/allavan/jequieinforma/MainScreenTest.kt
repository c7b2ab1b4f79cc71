/*
 * With the server stopped and blogs 1 and 2 followed, checks that the tab bar lists the followed
 * blogs by medal with the contact tab last. Unfollowing through a tab's long-press menu must
 * remove that tab. Only unfollowing the last followed blog makes the app open the blog selector.
 */
package com.allavan.jequieinforma

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

class MainScreenTest : AppTest() {
    private fun unfollow(main: MainActivity, index: Int) {
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.view.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("deixar de seguir", popup.menu.findItem(R.id.action_deixar_de_seguir).title)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_deixar_de_seguir))
    }

    @Test
    fun tabsFollowTheSelectedBlogsAndUnfollowingRemovesThem() {
        server.stop()
        seeded()
        // Both follows are written before the launch, so the first tab list already holds them.
        io { db.blogDao.setSelected(2, true); db.blogDao.setSelected(1, true) }
        val main = launch().get()
        // Highest medal first, the contact tab last
        waitFor("the tabs") { tabTitles(main) == listOf("Jequié Reporter", "Jequié e Região", "Sample Studio") }

        unfollow(main, 0)
        waitFor("one blog tab") { tabTitles(main) == listOf("Jequié e Região", "Sample Studio") }
        // One blog is still followed, so no activity has been started.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())

        unfollow(main, 0)
        // The toast and the selector come from a background thread, the tab list later from the database
        waitFor("the toast and the selector") { selectorOpened(main) }
        waitFor("no blog tab") { tabTitles(main) == listOf("Sample Studio") }
    }
}
