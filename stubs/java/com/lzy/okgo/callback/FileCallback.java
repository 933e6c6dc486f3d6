// Stand-in for OkGo 3.x FileCallback: writes the reply body to a file and delivers that file.
package com.lzy.okgo.callback;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    /** Saves into the app's external files dir (or its cache dir), named after the URL. */
    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = destFileDir != null ? new File(destFileDir) : defaultDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        // The name comes only from the URL's last non-empty path segment, else "download"; OkGo's
        // own FileCallback first reads a Content-Disposition header.
        String name = destFileName != null ? destFileName : nameFromUrl(response);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("reply has no body");
        }
        // No downloadProgress is reported while copying, unlike OkGo's FileCallback.
        try (InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    @Override
    public abstract void onSuccess(Response<File> response);

    /** Logs the failure; subclasses add their own handling. */
    @Override
    public void onError(Response<File> response) {
        Log.w("OkGo", "download failed, code " + response.code(), response.getException());
    }

    private static File defaultDir() {
        Context context = OkGo.getInstance().getContext();
        if (context == null) {
            return new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getCacheDir();
    }

    private static String nameFromUrl(okhttp3.Response response) {
        List<String> segments = response.request().url().pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!segments.get(i).isEmpty()) {
                return segments.get(i);
            }
        }
        return "download";
    }
}
