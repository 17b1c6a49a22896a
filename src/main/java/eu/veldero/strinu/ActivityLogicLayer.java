/*
 * Base logic for an activity: each lifecycle method logs its own name through Info when getTag
 * returns a non-null tag. onResume and onPause register and unregister the receiver and filter
 * that ContextLogicLayer prepared, using the local broadcast manager of the stored context.
 */
package eu.veldero.strinu;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

public abstract class ActivityLogicLayer<H extends ViewHandlerLayer>
        extends ContextLogicLayer<H> {

    public ActivityLogicLayer(Context context) {
        super(context);
    }

    public void onCreate() {
        if (getTag() != null) {
            Info.log(getTag(), "onCreate()");
        }
    }

    public void onStart() {
        if (getTag() != null) {
            Info.log(getTag(), "onStart()");
        }
    }

    public void onResume() {

        if (getTag() != null) {
            Info.log(getTag(), "onResume()");
        }

        // Registration needs both values, so a receiver whose filter is null is never registered.
        if (getBroadcastReceiver() != null && getIntentFilter() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .registerReceiver(getBroadcastReceiver(), getIntentFilter());
        }

    }

    public void onPause() {

        if (getTag() != null) {
            Info.log(getTag(), "onPause()");
        }

        // Only the receiver is tested here, while onResume also requires a filter.
        if (getBroadcastReceiver() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(getBroadcastReceiver());
        }
    }

    public void onStop() {
        if (getTag() != null) {
            Info.log(getTag(), "onStop()");
        }
    }

    public void onRestart() {
        if (getTag() != null) {
            Info.log(getTag(), "onRestart()");
        }
    }

    public void onDestroy() {
        if (getTag() != null) {
            Info.log(getTag(), "onDestroy()");
        }
    }

}
