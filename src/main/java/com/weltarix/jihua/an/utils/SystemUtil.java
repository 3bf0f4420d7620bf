/*
 * Device and package helpers for copying text to the clipboard, building hex fingerprints of an
 * app's signing certificates, and checking for installed packages and resolvable intent actions.
 * getSingInfo passes the result of getSignatures, which reads a package's signatures, to
 * getSignatureString, which hashes the first one. getSingInfoString logs three fingerprints of
 * this app through that chain. Failures come back as the string "error!", null or false rather
 * than being thrown.
 */
package com.weltarix.jihua.an.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltarix.jihua.an.ui.utils.MyToast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SystemUtil {

   /**
    * These three names serve both as MessageDigest algorithm names and as the switch that picks
    * the fingerprint format in getSignatureString.
    */
   public static final String MD5= "MD5";
   public static final String SHA1= "SHA1";
   public static final String SHA256= "SHA256";

    static String appSigningTag = "AppSigning";




    /**
     * 字符串复制到剪贴板
     */
    public static void copyToClipboard(Context context, CharSequence txt, @Nullable String toastMessage) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast is shown.
        if (clipboard == null) return;
        ClipData clip = ClipData.newPlainText(null, txt);
        clipboard.setPrimaryClip(clip);
        if (clipboard.hasPrimaryClip()) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            item.getText();
            // The success toast needs an Activity, so an application context or a null message
            // copies silently.
            if (toastMessage != null&&context instanceof Activity)
                MyToast.ToastSuccess((Activity) context,toastMessage);
        }

    }

    /**
     * 签名指纹
     */
    public   static String getSignatureString(Signature sign, String hashType) {
        // Hashes the certificate bytes and writes each digest byte as two hex digits. MD5 gives
        // lowercase with no separators. Other types give uppercase with a colon after each byte
        // and the last colon removed, so bytes 0x0A, 0xFF give "0aff" under MD5 and "0A:FF" under
        // SHA256. An unknown algorithm leaves "error!".
        byte[] hexBytes = sign.toByteArray();
        String fingerprint = "error!";
        try {
            StringBuffer sb = new StringBuffer();
            MessageDigest digest = MessageDigest.getInstance(hashType);
            if (digest != null) {
                digest.reset();
                digest.update(hexBytes);
                byte[] digestBytes = digest.digest();
                for (int i = 0; i < digestBytes.length; i++) {
                    // Values below 0x10 produce one hex digit, so they get a leading zero and
                    // every byte takes two characters.
                    if (Integer.toHexString(digestBytes[i] & 0xFF).length() == 1) {
                        sb.append("0").append(Integer.toHexString(digestBytes[i] & 0xFF));
                        if (!hashType.equals(MD5)) {
                            sb.append(":");
                        }
                    } else {
                        if (hashType.equals(MD5)) {
                            sb.append(Integer.toHexString(digestBytes[i] & 0xFF));
                        } else {
                            sb.append(Integer.toHexString(digestBytes[i] & 0xFF));
                            sb.append(":");
                        }
                    }
                }
                if (!hashType.equals(MD5)) {
                    fingerprint = sb.toString().toUpperCase();
                    // Drops the colon appended after the final byte.
                    fingerprint = fingerprint.substring(0, fingerprint.length() - 1);
                } else {
                    fingerprint = sb.toString();
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return fingerprint;
    }


    public static  Signature[] getSignatures(Context context,final String packageName) {
        Signature[] signature= null;

        try {
            PackageManager pm= null;
            pm = context.getPackageManager();
            // A package that is not installed throws NameNotFoundException, and the method returns
            // null.
            final PackageInfo packageInfo= pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signature= packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return signature;
    }


    public static String getSingInfo(Context context, String packageName, String sigType) {                                              //签名信息
        String fingerprint = "error!";
        try {
            // Only the first signature is used. A null array from getSignatures, or any other
            // exception, leaves "error!".
            fingerprint = getSignatureString(getSignatures(context,packageName)[0],sigType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerprint;
    }


    public static void getSingInfoString(Context context) {                                              //签名信息

        MyToast.Log("SingInf0", "" +
                "\n  MD5="+ getSingInfo(context, "com.weltarix.jihua.an", MD5) +
                "\n   SHA1="+ getSingInfo(context, "com.weltarix.jihua.an", SHA1) +
                "\n  SHA256="+ getSingInfo(context, "com.weltarix.jihua.an", SHA256));


    }


    public static  boolean isPackageInstalled(Context context,String packagename) {
        try {
            // Any exception, not only a missing package, is reported as not installed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_SIGNATURES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(Context context, @NonNull String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> resolveInfo =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }




}
