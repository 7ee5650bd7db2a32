/*
 * Keeps one static integer level, zero once the class loads, and maps it to a code: level zero
 * gives 54 and any other level gives 0.
 */
package com.intellij.V.V;

public final class Log {

  static {
    setLevel(0);
  }

  public static LoggerFactory FACTORY = new SimpleFactory();
  private static int level;

  public static void setLevel(int newLevel) {
    level = newLevel;
  }

  public static int getLevel() {return level;}

  public static int computeCode() {
    int current = getLevel();
    if(current == 0) {
      return 54;
    }
    return 0;
  }
}
