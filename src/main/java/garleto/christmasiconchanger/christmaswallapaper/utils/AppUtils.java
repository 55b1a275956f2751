/*
 * Static helpers shared across the app: asset listing and bitmap loading, dp conversion, toasts,
 * keyboard toggling, random strings, and system property and network checks. It also holds
 * process-wide selection state and clears the static models held by several widget screens. The
 * asset listers prefix each name with its folder, so results can be passed straight to
 * AssetManager.open, as loadAssetBitmap does.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import garleto.christmasiconchanger.christmaswallapaper.activitys.AddClockWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.AddCountDownWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.BatteryWidgetActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.CalendarWidgetsListActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.QuotesWidgetsListActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

public abstract class AppUtils {
    public static String BACKGROUND_TYPE = "BACKGROUNBD";
    public static String FRAME_TYPE = "FRAME";
    public static String GLOW_TYPE = "GLOW";
    public static String NONE_TYPE = "NONE";
    public static String SHAPE_TYPE = "SHAPE";
    public static String STICKER_TYPE = "STICKER";
    /**
     * Static and mutable, so every screen in the process shares the same selection until it is
     * overwritten.
     */
    public static ImageItem selectedImage = null;
    public static ArrayList selectedItems = new ArrayList<>();

    
    /**
     * Nulls the static current models of the clock, calendar, battery, countdown and quotes widget
     * screens, so the next visit to them starts with no previous selection.
     */
    public static void resetActivityInstances() {
        AddClockWidgetsActivity.currentModel = null;
        CalendarWidgetsListActivity.currentModel = null;
        BatteryWidgetActivity.defaultModel = null;
        AddCountDownWidgetsActivity.currentModel = null;
        QuotesWidgetsListActivity.selectedQuote = null;
    }

    /**
     * Returns full asset paths under path, ordered by the integer before the first dot of each
     * file name rather than alphabetically. Every entry must be named like "12.png"; if the
     * leading part of a name isn't an integer, Integer.valueOf throws NumberFormatException during
     * the sort.
     */
    public static String[] listSortedAssets(String path, Context context) {
        String[] arr = null;
        try {
            arr = context.getAssets().list(path);

        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < arr.length; i++) {
            arr[i] = path + "/" + arr[i];
        }

        Arrays.sort(arr, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Only the file name is compared: "frames/10.png" becomes "10.png", then "10". So
                // 2.png sorts before 10.png, where plain string order would put 10 first.
                o1 = o1.substring(o1.lastIndexOf("/") + 1);
                o2 = o2.substring(o2.lastIndexOf("/") + 1);
                String[] numVal1 = o1.split("\\.");
                String[] numVal2 = o2.split("\\.");

                return Integer.compare(Integer.valueOf(numVal1[0]), Integer.valueOf(numVal2[0]));
            }
        });

        return arr;
    }

    /**
     * Prefixes names the same way as listSortedAssets but keeps the AssetManager's order, so names
     * need not be numeric; each path is also logged.
     */
    public static String[] listAssetPaths(String dirName, Context context) {
        String[] arr = null;
        try {
            arr = context.getAssets().list(dirName);

        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < arr.length; i++) {
            arr[i] = dirName + "/" + arr[i];
            Log.e("GetNamesFromAssert", "GetNamesFromAssert: " + arr[i]);
        }
        return arr;
    }

    /**
     * Copies the numerically sorted paths into a raw ArrayList, keeping their order.
     */
    public static ArrayList getSortedAssetList(String path, Context context) {
        ArrayList assetsList = new ArrayList();
        String[] arr = listSortedAssets(path, context);

        for (String s : arr) {
            assetsList.add(s);
            Log.e("ListOfAssert", "ListOfAssert: " + arr.toString());
        }

        return assetsList;
    }

    /**
     * Unsorted counterpart of getSortedAssetList.
     */
    public static ArrayList getAssetList(String path, Context context) {
        ArrayList assetsList = new ArrayList();
        String[] arr = listAssetPaths(path, context);

        for (String s : arr) {
            assetsList.add(s);
            Log.e("ListOfAssert", "ListOfAssert: " + arr.toString());
        }

        return assetsList;
    }

    /**
     * Toggles the soft keyboard: shows it, forced, when it is hidden, and hides it when it is
     * shown.
     */
    public static void toggleKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Multiplies by display density without rounding: 16dp at density 2.0 gives 32.0px, and at 1.5
     * gives 24.0px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return valueInDp * scale;
    }

    public static Bitmap loadAssetBitmap(Context context, String imagePath) {
        AssetManager assetManager = context.getAssets();
        Bitmap croppedImage = null;
        try {
            // Returns null on a missing file or undecodable data.
            InputStream istr = assetManager.open(imagePath);
            croppedImage = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }
        return croppedImage;
    }

    /**
     * Builds a string of lengthOfString characters drawn uniformly from the 52 ASCII letters. A
     * length of 0 gives an empty string, and a negative length makes the StringBuilder constructor
     * throw.
     */
    public static String randomLetters(int lengthOfString) {
        Random rand = new Random();
        StringBuilder builder = new StringBuilder(lengthOfString);
        String valid = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

        for (int i = 0; i < lengthOfString; ++i) {
            builder.append(valid.charAt(rand.nextInt(valid.length())));
        }
        return builder.toString();
    }

    /**
     * Runs the getprop shell command and returns the first line of its output. Returns null if
     * starting the process or reading fails, and readLine also yields null when the command prints
     * nothing.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * A non-empty MIUI version property marks a MIUI device; TextUtils.isEmpty treats null and ""
     * alike as absent.
     */
    public static boolean isMiuiDevice() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * True only when the active network is connected and the system has marked it VALIDATED,
     * meaning a connectivity check actually reached the internet. A connected network behind a
     * captive portal therefore still gives false.
     */
    public static boolean hasInternetConnection(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean hasInternet = false;
        if (activeNetworkInfo != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                hasInternet = true;
            }
        }

        return hasInternet;
    }
}
