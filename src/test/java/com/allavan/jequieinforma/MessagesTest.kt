/*
 * Checks the messages the server sends at start. They are stored in notificacao, listed as rows
 * behind the toolbar's information entry, and removed one at a time with each row's dismiss
 * button. The toolbar keeps one icon while any row remains and switches to the other once none is
 * left. A second start, after the server changes a message, must update the stored row rather than
 * add one.
 */
package com.allavan.jequieinforma

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MessagesTest : AppTest() {
    /**
     * The resource id the toolbar item's icon was created from, used to tell the two icons apart.
     */
    private fun icon(main: MainActivity) =
        shadowOf(main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_informacao).icon).createdFromResId

    private fun message(row: View) = row.findViewById<TextView>(R.id.tv_mensagem).text.toString()

    @Test
    fun waitingMessagesAreListedAndDismissed() {
        val main = launch().get()
        waitFor("the messages") { count("SELECT count(*) FROM notificacao") == 2 }
        shadowOf(main).clickMenuItem(R.id.action_informacao)
        val rows = main.findViewById<LinearLayout>(R.id.ll_notificacoes)
        waitFor("two rows") { rows.childCount == 2 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.sv_notificacoes).visibility)
        assertEquals(R.drawable.ic_receipt_black_24dp, icon(main))

        rows.getChildAt(0).findViewById<View>(R.id.bt_dispensar).performClick()
        waitFor("one row") { rows.childCount == 1 }
        // Dismissing the first row leaves the second message in front.
        assertEquals("Novos blogs de Ipiaú na lista.", message(rows.getChildAt(0)))
        assertEquals(R.drawable.ic_receipt_black_24dp, icon(main))

        rows.getChildAt(0).findViewById<View>(R.id.bt_dispensar).performClick()
        waitFor("no row") { rows.childCount == 0 }
        assertEquals(R.drawable.ic_receipt, icon(main))
    }

    @Test
    fun aChangedMessageIsUpdatedNotDoubled() {
        launch()
        waitFor("the messages") { count("SELECT count(*) FROM notificacao") == 2 }
        // Edits the server's first message in place, so the next start fetches the same message
        // with new text.
        server.notifications[0].asJsonObject.addProperty("mensagem", "Bem-vindo de novo!")
        launch()
        waitFor("the change") { count("SELECT count(*) FROM notificacao WHERE mensagem = 'Bem-vindo de novo!'") == 1 }
        assertEquals(2, count("SELECT count(*) FROM notificacao"))
    }
}
