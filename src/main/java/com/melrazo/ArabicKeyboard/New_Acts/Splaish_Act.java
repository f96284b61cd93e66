/*
 * Shows a full-screen splash with a progress bar and copies ad ids and per-screen ad switches from
 * the Firebase Realtime Database into AppPreferences. It tries to load one splash interstitial
 * from Facebook or AdMob, then opens Language_selecter on the first run and MainActivity_New
 * otherwise. onCreate builds both ad objects, applies a cached AdMob app id, registers two
 * database listeners and creates splashRunnable. onResume schedules that runnable after
 * splashDelay and starts a thread that fills the bar, and onPause, onStop and onDestroy cancel it.
 * The show_fb_ads_in_splaish_act preference chooses the network, and when an ad is shown its close
 * or dismiss callback does the navigation.
 */
package com.melrazo.ArabicKeyboard.New_Acts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

public class Splaish_Act extends AppCompatActivity
{

    /**
     * Posted by onResume and removed in onPause, onStop and onDestroy, so it only fires if the
     * activity stays in the foreground for the whole delay.
     */
    Runnable splashRunnable;
    Handler handler;
    ProgressBar progressBar;
    /**
     * Shared between the background progress thread, which raises it by 1 every 100 ms up to 100,
     * and the posts that copy it into progressBar on the main thread. A full bar therefore takes
     * about 100 × 100 ms = 10 seconds.
     */
    int progress = 0;


    /**
     * Test-device ids given to addTestDevice in loadAdmobInterstitial. onCreate fills
     * deviceKeyword and uxiKeyword from the uxi_device string resource.
     */
    String uxiKeyword , deviceKeyword , extraKeyword ;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * True once onCreate has set a cached ad unit id on admobInterstitial. Each load path checks
     * it before calling setAdUnitId.
     */
    Boolean admobInterstitialReady = false;
    /**
     * Set when a load is started by loadAdmobInterstitial or loadFbInterstitialAd. Both Firebase
     * listeners start a load only while it is still false.
     */
    Boolean adRequested = false ;
    /**
     * Delay in milliseconds before splashRunnable runs. It is 10000 by default, 5000 once
     * first_time_pref is false, and 1000 when onResume finds no active network. Because the field
     * is static, a lowered value carries over to later instances in the same process.
     */
    private static int  splashDelay = 10000 ;

    /**
     * Facebook interstitial that splashRunnable shows if it has loaded. createFbInterstitial
     * replaces it with a new instance before each Facebook load path.
     */
    public InterstitialAd interstitialAd;

    /**
     * Returns true only for the first call against this activity's own preferences file, because
     * that same call stores RanBefore = true. commit() writes synchronously, so the flag is saved
     * before the navigation that follows. Each navigation path calls it once to pick between
     * Language_selecter and MainActivity_New.
     */
    private boolean isFirstRun() {

        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        boolean ranBefore = pref.getBoolean("RanBefore", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("RanBefore", true);
            editor.commit();
        }
        return !ranBefore;
    }

    /**
     * Builds a fresh Facebook InterstitialAd from the cached splash placement id, or from a fixed
     * default string when none is cached. It only creates the object and does not load it.
     */
    private void createFbInterstitial(){

        String FB_AD_ID = AppPreferences.getInstance().getString(getResources().getString(R.string.fb_ad_id_inters_splash_act_pref),"CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext()) ;
        interstitialAd = new InterstitialAd(this, FB_AD_ID);

    }


    /**
     * Needs admobInterstitial to have an ad unit id already. Each caller either sets one from the
     * cached key or relies on onCreate having done so. adRequested is set right after loadAd,
     * before any result, so it records that a request began, not that an ad arrived.
     */
    private void loadAdmobInterstitial() {
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.addTestDevice(uxiKeyword);
        adRequest.addTestDevice(extraKeyword);
        adRequest.addTestDevice(deviceKeyword);
        adRequest.addTestDevice(getResources().getString(R.string.m11_device));
        adRequest.addTestDevice(getResources().getString(R.string.note5_sk));
        AdRequest adRequest2 = adRequest.build();
        admobInterstitial.loadAd(adRequest2);
        adRequested = true ;
    }

    /**
     * Copies the cached AdMob app id into the APPLICATION_ID meta-data of this package's
     * ApplicationInfo, and does nothing when no id is cached. A missing package or a null metaData
     * bundle is caught and ignored.
     */
    private void applyAdmobAppId() {

        ApplicationInfo ai = null;
        try {

            String admobAppIdPref = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_app_id_pref), "", getApplicationContext()) ;
            if (!admobAppIdPref.equalsIgnoreCase("")) {
                ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", admobAppIdPref);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NullPointerException e) {

        }
    }

