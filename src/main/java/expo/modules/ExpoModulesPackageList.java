/*
 * The Expo modules of this app, as autolinking lists them.
 */
package expo.modules;

import app.badge.AppBadgeModule;
import devmenu.DevMenuModule;
import expo.modules.kotlin.modules.Module;
import sharesheet.ShareSheetModule;

import java.util.Arrays;
import java.util.List;

public class ExpoModulesPackageList {
  public static List<Class<? extends Module>> getModulesList() {
    return Arrays.<Class<? extends Module>>asList(
      AppBadgeModule.class,
      ShareSheetModule.class,
      DevMenuModule.class
    );
  }
}
