/*
 * Stand-in for the Qihoo update library's AppInfo: what an update check says about the app
 * (whether a newer version exists, its comment, version name and download addresses). Read from a
 * JSON object whose keys are the field names.
 */
package com.qihoo.appstore.updatelib;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AppInfo implements Parcelable {

    public boolean isNewVersion;
    public String updateComment;
    public String downloadUrl;
    public String versioName;
    public String packageName;
    public String appStoreDownloadUrl;

    AppInfo() {
    }

    public AppInfo(JSONObject json) {
        isNewVersion = json.optBoolean("isNewVersion", false);
        updateComment = json.optString("updateComment", null);
        downloadUrl = json.optString("downloadUrl", null);
        versioName = json.optString("versioName", null);
        packageName = json.optString("packageName", null);
        appStoreDownloadUrl = json.optString("appStoreDownloadUrl", null);
    }

    private AppInfo(Parcel in) {
        isNewVersion = in.readInt() != 0;
        updateComment = in.readString();
        downloadUrl = in.readString();
        versioName = in.readString();
        packageName = in.readString();
        appStoreDownloadUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNewVersion ? 1 : 0);
        dest.writeString(updateComment);
        dest.writeString(downloadUrl);
        dest.writeString(versioName);
        dest.writeString(packageName);
        dest.writeString(appStoreDownloadUrl);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
