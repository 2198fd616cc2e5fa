/*
 * Creates a new GPUImage filter for a strip position and passes it to the caller's listener on the
 * same thread. The listener has therefore already run by the time filter returns.
 */
package com.wellavio.photo_comparer.imagecomparison_slider.tools;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * The filter for each index: 0 none, 1 grayscale, 2 sepia, 3 color invert, any other none.
 */
public class GPUImageFilterTools {

    /**
     * Every call builds a fresh filter object, so two rows never receive the same instance.
     */
    public static void filter(Context context, int position, OnGpuImageFilterChosenListener listener) {
        GPUImageFilter filter;
        switch (position) {
            case 1: filter = new GPUImageGrayscaleFilter(); break;
            case 2: filter = new GPUImageSepiaFilter(); break;
            case 3: filter = new GPUImageColorInvertFilter(); break;
            default: filter = new GPUImageFilter();
        }
        // There is no null check on listener, so a null listener throws NullPointerException here.
        listener.onGpuImageFilterChosenListener(filter);
    }

    /**
     * This is a single-method callback, so the caller, or a lambda, receives the chosen filter.
     */
    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }
}
