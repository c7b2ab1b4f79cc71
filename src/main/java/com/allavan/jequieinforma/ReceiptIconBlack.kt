/*
 * Runnable that sets the information menu item's icon to the black receipt drawable.
 */
package com.allavan.jequieinforma

import android.view.Menu

internal class ReceiptIconBlack(private val menu: Menu):Runnable{
    override fun run() {
        menu.findItem(R.id.action_informacao).setIcon(R.drawable.ic_receipt_black_24dp)
    }

}
