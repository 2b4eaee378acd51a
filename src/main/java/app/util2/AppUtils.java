/*
 * Collects app-wide helpers: a log-level switch, JPEG downscaling and saving of picked images,
 * AES/CBC encryption of a string to Base64, a circular reveal animation, Base64 bitmap decoding,
 * session clearing, date-format conversions and alert dialogs. The dialog helpers all inflate
 * R.layout.alert_dialog_layout, show or hide its title, image and buttons, and pass text through
 * TranslationHelper. The alert, no-internet and confirm dialogs hand the Dialog to a callback, so
 * the caller decides when it closes; the timed alert closes itself. Public static fields are
 * process-wide state, and clearUserSession resets cachedBitmap along with two preference files.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import callbacks.ConfirmCallback;
import dialog.DialogCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import model.vo.ImageSource;
import model.vo.LanguageItem;
import model.vo.LogType;

public class AppUtils {

    /**
     * Sends the message to the android.util.Log call that matches logType; a constant without a
     * case logs nothing, and a null logType throws NullPointerException at the switch.
     */
    public void log(LogType logType, String TAG, String message)
    {
        switch (logType)
        {
            case LOG_V:
                Log.v(TAG, message);
                break;
            case LOG_I:
                Log.i(TAG, message);
                break;
            case LOG_D:
                Log.d(TAG, message);
                break;
            case LOG_W:
                Log.w(TAG, message);
                break;
            case LOG_E:
                Log.e(TAG, message);
                break;
        }
    }

    /**
     * Public static collections shared by every caller for as long as the class stays loaded. They
     * use raw types, so the compiler does not check their element types.
     */
    public static Map loadedMap = new HashMap();
    public static Map pendingMap = new HashMap();
    public static List loadedList = new ArrayList();
    public static List pendingList = new ArrayList();
    public static String yesFlag = "YES";

    /**
     * Downscales the image at imagePath and writes it as a JPEG at quality 100. If the file does
     * not decode to a bitmap, the method returns without calling the callback. On an IOException
     * it only logs, so the callback fires only after a successful write.
     */
    public static void saveImage(ImageSource imageSource, String imagePath,  ImageSaveCallback imageLoadListner){
        Log.e("File Path" , imagePath +" " );

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
        if (bmp == null) {
            return;
        }
        int height = bmp.getHeight();
        int width = bmp.getWidth();
        // Only images with both sides over 800 shrink. A quarter-size result is used when both
        // sides stay above 800; otherwise the image is scaled so its shorter side is exactly 800.
        // For example, 4000x3000 becomes 1000x750; since 750 is at most 800, scale = 800/3000 and
        // the result is 1067x800.
        if(width>800 && height>800) {
            width = width/4;
            height = height/4;
            if(width<=800 || height<=800) {
                // The scale is taken from the original dimensions, not the quartered ones, which
                // keeps the aspect ratio.
                float scale = 800f / Math.min(bmp.getWidth(), bmp.getHeight());
                width = Math.round(bmp.getWidth() * scale);
                height = Math.round(bmp.getHeight() * scale);
            }
        }

        try {
            String savedFileName = "";

            Bitmap processedBitmap=null;
            File fContacts = null;
            FileOutputStream out = null;
            // A gallery pick gets a new timestamped file in the external Downloads folder, and any
            // file already using that name is deleted first. Any other source is rewritten in
            // place at imagePath, which replaces the original file.
            if(ImageSource.GALLERY == imageSource) {
                String timeStampForName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                savedFileName = "IMG_" + timeStampForName + ".jpg";
                String fileLocationPrefix = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS;
                File fileLocationPrefixFile = new File(fileLocationPrefix);
                if (!fileLocationPrefixFile.exists()) {
                    fileLocationPrefixFile.mkdirs();
                }
                fContacts = new File(fileLocationPrefixFile,savedFileName);
                if(fContacts.exists()) {
                    fContacts.delete();
                }
            }else {
                fContacts = new File(imagePath);
                savedFileName = fContacts.getName();
            }

            // Smaller images keep their size but are still decoded and re-encoded.
            processedBitmap   = Bitmap.createScaledBitmap(bmp, width, height, true);
            out = new FileOutputStream(fContacts);
            processedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            imageLoadListner.onImageSaved(fContacts.getAbsolutePath(), savedFileName);
        } catch (IOException e) {
            Log.e("ExceptionNNNN" , e.toString() +" " );
        }

    }

    /**
     * Works like saveImage, but the gallery file name has sequenceNo added after the timestamp.
     * Several images saved within the same second therefore get distinct names, such as
     * IMG_<stamp>3.jpg. A file that does not decode is skipped silently.
     */
    public static void saveIndexedImage(ImageSource imageSource, String imagePath, int sequenceNo,  ImageSaveCallback imageLoadListner){
        Log.e("File Path" , imagePath +" " );

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
        if(bmp!=null) {
            int height = bmp.getHeight();
            int width = bmp.getWidth();
            if (width > 800 && height > 800) {
                width = width / 4;
                height = height / 4;
                if (width <= 800 || height <= 800) {
                    float scale = 800f / Math.min(bmp.getWidth(), bmp.getHeight());
                    width = Math.round(bmp.getWidth() * scale);
                    height = Math.round(bmp.getHeight() * scale);
                }
            }

            try {
                String savedFileName = "";

                Bitmap processedBitmap = null;
                File fContacts = null;
                FileOutputStream out = null;
                if (ImageSource.GALLERY == imageSource) {
                    String timeStampForName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    savedFileName = "IMG_" + timeStampForName + String.valueOf(sequenceNo) + ".jpg";
                    String fileLocationPrefix = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS;
                    File fileLocationPrefixFile = new File(fileLocationPrefix);
                    if (!fileLocationPrefixFile.exists()) {
                        fileLocationPrefixFile.mkdirs();
                    }
                    fContacts = new File(fileLocationPrefixFile, savedFileName);
                    if (fContacts.exists()) {
                        fContacts.delete();
                    }
                } else {
                    fContacts = new File(imagePath);
                    savedFileName = fContacts.getName();
                }

                processedBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
                out = new FileOutputStream(fContacts);
                processedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                imageLoadListner.onImageSaved(fContacts.getAbsolutePath(), savedFileName);
            } catch (IOException e) {
                Log.e("ExceptionNNNN", e.toString() + " ");
            }
        }

    }


    /**
     * Does nothing when view is null, because Snackbar.make needs a view to find a parent layout.
     * length is a Snackbar duration constant or a time in milliseconds.
     */
    public static void showSnackbar(View view, String message, int length){
        if(view !=null) {
            Snackbar mSnackBar = Snackbar.make(view, message, length);
            mSnackBar.show();
        }

    }

    /**
     * Builds a 16-byte AES-128 key from the UTF-8 bytes of pw. Longer input is cut to 16 bytes,
     * and shorter input leaves the remaining bytes zero.
     */
    private static byte[] toKeyBytes(String pw) throws UnsupportedEncodingException {

        byte[] key = new byte[16]; // set the AES key length to 128 bits / 16 bytes

        byte[] passwordBytes = pw.getBytes("UTF-8"); // convert to byte array

        System.arraycopy(passwordBytes, 0, key, 0, Math.min(passwordBytes.length, key.length));

        return key;
    }
    /**
     * Encrypts the whole message in one doFinal call with PKCS5 padding, so the output length is
     * the next multiple of 16 above the input length. For example, a 5-byte message gives 16 bytes
     * and a 16-byte message gives 32. ivBytes must be 16 bytes long, or init throws.
     */
    private static byte[] encryptAes(byte[] message, byte[] keyBytes, byte[] ivBytes) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");

        cipher.init(Cipher.ENCRYPT_MODE, newKey, new IvParameterSpec(ivBytes));
        return cipher.doFinal(message);
    }


    // Returns "0" when encryption fails
    public static String encryptString(String key) {

        try {
            byte[] message = key.getBytes("UTF-8");

            // The same fixed passphrase is used on every call, so equal inputs always produce
            // equal Base64 output.
            String passphraseOrPin = "AES_KEY_PLACEHOLDER";

            byte[] keyBytes = toKeyBytes(passphraseOrPin);

            byte[] keyBytesIV = keyBytes;

            final byte[] encryptedBytes = encryptAes(message, keyBytes, keyBytesIV); // send key in both key , iv

            // Base64.DEFAULT output includes line breaks, so callers comparing or sending the
            // result get the text with them.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT); // encode it to base 64
        }catch (Exception e){

        }
        return "0";
    }

    /**
     * The reveal_view inside aboutPage must already be laid out, because its width and height set
     * the centre and radius. A view with zero size animates nothing. The dialog is used only when
     * hiding, where it is dismissed after the shrink finishes.
     */
    public static void animateReveal(final View aboutPage, boolean isRevel, final AlertDialog dialog) {
        final View reveal = aboutPage.findViewById(R.id.reveal_view);
        int cx = reveal.getWidth();
        int cy = reveal.getHeight();

        int x = cx / 2;
        int y = cy / 2;

        // The radius is the half-diagonal, so the circle reaches the corners from the centre. For
        // a 400x300 view: 160000/4 + 90000/4 = 62500, and sqrt gives 250. Integer division happens
        // before the square root.
        float finalRadius = (float)Math.sqrt((cx * cx) / 4 + (cy * cy) / 4);
        Animator circularReveal = null;
        if (isRevel) {
            circularReveal = ViewAnimationUtils.createCircularReveal(reveal, x, y, 0, finalRadius);
              // set visible before starting animation
            reveal.setVisibility(View.VISIBLE);
        } else {
            // When hiding, the view stays visible until the shrink ends, so the listener hides it
            // and dismisses the dialog only after the animation finishes.
            circularReveal = ViewAnimationUtils.createCircularReveal(reveal, x, y, finalRadius, 0);
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    reveal.setVisibility(View.INVISIBLE); // set invisible on when animation ends
                }
            });
        }

        circularReveal.start();
    }

    /**
     * Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw IllegalArgumentException,
     * while bytes that are not an image make decodeByteArray return null.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {

        byte[] decodedBytes = Base64.decode(
                base64
                ,0);

        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * A bitmap shared by the whole process; clearUserSession sets it back to null.
     */
    public static Bitmap cachedBitmap = null;

    /**
     * Returns a new list holding a single English entry on each call.
     */
    public List getLanguages(){
        List languages = new ArrayList();
        languages.add(new LanguageItem("en", "English(United State)"));
        return languages;
    }
    /**
     * Clears both preference files with apply, which updates memory at once and writes to disk in
     * the background. A read right after this call therefore already sees empty preferences.
     */
    public void clearUserSession(Context context){
        cachedBitmap = null;

        SharedPreferences userPrefs = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor userEdit = userPrefs.edit();
        userEdit.clear();
        userEdit.apply();

        SharedPreferences userCurrentSchool = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        SharedPreferences.Editor userCurrentSchoolEdit = userCurrentSchool.edit();
        userCurrentSchoolEdit.clear();
        userCurrentSchoolEdit.apply();
    };
    /**
     * A LinkedHashMap keeps insertion order, so callers iterating it see Theory before Compulsory.
     * It maps each label to its id string.
     */
    public static LinkedHashMap getExamTypes(){
        LinkedHashMap examTypes = new LinkedHashMap<String, String>();
        examTypes.put("Theory", "1");
        examTypes.put("Compulsory", "2");
        return examTypes;
    }

    /**
     * Converts HTML to plain text. The flag-taking overload exists from API 24, and older versions
     * fall back to the one-argument form. Both use legacy parsing, and a null html is not handled.
     */
    public static String stripHtml(String html) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {

            return Html.fromHtml(html).toString();
        }
    }

    public static boolean isValidEmail(String target) {
        final Pattern EMAIL_ADDRESS_PATTERN = Pattern
                .compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        return EMAIL_ADDRESS_PATTERN.matcher(target).matches();
    }

    /**
     * The dialog can be cancelled by the user, and the countdown dismisses it either way. The
     * status icon fades from opaque to clear and back over one second each way, for as long as the
     * dialog is shown.
     */
    public static void showTimedAlert(Context context, String message, boolean iserror){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_dialog_layout);
        TranslationHelper translationHelper = new  TranslationHelper(context, null);
        ImageView statusImageView = (ImageView) dialog.findViewById(R.id.img_success);
        TextView msgTextView = (TextView) dialog.findViewById(R.id.error_message);
        // The raw message is shown first, and translateText then replaces it with the translation
        // for the view.
        msgTextView.setText(message);
        translationHelper.translateText(message, msgTextView);
        if(iserror){
            statusImageView.setImageResource(R.drawable.ic_error);
        }else {
            statusImageView.setImageResource(R.drawable.ic_success);
        }


        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        statusImageView.startAnimation(animation);
        // dismiss the alert automatically after three seconds
        new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }


            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }.start();

        dialog.show();
    }
    /**
     * The dialog cannot be cancelled, and the OK button only calls callback.onAction, so the
     * callback must dismiss the dialog or it stays on screen. A null title throws at equals, and
     * an empty title hides the title view.
     */
    public static void showAlertDialog(Context context, String title, String message, boolean iserror, DialogCallback callback ){
        TranslationHelper translationHelper = new  TranslationHelper(context, null);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_layout);
        // Setting the window animation before show makes the DialogAnimation style apply to both
        // opening and closing.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView statusImageView = (ImageView) dialog.findViewById(R.id.img_success);
        TextView titleMessageView = (TextView) dialog.findViewById(R.id.error_title);
        TextView msgTextView = (TextView) dialog.findViewById(R.id.error_message);
        LinearLayout buttonPanel = (LinearLayout)dialog.findViewById(R.id.ll_button_view);
        buttonPanel.setGravity(Gravity.CENTER);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        titleMessageView.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.VISIBLE);
        if(title.equals("")){
            titleMessageView.setVisibility(View.GONE);
        }
        translationHelper.translateText(message, msgTextView);
        translationHelper.translateText(title, titleMessageView);
        translationHelper.translateText(context.getResources().getString(R.string.yes), btnOk);
        if(iserror){
            statusImageView.setImageResource(R.drawable.ic_error);
        }else {
            statusImageView.setImageResource(R.drawable.ic_success);
        }


        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        statusImageView.startAnimation(animation);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction(dialog);
            }

        });
        dialog.show();
    }

    /**
     * Matches showAlertDialog but always shows the title and a fixed no_internet icon, and it sets
     * no window animation. As there, only the callback passed in can close the dialog.
     */
    public static void showNoInternetDialog(Context context, String title, String message, boolean iserror, DialogCallback callback ){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_layout);
        TranslationHelper translationHelper = new  TranslationHelper(context, null);
        ImageView statusImageView = (ImageView) dialog.findViewById(R.id.img_success);
        TextView titleMessageView = (TextView) dialog.findViewById(R.id.error_title);
        TextView msgTextView = (TextView) dialog.findViewById(R.id.error_message);
        LinearLayout buttonPanel = (LinearLayout)dialog.findViewById(R.id.ll_button_view);
        buttonPanel.setGravity(Gravity.CENTER);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        titleMessageView.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.VISIBLE);

        translationHelper.translateText(message, msgTextView);
        translationHelper.translateText(title, titleMessageView);
        translationHelper.translateText(context.getResources().getString(R.string.yes), btnOk);
        statusImageView.setImageResource(R.drawable.no_internet);


        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        statusImageView.startAnimation(animation);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction(dialog);
            }

        });
        dialog.show();
    }
    /**
     * Shows a fixed holiday-date question with yes and no buttons and no title or icon. The dialog
     * cannot be cancelled, so it closes only when onConfirmResult dismisses it.
     */
    public static void showConfirmDialog(Context context, ConfirmCallback callback ){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TranslationHelper translationHelper = new  TranslationHelper(context, null);
        ImageView statusImageView = (ImageView) dialog.findViewById(R.id.img_success);
        TextView titleMessageView = (TextView) dialog.findViewById(R.id.error_title);
        TextView msgTextView = (TextView) dialog.findViewById(R.id.error_message);
        Button yesBtn = (Button) dialog.findViewById(R.id.btn_ok);
        Button noBtn = (Button) dialog.findViewById(R.id.btn_cancel);
        // The buttons first get the local resource text, and translateText then overwrites it with
        // the translation.
        yesBtn.setText(context.getString(R.string.yes));
        noBtn.setText(context.getString(R.string.no));
        translationHelper.translateText(context.getResources().getString(R.string.select_date_is_holiday), msgTextView);
        translationHelper.translateText(context.getResources().getString(R.string.yes), yesBtn);
        translationHelper.translateText(context.getResources().getString(R.string.no), noBtn);
        titleMessageView.setVisibility(View.GONE);
        yesBtn.setVisibility(View.VISIBLE);
        noBtn.setVisibility(View.VISIBLE);

        statusImageView.setVisibility(View.GONE);


        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // The status image is already GONE, so this fade runs on a view that is never shown.
        statusImageView.startAnimation(animation);

        // "yes" reports false, "no" reports true
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirmResult(dialog, false);
            }

        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirmResult(dialog, true);
            }

        });
        dialog.show();
    }

    /**
     * Receives the absolute path of the written JPEG and its bare file name, in that order, and is
     * called only after a successful write.
     */
    public interface ImageSaveCallback{
        public void onImageSaved(String PP, String PN);
    }

    /**
     * Parses yyyy-MM-dd and returns null when the text does not parse. SimpleDateFormat is lenient
     * by default, so out-of-range fields roll over instead of failing, and text after the date is
     * ignored.
     */
    public Date parseIsoDate(String dateString){
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = formatter.parse(dateString);
        }catch (ParseException exception){
            return date;
        }
        return date;

    }
    /**
     * Reformats dd-MM-yyyy as yyyy-MM-dd, returning an empty string when parsing fails. A new
     * formatter is made on every call, so no SimpleDateFormat instance is shared between threads.
     */
    public String convertToIsoDate(String dateString){
        Date date = null;
        String newDateString = "";
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date = formatter.parse(dateString);
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            newDateString = formatter1.format(date);
        }catch (ParseException exception){
            exception.printStackTrace();
            return newDateString;
        }
        return newDateString;
    }
    /**
     * Reformats dd/MM/yyyy as dd-MM-yyyy, with an empty string on failure. This is the input
     * format toDisplayDate produces.
     */
    public String convertSlashToDash(String dateString){
        Date date = null;
        String newDateString = "";
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            date = formatter.parse(dateString);
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy");
            newDateString = formatter1.format(date);
        }catch (ParseException exception){
            exception.printStackTrace();
            return newDateString;
        }
        return newDateString;
    }
    /**
     * The server's yyyy-MM-dd date as dd-MM-yyyy, the form the date fields show; "" if it does
     * not parse.
     */
    public String toDisplayDate(String dateString){
        String newDateString = "";
        try {
            // parse(String) reads only as much text as the pattern needs, so a value such as a
            // date followed by a time still yields the date part.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
            newDateString = new SimpleDateFormat("dd-MM-yyyy").format(date);
        }catch (ParseException exception){
            exception.printStackTrace();
        }
        return newDateString;
    }
}
