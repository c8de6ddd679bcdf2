/*
 * Runs a fixed onCreate sequence for data-binding screens: prepareWindow, then the layout from
 * getLayoutId set through DataBindingUtil, then setupViews once the binding exists.
 */
package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<DataBinding extends ViewDataBinding> extends BaseActivity {

    Handler handler = new Handler();
    protected DataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareWindow runs before the content is set, because window features such as no-title
        // must be requested before any content is added.
        prepareWindow();
        binding = DataBindingUtil.setContentView(activity, getLayoutId());
        // The lifecycle owner lets observable data bound in the layout follow this activity's
        // lifecycle. A null binding skips this step, but setupViews still runs.
        if (binding != null) binding.setLifecycleOwner(activity);
        setupViews();
    }

    protected void prepareWindow() {
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews();
}
