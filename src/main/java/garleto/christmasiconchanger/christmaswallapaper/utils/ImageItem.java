/*
 * Plain data holder for one image: category, name, thumbnail URL or decoded bitmap, and full URL.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.graphics.Bitmap;

public class ImageItem {
    public String category;
    public String name;
    public String thumbnailUrl;
    public Bitmap thumbnail;
    public String url;
}
