// Stand-in for RichContentEditText: an AppCompatEditText that accepts images (GIFs, stickers)
// committed by the keyboard and hands their content URI to a listener.
package com.gsconrad.richcontentedittext;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

public class RichContentEditText extends AppCompatEditText {

    public interface OnRichContentListener {
        void onRichContent(Uri contentUri, ClipDescription description);
    }

    private OnRichContentListener onRichContentListener;

    public RichContentEditText(Context context) {
        super(context);
    }

    public RichContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRichContentListener(OnRichContentListener listener) {
        onRichContentListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null || onRichContentListener == null) return connection;
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[] {"image/*"});
        return InputConnectionCompat.createWrapper(connection, outAttrs, (info, flags, opts) -> {
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    info.requestPermission();
                } catch (Exception e) {
                    return false;
                }
            }
            onRichContentListener.onRichContent(info.getContentUri(), info.getDescription());
            return true;
        });
    }
}
