/*
 * Fragment counterpart of the activity logic layer: each fragment lifecycle method, from onAttach
 * to onDetach, logs its own name when getTag is non-null. onResume and onPause register and
 * unregister the receiver with the local broadcast manager. Unlike the activity layer, subclasses
 * must implement prepareBroadcastReceiver and prepareIntentFilter, though returning null from
 * either still skips registration.
 */
package eu.veldero.strinu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public abstract class FragmentLogicLayer<H extends ViewHandlerLayer> extends ContextLogicLayer<H> {

    public FragmentLogicLayer(Context context) {
        super(context);
    }

    public void onAttach() {
        if (getTag() != null) {
            Info.log(getTag(), "onAttach()");
        }
    }

    public void onCreate() {
        if (getTag() != null) {
            Info.log(getTag(), "onCreate()");
        }
    }

    public void onCreateView() {
        if (getTag() != null) {
            Info.log(getTag(), "onCreateView()");
        }
    }

    public void onActivityCreated() {
        if (getTag() != null) {
            Info.log(getTag(), "onActivityCreated()");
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

        // Both objects were built once in the constructor, so every resume registers the same
        // receiver with the same filter.
        if (getBroadcastReceiver() != null && getIntentFilter() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .registerReceiver(getBroadcastReceiver(), getIntentFilter());
        }

    }

    public void onPause() {

        if (getTag() != null) {
            Info.log(getTag(), "onPause()");
        }

        // Only the receiver is tested here, while onResume also requires a non-null filter.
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

    public void onDestroyView() {
        if (getTag() != null) {
            Info.log(getTag(), "onDestroyView()");
        }
    }

    public void onDestroy() {
        if (getTag() != null) {
            Info.log(getTag(), "onDestroy()");
        }
    }

    public void onDetach() {
        if (getTag() != null) {
            Info.log(getTag(), "onDetach()");
        }
    }

    /**
     * Redeclared abstract so each fragment logic class must state its receiver and filter; both
     * methods are called from the ContextLogicLayer constructor.
     */
    @Override
    protected abstract BroadcastReceiver prepareBroadcastReceiver();
    @Override
    protected abstract IntentFilter prepareIntentFilter();

}
