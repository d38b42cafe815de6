/*
 * Stand-in for React Native's bridge value types (host runtime, see README): maps and arrays that
 * hold real values and can be read back.
 */
package com.facebook.react.bridge

interface ReadableArray {
  fun size(): Int

  fun getString(index: Int): String?

  fun toArrayList(): ArrayList<Any?>
}

interface WritableArray : ReadableArray {
  fun pushString(value: String?)
}

interface ReadableMap {
  fun getBoolean(name: String): Boolean

  fun getArray(name: String): ReadableArray?
}

interface WritableMap : ReadableMap {
  fun putBoolean(key: String, value: Boolean)

  fun putArray(key: String, value: ReadableArray?)
}

class JavaOnlyArray : WritableArray {
  private val values = ArrayList<Any?>()

  override fun size(): Int = values.size

  override fun getString(index: Int): String? = values[index] as String?

  override fun toArrayList(): ArrayList<Any?> = ArrayList(values)

  override fun pushString(value: String?) {
    values.add(value)
  }
}

class JavaOnlyMap : WritableMap {
  private val values = LinkedHashMap<String, Any?>()

  override fun getBoolean(name: String): Boolean = values[name] as Boolean

  override fun getArray(name: String): ReadableArray? = values[name] as ReadableArray?

  override fun putBoolean(key: String, value: Boolean) {
    values[key] = value
  }

  override fun putArray(key: String, value: ReadableArray?) {
    values[key] = value
  }
}

object Arguments {
  /**
   * Returns the JVM-only JavaOnlyArray and JavaOnlyMap here; React Native's Arguments returns
   * arrays and maps backed by native code.
   */
  @JvmStatic
  fun createArray(): WritableArray = JavaOnlyArray()

  @JvmStatic
  fun createMap(): WritableMap = JavaOnlyMap()
}
