/*
 * Shows QuoteWidget entries as asset images. Glide's callbacks hide an overlay once an image is
 * ready and show it again if loading fails. Tapping a row's frame passes the quote and its type to
 * the QuoteSelectionListener, if one is set. The adapter holds the context, quotes and listener,
 * and the holder's bind reads them.
 */
package adapters;

import app.databinding.BadgeBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import listeners.QuoteSelectionListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import garleto.christmasiconchanger.christmaswallapaper.modul.QuoteWidget;

import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter {
    Context context;
    List<QuoteWidget> quotes;
    QuoteSelectionListener listener;


    public QuoteAdapter(Context context, List<QuoteWidget> quotes, QuoteSelectionListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // quotes must not be null. Its size is the row count.
        return quotes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuote((QuoteAdapter.QuoteViewHolder) holder, position);
    }

    public void bindQuote(QuoteViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public QuoteAdapter.QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView supplies default layout params.
        BadgeBinding binding = BadgeBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new QuoteAdapter.QuoteViewHolder(binding);
    }


    class QuoteViewHolder extends RecyclerView.ViewHolder {
        BadgeBinding binding;

        public QuoteViewHolder(BadgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


        public void bind(int position) {

            String pathUri = "file:///android_asset/" + quotes.get(position).getPath();


            Glide.with(context)
                    .load(pathUri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.overlay.setVisibility(View.GONE);
                            // Returning false still lets Glide place the drawable into
                            // binding.image.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.overlay.setVisibility(View.VISIBLE);
                            return false;
                        }

                    })
                    .into(binding.image);



            binding.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Sends the quote and its type, read from the position captured at bind
                        // time.
                        listener.onQuoteSelected(quotes.get(position), quotes.get(position).getType());
                    }
                }
            });


        }
    }
}
