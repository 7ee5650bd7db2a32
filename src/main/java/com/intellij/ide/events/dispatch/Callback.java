/*
 * Marker interface with no methods.
 */
package com.intellij.ide.events.dispatch;

public interface Callback {
}
