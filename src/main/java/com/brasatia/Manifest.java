/*
 * Holds the app's custom permission names as string constants in a nested permission class.
 */
package com.brasatia;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.brasatia.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.brasatia.permission.JPUSH_MESSAGE";
  }
}
