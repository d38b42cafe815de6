/*
 * Routes filter primitive props to FilterPrimitiveSetter. The region props x, y, width and height
 * are wrapped as Dynamic, so the setter decides how to read them. String props are cast, and any
 * other name goes to the base delegate.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class FilterPrimitiveDelegate<T extends View, U extends BaseViewManager<T, ?> & FilterPrimitiveSetter>
  extends BaseViewManagerDelegate<T, U> {

  public FilterPrimitiveDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, @Nullable String propName, @Nullable Object value) {
    switch (propName) {
      case "height":
        // A new wrapper is built even for a null value, so the setter always gets a non-null
        // Dynamic and must check what it holds.
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;
      case "result":
        // result, in1 and in2 pass null through unchanged, with the same effect as the plain cast
        // used for mode.
        mViewManager.setResult(view, value != null ? ((String) value) : null);
        break;
      case "x":
        mViewManager.setX(view, new DynamicFromObject(value));
        break;
      case "y":
        mViewManager.setY(view, new DynamicFromObject(value));
        break;
      case "in1":
        mViewManager.setIn1(view, value != null ? ((String) value) : null);
        break;
      case "in2":
        mViewManager.setIn2(view, value != null ? ((String) value) : null);
        break;
      case "mode":
        mViewManager.setMode(view, (String) value);
        break;
      case "width":
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }

}
