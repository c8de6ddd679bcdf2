/*
 * Base data-binding class for the promo list screen that exposes the toolbar, title texts,
 * progress bar, message text and RecyclerView as public final fields. It holds a PromoAdapter that
 * a subclass attaches to the RecyclerView when bindings run. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lw.internalmarkiting.adapters.PromoAdapter;

public abstract class AbstractListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by setAdapter in the subclass and read only when bindings execute, so a new adapter
   * reaches the list after the next rebind.
   */
  protected PromoAdapter mAdapter;

  protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppBarLayout appBarLayout,
      ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView,
      AppCompatTextView messageText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  /**
   * A null adapter is passed through to the RecyclerView, detaching whatever adapter it had.
   */
  public abstract void setAdapter(@Nullable PromoAdapter adapter);
}
