/*
 * Home screen from which a picture is picked or shot and passed to the editor. The gallery button
 * asks for storage permission through TedPermission, and the camera button asks for camera and
 * storage permission. Once permission is granted, the gallery picker starts with request code 2,
 * or the camera starts with request code 1 and writes to a FileProvider uri kept in cameraUri.
 * onActivityResult maps a successful result to a uri and hands it to ImageActivity.launch. A side
 * drawer offers rate, share and privacy actions, My creations opens MyWork after an ad, and back
 * must be pressed twice within two seconds to leave.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.lw.internalmarkiting.ads.AdsStarter;
import com.lw.internalmarkiting.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImagePikActivity extends AppCompatActivity implements View.OnClickListener {




    /**
     * Closed after every click routed to onClick.
     */
    public DrawerLayout drawerLayout;

    Context context=this;
    /**
     * Set just before the camera starts and read back for request code 1; kept in the saved state
     * so it survives recreation.
     */
    private Uri cameraUri = null;
    /**
     * Created in onCreate; hasRequestedPermission and onBackPressed read and write
     * FIRST_TIME_OPEN_KEY through it.
     */
    public PrefsManager prefs;






    /**
     * Null when no installed app handles ACTION_IMAGE_CAPTURE, in which case openCamera does
     * nothing.
     */
    private Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            return takePictureIntent;
        }
        return null;
    }

    /**
     * Creates an empty file named JPEG_, a random part and .jpg in the app's external files root
     * and exposes it through FileProvider. The authority string must match the provider declared
     * for the app, or getUriForFile throws IllegalArgumentException.
     */
    private Uri createCameraUri() throws IOException {
        File storageDir = getExternalFilesDir("");
        File image = File.createTempFile(
                "JPEG_", ".jpg", storageDir
        );
        cameraUri = FileProvider.getUriForFile(context, "com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.provider", image);
        return cameraUri;
    }

    /**
     * Null when no app can pick from the external image store.
     */
    private Intent createGalleryIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if(galleryIntent.resolveActivity(getPackageManager()) != null) {
            return galleryIntent;
        } else
            return null;
    }


    /**
     * True for two seconds after a first back press; a second press in that window exits.
     */
    boolean exitPending = false;



    /**
     * Reads FIRST_TIME_OPEN_KEY, false when never stored.
     */
    private boolean hasRequestedPermission() {

        return prefs.getBoolean(PrefsManager.FIRST_TIME_OPEN_KEY, false);

    }
    private void resetExitFlag() {
        exitPending = false;
    }
    /**
     * If the temp file cannot be created, the error is only logged and the camera is not started.
     */
    private void openCamera() {
        Intent cameraIntent = createCameraIntent();
        if(cameraIntent != null) {
            Uri uri;
            try {
                uri = createCameraUri();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // With EXTRA_OUTPUT set, the camera writes to cameraUri, so onActivityResult uses
                // that uri rather than the returned intent.
                startActivityForResult(cameraIntent, 1);
            } catch (IOException e) {
                Log.e("camer", "Could not create imageFile for camera");
            }
        }
    }


    /**
     * Asks for READ_EXTERNAL_STORAGE from Q on and WRITE_EXTERNAL_STORAGE below it.
     */
    private void requestGalleryPermission(View v) {

        String[] permission;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission = new String[] {
                    READ_EXTERNAL_STORAGE
            };
        } else {
            permission = new String[] {
                    WRITE_EXTERNAL_STORAGE
            };
        }

        TedPermission.create().setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // createGalleryIntent returns null when no app handles ACTION_PICK: nothing opens.
                Intent galleryIntent = createGalleryIntent();
                if (galleryIntent != null) startActivityForResult(galleryIntent, 2);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(ImagePikActivity.this,
                        "The app was not allowed to read or write to your storage. " +
                                "Hence, it cannot function properly. " +
                                "Please consider granting it this permission"
                        , Toast.LENGTH_LONG)
                        .show();
            }
        })
                .setDeniedMessage("The app was not allowed to read or write to your storage. " +
                        "Hence, it cannot function properly. " +
                        "Please consider granting it this permission")
                .setPermissions(permission)
                .check();
    }

    private void openMyWork() {
        startActivity(new Intent(this, MyWork.class));
    }

    /**
     * Shows an ad first and opens MyWork in its follow-up.
     */
    private void onMyCreationClicked(View view) {
        AdsStarter.showAdThen(this::openMyWork);

    }


    /**
     * Same storage split as the gallery, plus CAMERA; openCamera runs from onPermissionGranted.
     */
    private void requestCameraPermission(View v) {
        String[] permissions;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            permissions = new String[] {
                    CAMERA,
                    READ_EXTERNAL_STORAGE
            };
        }
        else {
            permissions = new String[] {
                    CAMERA,
                    WRITE_EXTERNAL_STORAGE
            };
        }
        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ImagePikActivity.this.openCamera();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(ImagePikActivity.this,
                                "The app was not allowed to read or write to your storage. " +
                                        "Hence, it cannot function properly. " +
                                        "Please consider granting it this permission"
                                , Toast.LENGTH_LONG)
                                .show();
                    }
                })
                .setDeniedMessage("The app was not allowed to read or write to your storage. " +
                        "Hence, it cannot function properly. " +
                        "Please consider granting it this permission")
                .setPermissions(permissions)
                .check();


    }

    /**
     * All three drawer entries go to onClick below.
     */
    private void setupNavigation(){
        findViewById(R.id.nav_rate).setOnClickListener(this);
        findViewById(R.id.nav_share).setOnClickListener(this);
        findViewById(R.id.nav_privacy).setOnClickListener(this);

    }
    /**
     * A null uri, such as a pick whose intent carried no data, shows an error toast instead of
     * launching the editor.
     */
    private void openImage(Uri uri){
        if(uri != null){
            ImageActivity.launch(this,uri);
        }
        else{
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only RESULT_OK is handled, so cancelled picks or shots do nothing; request 2 takes the
     * picked uri from the intent and request 1 the stored cameraUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) {
                openImage(data.getData());
            } else if(requestCode == 1){
                openImage(cameraUri);
            }
        }
    }

    /**
     * The first press sets exitPending and posts resetExitFlag 2000 ms later. A second press at
     * 1.5 s then exits, and one at 2.5 s only warns again. On exit, FIRST_TIME_OPEN_KEY is written
     * false.
     */
    @Override
    public void onBackPressed() {
        if(exitPending) {
            super.onBackPressed();
            prefs.putBoolean(PrefsManager.FIRST_TIME_OPEN_KEY,false);

        }
        else {
            exitPending = true;
            Toast.makeText(this, "Please again to exit",
                    Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(this::resetExitFlag, 2000);
        }
    }


    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.nav_privacy:StringUtils.openPrivacyPolicy(this);break;
            case R.id.nav_share:StringUtils.shareApp(this,"Art your picture!");break;
            case R.id.nav_rate:StringUtils.rateApp(this);break;
            default:break;
        }
        // The drawer closes even for an id not matched above.
        drawerLayout.closeDrawers();
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A photo taken while this screen was recreated still comes back to its uri.
        if (savedInstanceState != null) cameraUri = savedInstanceState.getParcelable("cameraUri");
        setContentView(R.layout.drawer_layout);
        findViewById(R.id.mycreation).setOnClickListener(v->onMyCreationClicked(v));
        drawerLayout = findViewById(R.id.drawer_layout);
        findViewById(R.id.navigationn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);

            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.getMenu();
        setupNavigation();
        prefs = new PrefsManager(this);
        // On first open the flag is set true, so later hasRequestedPermission calls see true until
        // a double-back exit writes false.
        if (!hasRequestedPermission()) {
            prefs.putBoolean(PrefsManager.FIRST_TIME_OPEN_KEY, true);

        }

        findViewById(R.id.galry).setOnClickListener(v->requestGalleryPermission(v));
        findViewById(R.id.camera).setOnClickListener(v->requestCameraPermission(v));

    }
}
