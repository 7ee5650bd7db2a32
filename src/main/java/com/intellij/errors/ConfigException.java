/*
 * Checked exception that can carry a cause, plus a static int array shared by all instances
 * through its setter and getter.
 */
package com.intellij.errors;

public class ConfigException extends Exception {
  private static int[] values;

  static {
    if(values != null) {
      setValues(new int[4]);
    }
  }
  public ConfigException() {
  }

  public ConfigException(Throwable e) {
    super(e);
  }

  public static void setValues(int[] values) {
    ConfigException.values = values;
  }

  public static int[] getValues() {
    return values;
  }
}
