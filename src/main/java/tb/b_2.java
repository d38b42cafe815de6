/*
 * Holds the style id of the theme shown while the app boots.
 */
package tb;

public final class b_2 {
  public static final int a = com.garrirex.R.style.BootTheme;

  private b_2() {}
}
