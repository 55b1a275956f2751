/*
 * Cards for wallpaper asset paths. A badge is shown while Glide loads each image, hidden when the
 * image is ready, and shown again on failure. Tapping a card opens WallpaperPreviewActivity with
 * the unprefixed path in the "current_wallpaper" extra, then passes the activity to AdManager's
 * interstitial check.
 */
package adapters;

import app.databinding.CardItemBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garleto.christmasiconchanger.christmaswallapaper.activitys.WallpaperPreviewActivity;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.List;

public class WallpaperPreviewAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to String when bound and clicked, so any other element type throws
     * ClassCastException.
     */
    List paths;
    Activity activity;

    public WallpaperPreviewAdapter(Activity activity, List paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPreview((WallpaperPreviewAdapter.PreviewViewHolder) holder, position);
    }

    public void bindPreview(PreviewViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public WallpaperPreviewAdapter.PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView supplies default layout params.
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new PreviewViewHolder(binding);
    }


    class PreviewViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        public PreviewViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // Reset on each bind, because a recycled holder may still have the badge GONE.
            binding.badge.setVisibility(View.VISIBLE);

            String pathUri = "file:///android_asset/" + (String) paths.get(position);
            Glide.with(activity)
                    .load(pathUri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.badge.setVisibility(View.GONE);
                            // Returning false still lets Glide put the drawable into
                            // binding.image.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.badge.setVisibility(View.VISIBLE);
                            return false;
                        }

                    })

                    .into(binding.image);

            ViewPressAnimationKt.applyPressEffect(binding.card);
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, WallpaperPreviewActivity.class);
                    // Passes the path relative to the assets folder, without the file URI prefix.
                    intent.putExtra("current_wallpaper", (String) paths.get(position));
                    activity.startActivity(intent);
                    // The interstitial check runs only after startActivity has been called.
                    AdManager.showInterstitialEveryOther(activity);
                }
            });

        }
    }
}
