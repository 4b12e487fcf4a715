// Stand-in for Glide, which no registry here serves in a form Maven can use. into() shows the
// placeholder, fetches and decodes the image on a background thread, then shows it on the main
// thread, or the error drawable when the fetch or decode fails.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Glide {
    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }

    public static class RequestManager {
        public RequestBuilder load(String url) {
            return new RequestBuilder(url);
        }
    }

    public static class RequestBuilder {
        private final String url;
        private int placeholderRes;
        private int errorRes;

        RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder placeholder(int resourceId) {
            placeholderRes = resourceId;
            return this;
        }

        public RequestBuilder error(int resourceId) {
            errorRes = resourceId;
            return this;
        }

        public void into(ImageView view) {
            if (placeholderRes != 0) view.setImageResource(placeholderRes);
            Handler main = new Handler(Looper.getMainLooper());
            Thread fetch = new Thread(() -> {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } catch (Exception e) {
                    // Falls through to the error drawable.
                }
                Bitmap result = bitmap;
                main.post(() -> {
                    if (result != null) view.setImageBitmap(result);
                    else if (errorRes != 0) view.setImageResource(errorRes);
                });
            }, "Glide");
            fetch.setDaemon(true);
            fetch.start();
        }
    }
}
