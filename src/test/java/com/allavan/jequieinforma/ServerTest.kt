/*
 * Starts the app against NewsServer to check how the blog list is synced. A first start stores the
 * served list, and a start with the server down still opens the stored tabs after retrying. Only a
 * higher versao_blogs makes a later start rewrite the blogs, and postMessage reaches
 * api/store/mensagem.
 */
package com.allavan.jequieinforma

import com.allavan.jequieinforma.db.PreferenceStore
import com.allavan.jequieinforma.util.RetrofitClient
import newsserver.NewsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class ServerTest : AppTest() {
    @Test
    fun aStartStoresTheServersBlogListAndGoesOnWhenTheServerIsDown() {
        seeded()
        // Blog 1 is selected before the sync so the assertion below can show the selection
        // survives the update.
        io { db.blogDao.setSelected(1, true) }
        launch()
        waitFor("the blog list") { PreferenceStore(app).getBoolean("versao42", false) }
        // The new blog is inserted, the known one updated with its selection kept
        assertEquals(23, count("SELECT count(*) FROM blog"))
        assertEquals("Ipiaú Agora", io { db.blogDao.getById(23) }!!.name)
        val known = io { db.blogDao.getById(1) }!!
        // NewsServer replaces {servidor} in blogs.json with its host, so the stored site points at
        // this server.
        assertEquals(server.url() + "blog/1/page/\$inicio", known.site)
        assertEquals(true, known.selected)
        assertEquals(23, count("SELECT versao_blogs FROM configuracao"))

        server.stop()
        val main = launch().get()
        waitFor("the retries") { main.configurationRetries >= 30 }
        waitFor("the tabs") { tabTitles(main) == listOf("Jequié Reporter", "Sample Studio") }
    }

    @Test
    fun onlyANewerVersionUpdatesTheBlogs() {
        seeded()
        launch()
        waitFor("the blog list") { count("SELECT count(*) FROM blog") == 23 && PreferenceStore(app).getBoolean("versao42", false) }
        // The blog is renamed directly in SQL so the next start shows whether the blog list was
        // written again.
        db.openHelper.writableDatabase.execSQL("UPDATE blog SET nome = 'Outro' WHERE id = 23")

        ShadowLog.clear()
        launch()
        waitFor("the same version") { ShadowLog.getLogsForTag("information").any { it.msg == "Atualização não necessaria" } }
        assertEquals(1, count("SELECT count(*) FROM blog WHERE nome = 'Outro'"))

        // configuration is what api/configuracao serves, so the next start sees version 24.
        server.configuration.addProperty("versao_blogs", 24)
        launch()
        waitFor("the newer version") { count("SELECT versao_blogs FROM configuracao") == 24 }
        waitFor("the update") { count("SELECT count(*) FROM blog WHERE nome = 'Outro'") == 0 }
    }

    @Test
    fun aPostedMessageReachesTheServer() {
        val answer = RetrofitClient.instance.getNewsService(app).postMessage("texto", 1, NewsServer.TOKEN).execute()
        assertEquals("texto", server.messages.single().get("mensagem").asString)
        assertEquals(1, server.messages.single().get("tipo").asInt)
        // The server echoes the stored message as its answer.
        assertEquals("texto", (answer.body() as Map<*, *>)["mensagem"])
    }
}
