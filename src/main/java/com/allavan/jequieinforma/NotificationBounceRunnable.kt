/*
 * When run, plays a one-second bounce-in-from-left animation, starting after a 200 ms delay, on a
 * notification item's view.
 */
package com.allavan.jequieinforma

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

internal class NotificationBounceRunnable(private val notificationItem: MainActivity.NotificationItem):Runnable{
    override fun run() {
        YoYo.with(Techniques.BounceInLeft)
                .duration(1000)
                .delay(200)
                .playOn(notificationItem.view)
    }

}
