package com.belvevan.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;

import com.belvevan.study.databinding.WidgetUserDialogBinding;
import com.qmuiteam.qmui.link.QMUILinkTouchMovementMethod;

/**
 * The agreement dialog: a title, a text whose links can be tapped, and two buttons whose clicks go
 * to the listener with the button's view (tv_dialog_ok, tv_dialog_no).
 */
public class AgreementDialog extends Dialog {
    private final WidgetUserDialogBinding binding;
    private View.OnClickListener listener;

    /**
     * @param hint a line shown below the content, or null for none
     */
    public AgreementDialog(Context context, CharSequence content, CharSequence hint, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = WidgetUserDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.tvSprintTitle.setText(title);
        binding.tvSprintContent.setText(hint == null ? content : new SpannableStringBuilder(content).append('\n').append(hint));
        binding.tvSprintContent.setMovementMethod(QMUILinkTouchMovementMethod.getInstance());
        View.OnClickListener onButton = v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        binding.tvDialogOk.setOnClickListener(onButton);
        binding.tvDialogNo.setOnClickListener(onButton);
    }

    public AgreementDialog setBtName(String ok, String no) {
        binding.tvDialogOk.setText(ok);
        binding.tvDialogNo.setText(no);
        return this;
    }

    public AgreementDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
