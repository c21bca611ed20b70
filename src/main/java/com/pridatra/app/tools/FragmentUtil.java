/*
 * Switches a container between fragments from a fixed array. Each fragment is added the first time
 * it is shown; after that, fragments are only hidden and shown, so they keep their state instead
 * of being recreated.
 */
package com.pridatra.app.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 执行fragment切换
 */
public class FragmentUtil {


    private Fragment[] fragments;
    private int viewId;
    /**
     * The value -1 means nothing has been shown yet, so the first showFragment call adds a
     * fragment without hiding another.
     */
    private int curPos = -1;
    FragmentManager fragmentManager;

    public FragmentUtil(FragmentManager fragmentManager, int viewId, Fragment[] fragments) {
        this.fragmentManager = fragmentManager;
        this.viewId = viewId;
        this.fragments = fragments;
    }

    public void showFragment(int index) {
        // Asking for the current index again does nothing. The index must be within the fragments
        // array.
        if (curPos == index) return;
        if (curPos >= 0)
            switchContent(fragments[curPos], fragments[index]);
        else {
            switchContent(null, fragments[index]);
        }
        curPos = index;

    }

    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (from == null) {
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state, at the cost that the change may be lost if that saved state is restored.
            transaction.add(viewId, to).commitAllowingStateLoss();
        } else {
            if (from != to) {
                //没有被添加到FragmentManager
                if (!to.isAdded()) {
                    transaction.hide(from).add(viewId, to).commitAllowingStateLoss();
                } else {
                    transaction.hide(from).show(to).commitAllowingStateLoss();
                }
            }
        }
    }

}
