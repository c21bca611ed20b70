// Stand-in for CheckVersionLib's AllenVersionChecker: hands out download builders and keeps the last mission
// executed (its URL and target file); nothing is fetched.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker instance = new AllenVersionChecker();
    private DownloadBuilder lastMission;

    public static AllenVersionChecker getInstance() {
        return instance;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    public DownloadBuilder getLastMission() {
        return lastMission;
    }

    public void setLastMission(DownloadBuilder mission) {
        this.lastMission = mission;
    }
}
