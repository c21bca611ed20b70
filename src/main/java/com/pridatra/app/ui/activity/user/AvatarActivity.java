/*
 * Lets the user replace their avatar. A bottom sheet sends the user either to the camera or to the
 * gallery. The result is written to a file in the cache, uploaded, and the returned URL is then
 * saved to the profile. The flow runs showSheet, then onActivityResult, then uploadAvatar, then
 * updateAvatar. The progress dialog opened before the upload stays visible across both network
 * calls. Once the server accepts the change, the cached user is updated, a UserEvent is broadcast
 * and the screen closes.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.dialog.SheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 修改头像
 */
public class AvatarActivity extends BaseActivity {

    /**
     * These codes tell the two sources apart in onActivityResult; only the camera code is checked
     * there, so any other code takes the stream-copy branch.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    @Override
    public int getLayout() {
        return R.layout.activity_avatar;
    }

    @Override
    public void initViewAndData() {
        ((TextView) findViewById(R.id.tv_left)).setText("头像");
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // Skipped when no user is cached, leaving whatever the layout shows; the default head
            // drawable is passed to the image loader with the avatar URL.
            GlideImgManager.loadImage(this, user.getAvatar(), (ImageView) findViewById(R.id.iv_avatar), R.drawable.ic_default_head);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSheet();
            }
        });
    }

    private void showSheet() {
        // The list order sets the meaning of the positions: position 0 opens the camera, and any
        // other position opens the gallery.
        SheetDialog dialog = new SheetDialog(Arrays.asList("拍照", "从相册选择"));
        dialog.setOnItemClickListener(new SheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // A capture intent without an output URI returns only a small bitmap in the
                    // "data" extra, which is what the camera branch below reads.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no intent ends here with nothing written or uploaded.
        if (resultCode != RESULT_OK || data == null) return;
        // The file name is fixed, so each new pick overwrites the previous file in the app cache.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The camera result is compressed to JPEG at quality 100; a gallery pick is instead
            // copied byte for byte from its content URI in 8192-byte chunks.
            if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    for (int len; (len = in.read(buffer)) > 0; ) out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            // On a read or write error the upload is skipped; try-with-resources has already
            // closed the streams.
            ToastUtils.show("图片读取失败");
            return;
        }
        // Called only after the output stream is closed, so the uploaded file is complete.
        uploadAvatar(file.getPath());
    }

    private void uploadAvatar(String path) {
        // Started here and stopped either by this call's onError or by updateAvatar's onFinish.
        // The empty onFinish below keeps it visible between the two requests.
        ProgressDialog.start();
        UserRepository.getInstance().uploadImage(path).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(ApiException e) {
                ProgressDialog.stop();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String url) {
                // The upload's result string is the URL handed on to the profile update.
                updateAvatar(url);
            }
        });
    }

    private void updateAvatar(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("avatar", url);
        UserRepository.getInstance().updateProfile(params).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
            @Override
            public void onFinish() {
                // Closes the dialog opened in uploadAvatar, whether the update succeeds or fails.
                ProgressDialog.stop();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // The local copy changes only after the server accepts the update; with no cached
                // user nothing is saved, no event is posted and the screen stays open.
                User user = UserManager.getInstance().getUser();
                if (user == null) return;
                user.setAvatar(url);
                UserManager.getInstance().setUser(user);
                // Other screens listening for UserEvent can reload the changed avatar.
                EventBus.getDefault().post(new UserEvent());
                ToastUtils.show("修改成功");
                finish();
            }
        });
    }
}
