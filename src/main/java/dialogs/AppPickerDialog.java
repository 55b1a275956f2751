/*
 * Shows a searchable list of launchable apps in a dialog and reports the one the user taps. On
 * creation it either reuses the app list cached in AppUtils.selectedItems or, when that cache is
 * empty, runs AppLoadTask through a TaskRunner. That task queries the package manager, sorts the
 * apps by label and refills the cache. Both paths then attach an AppListAdapter to the list and
 * swap the middle loading area for the bottom area. Search text is passed to the adapter's filter,
 * which reports back through adapterListener whether anything matched. A tapped app goes to the
 * caller's OnAppSelectedListener and closes the dialog, so setListener must be called before the
 * user can pick a row.
 */
package dialogs;

import app.databinding.SearchPanelBinding;

import adapters.AppListAdapter;

import app.utils.AsyncDataTask;
import app.utils.TaskRunner;

import listeners.AppSelectionListener;

import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppPickerDialog extends Dialog {

    Context context;
    SearchPanelBinding binding;
    OnAppSelectedListener listener;
    PackageManager packageManager;
    /**
     * Backing list for the adapter. AppLoadTask replaces it with the query result, and the cached
     * branch of onCreate fills it from AppUtils.selectedItems.
     */
    ArrayList<ResolveInfo> apps = new ArrayList<>();
    AppListAdapter appAdapter;

    /**
     * Stores the context and its PackageManager, which AppLoadTask uses both to query apps and to
     * load their labels for sorting.
     */
    public AppPickerDialog(@NonNull Context context, int index, int id) {
        super(context);
        this.context = context;
        packageManager = context.getPackageManager();

    }

    public interface OnAppSelectedListener {
        void onAppSelected(ResolveInfo app);
    }

    public void setListener(OnAppSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchPanelBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // An empty cache means no earlier load has filled it, so apps are queried now. Otherwise
        // the cached list is shown at once without querying again.
        if (AppUtils.selectedItems.size() == 0) {
            TaskRunner appTask = new TaskRunner();
            appTask.executeAsync(new AppLoadTask());
        }else{
            apps.addAll(AppUtils.selectedItems);
            appAdapter = new AppListAdapter(context, adapterListener, apps, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.list.setLayoutManager(layoutManager);
            binding.list.setAdapter(appAdapter);
            binding.middleLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);

        }

        ViewPressAnimationKt.applyPressEffect(binding.rightIcon);
        ViewPressAnimationKt.applyPressEffect(binding.leftIcon);
        ViewPressAnimationKt.applyPressEffect(binding.icon);

        // The right icon and a tap on the field itself do the same thing: enable the input, give
        // it focus and toggle the keyboard, so search can start from either control.
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.input.setEnabled(true);
                binding.input.setCursorVisible(true);
                binding.input.requestFocus();
                binding.input.setFocusable(true);
                binding.input.setFocusableInTouchMode(true);

                AppUtils.toggleKeyboard(context, binding.input);

            }
        });

        binding.input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.input.setEnabled(true); // Make the input field enabled again
                binding.input.setCursorVisible(true); // Show the cursor
                binding.input.requestFocus(); // Request focus on the input field

                // Make the EditText focusable in touch mode
                binding.input.setFocusable(true);
                binding.input.setFocusableInTouchMode(true);

                // Show the keyboard
                AppUtils.toggleKeyboard(context, binding.input);
            }
        });

        binding.input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The left icon clears the search, so it is shown only while there is text to
                // clear.
                if (s.toString().length()>0){
                    binding.leftIcon.setVisibility(View.VISIBLE);
                }else{
                    binding.leftIcon.setVisibility(View.GONE);

                }

                // The adapter is null until a list is attached, so text typed while apps are still
                // loading is not filtered.
                if (appAdapter != null) {
                    appAdapter.filter(s.toString()); // Update filter as text changes
                }
            }
            public void afterTextChanged(Editable s) {}
        });


        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this icon again. The
                // explicit empty filter resets the list as well.
                binding.input.setText("");
                if (appAdapter != null) {
                    appAdapter.filter(""); // Clear the filter
                }
            }
        });


        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Created with the dialog instance, so it is already non-null when onCreate or AppLoadTask
     * hands it to an adapter. When a filter matches nothing, onNoResults hides the list and shows
     * the top layout, and onResultsFound reverses this.
     */
    AppSelectionListener adapterListener = new AppSelectionListener() {
        @Override
        public void onAppSelected(ResolveInfo app, int position) {
            listener.onAppSelected(app);
            dismiss();
        }

        @Override
        public void onResultsFound() {
            binding.topLayout.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoResults() {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        }
    };


    public class AppLoadTask extends AsyncDataTask {
        @Override
        public ArrayList call() {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Asks for every activity that handles ACTION_MAIN with CATEGORY_LAUNCHER, which are
            // the entries a launcher shows, and stores the result in the apps field.
            apps = (ArrayList<ResolveInfo>) packageManager.queryIntentActivities(mainIntent, 0);
            // Sorts by label with String.compareTo, which is case-sensitive. For example, "Zoom"
            // sorts before "camera" because uppercase letters have lower code points. Each
            // comparison loads both labels again.
            Collections.sort(apps, new Comparator<ResolveInfo>() {
                public int compare(ResolveInfo a, ResolveInfo b) {
                    return a.loadLabel(packageManager).toString().compareTo(b.loadLabel(packageManager).toString());
                }
            });
            return apps;
        }

        @Override
        public void setUiForLoading() {
            binding.middleLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void setDataAfterLoading(Object result) {
            // Refreshes the shared cache from the sorted field so that later dialogs take the
            // reuse branch in onCreate. The adapter is built from the field, not from result.
            AppUtils.selectedItems.clear();
            AppUtils.selectedItems.addAll(apps);
            appAdapter = new AppListAdapter(context, adapterListener, apps, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.list.setLayoutManager(layoutManager);
            binding.list.setAdapter(appAdapter);
            binding.middleLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            super.setDataAfterLoading(result);
        }
    }
}
