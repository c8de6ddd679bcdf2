/*
 * Gallery of this app's saved pictures. loadImages asks MediaStore for images whose file path
 * contains the app folder name, newest modified first, and keeps a content uri and folder name for
 * each. setupGrid shows them in a RecyclerView only when at least one was found. Selecting items
 * toggles the delete button, tapping one opens PhotoShareActivity, and back first clears any
 * selection.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils.StorageUtils;

import java.util.ArrayList;

public class MyWork extends AppCompatActivity {


    public static final String TAG = MyWork.class.getSimpleName();
    /**
     * Filled by loadImages; setupGrid needs it non-null, so loadImages must run first.
     */
    private ArrayList<ImageData> images;
    /**
     * Stays null when no image is found.
     */
    private ImageAdapter adapter;
    private ImageView deleteButton;


    /**
     * With no images nothing is set up, so the grid stays empty.
     */
    private void setupGrid() {
        if (images.size() > 0) {
            RecyclerView gridView = findViewById(R.id.gridView);
            adapter = new ImageAdapter(images,new ImageAdapter.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged(int selectedCount) {
                    // The delete button is visible only while at least one item is selected.
                    if(selectedCount >0){
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                    else
                        deleteButton.setVisibility(View.GONE);
                }
            },getApplicationContext());
            gridView.setAdapter(adapter);
            adapter.setItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (images.get(position)!= null) {
                        Uri uri = Uri.parse(images.get(position).getUri());
                        Intent intent = new Intent(MyWork.this,
                                PhotoShareActivity.class);
                        intent.setData(uri);
                        // The uri goes as the intent data, with 720 under picresolution.
                        intent.putExtra("picresolution", 720);
                        startActivity(intent);
                    }
                }
            });

        }
    }
    private void onDeleteClicked(View view) {
        adapter.deleteSelected();
    }


    public void loadImages()  {
        images = new ArrayList<ImageData>();
        int columnIndex;
        // The loop below reads DATA, _ID and BUCKET_DISPLAY_NAME from these columns.
        final String[] projection = {
                MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATE_MODIFIED, };

        // Wrapped in % so LIKE matches the folder name anywhere in the path: a folder named Art
        // matches /Pictures/Art/a.jpg.
        final String[] selectionArgs = { "%"+ StorageUtils.getAppFolderName()+"%", };

        final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String selections = MediaStore.MediaColumns.DATA + " like ? ";
        final Cursor imagecursor = this.getContentResolver().query(contentUri,
                projection, selections, selectionArgs,  MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");



        // A null or empty cursor leaves images empty.
        if (imagecursor != null && imagecursor.moveToFirst()) {
            columnIndex = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int bucketColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);

            do {
                final ImageData gallery = new ImageData();

                final String path = imagecursor.getString(imagecursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                Log.i(TAG, "Image path : " + path);

                // The row id appended to the images collection gives a content uri ending in
                // /images/media/42 for id 42.
                final int contentUriId = imagecursor.getInt(imagecursor.getColumnIndex(MediaStore.Images.Media._ID));

                final Uri uri = ContentUris
                        .withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentUriId);
                gallery.setUri(uri.toString());
                final String type;

                // Extension after the last dot, lower-cased: /x/Photo.JPG gives jpg.
                if (path.contains(".")) {
                    type = path.substring(path.lastIndexOf(".")).replace(".","").toLowerCase();
                }
                else {
                    type = MimeTypeMap.getSingleton().getExtensionFromMimeType(this.getContentResolver().getType(contentUri));
                }

                gallery.folderName = imagecursor.getString(columnIndex);


                images.add(gallery);
            } while (imagecursor.moveToNext());
        }

        if (imagecursor != null)  {
            // Closed whether or not any row was read.
            imagecursor.close();
        }
    }
    @Override
    public void onBackPressed() {
        // The adapter only exists when at least one image was found
        if (adapter == null || !adapter.clearSelection()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request comes before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_work);
        loadImages();
        setupGrid();
        // The selection callback set up in setupGrid reads deleteButton, which is assigned here.
        deleteButton = findViewById(R.id.ivDelete);
        deleteButton.setOnClickListener(v->onDeleteClicked(v));

    }
}
