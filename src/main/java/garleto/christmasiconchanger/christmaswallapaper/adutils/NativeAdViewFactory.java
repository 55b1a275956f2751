package garleto.christmasiconchanger.christmaswallapaper.adutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Builds the view that fills an ad slot for a loaded native ad; with showMedia the media area shows.
 */
public abstract class NativeAdViewFactory {

    public static View createAdView(Context context, NativeAd nativeAd, boolean showMedia) {
        // Inflated without a parent, so the root's layout_ attributes are not applied until the
        // caller adds the view to its slot.
        View view = LayoutInflater.from(context).inflate(R.layout.native_ad, null);
        // GONE rather than INVISIBLE, so a hidden media area takes no space.
        view.findViewById(R.id.ad_media).setVisibility(showMedia ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The compact form, without the media area.
     */
    public static View createSecondaryAdView(Context context, NativeAd nativeAd, boolean showMedia) {
        return createAdView(context, nativeAd, false);
    }
}
