// Stand-in for the Unity Ads SDK, not served by Maven Central: a load is ready, on the main looper, for a
// non-empty placement id and an error for an empty one; showing a placement starts it and finishes it completed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INVALID_ARGUMENT
    }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static String gameId;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void load(String placementId) {
        if (gameId == null || gameId.isEmpty()) {
            post(listener -> listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "No game id"));
        } else if (placementId == null || placementId.isEmpty()) {
            post(listener -> listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement id"));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> ready.add(placementId));
            post(listener -> listener.onUnityAdsReady(placementId));
        }
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        post(listener -> {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    /** Tells each listener, on the main looper. */
    private static void post(Consumer<IUnityAdsListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : listeners.toArray(new IUnityAdsListener[0])) {
                event.accept(listener);
            }
        });
    }
}
