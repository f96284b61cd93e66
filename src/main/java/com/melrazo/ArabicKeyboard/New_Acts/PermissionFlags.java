package com.melrazo.ArabicKeyboard.New_Acts;

/**
 * What the permission screen found out in this process. Permisson writes the audio flags; the
 * keyboard's mic and the main screen read them.
 */
public class PermissionFlags {
    public static boolean audioGranted;
    public static boolean audioDenied;
}
