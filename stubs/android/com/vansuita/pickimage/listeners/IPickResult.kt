/* Stand-in for PickImage (com.github.jrvansuita:PickImage), which is not served here: a picked image. */
package com.vansuita.pickimage.listeners

import android.graphics.Bitmap

/**
 * PickImage's IPickResult is instead a listener with onPickResult(PickResult).
 */
interface IPickResult {
    val bitmap: Bitmap?
}
