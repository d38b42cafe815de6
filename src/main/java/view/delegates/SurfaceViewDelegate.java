/*
 * Maps surface view props by name onto SurfaceViewSetter calls. It replaces null booleans with
 * false and passes string props through as cast. Names it does not list fall through to the base
 * delegate.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class SurfaceViewDelegate<T extends View, U extends BaseViewManager<T, ?> & SurfaceViewSetter>
  extends BaseViewManagerDelegate<T, U> {

  public SurfaceViewDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, @Nullable String propName, @Nullable Object value) {
    switch (propName) {
      case "androidZOrderMediaOverlay":
        // Every boolean prop here is set to false on null, so clearing a prop switches the flag
        // off rather than leaving it unset.
        mViewManager.setAndroidZOrderMediaOverlay(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "androidOpaque":
        mViewManager.setAndroidOpaque(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "pointerEvents":
        mViewManager.setPointerEvents(view, (String) value);
        break;
      case "highBitDepth":
        mViewManager.setHighBitDepth(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "androidZOrderOnTop":
        mViewManager.setAndroidZOrderOnTop(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "androidBackingView":
        mViewManager.setAndroidBackingView(view, (String) value);
        break;
      case "colorSpace":
        // This null check has the same effect as the plain cast used for pointerEvents; null still
        // reaches setColorSpace.
        mViewManager.setColorSpace(view, value == null ? null : (String) value);
        break;
      // default is the last branch, so leaving out break changes nothing.
      default:
        super.setProperty(view, propName, value);
    }
  }

}
