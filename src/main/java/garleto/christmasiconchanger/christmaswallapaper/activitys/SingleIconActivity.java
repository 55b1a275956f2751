/*
 * Builds a home-screen shortcut that launches a chosen installed app with a custom icon and label.
 * The icon is either a bitmap passed in the intent or the asset image centred in a carousel. The
 * user picks the app in AppPickerDialog, may edit the label, then taps confirm. confirmSelection
 * validates and calls requestShortcut and addShortcut. On API 26+ addShortcut asks ShortcutManager
 * to pin and waits for the "test_action" confirmation through pinReceiver; below that it
 * broadcasts the legacy INSTALL_SHORTCUT intent. attemptCount and a confirmation flag stored in
 * PrefranceData decide when MIUI devices are offered the app's settings page.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThemeSearchBinding;
import adapters.ImageGridAdapter;
import dialogs.AppPickerDialog;
import dialogs.ListSheetDialog;
import transformers.ScaleTransformer;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;
import garleto.christmasiconchanger.christmaswallapaper.discretescrollview.DiscreteScrollView;
import garleto.christmasiconchanger.christmaswallapaper.utils.AICShortCutClass;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.PrefranceData;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.ArrayList;

public class SingleIconActivity extends AppCompatActivity implements View.OnClickListener, DiscreteScrollView.ScrollStateListener, DiscreteScrollView.ItemChangedListener {
    /**
     * Null until the picker returns an app; confirmSelection, requestShortcut and the label row
     * all depend on it.
     */
    ResolveInfo selectedApp;
    PackageManager packageManager;
    /**
     * Asset names indexed by carousel position; filled only when not coming from the customize
     * flow.
     */
    ArrayList iconAssets = new ArrayList();
    /**
     * Decoded from the intent in onCreate, or loaded from the centred asset at confirm time;
     * addShortcut uses whichever was set last.
     */
    Bitmap iconBitmap;
    ThemeSearchBinding binding;
    PrefranceData prefs;
    /**
     * At most one registered receiver at a time; null when none is waiting.
     */
    BroadcastReceiver pinReceiver;
    /**
     * Raised on every confirm tap but lowered by confirmSelection when validation fails, so it
     * nets the taps that passed validation. An empty-label tap goes 0 → -1 → 0.
     */
    int attemptCount = 0;
    Boolean miUiPermission =false, fromCustomize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        packageManager = getPackageManager();
        AdManager.showNativeAd(this, this,binding.frameLayout, true);
        prefs = new PrefranceData(SingleIconActivity.this);
        // Defaults to true when the extra is absent. In that case the "image" extra must hold
        // encoded image bytes, since a null array would throw on .length.
        fromCustomize = getIntent().getBooleanExtra("from_customize", true);
        miUiPermission = prefs.getMiUiInstallPermission();
        binding.image2.setOnClickListener(this);
        binding.image4.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(binding.image1);
        ViewPressAnimationKt.applyPressEffect(binding.image2);
        ViewPressAnimationKt.applyPressEffect(binding.image4);
        ViewPressAnimationKt.applyPressEffect(binding.row2);
        if (fromCustomize) {
            binding.carousel.setVisibility(View.GONE);
            binding.image3.setVisibility(View.VISIBLE);
            byte[] byteArray = this.getIntent().getByteArrayExtra("image");
            // decodeByteArray returns null if the bytes cannot be decoded.
            iconBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            binding.image3.setImageBitmap(iconBitmap);
        } else {
            binding.carousel.setVisibility(View.VISIBLE);
            binding.image3.setVisibility(View.GONE);
            // The carousel starts on the third asset, and side items shrink to 70% scale.
            iconAssets = AppUtils.getAssetList("readymadeicon", this);
            binding.carousel.setSlideOnFling(true);
            binding.carousel.setAdapter(new ImageGridAdapter(iconAssets));
            binding.carousel.addScrollStateListener(this);
            binding.carousel.addItemChangedListener(this);
            binding.carousel.scrollToPosition(2);
            binding.carousel.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.7f).build());
        }
        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("current_pos", "onClick: "+binding.carousel.getCurrentItem() );
                // Refreshes the stored confirmation flag, then treats the first counted attempt as
                // permitted when no confirmation has been stored yet.
                miUiPermission = prefs.getMiUiInstallPermission();
                if(!miUiPermission)
                    miUiPermission = attemptCount<1;

                // Validation runs before the MIUI check, so the settings dialog can appear only
                // from the second valid tap. On the first valid tap attemptCount is 0, so there is
                // no dialog and it becomes 1; on the next valid tap it is 1, and the dialog shows
                // if no pin confirmation was stored.
                confirmSelection();
                if (AppUtils.isMiuiDevice()) {
                    if (attemptCount >= 1) {
                        if (!prefs.getMiUiInstallPermission() && !prefs.getMiUiInstallPermission()) {
                            ListSheetDialog dialog = new ListSheetDialog(SingleIconActivity.this);
                            dialog.setOnConfirmListener(new ListSheetDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    // Opens this app's system details page; returning from it
                                    // (request 5050) closes this screen in onActivityResult.
                                    startActivityForResult(intent, 5050);

                                }
                            });
                            dialog.show();
                        }
                    }
                }
                attemptCount++;
            }
        });
        // The label stays uneditable until an app is chosen and its row is tapped.
        binding.searchInput.setEnabled(false);
        binding.row2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enables and focuses the label field, toggles the keyboard and puts the cursor
                // after the existing text; without a chosen app only a toast is shown.
                if (selectedApp != null) {
                    Log.e("selectedApp", "---onClick----: " + selectedApp);
                    binding.searchInput.setEnabled(true);
                    binding.searchInput.setCursorVisible(true);
                    binding.searchInput.requestFocus();
                    binding.searchInput.setFocusable(true);
                    binding.searchInput.setFocusableInTouchMode(true);
                    AppUtils.toggleKeyboard(SingleIconActivity.this, binding.searchInput);
                    binding.searchInput.setSelection(binding.searchInput.getText().length());
                } else
                    Toast.makeText(SingleIconActivity.this, "Please select app", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onScrollChanged(float scrollPosition, int currentIndex, int newIndex, ImageGridAdapter.ImageViewHolder currentHolder, ImageGridAdapter.ImageViewHolder newCurrent) {
    }
    /**
     * The handle* callbacks cast generic holders to ImageViewHolder and forward them to the typed
     * hooks, relying on the carousel adapter set in onCreate; any other holder type would throw
     * ClassCastException.
     */
    @Override
    public void handleItemChanged(RecyclerView.ViewHolder holder, int adapterPosition) {
        onItemChanged((ImageGridAdapter.ImageViewHolder) holder,adapterPosition);
    }
    public void onItemChanged(ImageGridAdapter.ImageViewHolder holder, int adapterPosition) {
    }
    @Override
    public void handleItemClicked(RecyclerView.ViewHolder holder, int adapterPosition) {
        onItemClicked((ImageGridAdapter.ImageViewHolder)holder,adapterPosition);
    }
    public void onItemClicked(ImageGridAdapter.ImageViewHolder holder, int adapterPosition) {
    }
    @Override
    public void handleItemSetup(RecyclerView.ViewHolder holder, int adapterPosition) {
        onItemSetup((ImageGridAdapter.ImageViewHolder)holder,adapterPosition);
    }
    @Override
    public void handleScroll(float scrollPosition, int currentIndex, int newIndex, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {
        onScrollChanged(scrollPosition,currentIndex,newIndex,(ImageGridAdapter.ImageViewHolder) currentHolder,(ImageGridAdapter.ImageViewHolder) newCurrent);
    }

    public void onItemSetup(ImageGridAdapter.ImageViewHolder holder, int adapterPosition) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5050) {
            onBackPressed();
        }
    }

    /**
     * The asset bitmap is read here rather than on scroll, so the icon is whichever carousel item
     * is centred at the moment confirm is tapped.
     */
    public void confirmSelection() {
        if (selectedApp != null) {
            if (binding.searchInput.getText().length() > 0) {
                if (!fromCustomize) {
                    iconBitmap = AppUtils.loadAssetBitmap(SingleIconActivity.this, (String) iconAssets.get(binding.carousel.getCurrentItem()));
                }
                requestShortcut();
            } else {
                attemptCount--;
                Toast.makeText(SingleIconActivity.this, "Please add app name", Toast.LENGTH_SHORT).show();
            }
        } else {
            attemptCount--;
            Toast.makeText(SingleIconActivity.this, "Please select app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Disables the label field and hides its cursor before leaving.
        binding.searchInput.setEnabled(false);
        binding.searchInput.setCursorVisible(false);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops a receiver whose pin request was never answered.
        if (pinReceiver != null) unregisterReceiver(pinReceiver);
        super.onDestroy();
    }

    /**
     * Only reached from the API 26+ branch of addShortcut, so builder is non-null by the time it
     * is used. The icon is stretched to 250×250 without keeping its aspect ratio, and each
     * shortcut gets a fresh five-letter random id.
     */
    private void createPinnedShortcut(Intent shortcutIntent, String title, Bitmap icon) {

        Bitmap shownIcon = Bitmap.createScaledBitmap(icon, 250, 250, true);

        // The launcher fires this implicit "test_action" broadcast through the IntentSender when
        // the pin succeeds; pinReceiver listens for exactly that action.
        Intent callback = new Intent("test_action");
        PendingIntent successCallback = PendingIntent.getBroadcast(this, 123, callback, PendingIntent.FLAG_IMMUTABLE);

        ShortcutInfo.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            builder = new ShortcutInfo.Builder(this, AppUtils.randomLetters(5))
                    .setIcon(Icon.createWithBitmap(shownIcon))
                    .setIntent(shortcutIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Concatenating with "" turns a null title into the text "null".
            builder.setShortLabel("" + title);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) getSystemService(SHORTCUT_SERVICE);
            shortcutManager.requestPinShortcut(builder.build(), successCallback.getIntentSender());
        }
    }

    /**
     * Reports success, closes the screen, then shows the interstitial through AdManager.
     */
    public void onIconAdded(){
        Toast.makeText(SingleIconActivity.this, "Icon added on Home Screen", Toast.LENGTH_SHORT).show();
        if (!fromCustomize) {
        }

        onBackPressed();
        AdManager.showInterstitialEveryOther(SingleIconActivity.this);
    }
    /**
     * Builds an explicit launch intent for the picked activity; NEW_TASK and CLEAR_TOP let it
     * start from the launcher in its own task.
     */
    public void requestShortcut() {

        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.setComponent(new ComponentName(selectedApp.activityInfo.packageName, selectedApp.activityInfo.name));

        if (binding.searchInput.getText().toString().length() > 0) {
            addShortcut(shortcutIntent, binding.searchInput.getText().toString());
        } else
            Toast.makeText(SingleIconActivity.this, "Please Enter Title", Toast.LENGTH_SHORT).show();
    }

    public void addShortcut(Intent shortcutIntent, String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            // getSystemService may return null here; the user is told and nothing is registered.
            if (shortcutManager == null) {
                Toast.makeText(SingleIconActivity.this, "Shortcut not supported", Toast.LENGTH_SHORT).show();
                return;
            }

            // The receiver is registered before the pin request so the launcher's confirmation
            // cannot arrive unheard. It unregisters itself after its first callback, so every
            // request registers a fresh one; an unanswered one goes at the next request or at
            // destroy.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                if (pinReceiver != null) unregisterReceiver(pinReceiver);
                // The RECEIVER_NOT_EXPORTED flag overload exists from API 33. The pin callback is
                // a PendingIntent sent with this app's identity, so it still reaches the receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    registerReceiver(pinReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Log.e("ACTION", "onReceive: "+intent.getAction());
                            // On confirmation the flag is stored for later confirm taps. The
                            // receiver then unregisters itself and clears the field before
                            // onIconAdded closes the screen.
                            prefs = new PrefranceData(SingleIconActivity.this);
                            prefs.editMiUiInstallPermission(true);
                            miUiPermission = true;
                            Log.e("onReceiveCall", "onReceive: " );
                            unregisterReceiver(this);
                            pinReceiver = null;
                            onIconAdded();
                        }
                    }, new IntentFilter("test_action"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(pinReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Log.e("ACTION", "onReceive: "+intent.getAction());
                            prefs = new PrefranceData(SingleIconActivity.this);
                            prefs.editMiUiInstallPermission(true);
                            miUiPermission = true;
                            Log.e("onReceiveCall", "onReceive: " );
                            unregisterReceiver(this);
                            pinReceiver = null;
                            onIconAdded();
                        }
                    }, new IntentFilter("test_action"));
                }
                createPinnedShortcut(shortcutIntent, title, iconBitmap);
            } else {
                Toast.makeText(SingleIconActivity.this, "Pinned shortcuts are not supported!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Before API 26 there is no confirmation callback, so success is reported as soon as
            // the legacy broadcast is sent. The inner intent opens AICShortCutClass in this app
            // and carries the target package and activity name as extras, instead of launching the
            // app directly.
            iconBitmap = Bitmap.createScaledBitmap(iconBitmap, 250, 250, true);
            String pkg_name = selectedApp.activityInfo.packageName;
            String act_name = selectedApp.activityInfo.name;
            String classResName = AICShortCutClass.class.getName();

            Toast.makeText(SingleIconActivity.this, "Icon added on Home Screen", Toast.LENGTH_SHORT).show();

            Intent shortcut = new Intent().setAction("com.android.launcher.action.INSTALL_SHORTCUT")
                    .putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap)
                    .putExtra(Intent.EXTRA_SHORTCUT_NAME, "" + title)
                    .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent()
                            .setAction(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER)
                            .putExtra("pkg", pkg_name)
                            .putExtra("activity_name", act_name)
                            .setClassName(getPackageName(), classResName)
                    );
            sendBroadcast(shortcut);
            onIconAdded();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // image2 goes back. image4 opens the app picker sized to the full physical display, since
        // getRealSize includes system bars.
        if (id == R.id.image2) {
            onBackPressed();
        } else if (id == R.id.image4) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point(0, 0);
            display.getRealSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;
            AppPickerDialog dialog = new AppPickerDialog(SingleIconActivity.this, screenWidth, screenHeight);
            dialog.show();
            dialog.setListener(new AppPickerDialog.OnAppSelectedListener() {
                @Override
                public void onAppSelected(ResolveInfo app) {

                    // A picked app swaps the confirm icon, reveals the label row, shows the app's
                    // icon and prefills its label with the cursor at the end.
                    binding.image1.setImageResource(R.drawable.ic_post);
                    binding.row2.setVisibility(View.VISIBLE);
                    selectedApp = app;
                    Drawable icon = app.activityInfo.applicationInfo.loadIcon(packageManager);
                    binding.image4.setImageDrawable(icon);
                    binding.searchInput.setText("" + selectedApp.activityInfo.applicationInfo.loadLabel(packageManager).toString());
                    binding.searchInput.setSelection(binding.searchInput.getText().length());
                }
            });
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results to EasyPermissions, which calls back into this activity.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, SingleIconActivity.this);
    }
}
