// Stand-in for ImagePicker's ImagePickerActivity: opens the system picker (ACTION_GET_CONTENT),
// the camera (ACTION_IMAGE_CAPTURE, which hands back a thumbnail) or a chooser offering both,
// copies what comes back into the cache directory and returns it as a file:// Uri.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_GALLERY = "extra.gallery";
    static final String EXTRA_CAMERA = "extra.camera";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";

    private static final int PICK_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        if (mimeTypes != null && mimeTypes.length > 0) gallery.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick;
        if (!getIntent().getBooleanExtra(EXTRA_CAMERA, true)) {
            pick = gallery;
        } else if (!getIntent().getBooleanExtra(EXTRA_GALLERY, true)) {
            pick = camera;
        } else {
            pick = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
        }
        try {
            startActivityForResult(pick, PICK_REQUEST);
        } catch (ActivityNotFoundException e) {
            fail("No app to pick an image with");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File dir = new File(getCacheDir(), "image_picker");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't create " + dir);
            File file;
            if (data.getData() != null) {
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        getContentResolver().getType(data.getData()));
                file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) throw new IOException("Can't read " + data.getData());
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                }
            } else {
                Bitmap thumbnail = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (thumbnail == null) throw new IOException("The camera returned no image");
                file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException | RuntimeException e) {
            fail(e.getMessage());
        }
    }

    private void fail(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, message));
        finish();
    }
}
