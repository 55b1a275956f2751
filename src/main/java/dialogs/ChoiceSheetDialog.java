/*
 * Presents a bottom sheet with three choices and a close button, reports the tapped choice as 0, 1
 * or 2 through OnChoiceListener, and then dismisses. The constructor calls show(), which runs
 * onCreate to build the content. Callers must therefore set the listener right after construction,
 * before any choice is tapped. The sheet is sized to one third of the display height, expanded at
 * once, and its container background is made transparent.
 */
package dialogs;

import app.databinding.ChoiceSheetLayoutBinding;

import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ChoiceSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    Context context;
    ChoiceSheetLayoutBinding binding;
    String label;
    ChoiceSheetDialog.OnChoiceListener choiceListener;

    public ChoiceSheetDialog(@NonNull Context context, String appLabel) {
        super(context);
        this.context = context;
        this.label = appLabel;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChoiceSheetLayoutBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        setContentView(view);
        // The parent is the Material sheet container that wraps the content view. Clearing its
        // tint and colour leaves only the inflated layout's own background visible.
        View parent = (View) view.getParent();

        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);
        int displayWidth, displayHeight;

        // Get display details
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        displayWidth = displayMetrics.widthPixels;
        // Integer division, so a 2400-pixel-high display gives an 800-pixel sheet, and 2401 pixels
        // also gives 800.
        displayHeight = displayMetrics.heightPixels / 3; // Bottom sheet height is 1/3 of display height

        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parent);

        // Set the height of the bottom sheet
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = displayHeight;
        parent.setLayoutParams(layoutParams);

        // Expand the bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ViewPressAnimationKt.applyPressEffect(binding.choiceOne);
        ViewPressAnimationKt.applyPressEffect(binding.choiceZero);
        ViewPressAnimationKt.applyPressEffect(binding.choiceTwo);
        ViewPressAnimationKt.applyPressEffect(binding.closeButton);



        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        binding.choiceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choice numbers are fixed per button: choiceZero sends 0, choiceOne sends 1 and
                // choiceTwo sends 2. Each button notifies the listener before dismissing.
                choiceListener.onChoiceSelected(1);
                dismiss();
            }
        });

        binding.choiceZero.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            choiceListener.onChoiceSelected(0);

                                            dismiss();
                                        }
                                    });

        binding.choiceTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            choiceListener.onChoiceSelected(2);

                                            dismiss();
                                        }
                                    });

    }

    public void setChoiceListener(OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    public interface OnChoiceListener{
        void onChoiceSelected(int choice);
    }

}
