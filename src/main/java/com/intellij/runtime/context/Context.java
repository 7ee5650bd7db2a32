/*
 * Marker interface with no methods.
 */
package com.intellij.runtime.context;

public interface Context {
}
