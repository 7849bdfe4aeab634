/*
 * Stand-in for the Qihoo update library's HttpHelper: plain HTTP GET of a text, of a file (with
 * progress), and of the address a link finally redirects to. An empty address gives null.
 */
package com.qihoo.appstore.updatelib;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpHelper {

    private static final int TIMEOUT_MS = 15000;

    static String get(Context context, String url) throws IOException {
        if (url == null || url.length() == 0) {
            return null;
        }
        HttpURLConnection conn = open(url);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out, -1, null);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    static String get(Context context, String url, File file, ProgressListener listener) throws IOException {
        if (url == null || url.length() == 0) {
            return null;
        }
        HttpURLConnection conn = open(url);
        try {
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                copy(in, out, conn.getContentLength(), listener);
            } finally {
                out.close();
            }
            return file.getPath();
        } finally {
            conn.disconnect();
        }
    }

    static String getReslUrl(Context context, String url) throws IOException {
        if (url == null || url.length() == 0) {
            return url;
        }
        HttpURLConnection conn = open(url);
        try {
            conn.getResponseCode();
            return conn.getURL().toString();
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setInstanceFollowRedirects(true);
        return conn;
    }

    private static void copy(InputStream in, OutputStream out, long max, ProgressListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            if (listener != null && max > 0) {
                listener.onProgressChanged(done, max);
            }
        }
        in.close();
    }
}
