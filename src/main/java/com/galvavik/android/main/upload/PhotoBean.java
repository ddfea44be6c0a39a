package com.galvavik.android.main.upload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture picked for a post or report: a local uri, or, for one already on the server, its path
 * (fid). The uri is shown first when both are set.
 */
public class PhotoBean implements Parcelable {
    private final Uri uri;
    private final String path;

    public PhotoBean(Uri uri) {
        this(uri, "");
    }

    public PhotoBean(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    protected PhotoBean(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
