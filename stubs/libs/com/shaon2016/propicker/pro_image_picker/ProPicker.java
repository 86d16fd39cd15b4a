// Stand-in for ProPicker: opens the system picker (ACTION_GET_CONTENT) for one image or video,
// copies the pick into the cache directory on a background thread and calls back on the main
// thread with RESULT_OK and an Intent that getPickerData reads; with the picker's own result code
// and no Intent when nothing was picked, and with RESULT_CANCELED when the copy failed.
package com.shaon2016.propicker.pro_image_picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.shaon2016.propicker.pro_image_picker.model.Picker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class ProPicker {

    private static final String EXTRA_FILE = "propicker.file";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private ProPicker() {
    }

    public interface OnResult {
        void onResult(int resultCode, Intent data);
    }

    public static Builder with(ComponentActivity activity) {
        return new Builder(activity);
    }

    public static Picker getPickerData(Intent data) {
        String path = data.getStringExtra(EXTRA_FILE);
        return path == null ? null : new Picker(data.getData(), new File(path));
    }

    public static class Builder {
        private final ComponentActivity activity;
        private boolean video;

        Builder(ComponentActivity activity) {
            this.activity = activity;
        }

        /** The system picker is the only source here, so this changes nothing. */
        public Builder galleryOnly() {
            return this;
        }

        public Builder onlyVideo() {
            video = true;
            return this;
        }

        /** ACTION_GET_CONTENT picks one item, so this changes nothing. */
        public Builder singleSelection() {
            return this;
        }

        public void start(OnResult onResult) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(video ? "video/*" : "image/*");
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("propicker#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        Uri picked = result.getData() == null ? null : result.getData().getData();
                        if (result.getResultCode() != Activity.RESULT_OK || picked == null) {
                            onResult.onResult(result.getResultCode(), null);
                            return;
                        }
                        Handler main = new Handler(Looper.getMainLooper());
                        new Thread(() -> {
                            try {
                                File file = copy(picked);
                                main.post(() -> onResult.onResult(Activity.RESULT_OK,
                                        new Intent().setData(Uri.fromFile(file)).putExtra(EXTRA_FILE, file.getPath())));
                            } catch (IOException | RuntimeException e) {
                                main.post(() -> onResult.onResult(Activity.RESULT_CANCELED, null));
                            }
                        }).start();
                    });
            launcher[0].launch(pick);
        }

        private File copy(Uri picked) throws IOException {
            File dir = new File(activity.getCacheDir(), "propicker");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't create " + dir);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                    activity.getContentResolver().getType(picked));
            if (extension == null) extension = video ? "mp4" : "jpg";
            File file = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + "." + extension);
            try (InputStream in = activity.getContentResolver().openInputStream(picked);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("Can't read " + picked);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            }
            return file;
        }
    }
}
