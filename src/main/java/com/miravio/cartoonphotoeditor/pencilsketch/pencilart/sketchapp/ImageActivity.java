/*
 * Editing screen that turns one picked picture into a sketch preview and saves it as a JPEG.
 * onCreate builds the pipeline and asks Glide for the bitmap. When the bitmap arrives,
 * displayBitmap creates the image input, the JPEG saver and the view target, starts rendering,
 * builds the filter list and attaches the editor fragment. onFilterSelected then links the chosen
 * filter between the input and both outputs, so the saver and the view are fed by the same filter.
 * displayBitmap has to run before onFilterSelected or saveImage, since imageInput, imageSaver and
 * filters are null until it does.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.effects.filters.pencil.render.base.RenderFragment;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.effects.filters.pencil.render.base.impl.ImageEditorFragment;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.BlackStrokeFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.DrawingToolFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.FilterBase;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.GrayFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.PlainSketchFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.PaperTextureFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.OriginalFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.BlackboardFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.BrushFilter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect18Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect13Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect19Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect07Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect22Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect20Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect27Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect09Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect14Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect05Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.OnFilterSelectedListener;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect03Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect15Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect17Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect21Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect23Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect16Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect06Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect12Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.Effect04Filter;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils.CustomImageView;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils.StorageUtils;
import com.lw.internalmarkiting.ads.AdsStarter;
import com.lw.internalmarkiting.dialogs.PromoDialog;

import java.io.File;
import java.util.ArrayList;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.f.a_2;

/**
 * This Activity represents image editing screen
 * It operates with FilterBase and Editor Fragment.
 * It is also responsible for saving the image
 */
public class ImageActivity extends FragmentActivity implements OnFilterSelectedListener {

    public static final String TAG = ImageActivity.class.getSimpleName();

    /**
     * Root of the render chain, built from the loaded bitmap in displayBitmap; null before that.
     */
    private project.android.imageprocessing.input.GLTextureOutputRenderer imageInput;
    private a_2 imageTarget;
    /**
     * Created in onCreate and handed to previewView; paused and restarted around each filter swap.
     */
    private FastImageProcessingPipeline pipeline;
    /**
     * JPEG output linked to the active filter; null until displayBitmap runs, which the back
     * dialog checks before saving.
     */
    project.android.imageprocessing.output.JPGFileEndpoint imageSaver;

    /**
     * Set by the Glide callback just before displayBitmap reads it.
     */
    Bitmap bitmap = null;
    private FastImageProcessingView previewView;
    private Fragment editFragment;
    /**
     * Filter now linked into the chain; on each swap the previous one is unlinked and passed to
     * addFilterToDestroy.
     */
    private project.android.imageprocessing.filter.BasicFilter activeFilter = null;
    /**
     * Set to this activity by initFilters.
     */
    OnFilterSelectedListener filterListener;
    /**
     * False from onCreate until the first onFilterSelected call.
     */
    boolean filterChanged;
    int state;
    /**
     * onKeyDown swallows the back key while this is anything but -1.
     */
    private int busy = -1;

    FilterBase currentFilter;


    /**
     * Built by initFilters; a position in this list is the index onFilterSelected receives.
     */
    ArrayList<FilterBase> filters;
    /**
     * Handed to each editor fragment in setupEditFragment.
     */
    private RenderFragment.Listener progressListener = new ImageActivityListener(this);

    String outputDir;
    CustomImageView imageView;
    Uri imageUri;

    /**
     * Needs bitmap and imageView set, since the fragment is built from both; each call makes a new
     * fragment and replaces editFragment.
     */
    private void setupEditFragment() {
        RenderFragment fragment = new ImageEditorFragment(this,imageView,bitmap);
        fragment.setListener(progressListener);
        editFragment = fragment;
    }


    /**
     * Back arrow handler: finishes at once, without the save prompt that onBackPressed shows.
     */
    private void closeActivity(View view) {
        finish();

    }

