/*
 * Callback contract that receives a message together with a context.
 */
package com.intellij.errors;

import com.intellij.runtime.messages.Message;
import com.intellij.runtime.context.Context;

public interface Handler {
  void handle(Message message, Context context);
}
