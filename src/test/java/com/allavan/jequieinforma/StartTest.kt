package com.allavan.jequieinforma

import com.allavan.jequieinforma.activity.SelecionarBlogsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartTest : AppTest() {
    @Test
    fun firstStartWithNoServerSeedsTheCatalogueAndOpensTheSelector() {
        server.stop()
        val main = launch().get()
        waitFor("the toast and the selector") {
            ShadowToast.getTextOfLatestToast() == "Selecione pelo menos 1 blog." && shadowOf(main).peekNextStartedActivity()?.component?.className == SelecionarBlogsActivity::class.java.name
        }
        waitFor("the seed") { count("SELECT count(*) FROM blog") == 22 }
        assertEquals(22, count("SELECT versao_blogs FROM configuracao"))
    }
}
