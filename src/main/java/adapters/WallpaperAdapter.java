/*
 * Grid of AssertModel asset thumbnails for one category named by selectedKey. The key chooses the
 * row layout, the background colour for sticker and glow cells, and which saved preference index
 * marks the selected cell. Cells are square, each a quarter of the screen width minus 60 dp. The
 * selection is read from package-named SharedPreferences on every bind. A tap only forwards the
 * path, index and key to the SelectionListener and then rebinds all rows, so the mark moves only
 * once the new index has been stored in those preferences.
 */
package adapters;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.AssertModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList items;
    SelectionListener listener;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int screenWidth;
    int itemSize;
    Boolean selectedFlag;
    /**
     * Compared case-insensitively with the AppUtils type constants. It must not be null, or
     * equalsIgnoreCase throws.
     */
    String selectedKey;
    public WallpaperAdapter(Context context, Boolean selectedFlag, String selectedKey, SelectionListener listener, ArrayList items) {
        this.listener = listener;
        this.context = context;
        this.items = items;
        this.selectedFlag = selectedFlag;
        this.selectedKey = selectedKey;
        // The preferences file is named after the app package and opened in private mode.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a width of 1080 px with dpToPx returning 180 gives an itemSize of 900 and
        // cells of 225 px.
        itemSize = (int) ((screenWidth) - AppUtils.dpToPx(context, 60.0F));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWallpaper((WallpaperAdapter.WallpaperViewHolder) holder, position);
    }

    public void bindWallpaper(WallpaperViewHolder holder, int position) {


        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        // Integer division truncates: an itemSize of 901 also gives 225.
        layoutParams.height = itemSize / 4;
        layoutParams.width = itemSize / 4;
        holder.root.setLayoutParams(layoutParams);
        holder.preview.getLayoutParams().height = itemSize / 4;
        holder.preview.getLayoutParams().width = itemSize / 4;
        String pathUri = "file:///android_asset/" + ((AssertModel) items.get(position)).getPath();
        // The loading container is shown at the start of each bind, so a recycled cell shows it
        // until the new image is ready.
        holder.container.setVisibility(View.VISIBLE);


        Glide.with(context).load(pathUri)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.container.setVisibility(View.GONE);
                        Log.e("pathUri", "onResourceReady: ");
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.container.setVisibility(View.VISIBLE);
                        Log.e("pathUri", "onLoadFailed: ");
                        return false;
                    }

                })
                .into(holder.preview);


        // Each category has its own preference key. When nothing is saved yet, background and
        // shape default to 0, and frame, glow and sticker default to 1.
        int selectedBackground = preferences.getInt(context.getString(R.string.selected_background_index_val), 0);
      int  selectedFrame = preferences.getInt(context.getString(R.string.selected_frame_index_val), 1);
      int  selectedGlow = preferences.getInt(context.getString(R.string.selected_glow_index_val), 1);
      int  selectedSticker = preferences.getInt(context.getString(R.string.selected_sticker_index_val), 1);
      int   selectedShape = preferences.getInt(context.getString(R.string.selected_shape_index_val), 0);

        Log.e("selectedBackground", "onBindViewHolder: "+selectedBackground );

        // In each branch the mark appears only on the cell whose adapter position equals the saved
        // index. A key that matches no branch leaves selectedMark untouched.
        if (selectedKey.equalsIgnoreCase(AppUtils.BACKGROUND_TYPE)) {
            if (selectedBackground != position) {
                holder.selectedMark.setVisibility(View.GONE);
            } else {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }

        }

        else if (selectedKey.equalsIgnoreCase(AppUtils.FRAME_TYPE)) {

            if (selectedFrame == position) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }

            Log.e("onBindViewHolder", "onBindViewHolder: "+ selectedFrame +"____"+selectedKey);
        }

        else if (selectedKey.equalsIgnoreCase(AppUtils.STICKER_TYPE)) {
            // Sticker cells get a fixed background colour, and glow cells below get black.
            holder.frame.setBackgroundColor(Color.parseColor("#701D12"));

            if (selectedSticker != position) {
                holder.selectedMark.setVisibility(View.GONE);
            } else {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }
        }

        else if (selectedKey.equalsIgnoreCase(AppUtils.GLOW_TYPE)) {
            holder.frame.setBackgroundColor(Color.parseColor("#000000"));
            if (selectedGlow != position) {
                holder.selectedMark.setVisibility(View.GONE);
            } else {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }
        }


        else if (selectedKey.equalsIgnoreCase(AppUtils.SHAPE_TYPE)) {

            if (selectedShape != position) {
                holder.selectedMark.setVisibility(View.GONE);
            } else {
                holder.selectedMark.setVisibility(View.VISIBLE);
            }
        }



        ViewPressAnimationKt.applyPressEffect(holder.root);

        // After the callback, notifyDataSetChanged rebinds every row so each mark re-reads the
        // preferences.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(  ((AssertModel) items.get(position)).getPath(), ((AssertModel) items.get(position)).getIndex(),selectedKey);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public WallpaperAdapter.WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType is ignored, so every row in one adapter uses the same layout: sticker_item for
        // NONE_TYPE, shape_item for SHAPE_TYPE, and frame_item otherwise.
        if (selectedKey.equalsIgnoreCase(AppUtils.NONE_TYPE)){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);
        }

        else if (selectedKey.equalsIgnoreCase(AppUtils.SHAPE_TYPE)){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shape_item, parent, false);
        }

        else {
           v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false);
        }
        return new WallpaperAdapter.WallpaperViewHolder(v);
    }

    /**
     * Views are looked up by id. A layout without one of these ids leaves that field null. The
     * holder's own onClick is empty, and taps are handled on root in bindWallpaper.
     */
    class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView preview;
        ImageView selectedMark;
        View root;
        ImageView badge;
        FrameLayout frame;
        LinearLayout container;

        public WallpaperViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.frame = view.findViewById(R.id.frame);
            this.preview = view.findViewById(R.id.preview);
            this.root = view.findViewById(R.id.appSelector);
            this.selectedMark = view.findViewById(R.id.selectedMark);
            this.badge = view.findViewById(R.id.badge);
            this.container = view.findViewById(R.id.container);
        }

        public void onClick(View v) {

        }
    }

}
