/*
 * Registers an Expo module named DevMenuModule that declares no functions or events.
 */
package devmenu

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class DevMenuModule : Module() {
  override fun definition(): ModuleDefinition {
    return ModuleDefinition {
      Name("DevMenuModule")
    }
  }
}
