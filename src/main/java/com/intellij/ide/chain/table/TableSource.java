/*
 * Immutable pair of longs that advance mixes with a step. For first 5, second 1 and step 3, (5 ^
 * 3) · 31 + 1 = 187, and long overflow wraps without error.
 */
package com.intellij.ide.chain.table;

public final class TableSource {
  private final long first;
  private final long second;

  private TableSource(long first, long second) {
    this.first = first;
    this.second = second;
  }

  public static TableSource create(long first, long second, Object source) {
    return new TableSource(first, second);
  }

  public long advance(long step) {
    return (first ^ step) * 31 + second;
  }
}
