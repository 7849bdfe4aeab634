/*
 * Stand-in for the Qihoo update library's DownloadInfo (used by the in-tree CheckUpdateService):
 * what to download, where to, and what to do when done.
 */
package com.qihoo.appstore.updatelib;

import android.os.Parcel;
import android.os.Parcelable;

class DownloadInfo implements Parcelable {

    AppInfo updateInfo;
    String packageName;
    String file;
    String downloadUrl;
    String title;
    boolean autoInstallAndOpen;
    boolean showNotification;
    boolean autoInstall;

    DownloadInfo() {
    }

    private DownloadInfo(Parcel in) {
        updateInfo = in.readParcelable(AppInfo.class.getClassLoader());
        packageName = in.readString();
        file = in.readString();
        downloadUrl = in.readString();
        title = in.readString();
        autoInstallAndOpen = in.readInt() != 0;
        showNotification = in.readInt() != 0;
        autoInstall = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(updateInfo, flags);
        dest.writeString(packageName);
        dest.writeString(file);
        dest.writeString(downloadUrl);
        dest.writeString(title);
        dest.writeInt(autoInstallAndOpen ? 1 : 0);
        dest.writeInt(showNotification ? 1 : 0);
        dest.writeInt(autoInstall ? 1 : 0);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
