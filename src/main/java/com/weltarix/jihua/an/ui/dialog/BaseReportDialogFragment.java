package com.weltarix.jihua.an.ui.dialog;

import com.bonree.sdk.agent.engine.external.Instrumented;

/**
 * Base of the report, gift and points-exchange sheets: the window setup and the show helpers of
 * BaseMenuDialogFragment. Subclasses size the window themselves in onStart (bottom sheet or full
 * screen) after calling super.
 */
@Instrumented
public class BaseReportDialogFragment extends BaseMenuDialogFragment {
}
