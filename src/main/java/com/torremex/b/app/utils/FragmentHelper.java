package com.torremex.b.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps a set of fragments, each under a tag, for one container view and shows one of them at a
 * time: the fragment is created and added the first time it is shown, and the others are hidden.
 */
public class FragmentHelper {
    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final Map<String, OperationInfo> mItems = new LinkedHashMap<>();

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
    }

    /**
     * Registers a fragment under its tag; a later item with the same tag replaces it.
     */
    public void addFragmentItem(OperationInfo info) {
        mItems.put(info.mTag, info);
    }

    /**
     * Shows the fragment registered under the tag and hides the others; an unknown tag does
     * nothing. With addToBackStack the change can be undone with back.
     */
    public void show(String tag, boolean addToBackStack) {
        OperationInfo info = mItems.get(tag);
        if (info == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (OperationInfo other : mItems.values()) {
            Fragment fragment = other.mFragment != null ? other.mFragment
                    : mFragmentManager.findFragmentByTag(other.mTag);
            if (other != info && fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (info.mFragment == null) {
            // A fragment restored by the system after a restart is reused rather than added again.
            info.mFragment = mFragmentManager.findFragmentByTag(info.mTag);
        }
        if (info.mFragment == null) {
            info.mFragment = Fragment.instantiate(info.mContext, info.mClass.getName(), info.mArgs);
            transaction.add(mContainerId, info.mFragment, info.mTag);
        } else {
            transaction.show(info.mFragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * One fragment of a FragmentHelper: its tag, its class and the arguments it is created with.
     */
    public static class OperationInfo {
        private final Context mContext;
        private final String mTag;
        private final Class<?> mClass;
        private final Bundle mArgs;
        private Fragment mFragment;

        public OperationInfo(Context context, String tag, Class<?> clss) {
            this(context, tag, clss, null);
        }

        public OperationInfo(Context context, String tag, Class<?> clss, Bundle args) {
            this.mContext = context;
            this.mTag = tag;
            this.mClass = clss;
            this.mArgs = args;
        }
    }
}
