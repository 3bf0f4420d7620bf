/*
 * Keeps a fixed set of fragments in one container and switches which one is visible when the user
 * checks a bottom RadioGroup button. The constructor adds all fragments in one transaction,
 * registers itself as the group's listener, and then shows the starting tab. onCheckedChanged maps
 * each button id to a fragment index and passes it on to showTab. showTab depends on possition,
 * the index shown last; its starting value of 4 marks that nothing has been shown yet.
 */
package com.weltarix.jihua.an.ui.utils;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralvovio.library.utils.StatusBarUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.activity.MainActivity;

import java.util.List;

public class RadioButtonChangeUtils implements RadioGroup.OnCheckedChangeListener {
    /**
     * Used only by showTab, as the target when setting the status bar text color.
     */
    MainActivity mainActivity;
    // 当前Fragment的下标
    public int currentTabIndex;
    // 选中Tab的下标
    private int possition = 4;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public RadioButtonChangeUtils(
            int index,
            MainActivity activity,
            List<Fragment> fragments,
            int containerViewId,
            RadioGroup radioGroup) {

        this.mainActivity = activity;
        this.fragments = fragments;
        fragmentManager = activity.getSupportFragmentManager();
        radioGroup.setOnCheckedChangeListener(this);
        // All fragments are added before showTab runs, because show and hide act only on fragments
        // already attached to the manager. commitAllowingStateLoss lets this commit go through
        // even after the activity has saved its state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            VdsAgent.onFragmentTransactionAdd(transaction, containerViewId, fragment, transaction.add(containerViewId, fragment));
        }
        transaction.commitAllowingStateLoss();

        showTab(index);
    }

    private FragmentTransaction obtainFragmentTransaction() {

        return fragmentManager.beginTransaction();
    }

    /**
     * Calls onStart directly on the target fragment before showing it, so its start work runs on
     * every tab switch and not only when the lifecycle starts it.
     */
    private void IntentFragment(int index) {
        fragments.get(index).onStart();
        showTab(index);
    }

    /**
     * 把选中的fragment示
     */
    private void showTab(int index) {

        int i;

        this.currentTabIndex = index;

        // On the first call, each of the first four fragments gets its own transaction: only the
        // fragment at index is shown and the rest are hidden. This needs at least four fragments
        // in the list; any fragment past index 3 is left as it was added.
        if (possition == 4) {
            for (i = 0; i < 4; i++) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction transaction = obtainFragmentTransaction();
                if (index == i) {
                    VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
                } else {
                    transaction.hide(fragment);
                }
                transaction.commitAllowingStateLoss();
            }
        } else {
            // 把当前显示的fragment隐藏
            obtainFragmentTransaction().hide(fragments.get(possition)).commitAllowingStateLoss();
            // After the first call, only two fragments change: the one at possition was hidden
            // just above, and the one at index is shown here. For example, moving from tab 1 to
            // tab 3 hides fragments[1] and shows fragments[3].
            FragmentTransaction transaction = obtainFragmentTransaction();
            Fragment fragment = fragments.get(index);
            VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
            transaction.commitAllowingStateLoss();


            if (index != 0 && possition == 1) {
                StatusBarUtil.setStatusTextColor(false, mainActivity);
            }
            if (index == 1) {
                StatusBarUtil.setStatusTextColor(false, mainActivity);
            } else {
                StatusBarUtil.setStatusTextColor(false, mainActivity);
            }
        }

        // Index is recorded only after the switch. The next call then knows which fragment to
        // hide, and onCheckedChanged can skip a tap on the tab already shown.
        possition = index;

    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        VdsAgent.onCheckedChanged(this, radioGroup, checkId);

        // Only the four bottom-bar ids are handled. Each guard compares against possition, so
        // re-checking the current tab does nothing. Any other id falls to default and leaves the
        // state unchanged.
        switch (checkId) {

            case R.id.activity_main_Bookshelf:
                if (possition != 0) {
                    IntentFragment(0);
                }
                break;

            case R.id.activity_main_Bookstore:
                if (possition != 1) {
                    IntentFragment(1);
                }
                break;

            // 发现
            case R.id.activity_main_discovery:
                if (possition != 2) {
                    IntentFragment(2);
                }
                break;

            // 我的
            case R.id.activity_main_mine:
                if (possition != 3) {
                    IntentFragment(3);
                }
                break;

            default:
                break;
        }

    }

}
