/*
 * Shows the picture named by the launching intent's data URI in share_image, loaded by Glide at
 * the requested size, and sends that same URI through a chooser when share_button is tapped.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the image of the intent's data, at most "picresolution" pixels on a side, and shares it.
 */
public class PhotoShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_share);
        Uri uri = getIntent().getData();
        int resolution = getIntent().getIntExtra("picresolution", 720);
        // A single override value sets both target width and height, so the default asks for a
        // 720×720 target.
        Glide.with(this).load(uri).override(resolution).into((ImageView) findViewById(R.id.share_image));
        findViewById(R.id.share_button).setOnClickListener(v -> share(uri));
    }

    private void share(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read a content URI that only this app was granted.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
