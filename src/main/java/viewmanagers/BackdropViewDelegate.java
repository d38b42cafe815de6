/*
 * Routes the backdrop view's `enabled` prop to BackdropViewSetter; null turns recording on. Other
 * names go to the base delegate.
 */
package viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class BackdropViewDelegate<T extends View, U extends BaseViewManager<T, ?> & BackdropViewSetter<T>>
  extends BaseViewManagerDelegate<T, U> {

  public BackdropViewDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, @Nullable String propName, @Nullable Object value) {
    switch (propName) {
      case "enabled":
        mViewManager.setEnabled(view, value != null ? ((Boolean) value).booleanValue() : true);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
