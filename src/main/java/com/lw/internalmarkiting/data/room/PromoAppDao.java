/*
 * Declares PromoApp storage operations: insert one row, list the rows of a type and delete by
 * package name.
 */
package com.lw.internalmarkiting.data.room;

import com.lw.internalmarkiting.promo.model.PromoApp;

import java.util.List;

public interface PromoAppDao {
    Long insert(PromoApp promoApp);

    List<PromoApp> getByType(String type);

    int deleteByPackageName(String packageName);
}
