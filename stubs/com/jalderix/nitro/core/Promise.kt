/*
 * Stand-in for Nitro's Promise (Nitro runtime, see README): runs its block off the calling thread
 * and settles once; await blocks until then.
 */
package com.jalderix.nitro.core

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Promise<T> {
  private val future = CompletableFuture<T>()

  fun resolve(result: T) {
    future.complete(result)
  }

  fun reject(error: Throwable) {
    future.completeExceptionally(error)
  }

  /** The result, or the rejection's error thrown. */
  fun await(timeoutSeconds: Long = 30): T = try {
    future.get(timeoutSeconds, TimeUnit.SECONDS)
  } catch (error: ExecutionException) {
    throw error.cause ?: error
  }

  companion object {
    private val pool = Executors.newCachedThreadPool { runnable ->
      Thread(runnable, "nitro-promise").apply { isDaemon = true }
    }

    /** Runs [run] on a background thread, resolving with its result or rejecting with its error. */
    fun <T> async(run: () -> T): Promise<T> = parallel(run)

    fun <T> parallel(run: () -> T): Promise<T> {
      val promise = Promise<T>()
      pool.execute {
        try {
          promise.resolve(run())
        } catch (error: Throwable) {
          promise.reject(error)
        }
      }
      return promise
    }
  }
}
