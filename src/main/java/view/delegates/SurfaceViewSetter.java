/*
 * Declares the setters SurfaceViewDelegate calls. Booleans arrive with false in place of null,
 * while the string props, including colorSpace, may be null.
 */
package view.delegates;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SurfaceViewSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAndroidZOrderMediaOverlay(T view, boolean androidZOrderMediaOverlay);
  void setAndroidOpaque(T view, boolean androidOpaque);
  void setPointerEvents(T view, String pointerEvents);
  void setHighBitDepth(T view, boolean highBitDepth);
  void setAndroidZOrderOnTop(T view, boolean androidZOrderOnTop);
  void setAndroidBackingView(T view, String androidBackingView);
  void setColorSpace(T view, String colorSpace);
}
