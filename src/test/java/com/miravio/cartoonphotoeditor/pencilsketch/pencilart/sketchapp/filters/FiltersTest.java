/*
 * Checks, on Robolectric, that the app's filter wrappers build the expected texture stage and send
 * each level key to the right stage. Private fields and generated shader text are read to see
 * this. ConfigurableFilter is checked directly, and preset effect filters through getFilter().
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import static org.junit.Assert.*;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    final Context context = RuntimeEnvironment.getApplication();

    static List<Class<?>> textureStages(ConfigurableFilter filter) {
        // Reads the private list allFilters by reflection, so renaming that field breaks these
        // tests at run time rather than at compile time.
        List<Object> stages = ReflectionHelpers.getField(filter, "allFilters");
        // Only the three texture classes are kept, in chain order, so the other stages do not
        // matter; a repeated texture stage would appear twice and fail the list comparison.
        return stages.stream().map(Object::getClass)
                .filter(c -> c == ShadeTextureFilter.class || c == HalftoneFilter.class || c == StrokeTextureFilter.class)
                .collect(Collectors.toList());
    }

    static float saturationOf(Object stage) {
        return ReflectionHelpers.getField(stage, "saturation");
    }

    @Test
    public void configurableModesPickShadeHalftoneOrStrokeOnBothPaths() {
        // Runs each case with the last constructor flag false and then true, so both construction
        // paths must choose the same texture stage.
        for (boolean sameMode : new boolean[] {false, true}) {
            assertEquals(Arrays.asList(ShadeTextureFilter.class),
                    textureStages(new ConfigurableFilter(context, R.drawable.effect03, 1, FilterBase.typeOne, sameMode)));
            assertEquals(Arrays.asList(HalftoneFilter.class),
                    textureStages(new ConfigurableFilter(context, R.drawable.effect04, 2, FilterBase.typeTwo, sameMode)));
            assertEquals(Arrays.asList(StrokeTextureFilter.class),
                    textureStages(new ConfigurableFilter(context, R.drawable.effect07, 2, FilterBase.typeThree, sameMode)));
        }
    }

    @Test
    public void configurableSaturationKeyGoesToItsSaturationStageAndOtherKeysToTheChain() {
        ConfigurableFilter filter = new ConfigurableFilter(context, R.drawable.effect27, 4, FilterBase.typeTwo, false);
        // The test expects a level of 15 to become a saturation of 1.5, a tenth of the key's
        // value.
        filter.C(FilterBase.saturationKey, 15f);
        assertEquals(1.5f, saturationOf(filter.saturationFilter), 0f);
        // The chain's saturation stays at 1.0, so the saturation key must reach only the separate
        // saturation stage and not the chain as well.
        assertTrue(filter.chain.getFragmentShader().contains("saturation = 1.0;"));
        filter.C(FilterBase.contrastKey, 15f);
        assertTrue(filter.chain.getFragmentShader().contains("contrast = 1.5;"));
    }

    @Test
    public void levelKeysReachTheStagesTheirCMethodsName() {
        // Each assertion checks a preset's default level in the stage its filter exposes, such as
        // saturationFilter, chain or edgeFilter.
        assertEquals(1.4f, saturationOf(((ConfigurableFilter) new Effect27Filter(context).getFilter()).saturationFilter), 0f);
        assertTrue(((ConfigurableFilter) new Effect07Filter(context).getFilter()).chain.getFragmentShader().contains("contrast = 1.2;"));
        assertTrue(((OutlineFilter) new BlackboardFilter(context).getFilter()).chain.getFragmentShader().contains("brightness = -0.15;"));
        assertTrue(((BrightnessContrastFilter) new Effect12Filter(context).getFilter()).chain.getFragmentShader().contains("brightness = 0.1;"));
        assertEquals(1.6f, saturationOf(((SaturationBrightnessFilter) new Effect14Filter(context).getFilter()).saturationFilter), 0f);
        PaperSketchFilter paper = (PaperSketchFilter) new Effect16Filter(context).getFilter();
        paper.C(FilterBase.levelsKey, 20f);
        assertTrue(paper.chain.getFragmentShader().contains("contrast = 1.3;"));
        assertTrue(paper.chain.getFragmentShader().contains("gamma = 1.0;"));
        SoftEdgeFilter edge = (SoftEdgeFilter) new Effect15Filter().getFilter();
        // A tolerance is used here because the threshold is a derived float, while the other float
        // checks expect exact values.
        assertEquals(0.3f, (float) ReflectionHelpers.getField(edge.edgeFilter, "threshold"), 1e-6f);
        String gray = ((ColorAdjustFilter) new Effect23Filter().getFilter()).getFragmentShader();
        // The shader text is the failure message, so a failed check shows what was generated;
        // saturation 0.0 means the output is grayscale.
        assertTrue(gray, gray.contains("contrast = 1.4;") && gray.contains("gamma = 1.3;") && gray.contains("saturation = 0.0;"));
    }
}
