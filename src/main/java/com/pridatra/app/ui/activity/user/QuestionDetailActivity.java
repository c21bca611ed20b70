/*
 * Shows one FAQ question passed in through the launching Intent: the first-level title in the
 * header, the second-level title and the body below it, and a customer-service icon on the right.
 * start is the entry point and stores the Question under the "question" extra, which
 * initViewAndData reads back with the same key.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.Question;
import com.pridatra.app.tools.Customer;

/**
 * 问题详情
 */
public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.mImg_right1)
    ImageView mImg_right1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The extra key "question" must match the one read by getSerializableExtra in initViewAndData.
     */
    public static void start(Context context, Question question) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question", question);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initViewAndData() {
        Question question = (Question) getIntent().getSerializableExtra("question");
        tvLeft.setText(question.getTitleLevel1());
        tvName.setText(question.getTitleLevel2());
        tvContent.setText(question.getContent());
        // The right-hand icon is set and made visible here; tapping it reaches Customer.goCustom
        // through onViewClicked.
        mImg_right1.setImageResource(R.drawable.ic_black_customer);
        mImg_right1.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.mImg_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mImg_right1:
                Customer.goCustom(this);
                break;
        }
    }
}
