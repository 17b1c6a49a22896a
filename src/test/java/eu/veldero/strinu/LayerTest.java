/*
 * Robolectric tests that drive ExampleActivity and ExampleFragment, or bare logic objects, through
 * their lifecycles and check what the logic layers do. They check that logic is built once with
 * the activity as its handler, that receivers act only while resumed, that a null receiver or
 * filter registers nothing, that a context which is not a handler is rejected, and which hooks are
 * logged under which tag. The send helper delivers a local broadcast and drains the main looper,
 * so its effect is visible on the next line. The logged helper reads back what a tag logged. The
 * runHooks helper calls the hooks of a logic that was built outside any lifecycle.
 */
package eu.veldero.strinu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import eu.veldero.strinu.example.ExampleActivity;
import eu.veldero.strinu.example.ExampleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayerTest {

    /**
     * LocalBroadcastManager delivers through a main-thread handler, so without idling the looper
     * the receiver would run only after the caller's assertion.
     */
    private static void send(Context context, String action, String text) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(action).putExtra(ExampleActivity.EXTRA_TEXT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the messages in the order they were logged and drops the rest of each log item; a tag
     * that logged nothing gives an empty list.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Calls each lifecycle hook that the logic has, in this order. */
    private static void runHooks(Object logic) throws Exception {
        // This order is the order the tests expect in the log, so reordering the array changes the
        // expected lists. Hooks a class lacks are skipped, so an activity logic goes straight from
        // onCreate to onStart.
        for (String hook : new String[] {"onAttach", "onCreate", "onCreateView", "onActivityCreated",
                "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroyView", "onDestroy", "onDetach"}) {
            try {
                // getMethod finds only public methods, so a hook must be public to be called. An
                // exception thrown inside a hook arrives wrapped in InvocationTargetException and
                // fails the test.
                logic.getClass().getMethod(hook).invoke(logic);
            } catch (NoSuchMethodException absent) {
                // FragmentLogic has no onRestart, ActivityLogic no fragment steps.
            }
        }
    }

    @Test
    public void activityBuildsItsLogicOnceInOnCreate() {
        // buildActivity constructs the activity without running onCreate, so no logic exists yet.
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class);
        ExampleActivity activity = controller.get();
        assertNull(activity.getLogic());
        // create runs onCreate, which is where the logic first appears, built on the activity
        // itself.
        ExampleActivity.Logic logic = controller.create().get().getLogic();
        assertSame(activity, logic.getHandler());
        controller.start().resume();
        // The same instance after start and resume shows that the later callbacks reuse the logic
        // rather than building another.
        assertSame(logic, activity.getLogic());
    }

    @Test
    public void activityReceiverIsLiveOnlyWhileResumed() {
        // setup runs the activity through create, start and resume, so the receiver should already
        // be live.
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        send(activity, ExampleActivity.ACTION_TITLE, "resumed");
        assertEquals("resumed", activity.getTitle().toString());
        // After pause the second broadcast must leave the title as it was.
        controller.pause();
        send(activity, ExampleActivity.ACTION_TITLE, "paused");
        assertEquals("resumed", activity.getTitle().toString());
    }

    @Test
    public void fragmentBuildsItsLogicAndReceivesOnlyWhileResumed() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        ExampleFragment fragment = new ExampleFragment();
        // The fragment is added by tag only, without a container. Committing is asynchronous, so
        // the next line runs the transaction and brings the fragment up to the resumed activity's
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "example").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The fragment's logic is built on getActivity(), so its handler is the activity and not
        // the fragment.
        assertSame(activity, fragment.getLogic().getHandler());
        // This action belongs to the fragment's filter only, so a title change here proves the
        // fragment's receiver, not the activity's, is live.
        send(activity, ExampleFragment.ACTION_TITLE, "resumed");
        assertEquals("resumed", activity.getTitle().toString());
        controller.pause();
        send(activity, ExampleFragment.ACTION_TITLE, "paused");
        assertEquals("resumed", activity.getTitle().toString());
    }

    @Test
    public void logicWithoutReceiverOrFilterRegistersNothing() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Each anonymous subclass removes exactly one of the two parts a registration needs, so
        // both the missing-filter and the missing-receiver cases are covered.
        ActivityLogicLayer<?>[] activityLogics = {
            new ExampleActivity.Logic(activity) {
                @Override
                protected IntentFilter prepareIntentFilter() {
                    return null;
                }
            },
            new ExampleActivity.Logic(activity) {
                @Override
                protected BroadcastReceiver prepareBroadcastReceiver() {
                    return null;
                }
            } };
        FragmentLogicLayer<?>[] fragmentLogics = {
            new ExampleFragment.Logic(activity) {
                @Override
                protected IntentFilter prepareIntentFilter() {
                    return null;
                }
            },
            new ExampleFragment.Logic(activity) {
                @Override
                protected BroadcastReceiver prepareBroadcastReceiver() {
                    return null;
                }
            } };
        // The hooks are called directly, outside any lifecycle, so only the logic's own
        // registration code is exercised.
        for (ActivityLogicLayer<?> logic : activityLogics) {
            logic.onResume();
        }
        for (FragmentLogicLayer<?> logic : fragmentLogics) {
            logic.onResume();
        }
        // A null receiver registered for the filter would fail here, as the broadcast reaches it.
        send(activity, ExampleActivity.ACTION_TITLE, "activity");
        send(activity, ExampleFragment.ACTION_TITLE, "fragment");
        // Pausing covers the other half: each logic must get through onPause even though it
        // registered nothing.
        for (ActivityLogicLayer<?> logic : activityLogics) {
            logic.onPause();
        }
        for (FragmentLogicLayer<?> logic : fragmentLogics) {
            logic.onPause();
        }
    }

    @Test
    public void logicOnContextThatIsNoHandlerThrows() {
        // An Application is not a ViewHandlerLayer, and the lambda only constructs the logic, so
        // the constructor itself must throw ClassCastException.
        assertThrows(ClassCastException.class,
                () -> new ActivityLogicLayer<ViewHandlerLayer>(RuntimeEnvironment.getApplication()) { });
    }

    @Test
    public void layerLogicsLogEachHookUnderTheirTag() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(new ExampleFragment(), "example").commit();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // Robolectric's restart runs onRestart and then onStart, which is why the expected
        // activity log shows onStart twice and no second onResume.
        controller.pause().stop().restart().stop().destroy();
        assertEquals(Arrays.asList("onCreate()", "onStart()", "onResume()", "onPause()", "onStop()",
                "onRestart()", "onStart()", "onStop()", "onDestroy()"), logged("ExampleActivity"));
        // There is no onAttach, because ExampleFragment does not hand it on, and no onRestart,
        // because fragments have none. The fragment only follows the activity back to started.
        assertEquals(Arrays.asList("onCreate()", "onCreateView()", "onActivityCreated()", "onStart()",
                "onResume()", "onPause()", "onStop()", "onStart()", "onStop()", "onDestroyView()",
                "onDestroy()", "onDetach()"), logged("ExampleFragment"));
    }

    @Test
    public void layerLogicsWithoutTagLogNothing() throws Exception {
        // get() without create means the activity's own callbacks never run, so only the
        // hand-built logics below can log.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).get();
        // getTag is not overridden here, and the test expects that a logic without a tag logs
        // nothing from any hook.
        ActivityLogicLayer<ExampleActivity> activityLogic = new ActivityLogicLayer<ExampleActivity>(activity) { };
        // The fragment logic returns null for both its receiver and its filter, so its onResume
        // has nothing to register.
        FragmentLogicLayer<ExampleActivity> fragmentLogic = new FragmentLogicLayer<ExampleActivity>(activity) {
            @Override
            protected BroadcastReceiver prepareBroadcastReceiver() {
                return null;
            }

            @Override
            protected IntentFilter prepareIntentFilter() {
                return null;
            }
        };
        // Clears anything logged while the objects were built, so only what the hooks log is
        // checked.
        ShadowLog.reset();
        runHooks(activityLogic);
        runHooks(fragmentLogic);
        // getLogs covers every tag, so even one log line from any hook fails the test.
        assertTrue(ShadowLog.getLogs().isEmpty());
    }

    @Test
    public void olderLogicsLogEachCallbackUnderTheirTag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The older logics take the handler as a separate argument instead of casting the context,
        // so a plain anonymous ViewHandler works next to the application context.
        ViewHandler handler = new ViewHandler() { };
        ActivityLogic<ViewHandler> activityLogic = new ActivityLogic<ViewHandler>(context, handler) {
            @Override
            protected String getTag() {
                return "Older";
            }
        };
        FragmentLogic<ViewHandler> fragmentLogic = new FragmentLogic<ViewHandler>(context, handler) {
            @Override
            protected String getTag() {
                return "Older";
            }
        };
        runHooks(activityLogic);
        runHooks(fragmentLogic);
        // Both logics share the tag, so this one list is the activity's hooks followed by the
        // fragment's, in runHooks order. Here onAttach does appear, because runHooks calls it
        // directly.
        assertEquals(Arrays.asList("onCreate()", "onStart()", "onResume()", "onPause()", "onStop()",
                "onRestart()", "onDestroy()", "onAttach()", "onCreate()", "onCreateView()",
                "onActivityCreated()", "onStart()", "onResume()", "onPause()", "onStop()",
                "onDestroyView()", "onDestroy()", "onDetach()"), logged("Older"));
    }

}
