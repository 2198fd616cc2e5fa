/*
 * Shows a horizontal list of filter previews, where each row shows a Data entry's filter name and
 * the adapter's source bitmap run through the GPU filter picked by that row's position. Binding a
 * row calls the holder's applyFilter, which asks GPUImageFilterTools for the filter and renders it
 * through getBitmapWithFilterApplied into the shared filteredBitmap field. Row clicks go to the
 * listener set through setClickListener, along with the row's adapter position.
 */
package com.wellavio.photo_comparer.imagecomparison_slider.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellavio.photo_comparer.imagecomparison_slider.R;
import com.wellavio.photo_comparer.imagecomparison_slider.tools.Data;
import com.wellavio.photo_comparer.imagecomparison_slider.tools.GPUImageFilterTools;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class RecyclerViewHorizontalListAdapter extends RecyclerView.Adapter<RecyclerViewHorizontalListAdapter.ViewHolder> {

    private List<Data> mData;
    private LayoutInflater mInflater;
    public Bitmap filteredBitmap;
    private ItemClickListener mClickListener;
    Context context;

    public Bitmap bitmap;

    // data is passed into the constructor
    public RecyclerViewHorizontalListAdapter(Context context, List<Data> data,Bitmap bmp) {

        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context=context;
        this.bitmap = bmp;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.vertical_menu, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Data data = mData.get(position);
        holder.name.setText(data.getFilterName());
        // The label comes from mData, but the filter is chosen only by position, so name and image
        // match only while mData lists filters in the same order as GPUImageFilterTools. The image
        // is rendered again on every bind.
        holder.image.setImageBitmap(holder.applyFilter(position));

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;

    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;

        public ImageView image;

        ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.txtview);
            image = itemView.findViewById(R.id.imageview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Clicks are dropped while no listener is set. The position can be
            // RecyclerView.NO_POSITION while the item is being removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }

        public Bitmap applyFilter(int position) {



            GPUImageFilterTools.filter(context, position, new GPUImageFilterTools.OnGpuImageFilterChosenListener() {

                @Override
                public void onGpuImageFilterChosenListener(final GPUImageFilter filter) {
                    filteredBitmap = getBitmapWithFilterApplied(context,bitmap,filter);
                }
            });

            // Returns whatever filteredBitmap holds once filter returns. All holders share this
            // field, so the result is this row's image only if the listener has already run.
            return filteredBitmap;
        }


    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);


        void onBindViewHolder(ViewHolder holder, int position);
    }

    public GPUImage gpuImage;
    /**
     * Creates one GPUImage on first use with the application context and reuses it, setting the
     * new filter before each render.
     */
    public Bitmap getBitmapWithFilterApplied(Context context, Bitmap bitmap, GPUImageFilter filter) {
        if (gpuImage == null)
            gpuImage = new GPUImage(context.getApplicationContext());
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

}
