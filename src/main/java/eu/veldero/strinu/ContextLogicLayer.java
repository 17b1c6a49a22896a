/*
 * Shared base of the activity and fragment logic layers. The constructor stores the context and
 * builds the view handler, broadcast receiver and intent filter once, and the getters return these
 * cached objects. getTag returns null here, which turns lifecycle logging off until a subclass
 * overrides it.
 */
package eu.veldero.strinu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class ContextLogicLayer<H extends ViewHandlerLayer> {

    private H mHandler;
    private Context mContext;
    private BroadcastReceiver mReceiver;
    private IntentFilter mFilter;

    /**
     * The prepare methods run inside this constructor, so subclass overrides execute before the
     * subclass's own fields are initialized and must not rely on them.
     */
    public ContextLogicLayer(Context context) {
        mContext = context;
        mHandler = prepareHandler();
        mReceiver = prepareBroadcastReceiver();
        mFilter = prepareIntentFilter();
    }

    protected H getHandler() {
        return mHandler;
    }

    protected Context getContext() {
        return mContext;
    }

    protected String getTag() {
        return null;
    }

    // The context itself is expected to act as the view handler.
    @SuppressWarnings("unchecked")
    private H prepareHandler() {
        // H erases to its bound, so this cast checks only ViewHandlerLayer; a context that does
        // not implement it throws ClassCastException during construction.
        return (H) mContext;
    }

    protected BroadcastReceiver prepareBroadcastReceiver() {
        return null;
    }

    protected IntentFilter prepareIntentFilter() {
        return null;
    }

    protected BroadcastReceiver getBroadcastReceiver() {
        return mReceiver;
    }

    protected IntentFilter getIntentFilter() {
        return mFilter;
    }

}
