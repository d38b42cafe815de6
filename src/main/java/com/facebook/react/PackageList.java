/*
 * The React packages of this app, as autolinking lists them: Nitro's core package, the Expo
 * modules package, liquid glass, the Nitro audio player and the Nitro modal.
 */
package com.facebook.react;

import android.app.Application;

import com.garrirex.liquidglass.LiquidGlassPackage;
import com.jalderix.nitro.NitroModulesPackage;
import com.jalderix.nitro.nitroaudioplayer.NitroAudioPlayerPackage;
import com.jalderix.nitro.nitromodal.NitroModalPackage;

import expo.modules.ExpoModulesPackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
  private final Application application;

  public PackageList(Application application) {
    this.application = application;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new NitroModulesPackage(),
      new ExpoModulesPackage(),
      new LiquidGlassPackage(),
      new NitroAudioPlayerPackage(),
      new NitroModalPackage()
    ));
  }
}
