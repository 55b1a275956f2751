/*
 * Shows a two-column grid of wallpaper previews built from the asset folder "wallpapers", with a
 * native ad placed in the layout's frame. onCreate inflates the binding and sets it as content,
 * asks AdManager for the ad, lists the asset names through AppUtils and hands them to
 * WallpaperPreviewAdapter. The image1 view acts as a back button.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ThemeFeedBinding;
import adapters.WallpaperPreviewAdapter;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.ArrayList;

public class WallpaperActivity extends AppCompatActivity {
    ThemeFeedBinding binding;
    WallpaperPreviewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          binding = ThemeFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This activity is passed as both context and lifecycle owner, so AdManager destroys the
        // loaded ad when the activity is destroyed.
        AdManager.showNativeAd(this,this,binding.frameLayout, true);
        ArrayList<String> imagesNameList = AppUtils.getAssetList("wallpapers",this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new WallpaperPreviewAdapter(this,imagesNameList);

        binding.recyclerView.setAdapter(adapter);

        ViewPressAnimationKt.applyPressEffect(binding.image1);

        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


}
