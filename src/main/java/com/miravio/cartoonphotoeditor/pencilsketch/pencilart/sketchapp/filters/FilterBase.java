/*
 * Base for the filter wrappers: each subclass builds its filter in its constructor, and getFilter
 * hands it out. The key strings name settings passed to C, and typeOne to typeThree pick the
 * texture stage in ConfigurableFilter.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.BasicFilter;

public abstract class FilterBase {

    protected BasicFilter filter;
    public static String levelsKey = "LEVELS";
    public static String brightnessKey = "BRIGHTNESS";
    public static String contrastKey = "CONTRAST";
    public static String saturationKey = "SATURATION";

    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;

    public BasicFilter getFilter()
    {
        return filter;
    }
}
