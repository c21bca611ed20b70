package com.qiyukf.unicorn.widget.dialog;

// Stand-in for Qiyu: asks the user for a comment on a robot answer (skip or submit).

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class CommentDialog {

    private final Context context;
    private String content;
    private String hint;
    private Listener listener;

    public CommentDialog(Context context) {
        this.context = context;
    }

    public CommentDialog setContent(String content, String hint) {
        this.content = content;
        this.hint = hint;
        return this;
    }

    public CommentDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final EditText editText = new EditText(context);
        editText.setText(content);
        editText.setHint(hint);
        new AlertDialog.Builder(context)
                .setTitle("留言")
                .setView(editText)
                .setNegativeButton("跳过", (dialog, which) -> listener.onSkip())
                .setPositiveButton("提交", (dialog, which) -> listener.onSubmit(editText.getText().toString().trim()))
                .show();
    }

    public interface Listener {
        void onSkip();

        void onSubmit(String content);
    }
}
