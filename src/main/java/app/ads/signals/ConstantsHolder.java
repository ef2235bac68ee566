/*
 * Holds one shared Constants instance, built with argument 0.
 */
package app.ads.signals;

public final class ConstantsHolder {
  public static final Constants DEFAULT = new Constants(0);
}
