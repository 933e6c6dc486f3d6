/*
 * Shows an update dialog with the release notes. On confirm it downloads the package through
 * OkgoUtils into the app's files folder and opens the system installer on it. The button is
 * disabled while the download runs and is enabled again on failure. With enforce 1 the dialog
 * offers no way out, and after the download its button becomes an install button so installing can
 * be retried. With any other value the dialog closes once the download succeeds.
 */
package com.dorlaria.comehome.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.R;

import java.io.File;

/**
 * The update dialog: shows what is new, downloads the new package into the app's files and hands
 * it to the installer. With enforce 1 it can't be put off: no cancel button, back and a touch
 * outside do nothing, and it stays up after the download to install again.
 */
public class UpVersion {

    private final Activity activity;
    private final String downloadurl;
    private final String content;
    private final int enforce;

    public UpVersion(Activity activity, String downloadurl, String content, int enforce) {
        this.activity = activity;
        this.downloadurl = downloadurl;
        this.content = content;
        this.enforce = enforce;
    }

    public void openDailog() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_up_version, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView btnCancel = view.findViewById(R.id.btn_quxiao);
        TextView btnUpdate = view.findViewById(R.id.btn_queding);
        tvContent.setText(content);
        // Not cancelable when enforced, so back and a touch outside leave the dialog up.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog)
                .setView(view)
                .setCancelable(enforce != 1)
                .create();
        if (enforce == 1) {
            btnCancel.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocked until the download ends, so repeated taps can't start a second download.
                btnUpdate.setClickable(false);
                btnUpdate.setText("正在下载...");
                download(dialog, btnUpdate);
            }
        });
        dialog.show();
    }

    private void download(final AlertDialog dialog, final TextView btnUpdate) {
        // both folders are shared through the FileProvider (res/xml/file_paths.xml)
        File dir = activity.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage isn't available; internal files are
        // used then.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        OkgoUtils.downLoad(downloadurl, new FileCallback(dir.getAbsolutePath(), "comehome.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                // The screen is gone, so its dialog and button are left untouched.
                if (activity.isFinishing()) {
                    return;
                }
                final File apk = response.body();
                ToastUtils.showToast("下载完成");
                if (enforce != 1) {
                    dialog.dismiss();
                } else {
                    // The dialog stays up, so its button is rewired to start the installer again
                    // on the same file.
                    btnUpdate.setText("立即安装");
                    btnUpdate.setClickable(true);
                    btnUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            install(apk);
                        }
                    });
                }
                // Both branches go on to the installer right away.
                install(apk);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (activity.isFinishing()) {
                    return;
                }
                ToastUtils.showToast("下载失败");
                // Enabled again so the user can retry the download.
                btnUpdate.setClickable(true);
                btnUpdate.setText("立即更新");
            }
        });
    }

    private void install(File apk) {
        // The authority, package name plus ".fileprovider", has to match the app's declared
        // provider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
