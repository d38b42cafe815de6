/*
 * Stand-in for Expo's AppContext and module registry (Expo modules core, see README). It creates
 * the app's Expo modules, calls a function by module and function name with JavaScript values
 * converted to the function's parameter types, and passes the activity's lifecycle and new
 * intents to the modules' handlers.
 */
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture

class AppContext(
  reactContext: ReactApplicationContext,
  moduleClasses: List<Class<out Module>>,
) : NativeModule, LifecycleEventListener, ActivityEventListener {
  private val contextRef = WeakReference(reactContext)
  private val definitions = LinkedHashMap<String, ModuleDefinition>()

  val reactContext: Context?
    get() = contextRef.get()

  val currentActivity: Activity?
    get() = contextRef.get()?.currentActivity

  val moduleNames: Set<String>
    get() = definitions.keys

  init {
    for (moduleClass in moduleClasses) {
      val module = moduleClass.getDeclaredConstructor().newInstance()
      module.appContext = this
      val definition = module.definition()
      definitions[definition.name ?: moduleClass.simpleName] = definition
    }
    reactContext.addLifecycleEventListener(this)
    reactContext.addActivityEventListener(this)
  }

  override fun getName(): String = NAME

  /**
   * Calls [function] of [module] as JavaScript would; the future completes with what its promise
   * settles to. Functions on the main queue run on the main looper.
   */
  fun callFunction(module: String, function: String, vararg args: Any?): CompletableFuture<Any?> {
    val definition = definitions[module]?.functions?.get(function)
      ?: throw IllegalArgumentException("No function $module.$function")
    val promise = PromiseImpl()
    val call = Runnable {
      try {
        val arguments = definition.parameterTypes.mapIndexed { index, type ->
          if (type == Promise::class.java) promise else convert(args.getOrNull(index), type)
        }
        val result = definition.body(arguments.toTypedArray())
        if (definition.parameterTypes.lastOrNull() != Promise::class.java) {
          promise.resolve(result.takeUnless { it == Unit })
        }
      } catch (error: CodedException) {
        promise.reject(error.code, error.message, error)
      } catch (error: Exception) {
        promise.reject("ERR_UNEXPECTED", error.message, error)
      }
    }
    if (definition.queue == Queues.MAIN) Handler(Looper.getMainLooper()).post(call) else call.run()
    return promise.future
  }

  private fun convert(value: Any?, type: Class<*>): Any? = when {
    value == null -> null
    type == Int::class.javaObjectType -> (value as Number).toInt()
    type == Long::class.javaObjectType -> (value as Number).toLong()
    type == Float::class.javaObjectType -> (value as Number).toFloat()
    type == Double::class.javaObjectType -> (value as Number).toDouble()
    Record::class.java.isAssignableFrom(type) -> toRecord(value as Map<*, *>, type)
    else -> type.cast(value)
  }

  /** Builds a record through its no-argument constructor and sets each marked field given. */
  private fun toRecord(value: Map<*, *>, type: Class<*>): Any {
    val record = type.getDeclaredConstructor().newInstance()
    for (field in type.declaredFields) {
      if (!field.isAnnotationPresent(Field::class.java) || !value.containsKey(field.name)) continue
      field.isAccessible = true
      field.set(record, convert(value[field.name], field.type.kotlin.javaObjectType))
    }
    return record
  }

  override fun onHostResume() = definitions.values.forEach { d -> d.onEntersForeground.forEach { it() } }

  override fun onHostPause() = definitions.values.forEach { d -> d.onEntersBackground.forEach { it() } }

  override fun onHostDestroy() = definitions.values.forEach { d -> d.onDestroy.forEach { it() } }

  override fun onNewIntent(intent: Intent) =
    definitions.values.forEach { d -> d.onNewIntent.forEach { it(intent) } }

  companion object {
    const val NAME = "ExpoModules"
  }
}
