/*
 * Base activity that stores itself as both activity and context right after the parent onCreate,
 * so subclasses can use those fields from their own onCreate steps onward.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleActivity;

public abstract class BaseActivity extends LocaleActivity {

    protected AppCompatActivity activity;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
    }
}
