/*
 * Mutable pair of a value and a flag; reset returns them to null and false.
 */
package com.intellij.ide.events.dispatch;

public class ValueWrapper {
  Object value;
  boolean flag;

  public ValueWrapper(Object value, boolean flag) {
    this.value = value;
    this.flag = flag;
  }

  public void reset() {
    value = null;
    flag = false;
  }
}
