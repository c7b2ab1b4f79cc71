/*
 * Runnable that sets the information menu item's icon back to the default receipt drawable.
 */
package com.allavan.jequieinforma

import android.view.Menu

internal class ReceiptIconDefault(private val menu: Menu):Runnable{
    override fun run() {
        menu.findItem(R.id.action_informacao).setIcon(R.drawable.ic_receipt)
    }

}
