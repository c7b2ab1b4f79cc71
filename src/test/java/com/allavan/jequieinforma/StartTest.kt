/*
 * With the server stopped, a first start opens the blog selector, seeds 22 blogs and records 22 as
 * versao_blogs.
 */
package com.allavan.jequieinforma

import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstStartWithNoServerSeedsTheCatalogueAndOpensTheSelector() {
        server.stop()
        val main = launch().get()
        waitFor("the toast and the selector") { selectorOpened(main) }
        waitFor("the seed") { count("SELECT count(*) FROM blog") == 22 }
        assertEquals(22, count("SELECT versao_blogs FROM configuracao"))
    }
}
