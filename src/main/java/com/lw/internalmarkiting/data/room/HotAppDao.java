/*
 * Declares one read operation: getAll returns the stored HotApp rows as a list.
 */
package com.lw.internalmarkiting.data.room;

import com.lw.internalmarkiting.promo.model.HotApp;

import java.util.List;

public interface HotAppDao {
    List<HotApp> getAll();
}
