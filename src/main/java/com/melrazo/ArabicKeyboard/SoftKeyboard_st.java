package com.melrazo.ArabicKeyboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.melrazo.ArabicKeyboard.New_Acts.ActionPopup;
import com.melrazo.ArabicKeyboard.New_Acts.MainActivity_New;
import com.melrazo.ArabicKeyboard.New_Acts.PermissionFlags;
import com.melrazo.ArabicKeyboard.New_Acts.Permisson;
import com.melrazo.ArabicKeyboard.New_Acts.TypingActivity;
import com.melrazo.ArabicKeyboard.data.ClipboardDatabase;
import com.melrazo.ArabicKeyboard.data.ClipboardItem;
import com.melrazo.ArabicKeyboard.data.QueueManager;
import com.melrazo.ArabicKeyboard.transliteration.DictionaryDatabase;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.KeyboardFlags;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NewApi")
public class SoftKeyboard_st extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, OnSharedPreferenceChangeListener {
    static int textColor;

    public static ClipboardManager clipboardManager;
    static ClipboardDatabase clipStore;
    public static List<ClipboardItem> clipItems;
    public static int clipCount = 1;
    public static int selectedClipIndex;
    public static TextView noFileLabel, imagesLabel;
    public static ListView clipList;
    public static Context clipContext;
    public static Editor clipEditor;
    public static boolean clipBusy = false;
    public static ArrayList<ClipboardItem> clipHistory = new ArrayList<>();
    private static final List<String> commonWords = new ArrayList<String>();
    public static int themeIndex = 0;
    EmojiconsPopup emojiPopup;
    private LatinKeyboard symbolsKeyboardTwo, qwertyEnglishCaps, urduSymbols, engEmail, engCapsEmail, engShiftEmail;
    private SharedPreferences prefs;
    Context appContext;
    private SpeechRecognizer speechRecognizer;
    SharedPreferences defaultPrefs;
    private List<String> suggestionSeeds;
    private String[][] wordChoices;
    private WordDictionary dictionary;
    private String specialSeparators;
    private String wordSeparators;
    private boolean fullscreen;
    private CompletionInfo[] completionInfos;
    String currentPackage;
    int inputClass = 0;
    private ImageView switchLanguageButton;
    private boolean autoShifted;
    private boolean shiftLocked;
    private boolean capsEnabled;
    boolean isFarsi;
    private boolean vibrateOn;
    private boolean soundOn;
    private boolean keyPreviewOn;
    private Vibrator vibrator;
    private Editor prefsEditor;
    private CandidateView candidateView;
    private LatinKeyboardView_st keyboardView;
    Drawable candidateBackground;
    DictionaryDatabase dictionaryDb;
    /*
     * Handler Speech to Text
     * */
    boolean recognitionAvailable;
    private Intent speechIntent;
    public boolean resultDelivered = false;
    public boolean listening = false;
    private boolean suggestionPicked;
    RecyclerView predictionList;
    SuggestionAdapter suggestionAdapter;
    List<String> candidates;
    boolean passwordMode = false;
    boolean gmailMode = false;
    int gmailInputType = 160;
    String lastWord;
    Boolean popupShowing = false;
    ActionPopup actionPopup;
    VoicePopup voicePopup;
    RecognitionProgressView voicePopupView;

    private int lastMaxWidth;
    private long metaState; // the current meta key meta state
    private String spaceMode = "";
    private LatinKeyboard currentKeyboard;
    private LatinKeyboard qwertyArabic;
    private LatinKeyboard arabicEmail;
    private LatinKeyboard qwertyArabicCaps;
    private LatinKeyboard arabicEmail2;
    private LatinKeyboard symbolsArabic;
    private LatinKeyboard symbolsArabic2;
    private LatinKeyboard symbolsEnglish;
    private LatinKeyboard symbolsEnglish2;
    private LatinKeyboard numpad;

    private LatinKeyboard qwertyEnglish;
    private LatinKeyboard emojiKeyboard;
    private LatinKeyboard qwertyEnglishShift;
    private LatinKeyboard qwertyFarsi;
    private LatinKeyboard qwertyFarsiAlt;
    private int inputLanguage = 0;        // 0 for Arabic, 1 for English
    private boolean pendingLetters = false;    // true while the Arabic caps layout is shown
    long lastKeyTime = 0L;                // last backspace time
    // For Autocomplete
    private StringBuilder composingBuffer = new StringBuilder();
    public LinearLayout inputView;
    EditorInfo editorInfo;
    private boolean predictionOn;
    private boolean autoCompleteOn;
    TypingActivity typingActivity;
    private ImageView micButton, backButton, downButton, clipButton, engButton, settingsButton,
            emojiButton, themeButton, translateIcon, spaceKey;
    TextView clipImagesLabel;
    SwitchCompat translateSwitch;
    TextView commaKey, dotKey;
    RelativeLayout menuLayout;
    RelativeLayout clipboardLayout, predictionLayout;
    public LinearLayout translateLayout;
    TextView noFileLabelAlt;
    Boolean emptyInput = false;
    Boolean panelOpen = false;

