/*
 * Routes each incoming prop by name to the matching BlurViewSetter method on the view manager. It
 * converts the raw bridge value to the setter's type and substitutes a fixed default when the
 * value is null, so clearing a prop resets it instead of being skipped. Names this switch does not
 * list go to the base delegate.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class BlurViewDelegate<T extends View, U extends BaseViewManager<T, ?> & BlurViewSetter>
  extends BaseViewManagerDelegate<T, U> {

  public BlurViewDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, @Nullable String propName, @Nullable Object value) {
    // The casts assume numbers arrive as Double and booleans as Boolean; any other type throws
    // ClassCastException. For example, blurRadius 12.0 becomes 12f, and a null blurRadius becomes
    // 4f.
    switch (propName) {
      case "animationDuration":
        mViewManager.setAnimationDuration(view, value != null ? ((Double) value).floatValue() : 0);
        break;
      case "blurRadius":
        mViewManager.setBlurRadius(view, value != null ? ((Double) value).floatValue() : 4f);
        break;
      case "effect":
        // effect and colorScheme are cast without a default, so a null value reaches the setter
        // unchanged.
        mViewManager.setEffect(view, (String) value);
        break;
      case "animated":
        // animated is the only boolean here whose null default is true, so clearing it keeps
        // animation on.
        mViewManager.setAnimated(view, value != null ? ((Boolean) value).booleanValue() : true);
        break;
      case "hasAnimationDuration":
        mViewManager.setHasAnimationDuration(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "cornerRadius":
        mViewManager.setCornerRadius(view, value != null ? ((Double) value).floatValue() : 0);
        break;
      case "colorScheme":
        mViewManager.setColorScheme(view, (String) value);
        break;
      case "tintColor":
        // The converter is given the view's context and yields a nullable Integer, which is passed
        // straight to the setter.
        mViewManager.setTintColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "refractionAmount":
        mViewManager.setRefractionAmount(view, value != null ? ((Double) value).floatValue() : 32f);
        break;
      case "refractionHeight":
        mViewManager.setRefractionHeight(view, value != null ? ((Double) value).floatValue() : 16f);
        break;
      case "interactive":
        mViewManager.setInteractive(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      default:
        super.setProperty(view, propName, value);
        break;
    }
  }

}
