/*
 * Full-screen splash that waits three seconds after each resume, then hands the opening of
 * ImagePikActivity to AdsStarter.start as a callback. Leaving the screen before the delay cancels
 * the pending step, and returning starts the wait again.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.lw.internalmarkiting.ads.AdsStarter;

public class Splash extends Activity {
  private final Handler handler = new Handler();
  private final Runnable hideRunnable = () -> runDelayed();

  private void openImagePicker() {
    startActivity(new Intent(getApplicationContext(), ImagePikActivity.class));
    // Finishing removes the splash from the back stack, so Back does not return to it.
    finish();
  }

  private void runDelayed() {
    AdsStarter.start(() -> openImagePicker());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.spalshh);
  }

  @Override
  protected void onPause() {
    super.onPause();
    handler.removeCallbacks(hideRunnable);
  }

  @Override
  protected void onResume() {
    super.onResume();
    handler.postDelayed(hideRunnable, 3000);
  }
}
