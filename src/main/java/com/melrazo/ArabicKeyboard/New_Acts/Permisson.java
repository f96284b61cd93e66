/*
 * Runs a record-audio permission flow and reports the outcome through the static PermissionFlags
 * fields before the activity finishes. onCreate calls checkAudioPermission. That method finishes
 * at once when the permission is held and otherwise goes to requestAudioPermission.
 * requestAudioPermission either shows the app's own dialog, when the boolean "ALLOWED" in
 * camera_pref is true, or asks the system with request code 100. The system's answer arrives in
 * onRequestPermissionsResult. A grant re-enters checkAudioPermission, and a refusal shows the
 * dialog, whose buttons either give up with audioDenied set or ask the system again.
 */
package com.melrazo.ArabicKeyboard.New_Acts;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

public class Permisson extends Activity {


    RelativeLayout mainLayout ;



    /**
     * Single exit for the granted case: it sets both flags and finishes. It is re-entered after a
     * grant, so that exit logic lives only here.
     */
    private void checkAudioPermission(){
        if (ContextCompat.checkSelfPermission(Permisson.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestAudioPermission();
        }
        else {
            PermissionFlags.audioGranted = true ;
            PermissionFlags.audioDenied = false ;
            finish();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);

        // The check runs before the layout lookup below. When the permission is already held,
        // finish() is called here, but onCreate still goes on to find mainLayout, because finish()
        // does not return early.
        checkAudioPermission();

        mainLayout = (RelativeLayout)findViewById(R.id.main_layout) ;
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {


        // 100 is the request code passed by each requestPermissions call in this class, so only
        // answers to those requests are handled here.
        if (requestCode == 100) {

            // An empty grantResults array takes the else branch, so it is treated the same as a
            // refusal.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionFlags.audioGranted = true ;
                // Re-checking instead of finishing here sends the grant through
                // checkAudioPermission's single exit, which also clears audioDenied.
                checkAudioPermission();

            } else {
                PermissionFlags.audioGranted = false ;
                // After a refusal the user gets the app's own dialog, which offers to ask the
                // system again or to give up.
                showPermissionDialog(getResources().getString(R.string.audio_permission_dialoug_message),false);
            }
        }



    }




    private void requestAudioPermission() {
        if (ContextCompat.checkSelfPermission(Permisson.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            // A stored true under "ALLOWED" sends the user to the app's own dialog before any
            // system prompt. With no entry, readCameraPref gives false and the system is asked
            // directly.
            if (readCameraPref(Permisson.this, "ALLOWED")) {
                showPermissionDialog(getResources().getString(R.string.audio_permission_dialoug_message),false);
                PermissionFlags.audioGranted = false ;

            }


            else {
                if (ContextCompat.checkSelfPermission(Permisson.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Permisson.this, Manifest.permission.RECORD_AUDIO)) {
                        ActivityCompat.requestPermissions(Permisson.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);

                    } else {
                        ActivityCompat.requestPermissions(Permisson.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);

                    }
                }
            }
        }
    }

    /**
     * Reads a boolean from the private "camera_pref" file. It returns false when the key
     * was never written.
     */
    static public Boolean readCameraPref(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }


    /**
     * The dialog cannot be cancelled, so the user must pick a button. "Don't Allow" records
     * audioDenied and ends the activity. "Allow" asks the system, whose answer comes back through
     * onRequestPermissionsResult.
     */
    private void showPermissionDialog(String msg, Boolean permissionAllow) {
        AlertDialog alertDialog = new AlertDialog.Builder(Permisson.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Don't Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                PermissionFlags.audioDenied = true ;
                finish();


            }

        });

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Reuses request code 100, so the system's answer lands in the same branch of
                // onRequestPermissionsResult and can lead back to this dialog after another
                // refusal.
                ActivityCompat.requestPermissions(Permisson.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);

            }
        });
        alertDialog.show();
    }



}
