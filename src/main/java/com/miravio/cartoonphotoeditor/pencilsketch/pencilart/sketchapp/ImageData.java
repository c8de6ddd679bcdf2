/*
 * Plain holder for one image entry: ImageAdapter reads and flips the uri and selected flag, while
 * callers set the public album, folder, count and id fields.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

public class ImageData {
  public String imageAlbum;
  public String folderName;
  public boolean isSupported = true;
  public int imageCount = 0;
  public long id;

  private String uri;
  private boolean selected;

  public String getUri() {
    return uri;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean sel) {
    this.selected = sel;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public void toggleSelected() {
    selected = !selected;
  }

  /**
   * The selected flag is left out of the text.
   */
  @Override
  public String toString() {
    return "ImageData{" +
      "id=" + id +
      ", imageCount=" + imageCount +
      ", isSupported=" + isSupported +
      ", imageAlbum='" + imageAlbum + '\'' +
      ", folderName='" + folderName + '\'' +
      ", uri='" + uri + '\'' +
      '}';
  }
}
