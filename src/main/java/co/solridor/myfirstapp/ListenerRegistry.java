package co.solridor.myfirstapp;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Registers a screen's back-press callback for as long as the screen lives.
 */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public static void register(ComponentActivity activity, OnBackPressedCallback callback) {
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
