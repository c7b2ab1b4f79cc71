/*
 * Downloads a page with Jsoup and reduces it to an HTML fragment using rules stored on a Blog
 * record. The steps run in a fixed order: derive a referrer from the blog's site, fetch the
 * document, strip elements, rewrite attributes, collect the article containers, then apply text
 * replacements. Removal and attribute changes act on the document before extraction, so they shape
 * the collected HTML. Replacements act only on the extracted string. Network and argument failures
 * are logged and produce a null result.
 */
package com.allavan.jequieinforma.scraper

import android.util.Log
import com.allavan.jequieinforma.db.model.Blog
import org.jsoup.Jsoup
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.regex.Pattern

class ContentScraper {
    companion object Parser {

        /**
         * Returns the concatenated outer HTML of the containers, or null when one of the caught
         * exceptions occurs.
         */
        fun fetchContent(link: String, blog: Blog): String? {
            try {
                val p = Pattern.compile("http://[a-zA-Z0-9.]*|https://[a-zA-Z0-9.]*") // Gets only the hostname
                val m = p.matcher("${blog.site}")
                var site = ""
                while( m.find() ) { site =  m.group() }

                val conn = Jsoup.connect(link)
                        .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36")
                        .referrer(site)
                // get() blocks until the page is downloaded and parsed.
                var doc = conn.get()

                /* REMOVE ELEMENTS */
                blog.remove?.let {
                    if (!it.isEmpty()) {
                        // remove is a comma-separated list of CSS selectors, and every match is
                        // deleted. For example, "div.ads,script" drops both kinds of element.
                        val elementsRemove = it.split(",")
                        for (e in elementsRemove) {
                            doc.select(e).remove()
                        }
                    }
                }

                /* CHANGE ATTR */
                blog.changeAttr?.let {
                    if (!it.isEmpty()) {
                        // Entries are split on "#@", and each entry on "%&" into a selector and a
                        // comma-separated list of name=value pairs. For example, "img%&width=100"
                        // sets width to 100 on every img. Entries without "%&" are skipped.
                        val elementAttrs = it.split("#@")
                        for (e in elementAttrs) {
                            val elementAttrsPares = e.split("%&")
                            if (elementAttrsPares.size > 1) {
                                val par = elementAttrsPares[1].split(",")
                                for (p in par) {
                                    val keyValue = p.split("=")
                                    // An attribute without "=" gets an empty value
                                    if (keyValue.size > 1) {
                                        doc.select(elementAttrsPares[0]).attr(keyValue[0], keyValue[1])
                                    } else {
                                        doc.select(elementAttrsPares[0]).attr(keyValue[0], "")
                                    }
                                }
                            }
                        }
                    }
                }

                /* GET CONTENT OF MATTER */
                var content = ""
                blog.materiaContainer?.let {
                    if ( !it.isEmpty() ) {
                        val elementsParser = it.split(",")
                        for (e in elementsParser) {
                            // The selection's toString is the outer HTML of its elements.
                            // Selectors are appended in list order, so an element matched by two
                            // selectors appears twice.
                            content = content + doc.select(e)
                            Log.i("conteudo", doc.select(e).toString())
                        }
                    }
                }

                // REPLACES
                blog.replace?.let { r ->
                    if (!r.isEmpty()) {
                        // Rules use the same separators as changeAttr. "old%&new" swaps every
                        // literal occurrence of old, and a rule without "%&" deletes old. Rules
                        // run in order, so each rule sees the results of the earlier ones.
                        val elementsReplace = r.split("#@")
                        for (rp in elementsReplace) {
                            var elementsReplacePares = rp.split("%&")
                            if (elementsReplacePares.size > 1) {
                                content = content.replace(elementsReplacePares[0], elementsReplacePares[1])
                            } else {
                                content = content.replace(elementsReplacePares[0], "")
                            }
                        }
                    }
                }
                return content

            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                Log.i("erroMateria",e.toString())
            } catch (e: IOException) {
                e.printStackTrace()
                Log.i("erroMateria",e.toString())
            } catch (e2: IllegalArgumentException) {
                e2.printStackTrace()
                Log.i("erroMateria",e2.toString())
            }
            // Reached only after one of the three handlers has run.
            return null

        }
    }
}
