/*
 * Validates the nickname typed in the dialog. If it passes, it stores the name on
 * UserInfoModifyActivity and starts the profile update with UserInfoModifyResultHandler; each
 * failure shows its own toast.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravatia.mobile.util.StringUtil;

class NicknameSaveClickListener implements android.view.View.OnClickListener {

    NicknameSaveClickListener(UserInfoModifyActivity activity, EditText edittext)
    {
        this.activity = activity;
        editText = edittext;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so text of only spaces counts as empty.
        if (!TextUtils.isEmpty(editText.getText().toString().trim()))
        {
            // The limit of 20 applies to StringUtil.getDisplayWidth of the trimmed text, not to
            // its character count.
            if (StringUtil.getDisplayWidth(editText.getText().toString().trim()) <= 20)
            {
                activity.nickName = editText.getText().toString().trim();
                activity.editUserInfo(new UserInfoModifyResultHandler(activity));
            } else
            {
                activity.showToast("\u6635\u79F0\u957F\u5EA6\u4E0D\u80FD\u8D85\u8FC720\u4E2A\u5B57\u7B26");
            }
        } else
        {
            activity.showToast("\u6635\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
        }
    }

    final UserInfoModifyActivity activity;
    private final EditText editText;
}
