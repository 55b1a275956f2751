package transformers;

import android.view.View;

/**
 * Scales each item of a DiscreteScrollView from full size at the centre down to the minimum scale
 * one item away.
 */
public class ScaleTransformer {
    private float minScale = 0.8f;
    private final float maxScale = 1f;

    /** position: the item's distance from the centre in item widths, -1..1. */
    public void transformItem(View item, float position) {
        float closenessToCenter = 1f - Math.abs(position);
        // With a minimum of 0.8, position 0 gives 1.0, ±0.5 gives 0.9 and ±1 gives 0.8.
        float scale = minScale + (maxScale - minScale) * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            // A value above 1 makes items grow, rather than shrink, away from the centre.
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            // Returns the same instance every time, so a later setMinScale also changes
            // transformers already built.
            return transformer;
        }
    }
}