    /**
     * Requests an ad only when a splash placement id is cached. With an empty id nothing loads and
     * adRequested stays unchanged, so a later Firebase update can still start a load. Callers run
     * createFbInterstitial first so the object uses the newest id.
     */
    public void loadFbInterstitialAd() {

                String fbKeyPref =AppPreferences.getInstance().getString( getResources().getString(R.string.fb_ad_id_inters_splash_act_pref),"", getApplicationContext()) ;

                if (!fbKeyPref.equalsIgnoreCase("")) {
                    adRequested = true ;
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                            .build());
                }
            }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that it applies to the
        // inflated layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The title feature and the fullscreen flags are set before setContentView, as window
        // features have to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_act);


        deviceKeyword = getResources().getString(R.string.uxi_device);

        uxiKeyword = getResources().getString(R.string.uxi_device);


        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        applyAdmobAppId();


        // first_time_pref defaults to true and is set to false after each admob_advalues update.
        // Launches after such an update therefore wait 5000 ms instead of 10000.
        if (!AppPreferences.getInstance().getBoolean(getResources().getString(R.string.first_time_pref),true, getApplicationContext())) {
            splashDelay = 5000;
        }

        createFbInterstitial();

        String admobKey = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext()) ;
        // When an id is cached from a previous launch, setAdUnitId(admobKey) runs now.
        // admobInterstitialReady makes the later load paths skip repeating that call.
        if (!admobKey.equalsIgnoreCase("")) {
            admobInterstitial.setAdUnitId(admobKey);
            admobInterstitialReady = true;
        }

        // addValueEventListener calls onDataChange with the current data and again on each later
        // change while the listener is registered. This block can therefore run more than once
        // during one splash.
        FirebaseDatabase.getInstance().getReference().child("admob_advalues").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                int x = 0;
                // children are read by position: app id, banner id, interstitial id, native id
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    switch (x) {
                        case 0:

                            String admobAppIdRemote = ds.getValue().toString();
                            String admobAppIdPref = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_app_id_pref), "", getApplicationContext()) ;
                            // When no app id was cached, the remote id is stored and applied
                            // immediately. Otherwise the write below only updates the cache, and
                            // the new id is applied by applyAdmobAppId on a later launch.
                            if (admobAppIdPref.equalsIgnoreCase("")) {
                                AppPreferences.getInstance().setString(getResources().getString(R.string.admob_app_id_pref), admobAppIdRemote, getApplicationContext());
                                applyAdmobAppId();
                            }
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_app_id_pref), admobAppIdRemote, getApplicationContext());


                            break;
                        case 1:
                            String admobBannerRemote = ds.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_banner_id_pref), admobBannerRemote, getApplicationContext());

                            break;
                        case 2:
                            String admobInterstitialIdRemote = ds.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_intrestital_id_pref), admobInterstitialIdRemote, getApplicationContext());
                            break;
                        case 3:
                            String admobNativeIdRemote = ds.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_native_id_pref), admobNativeIdRemote, getApplicationContext());
                            break;
                    }

                    // x counts children in the order the snapshot returns them, so a fifth or
                    // later child matches no case and is ignored.
                    x += 1;

                }


                // A false adRequested means no load has begun yet, so this update picks a network.
                // Facebook is used when show_fb_ads_in_splaish_act is true or unset; otherwise
                // AdMob loads if an interstitial id is cached.
                if (!adRequested) {
                    //show fb ads
                    if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext())) {
                        createFbInterstitial();
                        loadFbInterstitialAd();
                    }
                    //show admob ads
                    else {

                        String admobInterstitialKey = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext()) ;
                        if (!admobInterstitialKey.equalsIgnoreCase("")) {
                            if (!admobInterstitialReady) {
                                admobInterstitial.setAdUnitId(admobInterstitialKey);
                            }
                            loadAdmobInterstitial();
                        }

                    }

                }
                // Cleared after every update, so the next onCreate uses the 5000 ms delay.
                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.first_time_pref), false, getApplicationContext());

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });


        // Same positional scheme with 17 children. Index 0 is the splash Facebook interstitial id
        // and 1 its show flag. The main screen then has a banner id, an interstitial id and a flag
        // at 2–4, and the later screens each have an id followed by a flag.
        FirebaseDatabase.getInstance().getReference().child("ads_values")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        int x = 0;
                        // Never reassigned, so each else branch below stores false for its
                        // screen's show flag.
                        Boolean boolVal = false;
                        // children are read by position: an ad id or a show flag per screen
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {

                            switch (x) {
                                case 0:
                                    String splashFbInterId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_inters_splash_act_pref), splashFbInterId, getApplicationContext());
                                    break;
                                case 1:
                                    // Boolean.valueOf gives true only for the text "true",
                                    // ignoring case. Any other value, such as "1" or "yes", stores
                                    // false.
                                    boolean boolVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), boolVal, getApplicationContext());
                                    }
                                    break;
                                case 2:
                                    String mainFbBannerId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_main_act_pref), mainFbBannerId, getApplicationContext());
                                    break;
                                case 3:
                                    String mainFbInterId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_inters_main_act_pref), mainFbInterId, getApplicationContext());
                                    break;
                                case 4:
                                    boolean boolMainVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolMainVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), boolVal, getApplicationContext());
                                    }
                                    break;
                                case 5:
                                    String settingFbBannerId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_setting_act_pref), settingFbBannerId, getApplicationContext());
                                    break;
                                case 6:
                                    boolean boolSettingVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolSettingVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_setting_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_setting_act), boolVal, getApplicationContext());
                                    }
                                    break;
                                case 7:
                                    String themeFbBannerId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_theme_act_pref), themeFbBannerId, getApplicationContext());
                                    break;
                                case 8:
                                    boolean boolThemeVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolThemeVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_theme_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_theme_act), boolVal, getApplicationContext());
                                    }
                                    break;
                                case 9:
                                    String textKbFbInterId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_inters_test_kb_act_pref), textKbFbInterId, getApplicationContext());
                                    break;
                                case 10:
                                    boolean boolTextKbVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolTextKbVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_test_kb_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_test_kb_act), boolVal, getApplicationContext());
                                    }
                                    break;
                                case 11:
                                    String helpFbBannerId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_help_act_pref), helpFbBannerId, getApplicationContext());
                                    break;
                                case 12:
                                    boolean boolHelpVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolHelpVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_help_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_help_act), boolVal, getApplicationContext());
                                    }
                                    break;
                                case 13:
                                    String exitFbBannerId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_exit_act_pref), exitFbBannerId, getApplicationContext());
                                    break;
                                case 14:
                                    boolean boolExitVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolExitVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_exit_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_exit_act), boolVal, getApplicationContext());
                                    }
                                    break;

                                case 15:
                                    String langFbBannerId = ds.getValue().toString();
                                    AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_lang_act_pref), langFbBannerId, getApplicationContext());
                                    break;
                                case 16:
                                    boolean boolLangVa = Boolean.valueOf(ds.getValue().toString());
                                    if (boolLangVa) {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_lang_act), true, getApplicationContext());
                                    } else {
                                        AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_lang_act), boolVal, getApplicationContext());
                                    }
                                    break;
                            }
                            x += 1;
                        }

                        // The same choice as in the admob_advalues listener. With both listeners
                        // able to reach it, the first callback that actually starts a load sets
                        // adRequested and stops the other one.
                        if (!adRequested) {
                            //show fb ads
                            if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext())) {
                                createFbInterstitial();
                                loadFbInterstitialAd();

                            }
                            //show admob ads
                            else {
                                String admobInterstitialKey = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext()) ;
                                if (!admobInterstitialKey.equalsIgnoreCase("")) {
                                    if (!admobInterstitialReady) {
                                        admobInterstitial.setAdUnitId(admobInterstitialKey);
                                    }
                                    loadAdmobInterstitial();
                                }
                            }
                        }

                    }


                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A cancelled read, for example when access is denied, shows the error
                        // text in a long toast. The splash timer still runs and navigates on its
                        // own.
                        Toast.makeText(Splaish_Act.this, "Database Error" + databaseError, Toast.LENGTH_LONG).show();
                    }
                });

            // Runs right after the listeners are registered, before any database data can arrive,
            // using ids cached by earlier launches. It runs only when an AdMob interstitial id is
            // cached, even if it then picks Facebook. It does not check adRequested, so on a first
            // launch with nothing cached, loading is left to the listeners.
            if (!AppPreferences.getInstance().getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext()).equalsIgnoreCase("")){

                if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext())) {
                    createFbInterstitial();
                    loadFbInterstitialAd();

                } else {
                    String admobInterstitialKey = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext()) ;
                    if (!admobInterstitialKey.equalsIgnoreCase("")) {
                        if (!admobInterstitialReady) {
                            admobInterstitial.setAdUnitId(admobInterstitialKey);
                        }
                        loadAdmobInterstitial();
                    }
                }
            }

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Created on the main thread, so the runnable and the progress updates posted to it run on
        // the UI thread.
        handler = new Handler();
        // Runs once, after splashDelay. If admobInterstitial.isLoaded() is true it calls show();
        // otherwise it shows a loaded Facebook interstitial. With neither, it navigates immediately. When an
        // ad is shown, navigation is left to the listeners below.
        splashRunnable = new Runnable() {
            public void run() {


                                if (admobInterstitial.isLoaded())
                                {
                                    admobInterstitial.show();
                                } else
                                    {
                                        if (interstitialAd.isAdLoaded())
                                        {
                                            interstitialAd.show();
                                        }
                                        else
                                        {
                                            if (isFirstRun()) {
                                                startActivity(new Intent(Splaish_Act.this, Language_selecter.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                                                finish();
                                            }
                                            else {
                                                startActivity(new Intent(Splaish_Act.this, MainActivity_New.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                                                finish();
                                            }

                                        }
                                    }

                    // onAdClosed() navigates after a 100 ms delay, using the same first-run choice as the
                    // no-ad path.
                    admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if (isFirstRun()) {
                                        startActivity(new Intent(Splaish_Act.this, Language_selecter.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                                        finish();
                                    }
                                    else {
                                        startActivity(new Intent(Splaish_Act.this, MainActivity_New.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                                        finish();
                                    }
                                }
                            }, 100L);

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                        }
                    });


                // These Facebook callbacks are left empty except for the dismiss case, which moves
                // the splash on.
                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Dismissing the Facebook interstitial navigates straight away, without
                        // the 100 ms delay used after the AdMob close.
                        if (isFirstRun()) {
                            startActivity(new Intent(Splaish_Act.this, Language_selecter.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                            finish();
                        }
                        else {
                            startActivity(new Intent(Splaish_Act.this, MainActivity_New.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                            finish();
                        }

                    }
                });
            }
        };

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending splashRunnable so it cannot start navigation after the activity is gone.
        handler.removeCallbacks(splashRunnable);
    }

    protected void onPause() {
        super.onPause();
        // Leaving the foreground cancels the pending run. onResume posts it again with a full new
        // delay, so the wait starts over.
        handler.removeCallbacks(splashRunnable);
    }
    protected void onResume() {
        super.onResume();
        try{
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo() returns null when no network is active, and the delay then
            // drops to 1000 ms. Any exception here is swallowed and leaves the delay unchanged.
            if(cm.getActiveNetworkInfo() == null){
                splashDelay = 1000 ;
                progress = 50 ;
            }
        }catch (Exception ex){
        }

        // Reset so that each resume refills the bar from zero, in 100 steps of 100 ms.
        progress = 0;
        // Uses the delay as it stands now, so the no-network 1000 ms case shows the next screen
        // after about a tenth of the bar has filled.
        handler.postDelayed(splashRunnable, splashDelay);
        new Thread(new Runnable() {
            public void run() {
                while (progress < 100) {
                    progress += 1;

                    // The value is read when the post runs on the main thread, so the bar may skip
                    // a step if the worker has already raised progress again.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(splashRunnable);
    }
    /**
     * Back does nothing, so the user cannot leave before the splash navigates or an ad closes.
     */
    @Override public void onBackPressed() {
    }


}
