/*
 * Passes a value and a flag to ValueWrapper, and overrides reset to do nothing.
 */
package com.intellij.ide.events.dispatch;

class FlaggedWrapper extends ValueWrapper {

    FlaggedWrapper(final Object value, final boolean flag) {
        super(value, flag);
    }

    @Override
    public void reset() {}

}
