/*
 * Builds the app's rating prompt from the RateDialog library. createRateDialog wires the listener
 * callbacks, then configureRateDialog applies fixed texts, colours, drawables, fonts and star
 * sizes. The dialog is returned to the caller without being shown here.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;

import garleto.christmasiconchanger.christmaswallapaper.R;
import app.rating.RateDialog;

public abstract class RateDialogHelper {
    
    /**
     * The listener keeps this context and later starts an activity with it. The intent sets no
     * FLAG_ACTIVITY_NEW_TASK, and starting an activity from a non-Activity context needs that
     * flag, so an Activity should be passed.
     */
    public static RateDialog createRateDialog(Context context) {
        RateDialog rate = new RateDialog(context, new RateDialog.RateDialogListener() {
            @Override
            public void onShowRateDialog() {
            }

            // When the library reports the rating flow as skipped, the user is sent to this app's
            // store details page, built from the current package name. startActivity throws
            // ActivityNotFoundException if no installed app can view that link.
            @Override
            public void onRatingFlowSkipped() {
                String appPackageName = context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, 
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                context.startActivity(intent);
            }

            @Override
            public void onRatingFlowFailed() {
            }
        });

        configureRateDialog(context, rate);
        return rate;
    }

    /**
     * Resources are loaded through ResourcesCompat with a null theme, so drawables and colours
     * resolve without theme attributes; fonts come from the app's font resources.
     */
    private static void configureRateDialog(Context context, RateDialog rate) {
        // Card configuration
        rate.setCardBackgroundColor(Color.WHITE);
        rate.setCardRadius(10);
        
        // Text configuration
        rate.setTitle("Enjoying our application!");
        rate.setMessage("Please give a review.");
        rate.setFeedbackText("Thank you for feedback");
        rate.setNeverText("Never");
        rate.setLaterText("Later");
        rate.setRateText("Rate Now");
        rate.setCloseText("Close");
        
        // Title configuration
        rate.setTitleTextColor(Color.BLACK);
        
        // Button configuration
        rate.setPositiveBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.button_bg,null));
        rate.setLaterBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.normal_button_bg,null));
        rate.setPositiveTypeface(ResourcesCompat.getFont(context, R.font.roboto));
        rate.setNeverBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.normal_button_bg,null));
        rate.setPositiveTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white,null));
        
        // Enable Never button
        rate.setNeverVisible(true);
        
        // Star configuration
        rate.setEmptyDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.star_unfill,null));
        rate.setFilledDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.star_fill,null));
        
        // Button text configuration
        rate.setButtonsTypeface(ResourcesCompat.getFont(context, R.font.roboto));
        rate.setButtonsTextColor(ResourcesCompat.getColor(context.getResources(), R.color.buttn_title_color,null));
        
        // Star size configuration
        rate.setStarWidth(110);
        rate.setStarHeight(110);
    }
}
