/*
 * A LoggerFactory with no members of its own.
 */
package com.intellij.V.V;

public class SimpleFactory implements LoggerFactory {
}
