/*
 * Declares the setters FilterPrimitiveDelegate calls: the region props x, y, width and height as
 * Dynamic, and the result, in1, in2 and mode strings, which may be null.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FilterPrimitiveSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  void setX(T view, Dynamic x);
  void setY(T view, Dynamic y);
  void setWidth(T view, Dynamic width);
  void setHeight(T view, Dynamic height);
  void setResult(T view, @Nullable String result);
  void setIn1(T view, @Nullable String in1);
  void setIn2(T view, @Nullable String in2);
  void setMode(T view, @Nullable String mode);
}
