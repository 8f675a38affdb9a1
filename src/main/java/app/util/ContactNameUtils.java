/*
 * Looks up a contact display name for a phone number and falls back to the number itself. After a
 * READ_CONTACTS check it builds seven spellings of the number, queries the phone data table once
 * with an IN clause, and returns the first non-empty name found. The method is synchronized on the
 * shared INSTANCE, so concurrent lookups run one at a time.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import pub.devrel.easypermissions.EasyPermissions;

import kotlin.jvm.internal.Intrinsics;

/**
 * @desc :  联系通讯录工具类
 */
public final class ContactNameUtils {
    public static final ContactNameUtils INSTANCE = new ContactNameUtils();
    public static final String TAG = "CallBackUtils";

    /**
     * 通过电话号码判断是否存在联系人，有则返回名称，
     * 没有则返回电话号码
     */
    public final synchronized String getContactName(Context context, String phoneNum) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        // Without the permission no query runs and the input comes back unchanged.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            return phoneNum;
        }
        String name = phoneNum;
        /**
         * 查询的字段
         */
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        //手机保存的号码格式：xxx xxxx xxxx,
        String phone1 = phoneNum;
        // Only the first 11 characters are regrouped 3-4-4, so 13812345678 gives 138 1234 5678;
        // any further characters are dropped from these forms, and shorter input is used as is.
        if (phoneNum.length() >= 11) {
            phone1 = new StringBuffer(phoneNum.subSequence(0, 3))
                    .append(" ")
                    .append(phoneNum.substring(3, 7))
                    .append(" ")
                    .append(phoneNum.substring(7, 11)).toString();
        }
        //手机保存的号码格式：xxx-xxxx-xxxx,
        String phone2 = phoneNum;
        if (phoneNum.length() >= 11) {
            phone2 = new StringBuffer(phoneNum.subSequence(0, 3))
                    .append("-")
                    .append(phoneNum.substring(3, 7))
                    .append("-")
                    .append(phoneNum.substring(7, 11)).toString();
        }
        //手机保存的号码格式：+86 xxx xxxx xxxx,
        String phone3 = new StringBuffer("+86").append(phone1).toString();
        String phone4 = new StringBuffer("+86").append(phone2).toString();
        String phone5 = new StringBuffer("+86 ").append(phone1).toString();
        String phone6 = new StringBuffer("+86 ").append(phone2).toString();

        // The seven placeholders must match the seven selection arguments below; adding a spelling
        // means extending both.
        String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " in(?,?,?,?,?,?,?)";
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                new String[]{phoneNum, phone1, phone2, phone3, phone4, phone5, phone6},
                null);
        if (cursor != null) {
            // Rows with an empty name are skipped; the cursor is closed both on an early return
            // and after the loop, and a null cursor leaves the input number as the result.
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                if (!TextUtils.isEmpty(name)) {
                    cursor.close();
                    return name;
                }
            }
            // Reset because name may hold the empty value read from the last row.
            name = phoneNum;
            cursor.close();
        }
        return name;
    }
}
