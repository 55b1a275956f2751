/*
 * A Dialog with the DialogTheme style whose content is the inflated wrapper layout. closeDialog
 * and showDialog simply call dismiss and show.
 */
package dialogs;

import app.databinding.WrapperBinding;

import garleto.christmasiconchanger.christmaswallapaper.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class SimpleDialog extends Dialog {

    Context context;
    WrapperBinding binding;

    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

    }

    public void closeDialog(){
        dismiss();
    }

    public void showDialog(){
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = WrapperBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Width follows the content while height fills the parent.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

}
