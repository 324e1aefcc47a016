/*
 * Registers one shared callback for the system's default network and passes its available and lost
 * events to a single static listener, which each setOnNetworkChangeListener call replaces.
 * Callback and listener are static, so register and unregister pair up across the whole app, and
 * unregister also drops the listener.
 */
package lib.common.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Tells the listener when the device's network comes and goes, while a screen is registered.
 */
public class NetworkUtils {

    public interface OnNetworkChangeListener {
        void onConnected();

        void onDisconnected();
    }

    private static OnNetworkChangeListener listener;

    private static final ConnectivityManager.NetworkCallback CALLBACK = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onLost(Network network) {
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    };

    public static void register(Context context) {
        context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(CALLBACK);
    }

    public static void unregister(Context context) {
        context.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(CALLBACK);
        // Dropping the reference stops the static field from holding the listener once its screen
        // has unregistered.
        listener = null;
    }

    public static void setOnNetworkChangeListener(OnNetworkChangeListener changeListener) {
        listener = changeListener;
    }
}
