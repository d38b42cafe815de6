/*
 * Stand-in for Expo's Module and its definition DSL (Expo modules core, see README). A definition
 * holds the module's name, its functions with their parameter types, and its lifecycle handlers.
 */
package expo.modules.kotlin.modules

import android.content.Intent

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.functions.Queues

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}

/** A function JavaScript can call; [body] takes the converted arguments in order. */
class FunctionDefinition(
  val name: String,
  val parameterTypes: List<Class<*>>,
  val body: (Array<Any?>) -> Any?,
) {
  var queue = Queues.DEFAULT
    private set

  fun runOnQueue(queue: Queues): FunctionDefinition {
    // Only recorded here; Expo runs the body on the main thread for MAIN.
    this.queue = queue
    return this
  }
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name: String? = null
    private set
  val functions = LinkedHashMap<String, FunctionDefinition>()
  val onNewIntent = ArrayList<(Intent) -> Unit>()
  val onEntersBackground = ArrayList<() -> Unit>()
  val onEntersForeground = ArrayList<() -> Unit>()
  val onDestroy = ArrayList<() -> Unit>()

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun add(function: FunctionDefinition): FunctionDefinition {
    functions[function.name] = function
    return function
  }

  inline fun <reified P0 : Any, reified R> Function(name: String, noinline body: (P0) -> R) =
    add(FunctionDefinition(name, listOf(P0::class.javaObjectType)) { body(it[0] as P0) })

  /**
   * Same definition as Function, body called directly; Expo's AsyncFunction returns a JavaScript
   * promise and runs body off the JavaScript thread.
   */
  inline fun <reified P0 : Any, reified R> AsyncFunction(name: String, noinline body: (P0) -> R) =
    add(FunctionDefinition(name, listOf(P0::class.javaObjectType)) { body(it[0] as P0) })

  inline fun <reified P0 : Any, reified P1 : Any, reified R> AsyncFunction(
    name: String,
    noinline body: (P0, P1) -> R,
  ) = add(
    FunctionDefinition(name, listOf(P0::class.javaObjectType, P1::class.javaObjectType)) {
      body(it[0] as P0, it[1] as P1)
    }
  )

  fun OnNewIntent(body: (Intent) -> Unit) {
    onNewIntent.add(body)
  }

  fun OnActivityEntersBackground(body: () -> Unit) {
    onEntersBackground.add(body)
  }

  fun OnActivityEntersForeground(body: () -> Unit) {
    onEntersForeground.add(body)
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy.add(body)
  }
}
