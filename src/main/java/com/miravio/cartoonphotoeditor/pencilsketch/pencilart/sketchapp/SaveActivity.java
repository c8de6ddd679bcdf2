/*
 * Loads into saved_image, through Glide, the URI passed as a parcelable extra rather than as the
 * intent's data.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the image the editor saved, given as the "uri" extra.
 */
public class SaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // Null when the caller sent no "uri" extra; Glide is then handed null.
        Uri uri = getIntent().getParcelableExtra("uri");
        Glide.with(this).load(uri).into((ImageView) findViewById(R.id.saved_image));
    }
}
