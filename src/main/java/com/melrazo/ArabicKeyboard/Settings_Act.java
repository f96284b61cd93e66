/*
 * Shows the keyboard's settings screen: five switches backed by the default SharedPreferences, a
 * row that swaps the interface language, and a banner ad that is either a Facebook or an AdMob
 * banner depending on a stored flag. Tapping a row only toggles its switch. The switch's change
 * listener is what writes the preference with commit, so rows and switches share one write path.
 * Autocompletion depends on prediction: the handlers force autocompletion off while prediction is
 * off and refuse to enable it without prediction. The language row stores the new choice, changes
 * the resource locale and restarts the activity so onCreate picks the matching layout.
 */
package com.melrazo.ArabicKeyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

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
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import java.util.Locale;

/**
 * The activity is its own listener for row clicks, switch changes and default-preference changes.
 */
public class Settings_Act extends AppCompatActivity implements View.OnClickListener, SwitchCompat.OnCheckedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences prefs;
    ImageView backButton;
    SharedPreferences startupPrefs;
    /**
     * True when the boolean stored under the language_en string key is true; it then selects the
     * _fa layout, the alternate autocompletion message and a switch back to "en" on the language
     * row.
     */
    boolean isFarsiLayout;
    /**
     * Both static flags are set to true in restartActivity.
     */
    public static boolean needsRestart;
    public static boolean needsRecreate;
    LinearLayout keyPreviewLayout,vibrateLayout,keyLangLayout,predictionLayout,soundLayout,autoCompletionLayout;
    SwitchCompat vibrateCheckbox,predictionCheckbox,soundCheckbox,autoCompleteCheckbox,keyPreviewCheckbox;

    private ShimmerFrameLayout shimmerLayout;
    private FrameLayout adPlaceholder;
    private com.google.android.gms.ads.AdView adMobView;

    /**
     * Reassigned from prefs.edit() before every write, so each write uses a fresh editor.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * Looks up views in whichever layout onCreate inflated, so both layouts must contain every id
     * used here. It also starts the shimmer placeholder that the ad callbacks stop.
     */
    private void    bindViews(){
        shimmerLayout=findViewById(R.id.shimmer_layout);
        shimmerLayout.startShimmer();
        keyPreviewLayout = (LinearLayout) findViewById(R.id.key_preview_layout);
        vibrateLayout = (LinearLayout) findViewById(R.id.vibrate_layout);
        keyLangLayout = (LinearLayout) findViewById(R.id.key_lang_layout);
        predictionLayout = (LinearLayout) findViewById(R.id.prediction_layout);
        soundLayout = (LinearLayout) findViewById(R.id.sound_layout);
        autoCompletionLayout = (LinearLayout) findViewById(R.id.autocompletion_layout);
        backButton = (ImageView) findViewById(R.id.back_btn);
        keyPreviewCheckbox = (SwitchCompat) findViewById(R.id.key_preview_checkbox);
        vibrateCheckbox = (SwitchCompat) findViewById(R.id.vibrate_checkbox);
        predictionCheckbox = (SwitchCompat) findViewById(R.id.prediction_checkbox);
        soundCheckbox = (SwitchCompat) findViewById(R.id.sound_checkbox);
        autoCompleteCheckbox = (SwitchCompat) findViewById(R.id.autocompletion_checkbox);
        keyPreviewLayout.setOnClickListener(this);
        keyLangLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        predictionLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        autoCompletionLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        keyPreviewCheckbox.setOnCheckedChangeListener(this);
        vibrateCheckbox.setOnCheckedChangeListener(this);
        predictionCheckbox.setOnCheckedChangeListener(this);
        soundCheckbox.setOnCheckedChangeListener(this);
        autoCompleteCheckbox.setOnCheckedChangeListener(this);
    }
    /**
     * Must run after bindViews. The switches already have listeners, so each setChecked below that
     * changes a state calls onCheckedChanged, which writes through prefs; that is why prefs is
     * assigned first.
     */
    private void initPreferences(){
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Defaults when a key is absent: vibrate off, key preview on, prediction on, sound on,
        // autocompletion off.
        vibrateCheckbox.setChecked(prefs.getBoolean("prefVibrate", false));
        keyPreviewCheckbox.setChecked(prefs.getBoolean("prefKeyPreview", true));
        predictionCheckbox.setChecked(prefs.getBoolean("prefPrediction", true));
        soundCheckbox.setChecked(prefs.getBoolean("prefSound", true));
        // Restored after prediction so the autocompletion handler sees the final prediction state.
        // If prediction is stored false and autocompletion true, the handler forces this switch
        // back off.
        autoCompleteCheckbox.setChecked(prefs.getBoolean("prefAutoComplate", false));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in place when the window and views are
        // built.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView or Android throws, which is why
        // the window setup precedes the layout choice.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startupPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Same key the language row writes before restarting, so the new instance picks the other
        // layout.
        isFarsiLayout = startupPrefs.getBoolean(getResources().getString(R.string.language_en), false);
        if (isFarsiLayout) {
            setContentView(R.layout.activity_settings_fa);
        } else {
            setContentView(R.layout.activity_settings_);
        }

        // The banner containers are looked up in the layout just set, so this must follow
        // setContentView.
        setupBannerAd();

        bindViews();
        initPreferences();
    }
    /**
     * Reads a boolean kept by AppPreferences, defaulting to false. True shows the Facebook banner;
     * otherwise the AdMob banner is shown.
     */
    private void setupBannerAd() {
        boolean isFacebookAd=AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_setting_act),false, getApplicationContext());
        if(isFacebookAd){
            loadFacebookBanner();
        }else {
            loadAdmobBanner();
        }

    }
    private void loadFacebookBanner() {
        // Placement id comes from AppPreferences under the settings-screen key, with the literal
        // as fallback; the banner height is fixed at 50.
        AdView adView = new AdView(this, AppPreferences.getInstance().getString(getResources().getString(R.string.fb_ad_id_banner_setting_act_pref),"CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext()), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            // Failure and success both hide and stop the shimmer, so it stops animating once the
            // request settles either way.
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
     * Converts the display width from pixels to density-independent pixels, the unit the adaptive
     * banner size takes. Example: 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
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
     * The initialize callback is empty, so the banner request goes ahead without waiting for it.
     * The unit id comes from AppPreferences, with the banner string resource as the default.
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
        adMobView =new com.google.android.gms.ads.AdView(Settings_Act.this);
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
        // Unit id and size both have to be set on an AdMob AdView before loadAd.
        adMobView.setAdSize(adSize);

        adMobView.loadAd(adRequest);

        // On failure only the shimmer goes away and the placeholder keeps its layout visibility.
        // On success the placeholder is made visible.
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
     * Relaunches this screen with its own intent so a new instance runs onCreate and reads the
     * freshly committed language flag. setFlags replaces any flags the intent carried with
     * FLAG_ACTIVITY_NO_ANIMATION.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        needsRestart = true;
        needsRecreate = true;
    }

    /**
     * Back just finishes, the same as the header's back button.
     */
    @Override
    public void onBackPressed() {finish();
    }

    /**
     * Called on any change in the default preferences, including writes made by this activity's
     * own switch handlers, since initPreferences registers it.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        readVibratePref(sharedPreferences);
    }

    private void readVibratePref(SharedPreferences sharedPreferences) {
        Boolean prefVal;
        prefVal= sharedPreferences.getBoolean("prefVibrate", true);
    }

    /**
     * Rows toggle their switch instead of writing preferences, and the resulting onCheckedChanged
     * call does the write. A row tap and a direct switch tap therefore end in the same stored
     * state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.key_preview_layout:
                keyPreviewCheckbox.setChecked(!keyPreviewCheckbox.isChecked());
                break;
            case R.id.vibrate_layout:
                vibrateCheckbox.setChecked(!vibrateCheckbox.isChecked());
                break;
            case R.id.prediction_layout:
                // With autocompletion on, tapping prediction toggles both switches. The
                // autocompletion handler then keeps autocompletion off for as long as prediction
                // is unchecked.
                if(autoCompleteCheckbox.isChecked()){
                    predictionCheckbox.setChecked(!predictionCheckbox.isChecked());
                    autoCompleteCheckbox.setChecked(!autoCompleteCheckbox.isChecked());
                    break;
                }
                predictionCheckbox.setChecked(!predictionCheckbox.isChecked());
                break;
            case R.id.sound_layout:
                soundCheckbox.setChecked(!soundCheckbox.isChecked());
                break;
            case R.id.autocompletion_layout:
                // Autocompletion cannot be enabled while prediction is off; the message resource
                // matches the current layout language.
                if(!predictionCheckbox.isChecked()){
                    if(isFarsiLayout){
                        Toast.makeText(this, R.string.autocompletion_erro_oth, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(this, R.string.autocompletion_erro, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                autoCompleteCheckbox.setChecked(!autoCompleteCheckbox.isChecked());
                break;
            case R.id.key_lang_layout:
                if(isFarsiLayout){
                    // commit writes before returning, so the flag is stored before restartActivity
                    // launches the new instance.
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean(getResources().getString(R.string.language_en), false);
                    prefsEditor.commit();
                    // Clearing the flag pairs with "en"; setting it pairs with "ar" in the other
                    // branch.
                    setLocale("en");
                    Toast.makeText(this, R.string.lang_message_change, Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this, R.string.lang_message_change_fa, Toast.LENGTH_LONG).show();
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean(getResources().getString(R.string.language_en), true);
                    prefsEditor.commit();
                    setLocale("ar");

                }
                // Runs in both directions so the layout chosen in onCreate follows the new flag.
                restartActivity();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

   /**
    * Replaces the locale in this activity's Resources configuration, so resources resolved
    * afterwards use that language. The "en" branch shows its toast after this call; the "ar"
    * branch shows it before.
    */
   public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
    /**
     * Fires for direct switch taps, row clicks and programmatic setChecked calls, and stores each
     * switch under its own key.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.key_preview_checkbox:
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("prefKeyPreview", isChecked);
                prefsEditor.commit();
                break;
            case R.id.vibrate_checkbox:
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("prefVibrate", isChecked);
                prefsEditor.commit();
                break;
            case R.id.prediction_checkbox:
                // If autocompletion is on, prediction is saved first. Flipping the autocompletion
                // switch then re-enters this method for the autocompletion case, and afterwards
                // autocompletion is stored as false explicitly.
                if(autoCompleteCheckbox.isChecked()){//Uncheck autoCompletion when we uncheck prediciton
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("prefPrediction", isChecked);
                    prefsEditor.commit();
                    autoCompleteCheckbox.setChecked(!autoCompleteCheckbox.isChecked());
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("prefAutoComplate", false);
                    prefsEditor.commit();
                    break;
                }
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("prefPrediction", isChecked);
                prefsEditor.commit();
                break;
            case R.id.sound_checkbox:
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("prefSound", isChecked);
                prefsEditor.commit();
                break;
            case R.id.autocompletion_checkbox:
                // Autocompletion is stored only while prediction is on. Otherwise the switch is
                // forced off with nothing written; that setChecked re-enters here only if the
                // state changes, then takes this same branch with no further change.
                if(predictionCheckbox.isChecked()){
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("prefAutoComplate", isChecked);
                    prefsEditor.commit();
                    break;
                }
                autoCompleteCheckbox.setChecked(false);
                break;
        }
    }
}
