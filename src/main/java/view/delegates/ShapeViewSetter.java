/*
 * Declares the prop setters a view manager implements for a shape with center and radius props
 * (cx, cy, rx, ry). It also carries the fill, stroke, filter, clip, marker, mask, matrix and
 * pointer props, repeated here rather than inherited from another interface.
 */
package view.delegates;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ShapeViewSetter<T extends View> extends ViewManagerWithGeneratedInterface {
  /**
   * The center and radii are Dynamic because the value type is decided by the sender, so the
   * setter must inspect it before converting.
   */
  void setCx(T view, Dynamic cx);
  void setCy(T view, Dynamic cy);
  void setRx(T view, Dynamic rx);
  void setRy(T view, Dynamic ry);
  void setPropList(T view, @Nullable ReadableArray propList);
  /**
   * The color is boxed and can be null, unlike the int and float props, which always carry a
   * value.
   */
  void setColor(T view, Integer color);
  void setClipPath(T view, @Nullable String clipPath);
  void setClipRule(T view, int clipRule);
  void setDisplay(T view, @Nullable String display);
  void setMarkerEnd(T view, @Nullable String markerEnd);
  void setMarkerMid(T view, @Nullable String markerMid);
  void setMarkerStart(T view, @Nullable String markerStart);
  void setFilter(T view, @Nullable String filter);
  /**
   * fill, stroke, strokeWidth and strokeDasharray are also Dynamic, so each may hold a number,
   * string or other value; their parsing rules live in the implementation.
   */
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
