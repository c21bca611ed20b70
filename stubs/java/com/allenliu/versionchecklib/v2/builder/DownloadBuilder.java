// Stand-in for CheckVersionLib's DownloadBuilder: executeMission() works out the target file
// (getDownloadAPKPath() + versionchecklib_download_apkname of the apk name or package) and records the mission
// in AllenVersionChecker; the download itself is not performed.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Environment;

import com.allenliu.versionchecklib.R;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;

public class DownloadBuilder {

    private final UIData uiData;
    /**
     * This stub only stores the three flags and never reads them, whereas CheckVersionLib uses
     * them to decide how the download runs.
     */
    private boolean silentDownload;
    private boolean directDownload;
    private boolean forceRedownload;
    private String apkName;
    private String targetPath;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public String getDownloadAPKPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";
    }

    public String getApkName() {
        return apkName;
    }

    public String getDownloadUrl() {
        return uiData.getDownloadUrl();
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void executeMission(Context context) {
        targetPath = getDownloadAPKPath() + context.getString(R.string.versionchecklib_download_apkname,
                apkName != null ? apkName : context.getPackageName());
        AllenVersionChecker.getInstance().setLastMission(this);
    }
}
