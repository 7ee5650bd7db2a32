/*
 * Marker interface with no methods.
 */
package com.intellij.runtime.messages;

public interface Message {
}
