/*
 * Shows a grid of images from a shared list and runs a multi-select mode over it. A long press
 * turns selectionMode on and toggles the pressed item. While the mode is on, taps toggle items;
 * otherwise taps go to the item click listener. toggleItem, clearSelection and deleteSelected keep
 * selectedCount in step with the selected flags on ImageData and report each change to the
 * selection listener, which must not be null.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

  /**
   * The caller's own list is stored, so removals in deleteSelected change it for the caller too.
   */
  private final ArrayList<ImageData> images;
  /**
   * Set true only by a long press; cleared when the count reaches zero, by clearSelection, and
   * after deleteSelected.
   */
  public  boolean selectionMode;
  /**
   * Running count kept by toggleItem, so it matches the flags only if items are selected through
   * this adapter.
   */
  public  int selectedCount;
  public  OnSelectionChangedListener selectionListener;
  private OnItemClickListener itemClickListener;

  private Context context;


  public ImageAdapter(ArrayList<ImageData> images, OnSelectionChangedListener listener, Context context) {
    this.images = images;
    selectionListener = listener;
    this.context = context;
  }

  // Binds the image at the given position to its holder.
  @Override
  public void onBindViewHolder(ImageAdapter.ViewHolder holder, final int position) {
    final ImageData data = images.get(position);
    holder.bind(data);
  }

  // Inflates a grid cell for a new holder.
  @Override
  public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.row_bggridview, parent, false);

    return new ViewHolder(view);
  }

  /**
   * Returns true only if at least one item had been selected; the listener is told 0 even when
   * nothing changed.
   */
  public boolean clearSelection() {
    boolean clear = false;
    for (ImageData data : images) {
      if (data.isSelected()) {
        clear = true;
        data.setSelected(false);
      }
    }
    selectedCount = 0;
    selectionMode = false;
    selectionListener.onSelectionChanged(selectedCount);
    // Refresh the whole list.
    notifyDataSetChanged();
    return clear;

  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * Example: a long press on an unselected item sets the mode, then the count goes from 0 to 1;
   * tapping the item again takes it from 1 to 0 and ends the mode, so the next tap goes to the
   * click listener.
   */
  public void toggleItem(ImageData data, int pos) {
    data.toggleSelected();

    if (data.isSelected()) {
      selectedCount++;
    } else {
      selectedCount--;
    }
    if (selectedCount == 0) {
      selectionMode = false;
    }

    selectionListener.onSelectionChanged(selectedCount);

    // Refresh the toggled item.
    notifyItemChanged(pos);
  }

  // Number of images in the list.
  @Override
  public int getItemCount() {
    return images.size();
  }

  public void deleteSelected() {
    int notDeletedImages = 0;
    // An explicit iterator is used because removing through it is the permitted way to drop items
    // during iteration.
    for (Iterator<ImageData> iterator = images.iterator(); iterator.hasNext(); ) {
      ImageData data = iterator.next();
      if (data.isSelected()) {
        ContentResolver resolver = context.getContentResolver();
        try {
          resolver.delete(Uri.parse(data.getUri()), null, null);
          iterator.remove();
          selectedCount--;
        } catch (Exception e) {
          data.setSelected(false);
          selectedCount--;
          notDeletedImages++;
          e.printStackTrace();
        }

      }
    }
    if (notDeletedImages > 0) {
      Toast.makeText(context, "Permission not granted to deleted selected images", Toast.LENGTH_SHORT).show();
    }
    selectionMode = false;
    selectionListener.onSelectionChanged(selectedCount);
    notifyDataSetChanged();
  }

  public interface OnSelectionChangedListener {
    void onSelectionChanged(int selectedCount);
  }

  public interface OnItemClickListener {
    void onItemClick(int pos);
  }


  class ViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    public View selectedOverlay;


    public ViewHolder(View itemView) {
      super(itemView);

      imageView = itemView.findViewById(R.id.defaultbg);
      selectedOverlay = itemView.findViewById(R.id.viewSelected);

    }

    public void bind(final ImageData data) {

      if (data.isSelected()) {
        selectedOverlay.setVisibility(View.VISIBLE);
      } else {
        selectedOverlay.setVisibility(View.GONE);
      }

      // Listeners are set on every bind because recycled holders get new data; getAdapterPosition
      // is read at click time because positions can shift after binding.
      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {


          selectionMode = true;
          toggleItem(data, getAdapterPosition());

          // Returning true consumes the long press, so the click listener does not also fire.
          return true;
        }
      });

      com.bumptech.glide.Glide.with(itemView.getContext())
              .load(data.getUri())
              .placeholder(R.drawable.loading_image)
              .error(R.drawable.ic_stub)
              .centerCrop()
              .into(imageView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          if (selectionMode) {
            toggleItem(data, getAdapterPosition());
          } else {
            if (itemClickListener != null) {
              itemClickListener.onItemClick(getAdapterPosition());
            }
          }

        }
      });

    }

  }

}
