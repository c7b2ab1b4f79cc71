/*
 * Shows a toast asking the user to select at least one blog, then reopens the blog selector.
 */
package com.allavan.jequieinforma

import android.widget.Toast

internal class SelectBlogsRunnable(private val activity: MainActivity) : Runnable {

    override fun run() {
        activity.runOnUiThread { Toast.makeText(activity, "Selecione pelo menos 1 blog.", Toast.LENGTH_SHORT).show() }
        activity.openBlogSelector()
    }
}
