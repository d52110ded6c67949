/*
 * Builds a two-button dialog from a version entity: the version name fills the message, and the
 * positive button passes the download address to whichever app handles an ACTION_VIEW intent.
 * "Later" only dismisses the dialog, and nothing records that the user declined.
 */
package com.torremex.b.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.torremex.b.app.R;
import com.torremex.b.app.modules.welcome.model.entity.AppVersionEntity;

/**
 * Prompts the user to update the app to a newer version.
 */
public class VersionUpdateUtils {

    /**
     * Shows the update prompt; "update" opens the download address of the new version.
     */
    public void update(final Activity activity, final AppVersionEntity version) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.new_version_found)
                .setMessage(activity.getString(R.string.update_to_version, version.getAppVersionName()))
                .setNegativeButton(R.string.later, null)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null or empty address makes the tap only close the dialog, so no
                        // intent is started with an empty URI.
                        if (!TextUtils.isEmpty(version.getDownloadUrl())) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                        }
                    }
                })
                .show();
    }
}
