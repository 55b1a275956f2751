/*
 * onCreate inflates the grid layout and routes taps on four views to onClick. The back id calls
 * onBackPressed, and the three grid ids start AddCountDownWidgetsActivity through openCountDown.
 * Unlike the clock and calendar lists, this screen reads no widget id from its intent and passes
 * none on, so the next screen receives only "cd_no".
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ThemeGridBinding;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

/**
 * Offers the small, medium and large countdown widgets; each opens AddCountDownWidgetsActivity
 * with "cd_no" 0, 1 or 2.
 */
public class CountDownWidgetsListActivity extends AppCompatActivity implements View.OnClickListener {
    ThemeGridBinding binding;

    @Override
    public void onClick(View v) {
        // Ids other than these four fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.image2:
                onBackPressed();
                break;
            case R.id.gridImage2:
                openCountDown(0);
                break;
            case R.id.gridImage3:
                openCountDown(1);
                break;
            case R.id.gridImage4:
                openCountDown(2);
                break;
        }
    }

    private void openCountDown(int countDownNo) {
        Intent intent = new Intent(this, AddCountDownWidgetsActivity.class);
        // The only extra sent; gridImage3, for example, sends 1.
        intent.putExtra("cd_no", countDownNo);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same ThemeGridBinding layout as the calendar list, so the same ids drive the switch
        // in onClick.
        binding = ThemeGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.image1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.image3.setOnClickListener(this);
        binding.image4.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(binding.image1);
        ViewPressAnimationKt.applyPressEffect(binding.image2);
        ViewPressAnimationKt.applyPressEffect(binding.image3);
        ViewPressAnimationKt.applyPressEffect(binding.image4);
    }
}
