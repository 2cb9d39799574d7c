package me.saket.telephoto.zoomable.internal;

import android.view.inputmethod.CursorAnchorInfo;

/**
 * Keeps the call to {@link CursorAnchorInfo.Builder#addVisibleLineBounds} in its own class so
 * that it is only resolved on devices that have this API.
 */
public abstract class CursorAnchorInfoBuilderHelper {

  /**
   * Callers must check the device API level first; older devices throw NoSuchMethodError here.
   */
  public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
    builder.addVisibleLineBounds(left, top, right, bottom);
  }
}
