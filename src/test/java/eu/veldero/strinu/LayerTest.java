package eu.veldero.strinu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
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

@RunWith(RobolectricTestRunner.class)
public class LayerTest {

    private static void send(Context context, String action, String text) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(action).putExtra(ExampleActivity.EXTRA_TEXT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityBuildsItsLogicOnceInOnCreate() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class);
        ExampleActivity activity = controller.get();
        assertNull(activity.getLogic());
        ExampleActivity.Logic logic = controller.create().get().getLogic();
        assertSame(activity, logic.getHandler());
        controller.start().resume();
        assertSame(logic, activity.getLogic());
    }

    @Test
    public void activityReceiverIsLiveOnlyWhileResumed() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        send(activity, ExampleActivity.ACTION_TITLE, "resumed");
        assertEquals("resumed", activity.getTitle().toString());
        controller.pause();
        send(activity, ExampleActivity.ACTION_TITLE, "paused");
        assertEquals("resumed", activity.getTitle().toString());
    }

    @Test
    public void fragmentBuildsItsLogicAndReceivesOnlyWhileResumed() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        ExampleFragment fragment = new ExampleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "example").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(activity, fragment.getLogic().getHandler());
        send(activity, ExampleFragment.ACTION_TITLE, "resumed");
        assertEquals("resumed", activity.getTitle().toString());
        controller.pause();
        send(activity, ExampleFragment.ACTION_TITLE, "paused");
        assertEquals("resumed", activity.getTitle().toString());
    }

    @Test
    public void logicWithoutReceiverOrFilterRegistersNothing() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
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
        for (ActivityLogicLayer<?> logic : activityLogics) {
            logic.onResume();
        }
        for (FragmentLogicLayer<?> logic : fragmentLogics) {
            logic.onResume();
        }
        // A null receiver registered for the filter would fail here, as the broadcast reaches it.
        send(activity, ExampleActivity.ACTION_TITLE, "activity");
        send(activity, ExampleFragment.ACTION_TITLE, "fragment");
        for (ActivityLogicLayer<?> logic : activityLogics) {
            logic.onPause();
        }
        for (FragmentLogicLayer<?> logic : fragmentLogics) {
            logic.onPause();
        }
    }

    @Test
    public void logicOnContextThatIsNoHandlerThrows() {
        assertThrows(ClassCastException.class,
                () -> new ActivityLogicLayer<ViewHandlerLayer>(RuntimeEnvironment.getApplication()) { });
    }

}
