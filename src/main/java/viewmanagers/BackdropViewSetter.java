/*
 * Declares the setter BackdropViewDelegate calls for the backdrop view's one prop.
 */
package viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface BackdropViewSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  void setEnabled(T view, boolean enabled);
}
