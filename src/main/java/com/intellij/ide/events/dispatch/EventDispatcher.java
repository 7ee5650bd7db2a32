/*
 * Dispatches events by a short code and two int parameters; the three holder fields are implicitly
 * static, so every implementation shares them.
 */
package com.intellij.ide.events.dispatch;

import java.util.List;

public interface EventDispatcher extends Callback {

    DispatchContext<List<EventRecord>> listHolder = new DispatchContext<>();

    DispatchContext<EventRecord> itemHolder = new DispatchContext<>();

    DispatchContext<Callback> callbackHolder = new DispatchContext<>();

    void dispatchEvent(short eventCode, int param0, int param1);
}
