package com.weltarix.jihua.an.ui.dialog;

import android.view.Window;
import android.view.WindowManager;

import com.bonree.sdk.agent.engine.external.Instrumented;

/**
 * Base of the comment input sheets (community, profile and message comments): the bottom,
 * full-width window and the show helpers of BaseMenuDialogFragment, with the window resized above
 * the keyboard so the input row stays visible while typing.
 */
@Instrumented
public class BaseInputDialogFragment extends BaseMenuDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }
}
