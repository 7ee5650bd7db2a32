/*
 * Class with no members of its own.
 */
package com.intellij.ide.events.dispatch;

public class EventRecord {
}
