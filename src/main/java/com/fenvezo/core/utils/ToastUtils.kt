/*
 * One toast helper that tolerates null, @JvmStatic so Java calls it as ToastUtils.shortToast.
 */
package com.fenvezo.core.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /**
     * A short toast; a null message shows nothing.
     */
    @JvmStatic
    fun shortToast(context: Context, message: String?) {
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
