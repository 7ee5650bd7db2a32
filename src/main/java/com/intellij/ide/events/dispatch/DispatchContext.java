/*
 * A typed ThreadLocal: each thread sees its own value.
 */
package com.intellij.ide.events.dispatch;

public class DispatchContext<T> extends ThreadLocal<T> {
}
