/*
 * Image view that plays a grow animation and a shrink animation in turn, starting at construction.
 * Each animation's end listener starts the other one, so the pair loops for as long as the view
 * keeps running animations. Subclasses inherit this loop.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.lw.internalmarkiting.AnimIds;

public class AnimatingAdView extends AppCompatImageView {

    public AnimatingAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The two animations start each other in turn, looping forever
        final Animation firstAnimation = AnimationUtils.loadAnimation(context, AnimIds.PROMO_GROW);
        final Animation secondAnimation = AnimationUtils.loadAnimation(context, AnimIds.PROMO_SHRINK);
        // The first animation starts before its listener is attached. This works because the
        // listener is set later in the same constructor, before any animation frame can run.
        startAnimation(firstAnimation);

        // Both Animation objects are loaded once and reused, so each restart replays the same
        // instance.
        firstAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(secondAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        secondAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(firstAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
