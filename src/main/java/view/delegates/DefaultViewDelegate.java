/*
 * Serves view managers with no props of their own: every prop goes directly to the base delegate,
 * so only the props it handles take effect.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class DefaultViewDelegate<T extends View, U extends BaseViewManager<T, ?>>
  extends BaseViewManagerDelegate<T, U> {

  public DefaultViewDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, @Nullable String propName, @Nullable Object value) {
    super.setProperty(view, propName, value);
  }

}
