/*
 * Horizontal layout built in code: an EditText that takes the spare width and a check box whose
 * state switches the field between hidden and visible password input. getPwd reads the field's
 * current text.
 */
package com.draroza.manage.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draroza.manager.R;

/**
 * A password field with a "显示" box beside it that shows or hides the typed password.
 */
public class PwdVisibleLayout extends LinearLayout {

    private final EditText pwdEdit;

    public PwdVisibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        pwdEdit = new EditText(context);
        pwdEdit.setHint(R.string.login_pwd_hint);
        // Starts hidden; the class bits stay TEXT on every toggle, so only the variation changes.
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Zero width with weight 1 gives the field all the space the check box leaves.
        addView(pwdEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        CheckBox visible = new CheckBox(context);
        visible.setText(R.string.login_pwd_show);
        visible.setOnCheckedChangeListener((button, checked) -> {
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | (checked
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Places the cursor after the last character, so typing continues at the end after a
            // toggle.
            pwdEdit.setSelection(pwdEdit.length());
        });
        addView(visible);
    }

    public String getPwd() {
        return pwdEdit.getText().toString();
    }
}
