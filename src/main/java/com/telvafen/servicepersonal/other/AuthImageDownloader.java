/*
 * Lets the image loader fetch network images through the OkHttpClient held by OkHttpUtils, so
 * image requests share that client's configuration. A failed status becomes an IOException, and a
 * successful body comes back as a buffered stream tagged with its length.
 */
package com.telvafen.servicepersonal.other;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络图片经应用的OkHttpClient下载，与接口请求共用登录会话（Cookie）和超时设置
 */
public class AuthImageDownloader extends BaseImageDownloader {

    public AuthImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        Request request = new Request.Builder().url(imageUri).build();
        Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
        // Any status outside 200..299 closes the response and throws, so the loader reports the
        // image as failed.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Image request failed with response code " + response.code());
        }
        // contentLength is -1 when the server sends no length, and that value is passed on
        // unchanged.
        return new ContentLengthInputStream(new BufferedInputStream(response.body().byteStream(), BUFFER_SIZE),
                (int) response.body().contentLength());
    }
}
