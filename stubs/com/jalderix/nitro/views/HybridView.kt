/*
 * Stand-in for Nitro's HybridView (Nitro runtime, see README): a Nitro object with a platform view.
 */
package com.jalderix.nitro.views

import android.view.View

import com.jalderix.nitro.core.HybridObject

abstract class HybridView : HybridObject() {
  abstract val view: View
}
