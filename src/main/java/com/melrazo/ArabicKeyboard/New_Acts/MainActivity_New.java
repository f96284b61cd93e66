/*
 * Runs the app's home screen. It guides the user through enabling this app's input method and
 * making it the default, unlocks a typing screen, and offers themes, settings, help and a
 * navigation drawer. onCreate picks the Arabic or English layout from a stored preference, binds
 * the views, creates an AdMob and a Facebook interstitial, loads either the Facebook or the AdMob
 * banner and interstitial according to another preference, and checks for an immediate in-app
 * update. onResume recomputes the keyboardEnabled and keyboardSet flags from the system input
 * method settings and animates whichever step is still pending; onClick reads those flags to
 * choose between a guide screen, a toast and the typing screen. Settings, themes and the exit
 * screen first show a loaded interstitial; with none loaded they open at once, and after an AdMob
 * interstitial the screen opens when the ad closes.
 */
package com.melrazo.ArabicKeyboard.New_Acts;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.melrazo.ArabicKeyboard.Help_st;
import com.melrazo.ArabicKeyboard.Settings_Act;
import com.melrazo.ArabicKeyboard.ThemeActivty;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the step rows and the drawer button, and as the drawer's item
 * listener, so onClick and onNavigationItemSelected dispatch on view and menu IDs.
 */
