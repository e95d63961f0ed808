package com.obtevan.photodive.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.obtevan.photodive.utils.MediaFileUtils;

import java.io.File;

/**
 * Update check without a server: an update package (.apk of this app) left in the app's folder on
 * external storage (photodive/) whose version is newer than the installed one is handed to the
 * system installer.
 */
public class UpdateManager {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * @param type how the check was started: 2, what both callers pass, is the automatic check when
     *             a main screen starts, which stays silent unless a newer package is found.
     */
    public void checkUpdate(int type) {
        File[] files = new File(MediaFileUtils.SD_PATH + "/photodive").listFiles();
        if (files == null) {
            return;
        }
        PackageManager pm = mContext.getPackageManager();
        int newestCode;
        try {
            newestCode = pm.getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // The newest of several packages wins; packages of other apps are left alone.
        File newest = null;
        for (File file : files) {
            if (!file.isFile() || !file.getName().toLowerCase().endsWith(".apk")) {
                continue;
            }
            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
            if (info != null && mContext.getPackageName().equals(info.packageName) && info.versionCode > newestCode) {
                newest = file;
                newestCode = info.versionCode;
            }
        }
        if (newest != null) {
            install(newest);
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file:// Uri may not leave the app, so the package goes out through
            // the app's FileProvider with read permission for the installer.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
