/*
 * Stand-in for Expo's Promise (Expo modules core, see README): settles the JavaScript promise of
 * one async function call, once.
 */
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException

import java.util.concurrent.CompletableFuture

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}

/** The promise handed to an async function; [future] completes with its outcome. */
class PromiseImpl(val future: CompletableFuture<Any?> = CompletableFuture()) : Promise {
  override fun resolve(value: Any?) {
    future.complete(value)
  }

  override fun reject(code: String, message: String?, cause: Throwable?) {
    future.completeExceptionally(cause ?: CodedException(code, message))
  }
}
