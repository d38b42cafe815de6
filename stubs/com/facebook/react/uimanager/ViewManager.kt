/*
 * Stand-in for React Native's view manager types (host runtime, see README): the host creates a
 * view through its manager and sets each prop through the manager's delegate.
 */
package com.facebook.react.uimanager

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

class ThemedReactContext(
  val reactApplicationContext: ReactApplicationContext,
  base: Context,
) : ReactContext(base) {
  override val currentActivity get() = reactApplicationContext.currentActivity
}

interface ViewManagerWithGeneratedInterface

interface ViewManagerDelegate<T : View> {
  fun setProperty(view: T, propName: String?, value: Any?)
}

abstract class ViewManager<T : View, C> {
  abstract fun getName(): String

  protected abstract fun createViewInstance(context: ThemedReactContext): T

  open fun getDelegate(): ViewManagerDelegate<T>? = null

  fun createView(context: ThemedReactContext): T = createViewInstance(context)

  /** Sets each prop, in order, as a render from JavaScript would. */
  fun updateProperties(view: T, props: Map<String, Any?>) {
    val delegate = getDelegate() ?: return
    for ((name, value) in props) delegate.setProperty(view, name, value)
  }
}

abstract class BaseViewManager<T : View, C> : ViewManager<T, C>()

abstract class SimpleViewManager<T : View> : BaseViewManager<T, Any>()

abstract class ViewGroupManager<T : ViewGroup> : BaseViewManager<T, Any>()

/** Sets the props every view has; a generated delegate hands it the names it does not know. */
abstract class BaseViewManagerDelegate<T : View, U : BaseViewManager<T, *>>(
  @JvmField protected val mViewManager: U,
) : ViewManagerDelegate<T> {
  override fun setProperty(view: T, propName: String?, value: Any?) {
    when (propName) {
      "opacity" -> view.alpha = (value as Double?)?.toFloat() ?: 1f
      "backgroundColor" -> view.setBackgroundColor((value as Number?)?.toLong()?.toInt() ?: 0)
      "testID" -> view.tag = value
    }
  }
}
