/*
 * A sample fragment of ExampleActivity that builds its logic on the host activity and hands its
 * lifecycle callbacks on to it. Because the logic's context is the activity, the handler is
 * ExampleActivity, and a FRAGMENT_TITLE broadcast received while the fragment is resumed changes
 * the activity's title. Most overrides forward after the super call. onCreateView forwards first,
 * which works because onCreate has already built the logic. onAttach is not handed on, so the
 * ExampleFragment tag logs from onCreate to onDetach only. The action string differs from the
 * activity's, so each receiver can be tested on its own even though both sit on the same local
 * broadcast manager.
 */
package eu.veldero.strinu.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.veldero.strinu.FragmentLogicLayer;
import eu.veldero.strinu.FragmentUILayer;

/**
 * A fragment of ExampleActivity as an app writes it. Its logic is built on the activity, which so
 * is the logic's view handler. Its logic does not exist yet in onAttach, so that is not handed on.
 */
public class ExampleFragment extends FragmentUILayer<ExampleFragment.Logic> {

    /** A local broadcast of this action sets the activity's title while the fragment is resumed. */
    public static final String ACTION_TITLE = "eu.veldero.strinu.example.FRAGMENT_TITLE";

    @Override
    protected Logic prepareLogic() {
        // Passing the activity rather than the fragment's own context is what makes the activity
        // the handler that getHandler returns.
        return new Logic(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLogic().onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The logic already exists here because onCreate ran earlier. The super call supplies the
        // view the fragment returns; the fragment adds none of its own.
        getLogic().onCreateView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLogic().onActivityCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        getLogic().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getLogic().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getLogic().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getLogic().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getLogic().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLogic().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDetach is the last hook logged, after onDestroy, which matches the order LayerTest
        // expects.
        getLogic().onDetach();
    }

    /**
     * Typed on ExampleActivity, not on the fragment, because the handler is the host activity.
     */
    public static class Logic extends FragmentLogicLayer<ExampleActivity> {

        public Logic(Context context) {
            super(context);
        }

        @Override
        protected String getTag() {
            return "ExampleFragment";
        }

        @Override
        protected BroadcastReceiver prepareBroadcastReceiver() {
            return new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reuses the activity's extra key, so both actions carry their text under the
                    // same name.
                    getHandler().setTitle(intent.getStringExtra(ExampleActivity.EXTRA_TEXT));
                }
            };
        }

        @Override
        protected IntentFilter prepareIntentFilter() {
            return new IntentFilter(ACTION_TITLE);
        }
    }

}
