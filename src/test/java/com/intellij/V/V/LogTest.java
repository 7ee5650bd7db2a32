/*
 * Checks that Log.computeCode returns 54 at level 0 and 0 at level 1.
 */
package com.intellij.V.V;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LogTest {
  @Test
  void computeCodeIs54AtLevel0() {
    assertEquals(54, Log.computeCode());
    Log.setLevel(1);
    assertEquals(0, Log.computeCode());
    // The level is static, so it is set back to 0 for later tests.
    Log.setLevel(0);
  }
}
