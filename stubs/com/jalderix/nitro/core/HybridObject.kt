/*
 * Stand-in for Nitro's HybridObject (Nitro runtime, see README). On a device the C++ part is made
 * through createCxxPart; no native call is made on the JVM.
 */
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  protected abstract fun createCxxPart(): CxxPart

  abstract class CxxPart(@JvmField val javaPart: HybridObject) {
    protected abstract fun initHybrid(): HybridData
  }
}
