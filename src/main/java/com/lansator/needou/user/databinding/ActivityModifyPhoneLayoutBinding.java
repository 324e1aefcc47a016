/*
 * Inflates R.layout.activity_modify_phone_layout and binds its root ConstraintLayout plus ten
 * required child views (Buttons, EditTexts, TextViews and a CodeTextView) into final fields. Both
 * inflate overloads lead into bind. bind looks each ID up under the root in a fixed order and
 * throws NullPointerException naming the first ID it does not find. The constructor only stores
 * what bind passes it, so every field is filled once bind returns.
 */
package com.lansator.needou.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansator.needou.commonsdk.widget.CodeTextView;
import com.lansator.needou.user.R;

public final class ActivityModifyPhoneLayoutBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with ID bt_ok, not an ID spelled btn_ok.
     */
    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    /**
     * This is the only field typed as CodeTextView; bind looks up tv_get_code with that type, so
     * the layout must place that class or a subclass there.
     */
    @NonNull
    public final CodeTextView tvGetCode;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTips;

    /**
     * Stores each view as given, without null checks; bind is the path that ensures all ten are
     * present.
     */
    public ActivityModifyPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button btnOk, @NonNull EditText etCode,
                                             @NonNull EditText etPhone, @NonNull TextView tvCode,
                                             @NonNull TextView tvContent1,
                                             @NonNull TextView tvContent2,
                                             @NonNull TextView tvContent3,
                                             @NonNull CodeTextView tvGetCode,
                                             @NonNull TextView tvPhone, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvCode = tvCode;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout_ attributes produce no LayoutParams
        // until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build matching LayoutParams, but never attaches here.
        // Attaching happens below so that bind always receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_modify_phone_layout, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPhoneLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Any break leaves the labelled block with id still holding the ID that failed, and the
        // code after the block turns that ID into a resource name.
        missingId:
        {
            // The lookup order decides which ID is reported: if both et_code and tv_tips were
            // absent, the break at et_code fires first and tv_tips is never searched.
            id = R.id.bt_ok;
            Button btOk = rootView.findViewById(id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = rootView.findViewById(id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = rootView.findViewById(id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = rootView.findViewById(id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            CodeTextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed; casting the root to ConstraintLayout throws
            // ClassCastException if the layout's root is another type.
            return new ActivityModifyPhoneLayoutBinding((ConstraintLayout) rootView, btOk, etCode,
                    etPhone, tvCode, tvContent1, tvContent2, tvContent3, tvGetCode, tvPhone, tvTips);
        }
        // getResourceName gives the package:type/entry form, so the message names the missing
        // view's ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
