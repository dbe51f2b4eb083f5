package com.cyrano.tvlauncher.phone.dialog

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the continuation with the response body's text, "" when the request fails. */
class StringCallback(private val continuation: Continuation<String>) {
    fun onResult(text: String) = continuation.resume(text)
}
