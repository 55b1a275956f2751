// Stand-in for the alphabet index fast-scroll RecyclerView (in.myinnos, not served by a registry):
// a plain RecyclerView that keeps the index bar settings the app sets; it draws no index bar.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    public int indexTextSize = 12;
    /** Colour resource ids, as the setters take them. */
    public int indexBarColor;
    public int indexBarTextColor;
    public int indexbarHighLateTextColor;
    public boolean indexBarVisibility = true;
    public boolean indexBarHighLateTextVisibility;
    public float indexBarTransparentValue = 0.6f;
    public float indexbarMargin;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexTextSize(int textSize) {
        indexTextSize = textSize;
    }

    public void setIndexBarColor(int colorRes) {
        indexBarColor = colorRes;
    }

    public void setIndexBarTextColor(int colorRes) {
        indexBarTextColor = colorRes;
    }

    public void setIndexbarHighLateTextColor(int colorRes) {
        indexbarHighLateTextColor = colorRes;
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisibility = shown;
    }

    public void setIndexBarHighLateTextVisibility(boolean shown) {
        indexBarHighLateTextVisibility = shown;
    }

    public void setIndexBarTransparentValue(float value) {
        indexBarTransparentValue = value;
    }

    public void setIndexbarMargin(float margin) {
        indexbarMargin = margin;
    }
}
