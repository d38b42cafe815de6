/*
 * Declares the prop setters a view manager implements for view type T, each taking the target view
 * and one prop value, so one contract can serve several view classes.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface RenderGroupSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  void setClipPath(T view, @Nullable String clipPath);
  void setClipRule(T view, int clipRule);
  void setDisplay(T view, @Nullable String display);
  void setMarkerEnd(T view, @Nullable String markerEnd);
  void setMarkerMid(T view, @Nullable String markerMid);
  void setMarkerStart(T view, @Nullable String markerStart);
  void setMask(T view, @Nullable String mask);
  /**
   * The matrix arrives as a nullable array rather than parsed numbers, so the implementation must
   * read and check its entries itself.
   */
  void setMatrix(T view, @Nullable ReadableArray matrix);
  void setName(T view, @Nullable String name);
  void setPointerEvents(T view, @Nullable String pointerEvents);
  void setResponsible(T view, boolean responsible);
}
