/*
 * Shows one onboarding page, whose title, subtitle and image are chosen by its position, 0 to 2.
 * The position is also written into the fragment's arguments. When the system rebuilds the page
 * with the no-argument constructor, onCreate reads the position back from there, so the page keeps
 * its content.
 */
package app.onboarding;

import app.R;
import app.databinding.OverlayItemBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class OnboardingPageFragment extends Fragment {
    OverlayItemBinding binding;
    private Context context;

    /**
     * Defaults to 0, so a page built with no arguments shows the first page's content.
     */
    private int pagePosition = 0;

    /**
     * Used by the system to rebuild the page; onCreate reads its position back from the arguments.
     */
    public OnboardingPageFragment() {
    }

    public OnboardingPageFragment(int pagePosition) {
        this.pagePosition = pagePosition;
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putInt("pagePosition", pagePosition);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, which again selects the first page.
        if (getArguments() != null) pagePosition = getArguments().getInt("pagePosition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OverlayItemBinding.inflate(inflater, container, false);
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other position leaves the title, subtitle and image as the layout defines them.
        if (pagePosition == 0) {
            binding.title.setText(getResources().getString(R.string.onboarding_title1));
            binding.subtitle.setText(getResources().getString(R.string.onboarding_subtitle1));
            binding.badge.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(),
                    R.drawable.onboarding_page1));
        } else if (pagePosition == 1) {
            binding.title.setText(getResources().getString(R.string.onboarding_title2));
            binding.subtitle.setText(getResources().getString(R.string.onboarding_subtitle2));
            binding.badge.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(),
                    R.drawable.onboarding_page2));
        } else if (pagePosition == 2) {
            binding.title.setText(getResources().getString(R.string.onboarding_title3));
            binding.subtitle.setText(getResources().getString(R.string.onboarding_subtitle3));
            binding.badge.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(),
                    R.drawable.onboarding_page3));
        }
    }
}
