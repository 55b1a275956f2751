/*
 * Shows a bottom sheet with two image options and reports imageOne as 1 and imageTwo as 0 through
 * OnOptionListener. The constructor calls show(), so the listener must be set before either image
 * is tapped.
 */
package dialogs;

import app.databinding.TileBinding;

import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

public class OptionSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    Context context;
    TileBinding binding;
    OnOptionListener optionListener;

    public OptionSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TileBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        setContentView(view);
        View parent = (View) view.getParent();

        // Clears the Material container's tint and colour so that only the inflated layout's
        // background is visible.
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);


        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Option taps only notify the listener and leave the sheet open. Only the icon closes it,
        // so a listener that wants the sheet gone must call dismiss itself.
        binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionListener.onOptionSelected(1);
            }
        });
        binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionListener.onOptionSelected(0);
            }
        });

        ViewPressAnimationKt.applyPressEffect(binding.imageOne);
        ViewPressAnimationKt.applyPressEffect(binding.imageTwo);
    }

    public void setOptionListener(OnOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public interface OnOptionListener{
        void onOptionSelected(int opt);
    }


}
