/*
 * Checks SiteScraper's paging and listing rules and ContentScraper's article rules against an
 * HttpServer on loopback. The server answers each request from the pages map, keyed by exact
 * request URI, and records every URI in asked so a test can check which pages were fetched and how
 * often. blog() builds a Blog with fixed selectors matching item()'s markup and lets each case
 * vary the site, type, skip and rule strings; item() makes one listing row with an absolute image
 * URL.
 */
package com.allavan.jequieinforma

import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.scraper.ContentScraper
import com.allavan.jequieinforma.scraper.SiteScraper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ScraperTest {
    /** Pages by path; the paths asked for, in order. */
    private val pages = mutableMapOf<String, String>()
    private val asked = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which host reads back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            asked.add(exchange.requestURI.toString())
            val page = pages[exchange.requestURI.toString()]?.toByteArray()
            // An unknown path gets 404 with length -1, meaning no body; a known page gets 200 with
            // its exact byte length.
            exchange.sendResponseHeaders(if (page == null) 404 else 200, page?.size?.toLong() ?: -1)
            page?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    private val host = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun blog(site: String, type: Int?, skip: Int = 1, next: String? = null, remove: String? = null, changeAttr: String? = null,
                     container: String? = null, replace: String? = null) =
        Blog(1, "Teste", site, "div.item", "h2", "h2 a", "span", "Autor", 1, skip, 0, true, true, container, remove, changeAttr,
            replace, 0, "", type, next, null, 1)

    private fun item(title: String, href: String) =
        "<div class=\"item\"><h2><a href=\"$href\">$title</a></h2><span>hoje</span><img src=\"https://img.example/fotos/$title.jpg\"></div>"

    @Test
    fun listingRules() {
        // Algorithm 1: the page number in $inicio, moved on by the skip; relative links made absolute
        pages["/lista/1"] = "<html><body>" + item("um", "/materia/1") + item("dois", "materia/2") + item("tres", "$host/materia/3") + "</body></html>"
        pages["/lista/11"] = "<html><body>" + item("quatro", "/materia/4") + "</body></html>"
        // With skip 10, $inicio starts at 1 and the second fetch asks for 1 + 10 = 11, as asked
        // shows below.
        val first = SiteScraper(blog("$host/lista/\$inicio", 1, skip = 10))
        val posts = first.fetchPage()!!
        assertEquals(listOf("um", "dois", "tres"), posts.map { it.title })
        assertEquals(listOf("http://127.0.0.1/materia/1", "http://127.0.0.1/materia/2", "$host/materia/3"), posts.map { it.link })
        assertEquals("https://img.example/fotos/um.jpg", posts[0].image)
        assertEquals(listOf("quatro"), first.fetchPage()!!.map { it.title })
        // One request per fetchPage call, in order.
        assertEquals(listOf("/lista/1", "/lista/11"), asked)

        // Algorithm 2: the next page is the link the page names
        pages["/inicio"] = "<html><body>" + item("cinco", "/m/5") + "<a class=\"mais\" href=\"$host/pagina-b\">mais</a></body></html>"
        pages["/pagina-b"] = "<html><body>" + item("seis", "/m/6") + "<a class=\"mais\" href=\"pagina-c\">mais</a></body></html>"
        pages["/pagina-c"] = "<html><body>" + item("sete", "/m/7") + "</body></html>"
        // Type 2 follows the a.mais link instead of counting pages.
        val second = SiteScraper(blog("$host/inicio", 2, next = "a.mais"))
        assertEquals("cinco", second.fetchPage()!!.single().title)
        assertEquals("seis", second.fetchPage()!!.single().title)
        // a relative next link is taken from the page's address
        assertEquals("sete", second.fetchPage()!!.single().title)

        // A blog without a type, as the catalogue seeds them, pages by $inicio too
        val untyped = SiteScraper(blog("$host/lista/\$inicio", null, skip = 10))
        untyped.fetchPage()
        // The first call fetched /lista/1, so the second gets /lista/11 and its single post.
        assertEquals(listOf("quatro"), untyped.fetchPage()!!.map { it.title })

        // A page that fails is tried 12 times, then null; the page stays the same
        asked.clear()
        // /falha/1 is not in pages, so every try gets 404.
        assertNull(SiteScraper(blog("$host/falha/\$inicio", 1)).fetchPage())
        assertEquals(List(12) { "/falha/1" }, asked)
    }

    @Test
    fun articleRules() {
        pages["/materia"] = "<html><body><h1>Título</h1><div class=\"texto\"><p>Texto</p><img src=\"a.jpg\">" +
            "<div class=\"anuncio\">Compre</div></div><footer>Rodapé</footer></body></html>"
        // The expected result shows each rule applied: the anuncio div and the footer removed, the
        // img given width 100% and an empty height, only the h1 and div.texto kept with the h1
        // turned into an h3, and the word Texto cut from the paragraph.
        val html = ContentScraper.fetchContent("$host/materia", blog("$host/", 1, remove = "div.anuncio,footer",
            changeAttr = "div.texto img%&width=100%,height#@sem-par", container = "h1,div.texto", replace = "h1%&h3#@Texto"))!!
        // Whitespace between tags is removed so the comparison ignores how the output is
        // formatted.
        assertEquals("<h3>Título</h3><div class=\"texto\"><p></p><img src=\"a.jpg\" width=\"100%\" height=\"\"></div>", html.replace(Regex(">\\s+<"), "><"))
        // An article page that answers 404 gives null.
        assertNull(ContentScraper.fetchContent("$host/nada", blog("$host/", 1)))
    }
}
