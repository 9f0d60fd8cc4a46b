/*
 * Adapts DirectionRequest.execute to lambdas by wrapping them in an anonymous DirectionCallback
 * and returning the task from the callback-based execute.
 */
package com.akexorcist.googledirection.util

import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.model.Direction
import com.akexorcist.googledirection.request.DirectionRequest
import com.akexorcist.googledirection.request.DirectionTask

fun DirectionRequest.execute(
    onDirectionSuccess: ((direction: Direction) -> Unit)? = null,
    onDirectionFailure: ((t: Throwable) -> Unit)? = null
): DirectionTask = execute(object : DirectionCallback {
    // Each handler is optional; a null lambda means that outcome is silently ignored.
    override fun onDirectionSuccess(direction: Direction) {
        onDirectionSuccess?.invoke(direction)
    }

    override fun onDirectionFailure(t: Throwable) {
        onDirectionFailure?.invoke(t)
    }
})
