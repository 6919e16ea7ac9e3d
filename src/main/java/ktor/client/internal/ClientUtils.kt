/*
 * Merges request and content headers and passes them to a callback. Names in the restricted set go
 * out once per value; other names go out once, with their values joined by ",". Two names skipped
 * during the merge are emitted last. For those two, the content's own value wins, then content
 * headers, then request headers. A default client name is added under one more header when neither
 * map has it and shouldAddUserAgent returns true.
 */
package ktor.client.internal

import bp0.f_2

import dp0.k_2
import dp0.o_2

import ep0.c_2

import ip0.q_2

import kotlin.coroutines.coroutineContext

// Headers whose values are emitted one by one instead of being joined with ","
internal val restrictedHeaders = setOf(
  o_2.a.i(),
  o_2.a.j(),
  o_2.a.m(),
  o_2.a.k(),
  o_2.a.l()
)

/**
 * Uses a non-null assertion, so it throws NullPointerException if the caller's coroutine context
 * holds no CallContextElement.
 */
internal suspend fun currentCallContext() = coroutineContext[CallContextElement]!!.callContext

private const val clientName = "Ktor client"

internal fun emitHeaders(
  requestHeaders: k_2,
  content: c_2,
  block: (key: String, value: String) -> Unit
) {

  f_2.a {
    c(requestHeaders)
    c(content.c())

  }.c { key, values ->

    if (o_2.a.g() == key) return@c
    if (o_2.a.h() == key) return@c

    if (key in restrictedHeaders) {
      values.forEach { value -> block(key, value) }
    } else {
      block(key, values.joinToString(","))
    }
  }


  if (requestHeaders[o_2.a.q()] == null &&
    content.c()[o_2.a.q()] == null && shouldAddUserAgent()
  ) {
    block(o_2.a.q(), clientName)
  }

  // If content.b() returns null and content headers lack the name, a request-header value is used.
  // With none of the three set, nothing is emitted for that name.
  val contentType = content.b()?.toString() ?: content.c()[o_2.a.h()] ?: requestHeaders[o_2.a.h()]
  val contentLength =
    content.a()?.toString() ?: content.c()[o_2.a.g()] ?: requestHeaders[o_2.a.g()]

  contentType?.let { block(o_2.a.h(), contentType) }
  contentLength?.let { block(o_2.a.g(), contentLength) }
}

private fun shouldAddUserAgent(): Boolean = !q_2.a.a()
