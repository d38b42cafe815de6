/*
 * Declares the prop setters a view manager implements for view type T: position and size, href,
 * fill and stroke, plus the clip, marker, mask, matrix and pointer props that RenderGroupSetter
 * also declares. Those shared props are repeated here, not inherited, so a class implementing this
 * interface is not thereby a RenderGroupSetter.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface PathViewSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  void setPropList(T view, @Nullable ReadableArray propList);
  /**
   * A Dynamic carries a value whose type is known only at call time, so the implementation must
   * check whether a number or a string was sent before reading it.
   */
  void setHeight(T view, Dynamic height);
  void setX(T view, Dynamic x);
  void setY(T view, Dynamic y);
  void setWidth(T view, Dynamic width);
  /**
   * The color is a boxed Integer, so it can be null, and unboxing it without a check would throw.
   */
  void setColor(T view, Integer color);
  void setHref(T view, @Nullable String href);
  void setClipPath(T view, @Nullable String clipPath);
  /**
   * The rule, linecap, linejoin and vectorEffect props are plain ints, so they cannot be null, and
   * this interface does not fix which codes are allowed.
   */
  void setClipRule(T view, int clipRule);
  void setDisplay(T view, @Nullable String display);
  void setMarkerEnd(T view, @Nullable String markerEnd);
  void setMarkerMid(T view, @Nullable String markerMid);
  void setMarkerStart(T view, @Nullable String markerStart);
  void setFilter(T view, @Nullable String filter);
  void setFill(T view, Dynamic fill);
  void setFillOpacity(T view, float fillOpacity);
  void setFillRule(T view, int fillRule);
  void setStroke(T view, Dynamic stroke);
  void setStrokeWidth(T view, Dynamic strokeWidth);
  void setStrokeOpacity(T view, float strokeOpacity);
  void setStrokeLinecap(T view, int strokeLinecap);
  void setStrokeLinejoin(T view, int strokeLinejoin);
  void setStrokeMiterlimit(T view, float strokeMiterlimit);
  void setStrokeDasharray(T view, Dynamic strokeDasharray);
  void setStrokeDashoffset(T view, float strokeDashoffset);
  void setMask(T view, @Nullable String mask);
  void setMatrix(T view, @Nullable ReadableArray matrix);
  void setName(T view, @Nullable String name);
  void setPointerEvents(T view, @Nullable String pointerEvents);
  void setResponsible(T view, boolean responsible);
  void setVectorEffect(T view, int vectorEffect);
}
