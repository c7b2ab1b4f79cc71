/*
 * Checks the contact tab's three lines. With the server stopped and the catalogue seeded, the app
 * starts with no blog followed, so it launches the blog selector first. Each click on a line must
 * then start one activity and log one select_content event that names its line.
 */
package com.allavan.jequieinforma

import android.content.Intent
import android.view.View
import com.allavan.jequieinforma.fragment.ContactFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class ContactTest : AppTest() {
    @Test
    fun eachContactLineStartsItsIntentAndLogsItsEvent() {
        server.stop()
        seeded()
        val main = launch().get()
        waitFor("the contact tab and the selector") { main.supportFragmentManager.fragments.any { it is ContactFragment } && selectorOpened(main) }
        // nextStartedActivity pops the queue of started activities, so the next read returns the
        // WhatsApp line's intent rather than the selector.
        shadowOf(main).nextStartedActivity // the blog selector, as no blog is followed
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().first().requireView()
        // Clearing the log leaves only the clicks' analytics events, so the count of three below
        // holds.
        ShadowLog.clear()

        tab.findViewById<View>(R.id.tv_legenda_whatsapp).performClick()
        val whatsApp = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertEquals("api.whatsapp.com", whatsApp.data!!.host)

        tab.findViewById<View>(R.id.robotic_tv_email).performClick()
        // The email line starts a chooser, so the mail intent is carried in its EXTRA_INTENT.
        val email = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("contato@empresa.example", email.data!!.schemeSpecificPart)
        assertEquals("Portal News", email.getStringExtra(Intent.EXTRA_SUBJECT))

        tab.findViewById<View>(R.id.robotic_tv_site).performClick()
        assertEquals("http://www.empresa.example", shadowOf(main).nextStartedActivity.data.toString())

        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertEquals(3, events.count { it.startsWith("select_content") })
        listOf("WhatsApp Tab", "Email Tab", "Site Tab").forEach { type -> assert(events.any { it.contains(type) }) { type } }
    }
}