    /**
     * Runs once Glide delivers the bitmap.
     */
    private void displayBitmap() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);

        Log.e("bitmap", bitmap + "");

        imageView.setImageBitmap(bitmap);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The input takes its size from the bitmap, and the preview view is then given exactly
        // that size: a 774 by 1032 input yields a 774 by 1032 preview.
        imageInput = new project.android.imageprocessing.input.ImageResourceInput(previewView, bitmap);
        float w = imageInput.getWidth();
        float h = imageInput.getHeight();


        outputDir = StorageUtils.getOutputPath();
        // The saver writes under the output path from StorageUtils.
        imageSaver = new project.android.imageprocessing.output.JPGFileEndpoint(this, false, outputDir, false);

        ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.height = (int) h;
        params.width = (int) w;
        Log.e("height", h + "");
        Log.e("width", w + "");
        previewView.setLayoutParams(params);






        // Second output of the active filter, bound to imageView.
        imageTarget = new a_2(imageView);

        pipeline.addRootRenderer(imageInput);
        pipeline.startRendering();
        // activeFilter is still null on this first pass, so no filter is linked here; the chain is
        // first wired by onFilterSelected.
        if (activeFilter != null) {
            activeFilter = currentFilter.getFilter();
            activeFilter.addTarget(imageSaver);
            activeFilter.addTarget(imageTarget);
            imageInput.addTarget(activeFilter);
        }
        // Filters must exist before any onFilterSelected call, which indexes into this list.
        initFilters(this);
        setupEditFragment();
        // A fragment fresh from setupEditFragment is not yet added, so the else branch adds it to
        // image_edit_fragment_container.
        if (editFragment.isAdded()) {
            getFragmentManager().beginTransaction().show(editFragment).commit();
        } else {

            getFragmentManager().beginTransaction().add(R.id.image_edit_fragment_container, editFragment).show(editFragment).commit();
        }



        // Save shows an ad first through AdsStarter.showAdThen, passing saveAndOpen as the
        // follow-up.
        findViewById(R.id.image_edit_save).setOnClickListener(new View.OnClickListener() {
            // Saves, then opens SaveActivity with the saved uri under "uri" and finishes this
            // screen.
            private void saveAndOpen() {
                Uri outputUri = saveImage();
                Toast.makeText(ImageActivity.this, "image saved to creations",
                        Toast.LENGTH_SHORT).show();
                Intent SaveIntent = new Intent(ImageActivity.this,
                        SaveActivity.class);
                SaveIntent.putExtra("uri", outputUri);
                startActivity(SaveIntent);
                finish();
            }

            @Override
            public void onClick(View view) {
                // this::saveAndOpen refers to the listener's own helper, not to a method of the
                // activity.
                AdsStarter.showAdThen(this::saveAndOpen);
            }

        });
    }


    /**
     * onCreate reads both extras back, so the keys "uri" and "orientation" must stay in step; 300
     * is the request code the caller sees in onActivityResult.
     */
    public static void launch(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("orientation",1);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * Builds a fresh list on each call, and positions are the filter indices: 0 is
     * BlackStrokeFilter, 23 is OriginalFilter and 26, the last of 27, is Effect27Filter.
     */
    public void initFilters(Context mctx) {
        filters = new ArrayList<>();
        filters.add(new BlackStrokeFilter(mctx));
        filters.add(new DrawingToolFilter(mctx));
        filters.add(new Effect03Filter(mctx));
        filters.add(new Effect04Filter(mctx));
        filters.add(new Effect05Filter(mctx));
        filters.add(new Effect06Filter(mctx));
        filters.add(new Effect07Filter(mctx));
        filters.add(new BlackboardFilter(mctx));
        filters.add(new Effect09Filter(mctx));
        filters.add(new PaperTextureFilter(mctx));
        filters.add(new BrushFilter(mctx));
        filters.add(new Effect12Filter(mctx));
        filters.add(new Effect13Filter(mctx));
        filters.add(new Effect14Filter(mctx));
        // Effect15Filter and, below, Effect23Filter are built without a context.
        filters.add(new Effect15Filter());
        filters.add(new Effect16Filter(mctx));
        filters.add(new Effect17Filter(mctx));
        filters.add(new Effect18Filter(mctx));
        filters.add(new Effect19Filter(mctx));
        filters.add(new Effect20Filter(mctx));
        filters.add(new Effect21Filter(mctx));
        filters.add(new Effect22Filter(mctx));
        filters.add(new Effect23Filter());
        filters.add(new OriginalFilter(mctx));
        filters.add(new GrayFilter(mctx));
        filters.add(new PlainSketchFilter(mctx));
        filters.add(new Effect27Filter(mctx));
        // mctx must implement OnFilterSelectedListener, or this cast throws ClassCastException.
        filterListener = (OnFilterSelectedListener) mctx;
    }

    /**
     * The file name is Cartoon plus the current milliseconds, so 123 gives Cartoon123.jpg. From
     * API 29 the path is the relative Pictures/Cartoon Art folder without the name; below that it
     * is the absolute public Pictures path with Cartoon Art and the name appended. Both go to
     * imageSaver.y, whose result is returned as the saved image's uri.
     */
    public Uri saveImage() {
        String name = "Cartoon" + System.currentTimeMillis() + ".jpg";
        String path;
        if (Build.VERSION.SDK_INT >= 29) {
            path = Environment.DIRECTORY_PICTURES + File.separator + "Cartoon Art";
        } else {
            path = String.valueOf(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                    + File.separator + "Cartoon Art" + File.separator + name;
        }
        return imageSaver.y(name, path);
    }

    /**
     * index must be within filters, or get() throws IndexOutOfBoundsException. The rewiring sits
     * between pauseRendering and startRendering, and requestRender runs only after startRendering.
     */
    @Override
    public void onFilterSelected(int index) {
        Log.e("chage Effect", "click");
        FilterBase f = filters.get(index);
        filterChanged = true;
        currentFilter = f;



        pipeline.pauseRendering();
        // Every addTarget link made below for the previous filter is matched here by a removeTarget
        // call on the same pair, before that filter is handed to addFilterToDestroy.
        if (activeFilter != null) {
            imageInput.removeTarget(activeFilter);
            activeFilter.removeTarget(imageSaver);
            activeFilter.removeTarget(imageTarget);
            pipeline.addFilterToDestroy(activeFilter);
        }
        // getFilter is asked again on each selection, and its result gets the same two targets as
        // before, saver first.
        activeFilter = f.getFilter();
        activeFilter.addTarget(imageSaver);
        activeFilter.addTarget(imageTarget);
        imageInput.addTarget(activeFilter);
        pipeline.startRendering();
        // Asks the preview to draw a frame with the new chain.
        previewView.requestRender();


    }

    /**
     * Asks before leaving. "yes" saves, once the picture has loaded, and finishes; "No" leaves
     * without saving.
     */
    @Override
    public void onBackPressed() {

       PromoDialog promoDialog=new PromoDialog(this);
        promoDialog.setTitle("Warning");
        promoDialog.setMessage("Do you want to save the image? ");


        promoDialog.setButtonOne("yes ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Before the picture has loaded there is no saver and nothing to save.
                if (imageSaver != null) {
                    saveImage();

                    Toast.makeText(ImageActivity.this,"Image saved to creations",Toast.LENGTH_SHORT).show();
                }
                ImageActivity.this.finish();

                ImageActivity.super.onBackPressed();
                promoDialog.dismiss();
            }
        });
        promoDialog.setButtonTwo("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ImageActivity.super.onBackPressed();
            }
        });
        promoDialog.show();



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        previewView = findViewById(R.id.preview);
        state = 1;
        // The pipeline exists and is attached to the preview before the image arrives;
        // displayBitmap only adds the input to it.
        pipeline = new FastImageProcessingPipeline();
        previewView.setPipeline(pipeline);
        filterChanged = false;


        Bundle extras = getIntent().getExtras();
        // Needs the extras set by launch; an intent without extras makes getExtras return null.
        int orientation = extras.getInt("orientation");
        imageUri = extras.getParcelable("uri");
        Log.e(TAG, orientation + "");

        // The preview stays transparent; the picture shows in imageView.
        previewView.setAlpha(0f);
        imageView = findViewById(R.id.view_image);
        findViewById(R.id.back).setOnClickListener(v -> closeActivity(v));

        // Decoding is bounded to 774 by 1032 pixels, and the bitmap is delivered on the main
        // thread, where displayBitmap changes views.
        Glide.with(this)
                .asBitmap()
                .load(imageUri)
                .apply(new RequestOptions().override(774, 1032))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmap = resource;
                        displayBitmap();
                    }


                    // Only logs; bitmap keeps its reference.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        Log.i(TAG, "onLoadCleared");
                    }
                });



    }

    /**
     * Other keys, and back while busy is -1, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && busy != -1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
