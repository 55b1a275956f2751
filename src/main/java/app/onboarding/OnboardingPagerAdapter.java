/*
 * Feeds onboarding pages to a ViewPager. The page count is the number of addPage calls, and each
 * position gets a new OnboardingPageFragment for that position.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {
    private final List pageNumbers = new ArrayList();

    private final List pageNames = new ArrayList();

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int pagePosition) {
        // Position alone picks the content; for example position 2 shows the third page's texts
        // and image.
        return new OnboardingPageFragment(pagePosition);
    }

    @Override
    public int getCount() {
        return this.pageNumbers.size();
    }

    public void addPage(int number, String name) {
        this.pageNumbers.add(number);
        this.pageNames.add(name);
    }
}
