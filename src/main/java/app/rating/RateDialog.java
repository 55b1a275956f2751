/*
 * Builds a star-rating prompt dialog, decides from counters in a private SharedPreferences file
 * whether to show it, and hands ratings of four stars or more to the Play in-app review flow. The
 * constructor inflates the dialog and starts fetching a ReviewInfo in the background.
 * shouldShowDialog starts a demo star animation, applies the launch-time throttling rules, then
 * calls showDialog, which wires the rate, later, never and close buttons. Later, never, back and
 * the review branch of rate all finish through closeButton.performClick(), which dismisses the
 * dialog and resets it. The listener hears whether the review flow was skipped, failed or shown.
 */
package app.rating;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class RateDialog {

    /**
     * Last value sent by the rating bar's change listener; the rate button compares it with 4 to
     * choose the feedback branch or the review branch.
     */
    private float selectedRating = 0;
    private final RateDialogListener listener;
    private ReviewManager reviewManager;
    /**
     * Replaced on every shouldShowDialog call; the rate button casts it to Activity for
     * launchReviewFlow, so it must be an Activity by the time that branch runs.
     */
    private Context context;
    private final Dialog dialog;
    private final CardView cardView;
    private final TextView titleText;
    private final TextView messageText;
    private final TextView feedbackText;
    private final ScaleRatingBar ratingBar;
    private final ConstraintLayout ratingLayout;
    private final LinearLayout positiveLayout;
    private final TextView neverButton;
    private final TextView laterButton;
    private final TextView rateButton;
    private final LinearLayout negativeLayout;
    private final TextView closeButton;
    private final SharedPreferences.Editor prefsEditor;
    private final SharedPreferences prefs;
    /**
     * Filled asynchronously by loadReviewInfo; it stays null while the request is pending or after
     * it failed, and the rate button then reports the flow as skipped.
     */
    private ReviewInfo reviewInfo = null;
    private ValueAnimator forwardAnimator;
    /**
     * Lets the forward/reverse star animation cycle run twice: the first reverse end restarts
     * forward and clears this, so the second reverse end stops; close sets it back to true.
     */
    private boolean shouldAnimate = true;
    private ValueAnimator reverseAnimator;
    /**
     * Remembers the setNeverVisible choice, because showDialog sets the never button's visibility
     * again on each call.
     */
    private boolean neverVisible = true;

    /**
     * Views are looked up only after setContentView, and the review request starts last, so it can
     * finish before the user reaches the rate button.
     */
    public RateDialog(Context context, RateDialogListener rateListener) {
        this.context = context;
        listener = rateListener;
        // The same "app_rater" file holds never_show, later_click, later_count, rate_count and
        // launch_date_time; the catch branch in the rate handler opens it again by name.
        prefs = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        dialog = new Dialog(context, RateDialogTheme.themeId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.7F);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        // Outside taps are ignored; the back key is handled by the key listener set in showDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(RateDialogLayout.layoutId);
        cardView = dialog.findViewById(R.id.card_view);
        titleText = dialog.findViewById(R.id.title_text);
        messageText = dialog.findViewById(R.id.message_text);
        ratingBar = dialog.findViewById(R.id.rating_bar);
        feedbackText = dialog.findViewById(R.id.feedback_text);
        ratingLayout = dialog.findViewById(R.id.rating_layout);
        positiveLayout = dialog.findViewById(R.id.positive_layout);
        neverButton = dialog.findViewById(R.id.never_button);
        laterButton = dialog.findViewById(R.id.later_button);
        rateButton = dialog.findViewById(R.id.rate_button);
        negativeLayout = dialog.findViewById(R.id.negative_layout);
        closeButton = dialog.findViewById(R.id.close_button);
        loadReviewInfo();
    }

    /**
     * requestReviewFlow is asynchronous and nothing waits on it; the result lands in reviewInfo
     * only when a callback runs.
     */
    private void loadReviewInfo() {
        reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> inAppReviewRequest = reviewManager.requestReviewFlow();
        //实现回调
        inAppReviewRequest.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // Complete fires for failures too, so only a successful task's result is stored;
                // the failure listener logs and clears the field.
                if(task.isSuccessful()){
                    ReviewInfo inAppReviewInfo = task.getResult();
                    reviewInfo = inAppReviewInfo;
                }
            }
        });
        inAppReviewRequest.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("review", "onFailure error :: " + e.getMessage());
                reviewInfo = null;
            }
        });
    }

    public void setStarHeight(int height) {
        ratingBar.setStarHeight(height);
    }

    public void setLaterBackground(Drawable drawable) {
        laterButton.setBackground(drawable);
    }

    /**
     * Applies only to the later and never buttons; setPositiveTypeface covers rate and close.
     */
    public void setButtonsTypeface(@NonNull Typeface typeface) {
        laterButton.setTypeface(typeface);
        neverButton.setTypeface(typeface);
    }

    public void setButtonsTextColor(@ColorInt int color) {
        laterButton.setTextColor(color);
        neverButton.setTextColor(color);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setNeverBackground(Drawable drawable) {
        neverButton.setBackground(drawable);
    }

    /**
     * Sets the flag as well as the visibility, since showDialog shows the never button on launch
     * checks only when this flag is true.
     */
    public void setNeverVisible(boolean visible) {
        neverVisible = visible;
        neverButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The rate and close buttons share the positive styling.
     */
    public void setPositiveBackground(Drawable drawable) {
        rateButton.setBackground(drawable);
        closeButton.setBackground(drawable);
    }

    public void setPositiveTypeface(@NonNull Typeface typeface) {
        rateButton.setTypeface(typeface);
        closeButton.setTypeface(typeface);
    }

    public void setPositiveTextColor(@ColorInt int color) {
        rateButton.setTextColor(color);
        closeButton.setTextColor(color);
    }

    public void setStarWidth(int width) {
        ratingBar.setStarWidth(width);
    }

    public void setCloseText(String text) {
        closeButton.setText(text);
    }

    /**
     * Colours the title, message and feedback texts together.
     */
    public void setTitleTextColor(@ColorInt int color) {
        titleText.setTextColor(color);
        messageText.setTextColor(color);
        feedbackText.setTextColor(color);
    }

    public void setLaterText(String text) {
        laterButton.setText(text);
    }

    public void setNeverText(String text) {
        neverButton.setText(text);
    }

    public void setRateText(String text) {
        rateButton.setText(text);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    /**
     * Every call sets new listeners, replacing the ones from the previous call; the later button's
     * handler keeps this call's isLaunchCheck.
     */
    public void showDialog(Context context, boolean isLaunchCheck) {
        // The never button is offered only on launch checks; manual calls always hide it.
        if (isLaunchCheck) {
            if (neverVisible) neverButton.setVisibility(View.VISIBLE);
        } else {
            neverButton.setVisibility(View.GONE);
        }

        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                selectedRating = rating;
                if (fromUser) {
                    // A user tap of one star or more pins the minimum at one, so the bar cannot
                    // return to zero, and reveals the rating layout; a user rating below one hides
                    // it.
                    if (rating >= 1) {
                        RateDialog.this.ratingBar.setMinimumStars(1);
                        ratingLayout.setVisibility(View.VISIBLE);
                    } else {
                        ratingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, 3.5 stars hides the positive and rating layouts and shows the
                // feedback text and negative layout, leaving the dialog open; 4 or more keeps the
                // positive state, tries the review flow and then closes.
                if (selectedRating < 4) {
                    positiveLayout.setVisibility(View.GONE);
                    feedbackText.setVisibility(View.VISIBLE);
                    ratingLayout.setVisibility(View.GONE);
                    negativeLayout.setVisibility(View.VISIBLE);
                } else {
                    positiveLayout.setVisibility(View.VISIBLE);
                    feedbackText.setVisibility(View.GONE);
                    ratingLayout.setVisibility(View.VISIBLE);
                    negativeLayout.setVisibility(View.GONE);
                    // reviewInfo is null when the request has not finished or failed, so the flow
                    // is skipped and the listener is told.
                    if(reviewInfo != null){
                        // Casting a non-Activity context throws ClassCastException here, before
                        // the try block.
                        Task<Void> flow = reviewManager.launchReviewFlow((Activity)context, reviewInfo);
                        try {
                            Log.e("review", " flow.isSuccessful :: "+flow.isSuccessful());
                            // The flow usually finishes later, and getResult throws until it
                            // has succeeded, so it is read only from a successful task.
                            Log.e("review", " flow.getResult :: "+(flow.isSuccessful() ? flow.getResult() : null));
                            Log.e("review", " flow.isComplete :: "+flow.isComplete());
                            Log.e("review", " flow.getException :: "+flow.getException());
                            //实现回调
                            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    Log.e("review", " in app rating not show dialog");
                                    // Success and failure have their own listeners below.
                                    if (task.isCanceled() && listener != null) {
                                        // A canceled flow is reported as skipped.
                                        listener.onRatingFlowSkipped();
                                    }
                                }
                            });
                            flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void result) {
                                    Log.e("review", " onSuccess show dialog");
                                    // rate_count defaults to 1, so the first success stores 2 and
                                    // the second stores 3, after which shouldShowDialog stops
                                    // launch-check prompts.
                                    prefsEditor.putInt("rate_count", prefs.getInt("rate_count", 1) + 1).apply();
                                    if (listener != null) {
                                        listener.onShowRateDialog();
                                    }
                                }
                            });
                            flow.addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("review", " onFailure error :: " + e.getMessage());
                                    if (listener != null) {
                                        listener.onRatingFlowFailed();
                                    }
                                }
                            });
                        }catch (Exception e){
                            //更新内评触发次数
                            SharedPreferences prefs = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
                            // An exception while wiring the flow is counted like a success:
                            // rate_count goes up by one and the listener hears onShowRateDialog.
                            int launch_count = prefs.getInt("rate_count", 1);
                            prefs.edit().putInt("rate_count", launch_count + 1).apply();
                            Log.e("review", " in app rating dialog show");
                            Log.e("review", " Exception not show dialog error :: " + e.getMessage());
                            if (listener != null) {
                                listener.onShowRateDialog();
                            }
                        }
                    }else{
                        Log.e("review", " not show dialog");
                        if (listener != null) {
                            listener.onRatingFlowSkipped();
                        }
                    }
                    // Closing does not wait for the review flow, whose listeners run independently
                    // of the dialog.
                    closeButton.performClick();
                }
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later is remembered only on launch checks; from a manual call it just closes.
                if (isLaunchCheck) {
                    prefsEditor.putBoolean("later_click", true).apply();
                }
                closeButton.performClick();
            }
        });

        neverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // never_show blocks launch checks only; shouldShowDialog still shows the dialog
                // when isLaunchCheck is false.
                prefsEditor.putBoolean("never_show", true).apply();
                closeButton.performClick();
            }
        });

        // The one reset path: the next showDialog starts with zero stars, minimum zero, the rating
        // layout hidden and the positive layout shown, and the next animation again runs twice.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shouldAnimate = true;
                ratingBar.setRating(0);
                ratingBar.setMinimumStars(0);
                positiveLayout.setVisibility(View.VISIBLE);
                feedbackText.setVisibility(View.GONE);
                negativeLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
        });

        // Back is acted on at key up only. Returning true consumes every key, so the default
        // cancel never runs. The animators are cancelled first so they stop setting the rating.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (forwardAnimator != null) {
                        forwardAnimator.cancel();
                    }

                    if (reverseAnimator != null) {
                        reverseAnimator.cancel();
                    }
                    closeButton.performClick();
                }
                return true;
            }
        });
        dialog.show();
    }


    /**
     * Launch checks pass through four gates in order: never clicked, within 24 hours of the last
     * launch-check display, later pending, and rate_count of 3 or more. Any one of them returns
     * false. Calls with isLaunchCheck false skip every gate and always show.
     */
    public boolean shouldShowDialog(Context context, boolean isLaunchCheck) {
        this.context = context;

        // Steps the displayed rating 0 to 5 over 700 ms; its end builds a reverse animator running
        // 5 to 0 over another 700 ms.
        forwardAnimator = ValueAnimator.ofInt(0, 5);
        forwardAnimator.setDuration(700);
        forwardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, so the cast unboxes them to whole-star ratings.
                int ratingValue = (int) animation.getAnimatedValue();
                ratingBar.setRating(ratingValue);
            }
        });

        forwardAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A new reverse animator is built on each forward end, so the field holds the
                // latest one for the touch and back handlers to cancel.
                reverseAnimator = ValueAnimator.ofInt(5, 0);
                reverseAnimator.setDuration(700);
                reverseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int ratingValue = (int) animation.getAnimatedValue();
                        ratingBar.setRating(ratingValue);
                    }
                });

                reverseAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Trace: forward, then reverse, restarts forward and clears the flag; that
                        // forward ends, a new reverse runs, and with the flag false it stops at
                        // zero.
                        if (shouldAnimate) {
                            forwardAnimator.start();
                            shouldAnimate = false;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                reverseAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        forwardAnimator.start();


        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch during the demo is treated as rating intent: the rating layout is shown
                // and the minimum is pinned at one star.
                if ((forwardAnimator != null && forwardAnimator.isRunning()) ||
                        (reverseAnimator != null && reverseAnimator.isRunning())) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingBar.setMinimumStars(1);
                }

                if (forwardAnimator != null) {
                    forwardAnimator.cancel();
                }

                if (reverseAnimator != null) {
                    reverseAnimator.cancel();
                }

                // Returning false leaves the touch for the rating bar itself, so the tap still
                // sets a rating.
                return false;
            }
        });
        boolean isNeverButtonCLicked = prefs.getBoolean("never_show", false);
        if (isNeverButtonCLicked && isLaunchCheck) return false;

        long launchDateTime = prefs.getLong("launch_date_time", 0);
        // Example: launch_date_time 1,000,000 blocks launch checks until the clock passes
        // 1,000,000 + 86,400,000 = 87,400,000 ms. The default 0 lets the first check through.
        if (System.currentTimeMillis() <= launchDateTime + (24 * 60 * 60 * 1000) && isLaunchCheck) // 24 hours
            return false;

        boolean isLaterButtonCLicked = prefs.getBoolean("later_click", false);
        // later_count defaults to 1 and grows on each suppressed launch check that has passed the
        // 24-hour gate: writes of 2, 3, 4 and 5 suppress four checks.
        int launch_count = prefs.getInt("later_count", 1);
        if (isLaterButtonCLicked && isLaunchCheck) {
            launch_count += 1;
            prefsEditor.putInt("later_count", launch_count).apply();

            // Reaching 5 clears both keys, but this check still returns false; the next launch
            // check goes on to the rate_count gate.
            if (launch_count == 5) {
                prefsEditor.putBoolean("later_click", false).apply();
                prefsEditor.putInt("later_count", 1).apply();
            }
            return false;
        }

        int rate_count = prefs.getInt("rate_count", 1);
        // Launch checks stop for good once two review flows have counted.
        if (rate_count >= 3 && isLaunchCheck) {
            return false;
        }

        // Only launch checks restart the 24-hour window; manual displays leave it unchanged.
        if (isLaunchCheck)
            prefsEditor.putLong("launch_date_time", System.currentTimeMillis()).apply();

        showDialog(context, isLaunchCheck);
        return true;
    }

    public void setCardBackgroundColor(@ColorInt int color) {
        cardView.setCardBackgroundColor(color);
    }

    public void setCardRadius(int radius) {
        cardView.setRadius(radius);
    }

    public void setEmptyDrawable(Drawable drawable) {
        ratingBar.setEmptyDrawable(drawable);
    }

    public void setFeedbackText(String text) {
        feedbackText.setText(text);
    }

    public void setFilledDrawable(Drawable drawable) {
        ratingBar.setFilledDrawable(drawable);
    }


    /**
     * Skipped means no ReviewInfo or a canceled flow; failed means the flow's task failed; shown
     * means it succeeded or threw while being set up.
     */
    public interface RateDialogListener {
        void onRatingFlowSkipped();

        void onRatingFlowFailed();

        void onShowRateDialog();
    }
}
