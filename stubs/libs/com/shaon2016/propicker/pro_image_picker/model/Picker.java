// Stand-in for ProPicker's Picker: a picked file, copied into the app's cache, and its file:// Uri.
package com.shaon2016.propicker.pro_image_picker.model;

import android.net.Uri;

import java.io.File;

public class Picker {

    private final Uri uri;
    private final File file;

    public Picker(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }
}
