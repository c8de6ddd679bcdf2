/*
 * Contract for recording the date of a promo download.
 */
package com.lw.internalmarkiting.storage;

public interface DownloadDateStore {

    void recordDownloadDate();
}
