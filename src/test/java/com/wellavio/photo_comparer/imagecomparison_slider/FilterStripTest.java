/*
 * Robolectric tests for the horizontal filter strip. The test class is both the adapter's click
 * listener and the filter callback, and each records into the shared seen list. An adapter
 * subclass also logs every filter class before rendering. layOut attaches the adapter to a
 * horizontal RecyclerView and forces a fixed measure and layout, so the rows bind synchronously.
 * JUnit builds a new instance for each test, so seen starts empty and the adapter is new every
 * time.
 */
package com.wellavio.photo_comparer.imagecomparison_slider;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.*;
import android.view.View;
import android.widget.*;

import com.wellavio.photo_comparer.imagecomparison_slider.filters.RecyclerViewHorizontalListAdapter;
import com.wellavio.photo_comparer.imagecomparison_slider.tools.*;

import java.util.*;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FilterStripTest implements RecyclerViewHorizontalListAdapter.ItemClickListener,
        GPUImageFilterTools.OnGpuImageFilterChosenListener {

    /**
     * setup drives the activity through create, start and resume, so its context can inflate rows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private final List<Object> seen = new ArrayList<>();
    private final RecyclerViewHorizontalListAdapter adapter = new RecyclerViewHorizontalListAdapter(activity,
            Arrays.asList(new Data("None", null), new Data("Gray", null), new Data("Sepia", null)), source) {
        @Override
        public Bitmap getBitmapWithFilterApplied(Context context, Bitmap bitmap, GPUImageFilter filter) {
            // The class is recorded before delegating, so seen shows the rows' binding order.
            seen.add(filter.getClass());
            return super.getBitmapWithFilterApplied(context, bitmap, filter);
        }
    };

    public void onItemClick(View view, int position) {
        seen.addAll(Arrays.asList(view, position));
    }

    public void onBindViewHolder(RecyclerViewHorizontalListAdapter.ViewHolder holder, int position) {
    }

    public void onGpuImageFilterChosenListener(GPUImageFilter filter) {
        seen.add(filter.getClass());
    }

    private RecyclerView layOut() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // OR-ing a size with EXACTLY makes an exact measure spec. This gives a 1000 by 300 list
        // even without a window.
        list.measure(1000 | View.MeasureSpec.EXACTLY, 300 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 1000, 300);
        return list;
    }

    @Test
    public void rowsShowEntryNamesAndRenderWithTheirFilter() {
        source.setPixel(1, 2, 0xffff0000);
        RecyclerView list = layOut();
        // All three entries fit in the 1000 pixel width, so every row is attached.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(2);
        assertEquals("Sepia", ((TextView) row.findViewById(R.id.txtview)).getText());
        ImageView image = row.findViewById(R.id.imageview);
        // The shadowed render returns an unfiltered copy, so the sepia row still matches the
        // source pixel for pixel, including the red pixel set above.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(source));
        // seen holds one filter class per bound row, in binding order.
        assertEquals(Arrays.asList(GPUImageFilter.class, GPUImageGrayscaleFilter.class, GPUImageSepiaFilter.class), seen);
    }

    @Test
    public void rowClickReachesListenerOnlyWhenSet() {
        RecyclerView list = layOut();
        // Binding during layout has already added filter classes, so clearing leaves room for
        // click records only.
        seen.clear();
        adapter.setClickListener(this);
        list.getChildAt(2).performClick();
        adapter.setClickListener(null);
        list.getChildAt(1).performClick();
        // Clicking row 1 after the listener was removed adds nothing, so only the first click's
        // view and position remain.
        assertEquals(Arrays.asList(list.getChildAt(2), 2), seen);
    }

    @Test
    public void filterHandsOverTheFilterOfEachIndexBeforeReturning() {
        // Index 7 falls to the default branch and yields a plain GPUImageFilter, as 0 does.
        for (int index : new int[] {0, 1, 2, 3, 7}) {
            GPUImageFilterTools.filter(activity, index, this);
        }
        // filter calls the listener before it returns, so the classes arrive in index order.
        assertEquals(Arrays.asList(GPUImageFilter.class, GPUImageGrayscaleFilter.class, GPUImageSepiaFilter.class,
                GPUImageColorInvertFilter.class, GPUImageFilter.class), seen);
    }

    @Test
    public void oneGPUImageServesEveryRender() {
        layOut();
        GPUImage first = adapter.gpuImage;
        adapter.getBitmapWithFilterApplied(activity, source, new GPUImageFilter());
        // The identity check shows that another render reused the instance created during layout.
        assertSame(first, adapter.gpuImage);
    }
}
