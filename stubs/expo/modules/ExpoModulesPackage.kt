/*
 * Stand-in for Expo's React package (Expo modules core, see README): gives the React host one
 * native module, the AppContext holding the app's Expo modules.
 */
package expo.modules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import expo.modules.kotlin.AppContext

class ExpoModulesPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(AppContext(reactContext, ExpoModulesPackageList.getModulesList()))

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    emptyList()
}
