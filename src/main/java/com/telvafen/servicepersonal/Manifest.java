/*
 * Declares the name of the app's custom push-message permission as a string constant for code to
 * reference.
 */
package com.telvafen.servicepersonal;

/**
 * Permission resource type.
 */
public final class Manifest {

  /**
   * Permissions for <code>com.telvafen.servicepersonal.permission</code>.
   */
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.telvafen.servicepersonal.permission.JPUSH_MESSAGE";
  }
}