    private ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            try {
                if (!clipBusy) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    // very large clips are not stored
                    if (primaryClip.getItemAt(0).getText().toString().getBytes().length > 500000) {
                        return;
                    }
                    // clips marked as sensitive (e.g. passwords) are not stored
                    if (isSensitiveClip(primaryClip)) {
                        return;
                    }
                    KeyboardFlags.keyboardActive = true;
                    String copiedText = primaryClip.getItemAt(0).getText().toString().trim();
                    Log.e("copy", "cr");
                    if (KeyboardFlags.clipsCleared) {
                        clipCount = 1;
                        clipItems.clear();
                    }
                    clipItems.clear();
                    clipItems.addAll(clipStore.getAllClips());
                    if (!primaryClip.getItemAt(0).getText().toString().equals("")) {
                        clipBusy = true;
                        boolean repeated = false;
                        for (int index = 0; index < clipItems.size(); index++) {
                            if (clipItems.get(index).getText().trim().equals(copiedText)) {
                                Log.e("Repeat", "true");
                                repeated = true;
                                break;
                            }
                            Log.e("Repeat", "end");
                        }
                        ComponentName currentIme = ComponentName.unflattenFromString(
                                Settings.Secure.getString(getContentResolver(), "default_input_method"));
                        ComponentName thisIme = new ComponentName(getApplicationContext(),
                                "com.melrazo.ArabicKeyboard.SoftKeyboard_st");
                        if (!repeated) {
                            Log.e("enter", "BD");
                            clipStore.addClip(primaryClip.getItemAt(0).getText().toString());
                            try {
                                loadClips();
                                clipList.setAdapter(new CandidateAdapter(clipContext, clipHistory, true));
                                if (clipboardLayout.isShown()) {
                                    animateFirstClip();
                                }
                            } catch (Exception exception) {
                            }
                            clipBusy = false;
                        } else if (currentIme.equals(thisIme)) {
                            clipBusy = false;
                        }
                    }
                    KeyboardFlags.clipsCleared = false;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(VolleyLog.TAG, "resend1");
                    }
                }, 2000L);
            } catch (NullPointerException exception) {
            }
        }
    };

    private static boolean isSensitiveClip(ClipData clip) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        ClipDescription description = clip.getDescription();
        if (description == null) {
            return false;
        }
        PersistableBundle extras = description.getExtras();
        return extras != null && extras.getBoolean("android.content.extra.IS_SENSITIVE", false);
    }

    public SoftKeyboard_st() {
        new MainActivity_New();
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets insets) {
        super.onComputeInsets(insets);
        if (!isFullscreenMode()) {
            insets.contentTopInsets = insets.visibleTopInsets;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        isFarsi = defaultPrefs.getBoolean(getResources().getString(R.string.language_en), false);

        appContext = getApplicationContext();

        VoicePopup.appContext = getApplicationContext();
        ActionPopup.appContext = appContext;

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(this);
        SpeechRecognizer.createSpeechRecognizer(this);
        SpeechListener listener = new SpeechListener();
        speechRecognizer.setRecognitionListener(listener);

        typingActivity = new TypingActivity();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        prefs.registerOnSharedPreferenceChangeListener(this);

        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);

        clipEditor = defaultPrefs.edit();
        wordSeparators = getResources().getString(R.string.word_separators);
        specialSeparators = getResources().getString(R.string.special_separators);
        clipContext = this;

        dictionary = WordDictionary.load(getResources()
                .openRawResource(R.raw.dict));
        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");

        clipStore = new ClipboardDatabase(SoftKeyboard_st.this);
        clipItems = new ArrayList<>();
        clipItems.addAll(clipStore.getAllClips());
        if (clipItems.isEmpty()) {
            clipCount = 1;
        } else {
            clipCount = clipItems.size();
        }

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public View onCreateCandidatesView() {

        LinearLayout candidateContainer = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.mylayout, null).findViewById(R.id.wordsbar);
        candidateView = new CandidateView(this);
        candidateView.setService(this);

        if (composingBuffer.length() > 0) {
            if (!passwordMode) {
                showPredictions();
            } else {
                hidePredictions();
            }
        } else {
            hidePredictions();
        }
        switch (themeIndex) {
            case 0:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn1);
                textColor = getResources().getColor(R.color.White);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 1:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn2);
                textColor = getResources().getColor(R.color.Black);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 2:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn3);
                textColor = getResources().getColor(R.color.Black);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 3:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn4);
                textColor = getResources().getColor(R.color.White);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 4:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn5);
                textColor = getResources().getColor(R.color.White);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 5:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn6);
                textColor = getResources().getColor(R.color.White);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 6:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn7);
                textColor = getResources().getColor(R.color.bg_color7);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 7:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn8);
                textColor = getResources().getColor(R.color.White);
                KeyboardFlags.themeIndex = themeIndex;
                break;
            case 8:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn9);
                KeyboardFlags.themeIndex = themeIndex;
                textColor = getResources().getColor(R.color.bg_color8);
                break;
            case 9:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_10);
                KeyboardFlags.themeIndex = themeIndex;
                textColor = getResources().getColor(R.color.bg_color9);
                break;
            case 10:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn11);
                KeyboardFlags.themeIndex = themeIndex;
                textColor = getResources().getColor(R.color.White);
                break;
            case 11:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_12);
                KeyboardFlags.themeIndex = themeIndex;
                textColor = getResources().getColor(R.color.White);
                break;
            case 12:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_13);
                KeyboardFlags.themeIndex = themeIndex;
                textColor = getResources().getColor(R.color.White);
                break;
            case 13:
                KeyboardFlags.themeIndex = themeIndex;
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_14);
                textColor = getResources().getColor(R.color.White);
                break;
            case 14:
                KeyboardFlags.themeIndex = themeIndex;
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_15);
                textColor = getResources().getColor(R.color.bg_color14);
                break;
            case 15:
                KeyboardFlags.themeIndex = themeIndex;
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_16);
                textColor = getResources().getColor(R.color.bg_color15);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + themeIndex);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 0.5f;
        candidateContainer.setLayoutParams(params);
        candidateContainer.addView(candidateView);

        return candidateContainer;
    }

    private void startVoiceInput() {

        voicePopupView = voicePopup.progressView;
        voicePopupView.setSpeechRecognizer(speechRecognizer);
        voicePopupView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onError(int errorCode) {
                voicePopup.showRetry(false);

                if (inputLanguage == 0) {
                    voicePopup.setStatus(true, getResources().getString(R.string.error_recogniz_fa));
                } else {
                    voicePopup.setStatus(true, getResources().getString(R.string.error_recogniz));
                }
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                super.onEvent(eventType, params);
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                voicePopup.showListening();

                if (inputLanguage == 0) {
                    voicePopup.setStatus(false, getResources().getString(R.string.listn_fa));
                } else {
                    voicePopup.setStatus(false, getResources().getString(R.string.listn));
                }
                listening = false;
            }

            @Override
            public void onResults(Bundle bundle) {
                commitSpeechResult(bundle);
                if (inputLanguage == 0) {
                    voicePopup.setStatus(false, getResources().getString(R.string.press_listn_fa));
                } else {
                    voicePopup.setStatus(false, getResources().getString(R.string.press_listn));
                }
                voicePopup.showRetry(true);
            }
        });

        int[] colors = {
                ContextCompat.getColor(this, R.color.color1),
                ContextCompat.getColor(this, R.color.color2),
                ContextCompat.getColor(this, R.color.color3),
                ContextCompat.getColor(this, R.color.color4),
                ContextCompat.getColor(this, R.color.color5)
        };
        voicePopupView.setColors(colors);
        voicePopupView.setBarMaxHeightsInDp(new int[]{20, 24, 18, 23, 16});
        voicePopupView.setCircleRadiusInDp(4);
        voicePopupView.setSpacingInDp(5);
        voicePopupView.setIdleStateAmplitudeInDp(4);
        voicePopupView.setRotationRadiusInDp(10);

        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getApplicationContext().getPackageName());
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        if (inputLanguage == 0) {
            if (isNetworkAvailable()) {
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar_SA");
                voicePopup.setMessage(getResources().getString(R.string.farsi_message));
                showVoicePopup();
                speechRecognizer.startListening(speechIntent);
                voicePopupView.stop();
                voicePopupView.play();
            } else {

                if (isFarsi) {
                    Toast.makeText(appContext, R.string.net_required_fa, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(appContext, R.string.net_required, Toast.LENGTH_SHORT).show();
                }
                VoicePopup.stopped = true;
            }

        } else {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            voicePopup.setMessage(getResources().getString(R.string.Eng_message));
            showVoicePopup();
            speechRecognizer.startListening(speechIntent);
            voicePopupView.stop();
            voicePopupView.play();
        }

    }


    protected class SpeechListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d("Recognition", "onReadyForSpeech");
        }

        @Override
        public void onBeginningOfSpeech() {
            if (inputLanguage == 0) {
                voicePopup.setStatus(false, getResources().getString(R.string.listn_fa));
            } else {
                voicePopup.setStatus(false, getResources().getString(R.string.listn));
            }
            listening = true;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            listening = false;
        }

        @Override
        public void onError(int error) {
            voicePopupView.stop();
            voicePopup.dismiss();
        }

        @Override
        public void onResults(Bundle results) {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    public boolean isWordSeparator(int character) {
        return wordSeparators.contains(String.valueOf((char) character));
    }

    public boolean isSpecialSeparator(int character) {
        return specialSeparators.contains(String.valueOf((char) character));
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {

        inputView = null;
        keyboardView = null;
        themeIndex = prefs.getInt(getResources().getString(R.string.theme_pref), 2);

        switch (themeIndex) {
            case 0:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 1:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 2:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 3:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 4:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 5:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 6:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 7:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 8:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 9:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 10:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 11:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 12:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 13:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 14:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_14, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            case 15:
                inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_15, null);
                keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                break;
            default:
                break;
        }
        translateIcon = (ImageView) inputView.findViewById(R.id.translate_iv);

        keyboardView.setOnKeyboardActionListener(this);
        loadFeedbackPrefs(prefs);
        loadKeyPreviewPref(prefs);
        loadAutoCompletePref(prefs);
        loadPredictionPref(prefs);
        loadTranslatePref(prefs);

        clipList = (ListView) inputView.findViewById(R.id.clipbord_grid);
        clipboardManager.removePrimaryClipChangedListener(clipListener);
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(clipListener);

        clipboardLayout = (RelativeLayout) inputView.findViewById(R.id.clipboaerd_layout);
        clipButton = (ImageView) inputView.findViewById(R.id.btn_clip);
        downButton = (ImageView) inputView.findViewById(R.id.down);
        clipImagesLabel = (TextView) inputView.findViewById(R.id.images);
        noFileLabel = (TextView) inputView.findViewById(R.id.no_file_found);
        themeButton = (ImageView) inputView.findViewById(R.id.btn_theme);
        translateLayout = (LinearLayout) inputView.findViewById(R.id.translate);

        /* History And Clip part*/
        this.noFileLabelAlt = (TextView) inputView.findViewById(R.id.no_file_found);
        imagesLabel = (TextView) inputView.findViewById(R.id.images);
        this.translateSwitch = (SwitchCompat) inputView.findViewById(R.id.translate_checkbox);
        this.translateSwitch.setChecked(prefs.getBoolean("prefTranslate", false));
        this.translateSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    translateIcon.setImageResource(R.drawable.transliterate_active);
                } else {
                    translateIcon.setImageResource(R.drawable.transliterate_inactive);
                }

                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("prefTranslate", isChecked);
                prefsEditor.commit();
            }
        });
        translateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (translateSwitch.isChecked()) {
                    translateSwitch.setChecked(false);
                } else {
                    if (isNetworkAvailable()) {
                        translateSwitch.setChecked(!translateSwitch.isChecked());
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.net_required), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        KeyboardFlags.keyboardActive = true;

        commaKey = (TextView) inputView.findViewById(R.id.comma);
        dotKey = (TextView) inputView.findViewById(R.id.dot);
        spaceKey = (ImageView) inputView.findViewById(R.id.space);
        engButton = (ImageView) inputView.findViewById(R.id.eng);
        backButton = (ImageView) inputView.findViewById(R.id.back);
        themeButton = (ImageView) inputView.findViewById(R.id.btn_theme);
        switchLanguageButton = (ImageView) inputView.findViewById(R.id.btn_switch_language);

        predictionList = (RecyclerView) inputView.findViewById(R.id.prediction);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        predictionList.setLayoutManager(mLayoutManager);

        candidates = new ArrayList<>();

        predictionLayout = (RelativeLayout) inputView.findViewById(R.id.buttons_top);
        selectKeyboard();

        setCandidatesView(onCreateCandidatesView());

        keyboardView.setPreviewEnabled(false);
        if (inputLanguage == 0) {
            voicePopup = new VoicePopup(keyboardView, this, themeIndex, "Arabic");
        } else {
            voicePopup = new VoicePopup(keyboardView, this, themeIndex, "English");
        }
        voicePopup.prepare();
        voicePopup.setSize(LinearLayout.LayoutParams.MATCH_PARENT, inputView.getHeight());

        actionPopup = new ActionPopup(keyboardView, this);
        emojiPopup = new EmojiconsPopup(keyboardView, this);
        emojiPopup.setSizeForSoftKeyboard();
        emojiPopup.setSize(LinearLayout.LayoutParams.MATCH_PARENT, inputView.getHeight());

        /*
         * This is to check the input package from the current editor
         * */
        currentPackage = getCurrentInputEditorInfo().packageName;

        /*
         * Toolbar: settingsButton opens the settings, themeButton the theme picker,
         * micButton starts speech to text.
         * */
        settingsButton = (ImageView) inputView.findViewById(R.id.btn_settings);
        menuLayout = (RelativeLayout) inputView.findViewById(R.id.menuee);
        settingsButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (clipboardLayout.isShown()) {
                    keyboardView.setVisibility(View.VISIBLE);
                    clipboardLayout.setVisibility(View.GONE);
                    panelOpen = false;
                }

                if (typingActivity.running) {
                    stopTyping();
                }
                openSettings();
                if (!VoicePopup.stopped) {
                    voicePopup.reset();
                    listening = false;
                    voicePopup.dismiss();
                    VoicePopup.stopped = true;
                }
            }
        });
        micButton = (ImageView) inputView.findViewById(R.id.mic);
        micButton.setOnClickListener(new OnClickListener() {

            @SuppressLint("LongLogTag")
            public void onClick(View v) {
                if (clipboardLayout.isShown()) {
                    keyboardView.setVisibility(View.VISIBLE);
                    clipboardLayout.setVisibility(View.GONE);
                    panelOpen = false;
                }
                if (!VoicePopup.stopped) {
                    voicePopup.dismiss();
                    VoicePopup.stopped = true;
                } else {
                    if (PermissionFlags.audioGranted) {
                        if (!listening) {
                            try {
                                if (recognitionAvailable) {
                                    VoicePopup.stopped = false;
                                    try {
                                        startVoiceInput();
                                    } catch (SecurityException se) {
                                    }
                                } else {
                                    if (isFarsi) {
                                        Toast.makeText(appContext, R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(appContext, R.string.not_supported, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (ActivityNotFoundException ac) {
                                if (isFarsi) {
                                    Toast.makeText(getApplicationContext(), R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.not_supported, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Intent intent = new Intent(SoftKeyboard_st.this, Permisson.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("call", "service");
                        startActivity(intent);
                    }
                }
            }
        });

        emojiButton = (ImageView) inputView.findViewById(R.id.btn_insert_emoticon);
        emojiButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (clipboardLayout.isShown()) {
                    keyboardView.setVisibility(View.VISIBLE);
                    clipboardLayout.setVisibility(View.GONE);
                    panelOpen = false;
                }

                if (!VoicePopup.stopped) {
                    voicePopup.reset();
                    listening = false;
                    speechRecognizer.stopListening();
                    voicePopupView.stop();
                    VoicePopup.stopped = true;
                }
                showEmojiPopup();
            }
        });

        downButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                keyboardView.setVisibility(View.VISIBLE);
                clipboardLayout.setVisibility(View.GONE);
                panelOpen = false;
            }
        });
        engButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                keyboardView.setVisibility(View.VISIBLE);
                clipboardLayout.setVisibility(View.GONE);
                panelOpen = false;
            }
        });
        commaKey.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                handleCharacter(44);
            }
        });
        dotKey.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                handleCharacter(46);
            }
        });
        spaceKey.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                handleCharacter(32);
            }
        });
        backButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                handleEnter(10);
            }
        });
        this.clipImagesLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                keyboardView.setVisibility(View.VISIBLE);
                clipboardLayout.setVisibility(View.GONE);
                panelOpen = false;

                SoftKeyboard_st.this.showActionPopup();
            }
        });
        clipButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                if (voicePopup.isShowing()) {
                    voicePopup.dismiss();
                    voicePopup.reset();
                    listening = false;
                    speechRecognizer.stopListening();
                    voicePopupView.stop();
                    VoicePopup.stopped = true;
                }

                if (clipboardLayout.isShown()) {
                    keyboardView.setVisibility(View.VISIBLE);
                    clipboardLayout.setVisibility(View.GONE);
                    panelOpen = false;

                } else {
                    try {
                        resizeClipboardLayout();
                    } catch (Exception e) {
                    }

                    if (typingActivity.running) {
                        stopTyping();
                    }

                    if (!panelOpen) {
                        try {
                            loadClips();
                        } catch (NullPointerException exception) {

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        clipList.setAdapter(new CandidateAdapter(appContext, clipHistory, true));
                        clipList.setOnItemClickListener(new OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                //this is for sending the text
                                if (!predictionOn) {
                                    composingBuffer = new StringBuilder();
                                }
                                try {
                                    getCurrentInputConnection().commitText(
                                            String.valueOf(composingBuffer) + clipHistory.get(position).getText() + " ", 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        keyboardView.setVisibility(View.GONE);
                        clipboardLayout.setVisibility(View.VISIBLE);
                        panelOpen = true;
                    } else {
                        keyboardView.setVisibility(View.VISIBLE);
                        clipboardLayout.setVisibility(View.GONE);
                        panelOpen = false;
                    }

                }
            }
        });

        themeButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                if (clipboardLayout.isShown()) {
                    keyboardView.setVisibility(View.VISIBLE);
                    clipboardLayout.setVisibility(View.GONE);
                    panelOpen = false;
                }
                if (!VoicePopup.stopped) {
                    voicePopup.reset();
                    listening = false;
                    voicePopup.dismiss();
                    VoicePopup.stopped = true;
                }
                if (typingActivity.running) {
                    stopTyping();
                }
                Intent intent = new Intent(getApplicationContext(),
                        ThemeActivty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        switchLanguageButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                if (clipboardLayout.isShown()) {
                    keyboardView.setVisibility(View.VISIBLE);
                    clipboardLayout.setVisibility(View.GONE);
                    panelOpen = false;
                }

                if (!emptyInput) {
                    if (!passwordMode) {

                        if (!VoicePopup.stopped) {
                            voicePopup.reset();
                            listening = false;
                            voicePopup.dismiss();
                            VoicePopup.stopped = true;
                        } else {
                            if (inputLanguage == 1) {
                                switchToArabic(-14);
                            } else {
                                if (vibrateOn) {
                                    vibrate('\ufff1');
                                }
                                if (soundOn) {
                                    playClick('\ufff1');
                                }

                                switchToEnglish(-15);
                            }
                        }
                    }
                }
            }
        });

        return inputView;
    }

    private void loadClips() {

        try {
            resizeClipboardLayout();
        } catch (Exception e) {

        }

        clipHistory.clear();
        clipItems.clear();
        clipItems.addAll(clipStore.getAllClips());
        clipHistory.addAll(clipStore.getAllClips());

        if (clipHistory.size() < 1) {
            noFileLabel.setVisibility(View.VISIBLE);
            clipList.setVisibility(View.GONE);
            imagesLabel.setVisibility(View.GONE);
        } else {
            noFileLabel.setVisibility(View.GONE);
            clipList.setVisibility(View.VISIBLE);
            imagesLabel.setVisibility(View.VISIBLE);
        }

    }

    private void closeKeyboard() {
        this.commitTyped(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    public void stopTyping() {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    private void resizeClipboardLayout() {
        ViewGroup.LayoutParams params = clipboardLayout.getLayoutParams();
        // Changes the height and width to the specified *pixels*
        params.height = inputView.getHeight() - menuLayout.getHeight();
        params.width = inputView.getWidth();
        clipboardLayout.setLayoutParams(params);
    }

    private void animateFirstClip() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(2000L);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(2000L);

                // The animation listener
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });

                try {
                    clipList.getChildAt(0).startAnimation(anim);
                } catch (NullPointerException exception) {

                }
            }
        }, 10L);

    }

    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        clipboardManager.removePrimaryClipChangedListener(clipListener);

        KeyboardFlags.keyboardActive = false;

        super.onDestroy();
    }

    public void pickDefaultCompletion() {
        pickCompletion(0);
    }

    public void pickSuggestion(int candidateIndex) {
        if (fullscreen) {
            if (completionInfos != null && candidateIndex >= 0
                    && candidateIndex < completionInfos.length) {
                CompletionInfo ci = completionInfos[candidateIndex];
                System.out.println("ci ->->->> " + ci);

                getCurrentInputConnection().commitCompletion(ci);

                if (candidateView != null) {
                    candidateView.clear();
                }
                updateShiftState(getCurrentInputEditorInfo());
                return;
            }
        }
        if (composingBuffer.length() > 0) {
            System.out.println("index " + candidateIndex);
            spaceMode = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), candidateIndex);

        } else if (composingBuffer.length() == 0) {
            System.out.println("index " + candidateIndex);

            spaceMode = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), candidateIndex);
        }

    }

    public void pickCompletion(int candidateIndex) {
        if (fullscreen) {
            if (completionInfos != null && candidateIndex >= 0
                    && candidateIndex < completionInfos.length) {
                CompletionInfo ci = completionInfos[candidateIndex];
                System.out.println("ci ->->->> " + ci);

                getCurrentInputConnection().commitCompletion(ci);

                if (suggestionAdapter != null) {
                    suggestionAdapter.clearItems();
                }

                suggestionAdapter = new SuggestionAdapter(candidates, this, candidateBackground, textColor);
                predictionList.setAdapter(suggestionAdapter);
                updateShiftState(getCurrentInputEditorInfo());
                return;
            }
        }
        if (composingBuffer.length() > 0) {
            System.out.println("index " + candidateIndex);
            spaceMode = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), candidateIndex);

        } else if (composingBuffer.length() == 0) {
            System.out.println("index " + candidateIndex);

            spaceMode = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), candidateIndex);
        }

    }

    public static void clearClips() {
        clipStore.deleteAll();
        clipEditor.clear();
        clipHistory.clear();
        clipItems.clear();
        imagesLabel.setVisibility(View.GONE);
        clipCount = 1;
        clipList.setAdapter(new CandidateAdapter(clipContext, clipHistory, true));
        KeyboardFlags.clipsCleared = true;
        noFileLabel.setVisibility(View.VISIBLE);
        clipList.setVisibility(View.GONE);
    }

    static void hideRow(View v) {
        animateOut(v);
    }

    private static void animateOut(final View v) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(1000L);

        // The animation listener
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });

        try {
            v.startAnimation(anim);
        } catch (NullPointerException exception) {

        }
    }

    private void handleEnter(int keyCode) {
        if (vibrateOn) {
            vibrate((char) keyCode);
        }
        if (soundOn) {
            playClick((char) keyCode);
        }
        InputConnection ic = getCurrentInputConnection();
        switch (getCurrentInputEditorInfo().imeOptions
                & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:

                if (predictionOn) {
                    if (isLetterOrDigit(keyCode)) {
                        composingBuffer.append((char) keyCode);
                        updateCandidateWords();
                        ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                    } else {
                        if (autoCompleteOn) {
                            getCurrentInputConnection().commitText(composingBuffer, 1);
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        } else {
                            getCurrentInputConnection().commitText(composingBuffer, 1);
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                }
                break;
            case EditorInfo.IME_ACTION_SEARCH:

                if (predictionOn) {
                    if (isLetterOrDigit(keyCode)) {
                        composingBuffer.append((char) keyCode);
                        updateCandidateWords();

                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    } else {
                        if (autoCompleteOn) {
                            getCurrentInputConnection().commitText(composingBuffer, 1);
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        } else {
                            getCurrentInputConnection().commitText(composingBuffer, 1);
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
                break;
            case EditorInfo.IME_ACTION_SEND:

                if (predictionOn) {
                    if (isLetterOrDigit(keyCode)) {
                        composingBuffer.append((char) keyCode);
                        updateCandidateWords();

                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                    } else {
                        if (autoCompleteOn) {
                            getCurrentInputConnection().commitText(composingBuffer, 1);

                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        } else {
                            getCurrentInputConnection().commitText(composingBuffer, 1);

                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                }
                break;
            case EditorInfo.IME_ACTION_NEXT:

                if (predictionOn) {
                    if (isLetterOrDigit(keyCode)) {
                        composingBuffer.append((char) keyCode);
                        updateCandidateWords();

                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                    } else {
                        if (autoCompleteOn) {
                            getCurrentInputConnection().commitText(composingBuffer, 1);

                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            getCurrentInputConnection().commitText(composingBuffer, 1);

                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                }
                break;
            case EditorInfo.IME_ACTION_DONE:

                if (predictionOn) {
                    try {
                        if (isLetterOrDigit(keyCode)) {
                            composingBuffer.append((char) keyCode);
                            updateCandidateWords();

                            ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        } else {
                            if (autoCompleteOn) {
                                commitTyped(getCurrentInputConnection());
                                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            } else {
                                getCurrentInputConnection().commitText(composingBuffer, 1);
                                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                }
                break;
            default:

                if (predictionOn) {
                    try {
                        if (isLetterOrDigit(keyCode)) {
                            composingBuffer.append((char) keyCode);
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            updateCandidateWords();

                        } else {
                            if (autoCompleteOn) {
                                getCurrentInputConnection().commitText(composingBuffer, 1);
                                commitChar(keyCode);
                            } else {
                                getCurrentInputConnection().commitText(composingBuffer, 1);
                                commitChar(keyCode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getCurrentInputConnection().commitText(String.valueOf(Character.toChars(keyCode)), 1);
                }
                break;
        }

    }

    private void commitChar(int keyCode) {
        getCurrentInputConnection().commitText(String.valueOf(Character.toChars(keyCode)), 1);
    }

    private void toggleSymbols(int keyCode) {
        if (vibrateOn) {
            vibrate((char) keyCode);
        }
        if (soundOn) {
            playClick((char) keyCode);
        }
        if (keyboardView == null) {
            return;
        }
        LatinKeyboard current = (LatinKeyboard) keyboardView.getKeyboard();
        Keyboard nextKeyboard;
        if (current != symbolsArabic && current != symbolsArabic2
                && current != urduSymbols) {
            if (emptyInput) {
                nextKeyboard = numpad;
            } else {
                nextKeyboard = symbolsArabic;
            }
        } else if (!passwordMode) {
            nextKeyboard = qwertyArabic;
        } else {
            nextKeyboard = arabicEmail;
        }
        if (nextKeyboard == symbolsArabic) {
            nextKeyboard.setShifted(false);
        }
        keyboardView.setKeyboard(nextKeyboard);
        if (pendingLetters == true) {
            pendingLetters = false;
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        composingBuffer = new StringBuilder();
        updateCandidates();
        if (composingBuffer.length() > 0) {
            setCandidatesViewShown(true);
            emptyInput = false;
        } else {
            setCandidatesViewShown(false);
            emptyInput = true;
        }
        currentKeyboard = qwertyArabic;
        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    @Override
    public void onInitializeInterface() {
        if (qwertyArabic != null) {
            // Configuration changes can happen after the keyboard gets recreated,
            // so we need to be able to re-build the keyboards if the available
            // space has changed.

            int displayWidth = getMaxWidth();
            if (displayWidth == lastMaxWidth) {
                return;
            }
            lastMaxWidth = displayWidth;
        }

        qwertyArabic = new LatinKeyboard(this, R.xml.qwerty_arb);
        arabicEmail = new LatinKeyboard(this, R.xml.arabic_email);
        qwertyArabicCaps = new LatinKeyboard(this, R.xml.qwerty_arb_c);
        arabicEmail2 = new LatinKeyboard(this, R.xml.arabic_email2);
        symbolsArabic = new LatinKeyboard(this, R.xml.symbols_arabic);
        symbolsArabic2 = new LatinKeyboard(this, R.xml.symbols_arabic2);
        urduSymbols = new LatinKeyboard(this, R.xml.urdu_symbols);
        symbolsEnglish = new LatinKeyboard(this, R.xml.symbols_eng);
        symbolsEnglish2 = new LatinKeyboard(this, R.xml.symbols_eng2);
        numpad = new LatinKeyboard(this, R.xml.keypad_num);

        qwertyEnglish = new LatinKeyboard(this, R.xml.qwerty_eng);
        engEmail = new LatinKeyboard(this, R.xml.eng_email);
        qwertyEnglishCaps = new LatinKeyboard(this, R.xml.qwerty_eng_c);
        engCapsEmail = new LatinKeyboard(this, R.xml.eng_c_email);
        qwertyEnglishShift = new LatinKeyboard(this, R.xml.qwerty_eng_shift);
        engShiftEmail = new LatinKeyboard(this, R.xml.eng_shift_email);
        emojiKeyboard = new LatinKeyboard(this, R.xml.qwerty_emoji);
        symbolsKeyboardTwo = symbolsArabic2;

        dictionaryDb = new DictionaryDatabase(getApplicationContext());

    }

    // Implementation of KeyboardViewListener

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        if (isWordSeparator(primaryCode)) {
            if (isSpecialSeparator(primaryCode)) {
                handleCharacter(primaryCode);
                keyboardView.getKeyboard();
            } else {
                if (vibrateOn) {
                    vibrate((char) primaryCode);
                }
                if (soundOn) {
                    playClick((char) primaryCode);
                }

                if (predictionOn) {
                    getCurrentInputConnection().commitText(composingBuffer, 1);
                    commitChar(primaryCode);
                } else {
                    commitChar(primaryCode);
                }
            }

        } else if (primaryCode == 10) {
            handleEnter(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                InputConnection ic = getCurrentInputConnection();
                String fieldText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();

                int len = fieldText.length();
                if (inputLanguage == 1 && !passwordMode) {
                    try {
                        if (len > 0) {
                            keyboardView.setShifted(false);
                        } else {
                            keyboardView.setShifted(true);
                        }

                    } catch (NullPointerException exceptionn) {
                        keyboardView.setShifted(true);

                    } catch (Exception exceptionn) {
                        keyboardView.setShifted(true);
                    }
                }

                if (!fieldText.equals("")) {
                    handleBackspace(primaryCode);
                } else {
                    if (passwordMode) {
                        keyboardView.setShifted(false);
                    }
                }

            } catch (NullPointerException exception) {
                handleBackspace(primaryCode);
            } catch (Exception exception) {
                handleBackspace(primaryCode);
            }
        } else if (primaryCode == -46) {
            commitCom(primaryCode);
        } else if (primaryCode == -47) {
            commitGov(primaryCode);
        } else if (primaryCode == -48) {
            commitGoUs(primaryCode);
        } else if (primaryCode == -49) {
            commitEdu(primaryCode);
        } else if (primaryCode == -50) {
            commitOrUs(primaryCode);
        } else if (primaryCode == -51) {
            commitOrg(primaryCode);
        } else if (primaryCode == -52) {
            commitCoUs(primaryCode);
        } else if (primaryCode == -53) {
            commitNet(primaryCode);
        } else if (primaryCode == -54) {
            commitUs(primaryCode);
        } else if (primaryCode == -101) {
            resetArabicCaps(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            closeKeyboard();
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            toggleSymbols(primaryCode);
        } else if (primaryCode == -11) {
            lockEnglishShift(primaryCode);
        } else if (primaryCode == -12) {
            switchToEnglishLetters(primaryCode);
        } else if (primaryCode == -15) {
            if (vibrateOn) {
                vibrate((char) primaryCode);
            }
            if (soundOn) {
                playClick((char) primaryCode);
            }
            switchToEnglish(-15);
        } else if (primaryCode == -14) {
            switchToArabic(primaryCode);
        } else if (primaryCode == -100) {
            toggleArabicCaps(primaryCode);
        } else if (primaryCode == -200) {
            showEnglishSymbols(primaryCode);
        } else if (primaryCode == -800) {
            showUrduSymbols(primaryCode);
        } else if (primaryCode == -300) {
            showEmojiKeyboard(primaryCode);
        } else if (primaryCode == -402) {
            showSymbolsTwo();
        } else if (primaryCode == -301) {
            showSymbolsTwo();
        } else if (primaryCode == -16) {
            openSettings();
        } else if (primaryCode == -999) {
            showEmojiPopup();
        } else if (primaryCode == -16) {
            openSettings();
        } else if (primaryCode == -17) {
            Intent intent = new Intent(getApplicationContext(),
                    ThemeActivty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if ((primaryCode >= 'A') && (primaryCode <= 'Z') && !shiftLocked) {
                switchToEnglishLetters(primaryCode);
            }
            if (pendingLetters) {
                restoreArabicLetters();
            }

            handleCharacter(primaryCode);
        }

    }

    private void handleCharacter(int eCHAR) {

        if (vibrateOn) {
            vibrate((char) eCHAR);
        }
        if (soundOn) {
            playClick((char) eCHAR);
        }
        if (isInputViewShown()) {
            if (keyboardView.isShifted()) {
                eCHAR = Character.toUpperCase(eCHAR);
            }
        }
        if (predictionOn) {
            try {
                if (!emptyInput && !passwordMode) {

                    if (composingBuffer.length() > 0) {
                        if (!passwordMode) {
                            showPredictions();
                        } else {
                            hidePredictions();
                        }
                    } else {
                        hidePredictions();
                    }

                    if (isLetterOrDigit(eCHAR)) {
                        composingBuffer.append((char) eCHAR);
                        try {
                            updateSuggestions();

                        } catch (NullPointerException nullPointerException) {
                            nullPointerException.printStackTrace();
                        }
                    } else {

                        if (autoCompleteOn) {
                            commitSuggestion(getCurrentInputConnection(), 0);
                            commitChar(eCHAR);
                        } else {
                            lastWord = String.valueOf(composingBuffer);

                            getCurrentInputConnection().commitText(composingBuffer, 1);
                            commitChar(eCHAR);
                        }
                    }

                    if (!isLetterOrDigit(eCHAR) && eCHAR != 32) {
                        composingBuffer = new StringBuilder();
                        lastWord = "";
                    }
                } else {
                    commitChar(eCHAR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            if (isLetterOrDigit(eCHAR)) {
                composingBuffer.append((char) eCHAR);
            }
            if (!isLetterOrDigit(eCHAR) && eCHAR != 32) {

                commitChar(eCHAR);
                composingBuffer = new StringBuilder();
                lastWord = "";

            } else {
                commitChar(eCHAR);
                lastWord = String.valueOf(composingBuffer);
            }
        }
        if (!TextUtils.isEmpty(lastWord) && !emptyInput && !passwordMode) {
            if (eCHAR == 32 && inputLanguage == 1) {
                if (translateSwitch.isChecked()) {
                    if (isNetworkAvailable()) {

                        transliterate(String.valueOf(lastWord));
                        lastWord = "";

                    } else {
                        if (String.valueOf(lastWord).toLowerCase().equals("") || String.valueOf(lastWord).toLowerCase().equals(null)) {
                            getCurrentInputConnection().deleteSurroundingText(lastWord.length(), 1);

                        } else {
                            String english = String.valueOf(lastWord).toLowerCase();
                            String urdu = dictionaryDb.getTransliteration(english);
                            try {
                                getCurrentInputConnection().deleteSurroundingText(lastWord.length() + 1, 0);
                            } catch (NullPointerException exception) {
                            }

                            getCurrentInputConnection().setComposingText(urdu + " ", 1);
                        }

                        getCurrentInputConnection().finishComposingText();
                    }

                }
                lastWord = "";

                composingBuffer = new StringBuilder();

            }
        }
        if (!passwordMode) {
            EditorInfo ic = getCurrentInputEditorInfo();
            updateShiftState(ic);
        }

    }

    @Override
    public void onText(CharSequence text) {
        if (vibrateOn) {
            vibrate('\u0001');
        }
        if (soundOn) {
            playClick('\u0001');
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        ic.beginBatchEdit();
        commitTyped(ic);
        ic.commitText(text, 1);
        ic.endBatchEdit();
        EditorInfo info = getCurrentInputEditorInfo();
        updateShiftState(info);
    }

    private void commitCoUs(int keyCode) {
        onText(".co.us");
    }

    private void commitEdu(int keyCode) {
        onText(".edu");
    }

    private boolean isLetterOrDigit(int eCHAR) {
        if (Character.isLetter(eCHAR) || Character.isDigit(eCHAR)) {
            return true;
        }
        return false;
    }

    private void handleBackspace(int keyCode) {
        // feedback at most once every 80 ms
        if (System.currentTimeMillis() - lastKeyTime > 80L) {
            if (vibrateOn) {
                vibrate((char) keyCode);
            }
            if (soundOn) {
                playClick((char) keyCode);
            }
        }

        int wlen = composingBuffer.length();
        if (predictionOn) {
            if (wlen > 1) {
                if (!passwordMode) {
                    showPredictions();
                } else {
                    hidePredictions();
                }
                composingBuffer.delete(wlen - 1, wlen);
                updateSuggestions();
            } else if (wlen > 0) {
                composingBuffer.setLength(0);

                hidePredictions();

                getCurrentInputConnection().commitText("", 0);
                refreshSuggestions();
            } else {

                sendKey(KeyEvent.KEYCODE_DEL);
            }
        } else {
            if (wlen > 1) {
                composingBuffer.delete(wlen - 1, wlen);
            } else {
                composingBuffer.setLength(0);
            }
            sendKey(KeyEvent.KEYCODE_DEL);
        }
        if (!passwordMode) {
            EditorInfo ic = getCurrentInputEditorInfo();
            updateShiftState(ic);
        }
        lastKeyTime = System.currentTimeMillis();
    }

    private void showEmojiKeyboard(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }
        if (keyboardView == null) {
            return;
        }
        keyboardView.getKeyboard();

        keyboardView.setKeyboard(emojiKeyboard);

    }

    private void resetArabicCaps(int keyCode) {

        if (vibrateOn) {
            vibrate((char) keyCode);
        }
        if (soundOn) {
            playClick((char) keyCode);
        }

        if (keyboardView == null) {
            return;
        }
        LatinKeyboard current = (LatinKeyboard) keyboardView.getKeyboard();

        if (current == qwertyArabicCaps) {
            keyboardView.setKeyboard(qwertyArabic);
            pendingLetters = false;
        }

    }

    private void restoreArabicLetters() {
        if (!passwordMode) {
            keyboardView.setKeyboard(qwertyArabic);
            pendingLetters = false;
        } else {
            keyboardView.setKeyboard(arabicEmail);
            pendingLetters = false;
        }
    }

    private void switchToEnglishLetters(int primaryCode) {
        if (!emptyInput) {
            if (primaryCode == -12) {
                if (vibrateOn) {
                    vibrate((char) primaryCode);
                }
                if (soundOn) {
                    playClick((char) primaryCode);
                }
            }
            if (!passwordMode) {
                keyboardView.setKeyboard(qwertyEnglish);
                pendingLetters = false;

            } else {
                keyboardView.setKeyboard(engEmail);
                pendingLetters = false;
            }
        }
    }

    private void lockEnglishShift(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }

        if (!passwordMode) {
            keyboardView.setKeyboard(qwertyEnglishShift);
            shiftLocked = true;
        } else {
            keyboardView.setKeyboard(engShiftEmail);
            shiftLocked = true;
        }
    }

    private void openSettings() {
        Intent intent = new Intent(this, Settings_Act.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(getResources().getString(R.string.mainAct), false);
        startActivity(intent);
    }

    private void showSymbolsTwo() {
        if (keyboardView == null) {
            return;
        }
        keyboardView.getKeyboard();

        keyboardView.setKeyboard(symbolsKeyboardTwo);

    }

    private void showEnglishSymbols(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }
        if (keyboardView == null) {
            return;
        }
        keyboardView.getKeyboard();
        if (emptyInput) {
            keyboardView.setKeyboard(numpad);
        } else {
            keyboardView.setKeyboard(symbolsEnglish);
        }
    }

    private void showUrduSymbols(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }
        if (keyboardView == null) {
            return;
        }
        keyboardView.getKeyboard();
        if (emptyInput) {
            keyboardView.setKeyboard(numpad);
        } else {
            keyboardView.setKeyboard(urduSymbols);
        }
    }

    private void switchToArabic(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }

        if (keyboardView == null) {
            return;
        }
        if (!passwordMode) {
            keyboardView.setKeyboard(qwertyArabic);
            saveInputLanguage(0);
            inputLanguage = 0;
        } else {
            keyboardView.setKeyboard(arabicEmail);
            saveInputLanguage(0);
            inputLanguage = 0;
        }
    }

    public void saveInputLanguage(int language) {
        prefsEditor = prefs.edit();
        prefsEditor.putInt("INPUT_LANGUAGE", language);
        prefsEditor.commit();
    }

    private void handleShift(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }

        if (keyboardView == null) {
            return;
        }
        LatinKeyboard current = (LatinKeyboard) keyboardView.getKeyboard();

        if (current == qwertyEnglish) {
            if (autoShifted) {
                keyboardView.setKeyboard(qwertyEnglish);
                keyboardView.setShifted(false);
                shiftLocked = false;
                autoShifted = false;
            } else {
                if (!passwordMode) {
                    keyboardView.setKeyboard(qwertyEnglishCaps);
                } else {
                    keyboardView.setKeyboard(engCapsEmail);
                }
                shiftLocked = false;
            }

        } else if (current == qwertyEnglishCaps) {
            keyboardView.setKeyboard(qwertyEnglish);
            shiftLocked = false;
        } else if (current == symbolsEnglish) {
            if (emptyInput) {
                keyboardView.setKeyboard(numpad);
            } else {
                keyboardView.setKeyboard(symbolsEnglish2);
            }
        }

        if (current == engEmail) {
            if (autoShifted) {
                keyboardView.setKeyboard(engEmail);
                keyboardView.setShifted(false);
                shiftLocked = false;
                autoShifted = false;
            } else {
                keyboardView.setKeyboard(engCapsEmail);
                shiftLocked = false;
            }

        } else if (current == engCapsEmail) {
            keyboardView.setKeyboard(engEmail);
            shiftLocked = false;
        } else if (current == qwertyFarsi) {
            if (emptyInput) {
                keyboardView.setKeyboard(numpad);
            } else {
                keyboardView.setKeyboard(qwertyFarsiAlt);
            }
        } else if (current == symbolsEnglish2) {
            if (emptyInput) {
                keyboardView.setKeyboard(numpad);
            } else {
                keyboardView.setKeyboard(symbolsEnglish);
            }
        } else if (current == symbolsArabic) {
            if (emptyInput) {
                keyboardView.setKeyboard(numpad);
            } else {
                keyboardView.setKeyboard(symbolsArabic2);
            }
        } else if (current == symbolsArabic2) {
            if (emptyInput) {
                keyboardView.setKeyboard(numpad);
            } else {
                keyboardView.setKeyboard(symbolsArabic);
            }
        } else if (current == qwertyArabic) {
            keyboardView.setKeyboard(qwertyArabicCaps);
            pendingLetters = true;
        } else if (current == qwertyArabicCaps) {
            keyboardView.setKeyboard(qwertyArabic);
            pendingLetters = false;
        } else if (current == arabicEmail) {
            keyboardView.setKeyboard(arabicEmail2);
        } else if (current == arabicEmail2) {
            keyboardView.setKeyboard(arabicEmail);
        }
    }

    private void toggleArabicCaps(int primaryCode) {
        if (vibrateOn) {
            vibrate((char) primaryCode);
        }
        if (soundOn) {
            playClick((char) primaryCode);
        }
        if (keyboardView == null) {
            return;
        }
        LatinKeyboard current = (LatinKeyboard) keyboardView.getKeyboard();
        if (current == qwertyArabic) {
            keyboardView.setKeyboard(qwertyArabicCaps);
            pendingLetters = true;
        }
        if (current == arabicEmail) {
            keyboardView.setKeyboard(arabicEmail2);
            pendingLetters = true;
        } else if (current == emojiKeyboard) {
            keyboardView.setKeyboard(emojiKeyboard);
        } else if (current == symbolsKeyboardTwo) {
            if (passwordMode) {
                keyboardView.setKeyboard(arabicEmail2);
            } else {
                keyboardView.setKeyboard(qwertyArabicCaps);
            }
            pendingLetters = false;
        }
    }

    private void commitCom(int keyCode) {
        onText(".com");
    }

    private void commitGov(int keyCode) {
        onText(".gov");
    }

    private void commitGoUs(int keyCode) {
        onText(".go.us");
    }

    private void commitNet(int keyCode) {
        onText(".net");
    }

    private void commitOrUs(int keyCode) {
        onText(".or.us");
    }

    private void commitOrg(int keyCode) {
        onText(".org");
    }

    private void commitUs(int keyCode) {
        onText(".us");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (predictionOn) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;

            case KeyEvent.KEYCODE_DEL:

                if (composingBuffer.length() > 0) {
                    if (!passwordMode) {
                        showPredictions();

                        onKey(Keyboard.KEYCODE_DELETE, null);
                        return true;
                    } else {
                        hidePredictions();
                    }

                } else {
                    hidePredictions();
                }
                break;

            case KeyEvent.KEYCODE_SPACE:

                // Alt+Space types the word "android"
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKey(KeyEvent.KEYCODE_A);
                        sendKey(KeyEvent.KEYCODE_N);
                        sendKey(KeyEvent.KEYCODE_D);
                        sendKey(KeyEvent.KEYCODE_R);
                        sendKey(KeyEvent.KEYCODE_O);
                        sendKey(KeyEvent.KEYCODE_I);
                        sendKey(KeyEvent.KEYCODE_D);

                        return true;
                    }
                }
                // falls through

            default:
                if (predictionOn) {
                    if (translateKeyDown(keyCode, event)) {
                        return true;
                    }
                }
                break;
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (popupShowing) {
                    panelOpen = true;
                    popupShowing = false;
                    actionPopup.dismiss();
                }
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:

                // Let the underlying text editor always handle these:
                return false;

            case KeyEvent.KEYCODE_DEL:

                if (composingBuffer.length() > 0) {
                    if (!passwordMode) {
                        showPredictions();

                        onKey(Keyboard.KEYCODE_DELETE, null);
                        return true;
                    } else {
                        hidePredictions();
                    }

                } else {
                    hidePredictions();
                }
                break;

            case KeyEvent.KEYCODE_SPACE:

                // Alt+Space types the word "android"
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKey(KeyEvent.KEYCODE_A);
                        sendKey(KeyEvent.KEYCODE_N);
                        sendKey(KeyEvent.KEYCODE_D);
                        sendKey(KeyEvent.KEYCODE_R);
                        sendKey(KeyEvent.KEYCODE_O);
                        sendKey(KeyEvent.KEYCODE_I);
                        sendKey(KeyEvent.KEYCODE_D);

                        return true;
                    }
                }
                // falls through

            default:
                if (predictionOn) {
                    if (translateKeyDown(keyCode, event)) {
                        return true;
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private boolean translateKeyDown(int keyCode, KeyEvent event) {
        try {
            metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
            int c = event.getUnicodeChar(MetaKeyKeyListener
                    .getMetaState(metaState));
            metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
            InputConnection ic = getCurrentInputConnection();
            if (c == 0 || ic == null) {
                return false;
            }

            if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
            }

            if (composingBuffer.length() > 0) {
                if (!passwordMode) {
                    showPredictions();
                    char accent = composingBuffer.charAt(composingBuffer.length() - 1);
                    int composed = KeyEvent.getDeadChar(accent, c);

                    if (composed != 0) {
                        c = composed;
                        composingBuffer.setLength(composingBuffer.length() - 1);
                    }
                } else {
                    hidePredictions();
                }
            } else {
                hidePredictions();
            }
            onKey(c, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void sendKey(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    private void switchToEnglish(int primaryCode) {
        if (keyboardView == null) {
            return;
        }
        if (!passwordMode) {
            keyboardView.setKeyboard(qwertyEnglish);
            saveInputLanguage(1);
            inputLanguage = 1;
            selectKeyboard();
        } else {
            keyboardView.setKeyboard(engEmail);
            saveInputLanguage(1);
            inputLanguage = 1;
        }

        pendingLetters = false;

    }

    private void refreshSuggestions() {
        try {
            if (!fullscreen) {
                if (composingBuffer.length() > 0) {
                    if (!passwordMode) {
                        showPredictions();
                        candidates = new ArrayList<>();
                        if (suggestionSeeds != null && suggestionSeeds.size() > 0) {
                            for (int index = 0; index < suggestionSeeds.size(); index++) {
                                candidates.add(suggestionSeeds.get(index));
                            }
                        } else {
                            candidates.add(composingBuffer.toString());
                        }
                        setSuggestions(candidates, wordChoices, true, true);
                    } else {
                        hidePredictions();
                    }
                } else {
                    hidePredictions();
                    setSuggestions(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCandidates() {
        try {
            if (!fullscreen) {
                if (composingBuffer.length() > 0) {
                    setCandidatesViewShown(true);
                    candidates = new ArrayList<>();
                    if (suggestionSeeds != null && suggestionSeeds.size() > 0) {
                        for (int index = 0; index < suggestionSeeds.size(); index++) {
                            candidates.add(suggestionSeeds.get(index));
                        }
                    } else {
                        candidates.add(composingBuffer.toString());
                    }
                    showCandidates(candidates, wordChoices, true, true);
                } else {
                    setCandidatesViewShown(false);
                    showCandidates(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSuggestions() {

        candidates = new ArrayList<>();

        getCurrentInputConnection().setComposingText(composingBuffer, 1);
        String composingBufferStr = composingBuffer.toString();
        composingBufferStr = composingBufferStr.toLowerCase();
        candidates = (List) dictionary.getSuggestions(composingBufferStr);
        for (int i = 0; i < candidates.size(); i++) {
            String correctedWord = Corrector.correct(composingBuffer.toString(), candidates
                    .get(i));
            candidates.set(i, correctedWord);
        }
        String[][] wordChoices = null;

        setSuggestions(candidates, wordChoices, true, true);

    }

    private void updateCandidateWords() {

        getCurrentInputConnection().setComposingText(composingBuffer, 1);
        String composingBufferStr = composingBuffer.toString();
        composingBufferStr = composingBufferStr.toLowerCase();
        candidates = (List) dictionary.getSuggestions(composingBufferStr);
        for (int i = 0; i < candidates.size(); i++) {
            String correctedWord = Corrector.correct(composingBuffer.toString(), candidates
                    .get(i));
            candidates.set(i, correctedWord);
        }
        String[][] wordChoices = null;
        showCandidates(candidates, wordChoices, true, true);

    }

    public void showCandidates(List<String> completions, String[][] wordChoices,
                               boolean completionsValid, boolean typedWordValid) {
        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completionsValid);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (completions != null && completions.size() > 0) {
            setCandidatesViewShown(true);
        } else {
            setCandidatesViewShown(false);
        }
    }

    public void setComposing(String composing) {
        if (composing != null) {
            getCurrentInputConnection().setComposingText(composing, 1);
        }

    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (fullscreen) {
            completionInfos = completions;
            if (completions == null) {
                showCandidates(null, null, false, false);
                return;
            }
            List<String> strList = new ArrayList<String>();
            for (int index = 0; index < completions.length; index++) {
                CompletionInfo ci = completions[index];
                if (ci != null)
                    strList.add(ci.getText().toString());
            }
            showCandidates(strList, null, true, true);
        }

    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd,
                                  int newSelStart, int newSelEnd, int candidatesStart,
                                  int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);

        try {
            if (predictionOn || autoCompleteOn) {
                if (composingBuffer.length() > 0
                        && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
                    if (!passwordMode) {
                        showPredictions();

                        composingBuffer = new StringBuilder();
                        refreshSuggestions();
                        InputConnection ic = getCurrentInputConnection();
                        if (ic != null) {
                            ic.finishComposingText();
                        }
                    } else {
                        hidePredictions();
                    }

                } else if (composingBuffer.length() == 0) {
                    hidePredictions();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPress(int primaryCode) {
        if (primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != Keyboard.KEYCODE_MODE_CHANGE
                && primaryCode != -11 && primaryCode != -12
                && primaryCode != -14 && primaryCode != -17
                && primaryCode != -15 && primaryCode != 10
                && primaryCode != 32 && primaryCode != -100
                && primaryCode != -200 && primaryCode != -16) {
            try {
                if (keyPreviewOn) {
                    keyboardView.setPreviewEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            keyboardView.setPreviewEnabled(false);
        }

    }

    @Override
    public void onRelease(int primaryCode) {
        keyboardView.setPreviewEnabled(false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        loadFeedbackPrefs(preferences);
        loadKeyPreviewPref(preferences);
        loadAutoCompletePref(preferences);
        loadPredictionPref(preferences);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        this.editorInfo = attribute;
        composingBuffer = new StringBuilder();
        updateCandidates();
        if (!restarting) {
            metaState = 0;
        }
        predictionOn = true;
        fullscreen = false;
        completionInfos = null;

        switch (editorInfo.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_TEXT:
                emptyInput = false;
                hidePredictions();
                if (inputLanguage == 0) {
                    currentKeyboard = qwertyArabic;
                } else {
                    currentKeyboard = qwertyEnglish;
                }
                loadPredictionPref(prefs);
                inputClass = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
                if (inputClass == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || inputClass == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    predictionOn = false;
                }
                if (inputClass != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                }
                if (inputClass == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    switchToEnglish(-15);
                    passwordMode = true;
                } else {
                    passwordMode = false;
                }
                if ((editorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    fullscreen = isFullscreenMode();
                }
                if (inputClass == gmailInputType) {
                    gmailMode = true;
                } else {
                    gmailMode = false;
                }
                if (inputClass == 160) {
                    applyShiftState(editorInfo, false);
                } else {
                    updateShiftState(editorInfo);
                }
                break;

            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
            case InputType.TYPE_CLASS_DATETIME:
                emptyInput = true;
                hidePredictions();
                currentKeyboard = numpad;
                break;

            // these values lie outside the class mask, so they are never matched
            case 33:
            case 209:
                if (inputLanguage == 0) {
                    currentKeyboard = arabicEmail;
                } else {
                    currentKeyboard = engEmail;
                }
                passwordMode = true;
                break;

            default:
                emptyInput = false;
                hidePredictions();

                if (inputLanguage == 0) {
                    if (passwordMode) {
                        currentKeyboard = arabicEmail;
                    } else if (!passwordMode) {
                        currentKeyboard = qwertyArabic;
                    }

                } else {

                    if (passwordMode) {
                        currentKeyboard = engEmail;
                    } else if (!passwordMode) {
                        currentKeyboard = qwertyEnglish;
                    }
                }
                try {
                    updateShiftState(editorInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        currentKeyboard.setImeOptions(getResources(), editorInfo.imeOptions);

    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        editorInfo = attribute;
        keyboardView.setVisibility(View.VISIBLE);
        clipboardLayout.setVisibility(View.GONE);
        panelOpen = false;

        if (popupShowing) {
            actionPopup.dismiss();
            popupShowing = false;
            panelOpen = true;
        }
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
        if (voicePopup.isShowing()) {
            voicePopup.dismiss();
        }

        currentPackage = getCurrentInputEditorInfo().packageName;
        if (gmailMode && currentPackage.equalsIgnoreCase("com.google.android.gm")) {
            gmailMode = true;
        } else {
            gmailMode = false;
        }
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);

        selectKeyboard();

        if (AppPreferences.getInstance().getBoolean(getString(R.string.theme_selected_pref), false, getApplicationContext())) {
            inputView.removeAllViews();
            prefs.getInt(getResources().getString(R.string.theme_pref), 2);

            switch (AppPreferences.getInstance().getInt(getString(R.string.theme_pref), 2, getApplicationContext())) {
                case 0:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 1:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 2:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 3:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 4:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 5:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 6:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 7:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 8:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 9:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 10:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 11:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 12:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 13:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 14:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_14, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                case 15:
                    inputView = (LinearLayout) getLayoutInflater().inflate(R.layout.input_15, null);
                    keyboardView = (LatinKeyboardView_st) inputView.findViewById(R.id.urduSimple);
                    break;
                default:
                    break;
            }

            setInputView(onCreateInputView());
            keyboardView.closing();

        }

        AppPreferences.getInstance().setBoolean(getString(R.string.theme_selected_pref), false, getApplicationContext());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        try {
            if (emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
            if (voicePopup.isShowing()) {
                voicePopup.dismiss();
            }
        } catch (NullPointerException exception) {

        } catch (Exception e) {
            e.printStackTrace();
        }

        InputConnection ic = getCurrentInputConnection();
        if (composingBuffer.length() > 0) {
            if (!passwordMode) {
                showPredictions();
                if (ic != null) {
                    ic.commitText(composingBuffer, 1);
                }
            } else {
                hidePredictions();
            }

        } else {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onConfigurationChanged(newConfig);
    }

    public void setSuggestions(List<String> completions, String[][] wordChoices,
                               boolean completionsValid, boolean typedWordValid) {
        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completionsValid);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (completions != null && completions.size() > 0) {
            if (!passwordMode) {
                showPredictions();

                if (suggestionAdapter != null) {
                    suggestionAdapter.clearItems();
                }

                suggestionAdapter = new SuggestionAdapter(completions, this, candidateBackground, textColor);
                try {
                    predictionList.setAdapter(suggestionAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                hidePredictions();
            }
        } else {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showEmojiPopup() {
        emojiPopup.setSizeForSoftKeyboard();
        emojiPopup.setBackgroundDrawable(null);
        emojiPopup.setSize(inputView.getWidth(), inputView.getHeight());
        emojiPopup.showAtBottom();
        emojiPopup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojicon != null) {
                    if (vibrateOn) {
                        vibrate('\u0001');
                    }
                    if (soundOn) {
                        playClick('\u0001');
                    }
                    if (!predictionOn) {
                        composingBuffer = new StringBuilder();
                    }
                    getCurrentInputConnection().commitText(String.valueOf(composingBuffer) + emojicon.getEmoji(), 1);
                }
            }
        });
        emojiPopup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
            @Override
            public void onEmojiconBackspaceClicked(View view) {
                try {
                    String fieldText = getCurrentInputConnection()
                            .getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int len = fieldText.length();
                    if (inputLanguage == 1 && !passwordMode) {
                        try {
                            if (len > 0) {
                                keyboardView.setShifted(false);
                            } else {
                                keyboardView.setShifted(true);
                            }
                        } catch (NullPointerException exception) {
                            keyboardView.setShifted(true);
                        } catch (Exception exception) {
                            keyboardView.setShifted(true);
                        }
                    }
                    if (fieldText.equals("")) {
                        return;
                    }
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (NullPointerException exception) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (Exception exception) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }
            }
        });
        emojiPopup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
            @Override
            public void onKeyboardClose() {
            }

            @Override
            public void onKeyboardOpen(int keyboardHeight) {
            }
        });
    }

    private void showVoicePopup() {
        voicePopup.prepare();
        voicePopup.setBackgroundDrawable(null);
        voicePopup.setSize(inputView.getWidth(), inputView.getHeight() - menuLayout.getHeight());
        voicePopup.show();
        voicePopup.setOnSpaceClickListener(new VoicePopup.OnSpaceClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    handleCharacter(32);
                }
            }
        });
        voicePopup.setOnDotClickListener(new VoicePopup.OnDotClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    handleCharacter(46);
                }
            }
        });
        voicePopup.setOnCommaClickListener(new VoicePopup.OnCommaClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    if (inputLanguage == 0) {
                        handleCharacter(1548);
                    } else {
                        handleCharacter(44);
                    }
                }
            }
        });
        voicePopup.setOnBackspaceClickListener(new VoicePopup.OnBackspaceClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String fieldText = getCurrentInputConnection()
                            .getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int len = fieldText.length();
                    if (inputLanguage == 1 && !passwordMode) {
                        try {
                            if (len > 0) {
                                keyboardView.setShifted(false);
                            } else {
                                keyboardView.setShifted(true);
                            }
                        } catch (NullPointerException exception) {
                            keyboardView.setShifted(true);
                        } catch (Exception exception) {
                            keyboardView.setShifted(true);
                        }
                    }
                    if (fieldText.equals("")) {
                        return;
                    }
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (NullPointerException exception) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (Exception exception) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }
            }
        });
        voicePopup.setOnMicClickListener(new VoicePopup.OnMicClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startVoiceInput();
                } catch (SecurityException se) {
                }
            }
        });
        voicePopup.setOnPopupEventListener(new VoicePopup.OnPopupEventListener() {
        });
        voicePopup.setOnOpenCloseListener(new VoicePopup.OnOpenCloseListener() {
            @Override
            public void onClose() {
                speechRecognizer.stopListening();
                voicePopupView.stop();
                VoicePopup.stopped = true;
            }

            @Override
            public void onOpen(int height) {
                VoicePopup.stopped = false;
            }
        });
    }

    private void showActionPopup() {
        popupShowing = true;
        actionPopup.prepare();
        actionPopup.setBackgroundDrawable(null);
        actionPopup.setSize(inputView.getWidth(), inputView.getHeight());
        actionPopup.show();
        keyboardView.setVisibility(View.GONE);
        clipboardLayout.setVisibility(View.VISIBLE);
    }

    private void commitSpeechResult(Bundle bundle) {
        if (!resultDelivered) {
            ArrayList<String> results = bundle.getStringArrayList("results_recognition");
            if (!predictionOn) {
                composingBuffer = new StringBuilder();
            }
            getCurrentInputConnection().commitText(composingBuffer + results.get(0) + " ", 1);
            resultDelivered = true;
            // ignore repeated results for half a second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultDelivered = false;
                }
            }, 500L);
        }
        listening = false;
    }

    private void commitTyped(InputConnection ic) {
        if (!predictionOn) {
            composingBuffer = new StringBuilder();
        }
        commitSuggestion(ic, 0);
    }

    private void commitSuggestion(InputConnection ic, int index) {
        if (composingBuffer.length() > 0) {
            if (!passwordMode) {
                lastWord = String.valueOf(composingBuffer);
                showPredictions();
                List<String> list = candidates;
                if (list != null && list.size() > index) {
                    String chosen = lastWord = candidates.get(index);
                    if (spaceMode == "ADD_SPACE") {
                        ic.commitText(lastWord + " ", 1);
                        spaceMode = "";
                    } else {
                        ic.commitText(chosen, 1);
                    }
                } else {
                    ic.commitText(composingBuffer, 1);
                }
            } else {
                hidePredictions();
            }
        } else {
            hidePredictions();
        }
    }

    private void vibrate(char primaryCode) {
        int vibrationMilliSeconds = 70; // 0.07 second = 70 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Check if SDK_INT is >= 26
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationMilliSeconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(vibrationMilliSeconds);
        }

    }

    private void playClick(char primaryCode) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    private void loadAutoCompletePref(SharedPreferences preferences) {
        autoCompleteOn = prefs.getBoolean("prefAutoComplate", false);
    }

    private void loadPredictionPref(SharedPreferences preferences) {
        predictionOn = prefs.getBoolean("prefPrediction", true);

        if (!predictionOn) {
            hidePredictions();
        }
    }

    private void loadKeyPreviewPref(SharedPreferences preferences) {
        keyPreviewOn = prefs.getBoolean("prefKeyPreview", true);
    }

    private void loadFeedbackPrefs(SharedPreferences preferences) {
        vibrateOn = preferences.getBoolean("prefVibrate", false);
        soundOn = prefs.getBoolean("prefSound", true);
    }

    private void loadTranslatePref(SharedPreferences preferences) {
        if (preferences.getBoolean("prefTranslate", false)) {
            translateIcon.setImageResource(R.drawable.transliterate_active);
        } else {
            translateIcon.setImageResource(R.drawable.transliterate_inactive);
        }
    }

    @Override
    public void swipeRight() {
        if (fullscreen) {
            pickDefaultCompletion();
        }

    }

    @Override
    public void swipeLeft() {
        handleBackspace(Keyboard.KEYCODE_DELETE);
    }

    @Override
    public void swipeDown() {
        closeKeyboard();
    }

    @Override
    public void swipeUp() {

    }

    private void updateShiftState(EditorInfo attribute) {
        if (inputLanguage == 1) {
            if (attribute != null && keyboardView != null
                    && qwertyEnglish == keyboardView.getKeyboard()) {
                int caps = 0;
                EditorInfo ei = getCurrentInputEditorInfo();
                if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                    try {
                        caps = getCurrentInputConnection().getCursorCapsMode(
                                attribute.inputType);
                    } catch (NullPointerException exception) {
                        exception.printStackTrace();
                        caps = 0;
                    }
                }

                shiftLocked = capsEnabled || caps != 0;

                if (shiftLocked) {
                    if (!autoShifted && !passwordMode) {
                        keyboardView.setShifted(true);
                        autoShifted = shiftLocked;
                    }
                } else {
                    try {

                        if (!passwordMode) {
                            InputConnection ic = getCurrentInputConnection();
                            int len;
                            try {
                                len = ic.getExtractedText(
                                        new ExtractedTextRequest(), 0).text.toString()
                                        .length();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                len = 0;
                            }

                            if (len > 0) {
                                keyboardView.setShifted(false);
                                autoShifted = false;
                            } else {
                                if (!autoShifted && !passwordMode) {
                                    keyboardView.setShifted(true);
                                    autoShifted = true;
                                } else {
                                    keyboardView.setShifted(false);
                                    autoShifted = false;
                                }
                            }
                        }
                    } catch (NullPointerException exception) {
                        if (!autoShifted && !passwordMode) {
                            keyboardView.setShifted(true);
                            autoShifted = true;
                        } else {
                            keyboardView.setShifted(false);
                            autoShifted = false;
                        }

                    } catch (Exception exception) {

                        if (!autoShifted && !passwordMode) {
                            keyboardView.setShifted(true);
                            autoShifted = true;
                        } else {
                            keyboardView.setShifted(false);
                            autoShifted = false;
                        }
                    }
                }
            }
        }

    }

    private void applyShiftState(EditorInfo attribute, Boolean shifted) {
        if (attribute != null && keyboardView != null
                && qwertyEnglish == keyboardView.getKeyboard()) {
            int caps = 0;
            EditorInfo ei = getCurrentInputEditorInfo();
            if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                try {
                    caps = getCurrentInputConnection().getCursorCapsMode(
                            attribute.inputType);
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                    caps = 0;
                }
            }
            shiftLocked = this.capsEnabled || caps != 0;
            if (attribute.inputType == 160) {
                shiftLocked = false;
            }

            if (!passwordMode) {
                keyboardView.setShifted(shifted);
            }
        }

    }


    public static class CandidateAdapter extends BaseAdapter {
        ArrayList<ClipboardItem> items = new ArrayList<>();
        private Context context;
        final int count;
        boolean withDelete;

        public CandidateAdapter(Context c,
                                ArrayList<ClipboardItem> clips, boolean withDel) {
            context = c;
            count = clips.size();
            items = clips;
            withDelete = withDel;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        private class RowHolder {
            TextView wordLabel;
            ImageView deleteButton;
        }


        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            RowHolder holder = null;

            if (v == null) {
                if (withDelete) {
                    holder = new RowHolder();
                    LayoutInflater inflater = LayoutInflater.from(parent
                            .getContext());
                    v = inflater.inflate(R.layout.row_grid,
                            parent, false);
                    holder.wordLabel = (TextView) v.findViewById(R.id.words);
                    holder.deleteButton = (ImageView) v.findViewById(R.id.delete);
                    v.setTag(holder);
                }
            } else {
                holder = (RowHolder) v.getTag();
            }
            holder.wordLabel.setTextColor(textColor);

            try {
                holder.wordLabel.setText(items.get(position).getText());
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            } catch (Exception exception) {

            }
            switch (themeIndex) {
                case 0:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 1:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.Black));
                    break;
                case 2:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.Black));
                    break;
                case 3:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 4:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 5:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 6:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.bg_color7));
                    break;
                case 7:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 8:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.bg_color8));
                    break;
                case 9:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.bg_color9));
                    break;
                case 10:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 11:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 12:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 13:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.White));
                    break;
                case 14:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.bg_color14));
                    break;
                case 15:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.bg_color15));
                    break;
                default:
                    holder.deleteButton.setColorFilter(ContextCompat.getColor(context, R.color.bg_color1));
                    break;
            }

            try {
                holder.deleteButton.setTag(items.get(position));
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            } catch (Exception exception) {

            }

            holder.deleteButton.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    selectedClipIndex = position;
                    try {
                        SoftKeyboard_st.hideRow((View) v.getParent());
                        SoftKeyboard_st.deleteSelectedClip();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            return v;
        }

    }

    public static void deleteSelectedClip() {
        if (clipStore.getClipCount() > 0) {
            clipItems.remove(selectedClipIndex);
            clipStore.deleteClip(clipHistory.get(selectedClipIndex));
            clipHistory.remove(selectedClipIndex);

            KeyboardFlags.b = false;
        }

        clipList.setAdapter(new CandidateAdapter(clipContext, clipHistory, true));
        if ((selectedClipIndex <= clipHistory.size()) && (selectedClipIndex > 0))
            clipList.setSelection(selectedClipIndex - 1);
        if (clipHistory.size() < 1) {
            noFileLabel.setVisibility(View.VISIBLE);
            clipList.setVisibility(View.GONE);
            imagesLabel.setVisibility(View.GONE);
        } else {
            noFileLabel.setVisibility(View.GONE);
            clipList.setVisibility(View.VISIBLE);
            imagesLabel.setVisibility(View.VISIBLE);
        }
    }

    private void selectKeyboard() {
        int len = 0;

        try {
            InputConnection ic = getCurrentInputConnection();
            String fieldText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();

            len = fieldText.length();

        } catch (Exception exception) {

        }

        if (!emptyInput) {
            if (inputLanguage == 0) {
                if (passwordMode) {
                    keyboardView.setKeyboard(arabicEmail);
                    hidePredictions();
                } else {
                    keyboardView.setKeyboard(qwertyArabic);
                }
            } else {
                if (!passwordMode) {

                    if (len > 0) {
                        keyboardView.setKeyboard(qwertyEnglish);
                        keyboardView.setShifted(false);
                        autoShifted = false;
                    } else {
                        keyboardView.setKeyboard(qwertyEnglish);
                        keyboardView.setShifted(true);
                        autoShifted = true;
                    }
                } else {
                    hidePredictions();
                    keyboardView.setKeyboard(engEmail);
                    keyboardView.setShifted(false);
                    autoShifted = false;
                }
            }
        } else {
            if (inputLanguage == 0) {
                keyboardView.setKeyboard(numpad);
            } else {
                keyboardView.setKeyboard(numpad);
            }
        }
    }

    private void hidePredictions() {

        try {
            if (!predictionList.equals(null)) {
                predictionList.setVisibility(View.INVISIBLE);
                predictionLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void showPredictions() {

        try {
            if (!predictionList.equals(null)) {
                predictionList.setVisibility(View.VISIBLE);
                predictionLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public void transliterate(final String input) {
        Log.d("Inputttt", input.toString());
        String url;
        RequestQueue requestQueue;
        requestQueue = QueueManager.getInstance(getApplicationContext()).getQueue();
        StringBuilder builder = new StringBuilder();
        builder.append(prefs.getString("prefTransliterationUrl", "https://www.google.com"));
        builder.append("/inputtools/request?ime=transliteration_en_ar&text=");
        try {
            builder.append(URLEncoder.encode(input, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        url = builder.toString();
        Log.d("Requeste URL", url);
        StringRequest request = new StringRequest(1,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.equals("")) {
                            Log.d("RRRRRRRRR", response);
                            try {
                                JSONArray transliterations = new JSONArray(response)
                                        .getJSONArray(1).getJSONArray(0).getJSONArray(1);
                                composingBuffer = new StringBuilder();
                                Log.d("aaaaaaaaa", "" + transliterations.getString(0));
                                String fieldText = getCurrentInputConnection()
                                        .getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                                String before = fieldText.split(Pattern.quote(input))[0];
                                if (gmailMode) {
                                    if (before != null && !before.isEmpty() || before.length() > 0) {
                                        getCurrentInputConnection().deleteSurroundingText(input.length() + 1, 0);
                                        getCurrentInputConnection().setComposingText(transliterations.getString(0) + " ", 1);
                                        getCurrentInputConnection().finishComposingText();
                                    } else {
                                        InputConnection inputConnection = getCurrentInputConnection();
                                        StringBuilder translate = new StringBuilder();
                                        translate.append(transliterations.getString(0));
                                        translate.append(" ");
                                        inputConnection.commitText(translate.toString(), 0);
                                        response.length();
                                        getCurrentInputConnection().deleteSurroundingText(input.length() + 1, 0);
                                        getCurrentInputConnection().finishComposingText();

                                        ExtractedText extractedCommitText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                                        if (extractedCommitText == null || extractedCommitText.text == null) {
                                            return;
                                        }
                                        extractedCommitText.text.length();
                                        inputConnection.setSelection(translate.length(), translate.length());
                                    }

                                } else {
                                    getCurrentInputConnection().deleteSurroundingText(input.length() + 1, 0);
                                    getCurrentInputConnection().setComposingText(transliterations.getString(0) + " ", 1);
                                    getCurrentInputConnection().finishComposingText();
                                }
                                dictionaryDb.insertTransliteration(input.toLowerCase(), transliterations.getString(0));
                            } catch (JSONException e) {
                                e.printStackTrace();

                            } catch (NullPointerException exception) {
                                exception.printStackTrace();

                            } catch (ArrayIndexOutOfBoundsException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Volley", "onErrorResponse: " + error);
                    }
                }
        );

        requestQueue.add(request);
    }

    private boolean isNetworkAvailable() {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if ((ni != null) && (ni.isConnectedOrConnecting())) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;

    }

    public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<String> suggestions;
        private int textColor;

        public SuggestionAdapter(List<String> suggestions, Context context,
                                 Drawable c, int textColor) {

            this.suggestions = suggestions;
            this.textColor = textColor;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent
                    .getContext());
            View v = inflater.inflate(R.layout.row_country,
                    parent, false);
            return new SuggestionHolder(v);

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof SuggestionHolder) {
                SuggestionHolder holder = (SuggestionHolder) viewHolder;
                holder.wordLabel.setTextColor(textColor);
                holder.wordLabel.setText(suggestions.get(position));
            }
        }

        public void clearItems() {
            suggestions.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }

        public class SuggestionHolder extends RecyclerView.ViewHolder {
            private TextView wordLabel;

            public SuggestionHolder(View itemView) {

                super(itemView);

                wordLabel = (TextView) itemView.findViewById(R.id.words);
                wordLabel.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        suggestionPicked = true;
                        pickSuggestion(getAdapterPosition());
                    }
                });
            }
        }
    }

}
