package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.effects.filters.pencil.render.base.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.effects.filters.pencil.render.base.RenderFragment;
import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters.OnFilterSelectedListener;

/**
 * The filter chooser: one choice for each filter, labelled in ImageActivity.initFilters order. A
 * choice tells the host activity the filter's index. It opens with the first choice made, so the
 * picture reaches the preview and the saver from the start.
 */
public class ImageEditorFragment extends RenderFragment {

    public ImageEditorFragment(Context context, ImageView imageView, Bitmap bitmap) {
        super(context, imageView, bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_editor, container, false);
        LinearLayout filterList = view.findViewById(R.id.filter_list);
        String[] names = getResources().getStringArray(R.array.filter_names);
        for (int i = 0; i < names.length; i++) {
            TextView choice = (TextView) inflater.inflate(R.layout.item_filter_choice, filterList, false);
            choice.setText(names[i]);
            final int index = i;
            choice.setOnClickListener(v -> ((OnFilterSelectedListener) getActivity()).onFilterSelected(index));
            filterList.addView(choice);
        }
        ((OnFilterSelectedListener) getActivity()).onFilterSelected(0);
        return view;
    }
}
