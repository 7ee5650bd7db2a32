/*
 * Checks that reset clears the value and the flag of a plain ValueWrapper but leaves a
 * FlaggedWrapper unchanged.
 */
package com.intellij.ide.events.dispatch;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ValueWrapperTest {
  @Test
  void resetClearsOnlyAPlainWrapper() {
    ValueWrapper plain = new ValueWrapper("value", true);
    plain.reset();
    assertNull(plain.value);
    assertFalse(plain.flag);

    // Although it is declared as a ValueWrapper, the FlaggedWrapper keeps both its value and its
    // flag after reset.
    ValueWrapper flagged = new FlaggedWrapper("value", true);
    flagged.reset();
    assertEquals("value", flagged.value);
    assertTrue(flagged.flag);
  }
}
