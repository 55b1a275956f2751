/*
 * Shows a three-page onboarding ViewPager inside a dialog two thirds of the screen tall, with the
 * area behind dimmed. Three dot images mark the current page. Each page change resets all dots and
 * then tints the current one. A button steps forward one page and dismisses the dialog from the
 * last page. Its label reads "Done" there. Reaching the last page, whether by swiping or by the
 * button, is what calls the listener's onFinished.
 */
package app.onboarding;

import app.R;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

public class OnboardingDialog extends DialogFragment {

    Context context;

    public boolean skippable;

    DismissListener listener;

    ImageView firstDot;
    ImageView secondDot;
    ImageView thirdDot;
    TextView nextButtonText;

    /**
     * This form leaves context and listener null; onPageSelected checks listener for null before
     * calling it.
     */
    public OnboardingDialog(){}

    public OnboardingDialog(Context context, boolean skippable, DismissListener listener) {
        this.context = context;
        this.skippable = skippable;
        this.listener = listener;
    }

    /**
     * Called from onPageSelected each time the last page is selected, so it can run more than once
     * if the user swipes back and forward again.
     */
    public interface DismissListener {
        void onFinished();
    }

    /**
     * Gives every dot the unselected colour; callers then tint the single current dot with the
     * selected colour.
     */
    private void tintAllIndicators() {
        firstDot.setColorFilter(androidx.core.content.ContextCompat.getColor(this.requireContext(), R.color.onboarding_dot));
        secondDot.setColorFilter(androidx.core.content.ContextCompat.getColor(this.requireContext(), R.color.onboarding_dot));
        thirdDot.setColorFilter(androidx.core.content.ContextCompat.getColor(this.requireContext(), R.color.onboarding_dot));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Two thirds of the screen height, truncated by the cast; for example 1920 px gives 1280
        // px.
        int height = (int) (displayMetrics.heightPixels / 1.5);
        this.requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        this.requireDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        CardView nextButton = view.findViewById(R.id.next_button);
        firstDot = view.findViewById(R.id.first_dot);
        secondDot = view.findViewById(R.id.second_dot);
        thirdDot = view.findViewById(R.id.third_dot);
        nextButtonText = view.findViewById(R.id.next_text);
        final ViewPager viewPager = view.findViewById(R.id.view_pager);

        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(this.getChildFragmentManager());

        // Three calls give the adapter a count of 3; each page's content is chosen from its
        // position.
        pagerAdapter.addPage(0, "page1");
        pagerAdapter.addPage(1, "page2");
        pagerAdapter.addPage(2, "page3");

        viewPager.setAdapter(pagerAdapter);
        // The listener is only added below, so this first selection does not go through
        // onPageSelected and tints no dot.
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener () {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets the button label, resets all dots, then tints the dot for the
                // selected position.
                if (position == 0) {
                    nextButtonText.setText("Next");
                    resetIndicatorTint(OnboardingDialog.this);
                    firstDot.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.onboarding_dot_selected));
                } else if (position == 1) {
                    nextButtonText.setText("Next");
                    resetIndicatorTint(OnboardingDialog.this);
                    secondDot.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.onboarding_dot_selected));
                } else if (position == 2) {
                    nextButtonText.setText("Done");
                    resetIndicatorTint(OnboardingDialog.this);
                    thirdDot.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.onboarding_dot_selected));

                    // Fires on reaching the last page, before the user presses "Done".
                    if (listener != null)
                        listener.onFinished();
                }

                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On pages 0 and 1 this tints the page being left, then moves one step. The move
                // runs onPageSelected for the new page, which replaces that tint.
                if (viewPager.getCurrentItem() == 0) {
                    resetIndicatorTint(OnboardingDialog.this);
                    firstDot.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.onboarding_dot_selected));
                    viewPager.setCurrentItem(1);
                } else if (viewPager.getCurrentItem() == 1) {
                    resetIndicatorTint(OnboardingDialog.this);
                    secondDot.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.onboarding_dot_selected));
                    viewPager.setCurrentItem(2);
                } else {
                    // On the last page the button only closes the dialog. onFinished has already
                    // run when that page was selected.
                    dismiss();
                    resetIndicatorTint(OnboardingDialog.this);
                    thirdDot.setColorFilter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.onboarding_dot_selected));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through configuration changes, so a rotation keeps the listener, context and
        // skippable flag.
        setRetainInstance(true);
    }

    static void resetIndicatorTint(OnboardingDialog dialog) {
        dialog.tintAllIndicators();
    }
}
