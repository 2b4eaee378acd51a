package viewImpl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melmetra.des_atcovation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera (image_picker_option 0) or picks one from the gallery (1), cuts
 * it to the aspect ratio asked for (lock_aspect_ratio, aspect_ratio_x, aspect_ratio_Y) and, when
 * set_bitmap_max_width_height is set, shrinks it to fit max_width x max_height. The result is a
 * JPEG in the cache directory, returned as a file Uri in the "path" extra; a cancelled or failed
 * pick returns RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Told which source the user chose in showImagePickerOptions.
     */
    public interface ImagePickerCallback {
        void onCameraSelected();

        void onGallerySelected();
    }

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * Asks the user for the image source: camera or gallery.
     */
    public static void showImagePickerOptions(Context context, ImagePickerCallback callback) {
        String[] sources = {context.getString(R.string.take_photo), context.getString(R.string.choose_from_gallery)};
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.title_add_photo))
                .setItems(sources, (dialog, which) -> {
                    if (which == 0) {
                        callback.onCameraSelected();
                    } else {
                        callback.onGallerySelected();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getIntExtra("image_picker_option", 0) == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                bitmap = readBitmap(data.getData());
            }
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent options = getIntent();
        if (options.getBooleanExtra("lock_aspect_ratio", false)) {
            bitmap = cropToRatio(bitmap, options.getIntExtra("aspect_ratio_x", 1), options.getIntExtra("aspect_ratio_Y", 1));
        }
        if (options.getBooleanExtra("set_bitmap_max_width_height", false)) {
            bitmap = fitInside(bitmap, options.getIntExtra("max_width", bitmap.getWidth()), options.getIntExtra("max_height", bitmap.getHeight()));
        }
        try {
            File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra("path", Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap readBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Cuts the largest centred part with the ratio x:y, e.g. 5:3 from a 1000x1000 picture gives
     * 1000x600.
     */
    private static Bitmap cropToRatio(Bitmap bitmap, int x, int y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = width * y / x;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * x / y;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /**
     * Shrinks, keeping the proportions, until both sides fit; a picture already inside is kept.
     */
    private static Bitmap fitInside(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
