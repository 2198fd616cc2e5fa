/*
 * Holds one filter list entry, a display name and a bitmap, with plain getters and setters. The
 * constructor stores filterImage in the uri field.
 */
package com.wellavio.photo_comparer.imagecomparison_slider.tools;

import android.graphics.Bitmap;

public class Data {
    public String filterName;
    public Bitmap uri;

    public Data(String filterName, Bitmap filterImage) {
        this.uri = filterImage;
        this.filterName=filterName;
    }

    public Bitmap getfilterImage(){
        return uri;
    }


    public void setfilterImage(Bitmap filterImage) {
        this.uri = filterImage;
    }

     public String getFilterName(){
        return filterName;
    }


    public void setfilterName(String filterName) {
        this.filterName = filterName;
    }
}
