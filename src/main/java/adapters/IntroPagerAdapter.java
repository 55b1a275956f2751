/*
 * ViewPager adapter for intro pages. The page count is the pageType value passed in.
 * instantiateItem inflates intro_layout and fills the title, description and image by position:
 * positions 0 and 1 have their own content, and every later position gets the icon page. The
 * adapter adds and removes page views on the container directly, and each view is also its own
 * page key.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import garleto.christmasiconchanger.christmaswallapaper.R;

public class IntroPagerAdapter extends PagerAdapter {
   /**
    * Used as the page count. For example, 3 gives the notification, wallpaper and icon pages,
    * while 5 would repeat the icon page at positions 2 to 4.
    */
   private int pageType;
  Context context;
    public IntroPagerAdapter(int pageType, Context context) {
        this.pageType = pageType;
        this. context=context;
    }

    @Override
    public int getCount() {
        return this.pageType;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the inflated view itself as the
        // page key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }@Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, because the view is added to the container explicitly
        // below.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.intro_layout, container, false);
        TextView titleTxt = (TextView) viewGroup.findViewById(R.id.title);
        TextView descriptionTxt = (TextView) viewGroup.findViewById(R.id.description);
        ImageView imagePreview = (ImageView) viewGroup.findViewById(R.id.image_preview);

        int drawableId;
        // Position 0 and position 1 have fixed content. Any other position falls to the icon page.
        if (position == 0) {
            titleTxt.setText(this.context.getResources().getString(R.string.title_Notification));
            descriptionTxt.setText(this.context.getResources().getString(R.string.Text_Notification));
            drawableId = R.drawable.notification;
        } else if (position == 1) {
            titleTxt.setText(this.context.getResources().getString(R.string.title_wallpaper));
            descriptionTxt.setText(this.context.getResources().getString(R.string.title_wallpaper_text));
            drawableId = R.drawable.wallpaper_image;
        } else {
            titleTxt.setText(this.context.getResources().getString(R.string.icontxt));
            descriptionTxt.setText(this.context.getResources().getString(R.string.iconstittext));
            drawableId = R.drawable.icon_image;
        }

        imagePreview.setImageResource(drawableId);
        // PagerAdapter expects instantiateItem to add the page itself. Without this call the page
        // would never appear.
        container.addView(viewGroup);

        return viewGroup;
    }

    // Removes the page view from the container.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
