package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

/**
 * Told the index, in ImageActivity.initFilters order, of the filter the user chose.
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(int index);
}
