/*
 * Lazily created singleton for phone features: opening the dialer, vibrating through the system
 * Vibrator and picking a contact. The callback-based contact flow first requests READ_CONTACTS
 * through PermissionRequestBuilder. Once the permission is granted it opens the contacts picker
 * through ActivityResultRequestBuilder, reads the picked contact into a name/phone map and passes
 * that map to a ResponseRunnable. The deprecated methods use raw request codes instead, so the
 * caller has to forward its onRequestPermissionsResult and onActivityResult to the matching on...
 * methods here. The contact-reading logic exists twice, in getContactsFromResult and in
 * onGetContactsActivityResult.
 */
package cn.aldevia.tools.helper.phone;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.interfaces.OnResultCallback;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.permission.PermissionRequestCallback;
import cn.aldevia.base.resulthandler.ActivityResultRequestBuilder;
import cn.aldevia.base.resulthandler.IOnActivityResult;
import cn.aldevia.base.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneHelper {

    /** 请求码 */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Used by initContactsPermission and checked in onRequestContactsPermissionsResult.
     */
    public static final int REQUEST_CONTACTS_PERMISSION = 20111;
    /**
     * Used by getContacts and checked in onGetContactsActivityResult.
     */
    public static final int REQUEST_CONTACTS_CODE = 20112;

    private static PhoneHelper instance;

    private Context mContext;
    /**
     * Looked up once in the constructor and possibly null, which is why every vibration method
     * checks it first.
     */
    private Vibrator vibrator;
    private String currentNumber;

    /**
     * The instance is created under the class lock only on first use; every later call returns the
     * same object.
     */
    public static PhoneHelper getInstance() {
        if (instance == null) {
            synchronized (PhoneHelper.class) {
                if (instance == null) {
                    instance = new PhoneHelper();
                }
            }
        }
        return instance;
    }

    private PhoneHelper() {
        // The Vibrator comes from the application context, so this long-lived singleton does not
        // keep an Activity alive.
        vibrator = (Vibrator) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Only opens the dialer through callPhone and always returns true; no permission is checked or
     * requested.
     */
    @Deprecated
    public boolean initCallPermission(Activity activity, String phoneNumber) {
        callPhone(activity, phoneNumber);
        return true;
    }

    /**
     * 跳转到拨号界面
     */
    public void callPhone(Activity activity, String phone) {
        currentNumber = phone;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. For example, "10086" becomes the Uri tel:10086.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 让手机按模式振动
     */
    public void vibrate(long[] pattern, boolean isRepeat) {
        if (vibrator != null) {
            // A repeat index of 0 loops the pattern from its start until cancelVibrate is called;
            // -1 plays it once. The pattern alternates off and on durations in milliseconds,
            // starting with a delay.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }

    /**
     * 让手机振动指定时长
     */
    public void vibrate(long milliseconds, boolean isRepeat) {
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * 取消手机振动
     */
    public void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Runs responseRunnable only if the permission is granted and a contact is actually picked. A
     * denial or a cancelled picker never calls it.
     */
    public void requestContactsWithCallback(Fragment fragment, final ResponseRunnable<Map<String, String>> responseRunnable) {
        PermissionRequestBuilder.newInstance(fragment)
                .requestPermissions(Manifest.permission.READ_CONTACTS)
                .setDeniedTips("\u83b7\u53d6\u901a\u8baf\u5f55\u9700\u8981\u60a8\u6388\u4e88\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u4f7f\u7528")
                .request(new PermissionRequestCallback() {
                    @Override
                    public void onResult(boolean granted, List<String> permissions, List<String> permissionsDeports) {
                        // When granted is false nothing further happens here, and the caller is
                        // not notified.
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            ActivityResultRequestBuilder.init(fragment).startActivityForResult(intent, createContactsHandleRunnable(responseRunnable));
                        }
                    }
                });
    }

    /**
     * Same flow as the Fragment overload, with the permission request and the picker result tied
     * to the activity.
     */
    public void requestContactsWithCallback(FragmentActivity activity, final ResponseRunnable<Map<String, String>> responseRunnable) {
        PermissionRequestBuilder.newInstance(activity)
                .requestPermissions(Manifest.permission.READ_CONTACTS)
                .setDeniedTips("\u83b7\u53d6\u901a\u8baf\u5f55\u9700\u8981\u60a8\u6388\u4e88\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u4f7f\u7528")
                .request(new PermissionRequestCallback() {
                    @Override
                    public void onResult(boolean granted, List<String> permissions, List<String> permissionsDeports) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            ActivityResultRequestBuilder.init(activity).startActivityForResult(intent, createContactsHandleRunnable(responseRunnable));
                        }
                    }
                });
    }

    /**
     * requestCode is not checked. Only RESULT_OK with non-null data produces a callback, so
     * backing out of the picker gives none.
     */
    private IOnActivityResult createContactsHandleRunnable(final ResponseRunnable<Map<String, String>> responseRunnable) {
        return new IOnActivityResult() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if(resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    Map<String, String> contacts = getContactsFromResult(uri);
                    if (responseRunnable != null) {
                        responseRunnable.run(contacts);
                    }
                }
            }
        };
    }

    /**
     * Queries the picked contact Uri. For each row it takes the contact id and display name, then
     * queries the Phone table for that id. The map always holds the keys "name" and "phone", both
     * empty strings if uri is null or no row or number is found.
     */
    private Map<String, String> getContactsFromResult(Uri uri) {
        Map<String, String> phones = new HashMap<>();
        String phoneNum = "";
        String contactsName = "";
        ContentResolver cr = BaseApplication.getInstance().getApplicationContext().getContentResolver();
        Cursor cursor = null;
        if (uri != null) {
            cursor = cr.query(uri, null, null, null, null);
        }
        // cursor is null when uri was null or the query returned nothing.
        if (null != cursor) {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                contactsName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                //根据联系人ID去查找该联系人的电话
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        new String[]{contactId},
                        null
                );
                if (null != phone) {
                    while (phone.moveToNext()) {
                        // If the contact has several numbers, each one overwrites the last, so
                        // only the final number is returned.
                        phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Dashes and spaces are stripped, so "138-0000 0000" becomes
                        // "13800000000".
                        phoneNum = phoneNum.replace("-", "").replace(" ", "");
                    }
                    // Each per-contact phone cursor is closed inside the loop so that one cursor
                    // per contact does not stay open.
                    phone.close();
                }
            }
            cursor.close();
        }
        phones.put("name", contactsName);
        phones.put("phone", phoneNum);
        return phones;
    }

    /**
     * Returns false when it started a permission request instead of opening the picker. On that
     * path this class does not open the picker later; the caller has to call getContacts after a
     * grant.
     */
    @Deprecated
    public boolean initContactsPermission(Activity activity) {
        boolean granted = true;
        // Below Android M, permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{ Manifest.permission.READ_CONTACTS},
                        REQUEST_CONTACTS_PERMISSION);
                granted = false;
            } else {
                getContacts(activity);
            }
        } else {
            getContacts(activity);
        }
        return granted;
    }

    @Deprecated
    public void getContacts(Activity activity) {
        // 跳转到联系人
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // The result reaches the activity's own onActivityResult with REQUEST_CONTACTS_CODE, where
        // it can be passed to onGetContactsActivityResult.
        activity.startActivityForResult(intent, REQUEST_CONTACTS_CODE);
    }

    /**
     * A null callback returns at once, with no toast. Any requestCode other than
     * REQUEST_CALL_PERMISSION reports false without a toast.
     */
    @Deprecated
    public void onRequestCallPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults, @Nullable OnResultCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }
        boolean granted = false;
        if(requestCode == REQUEST_CALL_PERMISSION) {
            // Reads only the first result; an interrupted request gives an empty array, read as
            // not granted.
            granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if(!granted) {
                ToastUtil.getInstance().shortToast("\u62e8\u6253\u7535\u8bdd\u6743\u9650\u88ab\u7981\uff0c\u8bf7\u5f00\u542f\uff01");
            }
        }
        // Otherwise the callback is called exactly once with the outcome.
        if (granted) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Same rules as onRequestCallPermissionsResult, keyed on REQUEST_CONTACTS_PERMISSION.
     */
    @Deprecated
    public void onRequestContactsPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults, @Nullable OnResultCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }
        boolean granted = false;
        if(requestCode == REQUEST_CONTACTS_PERMISSION) {
            // An interrupted request gives an empty grantResults array, which is read as not
            // granted.
            granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if(!granted) {
                ToastUtil.getInstance().shortToast("\u83b7\u53d6\u901a\u8baf\u5f55\u6743\u9650\u88ab\u7981\uff0c\u8bf7\u5f00\u542f\uff01");
            }
        }
        if (granted) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Unlike getContactsFromResult, this returns an empty map with no keys for any other request
     * code, a non-OK result or null data. Only a handled pick fills "name" and "phone".
     */
    @Deprecated
    public Map<String, String> onGetContactsActivityResult(int requestCode, int resultCode, Intent data) {
        Map<String, String> phones = new HashMap<>();
        String phoneNum = "";
        String contactsName = "";
        if(requestCode == REQUEST_CONTACTS_CODE) {
            // 响应联系人选择界面
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                ContentResolver cr = BaseApplication.getInstance().getApplicationContext().getContentResolver();
                Cursor cursor = null;
                if (uri != null) {
                    cursor = cr.query(uri, null, null, null, null);
                }

                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        contactsName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                        //根据联系人ID去查找该联系人的电话
                        Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                new String[]{contactId},
                                null
                        );
                        if (null != phone) {
                            while (phone.moveToNext()) {
                                phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phoneNum = phoneNum.replace("-", "").replace(" ", "");
                            }
                            phone.close();
                        }
                    }
                    cursor.close();
                }
                phones.put("name", contactsName);
                phones.put("phone", phoneNum);
            }
        }
        return phones;
    }
}
