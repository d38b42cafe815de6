/*
 * Stand-in for react-native-bootsplash (see README): applies the boot theme to the activity that
 * starts; JavaScript would hide the splash later.
 */
package com.zoontek.rnbootsplash;

import android.app.Activity;

public final class RNBootSplash {
  private RNBootSplash() {}

  public static void init(Activity activity, int themeResId) {
    activity.setTheme(themeResId);
  }
}
