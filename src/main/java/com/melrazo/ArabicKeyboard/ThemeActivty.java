/*
 * Lists the keyboard background choices in two columns and records which one the user picks, above
 * a banner ad chosen by a stored flag as Facebook or AdMob. Each of the sixteen drawables becomes
 * a KeyState holding its resource id via setCount. The item at the stored theme index (default 2)
 * is marked enabled. On API 19 and up the items go to a RecyclerView with ThemeAdapter; below that
 * they go to a GridView with the inner ThemeGridAdapter. That adapter's clicks store the choice in
 * default preferences and AppPreferences and move the single checked mark.
 */
package com.melrazo.ArabicKeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melrazo.ArabicKeyboard.adapter.ThemeAdapter;
import com.melrazo.ArabicKeyboard.model.KeyState;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import java.util.ArrayList;

public class ThemeActivty extends AppCompatActivity {
    /**
     * Static so the inner adapter can reach it as ThemeActivty.themePrefs; it is obtained from the
     * same default preferences as prefs.
     */
    public static SharedPreferences themePrefs;
    int selectedTheme;
    SharedPreferences prefs;
    /**
     * Read from the language_en key on each onCreate; on this screen it only swaps the title text.
     */
    public static boolean isFarsi;
    TextView titleText;
    private ShimmerFrameLayout shimmerLayout;
    private FrameLayout adPlaceholder;
    private com.google.android.gms.ads.AdView adMobView;
    GridView gridView;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ImageView backButton;
    /**
     * Position in this array is the theme index stored under theme_pref; index 2, for example, is
     * back3. Reordering entries changes which drawable a stored index refers to.
     */
    public int themeDrawables[] = {R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4, R.drawable.back5, R.drawable.back6,
            R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10, R.drawable.back11, R.drawable.back12, R.drawable.back13,
            R.drawable.back14, R.drawable.back15, R.drawable.back16};
    ArrayList<KeyState> themeItems = new ArrayList<KeyState>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.theme_layout);
        shimmerLayout=findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmer();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        isFarsi = prefs.getBoolean(this.getResources().getString(R.string.language_en), false);
        themePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        titleText = (TextView) findViewById(R.id.title_txtview);
        if (isFarsi) {
            titleText.setText(getResources().getString(R.string.themes_arabi));
        }

        // Starting empty keeps the list at exactly one item per drawable.
        themeItems.clear();
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

       boolean isFacebookAd= AppPreferences.getInstance().getBoolean(this.getResources().getString(R.string.show_fb_ads_in_theme_act),false,getApplicationContext());
        if(isFacebookAd){
            loadFacebookBanner();
        }else {
            loadAdmobBanner();
        }
        // Index read from AppPreferences with default 2, and only that item starts enabled. A
        // stored index outside 0 to 15 leaves every item disabled.
        selectedTheme =AppPreferences.getInstance().getInt(getResources().getString(R.string.theme_pref),2,getApplicationContext());
        for (int i = 0; i < themeDrawables.length; i++) {
            KeyState keyState = new KeyState();
            keyState.setCount(themeDrawables[i]);
            if (i == selectedTheme) {
                keyState.setEnabled(true);
            } else {
                keyState.setEnabled(false);
            }
            themeItems.add(keyState);
        }
        // Both adapters receive the index read from default prefs rather than the AppPreferences
        // value used above; the grid click handler writes both stores.
        if (Build.VERSION.SDK_INT >= 19) {
            ThemeAdapter themeAdapter = new ThemeAdapter(getApplicationContext(), themeItems, ThemeActivty.this,prefs.getInt(getResources().
                    getString(R.string.theme_pref), 2));

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view1);
            // Two items per row.
            layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(themeAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            gridView = (GridView) findViewById(R.id.grid_view);
            gridView.setAdapter(new ThemeGridAdapter(getApplicationContext(), themeItems,prefs.getInt(getResources().
                    getString(R.string.theme_pref), 2)));
            gridView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Screen width in dp for the adaptive AdMob banner. Example: 720 px at density 2.0 gives 360.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Same AdMob setup as the settings screen, using the same unit-id preference key; the
     * placeholder becomes visible only on a successful load.
     */
    private void loadAdmobBanner() {
        // Init Mob-Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // add container and show it when ad loaded
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        //take the ad view
        adMobView =new com.google.android.gms.ads.AdView(ThemeActivty.this);
        //admob id
        String admobBunner=AppPreferences.getInstance().getString(getResources().getString(R.string.admob_banner_id_pref), getResources().getString(R.string.banner),
                getApplicationContext());
        adMobView.setAdUnitId(admobBunner);
        //add ad to container
        adPlaceholder.addView(adMobView);

        //request ad
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();

        //dynamic
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adMobView.setAdSize(adSize);

        adMobView.loadAd(adRequest);

        adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Uses the theme-screen placement key, with the literal as fallback; the banner is 50 high.
     */
    private void loadFacebookBanner(){
        AdView adView = new AdView(this, AppPreferences.getInstance().getString(this.getResources().getString(R.string.fb_ad_id_banner_theme_act_pref),"CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID",getApplicationContext()), AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            // Either outcome ends the shimmer animation.
            @Override
            public void onError(Ad ad, AdError adError) {
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }
    /**
     * Non-static inner class, so it can use the activity's prefs and getApplicationContext. It
     * holds the same themeItems list, so enabled flags changed here change the activity's list.
     */
    public class ThemeGridAdapter extends BaseAdapter {
        private Context context;
        ArrayList<KeyState> items;
        LayoutInflater inflater;
        boolean hasSelection;
        public ThemeGridAdapter(Context applicationContext, ArrayList<KeyState> items, int selectedTheme) {
            this.context = applicationContext;
            this.items = items;
            inflater=LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id since the list never changes length.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Reuses a recycled row when one is passed in and inflates a new one only otherwise.
            if(view==null){
                view=inflater.inflate(R.layout.grid_rowlayout,null);
            }
            ImageView iv_image=(ImageView)view.findViewById(R.id.iv_image);
           CheckBox cb_chekboz=(CheckBox)view.findViewById(R.id.chekboz);
            // getCount returns the drawable resource id stored when the list was built.
            iv_image.setImageResource(items.get(position).getCount());
            cb_chekboz.setChecked(items.get(position).isEnabled());
            // Listeners are reattached on every bind so a recycled row acts on its current
            // position rather than the one it was first built for.
            cb_chekboz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the drawable id under "picturePath", the index under theme_pref in
                    // both default prefs and AppPreferences, and a flag that a theme was chosen.
                    // apply returns without waiting for the disk write.
                    ThemeActivty.themePrefs.edit().putInt("picturePath",items.get(position).getCount()).apply();
                    prefs.edit().putInt(context.getResources().getString(R.string.theme_pref),position).apply();
                    AppPreferences.getInstance().setInt(context.getResources().getString(R.string.theme_pref),position,context);
                    AppPreferences.getInstance().setBoolean(context.getResources().getString(R.string.theme_selected_pref),true,context);
                     // Clears every flag and then sets one, so exactly one item stays enabled.
                     // notifyDataSetChanged redraws the rows so the checkboxes follow.
                     for (int i = 0; i < items.size(); i++) {
                        items.get(i).setEnabled(false);
                        hasSelection = false;
                    }
                    items.get(position).setEnabled(true);
                    notifyDataSetChanged();
                    Toast.makeText(context, "Theme Selected  ", Toast.LENGTH_LONG).show();
                }
            });
            // Tapping the picture stores the same values as tapping the checkbox.
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeActivty.themePrefs.edit().putInt("picturePath",items.get(position).getCount()).apply();
                    prefs.edit().putInt(context.getResources().getString(R.string.theme_pref),position).apply();
                    AppPreferences.getInstance().setInt(context.getResources().getString(R.string.theme_pref),position,context);
                    AppPreferences.getInstance().setBoolean(context.getResources().getString(R.string.theme_selected_pref),true,context);
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setEnabled(false);
                        hasSelection = false;
                    }
                    items.get(position).setEnabled(true);
                    notifyDataSetChanged();
                    Toast.makeText(context, "Theme Selected  ", Toast.LENGTH_LONG).show();
                }
            });
            return view;
        }


    }

}
