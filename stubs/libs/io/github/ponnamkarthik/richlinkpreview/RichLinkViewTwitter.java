// Stand-in for RichLinkPreview's RichLinkViewTwitter: a card showing a link's image, title,
// description and host. It is built in code (no layout resources); the image is fetched on a
// background thread.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RichLinkViewTwitter extends LinearLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView urlView;
    private MetaData meta;
    private boolean defaultClick = true;
    private RichLinkListener richLinkListener;

    public RichLinkViewTwitter(Context context) {
        this(context, null);
    }

    public RichLinkViewTwitter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        addView(titleView);
        descriptionView = new TextView(context);
        descriptionView.setMaxLines(3);
        addView(descriptionView);
        urlView = new TextView(context);
        urlView.setSingleLine(true);
        addView(urlView);
        setOnClickListener(v -> {
            if (meta == null) return;
            if (richLinkListener != null) {
                richLinkListener.onClicked(this, meta);
            } else if (defaultClick) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(meta.getUrl())));
            }
        });
    }

    /** Fetches the link's metadata, shows it and reports the outcome to the listener. */
    public void setLink(String url, ViewListener viewListener) {
        new RichPreview(new ResponseListener() {
            @Override
            public void onData(MetaData metaData) {
                setLinkFromMeta(metaData);
                viewListener.onSuccess(true);
            }

            @Override
            public void onError(Exception e) {
                viewListener.onError(e);
            }
        }).getPreview(url);
    }

    public void setLinkFromMeta(MetaData metaData) {
        meta = metaData;
        titleView.setText(metaData.getTitle());
        descriptionView.setText(metaData.getDescription());
        urlView.setText(Uri.parse(metaData.getUrl()).getHost());
        imageView.setImageDrawable(null);
        String imageUrl = metaData.getImageurl();
        imageView.setVisibility(imageUrl == null || imageUrl.isEmpty() ? GONE : VISIBLE);
        if (imageView.getVisibility() == GONE) return;
        Handler main = new Handler(Looper.getMainLooper());
        RichPreview.EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                main.post(() -> {
                    // The view may have been given another link meanwhile.
                    if (meta == metaData) imageView.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (meta == metaData) imageView.setVisibility(GONE);
                });
            }
        });
    }

    /** With the default click on (the default), a tap opens the link in a browser. */
    public void setDefaultClickListener(boolean isDefault) {
        defaultClick = isDefault;
    }

    public void setClickListener(RichLinkListener richLinkListener) {
        this.richLinkListener = richLinkListener;
    }

    public void setTitleVisibility(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDescriptionVisibility(boolean visible) {
        descriptionView.setVisibility(visible ? VISIBLE : GONE);
    }
}
