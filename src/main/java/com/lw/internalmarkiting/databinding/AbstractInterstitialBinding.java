/*
 * Base data-binding class for the interstitial promo layout. It exposes the layout's views as
 * public final fields and declares abstract setters for the shown PromoApp and an
 * InterstitialActivity.Placeholder. Compared with the card binding it has no icon view and adds
 * the listener variable. A subclass supplies the views through the constructor and implements the
 * setters, deciding how a new value triggers a rebind.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

/**
 * Callers bind data only through setPromoApp and setListener; the protected fields below are the
 * state those setters write.
 */
public abstract class AbstractInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatButton installButton;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView featureImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView appNameText;

  /**
   * Read when bindings execute and when the install or account view is clicked, so it must be set
   * before either is expected to do anything.
   */
  protected PromoApp mPromoApp;

  /**
   * Stored by setListener in the concrete binding; the view bindings shown never read it.
   */
  protected InterstitialActivity.Placeholder mListener;

  /**
   * The view arguments arrive already cast by the subclass from its binding array, so their order
   * here must match the order the subclass passes them in.
   */
  protected AbstractInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineMiddle,
      Guideline guidelineCenter, AppCompatButton installButton, AppCompatImageView thumbnailImage,
      AppCompatImageView featureImage, ConstraintLayout contentLayout,
      AppCompatRatingBar ratingBar, AppCompatTextView accountText,
      AppCompatTextView descriptionText, AppCompatTextView appNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineCenter = guidelineCenter;
    this.installButton = installButton;
    this.thumbnailImage = thumbnailImage;
    this.featureImage = featureImage;
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.accountText = accountText;
    this.descriptionText = descriptionText;
    this.appNameText = appNameText;
  }

  /**
   * Implementations store the app and schedule a rebind; null is allowed and leaves the text views
   * empty.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setListener(@Nullable InterstitialActivity.Placeholder listener);
}
