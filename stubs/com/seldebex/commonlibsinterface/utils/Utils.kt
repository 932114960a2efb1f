// Stand-ins for the seldebex CA SDK's keypad and view helpers (the SDK's own jar is not here):
// the in-place shuffle of the keypad digits and typed view look-up.
package com.seldebex.commonlibsinterface.utils

import android.app.Activity
import android.view.View
import java.security.SecureRandom

object ArrayShuffler {
    /** Fisher-Yates shuffle in place. */
    @JvmStatic fun shuffle(array: IntArray) {
        val random = SecureRandom()
        for (i in array.size - 1 downTo 1) {
            val j = random.nextInt(i + 1)
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
        }
    }
}

object ViewFinder {
    @JvmStatic fun <T : View> find(id: Int, activity: Activity): T = activity.findViewById<T>(id)!!
}

object ViewUtils {
    @JvmStatic fun <T : View> findView(id: Int, activity: Activity): T = activity.findViewById<T>(id)!!
}
