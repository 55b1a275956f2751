/*
 * Ties ad cleanup to a LifecycleOwner. observeDestroy runs an AdCallback once, when the owner
 * reaches ON_DESTROY. isOwnerDestroyed lets AdManager check whether an owner can still receive an
 * ad.
 */
package garleto.christmasiconchanger.christmaswallapaper.adutils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class AdLifecycleUtils {

    /**
     * lifecycleOwner must be non-null; the observer removes itself before running the callback.
     */
    public static void observeDestroy(LifecycleOwner lifecycleOwner, final AdCallback adCallback) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                adCallback.onComplete();
            }
        });
    }

    /**
     * A null owner counts as destroyed, so AdManager queues the ad instead of delivering it.
     */
    public static boolean isOwnerDestroyed(LifecycleOwner lifecycleOwner) {
        return lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
