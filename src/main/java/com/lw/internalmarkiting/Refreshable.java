/*
 * Declares a single no-argument refresh callback for implementers to supply.
 */
package com.lw.internalmarkiting;

public interface Refreshable {
    void refresh();
}
