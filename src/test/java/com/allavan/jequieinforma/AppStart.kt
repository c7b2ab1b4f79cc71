package com.allavan.jequieinforma

import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command (kept out of the default test run): the app on the server stand-in,
 * started as a launcher would, and what its screen shows.
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        val main = launch().get()
        // Let the start settle: the server's configuration and blog list, the seed
        waitFor("the blog list from the server") { count("SELECT count(*) FROM configuracao WHERE versao_blogs = 23") == 1 }
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        println("Robotic News on ${server.url()}")
        println("Blogs in the catalogue: ${count("SELECT count(*) FROM blog")}, blog-list version ${count("SELECT versao_blogs FROM configuracao")}")
        println("Toolbar: ${main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title}")
        println("Tabs: ${(0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }}")
        println("Toast: ${ShadowToast.getTextOfLatestToast()}")
        println("In front: ${shadowOf(main).peekNextStartedActivity()?.component?.shortClassName ?: ".MainActivity"}")
    }
}
