/*
 * Shows a tall bottom sheet holding a paged carousel with a page indicator, and offers a confirm
 * action through OnConfirmListener. The constructor does not show the sheet, so the caller must
 * call show(). The sheet is sized to the display height divided by 1.15, expanded at once, and
 * given a transparent container background so only the layout's own background is visible.
 */
package dialogs;

import app.databinding.CarouselBinding;

import adapters.IntroPagerAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ListSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    Context context;
    CarouselBinding binding;
    OnConfirmListener confirmListener;

    public ListSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CarouselBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        setContentView(view);
        View parent = (View) view.getParent();

        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);
        int displayWidth, displayHeight;

        // Get display details
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        displayWidth = displayMetrics.widthPixels;
        // The cast truncates the result. For example, a 2400-pixel display gives 2400 / 1.15 =
        // 2086.96, which is stored as 2086.
        displayHeight = (int) (displayMetrics.heightPixels / 1.15); // Bottom sheet height is the display height divided by 1.15

        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parent);

        // Set the height of the bottom sheet
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = displayHeight;
        parent.setLayoutParams(layoutParams);

        // Expand the bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the content stays
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(3, context);
        binding.pager.setAdapter(pagerAdapter);
        binding.indicator.setViewPager(binding.pager);

        // A tap on the image only closes the sheet and calls no listener.
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps do nothing until a listener is set. The sheet is dismissed before
                // onConfirm runs, so it is already closing when the callback acts.
                if (confirmListener!=null){
                    dismiss();
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener){
        confirmListener = listener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
