/*
 * Marker interface with no methods; SimpleFactory implements it.
 */
package com.intellij.V.V;

public interface LoggerFactory {
}
