/*
 * Callback contract that receives one HotApp at a time.
 */
package com.lw.internalmarkiting.service;

import com.lw.internalmarkiting.promo.model.HotApp;

public interface PromoConsumer {

    void accept(HotApp hotApp);
}
