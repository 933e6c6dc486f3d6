/*
 * Converts between dp and pixel units using the context's display density, and reads the default
 * display's pixel width and height; every method here is static and keeps no state.
 */
package com.dorlaria.comehome.config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
  /**
   * Rounds dp times density to the nearest pixel by adding 0.5 before the int cast: at density
   * 1.5, 3 dp gives 4.5 + 0.5 = 5 px. If reading the density throws, the dp value comes back
   * truncated and unscaled.
   */
  public static int dp2px(Context context,float dpValue) {
    try {
      float scale = context.getResources().getDisplayMetrics().density;
      return (int) (dpValue * scale + 0.5f);
    } catch (Exception e) {
      return (int) dpValue;
    }
  }

  /**
   * Works the same way in reverse, dividing by density: at density 2.0, 7 px gives 3.5 + 0.5 = 4
   * dp.
   */
  public static  int px2dp(Context context,float pxValue) {
    try {
      float scale = context.getResources().getDisplayMetrics().density;
      return (int) (pxValue / scale + 0.5f);
    } catch (Exception e) {
      return (int) pxValue;
    }
  }

  public static int getPhoneWidthPixels(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    // With no WindowManager, the fresh DisplayMetrics is returned untouched, so the result is 0.
    if (wm != null)
      wm.getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  public static int getPhoneHeightPixels(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    if (wm != null)
      wm.getDefaultDisplay().getMetrics(dm);
    return dm.heightPixels;
  }
}
