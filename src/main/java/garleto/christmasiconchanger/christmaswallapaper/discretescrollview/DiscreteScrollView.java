package garleto.christmasiconchanger.christmaswallapaper.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import transformers.ScaleTransformer;

/**
 * A horizontal RecyclerView that snaps the item nearest its centre to the centre, reports the
 * current item and the scroll to its listeners, and applies the item transformer to the items as
 * they move.
 */
public class DiscreteScrollView extends RecyclerView {

    /** A drag starts from the current item, the items move, and the scroll ends on an item. */
    public interface ScrollStateListener {
        void handleItemSetup(RecyclerView.ViewHolder currentHolder, int adapterPosition);

        void handleItemClicked(RecyclerView.ViewHolder currentHolder, int adapterPosition);

        /** scrollPosition: how far the current item has left the centre, -1..1 in item widths. */
        void handleScroll(float scrollPosition, int currentIndex, int newIndex, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent);
    }

    /** The centred item is another one after a scroll. */
    public interface ItemChangedListener {
        void handleItemChanged(RecyclerView.ViewHolder holder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<ScrollStateListener> scrollStateListeners = new ArrayList<>();
    private final List<ItemChangedListener> itemChangedListeners = new ArrayList<>();
    private ScaleTransformer itemTransformer;
    private boolean slideOnFling;
    /**
     * Adapter position of the centred item; 0 until the first settle or scrollToPosition.
     */
    private int currentItem;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper() {
        @Override
        public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
            // NO_POSITION is returned unchanged, so such a fling is left to the default behaviour.
            int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            // Without slide on fling, a fling moves one item at most.
            if (!slideOnFling && target != NO_POSITION) {
                // With currentItem 5, a target of 9 becomes 6 and a target of 2 becomes 4.
                target = Math.max(currentItem - 1, Math.min(currentItem + 1, target));
            }
            return target;
        }
    };

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed, so positions run left to right, which the sign in
        // positionOf relies on.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Items are drawn inside the side padding that onLayout sets.
        setClipToPadding(false);
        // Attached here so every fling and every idle settle ends with an item snapped to the
        // centre.
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    // May be null when the current item is not laid out; listeners then get a null
                    // holder.
                    ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
                    for (ScrollStateListener listener : scrollStateListeners) {
                        listener.handleItemSetup(holder, currentItem);
                    }
                } else if (newState == SCROLL_STATE_IDLE && getScrollState() == SCROLL_STATE_IDLE) {
                    // Settled: the snap helper has not started another scroll to the centre.
                    View centred = snapHelper.findSnapView(layoutManager);
                    if (centred == null) {
                        return;
                    }
                    ViewHolder holder = getChildViewHolder(centred);
                    // Can be NO_POSITION (-1) while adapter changes are pending; it is stored as
                    // it is.
                    int position = holder.getAdapterPosition();
                    boolean changed = position != currentItem;
                    currentItem = position;
                    for (ScrollStateListener listener : scrollStateListeners) {
                        // Fires on every settle, whether or not the item changed;
                        // handleItemChanged fires only when it did.
                        listener.handleItemClicked(holder, position);
                    }
                    if (changed) {
                        for (ItemChangedListener listener : itemChangedListeners) {
                            listener.handleItemChanged(holder, position);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs first, so items are rescaled even when no listener call follows.
                applyItemTransformer();
                View current = layoutManager.findViewByPosition(currentItem);
                // A zero dx, as in the call that follows a layout, reports nothing.
                if (current == null || dx == 0) {
                    return;
                }
                float position = positionOf(current);
                // Negative means the current item has moved left of centre, so the item on its
                // right is coming in: -0.3 with currentItem 4 gives 5.
                int newIndex = position < 0 ? currentItem + 1 : currentItem - 1;
                // At either end of the list there is no neighbour to report.
                if (newIndex < 0 || newIndex >= layoutManager.getItemCount()) {
                    return;
                }
                for (ScrollStateListener listener : scrollStateListeners) {
                    // The new holder may be null if that item is not laid out.
                    listener.handleScroll(position, currentItem, newIndex, getChildViewHolder(current), findViewHolderForAdapterPosition(newIndex));
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Half the free width on each side lets the first and last items reach the centre.
        View child = getChildAt(0);
        if (child != null) {
            // Uses the first child's width for every item. Width 1080 with a 600 child gives 240
            // on each side; a child wider than the view gives 0.
            int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
            // Padding changes only when it differs, so the extra layout below does not repeat on
            // every pass.
            if (side != getPaddingLeft()) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                // Offset 0 places the item at the padded start, which is the centre.
                layoutManager.scrollToPositionWithOffset(currentItem, 0);
                // A layout request from inside onLayout is dropped, so lay the items out again here.
                super.onLayout(changed, l, t, r, b);
            }
        }
        applyItemTransformer();
    }

    /** Centres the item at once. */
    @Override
    public void scrollToPosition(int position) {
        // The fling is stopped first so it cannot settle on another item afterwards.
        stopScroll();
        // No listener is told about this change here.
        currentItem = position;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /** Scrolls the item to the centre. */
    @Override
    public void smoothScrollToPosition(int position) {
        View view = layoutManager.findViewByPosition(position);
        // An item that is not laid out cannot be measured, so the default scroll brings it near
        // and the snap at idle centres it.
        if (view == null) {
            super.smoothScrollToPosition(position);
            return;
        }
        // distance[0] runs from the view's centre to the list's centre; distance[1] is 0 for a
        // horizontal layout.
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        smoothScrollBy(distance[0], distance[1]);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        // Applied at once so items already on screen take the new scale.
        applyItemTransformer();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        // Read at each fling; it does not move an item that has already snapped.
        this.slideOnFling = slideOnFling;
    }

    public void addScrollStateListener(ScrollStateListener listener) {
        // There is no remove method, so listeners stay for the life of the view.
        scrollStateListeners.add(listener);
    }

    public void addItemChangedListener(ItemChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    /** The adapter position of the centred item. */
    public int getCurrentItem() {
        return currentItem;
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, positionOf(child));
        }
    }

    /** The child's distance from the centre in its own widths, -1..1. */
    private float positionOf(View child) {
        // Max(1, ...) avoids dividing by zero for an unmeasured child. With view 1080 and child
        // 600: left 240 gives (240+300-540)/600 = 0; left 540 gives 0.5.
        float offset = (child.getLeft() + child.getWidth() / 2f - getWidth() / 2f) / Math.max(1, child.getWidth());
        // Items two or more widths away still count as ±1.
        return Math.max(-1f, Math.min(1f, offset));
    }
}
