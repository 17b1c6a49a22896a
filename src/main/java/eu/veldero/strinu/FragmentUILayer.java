/*
 * Fragment base that creates its logic object in onCreate through the subclass's prepareLogic and
 * keeps it for getLogic.
 */
package eu.veldero.strinu;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class FragmentUILayer<L extends FragmentLogicLayer> extends Fragment {

    private L mLogic = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the first logic object if onCreate runs again on this instance.
        if (mLogic == null) {
            mLogic = prepareLogic();
        }
    }

    protected abstract L prepareLogic();

    protected L getLogic() {
        return mLogic;
    }

}
