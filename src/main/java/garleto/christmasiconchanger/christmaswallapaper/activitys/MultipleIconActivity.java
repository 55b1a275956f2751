/*
 * Lets the user pair bundled icon images with installed launcher apps and pins a home-screen
 * shortcut for each pair, one after another. On creation LoadAppsTask collects launchable
 * activities sorted by label and copies them into AppUtils.selectedItems. It then starts
 * LoadIconsTask, which builds one InstallIcon per asset under readymadeicon and preselects those
 * whose file name matches an app label. The apply button runs prepareSelection, and applyIconAt
 * loads each asset bitmap with Glide, stores it in AppUtils.selectedImage and hands off to
 * createShortcutIntent and addShortcut. From API 26 a receiver handles each pin confirmation and
 * onResume starts the next icon through applyNextIcon; below API 26 a legacy install broadcast is
 * sent and addShortcut advances by itself.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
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
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import adapters.InstallIconAdapter;
import app.databinding.ThemeListBinding;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;
import garleto.christmasiconchanger.christmaswallapaper.modul.InstallIcon;
import garleto.christmasiconchanger.christmaswallapaper.utils.AICShortCutClass;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ImageItem;
import garleto.christmasiconchanger.christmaswallapaper.utils.PrefranceData;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import dialogs.AppPickerDialog;
import dialogs.ListSheetDialog;
import dialogs.SimpleDialog;
import listeners.IconActionListener;
import app.utils.AsyncDataTask;
import app.utils.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MultipleIconActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance; set to the adapter position of the last tapped
     * icon.
     */
    public static int selectedIndex;
    /**
     * Static count of applyIconAt calls, kept across instances of this activity and never reset
     * here.
     */
    static int applyCount;

    ThemeListBinding binding;
    public int selectedCount;
    public int position = 0;
    /**
     * Checked before advancing; applyIconAt resets it to false for each icon.
     */
    public boolean busy = false;
    /**
     * Becomes true once prepareSelection starts a run; until then applyNextIcon and the pre-API-26
     * advance in addShortcut return early, so an ordinary onResume does not start pinning.
     */
    public Boolean running = false;
    @SuppressLint("NewApi")
    private void createPinnedShortcut(Intent intent) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int iconDpi = am.getLauncherLargeIconSize();
        ShortcutManager mShortcutManager = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            mShortcutManager = getSystemService(ShortcutManager.class);
        }
        // The action must match the IntentFilter registered in addShortcut; the launcher sends
        // this PendingIntent only after the pin succeeds, which is how the receiver learns of
        // success.
        Intent pinnedShortcutCallbackIntent = new Intent("successfully");
        PendingIntent mSuccessCallback = PendingIntent.getBroadcast(this, 123, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
        ShortcutInfo.Builder builder = null ;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutHelper.doNothing();
            builder = ShortcutBuilderFactory.newShortcutBuilder(this, AppUtils.randomLetters(5))
                    .setIcon(Icon.createWithBitmap(AppUtils.selectedImage.thumbnail))
                    .setIntent(intent);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Concatenating with an empty string turns a null name into the text null rather than
            // passing null.
            builder.setShortLabel("" + AppUtils.selectedImage.name);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // requestPinShortcut exists only from API 26, so on API 25 the builder is created but
            // never submitted.
            mShortcutManager.requestPinShortcut(builder.build(), mSuccessCallback.getIntentSender());
        }



    }
    /**
     * Progress dialog shown while icons are pinned; closed when the run ends, when pinning is
     * unsupported, or on resume on an isMiuiDevice device with no recorded grant.
     */
    SimpleDialog dialog;

    /**
     * Rebuilds selectedIcons from every row of iconList whose is_select flag is set, in list
     * order, and starts the run at position 0. selectedCount keeps the size selectedIcons had
     * before the rebuild.
     */
    public void prepareSelection() {

        selectedCount = selectedIcons.size();
        selectedIcons.clear();
        for(int i=0;i<iconList.size();i++){
            if(iconList.get(i).getIs_select()){
                selectedIcons.add(iconList.get(i));
            }

        }

        if(selectedIcons.size() == 0){
            Toast.makeText(MultipleIconActivity.this,"Please select at least one app",Toast.LENGTH_SHORT).show();
            // The apply click handler increments clickCount after this returns, so decrementing
            // here keeps an empty attempt from using up the first-click allowance.
            clickCount--;
            backDisabled = false;
        }else{
            running = true;
            pendingResolve = true;
            // Every run restarts at 0, so a second apply starts from the first row of the rebuilt
            // list.
            position = 0;
            dialog.showDialog();
            applyIconAt(position);
        }

    }

    /**
     * Linear, case-insensitive scan that compares the application label, not the activity label,
     * with name. Returns the first hit, or null when nothing matches or the list is empty; for
     * example camera matches an app labelled Camera.
     */
    public ResolveInfo findResolveInfo(ArrayList list, String name){
        for(ResolveInfo info : (ArrayList<ResolveInfo>)list){
            String appName = info.activityInfo.applicationInfo.loadLabel(packageManager).toString();
            if(appName.equalsIgnoreCase(name)){
                return info;
            }
        }
        return null;
    }

    /**
     * Called from onResume, which is where control returns after the launcher's pin dialog.
     * Positions run 0 to size - 1: it moves to the next index after a one-second delay, or on the
     * last index ends the run. Once selectedIcons is cleared, size - 1 is -1, so neither branch
     * matches and later resumes do nothing.
     */
    public void applyNextIcon(){
        if(!running){
            return;
        }
        if(busy){
            return;
        }
        if(position < selectedIcons.size() - 1){
            // Shown again because onResume may have closed it on an isMiuiDevice device with no
            // recorded grant.
            dialog.showDialog();
            position++;
            // The one-second pause separates pin requests; the runnable reads position when it
            // runs, after the increment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyIconAt(position);
                }
            }, 1000);
        }else if(position == selectedIcons.size() - 1){

            // Clearing the list makes later onResume calls fall through both branches, and
            // backDisabled must be false before onBackPressed or it would return without
            // finishing.
            selectedIcons.clear();
            if(dialog!=null) {
                dialog.closeDialog();
            }
            backDisabled = false;
            Toast.makeText(MultipleIconActivity.this, "Icon set successfully", Toast.LENGTH_SHORT).show();
            onBackPressed();
            AdManager.showInterstitialEveryOther(this);

        }
    }

    /**
     * Copies the row's resolved activity into an ImageItem, reusing url for the package name and
     * category for the activity class name. The bitmap loads asynchronously, so the shortcut is
     * requested only when Glide delivers it; if the load fails, onResourceReady never runs and
     * nothing is requested for that row.
     */
    public void applyIconAt(int index){
        // selectedIcon identifies the row the pin receiver updates when the launcher confirms
        // success.
        selectedIcon = selectedIcons.get(index);
        applyCount ++;
        busy = false;
        final ImageItem item = new ImageItem();
        item.name = selectedIcons.get(index).getResolveInfo().activityInfo.loadLabel(packageManager).toString();
        item.url = selectedIcons.get(index).getResolveInfo().activityInfo.packageName;
        item.category = selectedIcons.get(index).getResolveInfo().activityInfo.name;
        item.thumbnailUrl = selectedIcons.get(index).getIconUrl();
        Glide.with(getApplicationContext())
                .asBitmap()
                .load("file:///android_asset/" + selectedIcons.get(index).getIconUrl())
                .into(new CustomTarget<Bitmap>() {
                    // No view holds the bitmap, so there is nothing to release when Glide clears
                    // the target.
                    @Override
                    public void onLoadCleared(@Nullable  Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull  Bitmap resource, @Nullable  Transition<? super Bitmap> transition) {
                        item.thumbnail = resource;
                        // AppUtils.selectedImage is the shared hand-off read by
                        // createShortcutIntent, addShortcut and createPinnedShortcut, so it must
                        // be set before they run.
                        AppUtils.selectedImage = item;
                        createShortcutIntent();
                    }

                });

    }
    /**
     * Stores the flag set when a pin success callback arrives; the apply button and onResume read
     * it.
     */
    PrefranceData prefs;
    PackageManager packageManager;
    BroadcastReceiver pinReceiver;

    PackageManager resolvePackageManager;
    InstallIconAdapter iconAdapter;

    /**
     * The launch intent opens the paired app's activity directly by package and class, taken from
     * the url and category fields set in applyIconAt.
     */
    public void createShortcutIntent(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(new ComponentName(AppUtils.selectedImage.url, AppUtils.selectedImage.category));
        addShortcut(intent);
    }
    /**
     * From API 26 it registers a one-shot success receiver and asks ShortcutManager to pin,
     * leaving the advance to onResume. Below API 26 it sends the legacy install broadcast, whose
     * shortcut opens AICShortCutClass with the target package and activity as extras. It then
     * advances on its own without waiting for a callback.
     */
    public void addShortcut(Intent intent) {
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager sm = getSystemService(ShortcutManager.class);
                if(sm == null){
                    AppUtils.showShortToast(this,"Shortcut not supported");
                }else{
                        if(sm.isRequestPinShortcutSupported()){
                            if (pinReceiver != null) unregisterReceiver(pinReceiver);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // One receiver is registered for each pin request and unregisters
                                // itself on its first broadcast; an unanswered one goes at the next
                                // request or at destroy. From API 33 it must be registered
                                // with an explicit export flag. RECEIVER_NOT_EXPORTED keeps it
                                // limited to broadcasts from this app, which includes the
                                // PendingIntent it created.
                                registerReceiver(pinReceiver = new BroadcastReceiver() {

                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        if (intent.getAction() != null) {
                                            prefs = new PrefranceData(MultipleIconActivity.this);
                                            // With the grant recorded, later apply clicks on
                                            // isMiuiDevice devices skip the settings prompt and
                                            // onResume no longer closes the dialog.
                                            prefs.editMiUiInstallPermission(true);
                                            miUiPermissionGranted = true;
                                            // Disabling and deselecting the pinned row keeps it
                                            // out of the next prepareSelection, so a later apply
                                            // does not pin it twice.
                                            iconList.get(selectedIcon.getPosition()).setIs_enable(false);
                                            iconList.get(selectedIcon.getPosition()).setIs_select(false);
                                            iconAdapter.notifyItemChanged(selectedIcon.getPosition());
                                        }

                                        context.unregisterReceiver(this);
                                        pinReceiver = null;

                                    }
                                }, new IntentFilter("successfully"), Context.RECEIVER_NOT_EXPORTED);

                            } else {
                                // Below API 33 no export flag is passed; the body matches the
                                // receiver above.
                                BroadcastReceiver receiver = new BroadcastReceiver() {

                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        if (intent.getAction() != null) {
                                            prefs = new PrefranceData(MultipleIconActivity.this);
                                            prefs.editMiUiInstallPermission(true);
                                            miUiPermissionGranted = true;
                                            iconList.get(selectedIcon.getPosition()).setIs_enable(false);
                                            iconList.get(selectedIcon.getPosition()).setIs_select(false);
                                            iconAdapter.notifyItemChanged(selectedIcon.getPosition());
                                        }

                                        context.unregisterReceiver(this);
                                        pinReceiver = null;

                                    }
                                };
                                IntentFilter intentFilter = new IntentFilter("successfully");
                                registerReceiver(pinReceiver = receiver, intentFilter);
                            }
                            // Any exception from building or requesting the pin is swallowed, so
                            // no success broadcast arrives for this row and the receiver stays
                            // registered.
                            try{
                                createPinnedShortcut(intent);
                            }catch (Exception e){

                            }



                        }else{
                            // Without pin support nothing triggers the next icon, so the dialog is
                            // closed and back is re-enabled to let the user leave.
                            Toast.makeText(this, "Pinned shortcuts are not supported!", Toast.LENGTH_SHORT).show();
                            dialog.closeDialog();
                            backDisabled = false;
                        }
                }
            } else {
                String pkg = AppUtils.selectedImage.url;
                String activityName = AppUtils.selectedImage.category;
                Bitmap originalBitmap = AppUtils.selectedImage.thumbnail;
                // The icon is scaled to a fixed 250 by 250 pixels, with filtering, before going
                // into the broadcast extras.
                Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, 250, 250, true);
                try {
                    String clazz = AICShortCutClass.class.getName();
                    sendBroadcast(

                            new Intent().setAction("com.android.launcher.action.INSTALL_SHORTCUT")

                                    .putExtra(Intent.EXTRA_SHORTCUT_ICON,

                                            bitmap)

                                    .putExtra(Intent.EXTRA_SHORTCUT_NAME,

                                            "" + AppUtils.selectedImage.name)

                                    .putExtra(Intent.EXTRA_SHORTCUT_INTENT,

                                            new Intent().setAction(Intent.ACTION_MAIN)

                                                    .addCategory(Intent.CATEGORY_LAUNCHER)

                                                    .putExtra("pkg", pkg)

                                                    .putExtra("activity_name", activityName)

                                                    .setClassName(getPackageName(), clazz)));


                    Toast.makeText(MultipleIconActivity.this, "Icon put on Home Screen", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {

                }


                // Same advance rules as applyNextIcon, done inline because this path does not wait
                // for a callback.
                if(!running){
                    return;
                }

                if(busy){
                    return;
                }
                // Unlike applyNextIcon this does not reshow the progress dialog, and the last step
                // finishes without a success toast or interstitial.
                if(position < selectedIcons.size() - 1){
                    position++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyIconAt(position);
                            Log.e("POS_TEMP","run: ");
                        }
                    }, 1000);
                }else if(position == selectedIcons.size() - 1){

                    selectedIcons.clear();
                    if(dialog!=null) {
                        dialog.closeDialog();
                    }
                    backDisabled = false;
                    onBackPressed();
                }
            }
        }
    }
    /**
     * One row per bundled icon; each row's position equals its index here, which the receiver and
     * adapter callbacks use to address it.
     */
    ArrayList<InstallIcon> iconList = new ArrayList<>();
    /**
     * Asset paths for readymadeicon, filled in onCreate before the loading tasks run.
     */
    ArrayList<String> iconUrls = new ArrayList<>();
    /**
     * Selected rows for the current run, indexed by position.
     */
    ArrayList<InstallIcon> selectedIcons = new ArrayList<>();
    InstallIcon selectedIcon;
    Boolean pendingResolve = false;
    /**
     * Turns each asset path into an InstallIcon and pairs it with an app by name. It fills
     * iconList itself and returns it, so setUiForLoading clears the list first to avoid duplicate
     * rows.
     */
    public class LoadIconsTask extends AsyncDataTask {
        @Override
        public void setUiForLoading() {
            iconList.clear();
            binding.recyclerView.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList call() {
            ArrayList tempList = new ArrayList<>();


            for(int i=0;i<iconUrls.size();i++){
                InstallIcon item = new InstallIcon();

                item.setIconUrl(iconUrls.get(i));
                // The name is the text between the first slash and the first dot: for
                // readymadeicon/Camera.png, splitting on the dot keeps readymadeicon/Camera and
                // splitting on the slash gives Camera. A name containing a dot is cut at it.
                String[] iconTemp = iconUrls.get(i).split("\\.")[0].split("/");
                item.setIconName(iconTemp[1]);
                // Relies on LoadAppsTask having filled AppUtils.selectedItems before starting this
                // task.
                ResolveInfo resolveInfo = findResolveInfo(AppUtils.selectedItems, iconTemp[1]);

                Boolean is_found = false;

                if(resolveInfo != null){
                    is_found = true;
                }
                item.setResolveInfo(resolveInfo);
                // Only rows matched to an installed app start selected and enabled; unmatched ones
                // wait for the user to pick an app.
                item.setIs_select(is_found);
                item.setIs_enable(is_found);
                item.setPosition(i);
                iconList.add(item);
            }

            return iconList;
        }

        @Override
        public void setDataAfterLoading(@Nullable Object data) {

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);

            // The adapter is given iconList itself, so changing a row's fields and calling
            // notifyItemChanged is enough to redraw it.
            iconAdapter = new InstallIconAdapter(MultipleIconActivity.this, new IconActionListener() {
                @Override
                public void onIconClicked(InstallIcon item, int position) {

                    selectedIcon = item;
                    selectedIndex = position;
                    // The real screen size, including system bars, is handed to AppPickerDialog.
                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point(0, 0);
                    display.getRealSize(size);
                    int width = size.x;
                    int height = size.y;

                    AppPickerDialog dialog = new AppPickerDialog(MultipleIconActivity.this,width,height);

                    dialog.setListener(new AppPickerDialog.OnAppSelectedListener() {
                        @Override
                        public void onAppSelected(ResolveInfo appInfo) {
                            // The chosen app replaces any automatic match, and the row becomes
                            // selected and enabled so prepareSelection includes it.
                            pendingResolve = false;
                            iconList.get(selectedIcon.getPosition()).setResolveInfo(appInfo);
                            iconList.get(selectedIcon.getPosition()).setIs_select(true);
                            iconList.get(selectedIcon.getPosition()).setIs_enable(true);
                            iconAdapter.notifyItemChanged(selectedIcon.getPosition());
                        }
                    });
                    dialog.show();



                }

                @Override
                public void onSelectedIconClicked(InstallIcon item, int position) {
                    // Tapping a selected row undoes the pairing completely, leaving it out of the
                    // next run.
                    iconList.get(position).setResolveInfo(null);
                    iconList.get(position).setIs_select(false);
                    iconList.get(position).setIs_enable(false);
                    iconAdapter.notifyItemChanged(position);
                }
            },iconList);

            LinearLayoutManager layoutManager = new LinearLayoutManager(MultipleIconActivity.this,LinearLayoutManager.VERTICAL,false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(iconAdapter);


            super.setDataAfterLoading(data);
        }


    }

    ArrayList<ResolveInfo> launchableApps = new ArrayList<>();
    /**
     * Collects every activity that answers a launcher MAIN intent, sorts them by label, then
     * publishes them and chains LoadIconsTask.
     */
    public class LoadAppsTask extends AsyncDataTask {
        @Override
        public void setUiForLoading() {
            binding.listLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList call() {

            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            launchableApps = (ArrayList<ResolveInfo>) resolvePackageManager.queryIntentActivities(mainIntent, 0);

            // Sort the list by title
            Collections.sort(launchableApps, new Comparator<ResolveInfo>() {
                @Override
                public int compare(ResolveInfo o1, ResolveInfo o2) {
                    String label1 = o1.loadLabel(resolvePackageManager).toString();
                    String label2 = o2.loadLabel(resolvePackageManager).toString();
                    // String.compareTo is case-sensitive, so any label starting with an uppercase
                    // letter sorts before one starting lowercase, for example Zoom before alpha.
                    return label1.compareTo(label2);
                }
            });
            return launchableApps;
        }

        @Override
        public void setDataAfterLoading(@Nullable Object data) {

            // Replacing the shared list before starting LoadIconsTask means name matching sees the
            // full sorted app list.
            AppUtils.selectedItems.clear();
            AppUtils.selectedItems.addAll(launchableApps);

            new TaskRunner().run(new LoadIconsTask());

            super.setDataAfterLoading(data);
        }

    }

    /**
     * True when the stored grant flag is set, or on an apply click while clickCount is still 0.
     */
    Boolean miUiPermissionGranted = false;
    /**
     * Counts apply clicks, except those that found nothing selected.
     */
    int clickCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5050 is the request code used when opening this app's system settings page from the
        // permission sheet, so returning from there closes this screen.
        if(requestCode == 5050){
            onBackPressed();
        }

    }

    /**
     * True while a run is in progress; onBackPressed then ignores back.
     */
    boolean backDisabled = false;
    @Override
    public void onBackPressed() {
        Log.e("back"," onBackPressed - backDisable :: "+backDisabled);
        if(backDisabled){
            return;
        }
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dialog = new SimpleDialog(MultipleIconActivity.this);
        prefs = new PrefranceData(MultipleIconActivity.this);
        packageManager = getPackageManager();
        // Both fields hold the same PackageManager; LoadAppsTask uses resolvePackageManager, the
        // label lookups use packageManager.
        resolvePackageManager = getPackageManager();

        // Must be loaded before LoadAppsTask runs, since it chains LoadIconsTask, which reads
        // iconUrls.
        iconUrls = AppUtils.getAssetList("readymadeicon",this);

        ViewPressAnimationKt.applyPressEffect(binding.image1);
        ViewPressAnimationKt.applyPressEffect(binding.image2);



        final TaskRunner taskRunner = new TaskRunner();
        taskRunner.run(new LoadAppsTask());



        if(prefs.getMiUiInstallPermission()){
            miUiPermissionGranted = true;
        }

        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back is disabled up front; each branch that does not start a run turns it back
                // on.
                backDisabled = true;
                Log.e("back"," applyImg - backDisable :: "+backDisabled);
                // Without a recorded grant the first click is still let through so one pin can be
                // tried; later clicks need the grant.
                miUiPermissionGranted = prefs.getMiUiInstallPermission();
                if(!miUiPermissionGranted){
                    miUiPermissionGranted = clickCount < 1;
                }
                // The grant check applies only when AppUtils.isMiuiDevice() is true; otherwise
                // apply always goes to prepareSelection.
                if (AppUtils.isMiuiDevice()) {
                    if (!miUiPermissionGranted) {
                        if (!prefs.getMiUiInstallPermission()) {
                            // Ask the user to grant the shortcut permission in the app settings
                            dialog.closeDialog();
                            backDisabled = false;

                            // This local dialog shadows the progress dialog field; confirming
                            // opens this app's details page in system settings, and
                            // onActivityResult closes the screen on return.
                            ListSheetDialog dialog = new ListSheetDialog(MultipleIconActivity.this);

                            dialog.setOnConfirmListener(new ListSheetDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent sIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    sIntent.setData(Uri.parse("package:"+getPackageName()));
                                    startActivityForResult(sIntent,5050);
                                }
                            });
                            dialog.show();
                        }else{
                            prepareSelection();
                        }
                    }else{
                        prepareSelection();
                    }
                }else{
                    prepareSelection();
                }
                // Counted after the handler runs; prepareSelection may already have decremented it
                // for an empty selection.
                clickCount++;
            }
        });

        binding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



    }



    @Override
    public void onResume() {
        super.onResume();
        // On MIUI with no recorded grant, a resume closes the progress dialog. At position 0 it
        // also stops the run and lets back work again, because the first pin may have been
        // blocked silently. Later positions still continue.
        if(AppUtils.isMiuiDevice()) {
            if(!prefs.getMiUiInstallPermission()) {
                dialog.closeDialog();
                if(position==0) {
                    backDisabled = false;
                    return;
                }
            }
        }

        // Each resume after a pin dialog moves the run forward; before a run starts, running is
        // false and this returns at once.
        applyNextIcon();

    }

    @Override
    protected void onDestroy() {
        // Unregisters a receiver whose pin request got no answer, since the activity that
        // registered it is going away.
        if (pinReceiver != null) unregisterReceiver(pinReceiver);
        super.onDestroy();
    }

}
