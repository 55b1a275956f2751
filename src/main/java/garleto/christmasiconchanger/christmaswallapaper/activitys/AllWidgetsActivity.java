/*
 * Works as a menu that opens one of five widget list screens, passing along the widget ID and type
 * it was launched with. onCreate shows a native ad in frameLayout and reads the launch extras. It
 * also registers this activity as click listener on six image views and adds a press effect to
 * each. onClick maps the tapped view's ID to a target activity and starts it with appWidgetId and
 * type_w extras. Each launch is followed by AdManager.showInterstitialEveryOther.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import app.databinding.ItemLayoutBinding;

public class AllWidgetsActivity extends AppCompatActivity implements View.OnClickListener {
    ItemLayoutBinding binding;
    /**
     * Forwarded to every list screen. These stay 0 and -1 unless onCreate copies them from the
     * incoming extras.
     */
    int widgetId = 0;
    int widgetType=-1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // imageView1 is the view with the id click_action1.
        switch (view.getId()) {
            case R.id.click_action1:
                // The back action forwards no extras and starts nothing.
                onBackPressed();
                break;
            case R.id.imageView3:
                intent = new Intent(this, CalendarWidgetsListActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("type_w", widgetType);
                startActivity(intent);
                AdManager.showInterstitialEveryOther(this);
                break;

            case R.id.imageView2:
                intent = new Intent(this, ClockWidgetsListActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("type_w", widgetType);
                startActivity(intent);
                AdManager.showInterstitialEveryOther(this);
                break;
            case R.id.imageView4:
                intent = new Intent(this, QuotesWidgetsListActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("type_w", widgetType);
                startActivity(intent);
                AdManager.showInterstitialEveryOther(this);

                break;

            case R.id.imageView5:
                intent = new Intent(this, BatteryWidgetActivity.class);
                intent.putExtra("appWidgetId", widgetId);

                intent.putExtra("type_w", widgetType);
                startActivity(intent);
                AdManager.showInterstitialEveryOther(this);

                break;

            case R.id.imageView6:
                intent = new Intent(this, CountDownWidgetsListActivity.class);
                intent.putExtra("appWidgetId", widgetId);

                intent.putExtra("type_w", widgetType);
                startActivity(intent);
                AdManager.showInterstitialEveryOther(this);

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The final false argument is passed to AdManager.showNativeAd as given.
        AdManager.showNativeAd(this,this, binding.frameLayout,false);

        Bundle extras = getIntent().getExtras();
        // Copies the values only when from_main is false and is_first is true. For example, a
        // launch with is_first true and from_main true keeps 0 and -1. getExtras is used without a
        // null check, so the launching intent must carry extras.
        if (!extras.getBoolean("from_main", false) && extras.getBoolean("is_first", false)) {
            widgetId = extras.getInt("appWidgetId", 0);
            widgetType=extras.getInt("type_w", -1);
        }
        binding.imageView1.setOnClickListener(this);
        binding.imageView4.setOnClickListener(this);
        binding.imageView3.setOnClickListener(this);
        binding.imageView2.setOnClickListener(this);
        binding.imageView5.setOnClickListener(this);
        binding.imageView6.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(binding.imageView1);

        ViewPressAnimationKt.applyPressEffect(binding.imageView4);
        ViewPressAnimationKt.applyPressEffect(binding.imageView3);
        ViewPressAnimationKt.applyPressEffect(binding.imageView2);

        ViewPressAnimationKt.applyPressEffect(binding.imageView5);
        ViewPressAnimationKt.applyPressEffect(binding.imageView6);
    }



}
