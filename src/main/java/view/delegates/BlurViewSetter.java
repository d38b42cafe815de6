/*
 * Declares the setters BlurViewDelegate calls by prop name. The delegate substitutes defaults for
 * null numbers and booleans, so the primitive parameters never receive null.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface BlurViewSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  void setAnimationDuration(T view, float animationDuration);
  void setBlurRadius(T view, float blurRadius);
  void setEffect(T view, String effect);
  void setAnimated(T view, boolean animated);
  void setHasAnimationDuration(T view, boolean hasAnimationDuration);
  void setCornerRadius(T view, float cornerRadius);
  void setColorScheme(T view, String colorScheme);
  /**
   * Only tintColor is boxed, because the delegate passes the color converter's result straight
   * through.
   */
  void setTintColor(T view, @Nullable Integer tintColor);
  void setRefractionAmount(T view, float refractionAmount);
  void setRefractionHeight(T view, float refractionHeight);
  void setInteractive(T view, boolean interactive);
}
