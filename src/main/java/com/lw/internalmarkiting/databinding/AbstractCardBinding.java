/*
 * Base data-binding class for a promo card layout that exposes each laid-out view of the card as a
 * public final field and holds the PromoApp the card shows. A subclass locates the views and
 * passes them to the constructor. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding and then stores each view once.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.promo.model.PromoApp;

public abstract class AbstractCardBinding extends ViewDataBinding {
  /**
   * The four Guideline fields are layout guides with no content of their own; like every view
   * field here they are assigned once in the constructor and cannot change afterwards.
   */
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
  public final AppCompatImageView iconImage;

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
   * Holds the app shown on the card; this class declares no setter for it, so any assignment and
   * rebinding has to come from a subclass.
   */
  protected PromoApp mPromoApp;

  protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineMiddle,
      Guideline guidelineCenter, AppCompatButton installButton, AppCompatImageView thumbnailImage,
      AppCompatImageView featureImage, AppCompatImageView iconImage,
      ConstraintLayout contentLayout, AppCompatRatingBar ratingBar, AppCompatTextView accountText,
      AppCompatTextView descriptionText, AppCompatTextView appNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineCenter = guidelineCenter;
    this.installButton = installButton;
    this.thumbnailImage = thumbnailImage;
    this.featureImage = featureImage;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.accountText = accountText;
    this.descriptionText = descriptionText;
    this.appNameText = appNameText;
  }
}
