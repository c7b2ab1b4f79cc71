/*
 * Drives SelecionarBlogsActivity over the seeded catalogue. The list first shows 20 blogs. Picking
 * the Jequié-BA city suggestion narrows it to 10, with the gold-medal blogs first. Ticking rows
 * stores followed blogs, and a state value with no blogs empties the list. filterRules tests
 * BlogAdapter's and CityAdapter's filters directly, reading results through the onBlogCount
 * callback and the adapter's count.
 */
package com.allavan.jequieinforma

import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allavan.jequieinforma.activity.SelecionarBlogsActivity
import com.allavan.jequieinforma.adapter.BlogAdapter
import com.allavan.jequieinforma.adapter.CityAdapter
import com.allavan.jequieinforma.data.NamedCount
import com.allavan.jequieinforma.service.SettingsListener
import com.allavan.jequieinforma.service.ValueListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class SelectorTest : AppTest() {
    /**
     * Each row's tv_blog_nome text, in adapter order.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tv_blog_nome).text.toString() }

    @Test
    fun searchFiltersTheBlogsAndTickingFollowsThem() {
        server.stop()
        seeded()
        val selector = Robolectric.buildActivity(SelecionarBlogsActivity::class.java).setup().get()
        val list = selector.findViewById<RecyclerView>(R.id.rv_blogs)
        val shown = selector.findViewById<TextView>(R.id.tv_quantidade)
        // The active blogs of the catalogue
        waitFor("the catalogue") { list.adapter!!.itemCount == 20 }
        assertEquals("20 blogs", shown.text.toString())

        val search = selector.findViewById<AutoCompleteTextView>(R.id.actv_pesquisar)
        search.setText("jequi")
        val suggestions = search.adapter as CityAdapter
        // Android's Filter runs off the main thread and publishes its results later, so the
        // suggestions are awaited.
        waitFor("the suggestions") { suggestions.count > 0 && suggestions.getItem(0).name == "Jequié-BA" }
        val suggestion = suggestions.getView(0, null, FrameLayout(selector))
        assertEquals(app.getString(R.string.city), suggestion.findViewById<TextView>(R.id.tv_pesquisar_tipo).text.toString())

        suggestion.performClick()
        assertEquals("Jequié-BA", search.text.toString())
        waitFor("the Jequié blogs") { list.adapter!!.itemCount == 10 }
        assertEquals("10 blogs", shown.text.toString())
        // Gold medal first
        assertEquals(listOf("Jequié Reporter", "Jequié Urgente"), names(list).take(2))

        row(list, 0).findViewById<android.view.View>(R.id.cl_blog_site).performClick()
        row(list, 2).findViewById<android.view.View>(R.id.cb_blog_nome).performClick()
        // Clicking the site area of row 0 and the checkbox of row 2 must leave exactly two blogs
        // both selected and notified, one of them Jequié Reporter.
        waitFor("two followed blogs") { count("SELECT count(*) FROM blog WHERE selecionado = 1 AND notificar = 1") == 2 }
        assertEquals(1, count("SELECT count(*) FROM blog WHERE selecionado = 1 AND nome = 'Jequié Reporter'"))

        settle()
        // Calls onValue directly, as the suggestion listener would with a state name.
        selector.onValue("Acre (AC)")
        waitFor("no blog") { list.adapter!!.itemCount == 0 }
        assertEquals("0 blogs", shown.text.toString())
    }

    @Test
    fun filterRules() {
        val counts = mutableListOf<Int>()
        val blogs = BlogAdapter(object : SettingsListener {
            override fun onBlogChecked(blogId: Int, checked: Boolean) {}
            override fun onBlogCount(count: Int) { counts.add(count) }
        })
        // Filter results arrive only through onBlogCount, so counts.last() is the latest filter's
        // match count.
        blogs.updateBlogs(com.allavan.jequieinforma.db.SiteCatalog.instance.sites)
        // Accents and case are ignored; names match as well as tags
        blogs.filter.filter("POCOES")
        // "POCOES" still matches one blog's name despite the different case and missing accent.
        waitFor("the name match") { counts.last() == 1 }
        blogs.filter.filter("ilheus-ba")
        // "ilheus-ba" matches three blogs through their tags.
        waitFor("the tag match") { counts.last() == 3 }

        // All three names contain Jequié; ordered by length they are Jequié (6 characters),
        // Jequié-BA (9) and Ipiaú-BA,Jequié (15), as asserted below.
        val cities = CityAdapter(app, R.layout.item_pesquisa, listOf(NamedCount("Ipiaú-BA,Jequié", 1), NamedCount("Jequié-BA", 1), NamedCount("Jequié", 3)),
            object : ValueListener { override fun onValue(value: String) {} })
        cities.filter.filter("jequie")
        // Shortest names first
        waitFor("the cities") { cities.count == 3 }
        assertEquals(listOf("Jequié", "Jequié-BA", "Ipiaú-BA,Jequié"), (0..2).map { cities.getItem(it).name })
    }
}
