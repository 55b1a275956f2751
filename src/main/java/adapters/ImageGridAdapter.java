/*
 * Grid adapter that prefixes each path with the assets URI and has Glide decode it as a bitmap
 * into the cell. The RecyclerView reference is stored in onAttachedToRecyclerView and read by each
 * holder's click handler, so the adapter must be attached before any cell is tapped.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garleto.christmasiconchanger.christmaswallapaper.R;

import java.util.List;

/**
 * Shows asset images by path. Tapping a cell smooth-scrolls the attached RecyclerView to it.
 */
public class ImageGridAdapter extends RecyclerView.Adapter {

    private List paths;
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    private RecyclerView recyclerView;

    public ImageGridAdapter(List paths) {
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        // paths must not be null. There is no null guard here.
        return paths.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageGridAdapter.ImageViewHolder) holder, position);
    }

    public void bindImage(ImageViewHolder holder, int position) {


        String pathUri = "file:///android_asset/" + paths.get(position);
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(pathUri)
                .into(holder.image);
    }

    @Override
    public ImageGridAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new ImageViewHolder(v);
    }

    /**
     * The click listener sits on picContainer, not on the item root, so only taps inside that view
     * trigger the scroll.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;

        public ImageViewHolder(View view) {
            super(view);
           this. image = (ImageView) view.findViewById(R.id.icon);
            View picView = view.findViewById(R.id.picContainer);
            picView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // Scrolls the attached RecyclerView to this holder's adapter position.
            recyclerView.smoothScrollToPosition(getAdapterPosition());
        }
    }

}
