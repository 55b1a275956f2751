/*
 * Shows InstallIcon entries. Each row loads an asset image with Glide while imageOne serves as a
 * placeholder, marks selected entries, and shows the target app's icon from its ResolveInfo or a
 * fallback drawable. Taps on frame or leftLayout report onIconClicked, and taps on imageTwo report
 * onSelectedIconClicked. The real binding work lives in the holder's bind, which reads the
 * adapter's context, items and listener.
 */
package adapters;

import app.databinding.ListRowBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import listeners.IconActionListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.InstallIcon;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.ArrayList;

public class InstallIconAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<InstallIcon> items;
    IconActionListener listener;

    public InstallIconAdapter(Context context, IconActionListener listener, ArrayList<InstallIcon> items) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items must not be null. Its size is the row count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInstallIcon((InstallIconAdapter.InstallIconViewHolder) holder, position);
    }

    public void bindInstallIcon(InstallIconViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public InstallIconAdapter.InstallIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so RecyclerView supplies default layout params for the row
        // root.
        ListRowBinding binding = ListRowBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new InstallIconViewHolder(binding);
    }


    class InstallIconViewHolder extends RecyclerView.ViewHolder {
        ListRowBinding binding;

        public InstallIconViewHolder(ListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


        public void bind(int position) {
            ImageView imageView = binding.imageOne;
            // Reset to visible on every bind, because a recycled holder may still have it GONE
            // from an earlier load.
            imageView.setVisibility(View.VISIBLE);
            String pathUri = "file:///android_asset/" + items.get(position).getIconUrl();

            Glide.with(context)
                    .load(pathUri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setVisibility(View.GONE);

                            // Returning false lets Glide go on to set the drawable into
                            // binding.image.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure imageOne stays visible in place of the missing image.
                            imageView.setVisibility(View.VISIBLE);
                            return false;
                        }

                    })
                    .into(binding.image);


            // When the entry is selected, leftLayout and imageTwo are shown. Otherwise leftLayout
            // is INVISIBLE, so it still takes space, and imageTwo is GONE.
            if (items.get(position).getIs_select()) {
                binding.leftLayout.setVisibility(View.VISIBLE);
                binding.imageTwo.setVisibility(View.VISIBLE);
            } else {
                binding.leftLayout.setVisibility(View.INVISIBLE);
                binding.imageTwo.setVisibility(View.GONE);
            }


            if (items.get(position).getResolveInfo() != null) {
                // The icon loads on the calling thread. Posting it through runOnUiThread requires
                // context to be an Activity.
                final Drawable icon = items.get(position).getResolveInfo().loadIcon(context.getPackageManager());
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        binding.icon.setImageDrawable(icon);
                    }
                });
            } else {
                // Used when the entry has no ResolveInfo.
                binding.icon.setImageDrawable(context.getDrawable(R.drawable.play));
            }



            ViewPressAnimationKt.applyPressEffect(binding.frame);
            ViewPressAnimationKt.applyPressEffect(binding.leftLayout);
            ViewPressAnimationKt.applyPressEffect(binding.imageTwo);



            // frame and leftLayout raise the same callback with the item and the position captured
            // at bind time.
            binding.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onIconClicked(items.get(position), position);
                    }
                }
            });

            binding.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onIconClicked(items.get(position), position);
                    }
                }
            });


            // Only imageTwo reports through the separate selected-icon callback.
            binding.imageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelectedIconClicked(items.get(position), position);



                    }
                }
            });
        }

    }
}
