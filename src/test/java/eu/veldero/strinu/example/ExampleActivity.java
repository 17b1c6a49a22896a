/*
 * A sample activity that builds its logic and hands each lifecycle callback on to it, with the
 * activity itself as the logic's view handler. Each override calls super first and only then
 * forwards the call, because the logic is not there until the super onCreate has run. While
 * resumed, the logic's receiver turns an ACTION_TITLE broadcast into a title change on the
 * activity. It logs each hook under the ExampleActivity tag.
 */
package eu.veldero.strinu.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import eu.veldero.strinu.ActivityLogicLayer;
import eu.veldero.strinu.ActivityUILayer;
import eu.veldero.strinu.ViewHandlerLayer;

/**
 * An activity as an app writes it: it builds its logic, hands each lifecycle callback on to it
 * and is the logic's view handler.
 */
public class ExampleActivity extends ActivityUILayer<ExampleActivity.Logic>
        implements ViewHandlerLayer {

    /** A local broadcast of this action sets the title to its EXTRA_TEXT while resumed. */
    public static final String ACTION_TITLE = "eu.veldero.strinu.example.TITLE";
    public static final String EXTRA_TEXT = "text";

    @Override
    protected Logic prepareLogic() {
        return new Logic(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logic is still null before create, as LayerTest checks, so forwarding before the
        // super call would throw.
        getLogic().onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getLogic().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLogic().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getLogic().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getLogic().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The activity forwards onRestart to its logic; the fragment class has no such callback.
        getLogic().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLogic().onDestroy();
    }

    /**
     * The type argument makes getHandler return ExampleActivity, which lets the receiver call
     * setTitle without a cast.
     */
    public static class Logic extends ActivityLogicLayer<ExampleActivity> {

        public Logic(Context context) {
            super(context);
        }

        @Override
        protected String getTag() {
            // LayerTest reads the hook log back under exactly this string.
            return "ExampleActivity";
        }

        @Override
        protected BroadcastReceiver prepareBroadcastReceiver() {
            return new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // getHandler is this activity, so a broadcast with text "resumed" makes the
                    // title "resumed". A broadcast without the extra passes null to setTitle.
                    getHandler().setTitle(intent.getStringExtra(EXTRA_TEXT));
                }
            };
        }

        @Override
        protected IntentFilter prepareIntentFilter() {
            return new IntentFilter(ACTION_TITLE);
        }
    }

}
