/*
 * Activity base that creates its logic object in onCreate through the subclass's prepareLogic and
 * keeps it for getLogic.
 */
package eu.veldero.strinu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class ActivityUILayer<L extends ActivityLogicLayer> extends AppCompatActivity {

    private L mLogic = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the existing logic object if onCreate runs again on this instance.
        if (mLogic == null) {
            mLogic = prepareLogic();
        }
    }

    protected abstract L prepareLogic();

    protected L getLogic() {
        return mLogic;
    }

}