public class MainActivity_New extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Request code passed to each in-app update flow; onActivityResult matches on it to log a flow
     * that ended without RESULT_OK.
     */
    private static final int REQUEST_CODE = 222;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    public InterstitialAd interstitialAd;

    ImageView menuDrawerButton;
    ImageView enableImage;
    ImageView setImage;
    SharedPreferences prefs;

    LinearLayout enableKeyboardLayout;

    LinearLayout setKeyboardLayout;
    LinearLayout themesLayout;
    LinearLayout settingLayout;
    LinearLayout typingLayout;


    /**
     * True when the stored language preference selects Arabic. It chooses the locale, the _fa
     * layout, the drawer edge, and the Arabic toasts and inverted icons.
     */
    boolean isArabic;
    /**
     * AdMob interstitial, created in initAdmobInterstitial before any load; the click and back
     * handlers call isLoaded on it, so they depend on onCreate having run.
     */
    private com.google.android.gms.ads.InterstitialAd adInterstitial;

    /**
     * Progress flags for the two setup steps. onResume and checkDefaultKeyboard recompute them
     * from system settings, and onClick reads them to gate the set-default step and the typing
     * screen.
     */
    boolean keyboardEnabled, keyboardSet;
    /**
     * Holds the bounce animation started on whichever setup row still needs action.
     */
    AnimationHolder animations;

    // in-app updates
    private AppUpdateManager inAppUpdateManager;

    // Ads
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Container the AdMob banner view is added to; it is made visible only once that banner loads.
     */
    private FrameLayout adPlaceholder;
    private com.google.android.gms.ads.AdView bannerAd;

    /**
     * Shows the privacy_policy layout in a cancelable dialog whose only button dismisses it;
     * opened from the drawer.
     */
    private void showPrivacyPolicy() {
        AlertDialog privacyDialog = new AlertDialog.Builder(this).create();
        privacyDialog.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.privacy_policy, null);
        privacyDialog.setView(view);

        privacyDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        privacyDialog.show();
    }

    /**
     * Computes the adaptive anchored banner size from the display width in dp. For example, 1080
     * px at density 2.75 gives 392.7, the cast truncates it to 392 dp, and the library returns a
     * banner size for that width in the current orientation.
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
     * Builds and loads the AdMob banner used when the Facebook preference is off. The shimmer
     * placeholder started in bindViews is hidden when the load ends, whether it succeeds or fails.
     */
    private void loadAdmobBanner() {

        //initialize admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // This view must exist in both the English and the Arabic layout, because this method runs
        // for either.
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        bannerAd = new com.google.android.gms.ads.AdView(this);

        // Unit ID stored under admob_banner_id_pref, or the banner string resource when nothing is
        // stored.
        String admobBannerId = AppPreferences.getInstance().getString(getResources()
                        .getString(R.string.admob_banner_id_pref),
                getResources().getString(R.string.banner), getApplicationContext());

        bannerAd.setAdUnitId(admobBannerId);
        adPlaceholder.addView(bannerAd);


        AdRequest.Builder builder = new AdRequest.Builder();
        // Requests from a registered test device receive test ads.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest req = builder.build();
        // An AdMob AdView accepts its size and unit ID only once, and both must be set before
        // loadAd.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(req);


        // Both outcomes hide and stop the shimmer, but only success reveals the placeholder, so a
        // failed load leaves the banner area hidden.
        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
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
     * Looks up views in whichever layout onCreate set, starts the shimmer placeholder and routes
     * the step rows and the drawer button to onClick. It must run after setContentView, because
     * every findViewById here depends on the chosen layout.
     */
    private void bindViews() {

        //Ad
        shimmerLayout = findViewById(R.id.shimmer_layout);
        // The shimmer keeps running until one of the banner callbacks stops it.
        shimmerLayout.startShimmer();


        menuDrawerButton = (ImageView) findViewById(R.id.menu_drawer_btn);
        // images
        enableImage = (ImageView) findViewById(R.id.enable_image);
        setImage = (ImageView) findViewById(R.id.set_image);

        // layouts

        setKeyboardLayout = (LinearLayout) findViewById(R.id.set_keyboardlayout_new);
        enableKeyboardLayout = (LinearLayout) findViewById(R.id.enablekeyboard_layout_new);
        themesLayout = (LinearLayout) findViewById(R.id.themes_layout_new);
        settingLayout = (LinearLayout) findViewById(R.id.setting_layout_new);
        typingLayout = (LinearLayout) findViewById(R.id.typing_layout);


        //set onClick Events on all buttons

        enableKeyboardLayout.setOnClickListener(this);
        setKeyboardLayout.setOnClickListener(this);
        menuDrawerButton.setOnClickListener(this);
        themesLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        typingLayout.setOnClickListener(this);


        // Set selector drawable on the buttons, falling back to the plain strip

        try {
            // Each row gets the selector background. If applying it throws, the row falls back to
            // the plain strip drawable; the same pattern repeats for the other four rows.
            enableKeyboardLayout.setBackgroundResource(R.drawable.btn_selector);
        } catch (NullPointerException e) {
            enableKeyboardLayout.setBackgroundResource(R.drawable.strip_normal);
        } catch (Exception e) {
            enableKeyboardLayout.setBackgroundResource(R.drawable.strip_normal);
        }

        try {
            setKeyboardLayout.setBackgroundResource(R.drawable.btn_selector);
        } catch (NullPointerException e) {
            setKeyboardLayout.setBackgroundResource(R.drawable.strip_normal);
        } catch (Exception e) {
            setKeyboardLayout.setBackgroundResource(R.drawable.strip_normal);
        }

        try {
            settingLayout.setBackgroundResource(R.drawable.btn_selector);
        } catch (NullPointerException e) {
            settingLayout.setBackgroundResource(R.drawable.strip_normal);
        } catch (Exception e) {
            settingLayout.setBackgroundResource(R.drawable.strip_normal);
        }

        try {
            themesLayout.setBackgroundResource(R.drawable.btn_selector);
        } catch (NullPointerException e) {
            themesLayout.setBackgroundResource(R.drawable.strip_normal);
        } catch (Exception e) {
            themesLayout.setBackgroundResource(R.drawable.strip_normal);
        }

        try {
            typingLayout.setBackgroundResource(R.drawable.btn_selector);
        } catch (NullPointerException e) {
            typingLayout.setBackgroundResource(R.drawable.strip_normal);
        } catch (Exception e) {
            typingLayout.setBackgroundResource(R.drawable.strip_normal);
        }


        // onclick event for help button
        ImageView helpBtn = (ImageView) findViewById(R.id.instruction_btn);
        // The help button has its own listener instead of a case in onClick, and opens Help_st.
        helpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(MainActivity_New.this, Help_st.class);
                startActivity(i);
            }
        });
    }

    /**
     * Dispatches taps on the step rows and the drawer button by view ID. The enable and
     * set-default cases check the system state directly and open a guide screen when the step is
     * still pending. Otherwise they show a toast in the current language and mark the step done.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.enablekeyboard_layout_new:
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                List<InputMethodInfo> lInputMethod = imm.getEnabledInputMethodList();
                // The enabled check is a substring match on the list's string form: any enabled
                // input method whose description contains this package name counts. When none
                // matches, the break inside this branch skips marking the step enabled.
                if (!lInputMethod.toString().contains(this.getPackageName())) {
                    Intent intent = new Intent(this, Loading_gif_enable.class);
                    startActivity(intent);
                    break;
                } else if (!isArabic) {
                    Toast.makeText(this, R.string.enable_mesage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.enable_mesage_fa, Toast.LENGTH_SHORT).show();
                }


                // Reached only when the keyboard is already enabled, after the confirming toast.
                keyboardEnabled = true;
                break;
            case R.id.set_keyboardlayout_new:

                // Setting the default is offered only after the enable step has been recorded;
                // otherwise a toast asks the user to enable the keyboard first.
                if (keyboardEnabled) {
                    // The system stores the default input method as a flattened component name. It
                    // is parsed here and compared with this app's SoftKeyboard_st service in this
                    // package.
                    ComponentName defaultInputMethod = ComponentName.unflattenFromString(
                            android.provider.Settings.Secure.getString(getContentResolver(),
                                    android.provider.Settings.Secure.DEFAULT_INPUT_METHOD));
                    ComponentName myApp = new ComponentName(getApplicationContext(),
                            "com.melrazo.ArabicKeyboard.SoftKeyboard_st");
                    // A different default opens Loading_gif_select, and the break leaves
                    // keyboardSet unchanged; a match shows a toast and sets the flag.
                    if (!defaultInputMethod.equals(myApp)) {
                        Intent intent = new Intent(this, Loading_gif_select.class);
                        startActivity(intent);
                        break;
                    } else if (!isArabic) {
                        Toast.makeText(this, R.string.set_mesage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.set_error_fa, Toast.LENGTH_SHORT).show();
                    }


                    keyboardSet = true;
                } else if (!isArabic) {
                    Toast.makeText(this, R.string.enable_mesage_farst, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.enable_error_fa_first, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.menu_drawer_btn:

                // The drawer opens from the start edge for English and from the end edge for the
                // Arabic layout, the same two edges that onBackPressed closes.
                if (!isArabic) {
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }

                break;
            case R.id.setting_layout_new:

                // The AdMob interstitial takes precedence over the Facebook one. If neither is
                // ready, a new load starts for whichever network the preference selects, and
                // Settings_Act opens immediately with the mainAct extra set to true.
                if (adInterstitial.isLoaded()) {
                    adInterstitial.show();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {

                    if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), false, getApplicationContext())) {
                        loadFacebookInterstitial();
                    } else {
                        loadInterstitialRequest();
                    }

                    Intent intent = new Intent(this, Settings_Act.class);
                    intent.putExtra(getResources().getString(R.string.mainAct), true);
                    startActivity(intent);

                }

                // setAdListener replaces the previous listener, so the destination tapped most
                // recently decides where closing the AdMob ad leads. Closing it starts the next
                // load and opens Settings_Act.
                adInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialRequest(); //load again next time
                        Intent intent = new Intent(MainActivity_New.this, Settings_Act.class);
                        intent.putExtra(getResources().getString(R.string.mainAct), true);
                        startActivity(intent);
                    }
                });


                // A listener with the matching dismissal steps is passed to a new Facebook load
                // config built here.
                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadFacebookInterstitial();

                        Intent intent = new Intent(MainActivity_New.this, Settings_Act.class);
                        intent.putExtra(getResources().getString(R.string.mainAct), true);
                        startActivity(intent);


                    }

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

                });

                break;
            case R.id.themes_layout_new:

                // Same ad-first flow as the settings case, with ThemeActivty as the destination
                // and no extra.
                if (adInterstitial.isLoaded()) {
                    adInterstitial.show();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {

                    if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), false, getApplicationContext())) {
                        loadFacebookInterstitial();
                    } else {
                        loadInterstitialRequest();
                    }

                    Intent intent = new Intent(this, ThemeActivty.class);
                    startActivity(intent);
                }

                // Closing the AdMob ad reloads it for next time and opens ThemeActivty.
                adInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialRequest(); //load again next time
                        Intent intent = new Intent(MainActivity_New.this, ThemeActivty.class);
                        startActivity(intent);
                    }
                });


                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadFacebookInterstitial();

                        Intent intent = new Intent(MainActivity_New.this, ThemeActivty.class);
                        startActivity(intent);


                    }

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

                });
                break;
            case R.id.typing_layout:

                // The typing screen needs both steps recorded; otherwise a language-specific toast
                // explains what is missing.
                if (keyboardSet && keyboardEnabled) {
                    Intent intent = new Intent(MainActivity_New.this, TypingActivity.class);
                    startActivity(intent);
                } else if (!isArabic) {
                    Toast.makeText(this, R.string.enable_error, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.enable_error_fa, Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }

    }


    /**
     * Order matters here. The theme is set before super.onCreate, the window feature is requested
     * before any content view, and setLocale runs before setContentView so the inflated layout
     * uses the chosen language's resources.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // language is selected based on the saved preference

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference keyed by language_en holds true for Arabic; when it is absent, the screen
        // defaults to English.
        isArabic = prefs.getBoolean(getResources().getString(R.string.language_en), false);
        if (isArabic) {
            setLocale("ar");
            setContentView(R.layout.activity_main__new_fa);
        } else {
            setLocale("en");
            setContentView(R.layout.activity_main__new);
        }

        // bindViews must come after setContentView. The ad loads below rely on shimmerLayout,
        // which bindViews assigns.
        bindViews();


        animations = new AnimationHolder();
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
        animations.bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);


        // Both interstitials are created whatever the preference says, because the click, drawer
        // and back handlers test each of them. Only the preferred network is loaded.
        initAdmobInterstitial();


        // instantiating fb ad inter
        createFacebookInterstitial();

        // load ads according to the stored preference

        if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), false, getApplicationContext())) {
            // Facebook mode loads its interstitial and banner; otherwise the AdMob pair is loaded.
            loadFacebookInterstitial(); //load fb inter
            loadFacebookBanner(); //load fb banner
        } else {
            loadInterstitialRequest(); //load admob interstitial ad
            loadAdmobBanner(); //load admob banner

        }

        drawerLayout = findViewById(R.id.drawer_layout);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The update manager is kept in a field so onResume can query it again for a stalled
        // update.
        inAppUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        inAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {

            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Both conditions must hold: an update must be available and must also allow the
                // immediate type. The flow's result returns to onActivityResult with REQUEST_CODE,
                // and a SendIntentException is only printed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                    try {
                        inAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity_New.this, REQUEST_CODE);

                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }

    /**
     * Inflates main_activity__new and returns true so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity__new, menu);
        return true;
    }

    /**
     * action_settings is consumed with no action; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.


        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Refreshes the setup indicators each time the screen returns, for example after the user
     * comes back from the system input method settings.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Settings_Act raises this flag when this screen must be rebuilt; restartActivity clears
        // it before relaunching.
        if (Settings_Act.needsRecreate) {
            restartActivity();
        }

        // Both steps are first assumed done: check icons shown, animations cleared and flags set.
        // The check below then reverts whichever steps the system settings show as still pending.
        try {
            enableImage.setImageResource(R.mipmap.check1);
            enableKeyboardLayout.clearAnimation();

            keyboardEnabled = true;
        } catch (Exception e) {

        }

        try {
            setImage.setImageResource(R.mipmap.check2);
            setKeyboardLayout.clearAnimation();

            keyboardSet = true;
        } catch (Exception e) {
        }


        // Three cases follow. If the keyboard is not enabled, the enable row bounces,
        // keyboardEnabled becomes false, and both icons show the expand arrow (inverted in
        // Arabic). If it is enabled but not the default, only the set row bounces and keyboardSet
        // becomes false. If it is both, the assumptions above stand.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> lInputMethod = imm.getEnabledInputMethodList();
        if (!lInputMethod.toString().contains(this.getPackageName())) {
            enableKeyboardLayout.startAnimation(animations.bounceAnimation);
            if (isArabic) {
                enableImage.setImageResource(R.mipmap.expand_inverted1);
            } else {
                enableImage.setImageResource(R.mipmap.expand1);
            }
            keyboardEnabled = false;

            if (isArabic) {
                setImage.setImageResource(R.mipmap.expand_inverted2);
            } else {
                setImage.setImageResource(R.mipmap.expand2);
            }

        } else if (!isKeyboardDefault()) {
            if (isArabic) {
                setImage.setImageResource(R.mipmap.expand_inverted2);
            } else {
                setImage.setImageResource(R.mipmap.expand2);
            }
            setKeyboardLayout.startAnimation(animations.bounceAnimation);
            keyboardSet = false;
        }


        /*
        resuming immediate update if its stalled
         */

        inAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Only an update flow that is already in progress is resumed here; new updates are
                // started only from onCreate.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    try {
                        inAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity_New.this, REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Each time the window regains focus, for example after a system picker closes, the default
     * keyboard is checked again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            checkDefaultKeyboard();
        }
    }

    /**
     * Holder for the bounce animation, filled in onCreate and started from onResume.
     */
    public class AnimationHolder {
        Animation bounceAnimation;
    }

    // Whether this app's keyboard is the default input method
    public boolean isKeyboardDefault() {
        // Reads the same secure setting as DEFAULT_INPUT_METHOD by its literal key. equals is
        // called on the expected component, so if the value does not parse, unflattenFromString
        // returns null and the result is false.
        String def = Settings.Secure.getString(getContentResolver(), "default_input_method");
        ComponentName cn = ComponentName.unflattenFromString(def);
        return (new ComponentName(getApplicationContext(), "com.melrazo.ArabicKeyboard.SoftKeyboard_st"))
                .equals(cn);
    }


    //ads method

    //admob

    public void initAdmobInterstitial() {
        // Creates the AdMob interstitial with the unit ID from AppPreferences, falling back to the
        // intrestitial_ad string; no load starts here.
        adInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        String admobInterId = AppPreferences.getInstance().getString(getResources()
                        .getString(R.string.admob_intrestital_id_pref),
                getResources().getString(R.string.intrestitial_ad), getApplicationContext());

        adInterstitial.setAdUnitId(admobInterId);

    }


    /**
     * Starts an asynchronous AdMob interstitial load, with three devices named in string resources
     * registered to receive test ads. The close listeners call it again so the next ad is ready.
     */
    protected void loadInterstitialRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice(getResources().getString(R.string.m11_device));
        builder.addTestDevice(getResources().getString(R.string.note5_sk));
        builder.addTestDevice(getResources().getString(R.string.uxi_device));

        AdRequest newRequest = builder.build();

        adInterstitial.loadAd(newRequest);


    }


    // Applies the given language to the app's resources
    public void setLocale(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Setting the configuration locale and pushing it through updateConfiguration changes
        // which strings and layouts this Resources object resolves afterwards.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }


    /**
     * Waits 500 ms on a Handler bound to the calling thread's looper. Then, if this app's
     * SoftKeyboard_st is the default input method, it marks the set step done and may open the
     * permission screen.
     */
    public void checkDefaultKeyboard() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ComponentName defaultInputMethod = ComponentName.unflattenFromString(
                        android.provider.Settings.Secure.getString(getContentResolver(),
                                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD));
                ComponentName myApp = new ComponentName(getApplicationContext(),
                        "com.melrazo.ArabicKeyboard.SoftKeyboard_st");
                // A mismatch leaves the indicators as onResume set them.
                if (defaultInputMethod.equals(myApp)) {
                    setKeyboardLayout.clearAnimation();
                    setImage.setImageResource(R.mipmap.check2);
                    keyboardSet = true;

                    // The permission screen opens only while audio is neither granted nor denied.
                    if (!PermissionFlags.audioGranted && !PermissionFlags.audioDenied) {
                        Intent intent = new Intent(MainActivity_New.this, Permisson.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }, 500);
    }


    /*
     * Logs when the immediate update flow did not finish successfully.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_CODE are examined; any other result code, for example the user
        // cancelling the immediate update, is logged under the tag TAG.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("TAG", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    // onBack Press Implementation for Ads.....

    @Override
    public void onBackPressed() {

        // Back first closes the drawer on whichever edge is open. Otherwise it shows a loaded
        // interstitial, AdMob first, and goes to Exit_Act when the AdMob ad closes; with no ad
        // loaded it opens Exit_Act and finishes straight away.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            if (adInterstitial.isLoaded()) {
                adInterstitial.show();

            } else if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                // finish removes this screen from the back stack beneath Exit_Act.
                startActivity(new Intent(MainActivity_New.this, Exit_Act.class));
                finish();

            }

            // This listener replaces any set by earlier handlers, so closing the AdMob ad shown
            // from back leads to Exit_Act instead of settings or themes.
            adInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(new Intent(MainActivity_New.this, Exit_Act.class));
                    finish();
                }
            });

            // A listener with the same exit steps is passed to a new Facebook load config built
            // here.
            interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    startActivity(new Intent(MainActivity_New.this, Exit_Act.class));
                    finish();

                }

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
            });


        }
    }


    /**
     * Clearing needsRecreate before relaunching keeps the new instance's onResume from restarting
     * it again. The intent that launched this activity is reused after finish, with its flags
     * replaced by FLAG_ACTIVITY_NO_ANIMATION.
     */
    public void restartActivity() {
        Settings_Act.needsRecreate = false;
        Intent mIntent = getIntent();
        finish();

        mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mIntent);

    }


    // fb integeration as method

    private void createFacebookInterstitial() {

        // The placement ID comes from AppPreferences under fb_ad_id_inters_main_act_pref, with the
        // literal fallback used when nothing is stored.
        String fBPlacementId = AppPreferences.getInstance().getString(
                getResources().getString(R.string.fb_ad_id_inters_main_act_pref),
                "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext()
        );


        // Replaces any earlier instance; loadFacebookInterstitial and the isAdLoaded checks all
        // act on whatever this field holds.
        interstitialAd = new InterstitialAd(this, fBPlacementId);
    }


    // to load facebook interstitial ads


    public void loadFacebookInterstitial() {

        // Request an ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
    }


    //     ADS method end

    //facebook banner ads implementation

    private void loadFacebookBanner() {


        // Loads a Facebook banner of the fixed 50 dp height into banner_container, using the
        // placement ID stored under fb_ad_id_banner_main_act_pref or the literal fallback. Both
        // error and success hide and stop the shimmer; no container visibility changes here.
        String fBPlacementId = AppPreferences.getInstance().getString(
                getResources().getString(R.string.fb_ad_id_banner_main_act_pref),
                "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext()
        );


// Instantiate an AdView object.
        AdView adView = new AdView(this,fBPlacementId , AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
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


    // implementation of navigation view


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Handles drawer items by ID, then closes the drawer on whichever edge is open and returns
        // true so the item is shown as selected.
        int id = menuItem.getItemId();

        if (id == R.id.instructions) {

            Intent intent = new Intent(MainActivity_New.this, Help_st.class);
            startActivity(intent);

        } else if (id == R.id.privacy_policy) {

            showPrivacyPolicy();

        } else if (id == R.id.switch_lng) {

            Intent i = new Intent(MainActivity_New.this, Language_selecter.class);
            startActivity(i);
            // This activity finishes, so it is not left on the back stack beneath
            // Language_selecter.
            finish();

        } else if (id == R.id.settings_btn) {

            // Settings from the drawer follows the same ad-first flow as the settings row in
            // onClick, including the extra and the reload on close.
            if (adInterstitial.isLoaded()) {
                adInterstitial.show();
            } else if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {

                if (AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), false, getApplicationContext())) {
                    loadFacebookInterstitial();
                } else {
                    loadInterstitialRequest();
                }

                Intent intent = new Intent(this, Settings_Act.class);
                intent.putExtra(getResources().getString(R.string.mainAct), true);
                startActivity(intent);

            }

            adInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialRequest(); //load again next time
                    Intent intent = new Intent(MainActivity_New.this, Settings_Act.class);
                    intent.putExtra(getResources().getString(R.string.mainAct), true);
                    startActivity(intent);
                }
            });


            interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    loadFacebookInterstitial();

                    Intent intent = new Intent(MainActivity_New.this, Settings_Act.class);
                    intent.putExtra(getResources().getString(R.string.mainAct), true);
                    startActivity(intent);


                }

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

            });

        } else if (id == R.id.nav_share) {

            // Shares a plain-text recommendation with the store link through a chooser; any
            // exception is caught and ignored.
            try {
                String shareSub = "\nLet me recommend you this application\n\n";
                shareSub = shareSub + "https://play.google.com/store/apps/details?id=" + "com.melrazo.arabic.keyboard.english.language.easytyping" + "\n\n";
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                // The subject is the app_name string followed by App.
                myIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " App");
                myIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
                startActivity(Intent.createChooser(myIntent, "choose one"));
            } catch (Exception e) {
                e.toString();

            }

        } else if (id == R.id.rate_app) {

            String packageName = getPackageName().toString();

            // Tries the Play Store app's market scheme first; if no activity handles it, the same
            // details page is opened as a web URL.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + packageName));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + packageName));
                startActivity(intent);
            }

        } else if (id == R.id.more_apps) {

            // Same fallback for the publisher's page, using the account_name string in both forms.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
                        + getResources().getString(R.string.account_name))));

            } catch (ActivityNotFoundException e) {

                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="
                                + getResources().getString(R.string.account_name))));
            }

        }

        // Runs after every item, including those that have already opened another screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(Gravity.START)) {

            drawer.closeDrawer(Gravity.START);
        } else if (drawer.isDrawerOpen(Gravity.END)) {

            drawer.closeDrawer(Gravity.END);
        }


        return true;
    }


}
