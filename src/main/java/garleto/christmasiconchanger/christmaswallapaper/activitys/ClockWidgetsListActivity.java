/*
 * onCreate keeps the "appWidgetId" extra from the launching intent and routes taps on four views
 * to onClick. onClick either closes the screen or calls openClockWidget with a size index. That
 * index and the stored id are the only data passed on; this screen keeps no other state.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import app.databinding.ThemePreviewBinding;

/**
 * Offers the small, medium and large world clock widget; each opens AddClockWidgetsActivity with
 * its clock_no (0, 1, 2) and the widget ID this screen was started with.
 */
public class ClockWidgetsListActivity extends AppCompatActivity implements View.OnClickListener {
    ThemePreviewBinding binding;
    /**
     * Stays 0 unless onCreate reads an id from the intent.
     */
    int widgetId = 0;

    @Override
    public void onClick(View view) {
        // Ids other than these four are ignored.
        switch (view.getId()) {
            case R.id.image2:
                onBackPressed();
                break;
            case R.id.previewImage2:
                openClockWidget(0);
                break;
            case R.id.previewImage3:
                openClockWidget(1);
                break;
            case R.id.previewImage4:
                openClockWidget(2);
                break;
        }
    }

    private void openClockWidget(int clockNo) {
        Intent intent = new Intent(this, AddClockWidgetsActivity.class);
        intent.putExtra("appWidgetId", widgetId);
        // The id goes through unchanged; a tap on previewImage3, for example, sends clock_no 1
        // with whatever id onCreate read.
        intent.putExtra("clock_no", clockNo);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 0 when the extra is missing, and forwarded as 0.
        widgetId = getIntent().getIntExtra("appWidgetId", 0);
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
